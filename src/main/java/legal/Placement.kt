package legal

/**
 * Where the legal texts are placed on a screen.
 */
enum class Placement {
    Default,
}
