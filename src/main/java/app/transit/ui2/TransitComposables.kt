/*
 * Renders one transit leg of an itinerary as a column: a row with the leg's marker, origin text
 * and details, then, while selectingExtraFare is true, one row per intermediate stop with a small
 * filled dot. State lives in remembered MutableStates that are handed to the child lambdas, and
 * the origin address is looked up in a coroutine each time the leg changes. After the column,
 * AnimatedContent follows the payment info state. Two small composables show a fare tag and a
 * message for one payment type.
 */
package app.transit.ui2

import app.location.state.TravelEstimator
import app.theme.LocalAnimations
import app.theme.LocalColors
import app.theme.LocalDimensions
import app.settings.AppConfiguration
import app.util2.toColor
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import app.meep.common.models.toHuman
import app.meep.domain.models.Fare
import app.meep.domain.models.itinerary.ItineraryLeg
import app.meep.domain.models.paymentmethod.PaymentMethodType
import app.meep.domain.models.stop.Stop
import org.koin.compose.koinInject
import app.button.Tag
import app.button.InformativeTag
import app.ui.InfoMessage

@Composable
fun TransitItineraryStep(
    modifier: Modifier,
    dimens: PaddingValues,
    constraints: LegDetailsState,
    travelEstimator: TravelEstimator,
    itineraryLeg: ItineraryLeg.TransitLeg,
    clickable: Boolean,
    intermediateStops: List<Stop>,
    expanded: Boolean,
    showPaymentBottomSheetModal: Boolean,
    onPaymentBottomSheetClosed: () -> Unit,
    onPaymentBottomSheetShown: () -> Unit
) {
    koinInject<AppConfiguration>()
    val context = LocalContext.current
    val layoutDirection = LocalLayoutDirection.current
    // Keyed on the leg, so a new leg starts again from an empty string; the same state object goes
    // to the lookup and to the origin content.
    val estimatedAddress: MutableState<String> = remember(itineraryLeg) { mutableStateOf("") }
    // Not keyed, so the flag keeps its value when the leg changes.
    val selectingExtraFare = remember { mutableStateOf(false) }
    // Rebuilt only when the leg changes; its color is used for the leg row and for every stop row.
    val borderStyle = remember(itineraryLeg) { TripItemLineStyle(itineraryLeg.color.toColor(), TripItemLineType.SOLID) }
    // Starts as None; the details lambda and the animated content below share this one state
    // object.
    val requiredDataSuccess = remember { mutableStateOf<PaymentMethodsInfo>(PaymentMethodsInfo.None) }

    // Keyed on the leg, so a new leg cancels the running lookup and starts a new one.
    LaunchedEffect(itineraryLeg) {
        TransitFromLookup(travelEstimator, itineraryLeg, estimatedAddress)()
    }
    Column(modifier = modifier) {
        // While the intermediate stops are shown, the leg row gets the theme's bottom spacing instead of the given one.
        val rowPadding = if (selectingExtraFare.value) {
            PaddingValues(
                start = dimens.calculateStartPadding(layoutDirection),
                top = dimens.calculateTopPadding(),
                end = dimens.calculateEndPadding(layoutDirection),
                bottom = LocalDimensions.current.legBottomSpacing
            )
        } else {
            dimens
        }
        LegIcons.drawLegIcon(
            Modifier.fillMaxWidth(),
            constraints,
            borderStyle.color,
            null,
            borderStyle,
            rowPadding,
            { TransitLegFromContent(itineraryLeg, expanded, estimatedAddress)() },
            {
                TransitLegDetailsLambda(
                    itineraryLeg,
                    clickable,
                    requiredDataSuccess,
                    intermediateStops,
                    onPaymentBottomSheetShown,
                    onPaymentBottomSheetClosed,
                    selectingExtraFare,
                    context
                )
            }
        )
        if (selectingExtraFare.value) {
            // Each stop row uses the SMALL_FILLED_CIRCLE kind and passes borderStyle for both line
            // arguments; an empty list adds no rows.
            intermediateStops.forEachIndexed { index, stop ->
                // Only the last stop keeps the given bottom padding.
                val stopPadding = if (index != intermediateStops.lastIndex) {
                    PaddingValues(
                        start = dimens.calculateStartPadding(layoutDirection),
                        top = LocalDimensions.current.stopSpacing,
                        end = dimens.calculateEndPadding(layoutDirection),
                        bottom = LocalDimensions.current.stopSpacing
                    )
                } else {
                    PaddingValues(
                        start = dimens.calculateStartPadding(layoutDirection),
                        top = LocalDimensions.current.stopSpacing,
                        end = dimens.calculateEndPadding(layoutDirection),
                        bottom = dimens.calculateBottomPadding()
                    )
                }
                LegIcons.drawLegIcon(
                    Modifier.fillMaxWidth(),
                    LegDetailsState.SMALL_FILLED_CIRCLE,
                    borderStyle.color,
                    borderStyle,
                    borderStyle,
                    stopPadding,
                    { StopNameLambda(stop, false) }
                )
            }
        }
    }
    // Read here so the current value becomes the target; each change runs the theme's content
    // transition.
    val runState = requiredDataSuccess.value
    AnimatedContent(
        targetState = runState,
        transitionSpec = LocalAnimations.current.contentTransform,
        label = "TransitItineraryStepModal"
    ) {
        AnimatedStateLambda(requiredDataSuccess)
    }
}

/**
 * Joins the abbreviated price info and the formatted price with a space; a null abbreviation is
 * dropped, leaving only the price.
 */
@Composable
fun showFare(fare: Fare) {
    InformativeTag(
        text = listOfNotNull(fare.farePriceInfoAbbreviated, fare.price.toHuman()).joinToString(" "),
        tag = Tag.Default
    )
}


/**
 * Shows a highlighted message only for the Abt type; any other type, or null, shows nothing.
 */
@Composable
fun showPaymentMethod(selectedMethod: PaymentMethodType?) {
    when (selectedMethod) {
        is PaymentMethodType.Abt -> {
            InfoMessage(
                text = stringResource(id = 2131952354, stringResource(2131951797)),
                color = LocalColors.current.highlight
            )
        }

        else -> Unit
    }
}
