package app.session

/**
 * The session state holder that `app.di.definitions3.AppServicesModule` binds (`SessionStateHolderDefinition`). Written from its callers:
 * nothing injects it or calls a member, so it declares none.
 */
class SessionStateHolder
