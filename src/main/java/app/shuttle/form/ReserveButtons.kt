package app.shuttle.form

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.dialog4.TwoButtonDialogWithDescription
import app.meep.R
import app.search.flow.ToMainReference

@Composable
fun showActionButtons(toMainReference: ToMainReference,walkingLegContent: WalkingLegContent) {
    TwoButtonDialogWithDescription(
        title =stringResource(id = R.string.dialog_change_passenger_title),
        subTitle1 = stringResource(id = R.string.update_cost_calculation_message),
        positiveButtonText = stringResource(id = R.string.update_details),
        negativeButtonText = stringResource(id = R.string.line_options_label),
        drawableId = R.drawable.icon_big_info,
        onClickPositive =walkingLegContent,
        onClickNegative = toMainReference
    )
}
