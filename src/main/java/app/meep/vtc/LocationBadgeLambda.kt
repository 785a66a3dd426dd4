/*
 * Keeps the inputs of one DriverInfoCard so the card can be drawn later from a composable call.
 * Each invocation renders the card with exactly the stored modifier, label, value and content
 * description.
 */
package app.meep.vtc

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class LocationBadgeLambda(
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
