package zones

/**
 * The remote API holder that `app.di.definitions3.AppServicesModule` binds beside `RemoteHolder`. Written from its callers:
 * nothing injects it or calls a member, so it declares none.
 */
class RemoteApiHolder
