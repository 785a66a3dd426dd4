/*
 * Builds a scrollable sheet that shows the details of one general-services resource. The entry
 * composable gets a view model from Koin, collects its two state flows and relaunches loading
 * whenever the resource changes. It then fills the header slot with the product card, the middle
 * slot with the ticket description and the footer slot with actions. Both the card and the
 * description prefer the loaded product's fields and fall back to the resource's own fields while
 * the product is null.
 */
package app.laas.viewmodel

import app.meep.R
import app.meep.domain.models.MeepResource
import app.meep.domain.models.fares.PriceUI
import app.meep.domain.models.toFare
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import syraria.SyraRiaState
import app.ui.StringText
import app.ui.ShowHtml as maintainanceIncidentContent
import app.meep.icons.findLogoRoundIcon
import app.image.RemoteImage as remoteImage
import app.ui.indicators.PagerIndicator
import app.ui.animation.LoadingSurface
import app.location.state.showLocationPermission
import app.campaign.viewmodel.CoordinatesSelectedHandler
import app.placeholder.placeholder
import app.search.flow.NavigateMenuActionLambda
import org.koin.androidx.compose.koinViewModel
import app.fares.ui.FarePriceDisplay
import app.booking.SheetModifierProvider
import app.booking.MiddleContent
import app.booking.FooterContent
import app.booking.HeaderContent
import spacers.VerticalSpacer
import app.theme.LocalAnimations
import app.theme.LocalColors
import app.theme.LocalIcons
import app.theme.LocalSpacing
import app.meep.format.rememberTracker

/**
 * The two nullable callbacks are not used here and are only passed on unchanged to
 * resourceFooterActions.
 */
@Composable
fun SheetModifierProvider.resourceScreen(
    selectedResource: MeepResource.Item.Single.GeneralServicesLaaS,
    coordinatesSelectedHandler: CoordinatesSelectedHandler?,
    navigateMenuActionLambda: NavigateMenuActionLambda?,
) {
    // The tracker and context are taken here only so they can be handed to the footer actions.
    val tracker = rememberTracker()
    val context = LocalContext.current
    // koinViewModel ties the instance to the current ViewModelStoreOwner, so recompositions reuse
    // the same view model rather than creating a new one.
    val viewModel: GamificationOptionsContinuation = koinViewModel()

    //region Collecting the state of the view model
    val state by viewModel.state.collectAsStateWithLifecycle()
    // This is kept as a State object instead of a delegate, and its value is read only inside the
    // header lambda.
    val userData = viewModel.bottomSheetState.collectAsStateWithLifecycle()
    //endregion

    //region Lifecycle
    LaunchedEffect(selectedResource) {
        // The effect is keyed on selectedResource. It runs on first composition, and when a
        // different resource arrives it cancels the previous run and starts again.
        sharingCommand(selectedResource, viewModel)
    }
    //endregion

    Column(
        modifier = Modifier.verticalScroll(rememberScrollState()),
    ) {
        //region Product Detail
        HeaderContent(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(bottom = LocalSpacing.current.sectionSpacing),
        ) {
            // The sheet state is passed as promotions, and productCard reads only its promotion
            // validity from it.
            productCard(selectedResource, state, userData.value)
        }
        //endregion

        //region Tickets Info Content
        MiddleContent(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(
                        start = LocalSpacing.current.contentPadding,
                        end = LocalSpacing.current.contentPadding,
                        bottom = LocalSpacing.current.sectionSpacing,
                    ),
            verticalArrangement = Arrangement.spacedBy(LocalSpacing.current.sectionSpacing),
        ) {
            ticketsDetail(selectedResource, state)
        }
        //endregion
    }

    // The footer sits outside the scrolling Column, so its actions do not scroll with the details.
    FooterContent {
        resourceFooterActions(selectedResource, navigateMenuActionLambda, tracker, context, coordinatesSelectedHandler)
    }
}

