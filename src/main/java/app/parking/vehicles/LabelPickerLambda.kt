/*
 * Renders a label row for a picked string, finding its Int by matching the string against each
 * triple's second element.
 */
package app.parking.vehicles

import androidx.compose.runtime.Composable
import app.meep.domain.models.parking.EnvironmentalLabel

class LabelPickerLambda(val labels: List<Triple<EnvironmentalLabel, String, Int>>) :
    @Composable() ((String) -> Unit) {
    @Composable
    override fun invoke(environmentalLabelString: String) {
        LabeledValueRow(
            environmentalLabelString,
            labels.firstOrNull { it.second == environmentalLabelString }?.third,
        )
    }
}
