/*
 * Builds a Compose screen that shows, for one stop, the transit timetable of each route on a
 * chosen day of the week. VeldaDorScreen gets a view model for the stop, collects its
 * RouteListState, and holds two pieces of state: which pattern-picker dialog is open, and which
 * pattern the user picked for each route. VeldaDorScreenContent holds the selected day and stacks
 * the day chips, the time range, the stop header and the route list, passing the same state to
 * each. The route list expands one route card at a time and shows that route's frequencies or
 * departure times for the day. Picking a pattern in the dialog writes back into the per-route map,
 * which changes what the expanded card shows.
 */
package veldador

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.meep.domain.models.stop.Pattern
import app.meep.domain.models.stop.Stop
import app.meep.domain.models.timetable.PatternTimetable
import app.meep.domain.models.transit.Route
import app.meep.domain.models.transit.RouteId
import calendar.DayChip
import spacers.VerticalSpacer
import app.util2.formatDuration
import app.placeholder.placeholder
import app.meep.icons.findLogoRoundIcon
import app.image.RemoteImage
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf
import app.ui.animation.LoadingSurface
import app.routedetail.RoutePatternsScreen
import app.ui.routecard.RouteCard
import scaffold.ScreenScaffold
import app.theme.LocalAppIcons
import app.theme.LocalDimens
import app.theme.LocalMotion
import app.ui.BodyText
import app.ui.CaptionText
import app.ui.TitleText
import dimens.DimenConverter
import app.meep.format.DateFormatter.formatTime
import app.ui.buttons.ButtonSize
import app.ui.buttons.labeledButton
import ui.AppCard
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.TextStyle
import java.util.Locale
import kotlin.math.roundToInt

@Composable
fun RouteTimetableList(
    modifier: Modifier,
    state: RouteListState,
    selectedDayOfWeek: DayOfWeek,
    expandedRouteId: RouteId?,
    selectedPatternByRoute: Map<RouteId, Pattern>,
    onShowPatterns: (RouteId, Set<PatternTimetable>) -> Unit
) {
    val dimens = LocalDimens.current
    val lazyListState = rememberLazyListState()

    // Rebuilt only when state changes; any state other than Success yields an empty list, so the
    // list shows no items while loading or after an error.
    val routeEntries = remember(state) {
        ((state as? RouteListState.Success)?.timetableInfo?.routeTimetables ?: emptyMap()).toList()
    }

    // indexOfFirst gives -1 when the route is not in the list, so a missing id and a null id both
    // lead to no scroll.
    val initialIndex = remember(routeEntries) {
        if (expandedRouteId != null) {
            routeEntries.indexOfFirst { (routeId, _) -> routeId == expandedRouteId }
        } else {
            -1
        }
    }

    // Seeded once from the parameter and not keyed to it, so after the first composition only the
    // taps in this list change which route is expanded.
    val expandedRouteIdState = remember { mutableStateOf(expandedRouteId) }

    // Bring the initially expanded route into view
    LaunchedEffect(initialIndex) {
        if (initialIndex == -1) return@LaunchedEffect
        lazyListState.animateScrollToItem(initialIndex)
    }

    LazyColumn(
        modifier = modifier,
        state = lazyListState,
        contentPadding = PaddingValues(
            start = dimens.space,
            end = dimens.space,
            bottom = dimens.spaceSmall,
        ),
        verticalArrangement = Arrangement.spacedBy(dimens.space),
    ) {
        // Each entry pairs a route id with its pattern timetables, and the route itself is looked
        // up by id in the Success routes; when no route matches, the entry draws nothing.
        items(routeEntries) { (routeId, patterns) ->
            val route = (state as? RouteListState.Success)?.routes?.firstOrNull { it.id == routeId } ?: return@items

            RoutePatternSection(
                Modifier,
                route,
                patterns,
                selectedDayOfWeek,
                selectedPatternByRoute[routeId],
                expandedRouteIdState.value,
                {
                    // Tapping the open card collapses it; tapping another card opens that one
                    // instead, so at most one route is expanded at a time.
                    expandedRouteIdState.value =
                        if (expandedRouteIdState.value == routeId) null else routeId
                },
                { onShowPatterns(routeId, patterns) },
            )
        }
    }
}

