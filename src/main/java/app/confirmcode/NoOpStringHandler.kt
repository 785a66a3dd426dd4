/*
 * Accepts a String and ignores it; a single shared instance for callers needing this type.
 */
package app.confirmcode

import kotlin.jvm.functions.Function1

object NoOpStringHandler : Function1<String, Unit> {

    override fun invoke(value: String) {}
}
