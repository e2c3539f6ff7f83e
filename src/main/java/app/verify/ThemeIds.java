package app.verify;

/**
 * Resource ids of the themes.
 */
abstract public class ThemeIds {

    /**
     * Theme resource ids set once in the static block below.
     */
    public static final int THEME_DEFAULT;

    public static final int THEME_DIALOG;

    static {
        THEME_DEFAULT = 2132017418;
        THEME_DIALOG = 2132018763;
    }
}
