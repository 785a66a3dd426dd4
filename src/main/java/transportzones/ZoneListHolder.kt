package transportzones

/**
 * The zone list holder that `app.di.definitions3.AppServicesModule` binds (`ZoneListHolderDefinition`). Written from its callers:
 * nothing injects it or calls a member, so it declares none.
 */
class ZoneListHolder
