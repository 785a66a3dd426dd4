package app.storage

/** The data source that `app.di.definitions2.SearchModule2` binds. Written from it: nothing injects it, so it declares no member. */
class MDataSource
