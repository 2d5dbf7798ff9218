/*
 * Opens the local SQLite store for nine tables through Room and hands out one lazily built
 * TeacherAssignmentDao per database object. createOpenHelper wraps a RoomOpenHelper delegate whose
 * hooks create, drop, validate and open the schema. The same nine table names are repeated in
 * createAllTables, dropAllTables, onValidateSchema, clearAllTables and createInvalidationTracker,
 * so adding, renaming or removing a table means editing every one of them. The inherited
 * mCallbacks and mDatabase fields are shared between these hooks and the RoomDatabase base class.
 * The schema is version 1 with no automatic migrations, so any change to a CREATE statement must
 * be matched in onValidateSchema and in the identity_hash string.
 */
package org.lannerel.mitra.revamp.cydabex.roommodels;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.teacherassignment.AnswerKeyDao;
import app.teacherassignment.AnswerKeyDaoImpl;
import app.teacherassignment.AutoMigrationSpecSourceA;
import app.teacherassignment.AutoMigrationSpecSourceB;
import app.teacherassignment.AutoMigrationSpecSourceC;
import app.teacherassignment.AutoMigrationSpecSourceD;
import app.teacherassignment.EmptyAutoMigrationSpecsA;
import app.teacherassignment.EmptyAutoMigrationSpecsB;
import app.teacherassignment.EmptyAutoMigrationSpecsC;
import app.teacherassignment.EmptyAutoMigrationSpecsD;
import app.teacherassignment.SessionDocumentsDao;
import app.teacherassignment.SessionDocumentsDaoImpl;
import app.teacherassignment.SessionLessonDao;
import app.teacherassignment.SessionLessonDaoImpl;
import app.teacherassignment.TeacherAssignmentDao;
import app.teacherassignment.TeacherAssignmentDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete RoomDatabase for SyllabusDatabase. Schema, validation, clearing and change tracking are
 * written out table by table here instead of being derived from the entity classes at run time, so
 * this class has to be kept in step with those entities by hand.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SyllabusDatabase_Impl extends SyllabusDatabase {
  // Holds the one DAO for this database object once syllabusDao has built it. It is volatile so
  // that a thread reading it outside the lock sees either null or a fully constructed instance,
  // never a half-built one.
  private volatile TeacherAssignmentDao _syllabusDao;

  // Builds the helper that later opens the database file. Nothing is opened here:
  // SupportSQLiteOpenHelper opens lazily on the first getWritableDatabase or getReadableDatabase
  // call, and the delegate methods below run at that point.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 1 passed to Delegate is the schema version. The two strings after the delegate are the
    // identity hashes RoomOpenHelper compares with the identity_hash stored in room_master_table.
    // If the stored value matches neither, opening fails. The first string must equal the value
    // written in createAllTables.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      // Called by RoomOpenHelper when it finds a new, empty database file. Every statement uses IF
      // NOT EXISTS, so running it against a file that already has some of these tables leaves
      // those tables and their rows untouched.
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Every column except the primary key may hold NULL. Because id is not declared NOT NULL,
        // onValidateSchema expects notNull false for it. Here conceptId is TEXT, while concept_tb,
        // lesson_page_tb, plannedwork_tb, session_documents_tb and session_lesson_tb store
        // conceptId as INTEGER.
        db.execSQL("CREATE TABLE IF NOT EXISTS `syllabus_tb` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `examType` TEXT, `conceptId` TEXT, `examName` TEXT, `examDate` TEXT, `pendingSessions` INTEGER, `noOfPeriodsNeeded` INTEGER, `sectionId` INTEGER, `subject` TEXT, `standard` TEXT, `sectionSubjectId` INTEGER, `required` INTEGER, `visible` INTEGER, `expanded` INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `concept_tb` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `subjectId` TEXT, `examType` TEXT, `standard` TEXT, `section` TEXT, `subject` TEXT, `bookType` TEXT, `conceptId` INTEGER, `conceptLabel` TEXT, `name` TEXT, `number` TEXT, `resources` TEXT, `weightage` TEXT, `expanded` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `answerkey_tb` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `subjectId` TEXT, `standard` TEXT, `section` TEXT, `subject` TEXT, `bookType` TEXT, `imageUrl` TEXT, `pageId` INTEGER, `pageNo` TEXT, `part` TEXT, `productId` TEXT)");
        // conceptId is TEXT in this table but INTEGER in session_documents_tb, even though both
        // tables otherwise share the same document columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS `concept_documents_tb` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `subjectId` TEXT, `examType` TEXT, `path` TEXT, `standard` TEXT, `section` TEXT, `subject` TEXT, `conceptId` TEXT, `documentId` INTEGER, `imageUrl` TEXT, `localPath` TEXT, `name` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `lesson_page_tb` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `subjectId` TEXT, `sessionLessonId` TEXT, `examType` TEXT, `standard` TEXT, `section` TEXT, `subject` TEXT, `conceptId` INTEGER, `additionalAnswers` TEXT, `answerKeyEndPageNo` TEXT, `answerKeyImageUrl` TEXT, `answerKeyPageId` TEXT, `answerKeyPageNo` TEXT, `bookImageUrl` TEXT, `bookPageNo` TEXT, `bookType` TEXT, `pageId` INTEGER, `part` TEXT, `productId` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `plannedwork_tb` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `subjectId` TEXT, `examType` TEXT, `standard` TEXT, `section` TEXT, `subject` TEXT, `conceptId` INTEGER, `answerKeyImageUrl` TEXT, `answerKeyPageMd5` TEXT, `answerKeyPageNo` TEXT, `assignedWorkId` INTEGER, `bookId` INTEGER, `bookPageId` TEXT, `bookPageImageUrl` TEXT, `bookPageMd5` TEXT, `bookPageNo` TEXT, `bookPageNumber` TEXT, `bookType` TEXT, `completedOn` TEXT, `completedWorkType` TEXT, `conceptName` TEXT, `conceptNumber` TEXT, `plannedWorkId` INTEGER, `plannedWorkType` TEXT, `productSkill` TEXT, `productSkillQuestionType` TEXT, `qno` TEXT, `questionNo` TEXT, `questionType` TEXT, `sessionNumber` TEXT)");
        // Same document columns as concept_documents_tb minus examType, with conceptId as INTEGER.
        db.execSQL("CREATE TABLE IF NOT EXISTS `session_documents_tb` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `subjectId` TEXT, `path` TEXT, `standard` TEXT, `section` TEXT, `subject` TEXT, `conceptId` INTEGER, `documentId` INTEGER, `imageUrl` TEXT, `localPath` TEXT, `name` TEXT)");
        // 26 columns. completed, isExpanded and pending are INTEGER, and timestamps such as
        // completedOn and startedOn are kept as TEXT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `session_lesson_tb` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `subjectId` TEXT, `examType` TEXT, `standard` TEXT, `section` TEXT, `subject` TEXT, `conceptId` INTEGER, `classOutcome` TEXT, `classPulseCheck` TEXT, `classPulseCheckDuration` TEXT, `classWork` TEXT, `classWorkText` TEXT, `completed` INTEGER, `isExpanded` INTEGER, `completedOn` TEXT, `homeWork` TEXT, `homeWorkText` TEXT, `importantWords` TEXT, `importantWordsDuration` TEXT, `name` TEXT, `pending` INTEGER, `sessionId` INTEGER, `sessionPlanId` INTEGER, `startedOn` TEXT, `transactionTips` TEXT, `transactionTipsDuration` TEXT)");
        // Ten columns, all nullable apart from the primary key. The InvalidationTracker watches
        // this table by the exact name used here.
        db.execSQL("CREATE TABLE IF NOT EXISTS `teacher_assignment_tb` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `assignedTeacherId` INTEGER, `classTeacher` INTEGER, `classX` TEXT, `sectionName` TEXT, `examList` TEXT, `subject` TEXT, `teacherAssignmentId` INTEGER, `isSelected` INTEGER, `subjectSectionId` INTEGER)");
        // Room's own bookkeeping table. It is not listed in dropAllTables, clearAllTables or the
        // InvalidationTracker, so it survives both destructive migration and clearing.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Writes the expected identity hash under the fixed row id 42. INSERT OR REPLACE
        // overwrites any earlier row with that id instead of adding a second one. The string must
        // stay identical to the first hash passed to RoomOpenHelper.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '146d1a6a84813c90a7d437925503891a')");
      }

      // Used for destructive migration: RoomOpenHelper calls this, then createAllTables, when no
      // migration path exists and destructive fallback is allowed. Every row in all nine tables is
      // lost.
      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `syllabus_tb`");
        db.execSQL("DROP TABLE IF EXISTS `concept_tb`");
        db.execSQL("DROP TABLE IF EXISTS `answerkey_tb`");
        db.execSQL("DROP TABLE IF EXISTS `concept_documents_tb`");
        db.execSQL("DROP TABLE IF EXISTS `lesson_page_tb`");
        db.execSQL("DROP TABLE IF EXISTS `plannedwork_tb`");
        db.execSQL("DROP TABLE IF EXISTS `session_documents_tb`");
        db.execSQL("DROP TABLE IF EXISTS `session_lesson_tb`");
        db.execSQL("DROP TABLE IF EXISTS `teacher_assignment_tb`");
        // mCallbacks stays null when no callback was added to the builder. After the tables are
        // dropped, each registered callback is told about the destructive migration in
        // registration order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Runs after createAllTables on a fresh database, so callbacks can seed rows into tables
      // that already exist.
      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // Runs each time a connection is opened, after RoomOpenHelper has finished creating,
      // migrating or checking the identity.
      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // Sets the base class's database reference before anything else. The invalidation tracker
        // set up next and any callback that queries through the RoomDatabase both rely on it
        // already being assigned.
        mDatabase = db;
        // Sets up change tracking on this connection before user callbacks run, so the tracker is
        // ready by the time a callback writes to a table.
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Runs before any migration step. It removes Room's FTS content sync triggers by name.
      // createAllTables defines no triggers, so for this schema the call has nothing it must
      // remove.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // If a migration left such triggers in place, they could fire against tables the migration
        // is rewriting. Dropping them first avoids that.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Intentionally empty. There are no FTS tables whose triggers would need to be re-created
      // after a migration.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      // Compares each table on disk with the layout the entities expect. Tables are checked one at
      // a time in a fixed order, and the first mismatch returns at once, so the failure message
      // names only that table and later tables are not inspected. RoomOpenHelper turns a false
      // result into an exception, which stops the open.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // The initial capacity equals the column count of the table: 14 here, then 14, 11, 12, 19,
        // 30, 11, 26 and 10 for the tables that follow.
        final HashMap<String, TableInfo.Column> _columnsSyllabusTb = new HashMap<String, TableInfo.Column>(14);
        // Column arguments are name, declared type, notNull, primary key position and default
        // value. id is the only column with position 1; every other column uses 0, meaning not
        // part of the key. No column declares a default value, hence null.
        _columnsSyllabusTb.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyllabusTb.put("examType", new TableInfo.Column("examType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyllabusTb.put("conceptId", new TableInfo.Column("conceptId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyllabusTb.put("examName", new TableInfo.Column("examName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyllabusTb.put("examDate", new TableInfo.Column("examDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyllabusTb.put("pendingSessions", new TableInfo.Column("pendingSessions", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyllabusTb.put("noOfPeriodsNeeded", new TableInfo.Column("noOfPeriodsNeeded", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyllabusTb.put("sectionId", new TableInfo.Column("sectionId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyllabusTb.put("subject", new TableInfo.Column("subject", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyllabusTb.put("standard", new TableInfo.Column("standard", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyllabusTb.put("sectionSubjectId", new TableInfo.Column("sectionSubjectId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyllabusTb.put("required", new TableInfo.Column("required", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyllabusTb.put("visible", new TableInfo.Column("visible", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyllabusTb.put("expanded", new TableInfo.Column("expanded", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are declared for any table, so both sets stay empty. An index
        // added to a CREATE statement would also have to be added here or validation fails.
        final HashSet<TableInfo.ForeignKey> _foreignKeysSyllabusTb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSyllabusTb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSyllabusTb = new TableInfo("syllabus_tb", _columnsSyllabusTb, _foreignKeysSyllabusTb, _indicesSyllabusTb);
        final TableInfo _existingSyllabusTb = TableInfo.read(db, "syllabus_tb");
        // Equality covers column names, type, nullability, key position and default, plus the
        // foreign key and index sets. For example, if concept_tb on disk had expanded created
        // without NOT NULL, that column reads back with notNull false, this check fails, and the
        // open is rejected.
        if (!_infoSyllabusTb.equals(_existingSyllabusTb)) {
          // The message names the table and its entity class and prints both layouts, expected
          // first and then found, so a failed migration shows exactly which column differs.
          return new RoomOpenHelper.ValidationResult(false, "syllabus_tb(org.lannerel.mitra.revamp.cydabex.roommodels.SyllabusTB).\n"
                  + " Expected:\n" + _infoSyllabusTb + "\n"
                  + " Found:\n" + _existingSyllabusTb);
        }
        final HashMap<String, TableInfo.Column> _columnsConceptTb = new HashMap<String, TableInfo.Column>(14);
        _columnsConceptTb.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConceptTb.put("subjectId", new TableInfo.Column("subjectId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConceptTb.put("examType", new TableInfo.Column("examType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConceptTb.put("standard", new TableInfo.Column("standard", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConceptTb.put("section", new TableInfo.Column("section", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConceptTb.put("subject", new TableInfo.Column("subject", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConceptTb.put("bookType", new TableInfo.Column("bookType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConceptTb.put("conceptId", new TableInfo.Column("conceptId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConceptTb.put("conceptLabel", new TableInfo.Column("conceptLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConceptTb.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConceptTb.put("number", new TableInfo.Column("number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConceptTb.put("resources", new TableInfo.Column("resources", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConceptTb.put("weightage", new TableInfo.Column("weightage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConceptTb.put("expanded", new TableInfo.Column("expanded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConceptTb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConceptTb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConceptTb = new TableInfo("concept_tb", _columnsConceptTb, _foreignKeysConceptTb, _indicesConceptTb);
        final TableInfo _existingConceptTb = TableInfo.read(db, "concept_tb");
        if (!_infoConceptTb.equals(_existingConceptTb)) {
          return new RoomOpenHelper.ValidationResult(false, "concept_tb(org.lannerel.mitra.revamp.cydabex.roommodels.ConceptTB).\n"
                  + " Expected:\n" + _infoConceptTb + "\n"
                  + " Found:\n" + _existingConceptTb);
        }
        final HashMap<String, TableInfo.Column> _columnsAnswerkeyTb = new HashMap<String, TableInfo.Column>(11);
        // notNull true matches the explicit NOT NULL on answerkey_tb.id. The other eight tables
        // use false for id.
        _columnsAnswerkeyTb.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnswerkeyTb.put("subjectId", new TableInfo.Column("subjectId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnswerkeyTb.put("standard", new TableInfo.Column("standard", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnswerkeyTb.put("section", new TableInfo.Column("section", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnswerkeyTb.put("subject", new TableInfo.Column("subject", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnswerkeyTb.put("bookType", new TableInfo.Column("bookType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnswerkeyTb.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnswerkeyTb.put("pageId", new TableInfo.Column("pageId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnswerkeyTb.put("pageNo", new TableInfo.Column("pageNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnswerkeyTb.put("part", new TableInfo.Column("part", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnswerkeyTb.put("productId", new TableInfo.Column("productId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAnswerkeyTb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAnswerkeyTb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAnswerkeyTb = new TableInfo("answerkey_tb", _columnsAnswerkeyTb, _foreignKeysAnswerkeyTb, _indicesAnswerkeyTb);
        final TableInfo _existingAnswerkeyTb = TableInfo.read(db, "answerkey_tb");
        if (!_infoAnswerkeyTb.equals(_existingAnswerkeyTb)) {
          return new RoomOpenHelper.ValidationResult(false, "answerkey_tb(org.lannerel.mitra.revamp.cydabex.roommodels.AnswerKeyTB).\n"
                  + " Expected:\n" + _infoAnswerkeyTb + "\n"
                  + " Found:\n" + _existingAnswerkeyTb);
        }
        final HashMap<String, TableInfo.Column> _columnsConceptDocumentsTb = new HashMap<String, TableInfo.Column>(12);
        _columnsConceptDocumentsTb.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConceptDocumentsTb.put("subjectId", new TableInfo.Column("subjectId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConceptDocumentsTb.put("examType", new TableInfo.Column("examType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConceptDocumentsTb.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConceptDocumentsTb.put("standard", new TableInfo.Column("standard", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConceptDocumentsTb.put("section", new TableInfo.Column("section", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConceptDocumentsTb.put("subject", new TableInfo.Column("subject", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConceptDocumentsTb.put("conceptId", new TableInfo.Column("conceptId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConceptDocumentsTb.put("documentId", new TableInfo.Column("documentId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConceptDocumentsTb.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConceptDocumentsTb.put("localPath", new TableInfo.Column("localPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConceptDocumentsTb.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConceptDocumentsTb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConceptDocumentsTb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConceptDocumentsTb = new TableInfo("concept_documents_tb", _columnsConceptDocumentsTb, _foreignKeysConceptDocumentsTb, _indicesConceptDocumentsTb);
        final TableInfo _existingConceptDocumentsTb = TableInfo.read(db, "concept_documents_tb");
        if (!_infoConceptDocumentsTb.equals(_existingConceptDocumentsTb)) {
          return new RoomOpenHelper.ValidationResult(false, "concept_documents_tb(org.lannerel.mitra.revamp.cydabex.roommodels.ConceptDocumentsTB).\n"
                  + " Expected:\n" + _infoConceptDocumentsTb + "\n"
                  + " Found:\n" + _existingConceptDocumentsTb);
        }
        final HashMap<String, TableInfo.Column> _columnsLessonPageTb = new HashMap<String, TableInfo.Column>(19);
        _columnsLessonPageTb.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonPageTb.put("subjectId", new TableInfo.Column("subjectId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonPageTb.put("sessionLessonId", new TableInfo.Column("sessionLessonId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonPageTb.put("examType", new TableInfo.Column("examType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonPageTb.put("standard", new TableInfo.Column("standard", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonPageTb.put("section", new TableInfo.Column("section", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonPageTb.put("subject", new TableInfo.Column("subject", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonPageTb.put("conceptId", new TableInfo.Column("conceptId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonPageTb.put("additionalAnswers", new TableInfo.Column("additionalAnswers", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonPageTb.put("answerKeyEndPageNo", new TableInfo.Column("answerKeyEndPageNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonPageTb.put("answerKeyImageUrl", new TableInfo.Column("answerKeyImageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonPageTb.put("answerKeyPageId", new TableInfo.Column("answerKeyPageId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonPageTb.put("answerKeyPageNo", new TableInfo.Column("answerKeyPageNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonPageTb.put("bookImageUrl", new TableInfo.Column("bookImageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonPageTb.put("bookPageNo", new TableInfo.Column("bookPageNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonPageTb.put("bookType", new TableInfo.Column("bookType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonPageTb.put("pageId", new TableInfo.Column("pageId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonPageTb.put("part", new TableInfo.Column("part", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // productId is TEXT NOT NULL in lesson_page_tb, so notNull must be true here or every
        // existing database would fail validation.
        _columnsLessonPageTb.put("productId", new TableInfo.Column("productId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLessonPageTb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLessonPageTb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLessonPageTb = new TableInfo("lesson_page_tb", _columnsLessonPageTb, _foreignKeysLessonPageTb, _indicesLessonPageTb);
        final TableInfo _existingLessonPageTb = TableInfo.read(db, "lesson_page_tb");
        if (!_infoLessonPageTb.equals(_existingLessonPageTb)) {
          return new RoomOpenHelper.ValidationResult(false, "lesson_page_tb(org.lannerel.mitra.revamp.cydabex.roommodels.LessonPagesTb).\n"
                  + " Expected:\n" + _infoLessonPageTb + "\n"
                  + " Found:\n" + _existingLessonPageTb);
        }
        final HashMap<String, TableInfo.Column> _columnsPlannedworkTb = new HashMap<String, TableInfo.Column>(30);
        _columnsPlannedworkTb.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlannedworkTb.put("subjectId", new TableInfo.Column("subjectId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlannedworkTb.put("examType", new TableInfo.Column("examType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlannedworkTb.put("standard", new TableInfo.Column("standard", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlannedworkTb.put("section", new TableInfo.Column("section", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlannedworkTb.put("subject", new TableInfo.Column("subject", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlannedworkTb.put("conceptId", new TableInfo.Column("conceptId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlannedworkTb.put("answerKeyImageUrl", new TableInfo.Column("answerKeyImageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlannedworkTb.put("answerKeyPageMd5", new TableInfo.Column("answerKeyPageMd5", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlannedworkTb.put("answerKeyPageNo", new TableInfo.Column("answerKeyPageNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlannedworkTb.put("assignedWorkId", new TableInfo.Column("assignedWorkId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlannedworkTb.put("bookId", new TableInfo.Column("bookId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlannedworkTb.put("bookPageId", new TableInfo.Column("bookPageId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlannedworkTb.put("bookPageImageUrl", new TableInfo.Column("bookPageImageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlannedworkTb.put("bookPageMd5", new TableInfo.Column("bookPageMd5", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlannedworkTb.put("bookPageNo", new TableInfo.Column("bookPageNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlannedworkTb.put("bookPageNumber", new TableInfo.Column("bookPageNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlannedworkTb.put("bookType", new TableInfo.Column("bookType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlannedworkTb.put("completedOn", new TableInfo.Column("completedOn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlannedworkTb.put("completedWorkType", new TableInfo.Column("completedWorkType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlannedworkTb.put("conceptName", new TableInfo.Column("conceptName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlannedworkTb.put("conceptNumber", new TableInfo.Column("conceptNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlannedworkTb.put("plannedWorkId", new TableInfo.Column("plannedWorkId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlannedworkTb.put("plannedWorkType", new TableInfo.Column("plannedWorkType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlannedworkTb.put("productSkill", new TableInfo.Column("productSkill", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlannedworkTb.put("productSkillQuestionType", new TableInfo.Column("productSkillQuestionType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlannedworkTb.put("qno", new TableInfo.Column("qno", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlannedworkTb.put("questionNo", new TableInfo.Column("questionNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlannedworkTb.put("questionType", new TableInfo.Column("questionType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlannedworkTb.put("sessionNumber", new TableInfo.Column("sessionNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlannedworkTb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlannedworkTb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlannedworkTb = new TableInfo("plannedwork_tb", _columnsPlannedworkTb, _foreignKeysPlannedworkTb, _indicesPlannedworkTb);
        final TableInfo _existingPlannedworkTb = TableInfo.read(db, "plannedwork_tb");
        if (!_infoPlannedworkTb.equals(_existingPlannedworkTb)) {
          return new RoomOpenHelper.ValidationResult(false, "plannedwork_tb(org.lannerel.mitra.revamp.cydabex.roommodels.PlannedWorkTB).\n"
                  + " Expected:\n" + _infoPlannedworkTb + "\n"
                  + " Found:\n" + _existingPlannedworkTb);
        }
        final HashMap<String, TableInfo.Column> _columnsSessionDocumentsTb = new HashMap<String, TableInfo.Column>(11);
        _columnsSessionDocumentsTb.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionDocumentsTb.put("subjectId", new TableInfo.Column("subjectId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionDocumentsTb.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionDocumentsTb.put("standard", new TableInfo.Column("standard", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionDocumentsTb.put("section", new TableInfo.Column("section", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionDocumentsTb.put("subject", new TableInfo.Column("subject", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionDocumentsTb.put("conceptId", new TableInfo.Column("conceptId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionDocumentsTb.put("documentId", new TableInfo.Column("documentId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionDocumentsTb.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionDocumentsTb.put("localPath", new TableInfo.Column("localPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionDocumentsTb.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSessionDocumentsTb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSessionDocumentsTb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSessionDocumentsTb = new TableInfo("session_documents_tb", _columnsSessionDocumentsTb, _foreignKeysSessionDocumentsTb, _indicesSessionDocumentsTb);
        final TableInfo _existingSessionDocumentsTb = TableInfo.read(db, "session_documents_tb");
        if (!_infoSessionDocumentsTb.equals(_existingSessionDocumentsTb)) {
          return new RoomOpenHelper.ValidationResult(false, "session_documents_tb(org.lannerel.mitra.revamp.cydabex.roommodels.SessionDocumentsTB).\n"
                  + " Expected:\n" + _infoSessionDocumentsTb + "\n"
                  + " Found:\n" + _existingSessionDocumentsTb);
        }
        final HashMap<String, TableInfo.Column> _columnsSessionLessonTb = new HashMap<String, TableInfo.Column>(26);
        _columnsSessionLessonTb.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionLessonTb.put("subjectId", new TableInfo.Column("subjectId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionLessonTb.put("examType", new TableInfo.Column("examType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionLessonTb.put("standard", new TableInfo.Column("standard", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionLessonTb.put("section", new TableInfo.Column("section", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionLessonTb.put("subject", new TableInfo.Column("subject", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionLessonTb.put("conceptId", new TableInfo.Column("conceptId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionLessonTb.put("classOutcome", new TableInfo.Column("classOutcome", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionLessonTb.put("classPulseCheck", new TableInfo.Column("classPulseCheck", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionLessonTb.put("classPulseCheckDuration", new TableInfo.Column("classPulseCheckDuration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionLessonTb.put("classWork", new TableInfo.Column("classWork", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionLessonTb.put("classWorkText", new TableInfo.Column("classWorkText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionLessonTb.put("completed", new TableInfo.Column("completed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionLessonTb.put("isExpanded", new TableInfo.Column("isExpanded", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionLessonTb.put("completedOn", new TableInfo.Column("completedOn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionLessonTb.put("homeWork", new TableInfo.Column("homeWork", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionLessonTb.put("homeWorkText", new TableInfo.Column("homeWorkText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionLessonTb.put("importantWords", new TableInfo.Column("importantWords", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionLessonTb.put("importantWordsDuration", new TableInfo.Column("importantWordsDuration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionLessonTb.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionLessonTb.put("pending", new TableInfo.Column("pending", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionLessonTb.put("sessionId", new TableInfo.Column("sessionId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionLessonTb.put("sessionPlanId", new TableInfo.Column("sessionPlanId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionLessonTb.put("startedOn", new TableInfo.Column("startedOn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionLessonTb.put("transactionTips", new TableInfo.Column("transactionTips", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionLessonTb.put("transactionTipsDuration", new TableInfo.Column("transactionTipsDuration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSessionLessonTb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSessionLessonTb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSessionLessonTb = new TableInfo("session_lesson_tb", _columnsSessionLessonTb, _foreignKeysSessionLessonTb, _indicesSessionLessonTb);
        final TableInfo _existingSessionLessonTb = TableInfo.read(db, "session_lesson_tb");
        if (!_infoSessionLessonTb.equals(_existingSessionLessonTb)) {
          return new RoomOpenHelper.ValidationResult(false, "session_lesson_tb(org.lannerel.mitra.revamp.cydabex.roommodels.SessionLessonTB).\n"
                  + " Expected:\n" + _infoSessionLessonTb + "\n"
                  + " Found:\n" + _existingSessionLessonTb);
        }
        final HashMap<String, TableInfo.Column> _columnsTeacherAssignmentTb = new HashMap<String, TableInfo.Column>(10);
        _columnsTeacherAssignmentTb.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeacherAssignmentTb.put("assignedTeacherId", new TableInfo.Column("assignedTeacherId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeacherAssignmentTb.put("classTeacher", new TableInfo.Column("classTeacher", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeacherAssignmentTb.put("classX", new TableInfo.Column("classX", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeacherAssignmentTb.put("sectionName", new TableInfo.Column("sectionName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeacherAssignmentTb.put("examList", new TableInfo.Column("examList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeacherAssignmentTb.put("subject", new TableInfo.Column("subject", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeacherAssignmentTb.put("teacherAssignmentId", new TableInfo.Column("teacherAssignmentId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeacherAssignmentTb.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeacherAssignmentTb.put("subjectSectionId", new TableInfo.Column("subjectSectionId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTeacherAssignmentTb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTeacherAssignmentTb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTeacherAssignmentTb = new TableInfo("teacher_assignment_tb", _columnsTeacherAssignmentTb, _foreignKeysTeacherAssignmentTb, _indicesTeacherAssignmentTb);
        final TableInfo _existingTeacherAssignmentTb = TableInfo.read(db, "teacher_assignment_tb");
        if (!_infoTeacherAssignmentTb.equals(_existingTeacherAssignmentTb)) {
          return new RoomOpenHelper.ValidationResult(false, "teacher_assignment_tb(org.lannerel.mitra.revamp.cydabex.roommodels.TeacherAssignmentTB).\n"
                  + " Expected:\n" + _infoTeacherAssignmentTb + "\n"
                  + " Found:\n" + _existingTeacherAssignmentTb);
        }
        // Reached only when all nine tables matched. A null message is the library's convention
        // for a valid schema.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "146d1a6a84813c90a7d437925503891a", "fe074819a8dd89e33dd90d4fed8b065e");
    // Passes the database name and context from the builder's configuration. The RoomOpenHelper
    // becomes the callback, so creation, upgrade and open events reach the delegate above.
    final SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openHelper).build();
    // The factory from the configuration decides the actual SQLite implementation. This class only
    // supplies the callback and name.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(configuration);
    return _helper;
  }

  // Deletes every row from all nine tables while keeping the tables themselves. room_master_table
  // is left alone, so the identity check still passes on the next open.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless main thread queries were allowed on the
    // builder, because clearing and VACUUM can block for a long time.
    super.assertNotMainThread();
    // Getting the writable database opens the file if needed, which can run the create or migrate
    // hooks above before any row is deleted.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Begins through RoomDatabase rather than on _db directly, so Room's transaction bookkeeping
      // and invalidation tracker stay in step. Either all nine deletes commit together or none do.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `syllabus_tb`");
      _db.execSQL("DELETE FROM `concept_tb`");
      _db.execSQL("DELETE FROM `answerkey_tb`");
      _db.execSQL("DELETE FROM `concept_documents_tb`");
      _db.execSQL("DELETE FROM `lesson_page_tb`");
      _db.execSQL("DELETE FROM `plannedwork_tb`");
      _db.execSQL("DELETE FROM `session_documents_tb`");
      _db.execSQL("DELETE FROM `session_lesson_tb`");
      _db.execSQL("DELETE FROM `teacher_assignment_tb`");
      // Skipped if any DELETE throws. endTransaction then rolls back, leaving every table as it
      // was. DELETE does not reset AUTOINCREMENT counters, so ids of rows inserted after clearing
      // keep rising from where they were.
      super.setTransactionSuccessful();
    } finally {
      // Ending through RoomDatabase lets the invalidation tracker refresh observers once the
      // outermost transaction is over.
      super.endTransaction();
      // A full WAL checkpoint copies pending log pages into the main file before VACUUM. The
      // returned cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If the caller had already opened an outer
      // transaction, the endTransaction above only closed the inner level, so the rows stay
      // deleted but the file is not compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Creates the tracker that tells observers, such as LiveData or Flow queries, when one of these
  // tables changes.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS shadow tables and no views. Each name
    // passed below is watched directly.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Names must match the CREATE TABLE names exactly. A table left out of this list never
    // triggers observer refreshes, even though queries against it still work.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "syllabus_tb","concept_tb","answerkey_tb","concept_documents_tb","lesson_page_tb","plannedwork_tb","session_documents_tb","session_lesson_tb","teacher_assignment_tb");
  }

  // Returns an empty list because there are no automatic migrations at schema version 1. The spec
  // map passed in is not used.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  // No auto migration specs are needed, so Room's builder check has nothing to verify against the
  // specs supplied to it.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Maps each listed class to the type converters it needs. Room checks at build time that every
  // converter named here was supplied to the builder, and fails otherwise. The map holds eight
  // entries, one per class.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each key class is paired with the list returned by the getRequiredConverters method on its
    // partner class. Insertion order does not matter, since the result is a HashMap.
    _typeConvertersMap.put(AutoMigrationSpecSourceD.class, EmptyAutoMigrationSpecsD.getRequiredConverters());
    _typeConvertersMap.put(AnswerKeyDao.class, AnswerKeyDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(SessionLessonDao.class, SessionLessonDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(AutoMigrationSpecSourceA.class, EmptyAutoMigrationSpecsA.getRequiredConverters());
    _typeConvertersMap.put(AutoMigrationSpecSourceB.class, EmptyAutoMigrationSpecsB.getRequiredConverters());
    _typeConvertersMap.put(AutoMigrationSpecSourceC.class, EmptyAutoMigrationSpecsC.getRequiredConverters());
    _typeConvertersMap.put(TeacherAssignmentDao.class, TeacherAssignmentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SessionDocumentsDao.class, SessionDocumentsDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Returns the same TeacherAssignmentDao instance on every call for this database object,
  // creating it on first use with this database as its owner.
  @Override
  public TeacherAssignmentDao syllabusDao() {
    // Fast path with no locking: once the field is set, later calls read the volatile field and
    // return without synchronizing.
    if (_syllabusDao != null) {
      return _syllabusDao;
    } else {
      // Locks on the database object itself. When two threads both see null, only one of them at a
      // time runs the check and construction below.
      synchronized(this) {
        // Checked again under the lock. For example, if threads A and B both pass the null test, A
        // builds the DAO, and when B then gets the lock it finds the field set and returns A's
        // instance instead of making a second one.
        if(_syllabusDao == null) {
          _syllabusDao = new TeacherAssignmentDao_Impl(this);
        }
        return _syllabusDao;
      }
    }
  }
}
