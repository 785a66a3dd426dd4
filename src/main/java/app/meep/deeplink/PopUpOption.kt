package app.meep.deeplink

/**
 * How far a navigation pops the back stack: not at all, the current destination, or back to the main map.
 */
enum class PopUpOption { NONE, CURRENT, TO_MAIN_MAP }
