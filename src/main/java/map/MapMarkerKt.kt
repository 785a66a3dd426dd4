/*
 * Tag lookups on marker sets; a null tag selects untagged markers.
 */
package map

inline fun Set<MapMarker>.findByTag(tag: String?) =
    firstOrNull { it.tag == tag }

inline fun Set<MapMarker>.filterByTag(tag: String?) =
    filterTo(LinkedHashSet()) { it.tag == tag }
