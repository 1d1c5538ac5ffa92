/*
 * Declares an empty Dagger module that contributes no bindings itself.
 */
package app.di

import dagger.Module

@Module
class ContextModule {
}
