/*
 * Declares the two destinations of the service updates feature, each pairing a navigation route
 * pattern with the strings its screen uses.
 */
package app.meep.servicesupdates

abstract class ServiceUpdatesRoute(val route: String, val strings: ServiceUpdateStrings) {
    /**
     * The {id} placeholder is filled by ServiceUpdateDetailNavigation, which appends the id to
     * serviceUpdate/.
     */
    object ServiceUpdateDetailRoute : ServiceUpdatesRoute("serviceUpdate/{id}", ServiceUpdateStrings.DetailScreen) {
        /**
         * Equality holds only for the same object type, with a constant hash to match, so each
         * object equals only itself.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            return other is ServiceUpdateDetailRoute
        }

        override fun hashCode(): Int {
            return -891703399
        }

        /**
         * This returns a short label, not the route pattern; use route when navigating.
         */
        override fun toString(): String {
            return "Detail"
        }
    }

    object ServicesListRoute : ServiceUpdatesRoute("servicesUpdatesList", ServiceUpdateStrings.ListScreen) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            return other is ServicesListRoute
        }

        override fun hashCode(): Int {
            return -961578522
        }

        override fun toString(): String {
            return "List"
        }
    }
}
