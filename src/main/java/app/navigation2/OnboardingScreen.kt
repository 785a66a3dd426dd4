/*
 * Builds the onboarding walkthrough. A route wires a view model, a tracker and an injected slide
 * source to a stateless pager UI. OnboardingRoute turns view-model events into the two navigation
 * callbacks and wraps the user actions with tracking. OnboardingContent picks the text alignment
 * and the fallback title. OnboardingPagerScreen owns the single PagerState that the scaffold, the
 * pages, the footer and both page-change hooks read. Footer buttons either advance through
 * PageScroller or finish on the final page.
 */
package app.navigation2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.meep.actions.OnboardingSlides
import app.meep.actions.OnboardingSlides.NavigationAction
import app.meep.actions.OnboardingSlides.Slide
import app.meep.actions.StatusSource
import app.meep.format.rememberTracker
import androidx.compose.ui.text.style.TextAlign
import app.onboarding.FinishButton
import app.onboarding.FinishSlide
import app.onboarding.missingTextFallback
import app.onboarding.NavigationButtons
import app.onboarding.SlideContent
import app.theme.LocalAppSpacing
import app.theme.LocalAppColors
import app.tracking.events.SignUp
import app.tracking.events.Skip
import app.ui.ScrollEndEffect
import scaffold.ScreenScaffold
import com.google.accompanist.pager.HorizontalPagerIndicator
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import timing.ScreenTimer

/**
 * Callers pass only the two navigation lambdas; the view model and the slide source come from
 * Koin.
 */
@Composable
fun OnboardingRoute(
    openCurrentLocation: () -> Unit,
    openSignIn: () -> Unit
) {
    val viewModel: ScreenViewModel = koinViewModel()

    // The walkthrough events name each slide; no event stands for the whole screen.
    val tracker = rememberTracker()
    // Keyed on tracker, so a new ScreenTimer is created only when the tracker instance changes,
    // not on every recomposition.
    val screenTimer = remember(tracker) { ScreenTimer(tracker) }
    val sourceRef: StatusSource = koinInject()

    // Keyed on Unit, so onScreenShown runs once when the route enters composition and not on
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.onScreenShown()
    }
    // Collects for as long as the route stays composed and restarts only if the events object
    // changes. Each shown event maps to exactly one of the caller's callbacks.
    LaunchedEffect(viewModel.events) {
        viewModel.events.collect { event ->
            when (event) {
                OnboardingEvent.OpenCurrentLocation -> openCurrentLocation()
                OnboardingEvent.OpenSignIn -> openSignIn()
            }
        }
    }

    // The OnboardingSlides value carries the layout, title resource, slide list and closability
    // that OnboardingContent reads.
    val slides = sourceRef.state

    // Closing logs Skip with the visible slide's screenName before notifying the view model. A
    // Subscribe action also logs SignUp before it is forwarded; other actions are only forwarded.
    OnboardingContent(
        onboardingConfiguration = slides,
        onboardingHandler = { slide ->
            tracker.trackEvent(Skip(slide.screenName))
            viewModel.onOnboardingClosed()
        },
        onScreenFocus = ScreenActionHandler(tracker, screenTimer),
        onNextSlideClicked = ScreenLaunchHandler(tracker),
        onFinishClick = viewModel::onOnboardingFinished,
        onNavigationActionClick = { action ->
            if (action == NavigationAction.Subscribe) tracker.trackEvent(SignUp)
            viewModel.onNavigationActionClick(action)
        },
        onLaterClicked = NavigationActionDispatcher(tracker),
        onPageSelected = ScreenDetailHandler(tracker),
    )
}

/**
 * onPageSelected defaults to NoOpSlideHandler, so callers that do not report swipe-selected pages
 * can omit it.
 */
