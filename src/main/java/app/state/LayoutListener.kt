/*
 * Callback that lays out an item for an ActionState, with two optional Float values that default
 * to zero.
 */
package app.state

interface LayoutListener
{

    fun layoutItem(
            transit: ActionState,
            first: Float = 0f,
            second: Float = 0f
    )
}
