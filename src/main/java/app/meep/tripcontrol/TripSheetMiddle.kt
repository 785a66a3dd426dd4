/*
 * Shows the row of action icons for the given special-areas info inside the sheet's column.
 */
package app.meep.tripcontrol

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.parking.SpecialAreasInfo

class TripSheetMiddle(
    private val sheetModel: SpecialAreasInfo,
) {

    @Composable
    operator fun ColumnScope.invoke() {
        ActionIconRow(sheetModel)
    }

}
