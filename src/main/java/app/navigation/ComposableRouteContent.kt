/*
 * Composable destination body that ignores its animation scope and back stack entry and renders
 * showPaymentItem with the dialog item and an action that navigates to the travel card list route.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.dialog2.TwoButtonDialogItem
import app.ui.compose.showPaymentItem

class ComposableRouteContent(private val stateHolder: TwoButtonDialogItem, private val navigator: NavController) :
    @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry): Unit {
        showPaymentItem(this.stateHolder, NavigateToStartAction(navigator = this.navigator))
    }
}
