package app.meep.login

/**
 * A dependency of the sign-out's post-logout steps (written from its callers: app.usecase.reserve.PostLogoutHolder
 * holds it, AppServicesModule binds it; none of them calls a member of it).
 */
class TimetableCache
