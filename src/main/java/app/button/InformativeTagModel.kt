/*
 * Holds the text, Tag and optional icon that TagFromModel renders.
 */
package app.button

import icons.IconResource

public data class InformativeTagModel(
    val text: String,
    val color: Tag,
    val icon: IconResource?,
)
