package slider

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.LocalAppColors
import app.ui.StringText
import kotlin.math.roundToInt

/**
 * A labelled slider over whole numbers from [minValue] to [maxValue]; the chosen value is shown beside the label.
 */
@Composable
fun Slider(
    label: String,
    value: Int,
    minValue: Int,
    onValueChange: (Int) -> Unit,
    modifier: Modifier = Modifier,
    maxValue: Int = minValue + 9,
) {
    Column(modifier = modifier.fillMaxWidth()) {
        Row {
            StringText(text = label, modifier = Modifier.weight(1f), color = LocalAppColors.current.textProminent)
            StringText(text = value.toString(), color = LocalAppColors.current.textProminent)
        }
        // One step per whole number between the ends, so the thumb stops only on integers.
        androidx.compose.material3.Slider(
            value = value.toFloat(),
            onValueChange = { onValueChange(it.roundToInt()) },
            valueRange = minValue.toFloat()..maxValue.toFloat(),
            steps = (maxValue - minValue - 1).coerceAtLeast(0),
            colors = SliderDefaults.colors(
                thumbColor = LocalAppColors.current.primary,
                activeTrackColor = LocalAppColors.current.primary,
            ),
        )
    }
}
