package valrelor

/**
 * The `TicketPaymentHolder` that `app.di.definitions3.AppServicesModule` binds. Written from its callers: nothing injects it or calls a
 * member, so it declares none.
 */
class TicketPaymentHolder
