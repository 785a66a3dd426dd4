package cache

/**
 * The cache holder that `app.di.definitions3.AppServicesModule` binds (`CacheHolderDefinition`). Written from its callers:
 * nothing injects it or calls a member, so it declares none.
 */
class CacheHolder
