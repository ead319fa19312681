/*
 * Parcels a Design: identity int, the name string, nullable exclusive and modified ints, the
 * nested Colorset record, then nullable id and type ints. The colorset goes through Colorset's
 * wrapper with the same IdentityCollection, and AppInfo's wrapper calls these static methods for
 * its design field. read mirrors the write sequence field for field.
 */
package io.elvizo.core.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class AppInfo$Design$$Parcelable
    implements Parcelable, ParcelWrapper<io.elvizo.core.api.models.AppInfo.Design>
{

    /**
     * Held by reference and returned unchanged by getParcel.
     */
    private io.elvizo.core.api.models.AppInfo.Design design$$0;

    public AppInfo$Design$$Parcelable(io.elvizo.core.api.models.AppInfo.Design design$$2) {
        design$$0 = design$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        // Starts a fresh IdentityCollection, so id numbering begins anew for this parcel.
        AppInfo$Design$$Parcelable.write(design$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * Order is name, exclusive, modified, colorset, id, type; read uses exactly the same order, so
     * a change to either method needs the same change in the other.
     */
    public static void write(io.elvizo.core.api.models.AppInfo.Design design$$4, Parcel parcel$$0, int flags, IdentityCollection identityMap$$5) {
        int identity$$5 = identityMap$$5 .getKey(design$$4);
        // A Design written earlier in this parcel is emitted as its id only.
        if (identity$$5 != -1) {
            parcel$$0 .writeInt(identity$$5);
        } else {
            parcel$$0 .writeInt(identityMap$$5 .put(design$$4));
            parcel$$0 .writeString(design$$4 .name);
            // Each nullable Integer uses -1 for null or 1 then the value; with exclusive null and
            // modified 4 the ints are -1, 1, 4.
            if (design$$4 .exclusive == null) {
                parcel$$0 .writeInt(-1);
            } else {
                parcel$$0 .writeInt(1);
                parcel$$0 .writeInt(design$$4 .exclusive);
            }
            if (design$$4 .modified == null) {
                parcel$$0 .writeInt(-1);
            } else {
                parcel$$0 .writeInt(1);
                parcel$$0 .writeInt(design$$4 .modified);
            }
            // The whole Colorset record sits between modified and id, so Colorset's read has to
            // consume all of it before id's marker is read here.
            AppInfo$Colorset$$Parcelable.write(design$$4 .colorset, parcel$$0, flags, identityMap$$5);
            if (design$$4 .id == null) {
                parcel$$0 .writeInt(-1);
            } else {
                parcel$$0 .writeInt(1);
                parcel$$0 .writeInt(design$$4 .id);
            }
            if (design$$4 .type == null) {
                parcel$$0 .writeInt(-1);
            } else {
                parcel$$0 .writeInt(1);
                parcel$$0 .writeInt(design$$4 .type);
            }
        }
    }

    public io.elvizo.core.api.models.AppInfo.Design getParcel() {
        return design$$0;
    }

    /**
     * Reads one Design record at the current position, resolving ids against the caller's
     * IdentityCollection.
     */
    public static io.elvizo.core.api.models.AppInfo.Design read(Parcel parcel$$2, IdentityCollection identityMap$$7) {
        io.elvizo.core.api.models.AppInfo.Design design$$1;
        int identity$$7 = parcel$$2 .readInt();
        if (identityMap$$7 .containsKey(identity$$7)) {
            // A reserved id cannot be resolved, so read stops with ParcelerRuntimeException.
            if (identityMap$$7 .isReserved(identity$$7)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                design$$1 = ((io.elvizo.core.api.models.AppInfo.Design) identityMap$$7 .get(identity$$7));
            }
        } else {
            // The empty Design is registered under a reserved id before its fields are read.
            int id$$3 = identityMap$$7 .reserve();
            io.elvizo.core.api.models.AppInfo.Design design$$2 = new io.elvizo.core.api.models.AppInfo.Design();
            identityMap$$7 .put(id$$3, design$$2);
            design$$2 .name = parcel$$2 .readString();
            // For each nullable field, a negative marker gives null and no value int is read.
            int int$$1 = parcel$$2 .readInt();
            design$$2 .exclusive = (int$$1 < 0 ? null : parcel$$2 .readInt());
            int int$$2 = parcel$$2 .readInt();
            design$$2 .modified = (int$$2 < 0 ? null : parcel$$2 .readInt());
            // Read between modified and id, in the same spot where write put it.
            design$$2 .colorset = AppInfo$Colorset$$Parcelable.read(parcel$$2, identityMap$$7);
            int int$$3 = parcel$$2 .readInt();
            design$$2 .id = (int$$3 < 0 ? null : parcel$$2 .readInt());
            int int$$4 = parcel$$2 .readInt();
            design$$2 .type = (int$$4 < 0 ? null : parcel$$2 .readInt());
            design$$1 = design$$2;
            // Registered under the parcel's id for later back-references.
            identityMap$$7 .put(identity$$7, design$$1);
        }
        return design$$1;
    }

    public int describeContents() {
        return  0;
    }

    public final static Parcelable.Creator<AppInfo$Design$$Parcelable> CREATOR = new Parcelable.Creator<AppInfo$Design$$Parcelable>() {

        public AppInfo$Design$$Parcelable createFromParcel(Parcel parcel$$1) {
            // Each parcel gets its own IdentityCollection.
            return new AppInfo$Design$$Parcelable(AppInfo$Design$$Parcelable.read(parcel$$1, new IdentityCollection()));
        }

        public AppInfo$Design$$Parcelable[] newArray(int size) {
            return new AppInfo$Design$$Parcelable[size] ;
        }

    }
    ;

}
