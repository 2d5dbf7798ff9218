/*
 * Adapts an Android framework SQLiteProgram to the SupportSQLiteProgram interface by forwarding
 * each binding, clearing and closing call unchanged to the wrapped program. Index values, null
 * handling and errors are therefore exactly those of the framework program. The statement wrapper
 * extends it to add execution calls.
 */
package db.sqlite;

import android.database.sqlite.SQLiteProgram;

import androidx.sqlite.db.SupportSQLiteProgram;

class SQLiteProgramWrapper implements SupportSQLiteProgram {
    /**
     * The wrapped program; every method delegates to it, and the wrapper holds no other state.
     */
    private final SQLiteProgram program;

    SQLiteProgramWrapper(SQLiteProgram program) {
        this.program = program;
    }

    @Override
    public void bindNull(int index) {
        this.program.bindNull(index);
    }

    @Override
    public void bindLong(int index, long value) {
        this.program.bindLong(index, value);
    }

    @Override
    public void bindDouble(int index, double value) {
        this.program.bindDouble(index, value);
    }

    @Override
    public void bindString(int index, String value) {
        this.program.bindString(index, value);
    }

    @Override
    public void bindBlob(int index, byte[] value) {
        this.program.bindBlob(index, value);
    }

    @Override
    public void clearBindings() {
        this.program.clearBindings();
    }

    @Override
    public void close() {
        // Closing the wrapper closes the underlying framework program, so the wrapper must not be
        // used afterwards.
        this.program.close();
    }
}
