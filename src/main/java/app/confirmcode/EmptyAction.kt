/*
 * A single shared Function0 instance that does nothing when invoked.
 */
package app.confirmcode

import kotlin.jvm.functions.Function0

object EmptyAction : Function0<Unit> {

    override fun invoke() {}
}
