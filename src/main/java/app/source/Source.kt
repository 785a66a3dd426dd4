package app.source

/** The source that `app.di.definitions2.SearchDataModule` binds. Written from it: nothing injects it, so it declares no member. */
class Source
