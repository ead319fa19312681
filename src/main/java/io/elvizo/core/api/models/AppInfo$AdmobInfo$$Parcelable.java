/*
 * Moves an AdmobInfo, which holds a header and a footer banner, into and out of a Parcel. write
 * emits an identity int and then the footer banner followed by the header banner through the
 * AdmobBanner wrapper, all under the caller's IdentityCollection; read takes them back in that
 * same order. The instance side wraps one AdmobInfo so it can be parceled alone.
 */
package io.elvizo.core.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class AppInfo$AdmobInfo$$Parcelable
    implements Parcelable, ParcelWrapper<io.elvizo.core.api.models.AppInfo.AdmobInfo>
{

    /**
     * Held by reference; getParcel returns this same object.
     */
    private io.elvizo.core.api.models.AppInfo.AdmobInfo admobInfo$$0;

    public AppInfo$AdmobInfo$$Parcelable(io.elvizo.core.api.models.AppInfo.AdmobInfo admobInfo$$2) {
        admobInfo$$0 = admobInfo$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        // A fresh IdentityCollection per top-level write, so back-references never cross parcels.
        AppInfo$AdmobInfo$$Parcelable.write(admobInfo$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * The order is footerBanner then headerBanner, and read mirrors it; changing the order on one
     * side only would put each banner into the other's field.
     */
    public static void write(io.elvizo.core.api.models.AppInfo.AdmobInfo admobInfo$$4, Parcel parcel$$0, int flags, IdentityCollection identityMap$$5) {
        // -1 means this AdmobInfo has not yet been written through this IdentityCollection.
        int identity$$5 = identityMap$$5 .getKey(admobInfo$$4);
        if (identity$$5 != -1) {
            // A repeated AdmobInfo costs a single int.
            parcel$$0 .writeInt(identity$$5);
        } else {
            parcel$$0 .writeInt(identityMap$$5 .put(admobInfo$$4));
            // If the footer and header are the same AdmobBanner object, the header is written as
            // only the footer's id, and read gives both fields one shared instance.
            AppInfo$AdmobInfo$AdmobBanner$$Parcelable.write(admobInfo$$4 .footerBanner, parcel$$0, flags, identityMap$$5);
            AppInfo$AdmobInfo$AdmobBanner$$Parcelable.write(admobInfo$$4 .headerBanner, parcel$$0, flags, identityMap$$5);
        }
    }

    public io.elvizo.core.api.models.AppInfo.AdmobInfo getParcel() {
        return admobInfo$$0;
    }

    /**
     * Reads one AdmobInfo record at the parcel's current position, resolving ids against the
     * caller's IdentityCollection.
     */
    public static io.elvizo.core.api.models.AppInfo.AdmobInfo read(Parcel parcel$$2, IdentityCollection identityMap$$7) {
        io.elvizo.core.api.models.AppInfo.AdmobInfo admobInfo$$1;
        int identity$$7 = parcel$$2 .readInt();
        if (identityMap$$7 .containsKey(identity$$7)) {
            // A reserved id cannot be resolved to an instance, so reading stops with
            // ParcelerRuntimeException.
            if (identityMap$$7 .isReserved(identity$$7)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                admobInfo$$1 = ((io.elvizo.core.api.models.AppInfo.AdmobInfo) identityMap$$7 .get(identity$$7));
            }
        } else {
            // The empty AdmobInfo is registered under a fresh id before its banners are read.
            int id$$3 = identityMap$$7 .reserve();
            io.elvizo.core.api.models.AppInfo.AdmobInfo admobInfo$$2 = new io.elvizo.core.api.models.AppInfo.AdmobInfo();
            identityMap$$7 .put(id$$3, admobInfo$$2);
            admobInfo$$2 .footerBanner = AppInfo$AdmobInfo$AdmobBanner$$Parcelable.read(parcel$$2, identityMap$$7);
            admobInfo$$2 .headerBanner = AppInfo$AdmobInfo$AdmobBanner$$Parcelable.read(parcel$$2, identityMap$$7);
            admobInfo$$1 = admobInfo$$2;
            // Stored under the id taken from the parcel, which later back-references use.
            identityMap$$7 .put(identity$$7, admobInfo$$1);
        }
        return admobInfo$$1;
    }

    public int describeContents() {
        return  0;
    }

    public final static Parcelable.Creator<AppInfo$AdmobInfo$$Parcelable> CREATOR = new Parcelable.Creator<AppInfo$AdmobInfo$$Parcelable>() {

        public AppInfo$AdmobInfo$$Parcelable createFromParcel(Parcel parcel$$1) {
            // Reading uses its own IdentityCollection, matching writeToParcel.
            return new AppInfo$AdmobInfo$$Parcelable(AppInfo$AdmobInfo$$Parcelable.read(parcel$$1, new IdentityCollection()));
        }

        public AppInfo$AdmobInfo$$Parcelable[] newArray(int size) {
            return new AppInfo$AdmobInfo$$Parcelable[size] ;
        }

    }
    ;

}
