package app.meep.ratemyjourney

import android.app.Activity

/** Closing the survey ends the activity (written from its caller, JourneySurveyActivity). */
class DismissAction(private val activity: Activity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}

/** A sent survey ends the activity with RESULT_OK. */
class SubmitAction(private val activity: Activity) : () -> Unit {
    override fun invoke() {
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}

/** After "Give feedback" the activity ends; opened from a finished ride it reports RESULT_OK. */
class RateAction(private val fromFinishedVtc: Boolean, private val activity: Activity) : () -> Unit {
    override fun invoke() {
        if (fromFinishedVtc) activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
