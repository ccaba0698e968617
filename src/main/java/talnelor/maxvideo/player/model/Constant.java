package talnelor.maxvideo.player.model;

/**
 * Keys of the app's shared preferences.
 */
public class Constant {
    /**
     * Saved values live under this exact string. Changing it loses the stored page.
     */
    public static final String PREF_LAST_OPEN_PAGE = "PREF_LAST_OPSEN_PAGE";
}
