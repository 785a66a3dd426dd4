/*
 * Shows a ticking countdown. A remembered seconds counter is recomputed from the clock once a
 * second by an effect, and the text is rebuilt from it on each recomposition.
 */
package app.ui.buttons

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import app.ui.StringText
import java.time.Duration
import java.time.Instant
import kotlinx.coroutines.delay

/** The text of [textRes] with the time left until [instant] (h:mm, or h:mm:ss with [showSeconds]); [onFinished] once it passed. */
@Composable
fun CountdownText(
    instant: Instant,
    showSeconds: Boolean,
    @StringRes textRes: Int,
    onFinished: () -> Unit,
) {
    // The effect outlives recompositions, so this makes it call the latest onFinished rather than
    // the first one.
    val finished by rememberUpdatedState(onFinished)
    // Keyed on instant, so a new target resets the counter. A past instant clamps to 0.
    var secondsLeft by remember(instant) { mutableLongStateOf(Duration.between(Instant.now(), instant).seconds.coerceAtLeast(0)) }
    LaunchedEffect(instant) {
        // The count is recomputed from the clock, not decremented, so slow ticks cause no drift.
        // At 0 the loop is skipped and finished runs at once.
        while (secondsLeft > 0) {
            delay(1000L)
            secondsLeft = Duration.between(Instant.now(), instant).seconds.coerceAtLeast(0)
        }
        finished()
    }
    // For example, 3725 seconds gives "1:02:05", or "1:02" without seconds. Hours are uncapped, so
    // 90000 seconds gives "25:00".
    val time = if (showSeconds) {
        "%d:%02d:%02d".format(secondsLeft / 3600, secondsLeft % 3600 / 60, secondsLeft % 60)
    } else {
        "%d:%02d".format(secondsLeft / 3600, secondsLeft % 3600 / 60)
    }
    StringText(text = "${stringResource(textRes)} $time")
}
