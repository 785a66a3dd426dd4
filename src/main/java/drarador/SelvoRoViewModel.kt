package drarador

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.meep.deeplink.NavigationHandler
import app.meep.identity.CloseableScreen

/**
 * The loyalty card's add screen (`DialogRoute.alsaPlus`: the wallet's add item of the loyalty card, the `loyalty?action=create`
 * link): the loyalty account's identity document and password ([CloseableScreen]); linked, closing or later, back up.
 */
class SelvoRoViewModel(private val onNavigate: NavigationHandler) {
  @Composable
  operator fun invoke() {
    val up = remember(onNavigate) { UpReference(onNavigate) }
    CloseableScreen(onCloseClick = up, onCancel = up, onAuthenticated = up)
  }
}
