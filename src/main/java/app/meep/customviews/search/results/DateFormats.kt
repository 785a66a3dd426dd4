package app.meep.customviews.search.results

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** date formatted by a SimpleDateFormat pattern, e.g. "mm:ss" or "HH:mm". */
fun formatDate(date: Date, pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(date)

fun Date.format(pattern: String): String = formatDate(this, pattern)
