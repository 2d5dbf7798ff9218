/*
 * Holds one process-wide Room database named "syllabus_database" that provides the
 * teacher-assignment DAO. Callers use getInstance(context), which forwards to
 * Companion.getDatabase. That method builds the database lazily under a lock and stores it in the
 * static field that getInstance() reads.
 */
package org.lannerel.mitra.revamp.cydabex.roommodels;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.teacherassignment.TeacherAssignmentDao;

public abstract class SyllabusDatabase extends RoomDatabase {
   public abstract TeacherAssignmentDao syllabusDao();
   /**
    * Volatile, so a thread that reads a non-null value also sees the fully built database.
    */
   private static volatile SyllabusDatabase Instance= null;
   public static final Companion Companion=new Companion();
    public static final class Companion {
        private Companion() {
        }

        /**
         * Double-checked creation: the null check is repeated inside the lock, so racing
         * callers share a single database.
         */
        public SyllabusDatabase getDatabase(Context context) {
            SyllabusDatabase instance =  getInstance();
            if (instance == null) {
                synchronized (this) {
                    instance = getInstance();
                    if (instance == null) {
                    // Built with the application context, so the database does not keep an
                    // activity alive.
                    SyllabusDatabase INSTANCEs = (SyllabusDatabase) Room.databaseBuilder(context.getApplicationContext(), SyllabusDatabase.class,"syllabus_database").build();
                    instance = INSTANCEs ;
                    setInstance(instance);
                    }
                }
            }

            return instance;
        }

    }

    /**
     * Returns null until getDatabase has run once.
     */
    public static SyllabusDatabase getInstance(){
        return Instance;
    }

    /**
     * The shared database, built on first use.
     */
    public static SyllabusDatabase getInstance(Context context){
        return Companion.getDatabase(context);
    }

    /**
     * Public and unsynchronized; setting null makes the next getDatabase call build a new
     * database.
     */
    public static void  setInstance( SyllabusDatabase value){
        Instance = value;
    }

}
