/*
 * Wraps DashboardApp.StatContainer as a Parcelable whose only payload is its count field, which
 * DashboardApp$Stats$$Parcelable writes and reads. The Statistics wrapper calls write and read
 * three times, once per container, all with the same IdentityCollection.
 */
package io.elvizo.core.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class DashboardApp$StatContainer$$Parcelable
    implements Parcelable, ParcelWrapper<DashboardApp.StatContainer>
{

    private DashboardApp.StatContainer statContainer$$0;
    public static final Parcelable.Creator<DashboardApp$StatContainer$$Parcelable> CREATOR = new Creator<DashboardApp$StatContainer$$Parcelable>() {


                public DashboardApp$StatContainer$$Parcelable createFromParcel(Parcel parcel$$3) {
                    return new DashboardApp$StatContainer$$Parcelable(read(parcel$$3, new IdentityCollection()));
                }

				
                public DashboardApp$StatContainer$$Parcelable[] newArray(int size) {
                    return new DashboardApp$StatContainer$$Parcelable[size] ;
                }


            }
            ;

    public DashboardApp$StatContainer$$Parcelable(DashboardApp.StatContainer statContainer$$4) {
        statContainer$$0 = statContainer$$4;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(statContainer$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * Writes the container's key, then the Stats record of count with the same collection. A Stats
     * object shared by two containers is therefore written once in full and as a key after that.
     */
    public static void write(DashboardApp.StatContainer statContainer$$1, Parcel parcel$$1, int flags, IdentityCollection identity$$0) {
        int identity$$1 = identity$$0.getKey( statContainer$$1 );
        if(identity$$1 != - 1) {
            (parcel$$1).writeInt(identity$$1);
        } else {
            (parcel$$1).writeInt((identity$$0.put( statContainer$$1 )));
            DashboardApp$Stats$$Parcelable.write( statContainer$$1 .count, parcel$$1, flags, identity$$0);
        }
    }

    public int describeContents() {
        return 0;
    }

    public DashboardApp.StatContainer getParcel() {
        return statContainer$$0;
    }

    /**
     * Mirrors write: the key comes first, then a nested Stats read. A key already in the
     * collection returns that container at once, or throws if the key is still reserved.
     */
    public static DashboardApp.StatContainer read(Parcel parcel$$2, IdentityCollection identity$$2) {
        int identity$$3 = parcel$$2 .readInt();
        if(identity$$2.containsKey( identity$$3 )) {
            if(identity$$2.isReserved( identity$$3 )) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((DashboardApp.StatContainer) identity$$2.get( identity$$3 ));
        }
        // The container is placed under a reserved key before the nested Stats read, and under the
        // key from the parcel after count is set.
        int identity$$4 = (identity$$2 .reserve());
        DashboardApp.StatContainer statContainer$$3;
        statContainer$$3 = new DashboardApp.StatContainer();
        identity$$2.put( identity$$4, statContainer$$3 );
        DashboardApp.Stats stats$$2 = (DashboardApp$Stats$$Parcelable.read(parcel$$2, identity$$2));
        statContainer$$3 .count = stats$$2;
        identity$$2.put( identity$$3, statContainer$$3 );
        return statContainer$$3;
    }
}
