/*
 * Builds the shuttle booking form: a scrolling column with the trip type, a passenger counter per
 * type, pickup and dropoff cards and date pickers, above a checkout section that stays below it
 * with the terms checkbox and the primary button. Form values are not stored here. Each edit goes
 * up as a new FormState copy through onSelectedDataModified or onTypeTravelDataModified, and the
 * screen then redraws from the FormState it receives. Local Compose state holds only the open
 * search overlay, the two search queries and the edited passenger list. Pickup and dropoff are
 * chosen in a full-screen SearchScreen that AnimatedContent lays over the form, and several
 * actions also send tracking events.
 */
package app.shuttle.form

import app.tracking.events.Book
import analytics.ShuttleBookEvent
import app.tracking.events.BookFromLocationEvent
import app.tracking.events.BookPassengerAddEvent
import app.tracking.events.BookPassengerRemoveRoute
import app.tracking.events.BookPrimaryClickAction
import app.tracking.events.BookToLocationEvent
import app.tracking.events.ShuttleBookAcceptPpAndToc
import app.tracking.events.ShuttleBookBack
import app.tracking.events.Tracker
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.meep.domain.models.Passenger
import app.meep.domain.models.resource.StopResource
import buttons.PrimaryButton
import buttons.SelectableButton
import ui.AppCard
import app.settings.AppConfiguration
import counters.CounterItem
import app.datetimepicker2.DateTimePickerDepartureLimits
import app.picker.DateTimePicker
import org.koin.compose.koinInject
import scaffold.ScreenScaffold
import app.meep.format.TrackScreen
import search.SearchScreen
import app.shuttle.form.FormState
import shuttlebooking.TripType
import app.snackbar.SnackbarsHostState
import components.SectionDivider
import spacers.VerticalSpacer
import legal.TermsAndPrivacyPolicyTextAndUrls as TermsText
import app.ui.BodyText
import app.ui.CaptionText
import app.title.SubtitleText
import app.ui.TermsCheckbox
import app.ui.TitleText
import app.theme.LocalAppAnimations
import app.theme.LocalAppColors
import app.theme.LocalAppSpacing
import java.time.LocalDate

/**
 * Draws a caption and a one-line card showing the current value. When enabled is false, the
 * caption uses the disabled color and the card's onClick drops the tap. The card itself is not
 * disabled; the enabled check happens inside the lambda.
 */
@Composable
fun showInfoCard(title: String, body: String, enabled: Boolean = true, onClick: () -> Unit) {
    val color = if (enabled) LocalAppColors.current.strokeBase else LocalAppColors.current.contentDisabled
    CaptionText(title, color = color)
    VerticalSpacer(LocalAppSpacing.current.s)
    AppCard(
        onClick = { if (enabled) onClick() },
        border = BorderStroke(1.dp, LocalAppColors.current.border)
    ) {
        BodyText(
            body,
            Modifier
                .fillMaxWidth()
                .padding(horizontal = LocalAppSpacing.current.m, vertical = LocalAppSpacing.current.m),
            maxLines = 1
        )
    }
}

/**
 * Wires the form to its callbacks. The parent owns formDataSelected and must pass each updated
 * copy back, because edits here are only reported and are not applied locally. The one exception
 * is the passenger list, which is staged in passengerOptions before it is reported.
 */
