package app.session

/** A source of the session's data; app.session2.SessionDelegate is one (its callers name no member). */
interface SessionSource
