package app.holders2

/**
 * The user account holder that `app.di.definitions3.AppServicesModule` binds (`UserAccountHolderDefinition`). Written from its callers:
 * nothing injects it or calls a member, so it declares none.
 */
class UserAccountHolder
