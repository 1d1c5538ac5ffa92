/*
 * Builds the Room AppDatabase by hand. get() assembles a DatabaseConfiguration for the
 * food_passion.db file and picks the journal mode from the device's memory class. It then loads
 * the generated implementation class by reflection, initialises it with that configuration, and
 * sets the open helper's write-ahead-logging flag to match. Each call creates a new database
 * object, because nothing is cached.
 */
package app.data.util;

import android.app.ActivityManager;
import android.content.Context;

import com.t2p.developer.BBQ.BaseApplication;
import com.t2p.developer.BBQ.data.db.AppDatabase;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

public final class AppDatabaseProvider implements Provider {

    public final DatabaseModule module;

    public final Provider<BaseApplication> applicationProvider;

    public AppDatabaseProvider(DatabaseModule module, Provider<BaseApplication> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Object get() {
        Context context = applicationProvider.get();
        RoomDatabase.MigrationContainer migrationContainer = new RoomDatabase.MigrationContainer();
        RoomDatabase.JournalMode writeAheadLogging = RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING;
        // The same IO executor is passed twice, serving both ordinary queries and transactions.
        Executor ioExecutor = ArchTaskExecutor.getIOThreadExecutor();
        FrameworkSQLiteOpenHelperFactory openHelperFactory = new FrameworkSQLiteOpenHelperFactory();
        ActivityManager activityManager;
        // Write-ahead logging is only used on devices that are not low on RAM
        DatabaseConfiguration configuration = new DatabaseConfiguration(context, "food_passion.db", openHelperFactory, migrationContainer, null, true,
                (activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)) != null
                && !activityManager.isLowRamDevice() ? writeAheadLogging : RoomDatabase.JournalMode.TRUNCATE, ioExecutor, ioExecutor, false, false, true, null, null,
                null);
        // For example, the top-level class com.t2p.developer.BBQ.data.db.AppDatabase yields
        // implName AppDatabase_Impl, which is loaded as
        // com.t2p.developer.BBQ.data.db.AppDatabase_Impl. A nested Outer.Db would yield
        // Outer_Db_Impl instead.
        String packageName = AppDatabase.class.getPackage().getName();
        String canonicalName = AppDatabase.class.getCanonicalName();
        boolean empty = packageName.isEmpty();
        boolean walEnabled = true;
        // Name of the generated database implementation class
        String implName = (!empty ? canonicalName.substring(packageName.length() + 1) : canonicalName).replace('.', '_') + "_Impl";
        Object instance;
        try {
            // newInstance needs an accessible no-argument constructor. Each of the three
            // reflective failures is rethrown as a RuntimeException that names the database class.
            instance = Class.forName(packageName.isEmpty() ? implName : packageName + "." + implName).newInstance();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(new StringBuilder("cannot find implementation for ")
                    .append(AppDatabase.class.getCanonicalName()).append(". ").append(implName).append(" does not exist")
                    .toString());
        } catch (IllegalAccessException e) {
            throw new RuntimeException(new StringBuilder("Cannot access the constructor")
                    .append(AppDatabase.class.getCanonicalName()).toString());
        } catch (InstantiationException e) {
            throw new RuntimeException(new StringBuilder("Failed to create an instance of ")
                    .append(AppDatabase.class.getCanonicalName()).toString());
        }
        RoomDatabase database = (RoomDatabase) instance;
        // init must run before getOpenHelper, because the open helper is created from this
        // configuration.
        database.init(configuration);
        SupportSQLiteOpenHelper openHelper = database.getOpenHelper();
        // walEnabled stays true only when configuration.journalMode is WRITE_AHEAD_LOGGING. Low-RAM devices
        // get TRUNCATE and therefore false.
        if (configuration.journalMode != writeAheadLogging) {
            walEnabled = false;
        }
        // The same flag goes to the open helper and into the database (init), so both agree.
        openHelper.setWriteAheadLoggingEnabled(walEnabled);
        return (AppDatabase) database;
    }
}
