package place.location

/**
 * The recent places' source that `app.di.definitions3.AppServicesModule` binds (`RecentPlaceSourceDefinition`). Written from its callers:
 * nothing injects it or calls a member, so it declares none.
 */
class RecentPlaceSource
