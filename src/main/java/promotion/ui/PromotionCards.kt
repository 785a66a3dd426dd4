/*
 * Renders a clickable card for one promotion: title and description, a status tag, then the
 * validity dates and usage info. PromotionCard works out once per promotion whether it has
 * expired. It uses that flag to pick the text color for PromotionHeader, and passes its negation
 * to PromotionDates, which greys out its rows. statusColor and statusLabel map each
 * PromotionStatus to a tag style and a localized label, and as composables they can only be called
 * during composition.
 */
package promotion.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.button.InformativeTag
import app.button.Tag
import app.laas.ui.PromotionSelectAction
import app.meep.R
import app.meep.domain.models.promotions.Promotion
import app.meep.domain.models.promotions.PromotionInfo
import app.meep.domain.models.promotions.PromotionStatus
import app.meep.format.DateFormatter
import app.theme.LocalAppColors
import app.theme.LocalAppIcons
import app.theme.LocalAppSpacing
import ui.AppCard
import app.ui.layout.FixedSpacer
import app.ui.LabelText
import app.ui.OverlineText
import app.ui.plainTextField
import java.time.LocalDate

@Composable
fun PromotionCard(
    modifier: Modifier = Modifier,
    promotion: Promotion,
    onSelect: PromotionSelectAction
) {
    // True when the promotion has expired; drives the disabled styling.
    val enabled by remember(promotion) {
        // Recomputed only when the promotion key changes, so recompositions with the same
        // promotion reuse the stored flag.
        mutableStateOf(promotion.status == PromotionStatus.EXPIRED)
    }
    AppCard(
        modifier = modifier,
        onClick = onSelect,
        content = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(LocalAppSpacing.current.s),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Example: EXPIRED sets the flag, giving textDisabled. ACTIVE and FUTURE give
                // textProminent.
                val color = if (enabled) {
                    LocalAppColors.current.textDisabled
                } else {
                    LocalAppColors.current.textProminent
                }
                PromotionHeader(
                    title = promotion.title,
                    description = promotion.description,
                    color = color
                )
                FixedSpacer(height = LocalAppSpacing.current.s)
                // Label and tag style come from the same status, so an EXPIRED promotion shows the
                // expired label with Tag.Error.
                InformativeTag(
                    text = statusLabel(promotion.status),
                    tag = statusColor(promotion.status)
                )
                FixedSpacer(height = LocalAppSpacing.current.m)
                // The flag is negated here, and PromotionDates negates it again for isDisabled. An
                // expired promotion arrives as enabled = false, so both date rows render disabled.
                PromotionDates(
                    fromDate = promotion.fromDate,
                    enabled = !enabled,
                    info = promotion.promotionInfo,
                    toDate = promotion.toDate
                )
            }
        }
    )
}

@Composable
fun PromotionHeader(
    modifier: Modifier = Modifier,
    title: String,
    description: String,
    color: Color
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(space = LocalAppSpacing.current.xxs),
        horizontalAlignment = Alignment.Start
    ) {
        OverlineText(
            text = title,
            color = color
        )

        LabelText(
            text = description,
            color = color
        )
    }
}

@Composable
fun PromotionDates(
    modifier: Modifier = Modifier,
    fromDate: LocalDate,
    enabled: Boolean,
    info: PromotionInfo,
    toDate: LocalDate
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.spacedBy(space = LocalAppSpacing.current.xs),
        horizontalAlignment = Alignment.Start
    ) {
        // The validity string takes two arguments, the start and end dates, each formatted through
        // DateFormatter's short-date extension.
        plainTextField(
            text = stringResource(
                R.string.promotions_detail_valiDate,
                with(DateFormatter) { fromDate.formatShortDate() },
                with(DateFormatter) { toDate.formatShortDate() }
            ),
            isDisabled = !enabled,
            leadingIcon = LocalAppIcons.current.dateRange
        )
        // This when is used as an expression without an else, so it compiles only because these
        // two subtypes cover every PromotionInfo.
        plainTextField(
            text = when (info) {
                is PromotionInfo.InfiniteUses -> {
                    stringResource(R.string.promotions_recurring_info)
                }

                is PromotionInfo.LimitedUses -> {
                    // Both counts go in as one preformatted argument. For example, usagesLeft 3
                    // and maxUsages 10 pass "3/10".
                    stringResource(
                        R.string.promotions_uses_left,
                        "${info.usagesLeft}/${info.maxUsages}"
                    )
                }
            },
            isDisabled = !enabled,
            leadingIcon = LocalAppIcons.current.info
        )
    }
}

@Composable
fun statusColor(status: PromotionStatus): Tag {
    // The enum when has no else branch, so adding a PromotionStatus value fails compilation here
    // until it gets a mapping.
    return when (status) {
        PromotionStatus.FUTURE -> Tag.Default
        PromotionStatus.ACTIVE -> Tag.Success
        PromotionStatus.EXPIRED -> Tag.Error
    }
}

@Composable
fun statusLabel(status: PromotionStatus): String {
    val res = when (status) {
        PromotionStatus.FUTURE -> R.string.promotion_status_future
        PromotionStatus.ACTIVE -> R.string.promotion_status_active
        PromotionStatus.EXPIRED -> R.string.promotion_status_expired
    }
    // Resolved through the current composition's resources, so the label follows the active
    // locale.
    return stringResource(res)
}
