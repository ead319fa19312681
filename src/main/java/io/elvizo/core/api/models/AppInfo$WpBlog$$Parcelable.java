/*
 * Parcels a WpBlog as an identity int followed by the hostname, siteurl and disqusUrl strings, and
 * reads them back in that order. AppInfo's wrapper calls the static write and read first of all
 * its fields, so a WpBlog record opens every full AppInfo record.
 */
package io.elvizo.core.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class AppInfo$WpBlog$$Parcelable
    implements Parcelable, ParcelWrapper<io.elvizo.core.api.models.AppInfo.WpBlog>
{

    /**
     * Held by reference and returned unchanged by getParcel.
     */
    private io.elvizo.core.api.models.AppInfo.WpBlog wpBlog$$0;

    public AppInfo$WpBlog$$Parcelable(io.elvizo.core.api.models.AppInfo.WpBlog wpBlog$$2) {
        wpBlog$$0 = wpBlog$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        // Each top-level write starts a new IdentityCollection.
        AppInfo$WpBlog$$Parcelable.write(wpBlog$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * The three strings follow the identity int as hostname, siteurl, disqusUrl; read must keep
     * this order.
     */
    public static void write(io.elvizo.core.api.models.AppInfo.WpBlog wpBlog$$4, Parcel parcel$$0, int flags, IdentityCollection identityMap$$5) {
        int identity$$5 = identityMap$$5 .getKey(wpBlog$$4);
        // A WpBlog already written in this parcel is replaced by its id.
        if (identity$$5 != -1) {
            parcel$$0 .writeInt(identity$$5);
        } else {
            parcel$$0 .writeInt(identityMap$$5 .put(wpBlog$$4));
            // Null strings pass through: Parcel's writeString and readString carry null.
            parcel$$0 .writeString(wpBlog$$4 .hostname);
            parcel$$0 .writeString(wpBlog$$4 .siteurl);
            parcel$$0 .writeString(wpBlog$$4 .disqusUrl);
        }
    }

    public io.elvizo.core.api.models.AppInfo.WpBlog getParcel() {
        return wpBlog$$0;
    }

    /**
     * Reads one WpBlog record, or returns the instance already built for a known id.
     */
    public static io.elvizo.core.api.models.AppInfo.WpBlog read(Parcel parcel$$2, IdentityCollection identityMap$$7) {
        io.elvizo.core.api.models.AppInfo.WpBlog wpBlog$$1;
        int identity$$7 = parcel$$2 .readInt();
        if (identityMap$$7 .containsKey(identity$$7)) {
            // A reserved id cannot be resolved, so read throws ParcelerRuntimeException.
            if (identityMap$$7 .isReserved(identity$$7)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                wpBlog$$1 = ((io.elvizo.core.api.models.AppInfo.WpBlog) identityMap$$7 .get(identity$$7));
            }
        } else {
            // The empty WpBlog is registered under a reserved id before its strings are read.
            int id$$3 = identityMap$$7 .reserve();
            io.elvizo.core.api.models.AppInfo.WpBlog wpBlog$$2 = new io.elvizo.core.api.models.AppInfo.WpBlog();
            identityMap$$7 .put(id$$3, wpBlog$$2);
            wpBlog$$2 .hostname = parcel$$2 .readString();
            wpBlog$$2 .siteurl = parcel$$2 .readString();
            wpBlog$$2 .disqusUrl = parcel$$2 .readString();
            wpBlog$$1 = wpBlog$$2;
            // Registered under the parcel's id so later references resolve to it.
            identityMap$$7 .put(identity$$7, wpBlog$$1);
        }
        return wpBlog$$1;
    }

    public int describeContents() {
        return  0;
    }

    public final static Parcelable.Creator<AppInfo$WpBlog$$Parcelable> CREATOR = new Parcelable.Creator<AppInfo$WpBlog$$Parcelable>() {

        public AppInfo$WpBlog$$Parcelable createFromParcel(Parcel parcel$$1) {
            // Each parcel gets its own IdentityCollection.
            return new AppInfo$WpBlog$$Parcelable(AppInfo$WpBlog$$Parcelable.read(parcel$$1, new IdentityCollection()));
        }

        public AppInfo$WpBlog$$Parcelable[] newArray(int size) {
            return new AppInfo$WpBlog$$Parcelable[size] ;
        }

    }
    ;

}
