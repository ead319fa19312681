/*
 * Parcels an AppInfo.Color as an identity int, the color string, then colorId as a nullable int.
 * Colorset's wrapper calls the static write and read for each list entry with its
 * IdentityCollection, so one Color object repeated in a list is rebuilt as one shared instance.
 * writeToParcel and CREATOR handle a Color parceled alone.
 */
package io.elvizo.core.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class AppInfo$Color$$Parcelable
    implements Parcelable, ParcelWrapper<io.elvizo.core.api.models.AppInfo.Color>
{

    private io.elvizo.core.api.models.AppInfo.Color color$$0;

    public AppInfo$Color$$Parcelable(io.elvizo.core.api.models.AppInfo.Color color$$2) {
        color$$0 = color$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        // A fresh IdentityCollection per top-level write keeps ids local to this parcel.
        AppInfo$Color$$Parcelable.write(color$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * Layout after the identity int: the color string, then colorId's marker and value.
     */
    public static void write(io.elvizo.core.api.models.AppInfo.Color color$$4, Parcel parcel$$0, int flags, IdentityCollection identityMap$$5) {
        int identity$$5 = identityMap$$5 .getKey(color$$4);
        // A Color written earlier in this parcel is emitted as its id alone.
        if (identity$$5 != -1) {
            parcel$$0 .writeInt(identity$$5);
        } else {
            parcel$$0 .writeInt(identityMap$$5 .put(color$$4));
            parcel$$0 .writeString(color$$4 .color);
            // colorId null writes a lone -1; colorId 7 writes 1 and then 7.
            if (color$$4 .colorId == null) {
                parcel$$0 .writeInt(-1);
            } else {
                parcel$$0 .writeInt(1);
                parcel$$0 .writeInt(color$$4 .colorId);
            }
        }
    }

    public io.elvizo.core.api.models.AppInfo.Color getParcel() {
        return color$$0;
    }

    /**
     * Reads one Color record, or resolves a back-reference to a Color already read from this
     * parcel.
     */
    public static io.elvizo.core.api.models.AppInfo.Color read(Parcel parcel$$2, IdentityCollection identityMap$$7) {
        io.elvizo.core.api.models.AppInfo.Color color$$1;
        int identity$$7 = parcel$$2 .readInt();
        if (identityMap$$7 .containsKey(identity$$7)) {
            // A reserved id cannot be resolved, so reading stops with ParcelerRuntimeException.
            if (identityMap$$7 .isReserved(identity$$7)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                color$$1 = ((io.elvizo.core.api.models.AppInfo.Color) identityMap$$7 .get(identity$$7));
            }
        } else {
            // The empty Color is registered under a freshly reserved id before its fields are
            // read.
            int id$$3 = identityMap$$7 .reserve();
            io.elvizo.core.api.models.AppInfo.Color color$$2 = new io.elvizo.core.api.models.AppInfo.Color();
            identityMap$$7 .put(id$$3, color$$2);
            color$$2 .color = parcel$$2 .readString();
            // A negative marker gives null and no further int is read; otherwise the next int is
            // colorId.
            int int$$1 = parcel$$2 .readInt();
            color$$2 .colorId = (int$$1 < 0 ? null : parcel$$2 .readInt());
            color$$1 = color$$2;
            // Registered under the parcel's id so repeats in the same parcel resolve to this
            // instance.
            identityMap$$7 .put(identity$$7, color$$1);
        }
        return color$$1;
    }

    public int describeContents() {
        return  0;
    }

    public final static Parcelable.Creator<AppInfo$Color$$Parcelable> CREATOR = new Parcelable.Creator<AppInfo$Color$$Parcelable>() {

        public AppInfo$Color$$Parcelable createFromParcel(Parcel parcel$$1) {
            return new AppInfo$Color$$Parcelable(AppInfo$Color$$Parcelable.read(parcel$$1, new IdentityCollection()));
        }

        public AppInfo$Color$$Parcelable[] newArray(int size) {
            return new AppInfo$Color$$Parcelable[size] ;
        }

    }
    ;

}
