/*
 * Turns a map-entry callback into a key callback: each entry's key goes to onKey and its value is
 * dropped.
 */
package app.confirmcode

import kotlin.jvm.functions.Function1

class EntryKeyForwarder(
    private val onKey: Function1<Any?, Unit>
) : Function1<Map.Entry<*, *>, Unit> {

    override fun invoke(entry: Map.Entry<*, *>) {
        onKey(entry.key)
    }
}
