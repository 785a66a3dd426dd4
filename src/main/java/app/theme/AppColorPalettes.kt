/*
 * Builds six fixed color palettes the first time the object is accessed: a base light and dark
 * pair, plus two more light and dark pairs derived from it. Each palette is an AppColors made from
 * 25 positional colors followed by a Material color scheme. Each derived palette repeats its base
 * list and changes only some of arguments 19 to 22 and the scheme's primary. One derived pair also
 * changes the scheme's secondary. In all six palettes, argument 21 equals argument 19 and argument
 * 22 equals argument 20.
 */
package app.theme

import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color

object AppColorPalettes {
    /**
     * Both colors must stay above the init block, because property initializers and init run in
     * source order and init reads them.
     */
    val whiteColor = Color(4294967295L)
    val accentColor = Color(4290394139L)

    /**
     * None of these has an initializer, so init must assign each exactly once; each palette is
     * then built once and shared by every reader.
     */
    val lightColors: AppColors
    val darkColors: AppColors
    val lightButtonStyle: AppColors
    val darkButtonStyle: AppColors
    val lightOutlinedStyle: AppColors
    val darkOutlinedStyle: AppColors

    init {
        // Roles not named here keep the Material 3 light defaults. The light variants derive from
        // this scheme through copy, which returns a new scheme and leaves this one unchanged.
        val lightScheme = lightColorScheme(
            primary = Color(4294934866L),
            secondary = Color(4280365154L),
            onSecondary = whiteColor,
            background = Color(4294441210L),
            onBackground = Color(4284639094L),
            surface = whiteColor,
            onSurface = Color(4279835166L),
            surfaceTint = whiteColor
        )
        // Arguments are positional and all but the last are Color, so reordering lines moves
        // colors between AppColors slots without a compile error. lightButtonStyle and
        // lightOutlinedStyle repeat this list rather than derive from it, so an edit here must be
        // repeated in both.
        lightColors = AppColors(
            Color(4293256938L),
            Color(4286284180L),
            Color(4279835166L),
            Color(4279835166L),
            Color(4284639094L),
            Color(4293256938L),
            whiteColor,
            Color(4279835166L),
            Color(4291481044L),
            Color(4279835166L),
            Color(4284639094L),
            whiteColor,
            Color(4279835166L),
            Color(4291481044L),
            Color(4280509895L),
            Color(4283020086L),
            Color(4294945536L),
            accentColor,
            Color(4288227840L),
            Color(4280760434L),
            Color(4288227840L),
            Color(4280760434L),
            Color(4291481044L),
            Color(4291481044L),
            Color(4294441210L),
            lightScheme,
        )

        // Sets the same eight roles as the light scheme, with their own values; unnamed roles keep
        // the Material 3 dark defaults.
        val darkScheme = darkColorScheme(
            primary = Color(4294935123L), secondary = Color(4284907212L), onSecondary = whiteColor,
            background = Color(4279835166L), onBackground = Color(4293256938L),
            surface = Color(4281414715L), onSurface = whiteColor, surfaceTint = Color(4281414715L)
        )
        // Follows the lightColors slot layout. darkButtonStyle and darkOutlinedStyle repeat this
        // list, so edits here must be repeated in both.
        darkColors = AppColors(
            Color(4283059545L),
            Color(4287994537L),
            Color(4293256938L),
            whiteColor,
            Color(4293256938L),
            Color(4284639094L),
            Color(4279835166L),
            Color(4293256938L),
            Color(4286284180L),
            whiteColor,
            Color(4293256938L),
            Color(4279835166L),
            Color(4293256938L),
            Color(4286284180L),
            Color(4286947839L),
            Color(4286241641L),
            Color(4294562954L),
            Color(4294949289L),
            Color(4294948249L),
            Color(4287471320L),
            Color(4294948249L),
            Color(4287471320L),
            Color(4286284180L),
            Color(4286284180L),
            Color(4279835166L),
            darkScheme,
        )

        // Green variants
        lightButtonStyle = AppColors(
            Color(4293256938L),
            Color(4286284180L),
            Color(4279835166L),
            Color(4279835166L),
            Color(4284639094L),
            Color(4293256938L),
            whiteColor,
            Color(4279835166L),
            Color(4291481044L),
            Color(4279835166L),
            Color(4284639094L),
            whiteColor,
            Color(4279835166L),
            Color(4291481044L),
            Color(4280509895L),
            Color(4283020086L),
            Color(4294945536L),
            accentColor,
            Color(4278229312L),
            Color(4280760434L),
            Color(4278229312L),
            Color(4280760434L),
            Color(4291481044L),
            Color(4291481044L),
            Color(4294441210L),
            lightScheme.copy(primary = Color(4278221363L)),
        )
        // Equals darkColors except for arguments 19 and 21 and the scheme primary.
        // lightButtonStyle differs from lightColors in the same three places, and both button
        // schemes take the same primary color.
        darkButtonStyle = AppColors(
            Color(4283059545L),
            Color(4287994537L),
            Color(4293256938L),
            whiteColor,
            Color(4293256938L),
            Color(4284639094L),
            Color(4279835166L),
            Color(4293256938L),
            Color(4286284180L),
            whiteColor,
            Color(4293256938L),
            Color(4279835166L),
            Color(4293256938L),
            Color(4286284180L),
            Color(4286947839L),
            Color(4286241641L),
            Color(4294562954L),
            Color(4294949289L),
            Color(4288469892L),
            Color(4287471320L),
            Color(4288469892L),
            Color(4287471320L),
            Color(4286284180L),
            Color(4286284180L),
            Color(4279835166L),
            darkScheme.copy(primary = Color(4278221363L)),
        )

        // Orange variants
        lightOutlinedStyle = AppColors(
            Color(4293256938L),
            Color(4286284180L),
            Color(4279835166L),
            Color(4279835166L),
            Color(4284639094L),
            Color(4293256938L),
            whiteColor,
            Color(4279835166L),
            Color(4291481044L),
            Color(4279835166L),
            Color(4284639094L),
            whiteColor,
            Color(4279835166L),
            Color(4291481044L),
            Color(4280509895L),
            Color(4283020086L),
            Color(4294945536L),
            accentColor,
            Color(4291580416L),
            Color(4288757782L),
            Color(4291580416L),
            Color(4288757782L),
            Color(4291481044L),
            Color(4291481044L),
            Color(4294441210L),
            lightScheme.copy(primary = Color(4294205952L), secondary = Color(4291313929L)),
        )
        // Equals darkColors except for arguments 19 to 22 and the scheme primary and secondary,
        // the same places where lightOutlinedStyle departs from lightColors.
        darkOutlinedStyle = AppColors(
            Color(4283059545L),
            Color(4287994537L),
            Color(4293256938L),
            whiteColor,
            Color(4293256938L),
            Color(4284639094L),
            Color(4279835166L),
            Color(4293256938L),
            Color(4286284180L),
            whiteColor,
            Color(4293256938L),
            Color(4279835166L),
            Color(4293256938L),
            Color(4286284180L),
            Color(4286947839L),
            Color(4286241641L),
            Color(4294562954L),
            Color(4294949289L),
            Color(4294959308L),
            Color(4294107353L),
            Color(4294959308L),
            Color(4294107353L),
            Color(4286284180L),
            Color(4286284180L),
            Color(4279835166L),
            darkScheme.copy(primary = Color(4294951577L), secondary = Color(4292122493L)),
        )
    }
}
