/*
 * Copies a Post.Category to and from a Parcel as four ints and three strings in a fixed order. It
 * sits behind the same identity check as the other Post wrappers, so a category repeated across
 * posts in one parcel is written once and restored as one shared instance. Post's wrapper calls
 * write and read once per array element, passing its own IdentityCollection.
 */
package io.elvizo.core.api.models;

import android.os.Parcel;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class Post$Category$$Parcelable implements android.os.Parcelable, ParcelWrapper<Post.Category> {

    private Post.Category category$$0;

    public Post$Category$$Parcelable(Post.Category category$$2) {
        category$$0 = category$$2;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(category$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * Post.Category fields are package-private, and this class can reach them because it is in the
     * same package.
     */
    public static void write(Post.Category category, Parcel parcel$$1, int flags, IdentityCollection identityMap$$2) {
        int identity$$4 = identityMap$$2.getKey(category);
        if (identity$$4 != -1) {
            parcel$$1.writeInt(identity$$4);
        } else {
            parcel$$1.writeInt(identityMap$$2.put(category));
            // The ints are primitives, so no null marker is written and read takes each int
            // directly. Both methods keep the order parent, description, postCount, id, title,
            // blogId, slug.
            parcel$$1.writeInt(category.parent);
            parcel$$1.writeString(category.description);
            parcel$$1.writeInt(category.postCount);
            parcel$$1.writeInt(category.id);
            parcel$$1.writeString(category.title);
            parcel$$1.writeInt(category.blogId);
            parcel$$1.writeString(category.slug);
        }
    }

    public Post.Category getParcel() {
        return category$$0;
    }

    public static final android.os.Parcelable.Creator<Post$Category$$Parcelable> CREATOR = new android.os.Parcelable.Creator<Post$Category$$Parcelable>() {
        public Post$Category$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new Post$Category$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        public Post$Category$$Parcelable[] newArray(int size) {
            return new Post$Category$$Parcelable[size];
        }
    };

    /**
     * An identity seen before returns that same instance; one still only reserved means a
     * construction loop and throws ParcelerRuntimeException.
     */
    public static Post.Category read(Parcel parcel$$3, IdentityCollection identityMap$$5) {
        int identity$$6 = parcel$$3.readInt();
        if (identityMap$$5.containsKey(identity$$6)) {
            if (identityMap$$5.isReserved(identity$$6)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Post.Category) identityMap$$5.get(identity$$6);
        } else {
            int key$$7 = identityMap$$5.reserve();
            Post.Category category;
            category = new Post.Category();
            // Registered before its fields are read, so a later reference to it in the same read
            // resolves to this object.
            identityMap$$5.put(key$$7, category);
            category.parent = parcel$$3.readInt();
            category.description = parcel$$3.readString();
            category.postCount = parcel$$3.readInt();
            category.id = parcel$$3.readInt();
            category.title = parcel$$3.readString();
            category.blogId = parcel$$3.readInt();
            category.slug = parcel$$3.readString();
            identityMap$$5.put(identity$$6, category);
            return category;
        }
    }

}
