/*
 * Wraps a Comment so it can travel through an Android Parcel, writing and reading its fields in
 * one fixed order. write emits an identity int first: a Comment already recorded in the
 * IdentityCollection is written as that int alone, otherwise the new identity is followed by every
 * field. read mirrors this, returning the stored instance for a known identity or filling a fresh
 * Comment for a new one. Nullable boxed fields are preceded by a marker int, -1 for null and 1
 * otherwise. The static write and read are also called by the CommentList wrapper, which passes
 * its own identity map so comments in one list share it.
 */
package io.elvizo.core.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class Comment$$Parcelable
        implements Parcelable, ParcelWrapper<Comment>
{

    /**
     * The wrapped Comment, set by the constructor (including from createFromParcel) and handed
     * back by getParcel.
     */
    private Comment comment$$0;
    /**
     * Each createFromParcel call starts a fresh IdentityCollection, so identities only link
     * objects within one parcel.
     */
    public static final Parcelable.Creator<Comment$$Parcelable> CREATOR = new Parcelable.Creator<Comment$$Parcelable>() {


        public Comment$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new Comment$$Parcelable(Comment$$Parcelable.read(parcel$$0, new IdentityCollection()));
        }

        public Comment$$Parcelable[] newArray(int size) {
            return new Comment$$Parcelable[size] ;
        }

    };

    public Comment$$Parcelable(Comment comment$$2) {
        comment$$0 = comment$$2;
    }

    /**
     * A new identity map per call means repeated references collapse only inside this single
     * write.
     */
    public void writeToParcel(Parcel parcel$$1, int flags) {
        write(comment$$0, parcel$$1, flags, new IdentityCollection());
    }

    public static void write(Comment comment$$1, Parcel parcel$$2, int flags, IdentityCollection identityMap$$1) {
        int identity$$1 = identityMap$$1.getKey(comment$$1);
        // An instance already written is only referenced by its identity
        if (identity$$1 != -1) {
            parcel$$2 .writeInt(identity$$1);
        } else {
            // put records the instance and returns its key, which is written so that read sees it
            // first.
            parcel$$2 .writeInt(identityMap$$1.put(comment$$1));
            parcel$$2 .writeString(comment$$1 .parent);
            // Example: depth 3 writes 1 then 3, while a null depth writes only -1; read consumes
            // the value int only when the marker is non-negative.
            if (comment$$1 .depth == null) {
                parcel$$2 .writeInt(-1);
            } else {
                parcel$$2 .writeInt(1);
                parcel$$2 .writeInt(comment$$1 .depth);
            }
            // isPlus is a primitive, so it is written as 1 or 0 with no null marker.
            parcel$$2 .writeInt(((comment$$1 .isPlus)?1:0));
            parcel$$2 .writeString(comment$$1 .name);
            if (comment$$1 .postId == null) {
                parcel$$2 .writeInt(-1);
            } else {
                parcel$$2 .writeInt(1);
                parcel$$2 .writeInt(comment$$1 .postId);
            }
            if (comment$$1 .id == null) {
                parcel$$2 .writeInt(-1);
            } else {
                parcel$$2 .writeInt(1);
                // id and time use writeLong, matching readLong in read; a width mismatch would
                // shift every later field.
                parcel$$2 .writeLong(comment$$1 .id);
            }
            parcel$$2 .writeString(comment$$1 .avatar);
            if (comment$$1 .time == null) {
                parcel$$2 .writeInt(-1);
            } else {
                parcel$$2 .writeInt(1);
                parcel$$2 .writeLong(comment$$1 .time);
            }
            if (comment$$1 .blogId == null) {
                parcel$$2 .writeInt(-1);
            } else {
                parcel$$2 .writeInt(1);
                parcel$$2 .writeInt(comment$$1 .blogId);
            }
            parcel$$2 .writeString(comment$$1 .content);
            parcel$$2 .writeString(comment$$1 .url);
        }
    }

    /**
     * Returning 0 flags no special contents such as file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public Comment getParcel() {
        return comment$$0;
    }

    /**
     * Values must be consumed in exactly the order write produced them: identity, parent, depth,
     * isPlus, name, postId, id, avatar, time, blogId, content, url.
     */
    public static Comment read(Parcel parcel$$3, IdentityCollection  identityMap$$2) {
        Comment comment$$3 = null;
        int identity$$2 = parcel$$3 .readInt();
        // A known identity means this Comment was already read from the parcel; if it is only
        // reserved, it is still being built and reading cannot continue.
        if (identityMap$$2.containsKey(identity$$2)) {
            if (identityMap$$2.isReserved(identity$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            comment$$3 = ((Comment) identityMap$$2.get(identity$$2));
        } else {
            // Storing the empty Comment under a reservation before filling it lets nested reads
            // detect a loop back to it.
            int reservation$$0 = identityMap$$2.reserve();
            identityMap$$2.put(reservation$$0, comment$$3 = new Comment());
            comment$$3 .parent = parcel$$3 .readString();
            if (parcel$$3 .readInt() < 0) {
                comment$$3 .depth = null;
            } else {
                comment$$3 .depth = parcel$$3 .readInt();
            }
            // Any value other than 1 reads as false.
            comment$$3 .isPlus = (parcel$$3 .readInt() == 1);
            comment$$3 .name = parcel$$3 .readString();
            if (parcel$$3 .readInt() < 0) {
                comment$$3 .postId = null;
            } else {
                comment$$3 .postId = parcel$$3 .readInt();
            }
            if (parcel$$3 .readInt() < 0) {
                comment$$3 .id = null;
            } else {
                comment$$3 .id = parcel$$3 .readLong();
            }
            comment$$3 .avatar = parcel$$3 .readString();
            if (parcel$$3 .readInt() < 0) {
                comment$$3 .time = null;
            } else {
                comment$$3 .time = parcel$$3 .readLong();
            }
            if (parcel$$3 .readInt() < 0) {
                comment$$3 .blogId = null;
            } else {
                comment$$3 .blogId = parcel$$3 .readInt();
            }
            comment$$3 .content = parcel$$3 .readString();
            comment$$3 .url = parcel$$3 .readString();
            // Registering under the identity from the stream lets later references to that
            // identity resolve to this same object.
            identityMap$$2.put(identity$$2, comment$$3);
        }
        return comment$$3;
    }

}
