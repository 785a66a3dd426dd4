/*
 * Supplies a fixed menu list through the ListFilter interface, where only the two flags change
 * what is returned.
 */
package app.onboarding.di

import app.meep.R
import app.listfilter.ListFilter
import app.menu.model.MenuItem

/**
 * Default feature provider.
 */
object DefaultFeatureProvider : ListFilter {
    /**
     * Gives three or four items in order: the optional first item, two fixed items, then a last
     * item; listOfNotNull drops the null left when showFirstItem is false. When
     * showAlternateLastItem is true the log-out item ends the list, otherwise the log-in item.
     */
    override fun filter(
        features: List<*>,
        showAlternateLastItem: Boolean,
        showFirstItem: Boolean
    ): List<MenuItem> = listOfNotNull(
        if (showFirstItem) MenuItem(
            idRes = R.id.menu_vehicles, iconResId = 2131231372, titleResId = 2131953463, subtitleResId = 2131952587
        ) else null,
        MenuItem(
            idRes = R.id.menu_help_center, iconResId = 2131231444, titleResId = 2131952289, subtitleResId = 2131952579
        ),
        MenuItem(
            idRes = R.id.menu_share, iconResId = 2131231576, titleResId = 2131953168, subtitleResId = 2131952586
        ),
        if (showAlternateLastItem) MenuItem(
            idRes = R.id.menu_log_out, iconResId = 2131231471, titleResId = 2131952427
        ) else MenuItem(
            idRes = R.id.menu_log_in, iconResId = 2131231469, titleResId = 2131952424
        )
    )
}
