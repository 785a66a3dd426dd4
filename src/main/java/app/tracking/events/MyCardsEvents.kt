/*
 * Declares the contract for reporting card-management analytics: callbacks for the start and end
 * of an add flow, a generic category-and-action tracker, and top-up selections. The companion
 * object groups event name strings into lists by role. The interface does not bind any list to any
 * method, so each implementation decides how the lists are used.
 */
package app.tracking.events

interface MyCardsEvents {

    fun onAddFlowStart()

    fun onAddFlowEnd()

    /**
     * Because action is nullable, implementations must accept a category that has no action.
     */
    fun trackEvent(category: String, action: String?)

    fun onDigContinue()

    fun onTopUpAmount()

    fun onTopUpAutoSelected()

    companion object {
        // Each of the five entries shares its flow prefix with the entry at the same index in
        // addFlowTimeNames; for example, index 2 is mycards_dig_start here and mycards_dig_time
        // there.
        val addFlowStartNames = listOf(
            "mycards_add_disclaimer_start",
            "mycards_add_start",
            "mycards_dig_start",
            "mycards_topup_visa_start",
            "mycards_topup_voucher_start"
        )
        val addFlowTimeNames = listOf(
            "mycards_add_disclaimer_time",
            "mycards_add_time",
            "mycards_dig_time",
            "mycards_topup_visa_time",
            "mycards_topup_voucher_time"
        )
        // Mixes dig step names with Visa and voucher top-up confirmation names in one list.
        val digNames = listOf(
            "mycards_dig_continue",
            "mycards_dig_info",
            "mycards_dig_ok",
            "mycards_topup_visa_add_card",
            "mycards_topup_visa_select_card",
            "mycards_topup_visa_confirm",
            "mycards_topup_voucher_confirm"
        )
        // Holds the three Visa amount choices, including the amount chosen for automatic top-up.
        val topUpAmountNames = listOf(
            "mycards_topup_visa_amount",
            "mycards_topup_visa_amount_other",
            "mycards_topup_visa_auto_amount"
        )
        val topUpAutoNames = listOf(
            "mycards_topup_visa_auto"
        )
        val addTryAgainNames = listOf(
            "mycards_add_try_again",
            "mycards_add_disclaimer_next",
            "mycards_add_next"
        )
    }
}
