/*
 * A sealed set of the route list's states: three singletons for idle, loading and error, and
 * SuccessState, which carries the loaded routes. The screens read the current value and branch on
 * it. Success and loading both draw RouteListContent, error draws a separate view, and idle draws
 * nothing.
 */
package routelines

import app.meep.domain.models.transit.Route

sealed class RouteListState {
    object IdleState :
        RouteListState() {
        /**
         * Every IdleState reference is the same object, so the type check alone decides equality.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is IdleState) return false
            return true
        }

        /**
         * Each singleton has a fixed hash code and a one-word name.
         */
        override fun hashCode(): Int = -1823218698

        override fun toString(): String = "Idle"
    }

    object LoadingState :
        RouteListState() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LoadingState) return false
            return true
        }

        override fun hashCode(): Int = 1615540698

        override fun toString(): String = "Loading"
    }

    /**
     * Two SuccessState values are equal exactly when their route lists are equal, and the hash
     * follows the list, so equal lists give equal hashes.
     */
    class SuccessState(val routes: List<Route>) :
        RouteListState() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SuccessState) return false
            if (routes != other.routes) return false
            return true
        }

        override fun hashCode(): Int = routes.hashCode()

        override fun toString(): String = "Success(routes=$routes)"
    }

    object ErrorState :
        RouteListState() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ErrorState) return false
            return true
        }

        override fun hashCode(): Int = -688475610

        override fun toString(): String = "Error"
    }
}
