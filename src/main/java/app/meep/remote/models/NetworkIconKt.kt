/*
 * Maps a network icon to the domain Icon, copying name and url as they are.
 */
@file:JvmName("NetworkIconKt")

package app.meep.remote.models

import app.meep.domain.models.Icon

fun NetworkIcon.toIcon() : Icon {
    return Icon(name, url)
}
