package app.laas.viewmodel

/** The answer of a zone's category fetch; m9.ZoneFetchSource takes one (its callers name no member). */
interface FetchCallback
