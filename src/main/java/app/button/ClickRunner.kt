/*
 * Wraps a click callback in a function object whose invoke simply calls it.
 */
package app.button

class ClickRunner(val onClick: () -> Unit) : (() -> Unit)
{

    override fun invoke()
    {
        onClick()
    }
}
