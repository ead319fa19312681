/*
 * Wraps DashboardApp.Icons as a Parcelable. write and read carry the four icon strings after an
 * identity key, using whatever IdentityCollection the caller passes, as DashboardApp$$Parcelable
 * does for its icons field.
 */
package io.elvizo.core.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class DashboardApp$Icons$$Parcelable
    implements Parcelable, ParcelWrapper<DashboardApp.Icons>
{

    private DashboardApp.Icons icons$$0;
    public static final Parcelable.Creator<DashboardApp$Icons$$Parcelable> CREATOR = new Creator<DashboardApp$Icons$$Parcelable>() {


                public DashboardApp$Icons$$Parcelable createFromParcel(Parcel parcel$$3) {
                    return new DashboardApp$Icons$$Parcelable(read(parcel$$3, new IdentityCollection()));
                }

				
                public DashboardApp$Icons$$Parcelable[] newArray(int size) {
                    return new DashboardApp$Icons$$Parcelable[size] ;
                }


            }
            ;

    public DashboardApp$Icons$$Parcelable(DashboardApp.Icons icons$$4) {
        icons$$0 = icons$$4;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(icons$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * A repeated Icons object writes only its earlier key. A new one writes its new key and then
     * _60, _200, _120 and full; read takes them back in exactly that order, and writeString
     * accepts null for any of them.
     */
    public static void write(DashboardApp.Icons icons$$1, Parcel parcel$$1, int flags, IdentityCollection identity$$0) {
        int identity$$1 = identity$$0.getKey( icons$$1 );
        if(identity$$1 != - 1) {
            (parcel$$1).writeInt(identity$$1);
        } else {
            (parcel$$1).writeInt((identity$$0.put( icons$$1 )));
            (parcel$$1).writeString(( icons$$1 ._60));
            (parcel$$1).writeString(( icons$$1 ._200));
            (parcel$$1).writeString(( icons$$1 ._120));
            (parcel$$1).writeString(( icons$$1 .full));
        }
    }

    public int describeContents() {
        return 0;
    }

    public DashboardApp.Icons getParcel() {
        return icons$$0;
    }

    /**
     * A key already in the collection returns the stored Icons and consumes nothing more from the
     * parcel. Otherwise the four strings follow the key.
     */
    public static DashboardApp.Icons read(Parcel parcel$$2, IdentityCollection identity$$2) {
        int identity$$3 = parcel$$2 .readInt();
        if(identity$$2.containsKey( identity$$3 )) {
            if(identity$$2.isReserved( identity$$3 )) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((DashboardApp.Icons) identity$$2.get( identity$$3 ));
        }
        // The empty Icons is registered under a reserved key first, and under the parcel's key
        // after its strings are read.
        int identity$$4 = (identity$$2 .reserve());
        DashboardApp.Icons icons$$3;
        icons$$3 = new DashboardApp.Icons();
        identity$$2.put( identity$$4, icons$$3 );
        String _60$$2 = (parcel$$2 .readString());
        icons$$3 ._60 = _60$$2;
        String _200$$2 = (parcel$$2 .readString());
        icons$$3 ._200 = _200$$2;
        String _120$$2 = (parcel$$2 .readString());
        icons$$3 ._120 = _120$$2;
        String full$$2 = (parcel$$2 .readString());
        icons$$3 .full = full$$2;
        identity$$2.put( identity$$3, icons$$3 );
        return icons$$3;
    }
}
