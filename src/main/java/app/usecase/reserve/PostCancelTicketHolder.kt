package app.usecase.reserve

/**
 * The post-cancel ticket holder that `app.di.definitions3.AppServicesModule` binds (`PostCancelTicketHolderDefinition`). Written from its callers:
 * nothing injects it or calls a member, so it declares none.
 */
class PostCancelTicketHolder
