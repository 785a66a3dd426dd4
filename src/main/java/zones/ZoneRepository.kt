package zones

/**
 * The zone repository that `app.injection3.ServiceModule` binds (`StubRepository`, which adds no members) and that
 * `app.di.definitions2.NotificationModule` and `MainFragment` take from Koin. Written from its callers: none of them calls a
 * member, so it declares none.
 */
interface ZoneRepository
