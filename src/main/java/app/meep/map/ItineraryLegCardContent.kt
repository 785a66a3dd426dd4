/*
 * Builds the body of an itinerary leg card from the leg and its reservation data. The body has a
 * full-width strip in the leg's colour holding a pager indicator, then a row with the duration and
 * time range beside either a tag or a fare, then the origin and destination details, passenger and
 * flight info and the reserve actions. The class implements Function3 so a card can call it
 * directly as column content, passing its Composer and changed flags. All inputs are fixed
 * constructor fields. `expanded` decides whether Highlight.modifier() is prepended in three places
 * and whether the tag replaces the price.
 */
package app.meep.map

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.meep.domain.models.airport.Flight
import app.meep.domain.models.fares.PriceUI
import app.meep.domain.models.itinerary.ItineraryLeg
import app.meep.domain.models.itinerary.ItineraryLeg.TransitLeg
import app.meep.domain.models.parking.ParkingService
import app.meep.domain.models.reserve.ReserveLegWithActions
import app.meep.domain.models.reserve.ReserveWithActions
import app.meep.domain.models.stop.Stop
import app.meep.domain.models.tripplan.TripStatus
import app.meep.domain.models.user.UserPendingLegalAgreements
import app.meep.domain.models.zone.Zone
import app.meep.format.ArgbConverters
import app.meep.format.DateFormatter
import common.Highlight
import app.meep.format.SeparatorFormat
import app.ui.layout.BackgroundBox
import app.fares.ui.FarePriceDisplay
import features.Feature
import app.location.state.TravelEstimator
import app.ui.indicators.PagerIndicator
import onboarding.OnboardingState
import renvalix.ReserveActions
import app.button.InformativeTag
import app.button.Tag
import app.theme.AppTheme
import app.util2.formatDuration
import app.tracking.events.Tracker
import app.ui.BodyText
import app.ui.HeadlineText

/**
 * Holds every value the body reads as a read-only field, so showing different inputs takes a new
 * instance.
 */
