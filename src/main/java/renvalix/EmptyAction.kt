/*
 * A single shared no-op callable. Invoking it does nothing.
 */
package renvalix

private object EmptyAction : () -> Unit {

    override fun invoke() {
    }
}
