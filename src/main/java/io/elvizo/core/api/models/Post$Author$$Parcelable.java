/*
 * Copies a Post.Author to and from a Parcel as eight strings in a fixed order. It uses the same
 * identity scheme as the other Post wrappers, so an author shared by several posts in one parcel
 * is written once and read back as one instance. Post's write and read call it directly with their
 * shared IdentityCollection; used on its own, writeToParcel and CREATOR start a new one.
 */
package io.elvizo.core.api.models;

import android.os.Parcel;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class Post$Author$$Parcelable implements android.os.Parcelable, ParcelWrapper<Post.Author> {

    private Post.Author author$$0;

    public Post$Author$$Parcelable(Post.Author author$$2) {
        author$$0 = author$$2;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(author$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * A repeated author writes only its identity int; otherwise the new identity from put precedes
     * the strings.
     */
    public static void write(Post.Author author, Parcel parcel$$1, int flags, IdentityCollection identityMap$$2) {
        int identity$$4 = identityMap$$2.getKey(author);
        if (identity$$4 != -1) {
            parcel$$1.writeInt(identity$$4);
        } else {
            parcel$$1.writeInt(identityMap$$2.put(author));
            // Parcel strings carry null themselves, so no marker is needed here; the order of
            // these eight writes must match the reads below.
            parcel$$1.writeString(author.firstName);
            parcel$$1.writeString(author.lastName);
            parcel$$1.writeString(author.name);
            parcel$$1.writeString(author.nickname);
            parcel$$1.writeString(author.description);
            parcel$$1.writeString(author.id);
            parcel$$1.writeString(author.slug);
            parcel$$1.writeString(author.url);
        }
    }

    public Post.Author getParcel() {
        return author$$0;
    }

    public static final android.os.Parcelable.Creator<Post$Author$$Parcelable> CREATOR = new android.os.Parcelable.Creator<Post$Author$$Parcelable>() {
        public Post$Author$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new Post$Author$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        public Post$Author$$Parcelable[] newArray(int size) {
            return new Post$Author$$Parcelable[size];
        }
    };

    /**
     * A known identity returns the earlier instance, or throws if that identity is only reserved
     * and still being built.
     */
    public static Post.Author read(Parcel parcel$$3, IdentityCollection identityMap$$5) {
        int identity$$6 = parcel$$3.readInt();
        if (identityMap$$5.containsKey(identity$$6)) {
            if (identityMap$$5.isReserved(identity$$6)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Post.Author) identityMap$$5.get(identity$$6);
        } else {
            int key$$7 = identityMap$$5.reserve();
            Post.Author author;
            // Registered under the reserved key before its fields are filled, then again under the
            // parcel identity once complete.
            author = new Post.Author();
            identityMap$$5.put(key$$7, author);
            author.firstName = parcel$$3.readString();
            author.lastName = parcel$$3.readString();
            author.name = parcel$$3.readString();
            author.nickname = parcel$$3.readString();
            author.description = parcel$$3.readString();
            author.id = parcel$$3.readString();
            author.slug = parcel$$3.readString();
            author.url = parcel$$3.readString();
            identityMap$$5.put(identity$$6, author);
            return author;
        }
    }

}
