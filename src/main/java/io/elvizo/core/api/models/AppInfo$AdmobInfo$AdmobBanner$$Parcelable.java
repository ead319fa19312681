/*
 * Writes an AdmobBanner as an identity int followed by its int size and its id string, and reads
 * it back in that order. The static methods are what AdmobInfo's wrapper calls for its two
 * banners, under that wrapper's IdentityCollection; writeToParcel and CREATOR serve a banner
 * parceled on its own.
 */
package io.elvizo.core.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class AppInfo$AdmobInfo$AdmobBanner$$Parcelable
    implements Parcelable, ParcelWrapper<io.elvizo.core.api.models.AppInfo.AdmobInfo.AdmobBanner>
{

    /**
     * Held by reference and handed back unchanged by getParcel.
     */
    private io.elvizo.core.api.models.AppInfo.AdmobInfo.AdmobBanner admobBanner$$0;

    public AppInfo$AdmobInfo$AdmobBanner$$Parcelable(io.elvizo.core.api.models.AppInfo.AdmobInfo.AdmobBanner admobBanner$$2) {
        admobBanner$$0 = admobBanner$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        // Each call starts its own IdentityCollection, so ids written here are numbered
        // independently of any other parcel write.
        AppInfo$AdmobInfo$AdmobBanner$$Parcelable.write(admobBanner$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * size goes before id; read takes them in the same order, so the two methods must change
     * together.
     */
    public static void write(io.elvizo.core.api.models.AppInfo.AdmobInfo.AdmobBanner admobBanner$$4, Parcel parcel$$0, int flags, IdentityCollection identityMap$$5) {
        int identity$$5 = identityMap$$5 .getKey(admobBanner$$4);
        // The same banner object written earlier in this parcel is replaced by its id.
        if (identity$$5 != -1) {
            parcel$$0 .writeInt(identity$$5);
        } else {
            parcel$$0 .writeInt(identityMap$$5 .put(admobBanner$$4));
            // size is a primitive int, so it needs no null marker; id may be null and Parcel's
            // writeString carries null through.
            parcel$$0 .writeInt(admobBanner$$4 .size);
            parcel$$0 .writeString(admobBanner$$4 .id);
        }
    }

    public io.elvizo.core.api.models.AppInfo.AdmobInfo.AdmobBanner getParcel() {
        return admobBanner$$0;
    }

    /**
     * Rebuilds one AdmobBanner, or returns the instance already built in this parcel when the
     * leading id has been seen.
     */
    public static io.elvizo.core.api.models.AppInfo.AdmobInfo.AdmobBanner read(Parcel parcel$$2, IdentityCollection identityMap$$7) {
        io.elvizo.core.api.models.AppInfo.AdmobInfo.AdmobBanner admobBanner$$1;
        int identity$$7 = parcel$$2 .readInt();
        if (identityMap$$7 .containsKey(identity$$7)) {
            // A reserved id has no usable instance, so read fails with ParcelerRuntimeException.
            if (identityMap$$7 .isReserved(identity$$7)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                admobBanner$$1 = ((io.elvizo.core.api.models.AppInfo.AdmobInfo.AdmobBanner) identityMap$$7 .get(identity$$7));
            }
        } else {
            // The empty banner is reserved and registered before its fields are read.
            int id$$3 = identityMap$$7 .reserve();
            io.elvizo.core.api.models.AppInfo.AdmobInfo.AdmobBanner admobBanner$$2 = new io.elvizo.core.api.models.AppInfo.AdmobInfo.AdmobBanner();
            identityMap$$7 .put(id$$3, admobBanner$$2);
            admobBanner$$2 .size = parcel$$2 .readInt();
            admobBanner$$2 .id = parcel$$2 .readString();
            admobBanner$$1 = admobBanner$$2;
            // Also registered under the parcel's id for later back-references.
            identityMap$$7 .put(identity$$7, admobBanner$$1);
        }
        return admobBanner$$1;
    }

    public int describeContents() {
        return  0;
    }

    public final static Parcelable.Creator<AppInfo$AdmobInfo$AdmobBanner$$Parcelable> CREATOR = new Parcelable.Creator<AppInfo$AdmobInfo$AdmobBanner$$Parcelable>() {

        public AppInfo$AdmobInfo$AdmobBanner$$Parcelable createFromParcel(Parcel parcel$$1) {
            // Each parcel gets its own IdentityCollection.
            return new AppInfo$AdmobInfo$AdmobBanner$$Parcelable(AppInfo$AdmobInfo$AdmobBanner$$Parcelable.read(parcel$$1, new IdentityCollection()));
        }

        public AppInfo$AdmobInfo$AdmobBanner$$Parcelable[] newArray(int size) {
            return new AppInfo$AdmobInfo$AdmobBanner$$Parcelable[size] ;
        }

    }
    ;

}
