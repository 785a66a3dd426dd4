package app.button

/**
 * Kind of an informative tag; picks the tag's fill, border, icon and text colours.
 */
enum class Tag { UNKNOWN, WARNING, INFO, ERROR, SUCCESS, DISABLED }
