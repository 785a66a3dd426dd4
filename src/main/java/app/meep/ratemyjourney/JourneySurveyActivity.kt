/*
 * Shows the journey survey screen for the valoration token passed in the intent, and wires the
 * dismiss, submit and rate-app actions to this activity.
 */
package app.meep.ratemyjourney

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.remember

class JourneySurveyActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // When the extras are absent, fromFinishedVtc defaults to true and singleButton
            // defaults to false.
            val fromFinishedVtc = intent.getBooleanExtra("fromFinishedVtc", true)
            val singleButton = intent.getBooleanExtra("singleButton", false)
            val valorationToken = intent.getStringExtra("valorationToken")
            // Without a token nothing is composed, so the window stays empty. The remember keys
            // keep the action objects stable across recompositions, and the rate action is rebuilt
            // only when fromFinishedVtc changes.
            if (valorationToken != null) {
                JourneySurveyScreen(
                    valorationToken = valorationToken,
                    fromFinishedVtc = fromFinishedVtc,
                    singleButton = singleButton,
                    onDismiss = remember(this) { DismissAction(this@JourneySurveyActivity) },
                    onSubmitSuccess = remember(this) { SubmitAction(this@JourneySurveyActivity) },
                    onRateAppSuccess = remember(fromFinishedVtc, this) { RateAction(fromFinishedVtc, this@JourneySurveyActivity) }
                )
            }
        }
    }
}
