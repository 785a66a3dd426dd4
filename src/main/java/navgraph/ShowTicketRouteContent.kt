/*
 * Shows a ticket from the arguments left under "showTicketArgs" in the shared navigation state,
 * and navigates up when there are none.
 */
package navgraph

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.meep.domain.models.ticket.ShowTicketArgs
import app.ui.components.showTicketContent
import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry
import app.startup.AccountViewModel

class ShowTicketRouteContent(
    private val owner: AccountViewModel,
) {
    @Composable
    operator fun AnimatedContentScope.invoke(entry: NavBackStackEntry) {
        // remember runs the remove only once while this entry stays in composition, so
        // recompositions keep the value taken out instead of finding the key gone and navigating
        // up.
        val arg = remember {
            (owner.navStateViewModel.entries.remove("showTicketArgs") as? ShowTicketArgs)
        }
        if (arg != null) {
            showTicketContent(
                showTicketArgs = arg,
                upRef = ShowTicketUpRef(owner.bottomNavCommandHandler),
            )
        } else {
            owner.bottomNavCommandHandler.up()
        }
    }
}
