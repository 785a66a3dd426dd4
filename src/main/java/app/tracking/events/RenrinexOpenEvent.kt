/*
 * Data-class screen event src_own_card_renrinex_open. Its gpay parameter is addedToGpay converted
 * to the text true or false, and equality follows that flag.
 */
package app.tracking.events


data class RenrinexOpenEvent(
    val addedToGpay: Boolean,
) : TrackerEvents.ScreenEvent(
    name = "src_own_card_renrinex_open",
    parameters = arrayOf(
        TrackerEvents.EventParam(
            name = "gpay",
            value = addedToGpay.toString(),
        ),
    )
) {
    override fun toString(): String = "RenrinexOpen(addedToGpay=$addedToGpay)"
}
