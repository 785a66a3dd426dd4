package place.location

/**
 * The nearby places' source that `app.di.definitions3.AppServicesModule` binds (`NearbyPlaceSourceDefinition`). Written from its callers:
 * nothing injects it or calls a member, so it declares none.
 */
class NearbyPlaceSource
