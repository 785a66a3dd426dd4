/*
 * Holds countdown days, hours, minutes and seconds as text, each defaulting to "00".
 */
package app.lottery.ui

data class CountDownState(
    val days: String = "00",
    val hours: String = "00",
    val minutes: String = "00",
    val seconds: String = "00",
)
