/*
 * Casts the slide action to Call, passes its action to the callback, then runs onFinished; a
 * non-Call action throws before either runs.
 */
package app.navigation2

import app.meep.actions.OnboardingSlides

class InvokeCallbackThenAction(
    private val callback: (OnboardingSlides.Action) -> Unit,
    private val screenAction: OnboardingSlides.Slide.SlideAction,
    private val onFinished: () -> Unit
) : () -> Unit {
    override fun invoke() {
        val action = (screenAction as OnboardingSlides.Slide.SlideAction.Call).action
        callback(action)
        onFinished()
    }
}
