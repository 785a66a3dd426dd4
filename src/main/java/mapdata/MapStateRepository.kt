package mapdata

import app.meep.domain.models.geometry.CoordinateBounds

/**
 * Store of the home map's state that the home view model is handed: the bounds of the zone it shows,
 * which the recent-search suggestions are limited to (null until a zone is loaded).
 */
class MapStateRepository {
    var bounds: CoordinateBounds? = null
}
