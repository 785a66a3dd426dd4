/*
 * Destination content that shows a two-button dialog whose texts and icon come from resource ids;
 * its confirm action opens the packs list on the YOUR tab.
 */
package app.navigation.destinations

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.dialog4.TwoButtonDialogWithDescription
import app.search.flow.NavigateToSignInLambda

internal class EmptyStateScreen(
    private val modifier: NavigateToSignInLambda,
    private val navigator: NavHostController,
) : @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(animatedContentScope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {
        // A new confirm action is built on each composition and wraps the held controller. The
        // NavigateToSignInLambda is passed through unchanged as the dialog's modifier argument.
        TwoButtonDialogWithDescription(
            title = stringResource(2131952702),
            priceText = stringResource(2131952947),
            purchaseChipText = stringResource(2131952946),
            confirmText = stringResource(2131952303),
            iconId = 2131231650,
            confirmFunction = NavigateToYourPacksAction(navigator = navigator),
            modifier = modifier
        )
    }
}
