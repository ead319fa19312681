/*
 * Turns a whole AppInfo object graph into an Android Parcel and back, so it can be passed wherever
 * Android needs a Parcelable. The static write walks AppInfo's fields in a fixed order and hands
 * each nested model to the static write of that model's own wrapper, all sharing one
 * IdentityCollection; the static read consumes the same order through the matching static read
 * methods. Every object record starts with an int identity, so an object met a second time within
 * one parcel is written as that int alone and read back as the same instance. The instance side
 * only wraps one AppInfo for Android's Parcelable and ParcelWrapper contracts.
 */
package io.elvizo.core.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class AppInfo$$Parcelable
    implements Parcelable, ParcelWrapper<io.elvizo.core.api.models.AppInfo>
{

    /**
     * The wrapped AppInfo. The constructor stores the reference as given and getParcel returns
     * that same reference, so changes made to the object after wrapping show up in what
     * writeToParcel later writes.
     */
    private io.elvizo.core.api.models.AppInfo appInfo$$0;

    public AppInfo$$Parcelable(io.elvizo.core.api.models.AppInfo appInfo$$2) {
        appInfo$$0 = appInfo$$2;
    }

    /**
     * Each top-level write starts a fresh IdentityCollection, so shared objects are only deduplicated
     * within one parcel.
     */
    public void writeToParcel(Parcel parcel$$0, int flags) {
        AppInfo$$Parcelable.write(appInfo$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * Writes one AppInfo record at the parcel's current position. The field order here is the wire
     * format: read below consumes values in exactly this sequence, so adding, removing or
     * reordering a field means changing both methods together, or every later value is taken from
     * the wrong offset.
     */
    public static void write(io.elvizo.core.api.models.AppInfo info$$7, Parcel parcel$$0, int flags, IdentityCollection identityMap$$7) {
        // getKey returns -1 for an object not yet written through this IdentityCollection; any
        // other value is the id it was given earlier in the same parcel.
        int identity$$7 = identityMap$$7 .getKey(info$$7);
        if (identity$$7 != -1) {
            // Already written in this parcel, so only its id goes out; read maps that id back to
            // the instance it built the first time.
            parcel$$0 .writeInt(identity$$7);
        } else {
            // put registers the object and returns its new id, which becomes the first int of the
            // full record.
            parcel$$0 .writeInt(identityMap$$7 .put(info$$7));
            AppInfo$WpBlog$$Parcelable.write(info$$7 .wpBlog, parcel$$0, flags, identityMap$$7);
            AppInfo$Settings$$Parcelable.write(info$$7 .settings, parcel$$0, flags, identityMap$$7);
            // Primitive booleans go out as 1 or 0, and read treats only 1 as true.
            parcel$$0 .writeInt((info$$7 .hasBranding ? 1 : 0));
            parcel$$0 .writeString(info$$7 .disqusApiKey);
            AppInfo$InterstitialInfo$$Parcelable.write(info$$7 .interstitial, parcel$$0, flags, identityMap$$7);
            AppInfo$Icons$$Parcelable.write(info$$7 .icons, parcel$$0, flags, identityMap$$7);
            AppInfo$GhostBlogInfo$$Parcelable.write(info$$7 .ghostBlogInfo, parcel$$0, flags, identityMap$$7);
            AppInfo$Logos$$Parcelable.write(info$$7 .logos, parcel$$0, flags, identityMap$$7);
            AppInfo$PlusPayload$$Parcelable.write(info$$7 .plus, parcel$$0, flags, identityMap$$7);
            // Nullable Integer encoding: a lone -1 stands for null, otherwise a 1 marker is
            // followed by the value, so a serverCount of 12 becomes the two ints 1 and 12.
            if (info$$7 .serverCount == null) {
                parcel$$0 .writeInt(-1);
            } else {
                parcel$$0 .writeInt(1);
                parcel$$0 .writeInt(info$$7 .serverCount);
            }
            parcel$$0 .writeInt((info$$7 .noPushTopics ? 1 : 0));
            // icons, pushIcons and splash all go through the Icons wrapper with this one
            // IdentityCollection, so if two of these fields hold the same Icons object the later
            // one is written as just its id.
            AppInfo$Icons$$Parcelable.write(info$$7 .pushIcons, parcel$$0, flags, identityMap$$7);
            // A null list is a lone -1; otherwise the size comes first and then one Page record
            // per element, so an empty list writes 0 and is read back as an empty list, not null.
            if (info$$7 .pages == null) {
                parcel$$0 .writeInt(-1);
            } else {
                parcel$$0 .writeInt(info$$7 .pages.size());
                for (io.elvizo.core.api.models.AppInfo.Page page$$3 : info$$7 .pages) {
                    AppInfo$Page$$Parcelable.write(page$$3, parcel$$0, flags, identityMap$$7);
                }
            }
            parcel$$0 .writeString(info$$7 .defaultLanguage);
            AppInfo$Design$$Parcelable.write(info$$7 .design, parcel$$0, flags, identityMap$$7);
            AppInfo$AdmobInfo$$Parcelable.write(info$$7 .admobInfo, parcel$$0, flags, identityMap$$7);
            parcel$$0 .writeString(info$$7 .name);
            parcel$$0 .writeString(info$$7 .bundleName);
            parcel$$0 .writeString(info$$7 .shareUrl);
            parcel$$0 .writeInt((info$$7 .tutorial ? 1 : 0));
            parcel$$0 .writeString(info$$7 .analyticsId);
            parcel$$0 .writeInt((info$$7 .deeplinking ? 1 : 0));
            AppInfo$Icons$$Parcelable.write(info$$7 .splash, parcel$$0, flags, identityMap$$7);
            parcel$$0 .writeString(info$$7 .hash);
        }
    }

    public io.elvizo.core.api.models.AppInfo getParcel() {
        return appInfo$$0;
    }

    /**
     * Rebuilds one AppInfo from the layout that write produced. identityMap has to be the
     * collection used for the rest of this parcel, because ids inside nested records are resolved
     * against it.
     */
    public static io.elvizo.core.api.models.AppInfo read(Parcel parcel$$2, IdentityCollection identityMap$$9) {
        io.elvizo.core.api.models.AppInfo appInfo$$1;
        int identity$$9 = parcel$$2 .readInt();
        // A known id is a back-reference. If it is still marked reserved it cannot be resolved, so
        // read throws ParcelerRuntimeException; otherwise the instance already built in this
        // parcel is returned.
        if (identityMap$$9 .containsKey(identity$$9)) {
            if (identityMap$$9 .isReserved(identity$$9)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                appInfo$$1 = ((io.elvizo.core.api.models.AppInfo) identityMap$$9 .get(identity$$9));
            }
        } else {
            // A new id is reserved and the empty AppInfo is stored under it before any field is
            // read, so the object is registered while its nested records are still being read.
            int id$$5 = identityMap$$9 .reserve();
            io.elvizo.core.api.models.AppInfo appInfo$$2 = new io.elvizo.core.api.models.AppInfo();
            identityMap$$9 .put(id$$5, appInfo$$2);
            appInfo$$2 .wpBlog = AppInfo$WpBlog$$Parcelable.read(parcel$$2, identityMap$$9);
            appInfo$$2 .settings = AppInfo$Settings$$Parcelable.read(parcel$$2, identityMap$$9);
            appInfo$$2 .hasBranding = (parcel$$2 .readInt() == 1);
            appInfo$$2 .disqusApiKey = parcel$$2 .readString();
            appInfo$$2 .interstitial = AppInfo$InterstitialInfo$$Parcelable.read(parcel$$2, identityMap$$9);
            appInfo$$2 .icons = AppInfo$Icons$$Parcelable.read(parcel$$2, identityMap$$9);
            appInfo$$2 .ghostBlogInfo = AppInfo$GhostBlogInfo$$Parcelable.read(parcel$$2, identityMap$$9);
            appInfo$$2 .logos = AppInfo$Logos$$Parcelable.read(parcel$$2, identityMap$$9);
            appInfo$$2 .plus = AppInfo$PlusPayload$$Parcelable.read(parcel$$2, identityMap$$9);
            // Any negative marker yields null and no value int is consumed; otherwise the next int
            // is serverCount.
            int int$$4 = parcel$$2 .readInt();
            appInfo$$2 .serverCount = (int$$4 < 0 ? null : parcel$$2 .readInt());
            appInfo$$2 .noPushTopics = (parcel$$2 .readInt() == 1);
            appInfo$$2 .pushIcons = AppInfo$Icons$$Parcelable.read(parcel$$2, identityMap$$9);
            // A negative count restores a null list; a count of 3, for example, builds an
            // ArrayList of capacity 3 and reads three Page records, whatever List type the
            // original used.
            int int$$5 = parcel$$2 .readInt();
            java.util.ArrayList<io.elvizo.core.api.models.AppInfo.Page> list$$0;
            if (int$$5 < 0) {
                list$$0 = null;
            } else {
                list$$0 = new java.util.ArrayList<io.elvizo.core.api.models.AppInfo.Page>(int$$5);
                int int$$6 = 0;
                for (; int$$6 < int$$5; int$$6++) {
                    list$$0 .add(AppInfo$Page$$Parcelable.read(parcel$$2, identityMap$$9));
                }
            }
            appInfo$$2 .pages = list$$0;
            appInfo$$2 .defaultLanguage = parcel$$2 .readString();
            appInfo$$2 .design = AppInfo$Design$$Parcelable.read(parcel$$2, identityMap$$9);
            appInfo$$2 .admobInfo = AppInfo$AdmobInfo$$Parcelable.read(parcel$$2, identityMap$$9);
            appInfo$$2 .name = parcel$$2 .readString();
            appInfo$$2 .bundleName = parcel$$2 .readString();
            appInfo$$2 .shareUrl = parcel$$2 .readString();
            appInfo$$2 .tutorial = (parcel$$2 .readInt() == 1);
            appInfo$$2 .analyticsId = parcel$$2 .readString();
            appInfo$$2 .deeplinking = (parcel$$2 .readInt() == 1);
            appInfo$$2 .splash = AppInfo$Icons$$Parcelable.read(parcel$$2, identityMap$$9);
            appInfo$$2 .hash = parcel$$2 .readString();
            appInfo$$1 = appInfo$$2;
            // The finished object is also stored under the id read from the parcel, the key that
            // later back-references in this parcel carry.
            identityMap$$9 .put(identity$$9, appInfo$$1);
        }
        return appInfo$$1;
    }

    /**
     * No file descriptors are written, so the contents flags are 0.
     */
    public int describeContents() {
        return  0;
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild the wrapper from a
     * parcel, so its name and modifiers must stay as they are.
     */
    public final static Parcelable.Creator<AppInfo$$Parcelable> CREATOR = new Parcelable.Creator<AppInfo$$Parcelable>() {

        public AppInfo$$Parcelable createFromParcel(Parcel parcel$$1) {
            // Each incoming parcel gets its own IdentityCollection, as writeToParcel does.
            return new AppInfo$$Parcelable(AppInfo$$Parcelable.read(parcel$$1, new IdentityCollection()));
        }

        // Returns an array of nulls of the requested size, as Parcelable.Creator expects.
        public AppInfo$$Parcelable[] newArray(int size) {
            return new AppInfo$$Parcelable[size] ;
        }

    }
    ;

}
