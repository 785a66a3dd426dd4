package mapdata

/**
 * Store of the home map's state that the home view model is handed; its callers use no member of it.
 */
class MapStateRepository
