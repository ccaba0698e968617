/*
 * Loads a cursor from MyProvider through a CursorLoader built from the protected uri, selection,
 * selectionArgs and sortOrder fields, and shows each row's name column. Subclasses set those
 * fields in their constructors, before onActivityCreated starts loader 0; any later change needs
 * reload. The cursors watch CONTENT_URI, so each MySql write makes the loader deliver a fresh
 * cursor. A tap builds a Track from the row, stamps it as watched and asks the system for a
 * viewer; a long press passes that Track to longPressActivity.
 */
package talnelor.maxvideo.player.fragment;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

import java.io.File;

import talnelor.maxvideo.player.MoveToPlaylistActivity;
import talnelor.maxvideo.player.db.MyProvider;
import talnelor.maxvideo.player.db.MySql;
import talnelor.maxvideo.player.model.Track;

/**
 * A list of videos, by name; with newInstance(folderId) only that folder's. A tap plays the video,
 * a long press opens longPressActivity for it. The other pages extend this one and set what it
 * loads.
 */
public class MediaByCategory extends ListFragment implements LoaderManager.LoaderCallbacks<Cursor>,
        AdapterView.OnItemLongClickListener {
    protected Uri uri = MyProvider.TRACK_URI;
    protected String selection;
    protected String[] selectionArgs;
    protected String sortOrder = "name";
    // null for a list whose rows are not videos
    protected Class<?> longPressActivity = MoveToPlaylistActivity.class;
    private SimpleCursorAdapter zioAdapter;

    /**
     * The folder id travels in the fragment's arguments, which are kept when the fragment is
     * recreated; onActivityCreated turns it into the selection.
     */
    public static MediaByCategory newInstance(long folderId) {
        MediaByCategory fragment = new MediaByCategory();
        Bundle args = new Bundle();
        args.putLong("folder_id", folderId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Arguments are set only by newInstance, and when present they replace any selection a
        // subclass set.
        if (getArguments() != null) {
            selection = "folder_id=?";
            selectionArgs = new String[]{String.valueOf(getArguments().getLong("folder_id"))};
        }
        // The adapter starts with no cursor and flag 0, so it never requeries by itself; the
        // loader supplies every cursor.
        zioAdapter = new SimpleCursorAdapter(getActivity(), android.R.layout.simple_list_item_1, null,
                new String[]{"name"}, new int[]{android.R.id.text1}, 0);
        setListAdapter(zioAdapter);
        // No long-press listener is set when there is no activity to open, so a long press on such
        // rows does nothing.
        if (longPressActivity != null) {
            getListView().setOnItemLongClickListener(this);
        }
        getLoaderManager().initLoader(0, null, this);
    }

    /**
     * Loads the list again, after selection or selectionArgs changed.
     */
    protected void reload() {
        getLoaderManager().restartLoader(0, null, this);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // A null projection asks for all columns, which getTrack needs (_id, name, path and type);
        // for FOLDER_URI the provider substitutes its own projection.
        return new CursorLoader(getActivity(), uri, null, selection, selectionArgs, sortOrder);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        // swapCursor does not close the old cursor; the loader owns the cursors and closes them.
        zioAdapter.swapCursor(cursor);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        zioAdapter.swapCursor(null);
    }

    private Track getTrack(int position) {
        Cursor cursor = (Cursor) getListAdapter().getItem(position);
        // This reads the track columns, so it suits only rows from the track table; MainCategories
        // overrides the tap and has no long-press action for its folder rows.
        return new Track(cursor.getLong(cursor.getColumnIndex("_id")), cursor.getString(cursor.getColumnIndex("name")),
                cursor.getString(cursor.getColumnIndex("path")), cursor.getString(cursor.getColumnIndex("type")));
    }

    // playing the video in the device's video viewer
    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        Track track = getTrack(position);
        // The watched time is stored before the viewer starts, and the notify it sends reloads the
        // Last Watched page.
        MySql.setLastView(getActivity(), track.getId());
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(track.getPath())), track.getType());
        startActivity(intent);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        startActivity(new Intent(getActivity(), longPressActivity).putExtra("EXTRA_TRACK", getTrack(position)));
        // Returning true consumes the long press, so no tap is reported after it.
        return true;
    }
}
