/*
 * Reuses the MediaByCategory list over the folder rows, with no long-press action, because those
 * rows are folders rather than videos.
 */
package talnelor.maxvideo.player.fragment;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.ListView;

import talnelor.maxvideo.player.CategoryActivity_Zion;
import talnelor.maxvideo.player.db.MyProvider;
import talnelor.maxvideo.player.model.Track;

/**
 * Folder: one row per folder; a tap opens the folder's screen with the folder as "EXTRA_TRACK".
 */
public class MainCategories extends MediaByCategory {
    public MainCategories() {
        uri = MyProvider.FOLDER_URI;
        longPressActivity = null;
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        Cursor cursor = (Cursor) getListAdapter().getItem(position);
        // On FOLDER_URI rows, _id is the folder id, so this Track carries the folder's id and
        // name, with null path and type, for the folder screen.
        Track folder = new Track(id, cursor.getString(cursor.getColumnIndex("name")), null, null);
        startActivity(new Intent(getActivity(), CategoryActivity_Zion.class).putExtra("EXTRA_TRACK", folder));
    }
}
