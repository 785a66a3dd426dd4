package api

/**
 * The route service that `app.di.modules.DataModule` creates through Retrofit, the only one from its "BasicRetrofitClient".
 * Written from its callers: nothing injects it or calls an endpoint, so it declares none.
 */
interface RouteApi
