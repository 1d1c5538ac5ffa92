/*
 * Dagger module with no provider or binding methods, so it adds no bindings.
 */
package app.data.dao

import dagger.Module

@Module
class DaoModule
