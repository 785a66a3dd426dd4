/*
 * Shows a four-slide onboarding flow about renrinex and sends its actions to SettingsViewModel.
 * The screen gets the view model from Koin, listens for its one-shot events, and passes the token
 * of a NavigateToAddRenrinex event to the caller's onTokenSelected. The slide callbacks do
 * nothing, while the other three call onAddRenrinexClick, so the view model decides when the
 * navigation event is sent.
 */
package app.settings.state

import androidx.compose.runtime.Composable
import app.meep.R
import app.meep.common.models.ImageUI
import app.meep.domain.models.paymentmethod.ZonePaymentMethodToken
import app.dialog4.bindCommands
import app.meep.illustration.Illustrations
import app.meep.actions.OnboardingSlides
import org.koin.androidx.compose.koinViewModel
import app.navigation2.OnboardingContent

/**
 * Slide list built once at file level; each key is unique, and only the last slide sets a Regular
 * kind with a Custom navigation action, a primary button and no secondary button.
 */
internal val renrinexOptions = OnboardingSlides(
    slides = listOf(
        OnboardingSlides.Slide(
            title = R.string.renrinex_what_is,
            description = R.string.renrinex_what_is_desc,
            key = "renrinex_what_is",
            image = ImageUI.Drawable(Illustrations.illustration12.resId),
        ),
        OnboardingSlides.Slide(
            title = R.string.renrinex_create_card,
            description = R.string.renrinex_create_card_desc,
            key = "renrinex_create_card",
            image = ImageUI.Drawable(Illustrations.illustration13.resId),
        ),
        OnboardingSlides.Slide(
            title = R.string.renrinex_link_to_wallet,
            description = R.string.renrinex_link_to_wallet_desc,
            key = "renrinex_link_to_wallet",
            image = ImageUI.Drawable(Illustrations.illustration24.resId),
        ),
        OnboardingSlides.Slide(
            title = R.string.renrinex_voi_offer,
            description = R.string.renrinex_voi_offer_desc,
            kind = OnboardingSlides.Slide.Kind.Regular(
                navigationAction = OnboardingSlides.NavigationAction.Custom,
                primaryButtonText = R.string.renrinex_voi_offer_cta,
                secondaryButtonText = null,
            ),
            key = "renrinex_voi_offer",
            image = ImageUI.Drawable(Illustrations.illustration22.resId),
        ),
    ),
)

@Suppress("ktlint:standard:function-naming")
@Composable
internal fun renrinexScreen(
    onTokenSelected: (ZonePaymentMethodToken) -> Unit,
) {
    // koinViewModel scopes the instance to the current ViewModelStoreOwner, so recompositions
    // reuse the same view model.
    val viewModel: SettingsViewModel = koinViewModel()

    // The token is handed to the caller only through a NavigateToAddRenrinex event; other events
    // are ignored.
    bindCommands(viewModel = viewModel) { event ->
        when (event) {
            is RenrinexEvent.NavigateToAddRenrinex -> onTokenSelected(event.token)
            else -> Unit
        }
    }

    // Three callbacks all start adding a card; the lambda positions must match OnboardingContent's
    // parameter order.
    OnboardingContent(
        renrinexOptions,
        { viewModel.onAddRenrinexClick() },
        NoOpItemLambda,
        NoOpItemSelectLambda,
        { viewModel.onAddRenrinexClick() },
        { viewModel.onAddRenrinexClick() },
        NoOpActionLambda,
    )
}
