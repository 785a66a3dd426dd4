package app.meep.customviews.fare

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import app.meep.domain.models.Fare
import farecard.FareCard
import app.theme.AppTheme

/**
 * Hosts Compose content inside a classic view: while fare is non-null, it draws a FareCard for it
 * inside AppTheme. The disclaimer click is handled by a DisclaimerClickAction built from this
 * view.
 */
class FareView(
    context: Context, attrs: AttributeSet?
) : AbstractComposeView(context, attrs, 0) {
    var onDisclaimerClickListener: (() -> Unit)? = null

    /**
     * Because fare is kept in Compose state, setting it triggers recomposition of Content, and
     * setting it to null removes the card.
     */
    private val fareState = mutableStateOf<Fare?>(null)

    var fare: Fare?
        get() = fareState.value
        set(value) {
            fareState.value = value
        }

    @Composable
    override fun Content() {
        fare?.let { fareValue ->
            AppTheme {
                FareCard(
                    fare = fareValue,
                    onDisclaimerClick = DisclaimerClickAction(this@FareView)
                )
            }
        }
    }
}
