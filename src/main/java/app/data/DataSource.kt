package app.data

/**
 * The data source that `app.di.definitions2.SearchDataModule` binds; `app.injection4.RepositoryModule` is one. Written from them:
 * nothing injects it, so it declares no member.
 */
interface DataSource
