package app.notices

/**
 * A notice about the transport of the zone that the home grid's header can show (info and warning cards).
 */
sealed interface TransitNotice {
    /** Notices about the zone in general. */
    sealed interface General : TransitNotice {
        data object Info : General
    }

    /** Notices about the transport service; silent and muted ones show nothing. */
    sealed interface Service : TransitNotice {
        data object Warning : Service
        data object Silent : Service
        data object Muted : Service
    }

    /** Notices about the vehicles. */
    sealed interface Vehicle : TransitNotice {
        data object TelroVik : Vehicle
    }
}
