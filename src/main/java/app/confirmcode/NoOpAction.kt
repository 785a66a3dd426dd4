/*
 * Does nothing when invoked; a single shared instance, behaving the same as EmptyAction.
 */
package app.confirmcode

import kotlin.jvm.functions.Function0

object NoOpAction : Function0<Unit> {

    override fun invoke() {}
}
