/*
 * A second no-argument function object; invoking it only returns Unit.
 */
package app.meep.domain.common.state

internal object FoldNoOp2 : () -> Unit {
    override fun invoke() = Unit
}
