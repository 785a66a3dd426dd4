package formatting

import java.util.Locale

/** A number of seconds as a clock text: "m:ss" under an hour, "h:mm:ss" from an hour on. */
fun Long.formatDuration(): String {
    val hours = this / 3600
    val minutes = this % 3600 / 60
    val seconds = this % 60
    return if (hours > 0) {
        String.format(Locale.getDefault(), "%d:%02d:%02d", hours, minutes, seconds)
    } else {
        String.format(Locale.getDefault(), "%d:%02d", minutes, seconds)
    }
}
