package formatting

import java.text.DateFormat
import java.util.Date
import java.util.Locale

/** Short, locale-formatted date and time texts of a java.util.Date, as the View-based screens show them. */

fun Date.formatDate(): String = DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault()).format(this)

fun Date.formatTime(): String = DateFormat.getTimeInstance(DateFormat.SHORT, Locale.getDefault()).format(this)
