/*
 * Callback that records the MarkerErrorConfirm tracking event first and only then runs the
 * open-home action.
 */
package reserve.checkout

import app.search.flow.OpenHomeAction
import app.tracking.events.MarkerErrorConfirm
import app.tracking.events.Tracker

public class NavigateAndInvokeLambda(
    public val navigator: Tracker,
    public val onConfirm: OpenHomeAction,
) : Function0<Unit> {
    override fun invoke() {
        navigator.trackEvent(event = MarkerErrorConfirm)
        onConfirm.invoke()
    }
}
