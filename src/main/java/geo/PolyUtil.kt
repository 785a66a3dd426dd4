package geo

/** The geometry helper under the name the special-zone watcher's definition (app.di7.ClientDefinition) asks Koin for. */
typealias PolyUtil = MeepPolyUtil
