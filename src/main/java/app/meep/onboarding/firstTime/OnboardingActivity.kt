/*
 * Runs first-time onboarding in Compose and sends the view model's finish signals on to the next
 * activity. EXTRA_IS_INITIAL decides whether the user counts as returning, and only initial users
 * trigger the started and finished analytics events. FINISH_NEW replaces this activity with the
 * factory's intent. FINISH_FOR_RESULT keeps this activity open and waits on request code 200.
 */
package app.meep.onboarding.firstTime

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.lifecycle.viewModelScope
import app.meep.onboarding.BaseOnboardingActivity
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class OnboardingActivity : BaseOnboardingActivity<OnboardingViewModel>() {
    override val viewModel: OnboardingViewModel by viewModel()

    private val intentFactory: IntentFactory by inject()

    fun isReturningUser(): Boolean {
        // The extra defaults to false, so the user counts as returning unless the launcher sets
        // EXTRA_IS_INITIAL to true.
        return !intent.getBooleanExtra("EXTRA_IS_INITIAL", false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.isReturningUser = isReturningUser()

        if (!isReturningUser()) {
            analytics.track(OnboardingStartedEvent)
        }

        setContent {
            OnboardingScreen(showDontAskAgain = false) {
                OnboardingContent(onboardingViewModel = viewModel)
            }
        }
    }

    override fun handleNavigation(navigation: Any) {
        // The cast throws ClassCastException if any other navigation type arrives.
        when(navigation as OnboardingViewModel.Navigation) {
            OnboardingViewModel.Navigation.FINISH_NEW -> {
                if (!isReturningUser()) {
                    analytics.track(OnboardingFinishedEvent)
                }
                startActivity(intentFactory.createIntent())
                finish()
            }
            OnboardingViewModel.Navigation.FINISH_FOR_RESULT -> {
                if (!isReturningUser()) {
                    analytics.track(OnboardingFinishedEvent)
                }
                startActivityForResult(
                    intentFactory.createForResultIntent(),
                    200
                )
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the request started by FINISH_FOR_RESULT is handled, and resultCode and data are
        // ignored. Any result, including a cancel, marks the view model and runs onResultSaved in
        // its scope.
        if (requestCode == 200)  {
            viewModel.resultReceived = true
            viewModel.viewModelScope.launch{
                onResultSaved(viewModel)
            }
        }
    }
}
