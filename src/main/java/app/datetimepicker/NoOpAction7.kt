/*
 * Stateless singleton callback; invoking it has no effect and returns Unit.
 */
package app.datetimepicker

object NoOpAction7 : () -> Unit {
    override fun invoke() {
    }
}