@Composable
fun OnboardingContent(
    onboardingConfiguration: OnboardingSlides,
    onboardingHandler: (Slide) -> Unit,
    onScreenFocus: (Slide) -> Unit,
    onNextSlideClicked: (Slide) -> Unit,
    onFinishClick: () -> Unit,
    onNavigationActionClick: (NavigationAction) -> Unit,
    onLaterClicked: (NavigationAction) -> Unit,
    onPageSelected: (Slide) -> Unit = NoOpSlideHandler,
) {
    // Large maps to start-aligned text and Small to centred text. With no else branch, every
    // layout value must be covered here.
    val layoutVariant = when (onboardingConfiguration.layout) {
        OnboardingSlides.Layout.Large -> TextAlign.Start
        OnboardingSlides.Layout.Small -> TextAlign.Center
    }
    // The resolved title string is provided as missingTextFallback to every composable below this
    // point.
    CompositionLocalProvider(
        missingTextFallback provides stringResource(onboardingConfiguration.titleRes)
    ) {
        OnboardingPagerScreen(
            slides = onboardingConfiguration.slides,
            canBeClosed = onboardingConfiguration.canBeClosed,
            layoutVariant = layoutVariant,
            onboardingHandler = onboardingHandler,
            onScreenFocus = onScreenFocus,
            onNextSlideClicked = onNextSlideClicked,
            onFinishClick = onFinishClick,
            onNavigationActionClick = onNavigationActionClick,
            onLaterClicked = onLaterClicked,
            onPageSelected = onPageSelected,
        )
    }
}

@Composable
fun OnboardingSlide(
    slide: Slide,
    modifier: Modifier = Modifier,
    layoutVariant: TextAlign,
) {
    // Regular and Last slides get horizontal screen padding added to the caller's modifier; any
    // other kind renders nothing.
    when (slide.kind) {
        is Slide.Kind.Regular -> SlideContent(
            modifier.padding(horizontal = LocalAppSpacing.current.screenPadding),
            slide,
            layoutVariant,
        )
        is Slide.Kind.Last -> FinishSlide(
            modifier.padding(horizontal = LocalAppSpacing.current.screenPadding),
            slide,
            layoutVariant,
        )
        else -> {}
    }
}

@Composable
fun OnboardingLayout(
    pageContent: @Composable (Int) -> Unit,
    footer: @Composable () -> Unit,
    pagerState: PagerState,
    showPagerIndicator: Boolean,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalAppColors.current.colorScheme.surface)
    ) {
        // weight(1f) gives the pager all the height the footer column leaves over. Its page count
        // comes from the lambda passed to rememberPagerState.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            verticalAlignment = Alignment.CenterVertically,
        ) { page ->
            pageContent(page)
        }
        Column(modifier = Modifier.padding(LocalAppSpacing.current.screenPadding)) {
            if (showPagerIndicator) {
                HorizontalPagerIndicator(
                    pagerState = pagerState,
                    pageCount = pagerState.pageCount,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .height(64.dp)
                        .testTag("pagerIndicator"),
                    activeColor = LocalAppColors.current.colorScheme.primary,
                )
            }
            // The footer is drawn whether or not the indicator is shown.
            footer()
        }
    }
}

@Composable
fun OnboardingFooter(
    modifier: Modifier = Modifier,
    pagerState: PagerState,
    slide: Slide,
    pageScroller: PageScroller,
    onFinishClick: () -> Unit,
    onNavigationActionClick: (NavigationAction) -> Unit,
    onLaterClicked: (NavigationAction) -> Unit,
) {
    // Moves to the next slide, or finishes the onboarding on the last one.
    val onNextClick: () -> Unit = {
        if (pagerState.currentPage < pagerState.pageCount - 1) {
            pageScroller.scrollToNextPage()
        } else {
            onFinishClick()
        }
    }
    // Example with three slides: on index 1, 1 < 2 so the next button scrolls; on index 2, 2 < 2
    // is false so onFinishClick runs.
    when (val kind = slide.kind) {
        is Slide.Kind.Regular -> {
            val primaryText = stringResource(kind.primaryButtonText)
            // Null when the slide has no secondary button text, and NavigationButtons then
            // receives null.
            val secondaryText = kind.secondaryButtonText?.let { stringResource(it) }
            NavigationButtons(
                modifier,
                { onNavigationActionClick(kind.navigationAction) },
                primaryText,
                secondaryText,
                {
                    // The later action is reported before advancing, so it is tied to the slide
                    // that was showing when the button was pressed.
                    onLaterClicked(kind.navigationAction)
                    onNextClick()
                },
            )
        }
        // The final slide reuses onNextClick; on the last page that resolves to onFinishClick.
        Slide.Kind.Last -> FinishButton(modifier, pagerState, onNextClick)
        else -> {}
    }
}