@Composable
fun ShuttleFormContent(
    formData: ShuttleFormUiState.Loaded,
    formDataSelected: FormState,
    snackbarsHostState: SnackbarsHostState,
    tracker: Tracker = koinInject(),
    navigateUp: () -> Unit,
    onSelectedDataModified: (FormState) -> Unit,
    onPickupLocationModified: (StopResource) -> Unit,
    onCheckOutClick: (FormState) -> Unit,
    onTypeTravelDataModified: (FormState) -> Unit
) {
    TrackScreen(tracker, Book)
    val configuration: AppConfiguration = koinInject()
    // Editable copy of the selected passengers. It is keyed on formDataSelected.passengers, so it
    // is rebuilt from the parent's list every time that list changes after onSelectedDataModified.
    val passengerOptions = remember(formDataSelected.passengers) { formDataSelected.passengers.toMutableStateList() }
    val modalState = remember { mutableStateOf<ShuttleFormModalState>(ShuttleFormModalState.Hidden) }
    // Pickup query, seeded with the chosen stop's name or empty when there is none. It is
    // remembered once with no key, so later selection changes reach it only through the search
    // callbacks below.
    val pickupSearchText = remember { mutableStateOf(formDataSelected.pickup?.name ?: "") }
    // Recomputed on every recomposition. A stop is kept if its name or its city contains the
    // trimmed query, ignoring case. An empty query keeps every stop that has a name or a city,
    // because contains("") is true. Stops where both are null are always dropped.
    val pickupStops = formData.pickupStops.filter { stop ->
        stop.name?.contains(pickupSearchText.value.trim(), ignoreCase = true) == true ||
            stop.city?.contains(pickupSearchText.value.trim(), ignoreCase = true) == true
    }
    val dropoffSearchText = remember { mutableStateOf(formDataSelected.dropoff?.name ?: "") }
    // Dropoff matching checks the name only, so a stop with a null name never appears, even for an
    // empty query.
    val dropoffStops = formData.dropoffStops.filter { stop ->
        stop.name?.contains(dropoffSearchText.value.trim(), ignoreCase = true) == true
    }

    // Back closes an open search first and only leaves the screen when nothing is open
    BackHandler {
        if (modalState.value == ShuttleFormModalState.Hidden) {
            navigateUp()
        } else {
            modalState.value = ShuttleFormModalState.Hidden
        }
    }

    // The search overlay comes later in the Box, so it is drawn over the scaffold.
    Box(modifier = Modifier.fillMaxWidth()) {
        // The toolbar back action sends ShuttleBookBack before leaving. Leaving through the system
        // back path in BackHandler sends no event.
        ScreenScaffold(
            title = stringResource(2131951841),
            onBack = {
                tracker.trackEvent(ShuttleBookBack)
                navigateUp()
            },
            snackbarsHostState = snackbarsHostState
        ) {
            Column(modifier = Modifier.fillMaxSize()) {
                // weight(1f) gives this scrolling part the leftover height, which keeps
                // CheckoutSection below it.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = LocalAppSpacing.current.m, vertical = LocalAppSpacing.current.l)
                        .verticalScroll(rememberScrollState())
                ) {
                    // The return option is shown only when the configuration flag allows it; the
                    // single option always appears.
                    TripTypeSelector(formDataSelected, configuration.isShuttleBookReturnEnabled(), onTypeTravelDataModified)
                    CaptionText(stringResource(2131951825))
                    // One counter for each passenger type in the loaded data. A type not yet in
                    // the staged list shows 0.
                    formData.passengers.forEach { passenger ->
                        val count = passengerOptions
                            .firstOrNull { it.typeOfPassenger.value == passenger.passengerType }
                            ?.count ?: 0
                        // The total of the other types comes from the parent's list, not from the
                        // staged one. For example, with adults 3 and children 2, the adult counter
                        // gets a max of 15 - 2 = 13 and the child counter 15 - 3 = 12.
                        val otherPassengersCount = formDataSelected.passengers
                            .filter { it.typeOfPassenger.value != passenger.passengerType }
                            .sumOf { it.count }
                        // At most 15 passengers in total across all passenger types
                        PassengerCounter(
                            maxCount = 15 - otherPassengersCount,
                            passenger = passenger,
                            count = count,
                            onSelect = { selected, newCount ->
                                val index = passengerOptions.indexOfFirst {
                                    it.typeOfPassenger.value == selected.passengerType
                                }
                                if (index >= 0) {
                                    // Only the matching type is replaced. If the type is missing,
                                    // the local list stays unchanged, but the parent is still sent
                                    // a copy carrying that unchanged list.
                                    passengerOptions[index] = passengerOptions[index].copy(count = newCount)
                                }
                                onSelectedDataModified(formDataSelected.copy(passengers = passengerOptions.toList()))
                            },
                            onIncrement = { added, count -> tracker.trackEvent(BookPassengerAddEvent(added.passengerType, count)) },
                            onDecrement = { removed, count -> tracker.trackEvent(BookPassengerRemoveRoute(removed.passengerType, count)) }
                        )
                    }
                    // Tapping a location card only opens its search overlay. Date edits go
                    // straight to onSelectedDataModified, and onTimeChanged is used here just for
                    // tracking.
                    ShuttleDataFields(
                        state = formDataSelected,
                        onPickUpClick = { modalState.value = ShuttleFormModalState.Pickup },
                        onDropoffClick = { modalState.value = ShuttleFormModalState.Dropoff },
                        onDateChanged = onSelectedDataModified,
                        onTimeChanged = { tracker.trackEvent(ShuttleBookEvent.DateSelected) }
                    )
                }
                // A terms toggle reports the current state with termsAccepted set to the new
                // value. Checkout sends BookPrimaryClickAction first and then hands the state to
                // the caller.
                CheckoutSection(
                    formData,
                    formDataSelected,
                    TermsText(textRes = 2131951836, termsLinkTextRes = 2131951830, privacyPolicyLinkTextRes = 2131951829, termsUrl = configuration.termsUrl),
                    onTermsCheckedChange = { state, checked ->
                        tracker.trackEvent(ShuttleBookAcceptPpAndToc(checked))
                        onSelectedDataModified(state.copy(termsAccepted = checked))
                    },
                    onCheckOutClick = { state ->
                        tracker.trackEvent(BookPrimaryClickAction)
                        onCheckOutClick(state)
                    }
                )
            }
        }
        // Switches between nothing and a full-screen search using the theme's modal transition.
        // modalState is the single switch, and BackHandler also resets it.
        AnimatedContent(
            targetState = modalState.value,
            transitionSpec = LocalAppAnimations.current.modalTransition,
            label = "ShuttleFormModalState"
        ) { targetState ->
            when (targetState) {
                ShuttleFormModalState.Hidden -> Unit
                // Choosing a pickup sets its query to the stop's name, clears the dropoff and its
                // query, reports the new state, then passes the stop to onPickupLocationModified
                // and closes. Closing without a choice resets the query to the committed pickup
                // name, which discards any text typed in the overlay.
                ShuttleFormModalState.Pickup -> SearchScreen(
                    query = pickupSearchText.value,
                    items = pickupStops,
                    title = { CaptionText(stringResource(2131951824)) },
                    onClose = {
                        pickupSearchText.value = formDataSelected.pickup?.name ?: ""
                        modalState.value = ShuttleFormModalState.Hidden
                    },
                    onItemClick = { stop: StopResource ->
                        tracker.trackEvent(BookFromLocationEvent(stop.name ?: ""))
                        pickupSearchText.value = stop.name ?: ""
                        dropoffSearchText.value = ""
                        onSelectedDataModified(formDataSelected.copy(pickup = stop, dropoff = null))
                        onPickupLocationModified(stop)
                        modalState.value = ShuttleFormModalState.Hidden
                    },
                    onQueryChange = { pickupSearchText.value = it }
                )
                // Choosing a dropoff changes only the dropoff and its query. Closing restores the
                // query to the committed dropoff name, or to empty when there is none.
                ShuttleFormModalState.Dropoff -> SearchScreen(
                    query = dropoffSearchText.value,
                    items = dropoffStops,
                    title = { CaptionText(stringResource(2131951822)) },
                    onClose = {
                        dropoffSearchText.value = formDataSelected.dropoff?.name ?: ""
                        modalState.value = ShuttleFormModalState.Hidden
                    },
                    onItemClick = { stop: StopResource ->
                        tracker.trackEvent(BookToLocationEvent(stop.name ?: ""))
                        dropoffSearchText.value = stop.name ?: ""
                        onSelectedDataModified(formDataSelected.copy(dropoff = stop))
                        modalState.value = ShuttleFormModalState.Hidden
                    },
                    onQueryChange = { dropoffSearchText.value = it }
                )
                else -> Unit
            }
        }
    }
}

