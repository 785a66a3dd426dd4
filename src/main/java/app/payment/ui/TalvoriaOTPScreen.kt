/*
 * Shows a dialog that asks for the six-digit code sent to the user's phone, then passes the
 * completed code to onAddCardClick and closes. The phone number comes from TalvoriaOTPViewModel's
 * state. The code lives in a remembered MutableState that ConfirmCodeInput replaces on every
 * change. The keyboard done action and the footer card both read that state at click time and
 * submit only when the code is complete. The footer's fill and text colours also switch once the
 * code is complete.
 */
package app.payment.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.meep.R
import org.koin.androidx.compose.koinViewModel
import app.confirmcode.CodeState
import app.confirmcode.ConfirmCodeInput
import app.dialog3.AlertDialog
import app.theme.AppTheme
import ui.AppCard
import app.ui.SecondaryText
import app.ui.layout.FixedSpacer
import app.ui.layout.ModifiedSpacer

@Composable
fun TalvoriaOTPScreen(
    onDismiss: () -> Unit,
    onAddCardClick: (String) -> Unit,
) {
    val vm: TalvoriaOTPViewModel = koinViewModel()
    val state = vm.state.collectAsState()
    val title = stringResource(R.string.verify_code)
    // The Idle state maps to an empty number, so the message still formats before the profile
    // arrives.
    val phoneNumber = when (val s = state.value) {
        is TalvoriaOTPViewModel.TalvoriaOTPState.PhoneNumber -> s.phone.phoneNumber
        else -> ""
    }
    val resend = stringResource(R.string.resend_verify_code_hint)
    val enterCode = stringResource(R.string.enter_code_hint)

    // Remembered so the typed code survives recomposition; the state starts as a CodeState sized
    // for six digits.
    val otp = remember {
        mutableStateOf(CodeState(digits = 6))
    }

    AlertDialog(
        title = title,
        message = stringResource(R.string.verify_sent, phoneNumber),
        content = {
            Column {
                val otpValue by otp
                ConfirmCodeInput(
                    rowModifier = Modifier.align(Alignment.CenterHorizontally),
                    confirmCodeState = otpValue,
                    title = enterCode,
                    onDoneClick = {
                        if (otp.value.isComplete) {
                            // Follows the same rule as OnSubmitLambda: submit the code, then
                            // dismiss, and ignore the action while the code is incomplete.
                            val code = otp.value.code
                            onAddCardClick(code)
                            onDismiss()
                        }
                    },
                    onValueChange = {
                        otp.value = otp.value.withCode(it)
                    },
                )

                FixedSpacer(height = AppTheme.spacing.sectionSpacing)
                SecondaryText(resend)
            }
        },
        footer = {
            AppCard(
                modifier = Modifier.fillMaxWidth(),
                border = BorderStroke(AppTheme.borders.thin, AppTheme.colors.surface),
                color = if (otp.value.isComplete) {
                    // The accent fill shows that the code can be submitted.
                    AppTheme.colors.accent
                } else {
                    AppTheme.colors.surface
                },
                onClick = remember(onAddCardClick, onDismiss) {
                    // Remembered against both callbacks, so the handler is rebuilt only when they
                    // change; it reads otp when clicked, so it always sees the latest code.
                    OnSubmitLambda(onAddCardClick, onDismiss, otp)
                },
            ) {
                Row(
                    modifier = Modifier.padding(AppTheme.spacing.cardPadding),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top,
                ) {
                    val value = stringResource(R.string.veriy_mo)
                    SecondaryText(
                        value,
                        color = if (otp.value.isComplete) {
                            // The text colour matches the card fill and is greyed out while the
                            // code is incomplete.
                            AppTheme.colors.textBase
                        } else {
                            AppTheme.colors.textDisabled
                        },
                    )
                    ModifiedSpacer(height = AppTheme.spacing.iconSpacing)
                    Image(painterResource(R.drawable.ic_arrow), contentDescription = null)
                }
            }
        },
        onDismiss = onDismiss,
        onButtonClick = null,
    )
}
