/*
 * Exposes a UserService through a public property and does nothing else.
 */
package usecases

import user.UserService

class LoginHolder(val dataSource: UserService)
