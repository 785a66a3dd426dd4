/*
 * Maps a clicked legal text type to its tracking event: the privacy policy tracks
 * MarkerPp.instance and the terms and conditions track TermsAndConditions, with nothing else done
 * on click.
 */
package reserve.checkout

import app.tracking.events.MarkerPp
import app.tracking.events.TermsAndConditions
import app.tracking.events.Tracker
import app.ui.CancelTicketViewModel

public class TextTypeClickLambda(public val navigator: Tracker) : Function1<CancelTicketViewModel, Unit> {
    override fun invoke(textType: CancelTicketViewModel) {
        when (textType) {
            CancelTicketViewModel.PRIVACY_POLICY -> navigator.trackEvent(event = MarkerPp.instance)
            CancelTicketViewModel.TERMS_AND_CONDITIONS -> navigator.trackEvent(event = TermsAndConditions)
        }
    }
}
