/*
 * Parcels a PlusCapability as an identity int and three strings, description, iconUrl and title,
 * and reads them back in that order. PlusPayload's wrapper calls the static write and read once
 * per list element with its IdentityCollection, so the same capability object listed twice is
 * written once and rebuilt as one instance.
 */
package io.elvizo.core.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class AppInfo$PlusPayload$PlusCapability$$Parcelable
    implements Parcelable, ParcelWrapper<io.elvizo.core.api.models.AppInfo.PlusPayload.PlusCapability>
{

    /**
     * Held by reference and returned unchanged by getParcel.
     */
    private io.elvizo.core.api.models.AppInfo.PlusPayload.PlusCapability plusCapability$$0;

    public AppInfo$PlusPayload$PlusCapability$$Parcelable(io.elvizo.core.api.models.AppInfo.PlusPayload.PlusCapability plusCapability$$2) {
        plusCapability$$0 = plusCapability$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        // Starts a new IdentityCollection for this one top-level write.
        AppInfo$PlusPayload$PlusCapability$$Parcelable.write(plusCapability$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * The order description, iconUrl, title differs from the declaration order; read uses the same
     * order as write, so both must change together.
     */
    public static void write(io.elvizo.core.api.models.AppInfo.PlusPayload.PlusCapability plusCapability$$4, Parcel parcel$$0, int flags, IdentityCollection identityMap$$5) {
        int identity$$5 = identityMap$$5 .getKey(plusCapability$$4);
        // A capability already written in this parcel is emitted as its id only.
        if (identity$$5 != -1) {
            parcel$$0 .writeInt(identity$$5);
        } else {
            parcel$$0 .writeInt(identityMap$$5 .put(plusCapability$$4));
            // Any of the three strings may be null; Parcel's writeString and readString carry null
            // through.
            parcel$$0 .writeString(plusCapability$$4 .description);
            parcel$$0 .writeString(plusCapability$$4 .iconUrl);
            parcel$$0 .writeString(plusCapability$$4 .title);
        }
    }

    public io.elvizo.core.api.models.AppInfo.PlusPayload.PlusCapability getParcel() {
        return plusCapability$$0;
    }

    /**
     * Reads one PlusCapability record, or resolves a back-reference to one already read.
     */
    public static io.elvizo.core.api.models.AppInfo.PlusPayload.PlusCapability read(Parcel parcel$$2, IdentityCollection identityMap$$7) {
        io.elvizo.core.api.models.AppInfo.PlusPayload.PlusCapability plusCapability$$1;
        int identity$$7 = parcel$$2 .readInt();
        if (identityMap$$7 .containsKey(identity$$7)) {
            // A reserved id cannot be resolved, so read throws ParcelerRuntimeException.
            if (identityMap$$7 .isReserved(identity$$7)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                plusCapability$$1 = ((io.elvizo.core.api.models.AppInfo.PlusPayload.PlusCapability) identityMap$$7 .get(identity$$7));
            }
        } else {
            // The empty capability is registered under a fresh id before its strings are read.
            int id$$3 = identityMap$$7 .reserve();
            io.elvizo.core.api.models.AppInfo.PlusPayload.PlusCapability plusCapability$$2 = new io.elvizo.core.api.models.AppInfo.PlusPayload.PlusCapability();
            identityMap$$7 .put(id$$3, plusCapability$$2);
            plusCapability$$2 .description = parcel$$2 .readString();
            plusCapability$$2 .iconUrl = parcel$$2 .readString();
            plusCapability$$2 .title = parcel$$2 .readString();
            plusCapability$$1 = plusCapability$$2;
            // Registered under the parcel's id so later repeats resolve to this instance.
            identityMap$$7 .put(identity$$7, plusCapability$$1);
        }
        return plusCapability$$1;
    }

    public int describeContents() {
        return  0;
    }

    public final static Parcelable.Creator<AppInfo$PlusPayload$PlusCapability$$Parcelable> CREATOR = new Parcelable.Creator<AppInfo$PlusPayload$PlusCapability$$Parcelable>() {

        public AppInfo$PlusPayload$PlusCapability$$Parcelable createFromParcel(Parcel parcel$$1) {
            // Each parcel gets its own IdentityCollection.
            return new AppInfo$PlusPayload$PlusCapability$$Parcelable(AppInfo$PlusPayload$PlusCapability$$Parcelable.read(parcel$$1, new IdentityCollection()));
        }

        public AppInfo$PlusPayload$PlusCapability$$Parcelable[] newArray(int size) {
            return new AppInfo$PlusPayload$PlusCapability$$Parcelable[size] ;
        }

    }
    ;

}
