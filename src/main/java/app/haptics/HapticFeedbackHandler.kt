/*
 * Forwards haptic requests to a View, passing only types 0 and 9 on to performHapticFeedback. Any
 * other type is ignored.
 */
package app.haptics

import android.view.View

class HapticFeedbackHandler(private val view: View) : HapticPerformer {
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
