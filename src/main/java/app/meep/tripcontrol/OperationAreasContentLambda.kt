/*
 * Composable callable that renders the given special areas info as an action icon row.
 */
package app.meep.tripcontrol

import androidx.compose.runtime.Composable
import app.parking.SpecialAreasInfo

internal class OperationAreasContentLambda(private val specialAreasInfo: SpecialAreasInfo) {
    @Composable
    operator fun invoke() {
        ActionIconRow(specialAreasInfo)
    }
}
