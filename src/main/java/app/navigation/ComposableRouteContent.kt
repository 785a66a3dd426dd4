package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.dialog2.TwoButtonDialogItem
import app.ui.compose.showPaymentItem

/**
 * Route content that shows the payment item screen; its exit action returns to the travel card
 * list.
 */
class ComposableRouteContent(private val stateHolder: TwoButtonDialogItem, private val navigator: NavController) :
    (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {

    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int): Unit {
        // The trailing 8 is passed as the changed flags argument to showPaymentItem, not this
        // call's own changed value.
        showPaymentItem(this.stateHolder, NavigateToStartAction(navigator = this.navigator), composer, 8)
    }
}
