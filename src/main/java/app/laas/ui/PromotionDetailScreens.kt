/*
 * Renders the detail screen for one promotion. The entry point gets a view model keyed by the
 * promotion id and collects its state. Once that state is a success, it hands the promotion to a
 * scrollable column. The column stacks the header (illustration, title, status tag), the validity
 * and usage lines, and the terms text, in that order. While loading, a placeholder is shown;
 * failure and any other state leave the surface empty. System back and the top-bar arrow both run
 * the same navigate-back action.
 */
package app.laas.ui

import app.meep.R
import app.tracking.events.PromotionDetails
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.button.InformativeTag
import app.meep.domain.common.state.Resource
import app.meep.domain.models.promotions.Promotion
import app.meep.domain.models.promotions.PromotionInfo
import app.meep.domain.models.promotions.PromotionStatus
import app.ui.HeadlineText
import app.ui.plainTextField
import app.ui.StringText
import app.ui.TertiaryText
import app.meep.format.rememberTracker
import common.formatDate
import app.ui.animation.Placeholder
import app.navigation.destinations.NavigateBackAction
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import promotiondetail.PromotionDetailViewModel
import promotions.color
import promotions.label
import routing.AppNavigator
import scaffold.ScreenScaffold
import spacers.VerticalSpacer
import app.theme.LocalAppColors
import app.theme.LocalAppIcons
import app.theme.LocalAppIllustrations
import app.theme.LocalAppSpacing

// Promotion detail composables: header, info, terms section, the detail body and the screen entry.

@Composable
fun PromotionHeader(promotionInfo: Promotion) {
    // Centers every child horizontally, so the align modifiers on the title and tag repeat the
    // same alignment.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = LocalAppIllustrations.current.promotion.painter(),
            contentDescription = null,
            modifier = Modifier.size(200.dp),
        )

        // Spacing uses the theme's spacing scale, so the gaps follow whatever the current theme
        // defines.
        VerticalSpacer(LocalAppSpacing.current.small)

        HeadlineText(
            text = promotionInfo.title,
            modifier = Modifier.align(Alignment.CenterHorizontally),
        )

        VerticalSpacer(LocalAppSpacing.current.large)

        // Tag text and tag color both come from the same status value, so the label and its color
        // always match.
        InformativeTag(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            text = promotionInfo.status.label(),
            tag = promotionInfo.status.color(),
        )
    }
}

@Composable
fun PromotionInfoSection(promotionInfo: Promotion) {
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(LocalAppSpacing.current.large),
    ) {
        // Uses the surface's on-color so the section heading reads against the surface background
        // set by the entry screen.
        TertiaryText(
            text = stringResource(R.string.promotions_detail_info),
            color = LocalAppColors.current.colorScheme.onSurface,
        )
        // Fills the string's two placeholders with the formatted start and end dates; both info
        // lines turn disabled only when the status is EXPIRED.
        plainTextField(
            text = stringResource(
                id = R.string.promotions_detail_valiDate,
                formatDate(promotionInfo.fromDate),
                formatDate(promotionInfo.toDate),
            ),
            leadingIcon = LocalAppIcons.current.calendar,
            isDisabled = promotionInfo.status == PromotionStatus.EXPIRED,
        )
        // The usage line depends on the kind of promotion info: limited uses render remaining over
        // maximum, e.g. 3 left of 5 gives "3/5" inside the uses-left string, while infinite uses
        // show a fixed recurring message.
        plainTextField(
            text = when (promotionInfo.promotionInfo) {
                is PromotionInfo.LimitedUses -> {
                    // The when has already tested this same property's type, so the cast matches
                    // the branch taken.
                    val uses = promotionInfo.promotionInfo as PromotionInfo.LimitedUses
                    stringResource(
                        R.string.promotions_uses_left,
                        "${uses.usagesLeft}/${uses.maxUsages}"
                    )
                }
                is PromotionInfo.InfiniteUses ->
                    stringResource(R.string.promotions_recurring_info)
            },
            leadingIcon = LocalAppIcons.current.ticket,
            isDisabled = promotionInfo.status == PromotionStatus.EXPIRED,
        )
    }
}

/**
 * Shows a fixed heading and header line, then the terms text exactly as given.
 */
@Composable
fun TermsSection(termsAndConditions: String) {
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(LocalAppSpacing.current.large),
    ) {
        TertiaryText(
            text = stringResource(R.string.promotions_legal_information),
            color = LocalAppColors.current.colorScheme.onSurface,
        )
        StringText(
            text = stringResource(R.string.promotions_legal_terms_header),
        )
        StringText(
            text = termsAndConditions,
        )
    }
}

@Composable
fun PromotionDetail(
    promotion: Promotion,
) {
    // The scroll modifier comes before padding, so the padding sits inside the scrolling content
    // and scrolls with it.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(LocalAppSpacing.current.large),
        verticalArrangement = Arrangement.spacedBy(LocalAppSpacing.current.medium),
        horizontalAlignment = Alignment.Start,
    ) {
        PromotionHeader(promotionInfo = promotion)

        PromotionInfoSection(promotionInfo = promotion)

        TermsSection(termsAndConditions = promotion.terms)
    }
}

@Composable
fun PromotionEntry(
    promotionId: String,
    navigateBackAction: NavigateBackAction,
    navigator: AppNavigator,
) {
    // The same event object feeds both the tracker and the scaffold's analytics parameter.
    val screen = PromotionDetails
    rememberTracker(screen)
    // The promotion id is passed as the Koin parameter used to build this screen's view model.
    val viewModel: PromotionDetailViewModel = koinViewModel(parameters = { parametersOf(promotionId) })
    // Each new resource emitted by the view model's state triggers recomposition of the body
    // below.
    val state = viewModel.state.collectAsState()
    BackHandler(onBack = navigateBackAction)
    ScreenScaffold(
        title = stringResource(R.string.promotions_detail_title),
        onBack = navigateBackAction,
        showTopBar = true,
        analyticsScreen = screen,
    ) { padding ->
        Box(
            modifier = Modifier
                .padding(padding)
                .fillMaxSize()
                .background(LocalAppColors.current.colorScheme.surface),
        ) {
            // Binding the state to a local lets each branch smart-cast the resource.
            when (val resource = state.value) {
                is Resource.Loading -> {
                    Placeholder(modifier = Modifier.fillMaxWidth())
                }
                is Resource.Success -> {
                    // The success payload is cast to Promotion; any other payload type would throw
                    // here.
                    PromotionDetail(promotion = resource.data as Promotion)
                }
                is Resource.Failure -> {
                    // Failures are not displayed on this screen.
                    resource.error
                }
                else -> {}
            }
        }
    }
}
