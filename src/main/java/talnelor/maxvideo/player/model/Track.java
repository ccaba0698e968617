/*
 * Immutable id, name, path and type that can be parcelled into an Intent extra; a folder uses only
 * the id and name, with path and type left null.
 */
package talnelor.maxvideo.player.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A video file, or a folder (its id and name), as it travels between screens under "EXTRA_TRACK".
 */
public class Track implements Parcelable {
    private final long zioId;
    private final String zioName;
    private final String zioPath;
    private final String zioType;

    public Track(long id, String name, String path, String type) {
        this.zioId = id;
        this.zioName = name;
        this.zioPath = path;
        this.zioType = type;
    }

    public long getId() {
        return zioId;
    }

    public String getName() {
        return zioName;
    }

    public String getPath() {
        return zioPath;
    }

    public String getType() {
        return zioType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The fields are written in the same order createFromParcel reads them back; changing one
        // order without the other would swap the strings. writeString accepts null, so a folder's
        // null path and type survive the trip.
        dest.writeLong(zioId);
        dest.writeString(zioName);
        dest.writeString(zioPath);
        dest.writeString(zioType);
    }

    public static final Creator<Track> CREATOR = new Creator<Track>() {
        @Override
        public Track createFromParcel(Parcel in) {
            // The reads follow the constructor's order, id, name, path, type, which is also the
            // write order.
            return new Track(in.readLong(), in.readString(), in.readString(), in.readString());
        }

        @Override
        public Track[] newArray(int size) {
            return new Track[size];
        }
    };
}
