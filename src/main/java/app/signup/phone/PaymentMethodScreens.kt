/*
 * Renders the completion screen for adding a payment method after sign-up: an image, then a
 * headline and body text chosen from PaymentMethodStatus, then a button column driven by the
 * configured ButtonsState. PaymentMethodScreen gets a tracker and the app configuration, then
 * passes tracking-wrapped callbacks to PaymentMethodContent. PaymentMethodContent picks every text
 * and button purely from its arguments.
 */
package app.signup.phone

import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import analytics.AddCardCancel
import app.meep.R
import app.tracking.events.SignUpCompletedStartEvent
import app.tracking.events.SignUpCompleted
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import buttons.ButtonAction
import buttons.ButtonsState
import buttons.PrimaryButton
import buttons.SecondaryButton
import configuration.GetAppConfigurationUseCaseImpl
import org.koin.compose.koinInject
import payment.PaymentMethodStatus
import spacers.VerticalSpacer
import app.theme.LocalSpacing
import app.meep.format.rememberTracker
import app.ui.BodyText
import app.ui.HeadlineText
import viewmodel.PaymentMethodViewModel

@Composable
fun PaymentMethodContent(
    title: String,
    actionState: PaymentMethodStatus?,
    state: ButtonsState,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(LocalSpacing.current.large),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) makes this inner column fill the height the button column leaves free, which
        // keeps the buttons at the bottom and centers the image and texts above them.
        Column(
            modifier = Modifier.fillMaxWidth().weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Image(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                painter = painterResource(R.drawable.img_sign_up_completed),
                contentDescription = null
            )

            VerticalSpacer(LocalSpacing.current.medium)

            // The headline has two variants: ERROR picks one resource, while SUCCESS, any other
            // status and null all share the other.
            val description = when (actionState) {
                PaymentMethodStatus.ERROR -> {
                    stringResource(2131952043)
                }

                else -> {
                    stringResource(2131952049)
                }
            }
            HeadlineText(
                description,
                modifier = Modifier.align(Alignment.CenterHorizontally),
                textAlign = TextAlign.Center,
            )

            VerticalSpacer(LocalSpacing.current.large)

            // The subtitle has three cases: SUCCESS and ERROR each use a fixed resource, and
            // anything else, including null, falls back to the caller's title.
            val subtitle = when (actionState) {
                PaymentMethodStatus.SUCCESS -> {
                    stringResource(2131952041)
                }

                PaymentMethodStatus.ERROR -> {
                    stringResource(2131952042)
                }

                else -> {
                    title
                }
            }

            BodyText(
                subtitle,
                modifier = Modifier.align(Alignment.CenterHorizontally),
                textAlign = TextAlign.Center,
            )
        }

        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(LocalSpacing.current.large),
            horizontalAlignment = Alignment.Start
        ) {
            // The primary button's label is a fixed resource whatever the configured action holds,
            // whereas the secondary button takes its label from the action's textRes.
            when (state.primary) {
                is ButtonAction.Simple -> PrimaryButton(Modifier.fillMaxWidth(), stringResource(2131952048), onConfirm)
            }
            // A null secondary action means no secondary button is drawn.
            state.secondary?.let { secondary ->
                val text = stringResource(secondary.textRes)
                when (secondary) {
                    is ButtonAction.Simple -> SecondaryButton(Modifier.fillMaxWidth(), text, onCancel)
                }
            }
        }
    }
}

@Composable
fun PaymentMethodScreen(
    actionState: PaymentMethodStatus?,
    signInErrorAction: () -> Unit,
    navigateToMainAction: () -> Unit,
) {
    val analytics = rememberTracker(SignUpCompleted.SIGN_UP_COMPLETED)

    val viewModel = koinInject<PaymentMethodViewModel>()

    val config = koinInject<GetAppConfigurationUseCaseImpl>()

    // Pressing back behaves exactly like the primary button: it tracks SignUpCompletedStartEvent
    // and then calls signInErrorAction.
    BackHandler {
        analytics.trackEvent(SignUpCompletedStartEvent)
        signInErrorAction()
    }

    // Confirm shares back's event and action, while cancel tracks AddCardCancel and calls
    // navigateToMainAction instead.
    PaymentMethodContent(
        title = stringResource(2131952050),
        actionState = actionState,
        state = config.buttons,
        onConfirm = {
            analytics.trackEvent(SignUpCompletedStartEvent)
            signInErrorAction()
        },
        onCancel = {
            analytics.trackEvent(AddCardCancel)
            navigateToMainAction()
        }
    )
}
