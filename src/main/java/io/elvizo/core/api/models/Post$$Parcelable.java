/*
 * Copies a Post to and from an Android Parcel field by field, so it can travel in a Bundle or
 * Intent. writeToParcel and the CREATOR each start a fresh IdentityCollection and pass it to the
 * static write or read. Those pass it on into the Author, Category and Thumbnail wrappers, so one
 * object met twice in the graph is stored once and restored as one instance. read must consume
 * exactly the values write emits, in the same order and with the same null markers, so any change
 * to one method needs the matching change in the other.
 */
package io.elvizo.core.api.models;

import android.os.Parcel;

import java.util.HashMap;
import java.util.Map;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.MapsUtil;
import org.parceler.ParcelWrapper;

public class Post$$Parcelable implements android.os.Parcelable, ParcelWrapper<Post> {

    /**
     * The wrapped post; getParcel returns it, and after unparceling it is the instance read
     * rebuilt.
     */
    private Post post$$0;

    public Post$$Parcelable(Post post$$2) {
        post$$0 = post$$2;
    }

    /**
     * Returns 0 because nothing special, such as a file descriptor, is written.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        // Each top-level write uses its own identity map, so repeated objects are only detected
        // within this one parcel.
        write(post$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * An identity int always goes first. If this post was already written through the same map,
     * only that identity goes out; otherwise the new identity from put is followed by every field.
     */
    public static void write(Post post, Parcel parcel$$1, int flags, IdentityCollection identityMap$$2) {
        int identity$$4 = identityMap$$2.getKey(post);
        if (identity$$4 != -1) {
            parcel$$1.writeInt(identity$$4);
        } else {
            parcel$$1.writeInt(identityMap$$2.put(post));
            parcel$$1.writeInt(post.notRelated ? 1 : 0);
            parcel$$1.writeString(post.statusType);
            Post$Author$$Parcelable.write(post.author, parcel$$1, flags, identityMap$$2);
            parcel$$1.writeString(post.link);
            parcel$$1.writeString(post.description);
            // Boxed numbers and Booleans use a marker int: -1 for null, else 1 followed by the
            // value; dislikes 5 writes 1 then 5, while null writes just -1.
            if (post.dislikes == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeInt(post.dislikes);
            }
            parcel$$1.writeString(post.title);
            parcel$$1.writeString(post.type);
            parcel$$1.writeString(post.url);
            parcel$$1.writeString(post.commentCount);
            if (post.commentStatus == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeInt(post.commentStatus);
            }
            if (post.interactions == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeInt(post.interactions);
            }
            parcel$$1.writeString(post.related);
            parcel$$1.writeString(post.shareUrl);
            parcel$$1.writeString(post.id);
            if (post.time == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeLong(post.time);
            }
            if (post.canComment == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeInt(post.canComment ? 1 : 0);
            }
            // Arrays and maps write their length in place of the 1 marker, so -1 still means null
            // and 0 means an empty container; each element then goes through its own wrapper with
            // the same identity map.
            if (post.categories == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(post.categories.length);
                for (Post.Category category$$1 : post.categories) {
                    Post$Category$$Parcelable.write(category$$1, parcel$$1, flags, identityMap$$2);
                }
            }
            parcel$$1.writeString(post.viewCount);
            if (post.thumbnails == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(post.thumbnails.size());
                // Each entry is its key followed by its Thumbnail, in whatever order the HashMap
                // iterates.
                for (Map.Entry<String, Post.Thumbnail> entry$$3 : post.thumbnails.entrySet()) {
                    parcel$$1.writeString(entry$$3.getKey());
                    Post$Thumbnail$$Parcelable.write(entry$$3.getValue(), parcel$$1, flags, identityMap$$2);
                }
            }
            parcel$$1.writeString(post.realId);
            parcel$$1.writeString(post.category);
            if (post.contentType == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeInt(post.contentType);
            }
            if (post.likes == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeInt(post.likes);
            }
        }
    }

    public Post getParcel() {
        return post$$0;
    }

