/*
 * Shows the ticket info menu sheet with its fixed section content and passes the given lambda as
 * the sheet's first action.
 */
package app.ferry.tickets

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.meep.R
import app.tracking.events.ProductListInfo
import app.meep.format.rememberTracker
import app.dialog4.showMenuSheet
import app.ferry.tickets.PassengerSectionComposables.sectionContent

@Composable
fun showTicketInfoSection(ticket: RefreshStopsLambda) {
    rememberTracker(screen = ProductListInfo)
    // ProductListInfo serves both as the remembered tracker's screen and as the sheet's analytics
    // screen.
    showMenuSheet(
        title = stringResource(R.string.ecticket_ecinfo),
        onFirstAction = ticket,
        analyticsScreen = ProductListInfo,
        content = sectionContent
    )
}
