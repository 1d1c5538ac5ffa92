package app.data.util;

import android.app.ActivityManager;
import android.content.Context;

import com.t2p.developer.BBQ.BaseApplication;
import com.t2p.developer.BBQ.data.db.AppDatabase;

import java.util.concurrent.Executor;

import u.v.g_2;
import u.v.k;
import u.v.m;
import u.x.a.c;
import u.x.a.f.d;

/**
 * Each get call builds and configures a new AppDatabase instance backed by "food_passion.db".
 */
public final class AppDatabaseProvider implements x.a.a {

    public final UtilHolder module;

    public final x.a.a<BaseApplication> applicationProvider;

    public AppDatabaseProvider(UtilHolder module, x.a.a<BaseApplication> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Object get() {
        Context context = applicationProvider.get();
        g_2.c migrationContainer = new g_2.c();
        g_2.b writeAheadLogging = g_2.b.WRITE_AHEAD_LOGGING;
        Executor ioExecutor = u.c.a.a.a.e;
        d openHelperFactory = new d();
        ActivityManager activityManager;
        // Write-ahead logging is only used on devices that are not low on RAM
        u.v.a configuration = new u.v.a(context, "food_passion.db", openHelperFactory, migrationContainer, null, true,
                (activityManager = (ActivityManager) context.getSystemService("activity")) != null
                && !activityManager.isLowRamDevice() ? writeAheadLogging : g_2.b.TRUNCATE, ioExecutor, ioExecutor, false, false, true, null, null,
                null);
        String packageName = AppDatabase.class.getPackage().getName();
        String canonicalName = AppDatabase.class.getCanonicalName();
        // For example, with package com.t2p.developer.BBQ.data.db the name becomes
        // AppDatabase_Impl in that package. A nested Outer.Inner would become Outer_Inner_Impl.
        boolean empty = packageName.isEmpty();
        boolean walEnabled = true;
        // Name of the generated database implementation class
        String implName = (!empty ? canonicalName.substring(packageName.length() + 1) : canonicalName).replace('.', '_') + "_Impl";
        Object instance;
        try {
            // The class is loaded by name, so moving or renaming AppDatabase without its _Impl
            // class throws here.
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
        g_2 database = (g_2) instance;
        c openHelper = database.e(configuration);
        database.d = openHelper;
        if (openHelper instanceof k) {
            ((k) openHelper).f = configuration;
        }
        // walEnabled stays true only when configuration.f is WRITE_AHEAD_LOGGING. Low-RAM devices
        // get TRUNCATE and therefore false.
        if (configuration.f != writeAheadLogging) {
            walEnabled = false;
        }
        // The same flag goes to the open helper and into database.g, so both agree.
        openHelper.a(walEnabled);
        database.h = null;
        database.b = configuration.g;
        database.c_3 = new m(configuration.h);
        database.f = configuration.e;
        database.g = walEnabled;
        return (AppDatabase) database;
    }
}
