// Stand-in for CWAC SafeRoom (not served by Maven Central): hands on to the framework SQLite helper, without encryption.
package com.commonsware.cwac.saferoom;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

public class SafeHelperFactory implements SupportSQLiteOpenHelper.Factory {
    private final char[] passphrase;

    public SafeHelperFactory(char[] passphrase) {
        this.passphrase = passphrase;
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        // Ignores the passphrase, so the database is plain, unlike SafeRoom's SQLCipher-encrypted
        // one.
        return new FrameworkSQLiteOpenHelperFactory().create(configuration);
    }
}
