/*
 * Parcels an Icons set as an identity int and four URL strings in the order _60, _200, _120, full,
 * and reads them back the same way. AppInfo's wrapper calls these static methods for three fields,
 * icons, pushIcons and splash, all within one IdentityCollection, so a shared Icons object is
 * written once.
 */
package io.elvizo.core.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class AppInfo$Icons$$Parcelable
    implements Parcelable, ParcelWrapper<io.elvizo.core.api.models.AppInfo.Icons>
{

    /**
     * Held by reference; getParcel returns this same object.
     */
    private io.elvizo.core.api.models.AppInfo.Icons icons$$0;

    public AppInfo$Icons$$Parcelable(io.elvizo.core.api.models.AppInfo.Icons icons$$2) {
        icons$$0 = icons$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        // A new IdentityCollection for each top-level write keeps ids local to one parcel.
        AppInfo$Icons$$Parcelable.write(icons$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * The string order _60, _200, _120, full differs from the order the fields are declared in,
     * but read uses the same order as write, which is all that matters; change both together.
     */
    public static void write(io.elvizo.core.api.models.AppInfo.Icons icons$$4, Parcel parcel$$0, int flags, IdentityCollection identityMap$$5) {
        int identity$$5 = identityMap$$5 .getKey(icons$$4);
        // Already written in this parcel, so only its id is emitted.
        if (identity$$5 != -1) {
            parcel$$0 .writeInt(identity$$5);
        } else {
            parcel$$0 .writeInt(identityMap$$5 .put(icons$$4));
            parcel$$0 .writeString(icons$$4 ._60);
            parcel$$0 .writeString(icons$$4 ._200);
            parcel$$0 .writeString(icons$$4 ._120);
            parcel$$0 .writeString(icons$$4 .full);
        }
    }

    public io.elvizo.core.api.models.AppInfo.Icons getParcel() {
        return icons$$0;
    }

    /**
     * Reads one Icons record at the parcel's position, or resolves a repeat to the earlier
     * instance.
     */
    public static io.elvizo.core.api.models.AppInfo.Icons read(Parcel parcel$$2, IdentityCollection identityMap$$7) {
        io.elvizo.core.api.models.AppInfo.Icons icons$$1;
        int identity$$7 = parcel$$2 .readInt();
        if (identityMap$$7 .containsKey(identity$$7)) {
            // A reserved id cannot be resolved, so read throws ParcelerRuntimeException.
            if (identityMap$$7 .isReserved(identity$$7)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                icons$$1 = ((io.elvizo.core.api.models.AppInfo.Icons) identityMap$$7 .get(identity$$7));
            }
        } else {
            // The empty Icons is registered under a reserved id before its strings are read.
            int id$$3 = identityMap$$7 .reserve();
            io.elvizo.core.api.models.AppInfo.Icons icons$$2 = new io.elvizo.core.api.models.AppInfo.Icons();
            identityMap$$7 .put(id$$3, icons$$2);
            icons$$2 ._60 = parcel$$2 .readString();
            icons$$2 ._200 = parcel$$2 .readString();
            icons$$2 ._120 = parcel$$2 .readString();
            icons$$2 .full = parcel$$2 .readString();
            icons$$1 = icons$$2;
            // Registered under the parcel's id so a later pushIcons or splash that repeats it gets
            // this instance.
            identityMap$$7 .put(identity$$7, icons$$1);
        }
        return icons$$1;
    }

    public int describeContents() {
        return  0;
    }

    public final static Parcelable.Creator<AppInfo$Icons$$Parcelable> CREATOR = new Parcelable.Creator<AppInfo$Icons$$Parcelable>() {

        public AppInfo$Icons$$Parcelable createFromParcel(Parcel parcel$$1) {
            return new AppInfo$Icons$$Parcelable(AppInfo$Icons$$Parcelable.read(parcel$$1, new IdentityCollection()));
        }

        public AppInfo$Icons$$Parcelable[] newArray(int size) {
            return new AppInfo$Icons$$Parcelable[size] ;
        }

    }
    ;

}
