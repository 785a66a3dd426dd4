/*
 * Renders the checkout footer panel by deriving the button, loading and terms inputs from the
 * constructor's state holders and passing them, with a payment-method slot, to
 * CoordinateSheet.renderPanel. The payment slot writes the selected token back into tokenState and
 * the checkbox callback writes checkedState, and both feed the enabled rule on the next pass.
 * Tracker gets an event when a payment method is added and when the terms box is toggled, and it
 * is also handed to the terms text's link handler.
 */
package reserve.checkout

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.meep.R
import app.meep.domain.models.MeepResource
import app.meep.domain.models.paymentmethod.PaymentMethodToken
import app.meep.domain.models.user.UserPendingLegalAgreements
import app.meep.domain.models.user.UserPendingLegalAgreementsType
import app.booking.ActionButtonModel
import app.booking.CoordinateSheet
import app.campaign.viewmodel.CoordinatesSelectedHandler
import payment.PaymentMethodScreen
import app.search.flow.NavigateMenuActionLambda
import legal.TermsAndPrivacyPolicyTextAndUrls
import app.theme.AppTheme
import app.tracking.events.MarkerPayMethod
import app.tracking.events.MarkerPpTac
import app.tracking.events.Tracker
import app.ui.TermsAndPrivacyText

/**
 * Renders the checkout footer as a composable over the column scope; every state holder is read on
 * each invoke, so writes to them recompose the footer.
 */
class BottomSheetFooterContent(

    private val item: ActionButtonModel?,
    private val canSelect: Boolean,

    private val sharing: MeepResource.Item.Single.VehicleSharing.Sharing,
    private val sheetState: CoordinatesSelectedHandler,
    private val footerStyle: NavigateMenuActionLambda,

    private val agreementsState: MutableState<SharingBottomSheetState>,
    private val tokenState: MutableState<PaymentMethodToken>,
    private val agreedState: State<Boolean>,
    private val checkedState: MutableState<Boolean>,
    private val agreementsAcceptedState: MutableState<List<UserPendingLegalAgreements>>,

    private val onEvent: Tracker,

    ) : @Composable (ColumnScope) -> Unit {

    @Composable
    override fun invoke(scope: ColumnScope) {

        val isLoading = agreementsState.value.isBookingLoading
        // Booking and QR actions need a non-blank token and, when terms must be agreed, a ticked
        // box too; e.g. token "tok", agreed true, checked false gives false. Other items defer to
        // the sheet state's button state.
        val isEnabled = when (item) {

            is ActionButtonModel.BookingAction ->
                (tokenState.value.isNotBlank() && (!agreedState.value || checkedState.value))

            is ActionButtonModel.QrScanAction ->
                (tokenState.value.isNotBlank() && (!agreedState.value || checkedState.value))

            else -> agreementsState.value.buttonState.isEnabled
        }
        val tAndPAnnotatedStringField =
            when {

                // No terms text is shown when agreedState is false, and that case also drops the
                // checkbox from the enabled rule.
                !agreedState.value -> null
                else -> @Composable {

                    // Takes the first matching agreement URL per type; the privacy link prefers a
                    // PrivacyNotice and falls back to a PrivacyPolicy, and either URL is null when
                    // no agreement matches.
                    TermsAndPrivacyText(
                        Modifier.padding(horizontal = AppTheme.LocalAppSpacing.current.xs),
                        maxLines = 5,
                        textColor = AppTheme.LocalAppColors.current.textBase,
                        termsAndPrivacyPolicyTextAndUrls = TermsAndPrivacyPolicyTextAndUrls(
                            R.string.Privacy_TAC_single_sentence,
                            termsUrl = agreementsAcceptedState.value
                                .firstOrNull { it.type == UserPendingLegalAgreementsType.TermsAndConditions }
                                ?.url,
                            privacyPolicyUrl = agreementsAcceptedState.value
                                .firstOrNull { it.type == UserPendingLegalAgreementsType.PrivacyNotice }
                                ?.url
                                ?: agreementsAcceptedState.value
                                    .firstOrNull { it.type == UserPendingLegalAgreementsType.PrivacyPolicy }
                                    ?.url
                        ),
                        onLinkClick = TextTypeClickLambda(onEvent)
                    )
                }
            }
        // True only for booking, empty and QR actions; this is separate from isLoading, which
        // comes from the sheet state.
        val isBookingLoading = when (item) {

            is ActionButtonModel.BookingAction ->
                true

            is ActionButtonModel.EmptyAction ->
                true

            is ActionButtonModel.QrScanAction ->
                true

            else -> false}

        val position = sharing.position
        // Restricts payment methods to the sharing's company zone id and forces a card only when
        // an action exists and selection is allowed.
        val content: @Composable (Modifier) -> Unit = { modifier ->
            PaymentMethodScreen(
                modifier = modifier,
                paymentMethodAllowedElvaNix = listOf(sharing.companyZone.id),
                alwaysProvideACard = item != null && canSelect,
                onTokenChange = {
                    tokenState.value = it
                },
                addMethodState = {
                    onEvent.trackEvent(MarkerPayMethod.instance)
                }
            )
        }
        // onChecked tracks the toggle before storing it, so the next recomposition re-evaluates
        // isEnabled.
        CoordinateSheet.renderPanel(

            paymentMethodContent = content,
            termsContent = tAndPAnnotatedStringField,
            isChecked = checkedState.value,
            isEnabled = isEnabled,
            isLoading = isLoading,
            isBookingLoading = isBookingLoading,
            item = item,
            position = position,
            canSelect = item != null && canSelect,
            sheetState = sheetState,
            footerStyle = footerStyle,
            onChecked = { checked ->
                onEvent.trackEvent(MarkerPpTac(checked))
                checkedState.value = checked
            }

        )
    }
}
