package app.haptics

import androidx.compose.ui.platform.a_2

/**
 * Forwards only feedback constants 0 and 9 to the view; every other type is silently ignored.
 */
class HapticFeedbackHandler(private val view: a_2) : HapticPerformer {
    override fun performHaptic(type: Int) {
        when {
            type == 0 -> {
                view.performHapticFeedback(0)
            }
            type == 9 -> {
                view.performHapticFeedback(9)
            }
        }
    }
}
