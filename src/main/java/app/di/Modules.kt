package app.di

import dagger.Module

/**
 * Dagger modules with no bindings, passed to AppComponent's constructor and held by the
 * providers built from them: interceptors, the OkHttp client, Retrofit and the API services.
 */
@Module
class InterceptorModule

@Module
class OkHttpModule

@Module
class RetrofitModule

@Module
class ApiModule
