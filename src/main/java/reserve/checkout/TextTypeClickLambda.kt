package reserve.checkout

import app.tracking.events.MarkerPp
import app.tracking.events.TermsAndConditions
import app.tracking.events.Tracker
import ui.TextType

/**
 * Tracks which legal text was tapped. The `when` covers both TextType values with no else branch.
 */
public class TextTypeClickLambda(public val navigator: Tracker) : Function1<TextType, Unit> {
    override fun invoke(textType: TextType) {
        when (textType) {
            TextType.PrivacyPolicy -> navigator.trackEvent(event = MarkerPp.instance)
            TextType.TermsAndConditions -> navigator.trackEvent(event = TermsAndConditions)
        }
    }
}
