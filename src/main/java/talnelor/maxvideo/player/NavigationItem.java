/*
 * Holds the label text and icon of one drawer entry, both changeable. NavigationDrawerAdapter
 * reads both when it binds a row and draws the icon to the left of the text.
 */
package talnelor.maxvideo.player;

import android.graphics.drawable.Drawable;

public class NavigationItem {
    private String zionText;
    private Drawable zionDrawable;

    // set the navigation drawer variables
    public NavigationItem(String text, Drawable drawable) {
        this.zionText = text;
        this.zionDrawable = drawable;
    }

    public String getText() {
        return zionText;
    }

    public void setText(String text) {
        this.zionText = text;
    }

    public Drawable getDrawable() {
        return zionDrawable;
    }

    public void setDrawable(Drawable drawable) {
        this.zionDrawable = drawable;
    }
}
