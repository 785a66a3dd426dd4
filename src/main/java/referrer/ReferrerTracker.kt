package referrer

/** The referrer tracker that `app.di7.CoreModule` makes. Written from it: nothing injects it, so it declares no member. */
class ReferrerTracker
