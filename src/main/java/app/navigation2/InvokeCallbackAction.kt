/*
 * Casts the slide action to Call and hands its action to the callback; any other kind throws.
 */
package app.navigation2

import app.meep.actions.OnboardingSlides

class InvokeCallbackAction(
    private val callback: (OnboardingSlides.Action) -> Unit,
    private val screenAction: OnboardingSlides.Slide.SlideAction
) : () -> Unit {
    override fun invoke() {
        val action = (screenAction as OnboardingSlides.Slide.SlideAction.Call).action
        callback(action)
    }
}
