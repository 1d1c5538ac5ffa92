package com.t2p.developer.BBQ

import android.app.Application
import app.data.dao.DaoModule
import app.data.util.DatabaseModule
import app.di.ApiModule
import app.di.AppComponent
import app.di.InterceptorModule
import app.di.OkHttpModule
import app.di.RetrofitModule
import app.di.ContextModule
import com.jakewharton.threetenabp.AndroidThreeTen
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

/**
 * The application builds the component in onCreate and hands each activity and service its
 * injector from androidInjector, which AppComponent fills.
 */
class BaseApplication : Application(), HasAndroidInjector {

    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override fun onCreate() {
        super.onCreate()
        AndroidThreeTen.init(this)
        AppComponent(DatabaseModule(), DaoModule(), ApiModule(), RetrofitModule(), OkHttpModule(), InterceptorModule(),
            ContextModule(), this, null).inject(this)
    }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector
}
