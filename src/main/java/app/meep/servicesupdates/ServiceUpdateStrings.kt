/*
 * Groups the Int values behind the service update titles and the diversion info texts. The
 * companion holds two fixed sets: DEFAULT_STRINGS, read through ListScreen, and COMPACT_STRINGS,
 * read through DetailScreen.
 */
package app.meep.servicesupdates

data class ServiceUpdateStrings(
    val busLinesAffected: Int,
    val stopsAffected: Int,
    val serviceUpdateInfoStrings: ServiceUpdateInfoStrings
) {
    // Written from the callers of another version (ServiceUpdateComponents, ServiceUpdatesRoute): its titles and labels.
    val routesTitle: Int get() = busLinesAffected
    /**
     * Like routesTitle, this is a body property, so data-class equals, hashCode and copy see only
     * the three constructor values.
     */
    val stopsTitle: Int get() = stopsAffected
    val actionLabels: ServiceUpdateInfoStrings get() = serviceUpdateInfoStrings

    companion object {
        val DEFAULT_STRINGS = ServiceUpdateStrings(
            busLinesAffected = 2131953130,
            stopsAffected = 2131953132,
            serviceUpdateInfoStrings = ServiceUpdateInfoStrings(
                diversionDescription = 2131953143,
                timeDiversion = 2131953157,
                timeDiversionAll = 2131953159,
                timeDiversionDaily = 2131953160
            )
        )
        val ListScreen get() = DEFAULT_STRINGS
        /**
         * Both ListScreen and DetailScreen are getters, so COMPACT_STRINGS is read at access time;
         * a stored val placed above it would capture null during companion initialisation.
         */
        val DetailScreen get() = COMPACT_STRINGS
        /**
         * Has the same shape as DEFAULT_STRINGS, with a different value in every slot.
         */
        val COMPACT_STRINGS = ServiceUpdateStrings(
            busLinesAffected = 2131953136,
            stopsAffected = 2131953137,
            serviceUpdateInfoStrings = ServiceUpdateInfoStrings(
                diversionDescription = 2131953138,
                timeDiversion = 2131953139,
                timeDiversionAll = 2131953140,
                timeDiversionDaily = 2131953141
            )
        )
    }

    /**
     * Holds the diversion description and its three time variants, nested so that each screen set
     * replaces them as one unit.
     */
    data class ServiceUpdateInfoStrings(
        val diversionDescription: Int,
        val timeDiversion: Int,
        val timeDiversionAll: Int,
        val timeDiversionDaily: Int
    )
}
