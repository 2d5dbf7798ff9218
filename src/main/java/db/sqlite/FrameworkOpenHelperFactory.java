/*
 * Supplies SQLite open helpers backed by the Android framework database classes, passing the
 * configuration's context, database name, callback and no-backup-directory flag straight into each
 * helper it creates.
 */
package db.sqlite;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;

/**
 * An implementation of {@link SupportSQLiteOpenHelper.Factory} which uses the framework SQLite implementation.
 */

public final class FrameworkOpenHelperFactory implements SupportSQLiteOpenHelper.Factory {
    public FrameworkOpenHelperFactory() {
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        // A new helper is built on every call; the factory keeps no state.
        return new FrameworkSQLiteOpenHelper(configuration.context, configuration.name, configuration.callback, configuration.useNoBackupDirectory);
    }
}
