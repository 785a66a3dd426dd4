package app.settings.state

import androidx.compose.runtime.Composable
import app.meep.R
import app.meep.common.models.ImageUI
import app.meep.domain.models.paymentmethod.ZonePaymentMethodToken
import app.dialog4.bindCommands
import app.meep.illustration.Illustrations
import app.meep.actions.OnboardingSlides
import org.koin.androidx.compose.koinViewModel
import app.navigation2.OnboardingScreen

/**
 * Slides in display order; keys must stay unique and stable per slide.
 */
internal val renrinexOptions = OnboardingSlides(
    slidesUI = listOf(
        OnboardingSlides.Slide(
            titleResourceNullable = R.string.renrinex_what_is,
            descriptionResourceNullable = R.string.renrinex_what_is_desc,
            key = "renrinex_what_is",
            imageUI = ImageUI.Drawable(Illustrations.illustration_12.resource),
        ),
        OnboardingSlides.Slide(
            titleResourceNullable = R.string.renrinex_create_card,
            descriptionResourceNullable = R.string.renrinex_create_card_desc,
            key = "renrinex_create_card",
            imageUI = ImageUI.Drawable(Illustrations.illustration_13.resource),
        ),
        OnboardingSlides.Slide(
            titleResourceNullable = R.string.renrinex_link_to_wallet,
            descriptionResourceNullable = R.string.renrinex_link_to_wallet_desc,
            key = "renrinex_link_to_wallet",
            imageUI = ImageUI.Drawable(Illustrations.illustration_24.resource),
        ),
        OnboardingSlides.Slide(
            titleResourceNullable = R.string.renrinex_voi_offer,
            descriptionResourceNullable = R.string.renrinex_voi_offer_desc,
            action = OnboardingSlides.Slide.Action.Custom(
                actionState = OnboardingSlides.ActionState.CUSTOM,
                buttonTextRes = R.string.renrinex_voi_offer_cta,
                descriptionTextRes = null,
            ),
            key = "renrinex_voi_offer",
            imageUI = ImageUI.Drawable(Illustrations.illustration_22.resource),
        ),
    ),
)

@Suppress("ktlint:standard:function-naming")
@Composable
internal fun renrinexScreen(
    onTokenSelected: (ZonePaymentMethodToken) -> Unit,
) {
    val viewModel: SettingsViewModel = koinViewModel()

    // The token is handed to the caller only through a NavigateToAddRenrinex event; other events
    // are ignored.
    bindCommands(viewModel = viewModel) { event ->
        when (event) {
            is RenrinexEvent.NavigateToAddRenrinex -> onTokenSelected(event.token)
            else -> Unit
        }
    }

    // Three callbacks all start adding a card; the lambda positions must match OnboardingScreen's
    // parameter order.
    OnboardingScreen(
        renrinexOptions,
        { viewModel.onAddRenrinexClick() },
        NoOpItemLambda,
        NoOpItemSelectLambda,
        { viewModel.onAddRenrinexClick() },
        { viewModel.onAddRenrinexClick() },
        NoOpActionLambda,
    )
}
