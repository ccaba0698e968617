/*
 * Holds the app's C2D_MESSAGE permission name as a constant.
 */
package talnelor.maxvideo.player;

public final class Manifest
{
    public static final class permission
    {
        public static final String C2D_MESSAGE = "talnelor.maxvideo.player.permission.C2D_MESSAGE";
    }
}
