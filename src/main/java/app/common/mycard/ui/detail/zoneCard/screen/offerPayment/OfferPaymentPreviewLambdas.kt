/*
 * Holds two composable preview lambdas, each rendering OfferPayment with fakeZoneCardProduct,
 * fixed digit strings, InitialPaymentState and two empty callbacks.
 */
package app.common.mycard.ui.detail.zoneCard.screen.offerPayment

import androidx.compose.runtime.Composable

import app.common.mycard.ui.detail.zoneCard.screen.zoneCardOverview.fakeZoneCardProduct

import payment.InitialPaymentState

object OfferPaymentPreviewLambdas {

    object OfferPaymentKt {

        /**
         * Passes false as the fifth argument.
         */
        internal var `lambda-1`: @Composable () -> Unit = {
            OfferPayment(
                fakeZoneCardProduct,
                "1234565123456",
                "45651234",
                InitialPaymentState,
                false,
                {},
                {}
            )
        }

        /**
         * The same as lambda-1 except that the fifth argument is true, so the two previews show
         * both values of that flag.
         */
        internal var `lambda-2`: @Composable () -> Unit = {
            OfferPayment(
                fakeZoneCardProduct,
                "1234565123456",
                "45651234",
                InitialPaymentState,
                true,
                {},
                {}
            )
        }
    }
}
