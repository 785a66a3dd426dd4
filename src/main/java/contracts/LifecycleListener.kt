/*
 * Callback pair for being told when something starts and stops.
 */
package contracts

interface LifecycleListener {
    fun onStart()
    fun onStop()
}
