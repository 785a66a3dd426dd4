package locator

/** The service locator that `app.di7.CoreModule` makes. Written from it: nothing injects it, so it declares no member. */
class ServiceLocator
