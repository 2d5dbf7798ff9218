/*
 * Extends the program wrapper so that one framework SQLiteStatement serves both roles: bindings go
 * through the inherited methods, and the execute and simple-query methods forward to the same
 * statement.
 */
package db.sqlite;

import android.database.sqlite.SQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

class SQLiteStatementWrapper extends SQLiteProgramWrapper implements SupportSQLiteStatement {
    /**
     * Keeps the same object the superclass holds, typed as a statement so the execute methods can
     * call it without casting.
     */
    private final SQLiteStatement statement;

    SQLiteStatementWrapper(SQLiteStatement statement) {
        super(statement);
        this.statement = statement;
    }

    @Override
    public void execute() {
        this.statement.execute();
    }

    @Override
    public int executeUpdateDelete() {
        // Returns the framework's count of rows changed by an UPDATE or DELETE.
        return this.statement.executeUpdateDelete();
    }

    @Override
    public long executeInsert() {
        return this.statement.executeInsert();
    }

    @Override
    public long simpleQueryForLong() {
        return this.statement.simpleQueryForLong();
    }

    @Override
    public String simpleQueryForString() {
        return this.statement.simpleQueryForString();
    }
}
