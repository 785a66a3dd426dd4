/*
 * Binds a label and an optional Int so that invoking it as a composable draws LabeledValueRow with
 * them.
 */
package app.parking.vehicles

import androidx.compose.runtime.Composable

class ValueContentLambda(val label: String, val value: Int?) :
    @Composable() (() -> Unit) {
    @Composable
    override fun invoke() {
        LabeledValueRow(
            this.label,
            this.value,
        )
    }
}
