package app.meep.remote.models.places

import Fg.s_2

/**
 * Marks the class for a generated JSON adapter, shown in the adapter file that follows.
 */
@s_2(generateAdapter = true)
internal data class NetworkArcGISSuggestions(val suggestions: List<NetworkArcGISPlace>)
