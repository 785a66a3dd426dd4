package reserve

/**
 * The reserve tickets holder that `app.di.definitions3.AppModule` binds (`ReserveTicketsHolderDefinition`, built with no dependencies). Written from its callers:
 * nothing injects it or calls a member, so it declares none.
 */
class ReserveTicketsHolder
