/*
 * Returns the view model stored under a key, creating and storing it through the factory when the
 * key holds nothing or an instance of another class.
 */
package app.viewmodel3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import providers.ViewModelKey
import kotlin.reflect.KClass

internal class ViewModelProviderImpl(
    private val store: ViewModelStore,
    private val factory: ViewModelProvider.Factory,
    private val extras: CreationExtras,
) {
    fun <T : ViewModel> getViewModel(modelClass: KClass<T>, key: String): T {
        val viewModel = store[key]
        // A stored model of another class is not returned. A new one is created and put under the
        // same key, replacing it.
        if (modelClass.isInstance(viewModel)) {
            (factory as? ViewModelProvider.OnRequeryFactory)?.onRequery(viewModel!!)
            @Suppress("UNCHECKED_CAST")
            return viewModel as T
        }
        // Copies the given extras, so adding the key below leaves the shared extras unchanged
        // while the factory can read the key under ViewModelKey.
        val viewModelExtras = MutableExtras(extras)
        viewModelExtras.entries[ViewModelKey] = key
        // Fall back to the older create overloads when the factory does not implement the newer one.
        return try {
            factory.create(modelClass, viewModelExtras)
        } catch (_: AbstractMethodError) {
            try {
                factory.create(modelClass.java, viewModelExtras)
            } catch (_: AbstractMethodError) {
                factory.create(modelClass.java)
            }
        }.also { store.put(key, it) }
    }
}
