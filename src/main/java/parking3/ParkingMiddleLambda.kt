/*
 * Renders ParkingResourceContent for the captured parking inside a ColumnScope. The modifier is
 * fixed here to full width with the theme's s spacing as padding, rather than supplied by the
 * caller as in ParkingContentLambda.
 */
package parking3

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.meep.domain.models.MeepResource.Item.Single
import app.theme.LocalAppSpacing

class ParkingMiddleLambda(
    private val parking: Single.Parking
) {
    @Composable
    operator fun ColumnScope.invoke() {
        ParkingResourceContent(Modifier.fillMaxWidth().padding(LocalAppSpacing.current.s), parking)
    }
}
