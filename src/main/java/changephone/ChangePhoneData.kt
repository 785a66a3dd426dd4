/*
 * Holds the new phone and its token; Serializable so saved UI state can keep it.
 */
package changephone

import app.meep.domain.models.Phone
import app.meep.domain.models.user.ChangePhoneToken
import java.io.Serializable

data class ChangePhoneData (
  val phone: Phone,
  val changePhoneToken: ChangePhoneToken,
) : Serializable
