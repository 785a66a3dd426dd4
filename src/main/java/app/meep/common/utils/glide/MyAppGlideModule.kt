package app.meep.common.utils.glide

import dm.a_2

/**
 * Adds no members of its own; all behaviour comes from a_2.
 */
class MyAppGlideModule : a_2()
