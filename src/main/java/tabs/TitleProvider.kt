package tabs

import androidx.annotation.StringRes

/**
 * A tab whose label is a string resource (favourites tabs, service-updates tabs).
 */
interface TitleProvider {
    @get:StringRes
    val title: Int
}
