/*
 * Wraps DashboardApp.Statistics as a Parcelable whose payload is three StatContainer records.
 * write and read go through DashboardApp$StatContainer$$Parcelable in the fixed order pageVisits,
 * installs, users, with one shared IdentityCollection. DashboardApp$$Parcelable reaches this class
 * the same way for its statistics field.
 */
package io.elvizo.core.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class DashboardApp$Statistics$$Parcelable
    implements Parcelable, ParcelWrapper<DashboardApp.Statistics>
{

    private DashboardApp.Statistics statistics$$0;
    public static final Parcelable.Creator<DashboardApp$Statistics$$Parcelable> CREATOR = new Creator<DashboardApp$Statistics$$Parcelable>() {


                public DashboardApp$Statistics$$Parcelable createFromParcel(Parcel parcel$$3) {
                    return new DashboardApp$Statistics$$Parcelable(read(parcel$$3, new IdentityCollection()));
                }

				
                public DashboardApp$Statistics$$Parcelable[] newArray(int size) {
                    return new DashboardApp$Statistics$$Parcelable[size] ;
                }


            }
            ;

    public DashboardApp$Statistics$$Parcelable(DashboardApp.Statistics statistics$$4) {
        statistics$$0 = statistics$$4;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(statistics$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(DashboardApp.Statistics statistics$$1, Parcel parcel$$1, int flags, IdentityCollection identity$$0) {
        int identity$$1 = identity$$0.getKey( statistics$$1 );
        if(identity$$1 != - 1) {
            (parcel$$1).writeInt(identity$$1);
        } else {
            (parcel$$1).writeInt((identity$$0.put( statistics$$1 )));
            // The three containers are written back to back with no separator. Each container's
            // bytes run down through its Stats record, so read relies on this order alone.
            DashboardApp$StatContainer$$Parcelable.write( statistics$$1 .pageVisits, parcel$$1, flags, identity$$0);
            DashboardApp$StatContainer$$Parcelable.write( statistics$$1 .installs, parcel$$1, flags, identity$$0);
            DashboardApp$StatContainer$$Parcelable.write( statistics$$1 .users, parcel$$1, flags, identity$$0);
        }
    }

    public int describeContents() {
        return 0;
    }

    public DashboardApp.Statistics getParcel() {
        return statistics$$0;
    }

    /**
     * Returns the earlier instance for a known key and throws if that key is still reserved.
     * Otherwise it builds a new Statistics.
     */
    public static DashboardApp.Statistics read(Parcel parcel$$2, IdentityCollection identity$$2) {
        int identity$$3 = parcel$$2 .readInt();
        if(identity$$2.containsKey( identity$$3 )) {
            if(identity$$2.isReserved( identity$$3 )) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((DashboardApp.Statistics) identity$$2.get( identity$$3 ));
        }
        int identity$$4 = (identity$$2 .reserve());
        DashboardApp.Statistics statistics$$3;
        statistics$$3 = new DashboardApp.Statistics();
        identity$$2.put( identity$$4, statistics$$3 );
        // The reads match write one to one: the first container read becomes pageVisits, the
        // second installs and the third users. Swapping two of these lines without doing the same
        // in write would, for example, assign the installs counts to pageVisits.
        DashboardApp.StatContainer statContainer$$2 = (DashboardApp$StatContainer$$Parcelable.read(parcel$$2, identity$$2));
        statistics$$3 .pageVisits = statContainer$$2;
        DashboardApp.StatContainer statContainer$$3 = (DashboardApp$StatContainer$$Parcelable.read(parcel$$2, identity$$2));
        statistics$$3 .installs = statContainer$$3;
        DashboardApp.StatContainer statContainer$$4 = (DashboardApp$StatContainer$$Parcelable.read(parcel$$2, identity$$2));
        statistics$$3 .users = statContainer$$4;
        // The finished object is stored under the parcel's key, so later references with that key
        // resolve to this instance.
        identity$$2.put( identity$$3, statistics$$3 );
        return statistics$$3;
    }
}
