package mapcore

/**
 * The map state that app.meep.di2.AppModules binds (written from that definition, `MapState()`; nothing injects it).
 */
class MapState
