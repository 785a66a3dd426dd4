/*
 * Holds two small callback adapters: one passes a string straight through, and the other maps a
 * resource id to its text.
 */
package app.favourites.actions

import app.itinerary.ui.LegTitleFormatter

/** 受け取った文字列をそのまま [onValue] に渡す。 */
internal class StringForwardingLambda(
    private val onValue: (String) -> Unit,
) : (String) -> Unit {
    override fun invoke(value: String) {
        onValue(value)
    }
}

/** id に対応する文字列を formatter のリソースから取得する。 */
internal class StringResourceLambda(
    private val formatter: LegTitleFormatter,
) : (Int) -> String {
    /**
     * Looks the id up in the formatter's resources on every call; nothing is cached.
     */
    override fun invoke(id: Int): String = formatter.resources.getString(id)
}
