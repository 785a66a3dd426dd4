package place.location

/**
 * The place lookup that `app.di.definitions3.AppServicesModule` binds (`PlaceLookupDefinition`). Written from its callers:
 * nothing injects it or calls a member, so it declares none.
 */
class PlaceLookup
