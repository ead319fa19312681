/*
 * Parcels a PlusPayload, which holds a list of PlusCapability objects: an identity int, then -1
 * for a null list or the size followed by one capability record per element. read rebuilds the
 * list as an ArrayList of the same length, resolving repeated capabilities through the shared
 * IdentityCollection. AppInfo's wrapper calls these static methods for its plus field.
 */
package io.elvizo.core.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class AppInfo$PlusPayload$$Parcelable
    implements Parcelable, ParcelWrapper<io.elvizo.core.api.models.AppInfo.PlusPayload>
{

    /**
     * Held by reference; getParcel returns this same object.
     */
    private io.elvizo.core.api.models.AppInfo.PlusPayload plusPayload$$0;

    public AppInfo$PlusPayload$$Parcelable(io.elvizo.core.api.models.AppInfo.PlusPayload plusPayload$$2) {
        plusPayload$$0 = plusPayload$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        // A fresh IdentityCollection per top-level write keeps ids local to one parcel.
        AppInfo$PlusPayload$$Parcelable.write(plusPayload$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * capabilities is the only field, so the record is the identity int followed by the list
     * encoding.
     */
    public static void write(io.elvizo.core.api.models.AppInfo.PlusPayload plusPayload$$4, Parcel parcel$$0, int flags, IdentityCollection identityMap$$5) {
        int identity$$5 = identityMap$$5 .getKey(plusPayload$$4);
        // A PlusPayload written earlier in this parcel costs just its id.
        if (identity$$5 != -1) {
            parcel$$0 .writeInt(identity$$5);
        } else {
            parcel$$0 .writeInt(identityMap$$5 .put(plusPayload$$4));
            // A null list writes -1 and an empty list writes 0; read tells the two apart and
            // restores null or an empty list accordingly.
            if (plusPayload$$4 .capabilities == null) {
                parcel$$0 .writeInt(-1);
            } else {
                parcel$$0 .writeInt(plusPayload$$4 .capabilities.size());
                for (io.elvizo.core.api.models.AppInfo.PlusPayload.PlusCapability plusCapability$$3 : plusPayload$$4 .capabilities) {
                    // Uses the same IdentityCollection, so a capability repeated in the list is written
                    // once and referenced by id afterwards.
                    AppInfo$PlusPayload$PlusCapability$$Parcelable.write(plusCapability$$3, parcel$$0, flags, identityMap$$5);
                }
            }
        }
    }

    public io.elvizo.core.api.models.AppInfo.PlusPayload getParcel() {
        return plusPayload$$0;
    }

    /**
     * Reads one PlusPayload record at the current position of the parcel.
     */
    public static io.elvizo.core.api.models.AppInfo.PlusPayload read(Parcel parcel$$2, IdentityCollection identityMap$$7) {
        io.elvizo.core.api.models.AppInfo.PlusPayload plusPayload$$1;
        int identity$$7 = parcel$$2 .readInt();
        if (identityMap$$7 .containsKey(identity$$7)) {
            // A reserved id cannot be resolved, so read throws ParcelerRuntimeException.
            if (identityMap$$7 .isReserved(identity$$7)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                plusPayload$$1 = ((io.elvizo.core.api.models.AppInfo.PlusPayload) identityMap$$7 .get(identity$$7));
            }
        } else {
            // The empty payload is registered under a reserved id before its list is read.
            int id$$3 = identityMap$$7 .reserve();
            io.elvizo.core.api.models.AppInfo.PlusPayload plusPayload$$2 = new io.elvizo.core.api.models.AppInfo.PlusPayload();
            identityMap$$7 .put(id$$3, plusPayload$$2);
            // A negative count restores null; a count of 3 builds an ArrayList of capacity 3 and
            // reads three capability records.
            int int$$1 = parcel$$2 .readInt();
            java.util.ArrayList<io.elvizo.core.api.models.AppInfo.PlusPayload.PlusCapability> list$$0;
            if (int$$1 < 0) {
                list$$0 = null;
            } else {
                list$$0 = new java.util.ArrayList<io.elvizo.core.api.models.AppInfo.PlusPayload.PlusCapability>(int$$1);
                int int$$2 = 0;
                for (; int$$2 < int$$1; int$$2++) {
                    list$$0 .add(AppInfo$PlusPayload$PlusCapability$$Parcelable.read(parcel$$2, identityMap$$7));
                }
            }
            plusPayload$$2 .capabilities = list$$0;
            plusPayload$$1 = plusPayload$$2;
            // Registered under the parcel's id for later back-references.
            identityMap$$7 .put(identity$$7, plusPayload$$1);
        }
        return plusPayload$$1;
    }

    public int describeContents() {
        return  0;
    }

    public final static Parcelable.Creator<AppInfo$PlusPayload$$Parcelable> CREATOR = new Parcelable.Creator<AppInfo$PlusPayload$$Parcelable>() {

        public AppInfo$PlusPayload$$Parcelable createFromParcel(Parcel parcel$$1) {
            // Each parcel gets its own IdentityCollection.
            return new AppInfo$PlusPayload$$Parcelable(AppInfo$PlusPayload$$Parcelable.read(parcel$$1, new IdentityCollection()));
        }

        public AppInfo$PlusPayload$$Parcelable[] newArray(int size) {
            return new AppInfo$PlusPayload$$Parcelable[size] ;
        }

    }
    ;

}
