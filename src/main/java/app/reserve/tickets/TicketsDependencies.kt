package app.reserve.tickets

/**
 * The tickets' dependencies that `app.di.definitions3.AppServicesModule` binds (`TicketsDependenciesDefinition`). Written from its callers:
 * nothing injects it or calls a member, so it declares none.
 */
class TicketsDependencies
