/*
 * Empty callback for parameters whose events this screen ignores, such as phone edits.
 */
package app.meep.changephone

internal val NoOpLambda = { }
