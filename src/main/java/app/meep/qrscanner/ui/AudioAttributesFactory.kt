/*
 * Builds audio attributes, marked as instant-communication notification sonification, that the
 * scanner fragment uses for both its feedback sounds and its vibrations.
 */
package app.meep.qrscanner.ui

import android.media.AudioAttributes

internal class AudioAttributesFactory : () -> AudioAttributes {
    override fun invoke(): AudioAttributes = AudioAttributes.Builder()
        .setUsage(AudioAttributes.USAGE_NOTIFICATION_COMMUNICATION_INSTANT)
        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
        .build()
}