@Composable
fun RoutePatternSection(
    modifier: Modifier,
    route: Route,
    patterns: Set<PatternTimetable>,
    selectedDayOfWeek: DayOfWeek,
    displayPattern: Pattern?,
    expandedRouteId: RouteId?,
    onToggle: () -> Unit,
    patternSelector: () -> Unit
) {
    // Shows the pattern the user picked for this route if it is among the patterns, else the first
    // one; patterns must not be empty, because first() would throw.
    val displayPt = patterns.firstOrNull { it.pattern == displayPattern } ?: patterns.first()
    val isExpanded = expandedRouteId != null && expandedRouteId == route.id
    // The expanded route's card takes the selected (highlighted) look.
    val style = isExpanded
    AppCard(modifier, onClick = onToggle) {
        RouteCard(route = route, isSelected = style, isExpanded = isExpanded)
        if (isExpanded) {
            if (patterns.size > 1) {
                // The pattern picker button is offered only when there is a choice, meaning more
                // than one pattern.
                labeledButton(size = ButtonSize.SMALL, text = stringResource(2131953273), onClick = patternSelector)
            }
            PatternTimetableContent(Modifier, displayPt, selectedDayOfWeek)
        }
    }
}

/**
 * Shows, for one pattern and day, either frequency rows or a flowing grid of departure times, or a
 * caption when the pattern has neither for that day.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun PatternTimetableContent(
    modifier: Modifier,
    pt: PatternTimetable,
    dayOfWeek: DayOfWeek
) {
    val dimens = LocalDimens.current
    // Frequencies take precedence over fixed times; the fallback text shows when neither exists
    val shown = pt.frequenciesPerDayOfWeek?.get(dayOfWeek)?.let { frequencies ->
        frequencies.forEach { frequency ->
            Column(modifier, verticalArrangement = Arrangement.spacedBy(dimens.space)) {
                Row(
                    Modifier,
                    horizontalArrangement = Arrangement.spacedBy(dimens.space),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // A positive headway shows a time range plus the interval between departures;
                    // a headway of zero or less shows just the start time as a single departure.
                    if (frequency.headway > 0L) {
                        BodyText(
                            stringResource(
                                2131953268,
                                frequency.start.formatTime(),
                                frequency.end.formatTime(),
                            )
                        )
                        BodyText(stringResource(2131953269, formatDuration(frequency.headway)))
                    } else {
                        BodyText(stringResource(2131953270, frequency.start.formatTime()))
                    }
                }
            }
        }
        // The let block must yield a non-null value so the elvis does not also render the times.
        // If the day has an empty frequency list, the result is still Unit, so neither times nor
        // the fallback caption appear.
        Unit
    } ?: pt.timesPerDayOfWeek?.get(dayOfWeek)?.let { times ->
        FlowRow(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(dimens.space),
            verticalArrangement = Arrangement.spacedBy(dimens.space),
        ) {
            // Each entry's time field is formatted, in the order the list gives.
            times.forEach { time ->
                BodyText(time.time.formatTime())
            }
        }
        Unit
    }
    // The result is null only when neither map has an entry for this day, or both maps are absent.
    if (shown == null) {
        CaptionText(stringResource(2131953271), modifier)
    }
}

/**
 * Draws the row of day chips: three grey placeholders while loading, nothing on error, and on
 * success one chip per covered day in the order overallCoveredDays gives.
 */
