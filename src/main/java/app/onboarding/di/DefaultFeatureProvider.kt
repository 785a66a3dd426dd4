package app.onboarding.di

import Ab.ListFilter
import Bb.MenuItem

/**
 * Default feature provider.
 */
object DefaultFeatureProvider : ListFilter {
    /**
     * The list has three or four items: the first only when showFirstItem is set, and the last is
     * always one of two alternates.
     */
    override fun getMenuItems(
        features: List<*>,
        showAlternateLastItem: Boolean,
        showFirstItem: Boolean
    ): List<MenuItem> = listOfNotNull(
        if (showFirstItem) MenuItem(
            id = 2131362268, icon = 2131231372, label = 2131953463, description = 2131952587
        ) else null,
        MenuItem(
            id = 2131362254, icon = 2131231444, label = 2131952289, description = 2131952579
        ),
        MenuItem(
            id = 2131362267, icon = 2131231576, label = 2131953168, description = 2131952586
        ),
        if (showAlternateLastItem) MenuItem(
            id = 2131362262, icon = 2131231471, label = 2131952427
        ) else MenuItem(
            id = 2131362261, icon = 2131231469, label = 2131952424
        )
    )
}
