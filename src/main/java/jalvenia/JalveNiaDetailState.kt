/*
 * Holds the single place shown on the detail screen as UI state.
 */
package jalvenia

import app.favourites.model.JalveNiaUI

data class JalveNiaDetailState(
    val place: JalveNiaUI,
)
