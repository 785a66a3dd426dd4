package app.holders2

/**
 * The locale holder that `app.di.definitions3.AppServicesModule` binds (`LocaleHolderDefinition`). Written from its callers:
 * nothing injects it or calls a member, so it declares none.
 */
class LocaleHolder
