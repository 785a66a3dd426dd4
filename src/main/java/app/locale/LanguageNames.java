/*
 * Translates a language number into an upper-case language name through one switch, keeping no
 * state between calls.
 */
package app.locale;

/**
 * Maps language numbers to language names.
 */
public final class LanguageNames {

    /**
     * The valid input range is 1 through 44, and each case returns a string constant. A caller
     * must use the same numbering that this switch uses, because no other mapping or lookup table
     * backs it.
     */
    public static String languageName(int i) {
        switch (i) {
            case 1:
                return "AFRIKAANS";
            case 2:
                return "ARABIC";
            case 3:
                return "BASQUE";
            case 4:
                return "BELARUSIAN";
            case 5:
                return "BENGALI";
            case 6:
                return "CHINESE_SIMPLIFIED";
            case 7:
                return "CHINESE_TRADITIONAL";
            case 8:
                return "CZECH";
            case 9:
                return "DANISH";
            case 10:
                return "DUTCH";
            case 11:
                return "ENGLISH";
            case 12:
                return "FARSI";
            case 13:
                return "FRENCH";
            case 14:
                return "GERMAN";
            case 15:
                return "GREEK";
            case 16:
                return "GUJARATI";
            case 17:
                return "HAUSA";
            case 18:
                return "HEBREW";
            case 19:
                return "HINDI";
            case 20:
                return "HUNGARIAN";
            case 21:
                return "INDONESIA";
            case 22:
                return "ITALIAN";
            case 23:
                return "JAPANESE";
            case 24:
                return "";
            case 25:
                return "KOREAN";
            case 26:
                return "LITHUANIAN";
            case 27:
                return "MARATHI";
            case 28:
                return "POLISH";
            case 29:
                return "PORTUGUESE";
            case 30:
                return "PUNJABI";
            case 31:
                return "RUSSIAN";
            case 32:
                return "SERBIAN";
            case 33:
                return "SLOVAK";
            case 34:
                return "SLOVENIAN";
            case 35:
                return "SPANISH";
            case 36:
                return "SWEDISH";
            case 37:
                return "TAGALOG";
            case 38:
                return "TAMIL";
            case 39:
                return "THAI";
            case 40:
                return "TURKISH";
            case 41:
                return "UKRAINIAN";
            case 42:
                return "URDU";
            case 43:
                return "";
            case 44:
                return "VIETNAMESE";
            // Any other number, including 0 and negatives, reaches throw null. The language turns
            // that into a NullPointerException, so an unknown number never returns a fallback
            // name.
            default:
                throw null;
        }
    }
}
