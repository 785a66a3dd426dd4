/*
 * Composables for the journey survey screen. surveyScreen resolves a survey view model keyed by
 * the valoration token, collects its state, forwards its commands to the caller and hosts
 * SurveyScreenContent inside a menu sheet that tracks screen time. surveyContent lays out the
 * survey description, an optional bus line tag, the date, a pager of one or two pages, a page
 * indicator and a next/submit button. Swiping the pager and pressing the button both stay disabled
 * until the number of answers equals the number of page-one categories. categoryPage builds a map
 * from each rating value to its icon pair and renders the ratings in a row, while commentField and
 * optionsSheet supply the comment alert and a comment list with local text and toggle state.
 */
package survey

import app.tracking.events.SurveyScreen
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.meep.R
import app.meep.domain.models.survey.JourneySurvey
import app.meep.domain.models.survey.JourneySurveyCategory
import app.meep.domain.models.survey.JourneySurveyRating
import app.meep.domain.models.paymentmethod.PaymentMethodToken
import app.tracking.events.RideEventLogger
import app.dialog4.bindCommands
import app.dialog4.AlertContent
import app.dialog4.showMenuSheet
import navgraph.TripDetailToMainReference
import navgraph.TripFlowUpReference
import app.ui.buttons.button
import app.ui.indicators.PagerIndicator
import app.ui.layout.BackgroundBox
import app.ui.layout.FixedSpacer
import app.theme.AppTheme
import app.theme.LocalAppColors
import app.theme.LocalIllustrations
import app.theme.LocalSpacing
import app.ui.AlertContentText
import app.ui.AutoSizeText
import app.ui.LargeAlertContentText
import app.ui.SubTitle
import app.button.Tag
import app.button.InformativeTag
import app.meep.format.DateFormatter.formatMediumDate
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf
import screentime.TrackScreenTime

/**
 * Shows the skip-or-comment alert with the given text as its summary. The primary button runs
 * onChange and cancel runs callbacks.
 */
@Composable
fun commentField(text: String, onChange: TripDetailToMainReference, callbacks: () -> Unit){
    AlertContent(
        modifier = Modifier.fillMaxSize().background(LocalAppColors.current.materialColors.surface),
        illustration = LocalIllustrations.current.illustration20,
        title = stringResource(R.string.skip_or_comment),
        summary = text,
        onCancelClick = callbacks,
        primaryButtonText = stringResource(R.string.comment),
        cancelButtonText = stringResource(R.string.cancel),
        onPrimaryButtonClick = onChange
    )
}

@Composable
fun surveyScreen(
    token: PaymentMethodToken?,
    isAnonymous: Boolean,
    valorationToken: String,
    navigation: TripFlowUpReference,
    onNavigate: TripDetailToMainReference,
    callbacks: (SurveyCommand) -> Unit,
) {
    // The view model is resolved through Koin with valorationToken as its construction parameter.
    val viewModel: JourneySurveyViewModel = koinViewModel(parameters = { parametersOf(valorationToken) })
    val logger = koinInject<RideEventLogger>()
    // The State object itself is passed on rather than its current value, so SurveyScreenContent
    // reads the newest state whenever it recomposes.
    val state = viewModel.state.collectAsState()
    val context = LocalContext.current
    // Every event handed to this lambda is passed unchanged to callbacks.
    bindCommands(viewModel) { event -> callbacks(event) }
    TrackScreenTime(SurveyScreen)
    // Both sheet actions are wired to the same navigation reference.
    showMenuSheet(
        title = stringResource(R.string.survey),
        onFirstAction = navigation,
        onSecondAction = navigation,
        analyticsScreen = SurveyScreen,
    ){
        // isAnonymous is passed in as isSubmitted. busLine is null when no payment token is given.
        SurveyScreenContent(
            isSubmitted = isAnonymous,
            context = context,
            modifier = onNavigate,
            surveyState = state,
            listener = logger,
            viewModel = viewModel,
            busLine = token?.value,
            valorationToken = valorationToken
        )
    }
}


@Composable
internal fun optionsSheet(isChecked: Boolean, onToggle: SurveyTextUpdater,onSelect: SurveyFlagAction){
    // Both values are held with remember, not rememberSaveable, so they start again from an empty
    // string and false after the activity is recreated.
    val text = remember { mutableStateOf("") }
    val flag = remember { mutableStateOf(false) }

    LazyColumn {
        SurveyLazyColumnContent(
            onCommentChanged = onToggle,
            showToggle = isChecked,
            onToggleChanged = onSelect,
            commentState = text,
            toggleState = flag
        )
    }
}

