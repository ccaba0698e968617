/*
 * Public static fields, none of them final, that hold ad unit and app IDs, a store link for
 * sharing, a privacy policy as an HTML anchor and as a bare link, and a flag for turning ads on,
 * so any code can reassign them at runtime.
 */
package talnelor.maxvideo.player;

public class ZionTech_Const {

    //1. ADMOB CONSTANTS

    public static String ADMOB_AD_UNIT_ID = "YOUR_ADMOB_AD_UNIT_ID";
    public static String ADMOB_APP_ID = "YOUR_ADMOB_APP_ID";
    public static String StartApp_id="YOUR_STARTAPP_APP_ID";
    public static String SHARE_APP = "https://play.google.com/store/apps/developer?id=Sample+Studio";
    public static String PRIVACY_POLICY="<a href='http://privacy.example/privacy-policy.html'>User Protocol</a>";
    public static String PRIVACY_POLICY2="http://privacy.example/privacy-policy.html";

    public static boolean isActive_adMob=true;

}
