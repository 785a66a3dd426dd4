/*
 * Turns each rate-journey callback of RideEventLogger into exactly one logger.logEvent call that
 * pairs a fixed event key with a payload. A payload is built in one of three ways: an inline
 * lambda that writes values into its receiver with putString or putDouble, a SurveyEvent or
 * QuestionAnsweredEvent object made from the arguments, or NoOpBundleAction.instance when the
 * event carries no values. The class keeps no state besides the logger, so the callbacks may
 * arrive in any order.
 */
package app.analytics

import app.tracking.events.RideEventLogger

internal class RateJourneyAnalytics(
    private val logger: EventLogger,
) : RideEventLogger {
    /**
     * The date, spentTime, co2 and totalCost values are written only when they are non-null, so a
     * missing value leaves its key out. The from and to values are written whatever they hold, and
     * distance is always present.
     */
    override fun logTripPayment(
        date: String?,
        from: String?,
        to: String?,
        spentTime: String?,
        distance: Double,
        co2: Double?,
        totalCost: String?,
    ) {
        logger.logEvent(
            action = {
                date?.let { it -> it.let { this.putString("date", it) } }
                putString("from", from)
                putString("to", to)
                spentTime?.let { it -> it.let { this.putString("spent_time", it) } }
                putDouble("distance", distance)
                co2?.let { it -> it.let { this.putDouble("co2", it) } }
                totalCost?.let { it -> it.let { this.putString("total_cost", it) } }
            },
            key = "btn_transaction_present_rate_journey",
        )
    }

    override fun logSearchResults(
        name: String,
        information: String,
        questions: ArrayList<String>,
        answers: List<Int>,
    ) {
        logger.logEvent(
            action = SurveyEvent(name, information, questions, answers),
            key = "src_rate_journey_roll",
        )
    }

    override fun logScreenEvent(
        name: String,
        information: String?,
    ) {
        logger.logEvent(
            action = {
                putString("name", name)
                putString("information", information)
            },
            key = "btn_screen_rate_journey_next",
        )
    }

    override fun logStepCompleted(
        question: String,
        questionNumber: Int,
        answer: String,
        answerNumber: Int,
    ) {
        logger.logEvent(
            action = QuestionAnsweredEvent(question, questionNumber, answer, answerNumber),
            key = "btn_src_rate_journey_answer",
        )
    }

    /**
     * The comment argument is stored under the key comments.
     */
    override fun logSelectionMade(
        name: String,
        information: String?,
        comment: String,
    ) {
        logger.logEvent(
            action = {
                putString("name", name)
                putString("information", information)
                putString("comments", comment)
            },
            key = "btn_screen_rate_journey_send",
        )
    }

    /**
     * The three session callbacks send events with no parameters, which differ only by key.
     */
    override fun onSessionStart() {
        logger.logEvent(
            action = NoOpBundleAction.instance,
            key = "btn_home_screen_rate_journey_succed",
        )
    }

    override fun onSessionEnd() {
        logger.logEvent(
            action = NoOpBundleAction.instance,
            key = "btn_thistory_src_rate_journey_succed",
        )
    }

    override fun onSessionReset() {
        logger.logEvent(
            action = NoOpBundleAction.instance,
            key = "btn_transaction_history_rate_journey",
        )
    }
}