class ItineraryLegCardContent(
	val leg: ItineraryLeg,
	val expanded: Boolean,
	val amount: OnboardingState,
	val showPrice: Boolean,
	val parkingService: ParkingService?,
	val hourlyRate: Boolean,
	val dailyRate: Boolean,
	val stopsByLeg: Map<TransitLeg, List<Stop>>,
	val routeState: TravelEstimator,
	val isActive: Boolean,
	val nextLeg: ItineraryLeg,
	val onLegClick: () -> Unit,
	val onDetailsClick: () -> Unit,
	val tripStatus: TripStatus,
	val reserveLegWithActions: ReserveLegWithActions,
	val reserveWithActions: ReserveWithActions,
	val ticketInfo: Tracker,
	val context: Context,
	val flight: Flight?,
	val isCompact: Boolean,
	val segments: List<Feature>,
	val isEditable: Boolean,
	val zone: Zone?,
	val pendingAgreements: List<UserPendingLegalAgreements>,
	val index: Int,
	val onAction: Function3<*, *, *, *>,
) : Function3<ColumnScope, Composer, Int, Unit> {

	/**
	 * Kept as a typed composable lambda so invoke can cast it to the plain Function3 form that
	 * takes the Composer as an explicit argument.
	 */
	private val content: @Composable ColumnScope.() -> Unit = {
		Column {
			// The strip is painted in leg.color after ArgbConverters turns it into a Color, across
			// the full width with square corners.
			val backgroundModifier =
				Modifier
					.fillMaxWidth()
					.background(ArgbConverters.toColor(leg.color), RectangleShape)

			// When expanded, Highlight.modifier() comes first and so wraps the background. When
			// collapsed, the background modifier is used alone.
			Column(
				modifier =
					if (!expanded) {
						backgroundModifier
					} else {
						Highlight.modifier().then(backgroundModifier)
					},
				verticalArrangement = Arrangement.Center,
				horizontalAlignment = Alignment.CenterHorizontally,
			) {
				// The 24dp indicator takes its page count from amount.pageCount.
				PagerIndicator(
					amount,
					modifier = Modifier.size(24.dp),
					pageCount = amount.pageCount,
					activeColor = AppTheme.LocalColors.current.iconPrimary,
				)
			}

			val spacing = AppTheme.LocalSpacing.current
			// Expanded cards centre the row's children vertically, and collapsed cards align them
			// to the top.
			Row(
				modifier = Modifier.padding(start = spacing.medium, top = spacing.medium, end = spacing.medium),
				horizontalArrangement = Arrangement.spacedBy(spacing.medium),
				verticalAlignment = if (expanded) Alignment.CenterVertically else Alignment.Top,
			) {
				// weight(1f, true) gives the text column all width left over after the trailing
				// tag or price.
				Column(
					modifier = (if (expanded) Highlight.modifier().then(Modifier) else Modifier).weight(1f, true),
					verticalArrangement = Arrangement.spacedBy(spacing.small),
				) {
					// The headline is leg.durationSecs run through formatDuration.
					HeadlineText(
						formatDuration(leg.durationSecs),
						color = AppTheme.LocalColors.current.textSecondary,
					)
					BodyText(DateFormatter.formatTimeRangeWithSeparator(leg.startTime, leg.endTime, SeparatorFormat.HYPHEN))
				}
				// An expanded card always shows the error tag, even if showPrice is true. A
				// collapsed card shows the price only when showPrice is set, and otherwise shows
				// nothing.
				if (expanded) {
					InformativeTag(text = stringResource(2131952993), tag = Tag.Error)
				} else if (showPrice) {
					// With no parkingService, both parking prices are null and only leg.fare plus
					// the hourly and daily flags reach PriceUI.
					FarePriceDisplay(
						price = PriceUI(
							leg.fare,
							parkingService?.pricePerHourParking,
							parkingService?.pricePerDayParking,
							isHourly = hourlyRate,
							isDaily = dailyRate,
						),
					)
				}
			}

			Column(modifier = if (!expanded) Modifier else Highlight.modifier().then(Modifier)) {
				// The details are capped at 400dp tall and scroll beyond that. A leg with no entry
				// in stopsByLeg gets an empty stop list.
				OriginDestinationRow(
					Modifier
						.fillMaxWidth()
						.heightIn(max = 400.dp)
						.verticalScroll(rememberScrollState())
						.padding(spacing.medium),
					routeState,
					leg,
					showPrice,
					stopsByLeg[leg] ?: emptyList(),
					isActive,
					nextLeg,
					onLegClick,
					onDetailsClick,
				)
				// If the leg has no company zone reserve, primaryReserveId is null.
				val companyZoneLegReserve = reserveLegWithActions.reserveLeg.companyZoneLegReserve
				val primaryReserveId = companyZoneLegReserve?.companyZoneReserveId
				// Passengers default to 1 when either tripPlanResult or its passengers is null.
				val passengers = reserveWithActions.reserve.tripPlanResult?.passengers ?: 1
				OnDemandPassengerInfo(tripStatus, leg, primaryReserveId, passengers)
				// The flight row's boolean argument is the negation of amount.isDisabled.
				FlightInfoRow(ticketInfo, context, leg, flight, !amount.isDisabled)
				BackgroundBox()
				// Reserve actions are left out in inspection mode. Actions are routed through
				// ReserveActionHandler2, which pairs onAction with this reserve and leg.
				if (!LocalInspectionMode.current) {
					ReserveActions(
						Modifier.fillMaxWidth().padding(spacing.medium),
						reserveWithActions,
						tripStatus,
						isCompact,
						segments,
						isEditable,
						zone,
						pendingAgreements,
						index,
						reserveLegWithActions,
						leg,
						ReserveActionHandler2(onAction, reserveWithActions, reserveLegWithActions),
					)
				}
			}
		}
	}

	// Runs the composable content with the composer handed in by the card.
	@Suppress("UNCHECKED_CAST")
	override fun invoke(column: ColumnScope, composer: Composer, changed: Int) {
		(content as Function3<ColumnScope, Composer, Int, Unit>).invoke(column, composer, changed)
	}
}
