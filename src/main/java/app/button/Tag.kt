package app.button

/**
 * Kind of an informative tag; picks the tag's fill, border, icon and text colours.
 */
enum class Tag { Default, Warning, Info, Error, Success, Disabled }
