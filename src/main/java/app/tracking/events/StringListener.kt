/*
 * Callback interface whose single accept method receives one String result.
 */
package app.tracking.events

interface StringListener {
  fun accept(result: String)
}
