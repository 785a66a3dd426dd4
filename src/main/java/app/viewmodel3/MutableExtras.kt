/*
 * Creation extras that can be added to, starting from a copy of another extras object's entries.
 */
package app.viewmodel3

@Suppress("UNCHECKED_CAST")
internal class MutableExtras(
    initialExtras: CreationExtras = CreationExtras.EmptyExtras,
) : CreationExtras() {
    init {
        entries.putAll(initialExtras.entries)
    }

    override fun <T> `get`(key: ExtrasKey<T>): T? = entries[key] as T?
}
