package transportzones

/**
 * The zone type loader that `app.di.definitions3.AppServicesModule` binds (`ZoneTypeLoaderDefinition`). Written from its callers:
 * nothing injects it or calls a member, so it declares none.
 */
class ZoneTypeLoader
