/*
 * Parcels a Colorset, an optional integer id plus a list of Colors. write puts the identity int,
 * the id with its null marker, then the list size followed by one record per Color through Color's
 * wrapper; read consumes the same layout and rebuilds the list as an ArrayList. Design's wrapper
 * calls these static methods under its IdentityCollection for its colorset field.
 */
package io.elvizo.core.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class AppInfo$Colorset$$Parcelable
    implements Parcelable, ParcelWrapper<io.elvizo.core.api.models.AppInfo.Colorset>
{

    /**
     * Held by reference; getParcel returns it unchanged.
     */
    private io.elvizo.core.api.models.AppInfo.Colorset colorset$$0;

    public AppInfo$Colorset$$Parcelable(io.elvizo.core.api.models.AppInfo.Colorset colorset$$2) {
        colorset$$0 = colorset$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        // Starts a new IdentityCollection, so ids are numbered from scratch for this parcel.
        AppInfo$Colorset$$Parcelable.write(colorset$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * Order is id and then colors; read must follow the same order.
     */
    public static void write(io.elvizo.core.api.models.AppInfo.Colorset colorset$$4, Parcel parcel$$0, int flags, IdentityCollection identityMap$$5) {
        int identity$$5 = identityMap$$5 .getKey(colorset$$4);
        // A Colorset already written in this parcel is replaced by its id.
        if (identity$$5 != -1) {
            parcel$$0 .writeInt(identity$$5);
        } else {
            parcel$$0 .writeInt(identityMap$$5 .put(colorset$$4));
            // id null writes -1; id 3 writes 1 and then 3.
            if (colorset$$4 .id == null) {
                parcel$$0 .writeInt(-1);
            } else {
                parcel$$0 .writeInt(1);
                parcel$$0 .writeInt(colorset$$4 .id);
            }
            // colors null writes -1, and read then sets colors to null, replacing the empty list
            // the field is given at construction; an empty list writes 0 and comes back empty.
            if (colorset$$4 .colors == null) {
                parcel$$0 .writeInt(-1);
            } else {
                parcel$$0 .writeInt(colorset$$4 .colors.size());
                for (io.elvizo.core.api.models.AppInfo.Color color$$3 : colorset$$4 .colors) {
                    // Uses the same IdentityCollection, so a Color object repeated in the list is written
                    // once and referenced by id afterwards.
                    AppInfo$Color$$Parcelable.write(color$$3, parcel$$0, flags, identityMap$$5);
                }
            }
        }
    }

    public io.elvizo.core.api.models.AppInfo.Colorset getParcel() {
        return colorset$$0;
    }

    /**
     * Reads one Colorset record, resolving ids against the caller's IdentityCollection.
     */
    public static io.elvizo.core.api.models.AppInfo.Colorset read(Parcel parcel$$2, IdentityCollection identityMap$$7) {
        io.elvizo.core.api.models.AppInfo.Colorset colorset$$1;
        int identity$$7 = parcel$$2 .readInt();
        if (identityMap$$7 .containsKey(identity$$7)) {
            // A reserved id cannot be resolved, so read throws ParcelerRuntimeException.
            if (identityMap$$7 .isReserved(identity$$7)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                colorset$$1 = ((io.elvizo.core.api.models.AppInfo.Colorset) identityMap$$7 .get(identity$$7));
            }
        } else {
            // The empty Colorset is registered before its id and colors are read.
            int id$$3 = identityMap$$7 .reserve();
            io.elvizo.core.api.models.AppInfo.Colorset colorset$$2 = new io.elvizo.core.api.models.AppInfo.Colorset();
            identityMap$$7 .put(id$$3, colorset$$2);
            int int$$1 = parcel$$2 .readInt();
            colorset$$2 .id = (int$$1 < 0 ? null : parcel$$2 .readInt());
            // A negative count means the list was null; a count of 2 builds an ArrayList of
            // capacity 2 and reads two Color records.
            int int$$2 = parcel$$2 .readInt();
            java.util.ArrayList<io.elvizo.core.api.models.AppInfo.Color> list$$0;
            if (int$$2 < 0) {
                list$$0 = null;
            } else {
                list$$0 = new java.util.ArrayList<io.elvizo.core.api.models.AppInfo.Color>(int$$2);
                int int$$3 = 0;
                for (; int$$3 < int$$2; int$$3++) {
                    list$$0 .add(AppInfo$Color$$Parcelable.read(parcel$$2, identityMap$$7));
                }
            }
            // Assigned after the loop, replacing the initial list; whatever List type was written
            // comes back as an ArrayList.
            colorset$$2 .colors = list$$0;
            colorset$$1 = colorset$$2;
            // Registered under the parcel's id for back-references later in the parcel.
            identityMap$$7 .put(identity$$7, colorset$$1);
        }
        return colorset$$1;
    }

    public int describeContents() {
        return  0;
    }

    public final static Parcelable.Creator<AppInfo$Colorset$$Parcelable> CREATOR = new Parcelable.Creator<AppInfo$Colorset$$Parcelable>() {

        public AppInfo$Colorset$$Parcelable createFromParcel(Parcel parcel$$1) {
            return new AppInfo$Colorset$$Parcelable(AppInfo$Colorset$$Parcelable.read(parcel$$1, new IdentityCollection()));
        }

        public AppInfo$Colorset$$Parcelable[] newArray(int size) {
            return new AppInfo$Colorset$$Parcelable[size] ;
        }

    }
    ;

}
