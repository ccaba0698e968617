package talnelor.maxvideo.player.db;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

/**
 * Read-only lists over MySql's database, for the CursorLoaders of the pages and playlist screens.
 * Writes go through MySql, which notifies CONTENT_URI, so every open list reloads.
 */
public class MyProvider extends ContentProvider {
    /**
     * Every cursor registers for this base URI, so one notifyChange on it reloads all lists,
     * whatever they show.
     */
    public static final Uri CONTENT_URI = Uri.parse("content://talnelor.maxvideo.player.provider");
    // all videos
    public static final Uri TRACK_URI = Uri.withAppendedPath(CONTENT_URI, "track");
    // one row per folder: _id is the folder id, name the folder's name
    public static final Uri FOLDER_URI = Uri.withAppendedPath(CONTENT_URI, "folder");
    // the videos that are in any playlist, each once
    public static final Uri FAVORITE_URI = Uri.withAppendedPath(CONTENT_URI, "favorite");
    // rows with _id and playlist_name
    public static final Uri PLAYLIST_URI = Uri.withAppendedPath(CONTENT_URI, "playlist");

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        // Any URI not matched below, TRACK_URI included, reads the track table with the caller's
        // own arguments.
        String table = "track";
        String groupBy = null;
        if (PLAYLIST_URI.equals(uri)) {
            table = "playlist";
        } else if (FOLDER_URI.equals(uri)) {
            // The caller's projection is replaced. CursorAdapters need _id, and the "name" alias
            // lets folders sort and show as videos do.
            projection = new String[]{"folder_id AS _id", "folder_name AS name"};
            // One row per folder id, with the name taken from one of that folder's tracks.
            groupBy = "folder_id";
        } else if (FAVORITE_URI.equals(uri)) {
            // Replaces whatever selection the caller gave.
            selection = "_id IN (SELECT track_id FROM playlist_track)";
        }
        Cursor cursor = MySql.getDatabase(getContext()).query(table, projection, selection, selectionArgs,
                groupBy, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), CONTENT_URI);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("Writes go through MySql");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Writes go through MySql");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Writes go through MySql");
    }
}
