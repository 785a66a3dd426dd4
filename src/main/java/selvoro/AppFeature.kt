package selvoro

/** The stop sheet's features of the app (written from TransitStopBottomSheet, its caller): the build's features.Feature. */
typealias AppFeature = features.Feature
