/*
 * Holds a UserProfileStore as a public property and adds no behaviour.
 */
package app.meep.usecase

import app.auth.UserProfileStore

class ApiHolder(val api: UserProfileStore)
