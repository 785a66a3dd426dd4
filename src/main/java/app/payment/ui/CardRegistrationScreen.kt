/*
 * Shows the card number and expiry date of the card being registered, and copies the number to the
 * clipboard when the screen opens and again from a copy button. Two actions are offered: one calls
 * the caller's navigateToRegisterCard, and the other asks CardRegistrationViewModel to submit the
 * card for the given payment method type. The view model's state sets the loading flag on both
 * buttons. Its one-off commands arrive through bindCommands, where only a CVV error has an effect,
 * shown as an error snackbar. Each user action is also reported to the tracker as a
 * ScreenViewEvent under the card registration screen name.
 */
package app.payment.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.meep.R
import app.meep.domain.models.paymentmethod.CardData
import buttons.PrimaryButton
import buttons.SecondaryButton
import org.koin.androidx.compose.get
import org.koin.androidx.compose.koinViewModel
import scaffold.ScreenScaffold
import app.dialog4.bindCommands
import app.snackbar.rememberSnackbarHostState
import app.snackbar.showError
import app.meep.format.ErrorMessageMapper.getErrorMessage
import app.ui.layout.FixedSpacer
import app.ui.AppText
import app.ui.LabelText
import app.ui.StringText
import app.theme.AppTheme
import tracking.NavigationEvent
import tracking.Screen
import tracking.ScreenViewEvent
import app.tracking.events.Tracker
import utils.convertExpiryDate

/**
 * data supplies the card number and expiry date that are shown. paymentMethodType is passed
 * unchanged to submitCard. onCancel runs from both the system back and the toolbar back, while
 * navigateToRegisterCard runs only from the primary button.
 */
