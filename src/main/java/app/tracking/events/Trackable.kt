/*
 * Empty interface with no members, so implementers gain no behaviour from it.
 */
package app.tracking.events

interface Trackable
