package app.tracking.events

import java.util.ArrayList

/**
 * Ride and journey-rating analytics contract; questions and answers of a survey pair by position.
 */
interface RideEventLogger {
    fun logSearchResults(
        name: String,
        information: String,
        questions: ArrayList<String>,
        answers: List<Int>,
    )

    fun logSelectionMade(
        name: String,
        information: String?,
        comment: String,
    )

    /**
     * questionNumber and answerNumber are separate ints; nothing here enforces either range.
     */
    fun logStepCompleted(
        question: String,
        questionNumber: Int,
        answer: String,
        answerNumber: Int,
    )

    /**
     * distance is not nullable while the other values are, so only the distance is always sent.
     */
    fun logTripPayment(
        dropoffTiming: String?,
        originAddress: String?,
        destination: String?,
        duration: String?,
        distance: Double,
        carbonSaved: Double?,
        coinEquivalent: String?,
    )

    fun onSessionReset()

    fun onSessionStart()

    fun onSessionEnd()

    fun logScreenEvent(
        name: String,
        information: String?,
    )
}
