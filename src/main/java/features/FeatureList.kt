package features

/**
 * The member List.contains wins over this extension, so the call uses equality-based lookup and
 * does not recurse.
 */
operator fun List<Feature>.contains(feature: Feature): Boolean = contains(feature)

/** Whether the feature is among these (the evaluated features). */
fun List<Feature>.containsFeature(feature: Feature): Boolean = feature in this

/** Whether the feature is among the given features. */
@JvmName("containsFeatureIn")
fun containsFeature(features: List<Feature>, feature: Feature): Boolean = features.containsFeature(feature)
