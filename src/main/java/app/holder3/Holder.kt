/*
 * Declares an empty singleton object named Holder with no members.
 */
package app.holder3

object Holder
