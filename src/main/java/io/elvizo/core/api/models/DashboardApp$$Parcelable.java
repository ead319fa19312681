/*
 * Wraps a DashboardApp as an Android Parcelable and moves its whole object tree through the
 * Parceler runtime. The static write and read pass one IdentityCollection down to the Version,
 * Icons and Statistics wrappers, so every object in a single parcel is keyed in one place. Each
 * object goes out as an int key followed by its fields, or as the key alone when the collection
 * already holds it. read consumes that same sequence in the same order, so write and read must
 * always change together.
 */
package io.elvizo.core.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class DashboardApp$$Parcelable
    implements Parcelable, ParcelWrapper<DashboardApp>
{

    /**
     * The wrapped instance, stored as given by the constructor, returned by getParcel and written
     * by writeToParcel.
     */
    private DashboardApp dashboardApp$$0;
    public static final Parcelable.Creator<DashboardApp$$Parcelable> CREATOR = new Creator<DashboardApp$$Parcelable>() {


                public DashboardApp$$Parcelable createFromParcel(Parcel parcel$$3) {
                    // The top-level read starts from a new IdentityCollection, as writeToParcel does for the
                    // top-level write.
                    return new DashboardApp$$Parcelable(read(parcel$$3, new IdentityCollection()));
                }

				
                public DashboardApp$$Parcelable[] newArray(int size) {
                    return new DashboardApp$$Parcelable[size] ;
                }


            }
            ;

    public DashboardApp$$Parcelable(DashboardApp dashboardApp$$2) {
        dashboardApp$$0 = dashboardApp$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(dashboardApp$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * A new app writes the key returned by put, then its fields in this order: versions, name,
     * bundleName, id, icons, statistics. A nullable Integer costs a marker int, so id 42 writes 1
     * then 42, and a null id writes only -1.
     */
    public static void write(DashboardApp dashboardApp$$1, Parcel parcel$$1, int flags, IdentityCollection identity$$0) {
        int identity$$1 = identity$$0.getKey( dashboardApp$$1 );
        if(identity$$1 != - 1) {
            (parcel$$1).writeInt(identity$$1);
        } else {
            (parcel$$1).writeInt((identity$$0.put( dashboardApp$$1 )));
            // A null list is written as -1 with no elements. Otherwise the size comes first, so
            // two versions write 2 followed by the two Version records.
            if(( dashboardApp$$1 .versions) == null) {
                (parcel$$1).writeInt( - 1);
            } else {
                (parcel$$1).writeInt(( dashboardApp$$1 .versions.size()));
                for(io.elvizo.core.api.models.DashboardApp.Version version$$1 : ( dashboardApp$$1 .versions)) {
                    // Passing the shared collection means a Version object that appears twice in
                    // the list is written in full once and as its key the second time.
                    DashboardApp$Version$$Parcelable.write(version$$1, parcel$$1, flags, identity$$0);
                }
            }
            (parcel$$1).writeString(( dashboardApp$$1 .name));
            (parcel$$1).writeString(( dashboardApp$$1 .bundleName));
            if(( dashboardApp$$1 .id) == null) {
                (parcel$$1).writeInt( - 1);
            } else {
                (parcel$$1).writeInt(1);
                (parcel$$1).writeInt(dashboardApp$$1 .id);
            }
            // Icons and Statistics write their own bytes through their wrappers with the same
            // collection, so read must call the same wrappers at the same point.
            DashboardApp$Icons$$Parcelable.write( dashboardApp$$1 .icons, parcel$$1, flags, identity$$0);
            DashboardApp$Statistics$$Parcelable.write( dashboardApp$$1 .statistics, parcel$$1, flags, identity$$0);
        }
    }

    public DashboardApp getParcel() {
        return dashboardApp$$0;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * If identity$$2.containsKey(identity$$3) is true, nothing more is read for this object and the instance
     * from c is returned, unless b is also true, in which case it throws.
     */
    public static DashboardApp read(Parcel parcel$$2, IdentityCollection identity$$2) {
        // The first int is the key that write put in front of the object.
        int identity$$3 = parcel$$2 .readInt();
        if(identity$$2.containsKey( identity$$3 )) {
            if(identity$$2.isReserved( identity$$3 )) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((DashboardApp) identity$$2.get( identity$$3 ));
        }
        // A new key is reserved and the still-empty instance is put under it before any field is
        // read, so nested reads run with this object already in the collection.
        int identity$$4 = (identity$$2 .reserve());
        DashboardApp dashboardApp$$3;
        dashboardApp$$3 = new DashboardApp();
        identity$$2.put( identity$$4, dashboardApp$$3 );
        ArrayList<DashboardApp.Version> arrayList$$0;
        int count$$1 = (parcel$$2 .readInt());
        // A negative count, the -1 written for a null list, restores versions as null instead of
        // the empty list the field starts with.
        if(count$$1 < 0) {
            arrayList$$0 = null;
        } else {
            arrayList$$0 = new ArrayList<DashboardApp.Version>(count$$1);
            for(int i$$2 = 0; i$$2 < count$$1; i$$2 = (i$$2 + 1)) {
                arrayList$$0 .add(DashboardApp$Version$$Parcelable.read(parcel$$2, identity$$2));
            }
        }
        List<DashboardApp.Version> versions$$5 = (arrayList$$0);
        dashboardApp$$3 .versions = versions$$5;
        String name$$5 = (parcel$$2 .readString());
        dashboardApp$$3 .name = name$$5;
        String bundleName$$2 = (parcel$$2 .readString());
        dashboardApp$$3 .bundleName = bundleName$$2;
        Integer id$$9;
        // This first int is only the null marker; the value itself is the second readInt, taken
        // only when the marker is not negative.
        if((parcel$$2 .readInt()) < 0) {
            id$$9 = null;
        } else {
            id$$9 = (parcel$$2 .readInt());
        }
        dashboardApp$$3 .id = id$$9;
        DashboardApp.Icons icons$$2 = (DashboardApp$Icons$$Parcelable.read(parcel$$2, identity$$2));
        dashboardApp$$3 .icons = icons$$2;
        DashboardApp.Statistics statistics$$2 = (DashboardApp$Statistics$$Parcelable.read(parcel$$2, identity$$2));
        dashboardApp$$3 .statistics = statistics$$2;
        // Once all fields are set, the instance is also stored under the key read from the parcel,
        // so a later occurrence of that key returns this object.
        identity$$2.put( identity$$3, dashboardApp$$3 );
        return dashboardApp$$3;
    }
}
