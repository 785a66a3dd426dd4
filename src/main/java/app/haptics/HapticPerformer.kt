package app.haptics

/** Performs a haptic feedback of the given type (HapticFeedbackHandler: the view's feedback constants). */
interface HapticPerformer {
    fun performHaptic(type: Int)
}
