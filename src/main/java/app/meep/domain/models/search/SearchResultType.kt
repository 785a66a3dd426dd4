/*
 * Names the criteria a search result can be labelled by, each with its own text form.
 */
package app.meep.domain.models.search

enum class SearchResultType() {
    RECOMMENDED,
    FASTEST,
    CHEAPEST,
    WALK_LESS,
    FEWER_TRANSFERS,
    GREENEST,
    SUGGESTED,
    OTHER,
    ;

    /**
     * Returns a lowercase label rather than the constant name, so FASTEST prints as "fast" and
     * GREENEST prints as "eco".
     */
    override fun toString(): String {
        return when (this) {
            RECOMMENDED -> "recommendation"
            FASTEST -> "fast"
            WALK_LESS -> "walk_less"
            FEWER_TRANSFERS -> "fewer_transfers"
            CHEAPEST -> "cheap"
            GREENEST -> "eco"
            SUGGESTED -> "suggested"
            OTHER -> "other"
        }
    }
}
