/*
 * Runs the card status screen and links it to the in-app card provisioning library. The activity
 * is the library's completion and state listener. Card updates from the view model trigger a
 * provisioning check. The library's callbacks turn each result into a CardScreenState, and the
 * Compose screen renders that state. Two fields drive the flow: pendingCard holds the last card
 * seen, and isWaitingForResult is set once the provisioning activity starts. Both decide what
 * canProvision and onResume do, so inAppProvisioning must be built in onCreate before any of this
 * runs.
 */
package app.meep.renriNex.ui.renrinexStatus

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.meep.renriNex.R
import cardstatus.CardScreenState
import cardstatus.CardStatusScreen
import cardstatus.MeepCardViewModel
import com.talvoria.inapp.Card
import com.talvoria.inapp.Completion
import com.talvoria.inapp.ProvisionError
import com.talvoria.inapp.StateListener
import com.talvoria.inappprovisioning.InAppProvisioning
import com.talvoria.inappprovisioning.InAppProvisioningActivity
import environment.PecunpayEnvironment
import org.koin.android.ext.android.inject
import settings.SettingsRepository
import timber.log.Timber

class RenriNexStatusActivity :
    ComponentActivity(),
    Completion,
    StateListener {
    private val settingsRepository: SettingsRepository by inject()
    private val viewModel: MeepCardViewModel by inject()
    /**
     * Assigned in onCreate before the command collector and the screen callbacks can use it.
     */
    private lateinit var inAppProvisioning: InAppProvisioning
    /**
     * Last card from a CardUpdate command, possibly null; onResume checks it again after the
     * provisioning activity returns.
     */
    private var pendingCard: Card? = null
    /**
     * Set only when the provisioning activity is launched; it changes how a negative canProvision
     * result and onResume behave.
     */
    private var isWaitingForResult = false
    /**
     * A null result is ignored. True clears the busy state. False closes the activity if a
     * provisioning result is awaited; otherwise it opens an external page first.
     */
    override fun canProvision(canProvision: Boolean?) {
        canProvision?.let {
            if (it) {
                viewModel.emitState(
                    CardScreenState.Busy(false),
                )
            } else {
                if (isWaitingForResult) {
                    finish()
                } else {
                    val intent =
                        android.content.Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://www.android.com/payapp/"),
                        )
                    startActivity(intent)
                    finish()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val token = "YOUR_INAPP_TOKEN"
        val projectId = "YOUR_INAPP_PROJECT_ID"
        val callback = this

        inAppProvisioning =
            InAppProvisioning(
                this,
                projectId,
                token,
                PecunpayEnvironment.dev,
                callback,
                this,
            )

        lifecycleScope.launchWhenCreated {
            // Collection is cancelled when the activity drops below RESUMED and restarts on each
            // resume.
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.command.collect {
                    when (it) {
                        is CardCommand.CardUpdate -> {
                            val card = it.card
                            // Stored even when null, so a null update clears pendingCard and skips
                            // the check.
                            pendingCard = card
                            card?.let { c ->
                                inAppProvisioning.canProvision(c)
                            }
                        }

                        else -> Unit
                    }
                }
            }
        }

        setContent {
            val uiState = viewModel.state.collectAsState()

            val onCreateCard = { inAppProvisioning.createCard() }
            val onGetStatus = { card: Card -> inAppProvisioning.canProvision(card) }
            // Marks busy and sets the waiting flag before launching, so later callbacks treat the
            // flow as in progress.
            val onStartProvisioningCard = {
                viewModel.emitState(CardScreenState.Busy(true))
                isWaitingForResult = true
                startActivity(
                    Intent(
                        this,
                        InAppProvisioningActivity::class.java,
                    ),
                )
            }

            // The activity finishes whether or not a settings screen could be opened.
            val onNavigateToSettings = {
                val intent =
                    Intent(
                        Settings.ACTION_NFC_SETTINGS,
                    )
                // Solo abre los ajustes si alguna actividad puede atender el intent.
                intent.resolveActivity(packageManager)?.let {
                    startActivity(intent)
                }
                finish()
            }
            val onTopUpAnother = {}
            val onTopUp = {}
            CardStatusScreen(
                state = uiState.value,
                createCard = onCreateCard,
                sendSms = onStartProvisioningCard,
                getStatus = onGetStatus,
                navigateToSetNfc = onNavigateToSettings,
                onTopUp = onTopUp,
                onTopUpAnother = onTopUpAnother,
                onShowError = {},
            )
        }
    }

    override fun onError(error: Throwable) {
        Timber.tag("callback")
        Timber.d("onError: ${error.toString()}")
        // Busy is cleared before the error is emitted, so the screen leaves its busy state and
        // then shows the message.
        viewModel.emitState(CardScreenState.Busy(false))
        viewModel.emitState(CardScreenState.Error(R.string.status_screen_error_generic))
    }

    override fun onResume() {
        super.onResume()
        // Also runs on first launch, but the flag is false then, so nothing happens.
        if (isWaitingForResult) {
            val busy = viewModel.currentState as? CardScreenState.Busy
            // Still Busy(true) means no library result has arrived yet. Any other state, such as
            // Busy(false) or Error, repeats the check with the pending card.
            if (busy?.isBusy == true) {
                return
            } else {
                pendingCard?.let { card ->
                    inAppProvisioning.canProvision(card)
                }
            }
        }
    }

    override fun onStateChange() {
        Timber.tag("onStateChange")
        Timber.d("State changed!!")
    }

    override fun sendSMS(sendSMS: Boolean?) {
        // Only true sets busy; false or null leave the state unchanged.
        sendSMS?.let {
            if (it) {
                viewModel.emitState(CardScreenState.Busy(true))
            }
        }
    }

    override fun showInAppProvisioningActivity(error: ProvisionError?) {
        // Busy is cleared first. Each listed ProvisionError maps to its own message, and null or
        // any other value falls back to the generic error.
        viewModel.emitState(CardScreenState.Busy(false))
        val message =
            when (error) {
                ProvisionError.cardIsNotSetted -> R.string.status_screen_error_card_not_set
                ProvisionError.userIsNotVerified -> R.string.status_screen_error_user_not_verified
                ProvisionError.isNotCheckedIfCardDigitalized -> R.string.status_screen_error_digitalization_not_checked
                ProvisionError.cardIsAlreadyDigitalized -> R.string.status_screen_error_already_digitalized
                ProvisionError.lostReferenceTolibrary -> R.string.status_screen_error_lost_reference_to_library
                ProvisionError.talvoriaServerError -> R.string.status_screen_error_talvoria_server
                else -> R.string.status_screen_error_generic
            }
        viewModel.emitState(CardScreenState.Error(message))
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
