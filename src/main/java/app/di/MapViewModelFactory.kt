/*
 * Builds ViewModels from a map of class to Provider and wraps any failure inside a provider in a
 * RuntimeException.
 */
package app.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

class MapViewModelFactory(private val creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<out ViewModel>>) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Takes the first entry whose key is modelClass or a subtype of it; when no entry matches,
        // it throws IllegalArgumentException.
        val creator = creators.entries.find { (key) ->
            modelClass.isAssignableFrom(key)
        }?.value ?: throw IllegalArgumentException("unknown model class $modelClass")

        try {
            return creator.get() as T
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }
}
