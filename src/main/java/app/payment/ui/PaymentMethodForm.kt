/*
 * Renders the add-payment-method form: a scrolling column with a headline, a text input bound to
 * formState, a card image and a terms checkbox, sitting above a bottom section with the primary
 * button. The checkbox value lives in local state, and the button is enabled only when the input
 * is not blank and the box is ticked. The button shows a loader while initialTokenOption is
 * Loading. A click on the input sends a tracking event, and the tracker is also handed to the
 * checkbox and button handlers.
 */
package app.payment.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.confirmcode.InputField
import app.meep.R
import legal.TermsAndPrivacyPolicyTextAndUrls
import app.theme.AppTheme
import app.tracking.events.BtnOwnCardRenrinexDni
import app.tracking.events.Tracker
import app.ui.HeadlineText
import app.ui.TermsCheckbox
import buttons.PrimaryButton
import ui.formfields.InputFieldState
import app.ui.layout.FixedSpacer

@Composable
fun PaymentMethodForm(
    formState: InputFieldState<String>,
    viewModel: (String) -> Unit,
    tracker: Tracker,
    modifier: Modifier = Modifier,
    initialTokenOption: AddCardViewModel.State? = null,
) {
    val focusManager = LocalFocusManager.current
    // The checkbox starts unticked. remember keeps the value across recompositions but not across
    // configuration changes, so it resets then.
    val checked = remember { mutableStateOf(false) }

    ConstraintLayout(modifier = modifier) {
        // Two references let the content column be constrained against the top of the bottom
        // button section.
        val (contentRef, bottomRef) = createRefs()

        // Scrollable form fills the space above the bottom button section
        Column(
            modifier = Modifier
                .constrainAs(contentRef) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    // Ending the content at the button section's top keeps scrolled content from
                    // running under the button. Combined with fillToConstraints, the column's
                    // height becomes the gap between the parent top and that section.
                    bottom.linkTo(bottomRef.top)
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                }
                .verticalScroll(rememberScrollState())
                .padding(
                    top = AppTheme.spacing.medium,
                    start = AppTheme.spacing.large,
                    end = AppTheme.spacing.large,
                )
        ) {
            HeadlineText(text = stringResource(R.string.paymentMethodTitle))
            FixedSpacer(AppTheme.spacing.medium)
            // The value is read from formState and every edit goes through updateValue. Pressing
            // Done clears focus without forcing it. Clicking the field only sends a tracking event
            // and leaves the value unchanged.
            InputField(
                value = formState.value.value,
                onValueChange = { formState.updateValue(it) },
                modifier = Modifier.fillMaxWidth(),
                placeholder = stringResource(R.string.noPaymentTypeDescription),
                imeAction = ImeAction.Done,
                keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus(false) }),
                onClick = { tracker.trackEvent(BtnOwnCardRenrinexDni.instance) },
            )
            FixedSpacer(AppTheme.spacing.medium)
            // The image is decorative, so a null description leaves it out of accessibility. The
            // integer in RoundedCornerShape is a percentage, so the corners round by 16% of the
            // image size.
            Image(
                painter = painterResource(R.drawable.paymentCard),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(16)),
                contentScale = ContentScale.FillWidth,
            )
            FixedSpacer(AppTheme.spacing.medium)
            // The checkbox reads the same checked state that ToggleStateLambda receives together
            // with the tracker, so that state drives both the box and the button's enabled check.
            TermsCheckbox(
                checked = checked.value,
                termsAndPrivacyPolicyTextAndUrls = TermsAndPrivacyPolicyTextAndUrls(R.string.termsPrompt, R.string.termslink, R.string.termslink, termsUrlRes = R.string.termsurl),
                onCheckedChange = ToggleStateLambda(tracker, checked),
            )
            // The trailing space keeps the last item from sitting flush against the bottom section
            // when the column is scrolled to its end.
            FixedSpacer(AppTheme.spacing.extraLarge)
        }

        Column(
            modifier = Modifier
                .constrainAs(bottomRef) {
                    // Only the bottom edge is linked, so the section's wrapped content height
                    // decides where the scrolling column above it ends.
                    bottom.linkTo(parent.bottom)
                }
                .background(AppTheme.colors.surface)
                .padding(bottom = AppTheme.spacing.large)
        ) {
            FixedSpacer(AppTheme.spacing.large)
            // Both conditions must hold. For example, input of only spaces with the box ticked
            // gives false, because isBlank treats whitespace as blank.
            val enabled = !formState.value.value.isBlank() && checked.value
            // Only the Loading state shows the loader; the null default and any other state show
            // none.
            val showLoader = initialTokenOption is AddCardViewModel.State.Loading
            // The click handler receives the tracker, the viewModel callback and formState, so it
            // can read the entered text when tapped.
            PrimaryButton(
                Modifier.fillMaxWidth().padding(horizontal = AppTheme.spacing.large),
                stringResource(R.string.addPaymentMethod),
                OnClickLambda(tracker, viewModel, formState),
                loading = showLoader,
                enabled = enabled
            )
        }
    }
}
