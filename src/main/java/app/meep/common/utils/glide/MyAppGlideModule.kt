package app.meep.common.utils.glide

import com.bumptech.glide.module.AppGlideModule

/**
 * Adds no members of its own; all behaviour comes from AppGlideModule.
 */
class MyAppGlideModule : AppGlideModule()
