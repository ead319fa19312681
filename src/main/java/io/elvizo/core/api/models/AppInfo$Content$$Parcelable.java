/*
 * Writes and reads an AppInfo.Content in this order: identity int, the child list, postCount,
 * nullable id, title, nullable type, a string-keyed Thumbnail map, then the slug, content and key
 * strings. Thumbnail values go through Post's Thumbnail wrapper under the same IdentityCollection,
 * so ids stay unique across the whole tree. Page's wrapper calls these static methods for both of
 * its Content lists.
 */
package io.elvizo.core.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

/**
 * Parcelable wrapper for Content. Content nests: children are Content too and are written
 * recursively through the same IdentityCollection.
 */
public class AppInfo$Content$$Parcelable
    implements Parcelable, ParcelWrapper<io.elvizo.core.api.models.AppInfo.Content>
{

    /**
     * The wrapped Content, held by reference and returned as is by getParcel.
     */
    private io.elvizo.core.api.models.AppInfo.Content content$$0;

    public AppInfo$Content$$Parcelable(io.elvizo.core.api.models.AppInfo.Content content$$2) {
        content$$0 = content$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        // A new IdentityCollection for each top-level write keeps ids local to one parcel.
        AppInfo$Content$$Parcelable.write(content$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * Children are written in full before this record's own postCount, id and strings, so the
     * parcel holds the tree depth-first; read follows the same recursion and must keep the same
     * field order.
     */
    public static void write(io.elvizo.core.api.models.AppInfo.Content content$$4, Parcel parcel$$0, int flags, IdentityCollection identityMap$$5) {
        int identity$$5 = identityMap$$5 .getKey(content$$4);
        // A Content already written in this parcel, for example one listed under two parents,
        // costs a single int.
        if (identity$$5 != -1) {
            parcel$$0 .writeInt(identity$$5);
        } else {
            parcel$$0 .writeInt(identityMap$$5 .put(content$$4));
            // A null child list writes -1; otherwise the size and then one Content record per
            // child.
            if (content$$4 .children == null) {
                parcel$$0 .writeInt(-1);
            } else {
                parcel$$0 .writeInt(content$$4 .children.size());
                for (io.elvizo.core.api.models.AppInfo.Content content$$3 : content$$4 .children) {
                    AppInfo$Content$$Parcelable.write(content$$3, parcel$$0, flags, identityMap$$5);
                }
            }
            // postCount is a primitive int, so it is written without a null marker.
            parcel$$0 .writeInt(content$$4 .postCount);
            // Nullable Integer: -1 for null, otherwise 1 followed by the value; type below uses
            // the same pair.
            if (content$$4 .id == null) {
                parcel$$0 .writeInt(-1);
            } else {
                parcel$$0 .writeInt(1);
                parcel$$0 .writeInt(content$$4 .id);
            }
            parcel$$0 .writeString(content$$4 .title);
            if (content$$4 .type == null) {
                parcel$$0 .writeInt(-1);
            } else {
                parcel$$0 .writeInt(1);
                parcel$$0 .writeInt(content$$4 .type);
            }
            // Map layout: -1 for null, else the entry count, then per entry the key string and the
            // Thumbnail record. Entry order follows the map's own iteration.
            if (content$$4 .thumbnails == null) {
                parcel$$0 .writeInt(-1);
            } else {
                parcel$$0 .writeInt(content$$4 .thumbnails.size());
                for (java.util.Map.Entry< String, io.elvizo.core.api.models.Post.Thumbnail> thumbnail$$2 : content$$4 .thumbnails.entrySet()) {
                    parcel$$0 .writeString(thumbnail$$2 .getKey());
                    Post$Thumbnail$$Parcelable.write(thumbnail$$2 .getValue(), parcel$$0, flags, identityMap$$5);
                }
            }
            parcel$$0 .writeString(content$$4 .slug);
            parcel$$0 .writeString(content$$4 .content);
            parcel$$0 .writeString(content$$4 .key);
        }
    }

    public io.elvizo.core.api.models.AppInfo.Content getParcel() {
        return content$$0;
    }

    /**
     * Reads one Content record, recursing for its children, and returns an instance already read
     * when the leading id is known.
     */
    public static io.elvizo.core.api.models.AppInfo.Content read(Parcel parcel$$2, IdentityCollection identityMap$$7) {
        io.elvizo.core.api.models.AppInfo.Content content$$1;
        int identity$$7 = parcel$$2 .readInt();
        if (identityMap$$7 .containsKey(identity$$7)) {
            // A reserved id cannot be resolved, so read throws ParcelerRuntimeException.
            if (identityMap$$7 .isReserved(identity$$7)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                content$$1 = ((io.elvizo.core.api.models.AppInfo.Content) identityMap$$7 .get(identity$$7));
            }
        } else {
            // The empty Content is registered under a fresh id before any child is read.
            int id$$3 = identityMap$$7 .reserve();
            io.elvizo.core.api.models.AppInfo.Content content$$2 = new io.elvizo.core.api.models.AppInfo.Content();
            identityMap$$7 .put(id$$3, content$$2);
            // A negative count restores a null child list; otherwise exactly that many Content
            // records follow.
            int int$$2 = parcel$$2 .readInt();
            java.util.ArrayList<io.elvizo.core.api.models.AppInfo.Content> list$$0;
            if (int$$2 < 0) {
                list$$0 = null;
            } else {
                list$$0 = new java.util.ArrayList<io.elvizo.core.api.models.AppInfo.Content>(int$$2);
                int int$$3 = 0;
                for (; int$$3 < int$$2; int$$3++) {
                    // Each child is read by this same method with the same identityMap, so ids
                    // shared anywhere in the tree resolve to one instance.
                    list$$0 .add(AppInfo$Content$$Parcelable.read(parcel$$2, identityMap$$7));
                }
            }
            content$$2 .children = list$$0;
            content$$2 .postCount = parcel$$2 .readInt();
            // Negative marker gives null; otherwise the next int is id.
            int int$$4 = parcel$$2 .readInt();
            content$$2 .id = (int$$4 < 0 ? null : parcel$$2 .readInt());
            content$$2 .title = parcel$$2 .readString();
            int int$$5 = parcel$$2 .readInt();
            content$$2 .type = (int$$5 < 0 ? null : parcel$$2 .readInt());
            // A negative count means thumbnails was null; otherwise that many key and Thumbnail
            // pairs follow.
            int int$$6 = parcel$$2 .readInt();
            java.util.HashMap< String, io.elvizo.core.api.models.Post.Thumbnail> map$$0;
            if (int$$6 < 0) {
                map$$0 = null;
            } else {
                // The rebuilt map is always a HashMap, sized from the entry count through
                // MapsUtil.initialHashMapCapacity.
                map$$0 = new java.util.HashMap< String, io.elvizo.core.api.models.Post.Thumbnail>(org.parceler.MapsUtil.initialHashMapCapacity(int$$6));
                int int$$7 = 0;
                for (; int$$7 < int$$6; int$$7++) {
                    String key$$0;
                    io.elvizo.core.api.models.Post.Thumbnail value$$0;
                    key$$0 = parcel$$2 .readString();
                    value$$0 = Post$Thumbnail$$Parcelable.read(parcel$$2, identityMap$$7);
                    map$$0 .put(key$$0, value$$0);
                }
            }
            content$$2 .thumbnails = map$$0;
            content$$2 .slug = parcel$$2 .readString();
            content$$2 .content = parcel$$2 .readString();
            content$$2 .key = parcel$$2 .readString();
            content$$1 = content$$2;
            // Registered under the parcel's id so later back-references get this instance.
            identityMap$$7 .put(identity$$7, content$$1);
        }
        return content$$1;
    }

    public int describeContents() {
        return  0;
    }

    public final static Parcelable.Creator<AppInfo$Content$$Parcelable> CREATOR = new Parcelable.Creator<AppInfo$Content$$Parcelable>() {

        public AppInfo$Content$$Parcelable createFromParcel(Parcel parcel$$1) {
            return new AppInfo$Content$$Parcelable(AppInfo$Content$$Parcelable.read(parcel$$1, new IdentityCollection()));
        }

        public AppInfo$Content$$Parcelable[] newArray(int size) {
            return new AppInfo$Content$$Parcelable[size] ;
        }

    }
    ;

}
