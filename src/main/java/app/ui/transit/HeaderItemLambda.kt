package app.ui.transit

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import banner.BannerInfo
import app.meep.R
import app.notices.TransitNotice
import features.Feature
import app.theme.LocalAppIllustrations
import app.theme.LocalAppSpacing
import ui.card.CardSection
import app.ui.SectionTitle

/**
 * Grid header with an alerts title and up to two notice cards.
 */
fun HeaderItemLambda(
    transports: List<TransitNotice>,
    alerts: List<BannerInfo>,
    onInfo: () -> Unit,
    onWarning: () -> Unit,
): @Composable LazyGridItemScope.() -> Unit = {
    Column(modifier = Modifier.padding(top = LocalAppSpacing.current.sectionPadding)) {
        // The title is shown only when there are notices besides these ones, or banners
        val listed = transports.minus(
            setOf(TransitNotice.Service.Silent, TransitNotice.Service.Muted, TransitNotice.Vehicle.TelroVik)
        )
        // Silent, Muted and TelroVik notices alone show no title; any other notice or any banner
        // does.
        if (listed.isNotEmpty() || alerts.isNotEmpty()) {
            SectionTitle(text = stringResource(R.string.alerts), modifier = Modifier.fillMaxWidth())
        }

        // Info card shows once if any notice is General.Info, whatever their number.
        if (transports.any { type -> type is TransitNotice.General.Info }) {
            CardSection(
                title = stringResource(R.string.valetudo_title),
                subtitle = stringResource(R.string.valetudo_body),
                illustration = LocalAppIllustrations.current.info,
                onClick = onInfo,
            )
        }

        // Warning card shows once if any notice is Service.Warning.
        if (transports.any { type -> type is TransitNotice.Service.Warning }) {
            CardSection(
                title = stringResource(R.string.warning_title),
                subtitle = stringResource(R.string.warning_body),
                illustration = LocalAppIllustrations.current.warning,
                onClick = onWarning,
            )
        }
    }
}

/**
 * The home grid's header as HomeGrid calls it: the notices among [features] (the header above), then the option card of
 * each feature that is on, which opens it. Of the options, only the promotions have a feature in features.Feature
 * (ItemType.PromotionItemType); the other options' features stand in no version of it, so their cards don't show.
 */
@Suppress("UNUSED_PARAMETER")
fun HeaderItemLambda(
    features: List<Feature>,
    banners: List<BannerInfo>,
    navigateToAlsaServicesByZones: () -> Unit,
    navigateToAlsaOnDemandService: () -> Unit,
    navigateToDoorToGate: () -> Unit,
    navigateToHolaBarcelonaWebView: () -> Unit,
    navigateToPromotions: () -> Unit,
    navigateToServiceDisruptions: () -> Unit,
    navigateToLottery: () -> Unit,
    navigateToGeoActio: () -> Unit,
    navigateToLines: () -> Unit,
    navigateToFerryTickets: () -> Unit,
    navigateToTimeTables: () -> Unit,
): @Composable LazyGridItemScope.() -> Unit {
    val notices = HeaderItemLambda(
        features.filterIsInstance<TransitNotice>(), banners, navigateToAlsaServicesByZones, navigateToAlsaOnDemandService,
    )
    return {
        notices()
        if (Feature.ItemType.PromotionItemType in features) {
            CardSection(
                title = stringResource(R.string.promotions_title),
                illustration = LocalAppIllustrations.current.promotion,
                onClick = navigateToPromotions,
            )
        }
    }
}
