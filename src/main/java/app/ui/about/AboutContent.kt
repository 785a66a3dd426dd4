package app.ui.about

import androidx.annotation.StringRes

/**
 * What the about screen's notices card shows: the app's notices ([source], e.g. the libraries it uses and their licences)
 * from [firstIndex] on, under the [titleRes] heading and over the [footerRes] line. Written from its one caller,
 * [AboutScreen].
 */
class AboutContent(
    source: List<String>,
    @StringRes val titleRes: Int,
    firstIndex: Int,
    @StringRes val footerRes: Int,
) {
    val entries: List<String> = source.drop(firstIndex)
}