    /**
     * Android looks up this static field to rebuild the wrapper from a parcel; newArray only
     * allocates.
     */
    public static final android.os.Parcelable.Creator<Post$$Parcelable> CREATOR = new android.os.Parcelable.Creator<Post$$Parcelable>() {
        public Post$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new Post$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        public Post$$Parcelable[] newArray(int size) {
            return new Post$$Parcelable[size];
        }
    };

    /**
     * An identity already in the map means the post was read earlier, and that same instance is
     * returned. If the identity is only reserved, the object is still being built, and reading
     * stops with an exception.
     */
    public static Post read(Parcel parcel$$3, IdentityCollection identityMap$$5) {
        int identity$$6 = parcel$$3.readInt();
        if (identityMap$$5.containsKey(identity$$6)) {
            if (identityMap$$5.isReserved(identity$$6)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Post) identityMap$$5.get(identity$$6);
        } else {
            // The new Post is stored under the reserved key before any field is read, so nested
            // reads that point back to it can get this partly filled instance.
            int key$$7 = identityMap$$5.reserve();
            Post post;
            post = new Post();
            identityMap$$5.put(key$$7, post);
            post.notRelated = parcel$$3.readInt() == 1;
            post.statusType = parcel$$3.readString();
            post.author = Post$Author$$Parcelable.read(parcel$$3, identityMap$$5);
            post.link = parcel$$3.readString();
            post.description = parcel$$3.readString();
            // The first readInt is the null marker; only when it is not negative is the second
            // read taken as the value, mirroring write.
            post.dislikes = parcel$$3.readInt() < 0 ? null : parcel$$3.readInt();
            post.title = parcel$$3.readString();
            post.type = parcel$$3.readString();
            post.url = parcel$$3.readString();
            post.commentCount = parcel$$3.readString();
            post.commentStatus = parcel$$3.readInt() < 0 ? null : parcel$$3.readInt();
            post.interactions = parcel$$3.readInt() < 0 ? null : parcel$$3.readInt();
            post.related = parcel$$3.readString();
            post.shareUrl = parcel$$3.readString();
            post.id = parcel$$3.readString();
            post.time = parcel$$3.readInt() < 0 ? null : parcel$$3.readLong();
            post.canComment = parcel$$3.readInt() < 0 ? null : parcel$$3.readInt() == 1;
            // A length of -1 yields null and the loop never runs; 0 yields an empty array.
            int length$$10 = parcel$$3.readInt();
            post.categories = length$$10 < 0 ? null : new Post.Category[length$$10];
            for (int i$$11 = 0; i$$11 < length$$10; i$$11++) {
                post.categories[i$$11] = Post$Category$$Parcelable.read(parcel$$3, identityMap$$5);
            }
            post.viewCount = parcel$$3.readString();
            int size$$12 = parcel$$3.readInt();
            // For example, size 3 reads three key and Thumbnail pairs into a map pre-sized by
            // MapsUtil; size -1 leaves the field null.
            java.util.HashMap<String, Post.Thumbnail> map$$13 = size$$12 < 0 ? null : new HashMap<String, Post.Thumbnail>(MapsUtil.initialHashMapCapacity(size$$12));
            for (int i$$14 = 0; i$$14 < size$$12; i$$14++) {
                String key$$15 = parcel$$3.readString();
                Post.Thumbnail value$$16;
                value$$16 = Post$Thumbnail$$Parcelable.read(parcel$$3, identityMap$$5);
                map$$13.put(key$$15, value$$16);
            }
            post.thumbnails = map$$13;
            post.realId = parcel$$3.readString();
            post.category = parcel$$3.readString();
            post.contentType = parcel$$3.readInt() < 0 ? null : parcel$$3.readInt();
            post.likes = parcel$$3.readInt() < 0 ? null : parcel$$3.readInt();
            // Registered again under the identity read at the start, which is what later
            // references in the parcel carry.
            identityMap$$5.put(identity$$6, post);
            return post;
        }
    }

}