/**
 * Each button reports a copy of the state with just tripType changed. The selected look comes from
 * comparing state.tripType, so the highlight moves only once the parent passes back the new state.
 */
@Composable
fun TripTypeSelector(
    state: FormState,
    isEnabled: Boolean,
    onSelect: (FormState) -> Unit
) {
    Column {
        TitleText(stringResource(2131951837))
        VerticalSpacer(LocalAppSpacing.current.s)
        BodyText(stringResource(2131951835))
        VerticalSpacer(LocalAppSpacing.current.l)
        Row {
            if (isEnabled) {
                SelectableButton(
                    Modifier
                        .weight(0.5f)
                        .padding(end = LocalAppSpacing.current.m),
                    { onSelect(state.copy(tripType = TripType.RETURN)) },
                    state.tripType == TripType.RETURN,
                    text = stringResource(2131951831)
                )
            }
            SelectableButton(
                Modifier.weight(0.5f),
                { onSelect(state.copy(tripType = TripType.SINGLE)) },
                state.tripType == TripType.SINGLE,
                text = stringResource(2131951823)
            )
        }
        VerticalSpacer(LocalAppSpacing.current.l)
    }
}

/**
 * The button is enabled by state.isFormValid and shows loading from formData.isLoading. This
 * section never checks validity itself. Both callbacks receive the state this section was composed
 * with.
 */
