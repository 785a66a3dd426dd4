/*
 * Defines the zone selection states as a sealed, parcelable hierarchy. Three states carry no data.
 * Each of these writes one placeholder int, and on reading discards it and returns its shared
 * instance. OutOfZoneModalState carries a city, written and read as one string. Equality is by
 * type for the data-free states and by city for the modal state, so a restored state equals the
 * one written.
 */
package app.campaign.viewmodel

import android.os.Parcel
import android.os.Parcelable

sealed class ZoneSelectionState : Parcelable {
    class IdleState : ZoneSelectionState() {
        /**
         * Android finds a parcelable's creator through a static field named CREATOR, which a
         * companion object with that name provides.
         */
        companion object CREATOR : Parcelable.Creator<app.campaign.viewmodel.ZoneSelectionState.IdleState> {
            val instance = app.campaign.viewmodel.ZoneSelectionState.IdleState()
            override fun createFromParcel(parcel: Parcel): app.campaign.viewmodel.ZoneSelectionState.IdleState {
                // The value is discarded, but reading it keeps the parcel position in step with
                // writeToParcel, which writes one int.
                parcel.readInt()
                return instance
            }

            override fun newArray(size: Int): Array<app.campaign.viewmodel.ZoneSelectionState.IdleState?> =
                arrayOfNulls(size)
        }

        override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
            dest.writeInt(1)
        }

        override fun describeContents() = 0

        /**
         * Any IdleState equals any other, so a separately built one still matches the shared
         * instance. The constant hashCode stays consistent with that.
         */
        override fun equals(other: Any?): Boolean =
            this === other || other is app.campaign.viewmodel.ZoneSelectionState.IdleState

        override fun hashCode(): Int = 1353213083

        override fun toString(): String = "Idle"
    }

    class PrisaDexDialogState : ZoneSelectionState() {
        companion object CREATOR : Parcelable.Creator<app.campaign.viewmodel.ZoneSelectionState.PrisaDexDialogState> {
            val instance = app.campaign.viewmodel.ZoneSelectionState.PrisaDexDialogState()
            override fun createFromParcel(parcel: Parcel): app.campaign.viewmodel.ZoneSelectionState.PrisaDexDialogState {
                parcel.readInt()
                return instance
            }

            override fun newArray(size: Int): Array<app.campaign.viewmodel.ZoneSelectionState.PrisaDexDialogState?> =
                arrayOfNulls(size)
        }

        override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
            dest.writeInt(1)
        }

        override fun describeContents() = 0

        override fun equals(other: Any?): Boolean =
            this === other || other is app.campaign.viewmodel.ZoneSelectionState.PrisaDexDialogState

        override fun hashCode(): Int = -739645447

        override fun toString(): String = "ShowPrisaDexDialog"
    }

    class OutOfZoneModalState(val city: String) : ZoneSelectionState() {
        companion object CREATOR : Parcelable.Creator<app.campaign.viewmodel.ZoneSelectionState.OutOfZoneModalState> {
            /**
             * The `!!` makes a null string in the parcel throw NullPointerException. writeToParcel
             * always writes the non-null city, so a round trip yields a value.
             */
            override fun createFromParcel(parcel: Parcel): app.campaign.viewmodel.ZoneSelectionState.OutOfZoneModalState =
                app.campaign.viewmodel.ZoneSelectionState.OutOfZoneModalState(
                    parcel.readString()!!
                )

            override fun newArray(size: Int): Array<app.campaign.viewmodel.ZoneSelectionState.OutOfZoneModalState?> =
                arrayOfNulls(size)
        }

        override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
            dest.writeString(city)
        }

        override fun describeContents() = 0

        /**
         * Equal when the cities match: two states built with "Lyon" are equal, but "Lyon" and
         * "Paris" are not. hashCode uses the city's hash to agree with this.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is app.campaign.viewmodel.ZoneSelectionState.OutOfZoneModalState) {
                return false
            }
            return city == other.city
        }

        override fun hashCode(): Int = city.hashCode()

        override fun toString(): String = "ShowOutOfZoneModal(city=$city)"
    }

    /**
     * Uses the same shared-instance pattern as IdleState, with its own constant hash.
     */
    class PrisaDexModalState : ZoneSelectionState() {
        companion object CREATOR : Parcelable.Creator<app.campaign.viewmodel.ZoneSelectionState.PrisaDexModalState> {
            val instance = app.campaign.viewmodel.ZoneSelectionState.PrisaDexModalState()
            override fun createFromParcel(parcel: Parcel): app.campaign.viewmodel.ZoneSelectionState.PrisaDexModalState {
                parcel.readInt()
                return instance
            }

            override fun newArray(size: Int): Array<app.campaign.viewmodel.ZoneSelectionState.PrisaDexModalState?> =
                arrayOfNulls(size)
        }

        override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
            dest.writeInt(1)
        }

        override fun describeContents() = 0

        override fun equals(other: Any?): Boolean =
            this === other || other is app.campaign.viewmodel.ZoneSelectionState.PrisaDexModalState

        override fun hashCode(): Int = -153913892

        override fun toString(): String = "ShowPrisaDexModal"
    }
}
