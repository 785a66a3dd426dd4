/*
 * Defines the fixed onboarding content for travel cards as one shared slide list, which
 * TravelCardConfig exposes as its cards.
 */
package app.navigation

import app.meep.actions.OnboardingSlides
import app.meep.common.models.ImageUI

object TravelCardCatalog {
    /**
     * Four slides in display order. Each has a string key plus integer title, description and
     * drawable references. The first three omit the kind argument, and only the last passes an
     * explicit Regular kind with a Custom navigation action and two more integer references.
     */
    val travelCardContent: OnboardingSlides = OnboardingSlides(
        slides = listOf(
            OnboardingSlides.Slide(
                key = "hola_bcn_what_is_travel_card",
                title = 2131953492,
                description = 2131953491,
                image = ImageUI.Drawable(2131231447)
            ), OnboardingSlides.Slide(
                key = "hola_bcn_travels",
                title = 2131953498,
                description = 2131953497,
                image = ImageUI.Drawable(2131231448)
            ), OnboardingSlides.Slide(
                key = "hola_bcn_airport",
                title = 2131953490,
                description = 2131953489,
                image = ImageUI.Drawable(2131231449)
            ), OnboardingSlides.Slide(
                OnboardingSlides.Slide.Kind.Regular(OnboardingSlides.NavigationAction.Custom, 2131953493, 2131953494),
                key = "hola_bcn_metro_station",
                title = 2131953496,
                description = 2131953495,
                image = ImageUI.Drawable(2131231450)
            )
        )
    )
}
