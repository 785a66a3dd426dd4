/*
 * Forwards a back-or-fallback action, the dismiss action and the promotion-detail navigation
 * action to GeneralServicesScreen as a composable lambda.
 */
package app.laas.ui

import androidx.compose.runtime.Composable
import app.navigation.destinations.BackOrFallbackAction
import app.navigation.destinations.NavigateToPromotionDetailAction
import app.search.flow.ToMainFunctionReference

internal class PromotionsScreenWithArgs(
  val state: BackOrFallbackAction,
  val onDismiss: ToMainFunctionReference,
  val onSelect: NavigateToPromotionDetailAction,
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    GeneralServicesScreen(state, onDismiss, onSelect)
  }
}
