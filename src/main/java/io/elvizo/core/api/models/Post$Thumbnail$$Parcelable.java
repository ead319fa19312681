/*
 * Copies a Post.Thumbnail to and from a Parcel: size and url as strings, and width and height as
 * nullable ints, interleaved in the field order write uses. Post's wrapper calls it once per map
 * value with the shared IdentityCollection. So a Thumbnail object stored under two keys, or in two
 * posts, is written once and comes back as one shared instance.
 */
package io.elvizo.core.api.models;

import android.os.Parcel;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class Post$Thumbnail$$Parcelable implements android.os.Parcelable, ParcelWrapper<Post.Thumbnail> {

    private Post.Thumbnail thumbnail$$0;

    public Post$Thumbnail$$Parcelable(Post.Thumbnail thumbnail$$2) {
        thumbnail$$0 = thumbnail$$2;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(thumbnail$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * Writes only the identity for a thumbnail already seen; otherwise it writes the new identity
     * and the four fields.
     */
    public static void write(Post.Thumbnail thumbnail, Parcel parcel$$1, int flags, IdentityCollection identityMap$$2) {
        int identity$$4 = identityMap$$2.getKey(thumbnail);
        if (identity$$4 != -1) {
            parcel$$1.writeInt(identity$$4);
        } else {
            parcel$$1.writeInt(identityMap$$2.put(thumbnail));
            parcel$$1.writeString(thumbnail.size);
            // Nullable ints use -1 for null, else 1 then the value, so width 640 writes 1 then
            // 640.
            if (thumbnail.width == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeInt(thumbnail.width);
            }
            parcel$$1.writeString(thumbnail.url);
            if (thumbnail.height == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeInt(thumbnail.height);
            }
        }
    }

    public Post.Thumbnail getParcel() {
        return thumbnail$$0;
    }

    public static final android.os.Parcelable.Creator<Post$Thumbnail$$Parcelable> CREATOR = new android.os.Parcelable.Creator<Post$Thumbnail$$Parcelable>() {
        public Post$Thumbnail$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new Post$Thumbnail$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        public Post$Thumbnail$$Parcelable[] newArray(int size) {
            return new Post$Thumbnail$$Parcelable[size];
        }
    };

    /**
     * A known identity returns the existing instance, or throws while that identity is only
     * reserved.
     */
    public static Post.Thumbnail read(Parcel parcel$$3, IdentityCollection identityMap$$5) {
        int identity$$6 = parcel$$3.readInt();
        if (identityMap$$5.containsKey(identity$$6)) {
            if (identityMap$$5.isReserved(identity$$6)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Post.Thumbnail) identityMap$$5.get(identity$$6);
        } else {
            int key$$7 = identityMap$$5.reserve();
            Post.Thumbnail thumbnail;
            // Stored under the reserved key first, and under the parcel identity once filled.
            thumbnail = new Post.Thumbnail();
            identityMap$$5.put(key$$7, thumbnail);
            thumbnail.size = parcel$$3.readString();
            // Reads the marker, then the value only if the marker is not negative; -1 gives null
            // without consuming a further int.
            thumbnail.width = parcel$$3.readInt() < 0 ? null : parcel$$3.readInt();
            thumbnail.url = parcel$$3.readString();
            thumbnail.height = parcel$$3.readInt() < 0 ? null : parcel$$3.readInt();
            identityMap$$5.put(identity$$6, thumbnail);
            return thumbnail;
        }
    }

}
