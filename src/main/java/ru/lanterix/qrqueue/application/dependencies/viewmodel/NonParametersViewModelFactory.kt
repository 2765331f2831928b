/*
 * Serves ViewModel instances to a ViewModelProvider from an injected map of ViewModel classes to
 * providers, and obtains each instance from the provider that matches the requested class.
 */
package ru.lanterix.qrqueue.application.dependencies.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

@Singleton
class  NonParametersViewModelFactory @Inject constructor(
    private val creators: MutableMap<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Tries an exact key first, then the first registered class that is a subtype of the
        // requested one; if neither matches, it throws IllegalArgumentException.
        val current = creators[modelClass]
    ?: creators.entries.firstOrNull { modelClass.isAssignableFrom(it.key) }?.value
    ?: throw IllegalArgumentException("unknown model class $modelClass")
        // The cast is unchecked because the providers are typed as ViewModel, but the lookup
        // guarantees a compatible class.
        @Suppress("UNCHECKED_CAST")
        return current.get() as T
    }
}
