/*
 * Shows a two-button dialog whose title, description, button texts and icon come from resources.
 * The first button runs walkingLegContent and the second runs toMainReference, so the caller
 * decides what each choice does.
 */
package app.shuttle.form

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.dialog4.TwoButtonDialogWithDescription
import app.meep.R
import app.search.flow.ToMainReference

@Composable
fun showActionButtons(toMainReference: ToMainReference,walkingLegContent: () -> Unit) {
    TwoButtonDialogWithDescription(
        title =stringResource(id = R.string.dialog_change_passenger_title),
        description = stringResource(id = R.string.update_cost_calculation_message),
        firstButtonText = stringResource(id = R.string.update_details),
        secondButtonText = stringResource(id = R.string.line_options_label),
        iconResId = R.drawable.icon_big_info,
        onFirstButtonClicked =walkingLegContent,
        onSecondButtonClicked = toMainReference
    )
}
