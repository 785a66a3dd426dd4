/*
 * Works the same way as LocationBadgeLambda. It stores one DriverInfoCard's modifier, label, value
 * and content description and renders the card with them, unchanged, whenever it is invoked inside
 * composition.
 */
package app.meep.vtc

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class LocationBadgeLambdaAlt(
    private val modifier: Modifier,
    private val label: String,
    private val value: String,
    private val contentDescription: String
) {
    @Composable
    operator fun invoke() {
        DriverInfoCard(
            modifier = modifier,
            label = label,
            value = value,
            contentDescription = contentDescription,
        )
    }
}
