/*
 * Parcels an InterstitialInfo as an identity int, the imageUrl string, the interval int and the
 * targetUrl string; read takes them in the same order. AppInfo's wrapper calls these static
 * methods under its IdentityCollection for its interstitial field, and the instance side wraps one
 * object for Android's Parcelable contract.
 */
package io.elvizo.core.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class AppInfo$InterstitialInfo$$Parcelable
    implements Parcelable, ParcelWrapper<io.elvizo.core.api.models.AppInfo.InterstitialInfo>
{

    /**
     * Held by reference and returned unchanged by getParcel.
     */
    private io.elvizo.core.api.models.AppInfo.InterstitialInfo interstitialInfo$$0;

    public AppInfo$InterstitialInfo$$Parcelable(io.elvizo.core.api.models.AppInfo.InterstitialInfo interstitialInfo$$2) {
        interstitialInfo$$0 = interstitialInfo$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        // Starts a new IdentityCollection for this one parcel.
        AppInfo$InterstitialInfo$$Parcelable.write(interstitialInfo$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * Order is imageUrl, interval, targetUrl after the identity int, and read depends on that
     * exact order.
     */
    public static void write(io.elvizo.core.api.models.AppInfo.InterstitialInfo interstitialInfo$$4, Parcel parcel$$0, int flags, IdentityCollection identityMap$$5) {
        int identity$$5 = identityMap$$5 .getKey(interstitialInfo$$4);
        // A repeat of an object written earlier in this parcel costs one int.
        if (identity$$5 != -1) {
            parcel$$0 .writeInt(identity$$5);
        } else {
            parcel$$0 .writeInt(identityMap$$5 .put(interstitialInfo$$4));
            parcel$$0 .writeString(interstitialInfo$$4 .imageUrl);
            // interval is a primitive int with no null marker; a never-set value goes out as 0.
            parcel$$0 .writeInt(interstitialInfo$$4 .interval);
            // A null targetUrl survives the parcel as null, and AppInfo.hasInterstitial needs it
            // non-null.
            parcel$$0 .writeString(interstitialInfo$$4 .targetUrl);
        }
    }

    public io.elvizo.core.api.models.AppInfo.InterstitialInfo getParcel() {
        return interstitialInfo$$0;
    }

    /**
     * Reads one InterstitialInfo record, resolving ids against the caller's IdentityCollection.
     */
    public static io.elvizo.core.api.models.AppInfo.InterstitialInfo read(Parcel parcel$$2, IdentityCollection identityMap$$7) {
        io.elvizo.core.api.models.AppInfo.InterstitialInfo interstitialInfo$$1;
        int identity$$7 = parcel$$2 .readInt();
        if (identityMap$$7 .containsKey(identity$$7)) {
            // A reserved id cannot be resolved, so read stops with ParcelerRuntimeException.
            if (identityMap$$7 .isReserved(identity$$7)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                interstitialInfo$$1 = ((io.elvizo.core.api.models.AppInfo.InterstitialInfo) identityMap$$7 .get(identity$$7));
            }
        } else {
            // The empty instance is registered under a fresh id before its fields are read.
            int id$$3 = identityMap$$7 .reserve();
            io.elvizo.core.api.models.AppInfo.InterstitialInfo interstitialInfo$$2 = new io.elvizo.core.api.models.AppInfo.InterstitialInfo();
            identityMap$$7 .put(id$$3, interstitialInfo$$2);
            interstitialInfo$$2 .imageUrl = parcel$$2 .readString();
            interstitialInfo$$2 .interval = parcel$$2 .readInt();
            interstitialInfo$$2 .targetUrl = parcel$$2 .readString();
            interstitialInfo$$1 = interstitialInfo$$2;
            // Registered under the parcel's id for later back-references.
            identityMap$$7 .put(identity$$7, interstitialInfo$$1);
        }
        return interstitialInfo$$1;
    }

    public int describeContents() {
        return  0;
    }

    public final static Parcelable.Creator<AppInfo$InterstitialInfo$$Parcelable> CREATOR = new Parcelable.Creator<AppInfo$InterstitialInfo$$Parcelable>() {

        public AppInfo$InterstitialInfo$$Parcelable createFromParcel(Parcel parcel$$1) {
            // Each parcel gets its own IdentityCollection.
            return new AppInfo$InterstitialInfo$$Parcelable(AppInfo$InterstitialInfo$$Parcelable.read(parcel$$1, new IdentityCollection()));
        }

        public AppInfo$InterstitialInfo$$Parcelable[] newArray(int size) {
            return new AppInfo$InterstitialInfo$$Parcelable[size] ;
        }

    }
    ;

}
