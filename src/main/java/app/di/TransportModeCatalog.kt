/*
 * Holds the fixed onboarding slide list that AppConfig passes to OnboardingRepositoryImpl when it
 * binds StatusSource. Each slide carries a string key, two integers and a drawable image.
 */
package app.di

import app.meep.actions.OnboardingSlides
import app.meep.common.models.ImageUI

/**
 * Onboarding slides shown in list order; only the final slide uses the Last kind.
 */
object TransportModeCatalog {
    @JvmField
    val transportModes: OnboardingSlides = OnboardingSlides(
        listOf(
            OnboardingSlides.Slide(
                "company",
                2131953487,
                2131953486,
                ImageUI.Drawable(2131231799)
            ),
            OnboardingSlides.Slide(
                "transports",
                2131953502,
                2131953501,
                ImageUI.Drawable(2131231802)
            ),
            OnboardingSlides.Slide(
                "customize",
                2131953504,
                2131953503,
                ImageUI.Drawable(2131231800)
            ),
            OnboardingSlides.Slide(
                OnboardingSlides.Slide.Kind.Last,
                "last",
                2131953500,
                2131953499,
                ImageUI.Drawable(2131231801)
            )
        )
    )
}
