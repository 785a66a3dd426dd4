package features

/**
 * The member List.contains wins over this extension, so the call uses equality-based lookup and
 * does not recurse.
 */
operator fun List<Feature>.contains(feature: Feature): Boolean = contains(feature)