@Composable
fun CardRegistrationScreen(
    tracker: Tracker = get(),
    data : CardData,
    paymentMethodType: String,
    onCancel: () -> Unit,
    navigateToRegisterCard: () -> Unit,
) {
    val viewModel: CardRegistrationViewModel = koinViewModel()
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    val snackbarHostState = rememberSnackbarHostState()

    // Resolved here because stringResource is composable and cannot be called inside the
    // LaunchedEffect coroutine or the click lambdas below.
    val snackbarLabel = stringResource(R.string.card_copied)

    // The screen recomposes whenever the view model's state changes; only the Loading case is
    // read, to set both buttons' loading flag.
    val cardRegistrationState by viewModel.state.collectAsState()

    // Keyed on Unit, so the view event and the automatic copy run once when the screen enters
    // composition, not on each recomposition.
    LaunchedEffect(Unit) {
        tracker.trackEvent(
            ScreenViewEvent(
                screenName = Screen.Setting.CARD_REGISTRATION,
                action = NavigationEvent.Actions.SCREEN_VIEW,
            ),
        )
        // The card number is copied without any user action; onLaunch receives an event from
        // copyTextToClipboard and calls it with this screen's snackbar host and the pre-resolved
        // label.
        copyTextToClipboard(
            context = context,
            text = data.cardNumber,
            coroutineScope = coroutineScope,
            onLaunch = { coroutineEvent ->
                coroutineEvent.invoke(
                    snackbarHostState,
                    snackbarLabel,
                )
            },
        )
    }

    // Catches the system back gesture and calls onCancel directly; unlike the toolbar back below,
    // this path sends no CLOSE_SCREEN tracking event.
    BackHandler(onBack = { onCancel() })

    // A CVVError is mapped to a localized message and shown as an error snackbar. CVVSuccess falls
    // into the else branch, so a successful submit changes nothing here beyond the state returning
    // to Idle.
    bindCommands(viewModel) { command ->
        when (command) {
            is CardRegistrationViewModel.CvvState.CVVError -> snackbarHostState.showError(command.error.getErrorMessage(context))
            else -> Unit
        }
    }

    // The toolbar back sends a CLOSE_SCREEN event before calling onCancel; snackbars from anywhere
    // on the screen appear in this scaffold's host.
    ScreenScaffold(
        onBack = {
            tracker.trackEvent(
                ScreenViewEvent(
                    screenName = Screen.Setting.CARD_REGISTRATION,
                    action = NavigationEvent.Actions.CLOSE_SCREEN,
                ),
            )
            onCancel.invoke()
        },
        snackbarHostState = snackbarHostState,
        title = stringResource(R.string.pass_card_data),
    ) {
        // The outer padding leaves out the end edge, so each child adds its own end padding of
        // spacing.s.
        ConstraintLayout(
            modifier = Modifier
                .fillMaxSize()
                .background(color = AppTheme.colors.materialColors.background)
                .padding(
                    start = AppTheme.spacing.s,
                    top = AppTheme.spacing.s,
                    bottom = AppTheme.spacing.s,
                ),
        ) {
            val (content, buttons) = createRefs()

            // Constrained between the parent top and the top of buttons, so with
            // ConstraintLayout's default bias a short block is centered in that space.
            Column(
                modifier = Modifier.constrainAs(content) {
                    top.linkTo(parent.top)
                    bottom.linkTo(buttons.top)
                },
            ) {

                AppText(
                    modifier = Modifier.padding(end = AppTheme.spacing.s),
                    text = stringResource(R.string.credit_card_information),
                    style = AppTheme.typography.body1InterSemiBold,
                )

                FixedSpacer(height = AppTheme.spacing.s)

                AppText(
                    modifier = Modifier.padding(end = AppTheme.spacing.s),
                    text = stringResource(R.string.copy_credit_card_data_and_register),
                    style = AppTheme.typography.body1InterSemiBold,
                )

                FixedSpacer(height = AppTheme.spacing.s)

                LabelText(
                    modifier = Modifier.padding(end = AppTheme.spacing.s),
                    text = stringResource(R.string.card_number),
                    style = AppTheme.typography.body1BoldInter,
                )

                Row(
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // weight(1f) gives the number all the width left beside the icon, so a long
                    // number wraps instead of pushing the copy button out of the row.
                    StringText(
                        text = data.cardNumber,
                        modifier = Modifier.weight(1f),
                        style = AppTheme.typography.body1BoldInter,
                    )
                    // Repeats the automatic copy from the launch effect, sending a
                    // COPY_CARD_NUMBER tracking event first.
                    IconButton(
                        onClick = {
                            tracker.trackEvent(
                                ScreenViewEvent(
                                    screenName = Screen.Setting.CARD_REGISTRATION,
                                    action = NavigationEvent.Actions.COPY_CARD_NUMBER,
                                ),
                            )
                            copyTextToClipboard(
                                context = context,
                                text = data.cardNumber,
                                coroutineScope = coroutineScope,
                                onLaunch = { coroutineEvent ->
                                    coroutineEvent.invoke(
                                        snackbarHostState,
                                        snackbarLabel,
                                    )
                                },
                            )
                        },
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.ic_copy),
                            contentDescription = null,
                            tint = AppTheme.colors.borderActive,
                            modifier = Modifier.size(24.dp),
                        )
                    }
                }

                FixedSpacer(height = AppTheme.spacing.xs)

                LabelText(
                    modifier = Modifier.padding(end = AppTheme.spacing.s),
                    text = stringResource(R.string.expiry_date),
                    style = AppTheme.typography.body1BoldInter,
                )

                FixedSpacer(height = AppTheme.spacing.xs)

                // The raw expirationDate is formatted by convertExpiryDate before display, whereas
                // the card number above is shown as stored.
                StringText(
                    modifier = Modifier.wrapContentSize(),
                    text = data.expirationDate.convertExpiryDate(),
                    style = AppTheme.typography.body1BoldInter,
                )
            }

            // Only the bottom is constrained, which pins the action column to the foot of the
            // layout.
            Column(
                modifier = Modifier
                    .constrainAs(buttons) {
                        bottom.linkTo(parent.bottom)
                    }
                    .padding(end = AppTheme.spacing.s),
            ) {
                // Tracks ADD_CARD and then hands control to the caller; it does not call the view
                // model, yet still shows its Loading state.
                PrimaryButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.add_card_on_oppwa),
                    onClick = {
                        tracker.trackEvent(
                            ScreenViewEvent(
                                screenName = Screen.Setting.CARD_REGISTRATION,
                                action = NavigationEvent.Actions.ADD_CARD,
                            ),
                        )
                        navigateToRegisterCard()
                    },
                    isLoading = cardRegistrationState is CardRegistrationViewModel.PaymentState.Loading,
                )
                FixedSpacer(height = AppTheme.spacing.s)
                // submitCard puts the state in Loading, which both buttons show until the card
                // flow reports Success or Failure; a failure comes back as a CVVError command.
                SecondaryButton(
                    modifier = Modifier.fillMaxWidth(),
                    enabled = true,
                    text = stringResource(R.string.continue_to_cvv),
                    onClick = {
                        tracker.trackEvent(
                            ScreenViewEvent(
                                screenName = Screen.Setting.CARD_REGISTRATION,
                                action = NavigationEvent.Actions.CONTINUE,
                            ),
                        )
                        viewModel.submitCard(paymentMethodType)
                    },
                    isLoading = cardRegistrationState is CardRegistrationViewModel.PaymentState.Loading,
                )
            }
        }
    }
}
