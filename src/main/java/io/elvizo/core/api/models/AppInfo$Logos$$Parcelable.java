/*
 * Parcels a Logos set as an identity int and four URL strings in the order _60, _200, _120, full,
 * and reads them back in that order. AppInfo's wrapper calls the static methods for its logos
 * field under its IdentityCollection; the instance side wraps one Logos so it can be parceled
 * alone.
 */
package io.elvizo.core.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class AppInfo$Logos$$Parcelable
    implements Parcelable, ParcelWrapper<io.elvizo.core.api.models.AppInfo.Logos>
{

    /**
     * Held by reference; getParcel gives back this same object.
     */
    private io.elvizo.core.api.models.AppInfo.Logos logos$$0;

    public AppInfo$Logos$$Parcelable(io.elvizo.core.api.models.AppInfo.Logos logos$$2) {
        logos$$0 = logos$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        // A fresh IdentityCollection per top-level write, so ids are numbered from scratch.
        AppInfo$Logos$$Parcelable.write(logos$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * The string order is _60, _200, _120, full rather than the declaration order; read follows
     * the same order, so both methods must change together.
     */
    public static void write(io.elvizo.core.api.models.AppInfo.Logos logos$$4, Parcel parcel$$0, int flags, IdentityCollection identityMap$$5) {
        int identity$$5 = identityMap$$5 .getKey(logos$$4);
        // A Logos already written in this parcel is emitted as its id alone.
        if (identity$$5 != -1) {
            parcel$$0 .writeInt(identity$$5);
        } else {
            parcel$$0 .writeInt(identityMap$$5 .put(logos$$4));
            parcel$$0 .writeString(logos$$4 ._60);
            parcel$$0 .writeString(logos$$4 ._200);
            parcel$$0 .writeString(logos$$4 ._120);
            parcel$$0 .writeString(logos$$4 .full);
        }
    }

    public io.elvizo.core.api.models.AppInfo.Logos getParcel() {
        return logos$$0;
    }

    /**
     * Reads one Logos record, or returns the instance already built when the id has been seen.
     */
    public static io.elvizo.core.api.models.AppInfo.Logos read(Parcel parcel$$2, IdentityCollection identityMap$$7) {
        io.elvizo.core.api.models.AppInfo.Logos logos$$1;
        int identity$$7 = parcel$$2 .readInt();
        if (identityMap$$7 .containsKey(identity$$7)) {
            // A reserved id cannot be resolved, so read throws ParcelerRuntimeException.
            if (identityMap$$7 .isReserved(identity$$7)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                logos$$1 = ((io.elvizo.core.api.models.AppInfo.Logos) identityMap$$7 .get(identity$$7));
            }
        } else {
            // The empty Logos is registered before its strings are read.
            int id$$3 = identityMap$$7 .reserve();
            io.elvizo.core.api.models.AppInfo.Logos logos$$2 = new io.elvizo.core.api.models.AppInfo.Logos();
            identityMap$$7 .put(id$$3, logos$$2);
            logos$$2 ._60 = parcel$$2 .readString();
            logos$$2 ._200 = parcel$$2 .readString();
            logos$$2 ._120 = parcel$$2 .readString();
            logos$$2 .full = parcel$$2 .readString();
            logos$$1 = logos$$2;
            // Registered under the parcel's id so later references resolve to it.
            identityMap$$7 .put(identity$$7, logos$$1);
        }
        return logos$$1;
    }

    public int describeContents() {
        return  0;
    }

    public final static Parcelable.Creator<AppInfo$Logos$$Parcelable> CREATOR = new Parcelable.Creator<AppInfo$Logos$$Parcelable>() {

        public AppInfo$Logos$$Parcelable createFromParcel(Parcel parcel$$1) {
            return new AppInfo$Logos$$Parcelable(AppInfo$Logos$$Parcelable.read(parcel$$1, new IdentityCollection()));
        }

        public AppInfo$Logos$$Parcelable[] newArray(int size) {
            return new AppInfo$Logos$$Parcelable[size] ;
        }

    }
    ;

}
