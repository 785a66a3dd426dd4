/*
 * Kicks off startup work once, when the view model is created, and exposes two outcomes. Five
 * coroutines are launched on the IO dispatcher inside viewModelScope's context, so they are
 * cancelled when the view model is cleared and complete in no fixed order. One posts a
 * StartDestination chosen by checkStatus, and one posts the checkVersion result to
 * navigationReady. The others call loadPage, deleteOlderThan and sync.
 */
package app.splash.start

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.livedata.SingleLiveEvent
import app.meep.actions.StatusSource
import app.pageload.PageLoader
import app.version.AppVersionChecker
import app.version.UpdateCheckResult
import zone2.ZoneSyncer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import zone.SettingsHolder
import java.time.Instant
import java.time.temporal.ChronoUnit

internal class StartViewModel(
    private val preferences: PageLoader,
    private val stateSource: AppVersionChecker,
    private val cacheStore: SettingsHolder,
    private val onboardingCheck: StatusSource,
    private val startupTasks: ZoneSyncer
) : ViewModel() {

    /**
     * Backing event; startStateView exposes this same instance.
     */
    private val startStateEvents = SingleLiveEvent<StartDestination>()

    // Public state view (start destination)
    val startStateView: SingleLiveEvent<StartDestination> = startStateEvents

    /**
     * Receives the version-check result, the value type StartStateObserver takes.
     */
    val navigationReady = MutableLiveData<UpdateCheckResult>()

    init {
        val brewScope = CoroutineScope(viewModelScope.coroutineContext + Dispatchers.IO)
        brewScope.launch {
            preferences.loadPage()
        }
        brewScope.launch {
            // The cutoff is in epoch milliseconds, 30 days back: 30 × 86,400,000 = 2,592,000,000
            // ms before now.
            cacheStore.remoteSource.deleteOlderThan(Instant.now().minus(30, ChronoUnit.DAYS).toEpochMilli())
        }
        brewScope.launch {
            val shouldOnboard = onboardingCheck.checkStatus()
            if (shouldOnboard) {
                withContext(Dispatchers.Main) {
                    startStateEvents.postValue(StartDestination.StartWithOnboarding)
                }
            } else {
                withContext(Dispatchers.Main) {
                    startStateEvents.postValue(StartDestination.StartWithMap)
                }
            }
        }

        brewScope.launch {
            navigationReady.postValue(stateSource.checkVersion())
        }

        brewScope.launch {
            startupTasks.sync()
        }
    }

}
