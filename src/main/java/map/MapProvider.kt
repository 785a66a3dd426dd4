package map

/**
 * The map engine that draws the map; marker placement differs slightly between them.
 */
enum class MapProvider {
    Google,
    MapLibre,
}
