package app.input

import androidx.compose.ui.node.DelegatableNode

/**
 * Receiver of rotary scroll events.
 *
 * @see RotaryScrollEvent
 */
interface RotaryScrollHandler : DelegatableNode {
    /**
     * Handles a rotary scroll event.
     *
     * @param event The rotary scroll event containing pixel offsets, device ID, and timestamp.
     */
    fun onRotaryScroll(event: RotaryScrollEvent): Boolean

    /**
     * Second handler for a rotary scroll event.
     *
     * @param event The rotary scroll event containing pixel offsets, device ID, and timestamp.
     */
    fun onRotaryScrollFallback(event: RotaryScrollEvent): Boolean
}
