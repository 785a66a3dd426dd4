/*
 * Acts as a zero-argument function whose result depends on kind: 0 hands the string to e_2.c, 1
 * resets a list state, and any other value registers a file path and builds a j_2 from the storage
 * fields. Because target is untyped, each branch casts it, and a kind paired with the wrong target
 * fails with ClassCastException.
 */
package survey

import Bl.z_2
import Hh.e_2
import androidx.compose.runtime.MutableState
import d2.M_2
import d2.n_2
import f2.f_2
import f2.g_2
import f2.j_2

// Shared body of three small callbacks; kind selects which one runs.
internal class DataStoreInitializer(
    private val target: Any?,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? =
        when (kind) {
            0 -> e_2.c(target as String)
            1 -> {
                @Suppress("UNCHECKED_CAST")
                (target as MutableState<List<Any?>>).value = emptyList()
                // The reset branch returns Unit so every branch yields a value for the Any?
                // result.
                Unit
            }
            else -> {
                val storage = (target as n_2<*>).a
                val path = (storage.e.value as z_2).i.z()
                // Only one connection may be open per file at a time
                synchronized(g_2.g) {
                    val activeFiles = g_2.f
                    // The check and the add sit in one synchronized block, so two callers with the
                    // same path cannot both pass. Only the first one registers the path, and this
                    // code never removes it.
                    if (activeFiles.contains(path)) {
                        throw IllegalStateException(
                            "There are multiple DataStores active for the same file: $path. You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled)."
                        )
                    }
                    activeFiles.add(path)
                }
                j_2(
                    storage.a,
                    storage.e.value as z_2,
                    storage.b,
                    storage.c.invoke(storage.e.value as z_2, storage.a) as M_2,
                    f_2(storage),
                )
            }
        }
}
