package talnelor.maxvideo.player.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;

import talnelor.maxvideo.player.model.Track;

/**
 * The app's database: the videos found on storage, the playlists and which tracks are in them.
 * The playlist named "" is the default favourites list. Each change notifies MyProvider's lists.
 */
public class MySql extends SQLiteOpenHelper {
    private static MySql instance;
    private final Context zioContext;

    private MySql(Context context) {
        super(context, "maxvideo.db", null, 1);
        this.zioContext = context;
    }

    /**
     * One helper for the application, opened once.
     */
    public static synchronized SQLiteDatabase getDatabase(Context context) {
        Context app = context.getApplicationContext();
        // A helper made for another application context is replaced, not reused.
        if (instance == null || instance.zioContext != app) {
            instance = new MySql(app);
        }
        return instance.getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // path is UNIQUE, so a file scanned again is ignored. A last_view of 0 means never
        // watched.
        db.execSQL("CREATE TABLE track (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, path TEXT UNIQUE,"
                + " type TEXT, folder_id INTEGER, folder_name TEXT, last_view INTEGER DEFAULT 0)");
        db.execSQL("CREATE TABLE playlist (_id INTEGER PRIMARY KEY AUTOINCREMENT, playlist_name TEXT UNIQUE)");
        // A track is in a playlist at most once. Playlists are linked by name, not by _id.
        db.execSQL("CREATE TABLE playlist_track (playlist_name TEXT, track_id INTEGER,"
                + " UNIQUE (playlist_name, track_id))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Stores a video file once; its folder id is worked out from the folder's path, as the media
     * store does for its bucket ids. Returns false when the file is stored already.
     */
    public static boolean addTrack(Context context, File file, String type) {
        File folder = file.getParentFile();
        ContentValues values = new ContentValues();
        values.put("name", file.getName());
        values.put("path", file.getAbsolutePath());
        values.put("type", type);
        // Paths are lowercased first, so folders whose paths differ only in letter case share one
        // id.
        values.put("folder_id", folder.getAbsolutePath().toLowerCase().hashCode());
        values.put("folder_name", folder.getName());
        return insert(context, "track", values);
    }

    /**
     * Marks the track as watched now, for the Last Watched page.
     */
    public static void setLastView(Context context, long trackId) {
        ContentValues values = new ContentValues();
        values.put("last_view", System.currentTimeMillis());
        // An unknown id updates no row but still notifies.
        getDatabase(context).update("track", values, "_id=?", new String[]{String.valueOf(trackId)});
        notifyChange(context);
    }

    /**
     * Returns false when a playlist of that name exists.
     */
    public static boolean createPlaylist(Context context, String name) {
        ContentValues values = new ContentValues();
        values.put("playlist_name", name);
        return insert(context, "playlist", values);
    }

    /**
     * Returns false when the track is in that playlist already.
     */
    public static boolean addToPlaylist(Context context, Track track, String playlist) {
        ContentValues values = new ContentValues();
        values.put("playlist_name", playlist);
        values.put("track_id", track.getId());
        return insert(context, "playlist_track", values);
    }

    /**
     * Takes the track out of all its playlists and puts it into the given one.
     */
    public static boolean moveToPlaylist(Context context, Track track, String playlist) {
        // The old links go first, so the insert after them cannot clash on the UNIQUE pair. Its
        // notification also covers this delete.
        getDatabase(context).delete("playlist_track", "track_id=?", new String[]{String.valueOf(track.getId())});
        return addToPlaylist(context, track, playlist);
    }

    private static boolean insert(Context context, String table, ContentValues values) {
        // CONFLICT_IGNORE turns a UNIQUE clash into -1 instead of an exception. A duplicate
        // therefore gives false and sends no notification.
        boolean inserted = getDatabase(context).insertWithOnConflict(table, null, values,
                SQLiteDatabase.CONFLICT_IGNORE) != -1;
        if (inserted) {
            notifyChange(context);
        }
        return inserted;
    }

    private static void notifyChange(Context context) {
        context.getContentResolver().notifyChange(MyProvider.CONTENT_URI, null);
    }
}
