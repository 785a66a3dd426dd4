package datasource

/** A source of the map and screen data; dependencies' holders keep one (their callers name no member). */
interface DataSource
