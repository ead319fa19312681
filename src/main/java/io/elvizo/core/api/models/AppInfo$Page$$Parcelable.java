/*
 * Parcels an AppInfo.Page: identity int, the hasContent flag, the additionalContent list, nullable
 * id, the headerUrl and title strings, nullable type, then the content list. Both lists hold
 * Content records written through Content's wrapper with one shared IdentityCollection, so a
 * Content object that appears in both lists is stored once and read back as one instance.
 * AppInfo's wrapper calls these static methods for each entry of its pages list.
 */
package io.elvizo.core.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class AppInfo$Page$$Parcelable
    implements Parcelable, ParcelWrapper<io.elvizo.core.api.models.AppInfo.Page>
{

    /**
     * Held by reference and returned unchanged by getParcel.
     */
    private io.elvizo.core.api.models.AppInfo.Page page$$0;

    public AppInfo$Page$$Parcelable(io.elvizo.core.api.models.AppInfo.Page page$$2) {
        page$$0 = page$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        // Each top-level write gets its own IdentityCollection.
        AppInfo$Page$$Parcelable.write(page$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * The order here, not the field declaration order, is the format: additionalContent comes
     * before id, and content comes last.
     */
    public static void write(io.elvizo.core.api.models.AppInfo.Page page$$4, Parcel parcel$$0, int flags, IdentityCollection identityMap$$5) {
        int identity$$5 = identityMap$$5 .getKey(page$$4);
        // A Page written earlier in this parcel is replaced by its id.
        if (identity$$5 != -1) {
            parcel$$0 .writeInt(identity$$5);
        } else {
            parcel$$0 .writeInt(identityMap$$5 .put(page$$4));
            // Written as 1 or 0; read treats only 1 as true.
            parcel$$0 .writeInt((page$$4 .hasContent ? 1 : 0));
            // A null list writes -1; otherwise the size and one Content record per element, so an
            // empty list comes back empty rather than null.
            if (page$$4 .additionalContent == null) {
                parcel$$0 .writeInt(-1);
            } else {
                parcel$$0 .writeInt(page$$4 .additionalContent.size());
                for (io.elvizo.core.api.models.AppInfo.Content content$$3 : page$$4 .additionalContent) {
                    AppInfo$Content$$Parcelable.write(content$$3, parcel$$0, flags, identityMap$$5);
                }
            }
            // Nullable Integer: -1 for null, otherwise 1 and the value; a type of 6 is written as
            // 1, 6.
            if (page$$4 .id == null) {
                parcel$$0 .writeInt(-1);
            } else {
                parcel$$0 .writeInt(1);
                parcel$$0 .writeInt(page$$4 .id);
            }
            parcel$$0 .writeString(page$$4 .headerUrl);
            parcel$$0 .writeString(page$$4 .title);
            if (page$$4 .type == null) {
                parcel$$0 .writeInt(-1);
            } else {
                parcel$$0 .writeInt(1);
                parcel$$0 .writeInt(page$$4 .type);
            }
            // The content list uses the same -1 or size layout as additionalContent.
            if (page$$4 .content == null) {
                parcel$$0 .writeInt(-1);
            } else {
                parcel$$0 .writeInt(page$$4 .content.size());
                for (io.elvizo.core.api.models.AppInfo.Content content$$5 : page$$4 .content) {
                    AppInfo$Content$$Parcelable.write(content$$5, parcel$$0, flags, identityMap$$5);
                }
            }
        }
    }

    public io.elvizo.core.api.models.AppInfo.Page getParcel() {
        return page$$0;
    }

    /**
     * Reads one Page record, resolving ids against the caller's IdentityCollection.
     */
    public static io.elvizo.core.api.models.AppInfo.Page read(Parcel parcel$$2, IdentityCollection identityMap$$7) {
        io.elvizo.core.api.models.AppInfo.Page page$$1;
        int identity$$7 = parcel$$2 .readInt();
        if (identityMap$$7 .containsKey(identity$$7)) {
            // A reserved id cannot be resolved, so read throws ParcelerRuntimeException.
            if (identityMap$$7 .isReserved(identity$$7)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                page$$1 = ((io.elvizo.core.api.models.AppInfo.Page) identityMap$$7 .get(identity$$7));
            }
        } else {
            // The empty Page is registered under a fresh id before either Content list is read.
            int id$$3 = identityMap$$7 .reserve();
            io.elvizo.core.api.models.AppInfo.Page page$$2 = new io.elvizo.core.api.models.AppInfo.Page();
            identityMap$$7 .put(id$$3, page$$2);
            page$$2 .hasContent = (parcel$$2 .readInt() == 1);
            // additionalContent is read before id, matching write; a negative count restores null,
            // and a count of 2 reads two Content records into an ArrayList.
            int int$$2 = parcel$$2 .readInt();
            java.util.ArrayList<io.elvizo.core.api.models.AppInfo.Content> list$$0;
            if (int$$2 < 0) {
                list$$0 = null;
            } else {
                list$$0 = new java.util.ArrayList<io.elvizo.core.api.models.AppInfo.Content>(int$$2);
                int int$$3 = 0;
                for (; int$$3 < int$$2; int$$3++) {
                    list$$0 .add(AppInfo$Content$$Parcelable.read(parcel$$2, identityMap$$7));
                }
            }
            page$$2 .additionalContent = list$$0;
            // A negative marker gives null and no value int is read; type below works the same
            // way.
            int int$$4 = parcel$$2 .readInt();
            page$$2 .id = (int$$4 < 0 ? null : parcel$$2 .readInt());
            page$$2 .headerUrl = parcel$$2 .readString();
            page$$2 .title = parcel$$2 .readString();
            int int$$5 = parcel$$2 .readInt();
            page$$2 .type = (int$$5 < 0 ? null : parcel$$2 .readInt());
            // The content list is read last, in the same slot write used.
            int int$$6 = parcel$$2 .readInt();
            java.util.ArrayList<io.elvizo.core.api.models.AppInfo.Content> list$$1;
            if (int$$6 < 0) {
                list$$1 = null;
            } else {
                list$$1 = new java.util.ArrayList<io.elvizo.core.api.models.AppInfo.Content>(int$$6);
                int int$$7 = 0;
                for (; int$$7 < int$$6; int$$7++) {
                    list$$1 .add(AppInfo$Content$$Parcelable.read(parcel$$2, identityMap$$7));
                }
            }
            page$$2 .content = list$$1;
            page$$1 = page$$2;
            // Registered under the parcel's id so repeats of this Page resolve to it.
            identityMap$$7 .put(identity$$7, page$$1);
        }
        return page$$1;
    }

    public int describeContents() {
        return  0;
    }

    public final static Parcelable.Creator<AppInfo$Page$$Parcelable> CREATOR = new Parcelable.Creator<AppInfo$Page$$Parcelable>() {

        public AppInfo$Page$$Parcelable createFromParcel(Parcel parcel$$1) {
            return new AppInfo$Page$$Parcelable(AppInfo$Page$$Parcelable.read(parcel$$1, new IdentityCollection()));
        }

        public AppInfo$Page$$Parcelable[] newArray(int size) {
            return new AppInfo$Page$$Parcelable[size] ;
        }

    }
    ;

}
