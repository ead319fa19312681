/*
 * Copies a Post.PostList (two Post lists and a nullable total) to and from a Parcel, handing every
 * element to Post's static write and read with one shared IdentityCollection. Because both lists
 * go through the same map, a Post in both posts and slider is written in full once and as a bare
 * identity the second time. It comes back as one instance in both lists. Unlike the other
 * wrappers, read builds the object through its three-argument constructor, and only after both
 * lists and the total have been read.
 */
package io.elvizo.core.api.models;

import android.os.Parcel;

import java.util.ArrayList;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class Post$PostList$$Parcelable implements android.os.Parcelable, ParcelWrapper<Post.PostList> {

    private Post.PostList postList$$0;

    public Post$PostList$$Parcelable(Post.PostList postList$$2) {
        postList$$0 = postList$$2;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(postList$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(Post.PostList postList, Parcel parcel$$1, int flags, IdentityCollection identityMap$$2) {
        int identity$$4 = identityMap$$2.getKey(postList);
        if (identity$$4 != -1) {
            parcel$$1.writeInt(identity$$4);
        } else {
            parcel$$1.writeInt(identityMap$$2.put(postList));
            // Each list is its size followed by its posts, or -1 when null; an empty list writes 0
            // and reads back as an empty list.
            if (postList.posts == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(postList.posts.size());
                for (Post post$$3 : postList.posts) {
                    Post$$Parcelable.write(post$$3, parcel$$1, flags, identityMap$$2);
                }
            }
            if (postList.slider == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(postList.slider.size());
                for (Post post$$3 : postList.slider) {
                    Post$$Parcelable.write(post$$3, parcel$$1, flags, identityMap$$2);
                }
            }
            // totalItems uses the same marker: 12 writes 1 then 12, and null writes -1.
            if (postList.totalItems == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeInt(postList.totalItems);
            }
        }
    }

    public Post.PostList getParcel() {
        return postList$$0;
    }

    public static final android.os.Parcelable.Creator<Post$PostList$$Parcelable> CREATOR = new android.os.Parcelable.Creator<Post$PostList$$Parcelable>() {
        public Post$PostList$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new Post$PostList$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        public Post$PostList$$Parcelable[] newArray(int size) {
            return new Post$PostList$$Parcelable[size];
        }
    };

    public static Post.PostList read(Parcel parcel$$3, IdentityCollection identityMap$$5) {
        int identity$$6 = parcel$$3.readInt();
        if (identityMap$$5.containsKey(identity$$6)) {
            if (identityMap$$5.isReserved(identity$$6)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Post.PostList) identityMap$$5.get(identity$$6);
        } else {
            // Only a key is reserved here, and nothing is stored under it until the constructor
            // runs, because the fields are final. No PostList instance exists for nested reads to
            // share until both lists are done.
            int key$$7 = identityMap$$5.reserve();
            java.util.ArrayList<Post> list$$8;
            int count$$9 = parcel$$3.readInt();
            if (count$$9 < 0) {
                list$$8 = null;
            } else {
                // The ArrayList is sized to the count just read; a count of -1 leaves the list
                // null.
                list$$8 = new ArrayList<Post>(count$$9);
                for (int i$$10 = 0; i$$10 < count$$9; i$$10++) {
                    Post value$$11;
                    value$$11 = Post$$Parcelable.read(parcel$$3, identityMap$$5);
                    list$$8.add(value$$11);
                }
            }
            java.util.ArrayList<Post> list$$12;
            int count$$13 = parcel$$3.readInt();
            if (count$$13 < 0) {
                list$$12 = null;
            } else {
                list$$12 = new ArrayList<Post>(count$$13);
                for (int i$$14 = 0; i$$14 < count$$13; i$$14++) {
                    Post value$$15;
                    value$$15 = Post$$Parcelable.read(parcel$$3, identityMap$$5);
                    list$$12.add(value$$15);
                }
            }
            java.lang.Integer integer$$8;
            integer$$8 = parcel$$3.readInt() < 0 ? null : parcel$$3.readInt();
            Post.PostList postList;
            // Built once all three values are known, then stored under the reserved key and under
            // the parcel identity so later references reuse it.
            postList = new Post.PostList(list$$8, list$$12, integer$$8);
            identityMap$$5.put(key$$7, postList);
            identityMap$$5.put(identity$$6, postList);
            return postList;
        }
    }

}
