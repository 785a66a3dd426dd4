package cards

/**
 * The zone card balance holder that `app.di.definitions3.AppServicesModule` binds (`ZoneCardBalanceHolderDefinition`). Written from its callers:
 * nothing injects it or calls a member, so it declares none.
 */
class ZoneCardBalanceHolder
