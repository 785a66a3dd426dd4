package app.holders2

/**
 * The device holder that `app.di.definitions3.AppServicesModule` binds (`DeviceHolderDefinition`). Written from its callers:
 * nothing injects it or calls a member, so it declares none.
 */
class DeviceHolder