@Composable
fun DayFrequencyContent(
    modifier: Modifier,
    state: RouteListState,
    dayOfWeek: DayOfWeek,
    onDaySelected: (DayOfWeek) -> Unit,
    onIndexSelected: (Int) -> Unit
) {
    val dimens = LocalDimens.current
    Row(
        modifier = modifier.padding(horizontal = dimens.space),
        horizontalArrangement = Arrangement.spacedBy(dimens.spaceExtraSmall),
    ) {
        when (state) {
            is RouteListState.Error -> Unit
            is RouteListState.Loading -> repeat(3) {
                LoadingSurface(width = 80f, height = 40f)
            }
            is RouteListState.Success -> state.timetableInfo.overallCoveredDays.forEach { eachDay ->
                // The selected chip reports its position so the row can scroll to it
                val chipModifier = if (eachDay == dayOfWeek) {
                    // Runs after each layout of the chip, so the parent gets the chip's x offset
                    // in pixels within the row, rounded, whenever it moves.
                    Modifier.onGloballyPositioned { coordinates ->
                        onIndexSelected(coordinates.positionInParent().x.roundToInt())
                    }
                } else {
                    Modifier
                }
                DayChip(
                    chipModifier,
                    eachDay == dayOfWeek,
                    eachDay,
                    { style: TextStyle -> eachDay.getDisplayName(style, Locale.getDefault()) },
                    onDaySelected,
                )
            }
        }
    }
}

/**
 * Shows the overall service time range behind a clock icon, with a placeholder bar while loading
 * and nothing on error.
 */
@Composable
fun TimeRangeSubtitle(modifier: Modifier, state: RouteListState) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(LocalDimens.current.spaceExtraSmall),
    ) {
        when (state) {
            is RouteListState.Error -> Unit
            is RouteListState.Loading -> LoadingSurface(width = 250f, height = 16f)
            is RouteListState.Success -> {
                Icon(
                    painter = LocalAppIcons.current.clock.painter(),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                )
                // Only the time of day is shown; the date part of startTime is dropped.
                val startTime = state.timetableInfo.startTime.toLocalTime().formatTime()
                // An end at midnight belongs to the previous day
                val endTime = state.timetableInfo.endTime.run {
                    if (toLocalTime() == LocalTime.of(0, 0)) minusDays(1L) else this
                }
                BodyText(stringResource(2131953267, startTime, endTime.toLocalTime().formatTime()))
            }
        }
    }
}

/**
 * Shows the operator logo (or a round placeholder while loading) beside the stop name and a
 * subtitle.
 */
@Composable
fun StopHeader(modifier: Modifier, state: RouteListState, stop: Stop) {
    val dimens = LocalDimens.current
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(dimens.space),
    ) {
        when (state) {
            is RouteListState.Error -> Unit
            is RouteListState.Loading -> Box(
                Modifier.size(40.dp).clip(CircleShape).placeholder(true)
            )
            is RouteListState.Success -> RemoteImage(
                state.companyZone.icons.findLogoRoundIcon().url,
                contentDescription = null,
                modifier = Modifier.size(40.dp),
            )
        }
        // weight(1f) gives the text column all the width left beside the 40dp logo, so long names
        // wrap within two lines instead of pushing the logo off.
        Column(
            modifier = Modifier.weight(1f),
        ) {
            TitleText(
                stop.getStopName(false),
                maxLines = 2,
            )
            VerticalSpacer(dimens.spaceTiny)
            // Uses the stop number when the stop has one, otherwise a fixed fallback string.
            val subtitle = stop.stopNumber?.let { stringResource(2131951770, it) }
                ?: stringResource(2131953264)
            BodyText(
                subtitle,
                maxLines = 2,
            )
        }
    }
}

