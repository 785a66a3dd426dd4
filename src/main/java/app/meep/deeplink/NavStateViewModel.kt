/*
 * Holds an insertion-ordered map of untyped entries that lives as long as the ViewModel's owner
 * scope.
 */
package app.meep.deeplink

import androidx.lifecycle.ViewModel

class NavStateViewModel : ViewModel() {
    val entries = LinkedHashMap<Any?, Any?>()
}
