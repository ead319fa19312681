/*
 * Wraps DashboardApp.Version as a Parcelable. write and read carry its nine fields after an
 * identity key, mixing plain strings with nullable Integers that are encoded as a marker plus a
 * value. DashboardApp$$Parcelable calls them once per list element, passing the collection it is
 * using.
 */
package io.elvizo.core.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class DashboardApp$Version$$Parcelable
    implements Parcelable, ParcelWrapper<DashboardApp.Version>
{

    private DashboardApp.Version version$$0;
    public static final Parcelable.Creator<DashboardApp$Version$$Parcelable> CREATOR = new Creator<DashboardApp$Version$$Parcelable>() {


                public DashboardApp$Version$$Parcelable createFromParcel(Parcel parcel$$3) {
                    return new DashboardApp$Version$$Parcelable(read(parcel$$3, new IdentityCollection()));
                }

				
                public DashboardApp$Version$$Parcelable[] newArray(int size) {
                    return new DashboardApp$Version$$Parcelable[size] ;
                }


            }
            ;

    public DashboardApp$Version$$Parcelable(DashboardApp.Version version$$4) {
        version$$0 = version$$4;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(version$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * A Version already in the collection writes its key alone. Otherwise the fields go out as
     * borderColor, color, plattform, description, id, title, version, key, notify, and read must
     * take them in that order because nothing in the parcel names a field.
     */
    public static void write(DashboardApp.Version version$$1, Parcel parcel$$1, int flags, IdentityCollection identity$$0) {
        int identity$$1 = identity$$0.getKey( version$$1 );
        if(identity$$1 != - 1) {
            (parcel$$1).writeInt(identity$$1);
        } else {
            (parcel$$1).writeInt((identity$$0.put( version$$1 )));
            (parcel$$1).writeString(( version$$1 .borderColor));
            (parcel$$1).writeString(( version$$1 .color));
            // Each Integer field writes -1 when null, or 1 and then the value, so a plattform of 3
            // writes 1, 3.
            if(( version$$1 .plattform) == null) {
                (parcel$$1).writeInt( - 1);
            } else {
                (parcel$$1).writeInt(1);
                (parcel$$1).writeInt(version$$1 .plattform);
            }
            (parcel$$1).writeString(( version$$1 .description));
            if(( version$$1 .id) == null) {
                (parcel$$1).writeInt( - 1);
            } else {
                (parcel$$1).writeInt(1);
                (parcel$$1).writeInt(version$$1 .id);
            }
            (parcel$$1).writeString(( version$$1 .title));
            (parcel$$1).writeString(( version$$1 .version));
            (parcel$$1).writeString(( version$$1 .key));
            // notify follows the same marker scheme. It comes last, so a mismatch in any earlier
            // field shifts what is read here.
            if(( version$$1 .notify) == null) {
                (parcel$$1).writeInt( - 1);
            } else {
                (parcel$$1).writeInt(1);
                (parcel$$1).writeInt(version$$1 .notify);
            }
        }
    }

    public int describeContents() {
        return 0;
    }

    public DashboardApp.Version getParcel() {
        return version$$0;
    }

    /**
     * Returns the stored Version for a key seen before and throws when that key is still reserved.
     * Otherwise it reads a new Version.
     */
    public static DashboardApp.Version read(Parcel parcel$$2, IdentityCollection identity$$2) {
        int identity$$3 = parcel$$2 .readInt();
        if(identity$$2.containsKey( identity$$3 )) {
            if(identity$$2.isReserved( identity$$3 )) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((DashboardApp.Version) identity$$2.get( identity$$3 ));
        }
        // The empty Version is put under a reserved key before its fields are read, and under the
        // parcel's key once they are set.
        int identity$$4 = (identity$$2 .reserve());
        DashboardApp.Version version$$3;
        version$$3 = new DashboardApp.Version();
        identity$$2.put( identity$$4, version$$3 );
        String borderColor$$2 = (parcel$$2 .readString());
        version$$3 .borderColor = borderColor$$2;
        String color$$2 = (parcel$$2 .readString());
        version$$3 .color = color$$2;
        Integer plattform$$2;
        // A negative marker means null and no value follows. A marker of 1 is followed by the
        // value, which is then read.
        if((parcel$$2 .readInt()) < 0) {
            plattform$$2 = null;
        } else {
            plattform$$2 = (parcel$$2 .readInt());
        }
        version$$3 .plattform = plattform$$2;
        String description$$2 = (parcel$$2 .readString());
        version$$3 .description = description$$2;
        Integer id$$2;
        if((parcel$$2 .readInt()) < 0) {
            id$$2 = null;
        } else {
            id$$2 = (parcel$$2 .readInt());
        }
        version$$3 .id = id$$2;
        String title$$2 = (parcel$$2 .readString());
        version$$3 .title = title$$2;
        String version$$5 = (parcel$$2 .readString());
        version$$3 .version = version$$5;
        String key$$2 = (parcel$$2 .readString());
        version$$3 .key = key$$2;
        Integer notify$$2;
        if((parcel$$2 .readInt()) < 0) {
            notify$$2 = null;
        } else {
            notify$$2 = (parcel$$2 .readInt());
        }
        version$$3 .notify = notify$$2;
        identity$$2.put( identity$$3, version$$3 );
        return version$$3;
    }
}