@Composable
fun VeldaDorScreen(
    stop: Stop,
    selectedRouteId: RouteId?,
    onBack: () -> Unit,
) {
    val expandedRouteId = selectedRouteId
    val context = LocalContext.current
    // The view model is created with the stop as its parameter, so its timetable state belongs to
    // this stop.
    val viewModel = koinViewModel<VeldaDorViewModel>(
        parameters = { parametersOf(stop) },
    )
    val state = viewModel.timetableState.collectAsState()
    val dialogState = remember {
        mutableStateOf<VeldaDorDialogState>(VeldaDorDialogState.Hidden)
    }
    // Maps each route id to the pattern picked for it; routes with no entry fall back to their
    // first pattern in RoutePatternSection.
    val selectedPatternState = remember { mutableStateOf<Map<RouteId, Pattern>>(emptyMap()) }

    // Back closes an open pattern picker first and leaves the screen only when no dialog is
    // showing.
    BackHandler {
        if (dialogState.value != VeldaDorDialogState.Hidden) {
            dialogState.value = VeldaDorDialogState.Hidden
        } else {
            onBack()
        }
    }
    ScreenScaffold(
        title = stringResource(2131953274),
        onBack = onBack,
        content = { padding ->
            VeldaDorScreenContent(
                Modifier.padding(padding),
                state.value,
                stop,
                expandedRouteId,
                selectedPatternState.value,
            ) { routeId, patterns ->
                dialogState.value = VeldaDorDialogState.PatternPicker(routeId, patterns)
            }
        },
    )

    // Drawn after the scaffold, so the picker appears over the screen content; the content fades
    // between the hidden and open states.
    AnimatedContent(
        targetState = dialogState.value,
        transitionSpec = LocalMotion.current.contentFade,
        label = "VeldaDorScreenState",
    ) { dialog ->
        if (dialog is VeldaDorDialogState.PatternPicker) {
            RoutePatternsScreen(
                route = null,
                patterns = dialog.patterns.map { it.pattern },
                onPatternClick = { pattern ->
                    selectedPatternState.value = selectedPatternState.value + (dialog.routeId to pattern)
                    dialogState.value = VeldaDorDialogState.Hidden
                },
                onBackClick = { dialogState.value = VeldaDorDialogState.Hidden },
            )
        }
    }
}

@Composable
fun VeldaDorScreenContent(
    modifier: Modifier,
    state: RouteListState,
    stop: Stop,
    expandedRouteId: RouteId?,
    selectedPatternByRoute: Map<RouteId, Pattern>,
    onShowPatterns: (RouteId, Set<PatternTimetable>) -> Unit,
) {
    // Screen width in pixels as DimenConverter.dpToPx converts it, so it is in the same unit as
    // the chip offset used for scrolling.
    val screenWidthPx = DimenConverter.dpToPx(LocalConfiguration.current.screenWidthDp)
    val scrollState = rememberScrollState()
    // The screen opens on today's day of the week; the choice is remembered only while this
    // composable stays in composition.
    var selectedDay by remember { mutableStateOf(DayOfWeek.from(LocalDate.now())) }
    // Holds the selected chip's x offset in pixels, as reported by DayFrequencyContent; it starts
    // at 0 before any chip reports its offset.
    val selectedDayOffset = remember { mutableIntStateOf(0) }

    // Keep the selected day chip centred in the scrollable row
    LaunchedEffect(selectedDayOffset.intValue) {
        // Subtracting half the screen width puts the chip's left edge at the middle of the screen.
        // For example, a chip at 900 px on a 1080 px wide screen scrolls the row to 360, which
        // places the chip at 540 px.
        scrollState.animateScrollTo(selectedDayOffset.intValue - screenWidthPx / 2)
    }

    Column(modifier = modifier) {
        val dimens = LocalDimens.current
        // The horizontal scroll is applied to the chip row itself, so scrollState moves the chips
        // that report the offsets.
        DayFrequencyContent(
            Modifier.horizontalScroll(scrollState),
            state,
            selectedDay,
            { selectedDay = it },
            { selectedDayOffset.intValue = it },
        )
        VerticalSpacer(dimens.space)
        TimeRangeSubtitle(Modifier.padding(horizontal = dimens.space), state)
        VerticalSpacer(dimens.spaceSmall)
        StopHeader(Modifier.padding(horizontal = dimens.space), state, stop)
        VerticalSpacer(dimens.spaceSmall)
        // Gets the same selected day as the chips, so picking a chip changes which day's times
        // every expanded card shows.
        RouteTimetableList(
            modifier = Modifier,
            state = state,
            selectedDayOfWeek = selectedDay,
            expandedRouteId = expandedRouteId,
            selectedPatternByRoute = selectedPatternByRoute,
            onShowPatterns = onShowPatterns,
        )
    }
}
