package screens

/**
 * The screen state holder that `app.di.definitions3.AppServicesModule` binds (`ScreenStateHolderDefinition`). Written from its callers:
 * nothing injects it or calls a member, so it declares none.
 */
class ScreenStateHolder
