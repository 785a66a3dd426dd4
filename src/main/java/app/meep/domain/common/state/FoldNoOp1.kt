/*
 * No-argument function object whose invocation does nothing and returns Unit.
 */
package app.meep.domain.common.state

internal object FoldNoOp1 : () -> Unit {
    override fun invoke() = Unit
}
