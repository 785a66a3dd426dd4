package app.meep.domain.models

/**
 * Represents whether the place is the origin or the destination location.
 */
enum class PlaceType {
    /**
     * Order matters if ordinals are used: Origin is 0, Destination is 1.
     */
    Origin,
    Destination
}
