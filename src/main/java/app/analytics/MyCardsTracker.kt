/*
 * Turns My Cards tracking calls into analytics events for EventLogger, each paired with a function
 * that fills the event's Bundle. trackEvent first records which flow began when it sees a start
 * event name. It then routes the event by the first MyCardsEvents name set that contains it,
 * choosing a filler that parses the JSON array payload. The no-argument callbacks log fixed names
 * or, for onAddFlowStart and onDigContinue, keys of the recorded flow, so those two log nothing
 * until trackEvent has seen a start name.
 */
package app.analytics

import android.os.Bundle
import app.logging.AppLogger
import app.tracking.events.MyCardsAction
import app.tracking.events.MyCardsEvents
import org.json.JSONArray
import org.json.JSONException

class MyCardsTracker(
    private val eventLogger: EventLogger
) : MyCardsEvents {

    /**
     * Last flow started through trackEvent; null until then, replaced by each later start name and
     * never cleared.
     */
    private var selectedType: MyCardsAction? = null

    override fun trackEvent(event: String, json: String?) {
        // Remember the flow that was started
        when (event) {
            "mycards_dig_start" -> selectedType = MyCardsAction.MyCardsDigital.instance
            "mycards_add_start" -> selectedType = MyCardsAction.MyCardsAdd.instance
            "mycards_topup_voucher_start" -> selectedType =
                MyCardsAction.MyCardsTopUpVoucher.instance
            "mycards_topup_visa_start" -> selectedType =
                MyCardsAction.MyCardsTopUpVisa.instance
            "mycards_add_disclaimer_start" -> selectedType =
                MyCardsAction.MyCardsDisclaimer.instance

        }
        when {
            // Branches are tested in order, so a name found in several sets takes the first match;
            // start names are not logged, though the earlier when has already stored the flow.
            MyCardsEvents.addFlowStartNames.contains(event) -> Unit
            MyCardsEvents.addFlowTimeNames.contains(event) -> {
                eventLogger.logEvent(ElapsedTimeFiller(json), event)
            }
            MyCardsEvents.digNames.contains(event) -> {
                eventLogger.logEvent(DigitalCardTypeFiller(json), event)
            }
            MyCardsEvents.topUpAmountNames.contains(event) -> {
                eventLogger.logEvent(AmountCardTypeFiller(json), event)
            }
            MyCardsEvents.topUpAutoNames.contains(event) -> {
                eventLogger.logEvent(SelectedCardTypeFiller(json), event)
            }
            MyCardsEvents.addTryAgainNames.contains(event) -> {
                eventLogger.logEvent(NoOpBundleAction.instance, event)
            }
            else -> AppLogger.debug("Website sent a logEvent with wrong event name")
        }
    }

    override fun onTopUpAmount() {
        eventLogger.logEvent(NoOpBundleAction.instance, "mycards_topup_visa_amount_other")
    }

    override fun onTopUpAutoSelected() {
        eventLogger.logEvent(NoOpBundleAction.instance, "mycards_topup_visa_amount")
    }

    override fun onAddFlowStart() {
        // Uses the back key of the last started flow; with no flow recorded nothing is logged.
        selectedType?.let {
            eventLogger.logEvent(NoOpBundleAction.instance, it.backKey)
        }
    }

    override fun onAddFlowEnd() {
        eventLogger.logEvent(NoOpBundleAction.instance, "mycards_topup_visa_confirm")
    }

    override fun onDigContinue() {
        selectedType?.let {
            eventLogger.logEvent(NoOpBundleAction.instance, it.closeKey)
        }
    }

    private class ElapsedTimeFiller(
        val json: String?
    ) : (Bundle) -> Unit {
        /**
         * For example, "[1500]" gives time=1500. A null payload or "[]" leaves the bundle empty.
         * Malformed JSON or a non-numeric first element is caught and logged, and the event is
         * still sent.
         */
        override fun invoke(bundle: Bundle) {
            json?.let { json ->
                try {
                    val jsonArray = JSONArray(json)
                    if (jsonArray.length() > 0) {
                        bundle.putInt("time", jsonArray.getInt(0))
                    }
                } catch (ex: JSONException) {
                    AppLogger.logThrowable(ex)
                }
            }
        }
    }

    private class DigitalCardTypeFiller(
        val json: String?
    ) : (Bundle) -> Unit {
        override fun invoke(bundle: Bundle) {
            json?.let { json ->
                try {
                    val jsonArray = JSONArray(json)
                    if (jsonArray.length() > 0) {
                        // A non-string element is converted, so "[3]" stores "3".
                        val value = jsonArray.getString(0)
                        bundle.putString("digital_card_type", value)
                    }
                } catch (ex: JSONException) {
                    AppLogger.logThrowable(ex)
                }
            }
        }
    }

    private class AmountCardTypeFiller(
        val json: String?
    ) : (Bundle) -> Unit {
        override fun invoke(bundle: Bundle) {
            json?.let { json ->
                try {
                    val jsonArray = JSONArray(json)
                    // Only emptiness is checked: "[20.5]" stores amount=20.5, then getString(1)
                    // throws, and the exception is logged, so the bundle holds only amount.
                    if (jsonArray.length() > 0) {
                        val amount = jsonArray.getDouble(0)
                        bundle.putDouble("amount", amount)
                        val cardType = jsonArray.getString(1)
                        bundle.putString("digital_card_type", cardType)
                    }
                } catch (ex: JSONException) {
                    AppLogger.logThrowable(ex)
                }
            }
        }
    }

    private class SelectedCardTypeFiller(
        val json: String?
    ) : (Bundle) -> Unit {
        override fun invoke(bundle: Bundle) {
            json?.let { json ->
                try {
                    val jsonArray = JSONArray(json)
                    if (jsonArray.length() > 0) {
                        // Accepts true/false or the strings "true"/"false". For example,
                        // ["true","visa"] gives selected=true and digital_card_type=visa. A single
                        // element leaves only selected set.
                        val selected = jsonArray.getBoolean(0)
                        bundle.putBoolean("selected", selected)
                        val cardType = jsonArray.getString(1)
                        bundle.putString("digital_card_type", cardType)
                    }
                } catch (ex: JSONException) {
                    AppLogger.logThrowable(ex)
                }
            }
        }
    }
}