@Composable
fun categoryPage(
    category: JourneySurveyCategory,
    onRatingSelected: (JourneySurveyCategory, JourneySurveyRating) -> Unit
) {
    // Rating value -> [disabled icon, enabled icon]; every rating must have a matching icon.
    val map = mutableMapOf<Int, List<String>>()
    // Each rating's value maps to [disabled, enabled] of the icon whose id equals its iconId. For
    // example, a rating of value 3 with iconId 7 gives map[3] = icon 7's pair. first throws if no
    // icon matches, and a later rating with a duplicate value overwrites the earlier entry. The
    // map is rebuilt on every recomposition.
    category.ratingList.forEach { rating ->
        val icon = category.iconList.first { it.id == rating.iconId }
        map[rating.value] = listOf(icon.disabled, icon.enabled)
    }
    // Selection starts at 0 and is kept across recreation. RatingRowContent receives the State so
    // it can read and change it.
    val selectedValue = rememberSaveable { mutableStateOf(0) }
    Column(modifier = Modifier.fillMaxWidth().padding(LocalSpacing.current.medium)) {
        AutoSizeText(
            text = category.question,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center
        )
        FixedSpacer(LocalSpacing.current.small)
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            // The rating map and the selection state are handed to the row, which also reports
            // picks through onRatingSelected.
            RatingRowContent(
                category = category,
                labelsByRating = map,
                onRatingSelected = onRatingSelected,
                selectedRating = selectedValue
            )
        }

        FixedSpacer(LocalSpacing.current.extraSmall)
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun surveyContent(
    survey: JourneySurvey,
    answers: Map<Int, Int>,
    isSubmitted: Boolean,
    onComplete: SurveySubmitAction,
    onCommentChange: SurveyTextUpdater,
    onPrivacyChange: SurveyFlagAction,
    onSelectionChanged: (Int, JourneySurveyCategory, JourneySurveyRating) -> Unit,
    onIntermediateDoneClick: (Boolean) -> Unit
){
    val coroutineScope = rememberCoroutineScope()
    // Completion compares counts only. An answers map with 3 entries against 3 page-one categories
    // counts as complete, whatever keys those entries have.
    val mapSize = answers.size
    val list = survey.categoryList.filter { it.page == 1 }
    val isPageOneCompleted = mapSize == list.size
    // A second page exists when either flag is set. For example, anonymousAllowed false and
    // commentAllowed true gives pageCount 2, and both false gives 1.
    val hasCommentPage = survey.anonymousAllowed || survey.commentAllowed
    val pageCount = if (hasCommentPage) 2 else 1
    val pagerState = rememberPagerState(pageCount = {pageCount})
    val lazyListState = rememberLazyListState()

    // Keyed on pagerState, so the collector runs once for this pager and is cancelled when
    // surveyContent leaves composition.
    LaunchedEffect(pagerState) {
        SurveyVisibilityCollector(pagerState, onIntermediateDoneClick)
    }

    Column(
        modifier = Modifier.fillMaxSize().background(AppTheme.colors.materialColors.surface),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        FixedSpacer(AppTheme.spacing.medium)

        // Only the text style depends on isSubmitted; the description shown is the same either
        // way.
        if (isSubmitted) {
            LargeAlertContentText(
                text = survey.description,
                modifier = Modifier.fillMaxWidth().padding(AppTheme.spacing.medium),
                textAlign = TextAlign.Center
            )
        } else {
            AlertContentText(
                text = survey.description,
                modifier = Modifier.fillMaxWidth().padding(AppTheme.spacing.medium),
                textAlign = TextAlign.Center
            )
        }

        // The tag appears only when customFields yields a non-null value for BUS_LINE.
        val busLineTag = survey.customFields["BUS_LINE"]
        busLineTag?.let {
            InformativeTag(text = busLineTag, tag = Tag.Default)
        }

        FixedSpacer(AppTheme.spacing.large)

        SubTitle(text = survey.date.formatMediumDate())

        // Swiping is blocked until page one is complete, so the comment page cannot be reached
        // early. One lazy list state is shared by every page, and hasCommentPage is passed as
        // isAnonymousAllowed.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.weight(1f),
            userScrollEnabled = isPageOneCompleted
        ) { page ->
            SurveyPagerContent(
                page = page,
                pagerState = lazyListState,
                isAnonymousAllowed = hasCommentPage,
                survey = survey,
                onCommentChange = onCommentChange,
                onPrivacyChange = onPrivacyChange,
                onSelectionChanged = onSelectionChanged
            )
        }

        FixedSpacer(AppTheme.spacing.medium)
        PagerIndicator(
            pagerState = pagerState,
            pageCount = pageCount,
            activeColor = AppTheme.colors.materialColors.primary
        )
        FixedSpacer(AppTheme.spacing.small)

        BackgroundBox()

        FixedSpacer(AppTheme.spacing.extraLarge)

        // The label reads submit on the last page index, pageCount - 1. With pageCount 1 that is
        // page 0, so a single-page survey shows submit from the start.
        button(
            modifier = Modifier.fillMaxWidth().padding(AppTheme.spacing.medium),
            text = if (pagerState.currentPage == pageCount - 1) {
                stringResource(R.string.submit)
            } else {
                stringResource(R.string.next)
            },
            enabled = isPageOneCompleted,
            containerColor = AppTheme.colors.materialColors.primary,
            onClick = PageAdvanceAction(pagerState, pageCount, coroutineScope, onComplete, onIntermediateDoneClick)
        )
    }


}
