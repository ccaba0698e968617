/*
 * As an IntentService, it runs onHandleIntent on a worker thread and stops itself when its queue
 * is empty. scan walks the external storage root depth-first, and for each file whose lower-cased
 * name ends in a listed extension, it calls MySql.addTrack. The path column is unique, so a repeat
 * scan adds nothing.
 */
package talnelor.maxvideo.player.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Environment;

import java.io.File;

import talnelor.maxvideo.player.db.MySql;

/**
 * Walks the device's storage off the UI thread, stores each video file once, then stops itself.
 */
public class SetupService extends IntentService {
    // file endings of videos, each with its MIME type
    private static final String[][] VIDEO_TYPES = {
            {"mp4", "video/mp4"}, {"m4v", "video/x-m4v"}, {"3gp", "video/3gpp"}, {"mkv", "video/x-matroska"},
            {"avi", "video/x-msvideo"}, {"webm", "video/webm"}, {"mov", "video/quicktime"},
            {"wmv", "video/x-ms-wmv"}, {"flv", "video/x-flv"}, {"mpg", "video/mpeg"}};

    public SetupService() {
        super("SetupService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        scan(Environment.getExternalStorageDirectory());
    }

    private void scan(File folder) {
        File[] files = folder.listFiles();
        // listFiles returns null for a folder it cannot read, so that folder is skipped and the
        // rest of the walk goes on.
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                scan(file);
                continue;
            }
            // Lower-casing lets "CLIP.MP4" match the "mp4" entry.
            String name = file.getName().toLowerCase();
            for (String[] videoType : VIDEO_TYPES) {
                // No listed ending, dot included, is a suffix of another, so at most one type
                // matches a file; "notes.txt" matches none.
                if (name.endsWith("." + videoType[0])) {
                    MySql.addTrack(this, file, videoType[1]);
                }
            }
        }
    }
}
