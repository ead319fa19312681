/*
 * Wraps DashboardApp.Stats as a Parcelable holding three nullable Integer counters. write encodes
 * each counter as a presence marker plus a value, and read decodes them in the same order: total,
 * today, thisMonth. DashboardApp$StatContainer$$Parcelable reaches this wrapper for its count
 * field, and it calls no further wrappers.
 */
package io.elvizo.core.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class DashboardApp$Stats$$Parcelable
    implements Parcelable, ParcelWrapper<DashboardApp.Stats>
{

    private DashboardApp.Stats stats$$0;
    public static final Parcelable.Creator<DashboardApp$Stats$$Parcelable> CREATOR = new Creator<DashboardApp$Stats$$Parcelable>() {


                public DashboardApp$Stats$$Parcelable createFromParcel(Parcel parcel$$3) {
                    return new DashboardApp$Stats$$Parcelable(read(parcel$$3, new IdentityCollection()));
                }

				
                public DashboardApp$Stats$$Parcelable[] newArray(int size) {
                    return new DashboardApp$Stats$$Parcelable[size] ;
                }


            }
            ;

    public DashboardApp$Stats$$Parcelable(DashboardApp.Stats stats$$4) {
        stats$$0 = stats$$4;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(stats$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * After the key, each counter takes one int when null and two ints when set. For example,
     * total 5, a null today and thisMonth 12 produce 1, 5, -1, 1, 12.
     */
    public static void write(DashboardApp.Stats stats$$1, Parcel parcel$$1, int flags, IdentityCollection identity$$0) {
        int identity$$1 = identity$$0.getKey( stats$$1 );
        if(identity$$1 != - 1) {
            (parcel$$1).writeInt(identity$$1);
        } else {
            (parcel$$1).writeInt((identity$$0.put( stats$$1 )));
            // A non-null value, even a negative one, always follows the 1 marker, so it is never
            // read as the -1 null marker.
            if(( stats$$1 .total) == null) {
                (parcel$$1).writeInt( - 1);
            } else {
                (parcel$$1).writeInt(1);
                (parcel$$1).writeInt(stats$$1 .total);
            }
            if(( stats$$1 .today) == null) {
                (parcel$$1).writeInt( - 1);
            } else {
                (parcel$$1).writeInt(1);
                (parcel$$1).writeInt(stats$$1 .today);
            }
            if(( stats$$1 .thisMonth) == null) {
                (parcel$$1).writeInt( - 1);
            } else {
                (parcel$$1).writeInt(1);
                (parcel$$1).writeInt(stats$$1 .thisMonth);
            }
        }
    }

    public int describeContents() {
        return 0;
    }

    public DashboardApp.Stats getParcel() {
        return stats$$0;
    }

    /**
     * A known key returns the earlier Stats without reading any counters, and a reserved key
     * throws ParcelerRuntimeException.
     */
    public static DashboardApp.Stats read(Parcel parcel$$2, IdentityCollection identity$$2) {
        int identity$$3 = parcel$$2 .readInt();
        if(identity$$2.containsKey( identity$$3 )) {
            if(identity$$2.isReserved( identity$$3 )) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((DashboardApp.Stats) identity$$2.get( identity$$3 ));
        }
        int identity$$4 = (identity$$2 .reserve());
        DashboardApp.Stats stats$$3;
        stats$$3 = new DashboardApp.Stats();
        identity$$2.put( identity$$4, stats$$3 );
        Integer total$$2;
        // Only the marker is tested for sign. Reading 1, 5 gives a total of 5, while a lone -1
        // gives null and leaves the next int for today.
        if((parcel$$2 .readInt()) < 0) {
            total$$2 = null;
        } else {
            total$$2 = (parcel$$2 .readInt());
        }
        stats$$3 .total = total$$2;
        Integer today$$2;
        if((parcel$$2 .readInt()) < 0) {
            today$$2 = null;
        } else {
            today$$2 = (parcel$$2 .readInt());
        }
        stats$$3 .today = today$$2;
        Integer thisMonth$$2;
        if((parcel$$2 .readInt()) < 0) {
            thisMonth$$2 = null;
        } else {
            thisMonth$$2 = (parcel$$2 .readInt());
        }
        stats$$3 .thisMonth = thisMonth$$2;
        // Registers the filled Stats under the key read from the parcel; it was first put under
        // the reserved key.
        identity$$2.put( identity$$3, stats$$3 );
        return stats$$3;
    }
}
