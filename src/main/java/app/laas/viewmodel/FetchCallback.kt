package app.laas.viewmodel

/** The answer of a zone's category fetch; timetables.ZoneFetchSource takes one (its callers name no member). */
interface FetchCallback
