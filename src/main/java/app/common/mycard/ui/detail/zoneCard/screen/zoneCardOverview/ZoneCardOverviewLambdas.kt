/*
 * Holds fixed composable lambdas: two show the remove-card dialog's title and message from string
 * resources, and the others render ZoneCardScreen, OffersWithInfo and MyAddOnsWithInfo with sample
 * data and empty callbacks. Each lambda is a val on a nested object, so it is created once and the
 * same instance is returned on every access. The two ZoneCardScreen lambdas differ only in their
 * product lists, giving one empty and one filled state of the screen.
 */
package app.common.mycard.ui.detail.zoneCard.screen.zoneCardOverview

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.common.mycard.ui.detail.zoneCard.ZoneCardScreenCallbacks
import app.meep.R
import java.time.LocalDate
import zonecard.ZoneCardKind
import zonecard.ZoneCardUiModel

/**
 * The backticked names such as `lambda-1` and these object names break the lint naming rules,
 * which is why those checks are suppressed here.
 */
@Suppress("ObjectPropertyName", "ObjectName")
object ZoneCardOverviewLambdas {
    /**
     * ZoneCardScreen is called with positional arguments, so any change to its parameter order or
     * count must be repeated in both lambdas below. Both pass DeleteState.Idle and no-op
     * callbacks, so no dialog opens and no interaction has an effect.
     */
    @Suppress("MagicNumber", "MemberNameEqualsClassName", "ClassName", "Indentation")
    object ZoneCardOverviewKt {
        /**
         * Lambda 1 - Deletion dialog title
         *
         */
        internal val `lambda-1`: @Composable () -> Unit =
            {
                Text(
                    text = stringResource(R.string.remove_card_title),
                )
            }

        /**
         * Lambda 2 - Deletion dialog text
         *
         */
        internal val `lambda-2`: @Composable () -> Unit =
            {
                Text(
                    text = stringResource(R.string.remove_card_message),
                )
            }

        /**
         * Lambda 3 - Empty preview
         *
         */
        internal val `lambda-3`: @Composable () -> Unit =
            {
                ZoneCardScreen(
                    ZoneCardUiModel.Zaldevex("", ZoneCardKind.FLEX, "000000000000000", "productgroupname", "14 credits", "Active"),
                    listOf(

                    ),
                    listOf(

                    ),
                    ViewState.CardReady.DeleteState.Idle,
                    {
                    },
                    ZoneCardScreenCallbacks.noOp,
                    {
                    },
                    {
                    },
                )
            }

        /**
         * Lambda 4 - Filled preview
         *
         */
        internal val `lambda-4`: @Composable () -> Unit =
            {
                ZoneCardScreen(
                    ZoneCardUiModel.Zaldevex("", ZoneCardKind.FLEX, "000000000000000", "productgroupname", "14 credits", "Active"),
                    listOf(
                        fakeZoneCardPurchasedProduct,
                    ),
                    listOf(
                        fakeZoneCardProduct,
                    ),
                    ViewState.CardReady.DeleteState.Idle,
                    {
                    },
                    ZoneCardScreenCallbacks.noOp,
                    {
                    },
                    {
                    },
                )
            }
    }

    /**
     * The offers list holds the same fake product twice, so the preview shows a two-item list, and
     * the empty trailing lambda makes item clicks do nothing.
     */
    @Suppress("MagicNumber", "MemberNameEqualsClassName", "ClassName", "Indentation")
    object OffersKt {
        /**
         * Lambda 1 - Offers preview
         *
         */
        internal val `lambda-1`: @Composable () -> Unit =
            {
                OffersWithInfo(
                    listOf(
                        fakeZoneCardProduct,
                        fakeZoneCardProduct,
                    ),
                ) {
                }
            }
    }

    /**
     * The second add-on is a copy of the first with only remainingDays changed, so the two rows
     * differ in that field alone.
     */
    @Suppress("MagicNumber", "MemberNameEqualsClassName", "ClassName", "Indentation")
    object MyAddOnsKt {
        /**
         * Lambda 1 - Add-ons preview
         *
         */
        internal val `lambda-1`: @Composable () -> Unit =
            {
                MyAddOnsWithInfo(
                    listOf(
                        fakeZoneCardPurchasedProduct,
                        fakeZoneCardPurchasedProduct.copy(remainingDays = LocalDate.of(2020, 10, 11)),
                    ),
                ) {
                }
            }
    }
}
