/*
 * Dagger module with no provider or binding methods, so including it adds no bindings.
 */
package app.data.util

import dagger.Module

@Module
class DatabaseModule