//region Tickets Detail
@Composable
private fun ColumnScope.ticketsDetail(
    event: MeepResource.Item.Single.GeneralServicesLaaS,
    state: GeneralServicesLaaSState,
) {
    // There are only two target states, so the animation plays only when isLoading flips.
    AnimatedContent(
        targetState = state.isLoading,
        modifier = Modifier.fillMaxWidth(),
        transitionSpec = LocalAnimations.current.contentTransition,
        label = "TicketsDetailContent",
    ) { loading ->
        if (loading) {
            // The placeholder height matches the 128 dp gallery height used in productCard.
            LoadingSurface(height = 128f)
        } else {
            // While the product is null, the resource's own description is rendered as HTML.
            maintainanceIncidentContent(
                modifier = Modifier.fillMaxWidth(),
                html = state.product?.description ?: event.description,
                textAppearance = R.style.TextAppearance_App_Title,
            )
        }
    }

    // Inspection mode is true in previews, so the permission flow is not started there.
    if (!LocalInspectionMode.current) {
        showLocationPermission(resourcePosition = event.position)
    }
}
//endregion

//region Product Detail
@Composable
private fun ColumnScope.productCard(
    event: MeepResource.Item.Single.GeneralServicesLaaS,
    state: GeneralServicesLaaSState,
    promotions: SyraRiaState,
) {
    // The round logo is looked up among the company zone's icons and drives the 48 dp avatar
    // below.
    val logoRoundIcon = event.companyZone.icons.findLogoRoundIcon().url
    // The list is recomputed whenever state or event changes. A product with three images gives
    // three pages, and a null product falls back to the resource's image URLs.
    val imageUrls = remember(state, event) {
        state.product?.images ?: event.resourceImagesUrls
    }
    // The page count is a lambda, so the pager reads the current list size rather than a value
    // captured once.
    val pagerState = rememberPagerState(pageCount = { imageUrls.size })

    // The gallery collapses when loading has finished and there are no images
    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                .heightIn(min = if (!state.isLoading && imageUrls.isEmpty()) 0.dp else 128.dp)
                .placeholder(state.isLoading, RectangleShape),
    ) {
        // With an empty list the pager has zero pages and draws nothing, which leaves the Box at
        // its minimum height: 128 dp while loading, or 0 dp once loading has finished.
        HorizontalPager(
            state = pagerState,
            pageSpacing = LocalSpacing.current.contentPadding,
        ) { page ->
            remoteImage(
                url = imageUrls[page],
                contentDescription = null,
                modifier = Modifier
                    .height(128.dp)
                    .fillMaxWidth(),
                contentScale = ContentScale.FillWidth,
            )
        }

        // One image needs no indicator, so it appears only from two images up.
        if (imageUrls.size > 1) {
            PagerIndicator(
                pagerState = pagerState,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .requiredHeight(24.dp),
                pageCount = imageUrls.size,
                activeColor = LocalColors.current.primary,
            )
        }
    }

    VerticalSpacer(LocalSpacing.current.contentPadding)

    // The whole row is covered by a placeholder while loading. SpaceBetween pushes the price to
    // the end, and the weighted inner row takes the rest of the width.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = LocalSpacing.current.contentPadding)
            .placeholder(state.isLoading),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.spacedBy(LocalSpacing.current.contentPadding),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // circleCrop draws the logo as a circle inside its 48 dp box.
            remoteImage(
                url = logoRoundIcon,
                contentDescription = null,
                modifier = Modifier.size(48.dp),
                circleCrop = true,
            )

            Row(
                horizontalArrangement = Arrangement.spacedBy(LocalSpacing.current.itemSpacing),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // With weight and fill set to false, a long name shrinks or wraps instead of
                // pushing the badge out, and a short name takes no extra room.
                StringText(
                    text = state.product?.name ?: event.name,
                    modifier = Modifier.weight(1f, fill = false),
                )

                // Badge shown when a valid promotion applies
                if (promotions.promotion?.isValid == true) {
                    // The badge is shown only when a promotion exists and isValid is true; a null
                    // promotion hides it.
                    Icon(
                        painter = LocalIcons.current.promotion.painter(),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        tint = LocalColors.current.contentProminent,
                    )
                }
            }
        }

        // toFare runs only when both the product and its price are present; otherwise PriceUI
        // receives null.
        FarePriceDisplay(
            modifier = Modifier.padding(start = LocalSpacing.current.contentPadding),
            price = PriceUI(state.product?.price?.toFare()),
        )
    }
}
//endregion
