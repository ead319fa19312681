/*
 * Parcels a GhostBlogInfo as an identity int and three strings, coverUrl, description and title,
 * and reads them back in that order. AppInfo's wrapper calls the static write and read for its
 * ghostBlogInfo field under its IdentityCollection; the instance side wraps one object so it can
 * be parceled alone.
 */
package io.elvizo.core.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class AppInfo$GhostBlogInfo$$Parcelable
    implements Parcelable, ParcelWrapper<io.elvizo.core.api.models.AppInfo.GhostBlogInfo>
{

    /**
     * Held by reference; getParcel hands back this same object.
     */
    private io.elvizo.core.api.models.AppInfo.GhostBlogInfo ghostBlogInfo$$0;

    public AppInfo$GhostBlogInfo$$Parcelable(io.elvizo.core.api.models.AppInfo.GhostBlogInfo ghostBlogInfo$$2) {
        ghostBlogInfo$$0 = ghostBlogInfo$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        // Each top-level write uses a new IdentityCollection, so ids do not carry over between
        // parcels.
        AppInfo$GhostBlogInfo$$Parcelable.write(ghostBlogInfo$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * Strings follow the identity int as coverUrl, description, title; read must use the same
     * sequence or the values land in the wrong fields.
     */
    public static void write(io.elvizo.core.api.models.AppInfo.GhostBlogInfo ghostBlogInfo$$4, Parcel parcel$$0, int flags, IdentityCollection identityMap$$5) {
        int identity$$5 = identityMap$$5 .getKey(ghostBlogInfo$$4);
        // Repeat of an object already written in this parcel: only its id is written.
        if (identity$$5 != -1) {
            parcel$$0 .writeInt(identity$$5);
        } else {
            parcel$$0 .writeInt(identityMap$$5 .put(ghostBlogInfo$$4));
            // Null strings are allowed; Parcel's writeString and readString carry null through
            // unchanged.
            parcel$$0 .writeString(ghostBlogInfo$$4 .coverUrl);
            parcel$$0 .writeString(ghostBlogInfo$$4 .description);
            parcel$$0 .writeString(ghostBlogInfo$$4 .title);
        }
    }

    public io.elvizo.core.api.models.AppInfo.GhostBlogInfo getParcel() {
        return ghostBlogInfo$$0;
    }

    /**
     * Reads one GhostBlogInfo record, or returns the instance already built when the leading id is
     * known.
     */
    public static io.elvizo.core.api.models.AppInfo.GhostBlogInfo read(Parcel parcel$$2, IdentityCollection identityMap$$7) {
        io.elvizo.core.api.models.AppInfo.GhostBlogInfo ghostBlogInfo$$1;
        int identity$$7 = parcel$$2 .readInt();
        if (identityMap$$7 .containsKey(identity$$7)) {
            // A reserved id cannot be resolved, so read throws ParcelerRuntimeException.
            if (identityMap$$7 .isReserved(identity$$7)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                ghostBlogInfo$$1 = ((io.elvizo.core.api.models.AppInfo.GhostBlogInfo) identityMap$$7 .get(identity$$7));
            }
        } else {
            // The empty instance is registered under a freshly reserved id before its strings are
            // read.
            int id$$3 = identityMap$$7 .reserve();
            io.elvizo.core.api.models.AppInfo.GhostBlogInfo ghostBlogInfo$$2 = new io.elvizo.core.api.models.AppInfo.GhostBlogInfo();
            identityMap$$7 .put(id$$3, ghostBlogInfo$$2);
            ghostBlogInfo$$2 .coverUrl = parcel$$2 .readString();
            ghostBlogInfo$$2 .description = parcel$$2 .readString();
            ghostBlogInfo$$2 .title = parcel$$2 .readString();
            ghostBlogInfo$$1 = ghostBlogInfo$$2;
            // Also stored under the id read from the parcel.
            identityMap$$7 .put(identity$$7, ghostBlogInfo$$1);
        }
        return ghostBlogInfo$$1;
    }

    public int describeContents() {
        return  0;
    }

    public final static Parcelable.Creator<AppInfo$GhostBlogInfo$$Parcelable> CREATOR = new Parcelable.Creator<AppInfo$GhostBlogInfo$$Parcelable>() {

        public AppInfo$GhostBlogInfo$$Parcelable createFromParcel(Parcel parcel$$1) {
            // Each parcel gets its own IdentityCollection.
            return new AppInfo$GhostBlogInfo$$Parcelable(AppInfo$GhostBlogInfo$$Parcelable.read(parcel$$1, new IdentityCollection()));
        }

        public AppInfo$GhostBlogInfo$$Parcelable[] newArray(int size) {
            return new AppInfo$GhostBlogInfo$$Parcelable[size] ;
        }

    }
    ;

}
