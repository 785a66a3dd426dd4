/*
 * Parcelable menu row: resource ids for id, icon and title, a subtitle as resource id or text, and
 * notificationCount defaulting to 0.
 */
package app.menu.model

import android.os.Parcelable
import androidx.annotation.IdRes
import kotlinx.parcelize.Parcelize

@Parcelize
data class MenuItem(
    @IdRes val idRes: Int,
    val iconResId: Int,
    val titleResId: Int,
    val subtitleResId: Int? = null,
    val subtitle: String? = null,
    val notificationCount: Int = 0
) : Parcelable