@Composable
fun OnboardingPagerScreen(
    slides: List<Slide>,
    canBeClosed: Boolean,
    layoutVariant: TextAlign,
    onboardingHandler: (Slide) -> Unit,
    onScreenFocus: (Slide) -> Unit,
    onNextSlideClicked: (Slide) -> Unit,
    onFinishClick: () -> Unit,
    onNavigationActionClick: (NavigationAction) -> Unit,
    onLaterClicked: (NavigationAction) -> Unit,
    onPageSelected: (Slide) -> Unit,
) {
    val coroutineScope = rememberCoroutineScope()
    // slides must not be empty, because slides[pagerState.currentPage] is read directly throughout
    // this screen.
    val pagerState = rememberPagerState { slides.size }
    val currentSlideShowsIndicator = slides[pagerState.currentPage].kind.showsPagerIndicator
    // Starts at the initial page, so PageSyncEffect does not report the page the pager opens on.
    val lastSelectedPage = remember { mutableIntStateOf(pagerState.currentPage) }

    // The same lastSelectedPage state object is passed on every recomposition, so the
    // compare-and-update survives it. Example: stored 0, current 1 reports slides[1] and stores 1;
    // a repeat call while still on 1 does nothing.
    ScrollEndEffect(
        pagerState.interactionSource,
        PageSyncEffect(pagerState, onPageSelected, slides, lastSelectedPage)
    )

    ScreenScaffold(
        title = stringResource(2131953240),
        onNavigationClick = { onboardingHandler(slides[pagerState.currentPage]) },
        showNavigationIcon = canBeClosed,
    ) {
        OnboardingPage(
            slides = slides,
            pagerState = pagerState,
            layoutVariant = layoutVariant,
            pageScroller = PageScroller(coroutineScope, pagerState, slides, onNextSlideClicked),
            onFinishClick = onFinishClick,
            onNavigationActionClick = onNavigationActionClick,
            onLaterClicked = onLaterClicked,
        )
    }

    // snapshotFlow emits the starting page and then each distinct change, so onScreenFocus fires
    // for the first slide and every later one. The effect restarts only with a new pager state.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }.collect { page -> onScreenFocus(slides[page]) }
    }
}

@Composable
fun OnboardingPage(
    slides: List<Slide>,
    pagerState: PagerState,
    layoutVariant: TextAlign,
    pageScroller: PageScroller,
    onFinishClick: () -> Unit,
    onNavigationActionClick: (NavigationAction) -> Unit,
    onLaterClicked: (NavigationAction) -> Unit,
) {
    // The footer and indicator follow currentPage, while each pager page renders from its own
    // index.
    val currentSlide = slides[pagerState.currentPage]
    OnboardingLayout(
        footer = {
            OnboardingFooter(
                pagerState = pagerState,
                slide = currentSlide,
                pageScroller = pageScroller,
                onFinishClick = onFinishClick,
                onNavigationActionClick = onNavigationActionClick,
                onLaterClicked = onLaterClicked,
            )
        },
        pageContent = { page -> OnboardingSlide(slide = slides[page], layoutVariant = layoutVariant) },
        pagerState = pagerState,
        showPagerIndicator = currentSlide.kind.showsPagerIndicator,
    )
}

/**
 * A single shared function object that ignores the slide it receives.
 */
private object NoOpSlideHandler : (Slide) -> Unit {
    override fun invoke(it: Slide) {
    }
}
