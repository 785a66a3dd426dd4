package api

/**
 * The services' service that `app.di.modules.DataModule` creates through Retrofit. Written from its callers: nothing
 * injects it or calls an endpoint, so it declares none.
 */
interface ServiceApi