@Composable
fun CheckoutSection(
    formData: ShuttleFormUiState.Loaded,
    state: FormState,
    terms: TermsText,
    onTermsCheckedChange: (FormState, Boolean) -> Unit,
    onCheckOutClick: (FormState) -> Unit
) {
    Column(
        modifier = Modifier
            .background(LocalAppColors.current.materialColors.background, RectangleShape)
            .padding(bottom = LocalAppSpacing.current.l),
        verticalArrangement = Arrangement.spacedBy(LocalAppSpacing.current.l)
    ) {
        SectionDivider()
        TermsCheckbox(
            Modifier.padding(horizontal = LocalAppSpacing.current.m),
            checked = state.termsAccepted,
            termsAndPrivacyPolicyTextAndUrls = terms,
            onCheckedChange = { onTermsCheckedChange(state, it) }
        )
        PrimaryButton(
            Modifier
                .padding(horizontal = LocalAppSpacing.current.m)
                .fillMaxWidth(),
            stringResource(2131951828),
            { onCheckOutClick(state) },
            isLoading = formData.isLoading,
            enabled = state.isFormValid.value
        )
    }
}

/**
 * Shows the two location cards and the date pickers. Clicks and picked dates are forwarded as
 * callbacks or FormState copies, and nothing is stored here.
 */
@Composable
fun ShuttleDataFields(
    state: FormState,
    onPickUpClick: () -> Unit,
    onDropoffClick: () -> Unit,
    onDateChanged: (FormState) -> Unit,
    onTimeChanged: () -> Unit
) {
    Column(modifier = Modifier.padding(top = LocalAppSpacing.current.m)) {
        showInfoCard(stringResource(2131951824), state.pickup?.name ?: "", onClick = onPickUpClick)
        VerticalSpacer(LocalAppSpacing.current.m)
        // The dropoff card stays disabled until a pickup exists, because the enabled flag is
        // state.pickup != null.
        showInfoCard(stringResource(2131951822), state.dropoff?.name ?: "", state.pickup != null, onDropoffClick)
        VerticalSpacer(LocalAppSpacing.current.m)
        SubtitleText(text = stringResource(2131951821), subtitle = null)
        VerticalSpacer(LocalAppSpacing.current.m)
        // Passed as the first value of the departure limits. It is also the fallback for the
        // return limits when no departure date is set.
        val minDate = LocalDate.MIN
        val label = stringResource(2131951826)
        val placeholder = stringResource(2131951827)
        DateTimePicker(
            Modifier.fillMaxWidth(),
            state.departureDate,
            null,
            DateTimePickerDepartureLimits(minDate, 2),
            null,
            null,
            false,
            placeholder,
            label,
            null,
            false,
            null,
            null,
            { date ->
                onTimeChanged()
                // onTimeChanged runs first and only sends the DateSelected event. This call then
                // sends the new departure date up, leaving returnDate as it was.
                onDateChanged(state.copy(departureDate = date))
            }
        )
        // The return picker is shown only for RETURN trips. Switching to SINGLE hides it, but
        // TripTypeSelector copies only tripType, so any returnDate already set stays in the state.
        if (state.tripType == TripType.RETURN) {
            VerticalSpacer(LocalAppSpacing.current.m)
            SubtitleText(text = stringResource(2131951834), subtitle = null)
            VerticalSpacer(LocalAppSpacing.current.m)
            // The return date cannot be earlier than the departure date
            val returnLimits = DateTimePickerDepartureLimits(state.departureDate?.toLocalDate() ?: minDate, 6)
            val returnLabel = stringResource(2131951826)
            val returnPlaceholder = stringResource(2131951827)
            DateTimePicker(
                Modifier.fillMaxWidth(),
                state.returnDate,
                null,
                returnLimits,
                null,
                null,
                false,
                returnPlaceholder,
                returnLabel,
                null,
                false,
                null,
                null,
                { date -> onDateChanged(state.copy(returnDate = date)) }
            )
        }
    }
}

/**
 * Wraps CounterItem with minValue 0 and maxValue maxCount, and onValueChange carries the new
 * value. onIncrement and onDecrement get the count captured when this item was composed, which is
 * the value before the step. For example, stepping from 2 to 3 reports 2 to the increment callback
 * and 3 to onSelect.
 */
@Composable
fun PassengerCounter(
    maxCount: Int,
    passenger: Passenger,
    count: Int,
    onSelect: (Passenger, Int) -> Unit,
    onIncrement: (Passenger, Int) -> Unit,
    onDecrement: (Passenger, Int) -> Unit
) {
    CounterItem(
        title = passenger.description,
        value = count,
        minValue = 0,
        maxValue = maxCount,
        onValueChange = { onSelect(passenger, it) },
        onIncrement = { onIncrement(passenger, count) },
        onDecrement = { onDecrement(passenger, count) }
    )
}
