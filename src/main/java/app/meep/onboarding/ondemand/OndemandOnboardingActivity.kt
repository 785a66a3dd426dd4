/*
 * Hosts on-demand onboarding and closes itself when the view model sends FINISH, or when the
 * injected configuration holds no onboarding configuration.
 */
package app.meep.onboarding.ondemand

import android.os.Bundle
import app.meep.onboarding.BaseOnboardingActivity
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class OndemandOnboardingActivity: BaseOnboardingActivity<OndemandOnboardingViewModel>() {

    override val viewModel: OndemandOnboardingViewModel by viewModel()

    private val configuration: OnboardingConfiguration by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate still returns normally after the warning, because finish only schedules the
        // close. By then, the setup in super.onCreate has already run.
        if (configuration.onboardingConfiguration == null) {
            ErrorReporter.reportWarning("onboardingConfiguration can't be null")
            finish()
        }
    }

    override fun handleNavigation(navigation: Any) {
        when(navigation as OndemandOnboardingViewModel.Navigation) {
            OndemandOnboardingViewModel.Navigation.FINISH -> finish()
        }
    }
}
