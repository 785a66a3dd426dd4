package app.onboarding.di

import app.listfilter.ListFilter
import app.menu.model.MenuItem

/**
 * Default feature provider.
 */
object DefaultFeatureProvider : ListFilter {
    /**
     * The list has three or four items: the first only when showFirstItem is set, and the last is
     * always one of two alternates.
     */
    override fun filter(
        features: List<*>,
        showAlternateLastItem: Boolean,
        showFirstItem: Boolean
    ): List<MenuItem> = listOfNotNull(
        if (showFirstItem) MenuItem(
            idRes = 2131362268, iconResId = 2131231372, titleResId = 2131953463, subtitleResId = 2131952587
        ) else null,
        MenuItem(
            idRes = 2131362254, iconResId = 2131231444, titleResId = 2131952289, subtitleResId = 2131952579
        ),
        MenuItem(
            idRes = 2131362267, iconResId = 2131231576, titleResId = 2131953168, subtitleResId = 2131952586
        ),
        if (showAlternateLastItem) MenuItem(
            idRes = 2131362262, iconResId = 2131231471, titleResId = 2131952427
        ) else MenuItem(
            idRes = 2131362261, iconResId = 2131231469, titleResId = 2131952424
        )
    )
}
