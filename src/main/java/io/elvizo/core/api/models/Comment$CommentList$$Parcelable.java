/*
 * Wraps Comment.CommentList for Android Parcels, using the same identity scheme as the Comment
 * wrapper. write emits an identity, then total with a -1/1 null marker, then the list size (-1 for
 * a null list) followed by each Comment through Comment$$Parcelable.write. The same
 * IdentityCollection is passed down, so a Comment that appears twice is written in full once and
 * by identity afterwards. read follows the same order and rebuilds the list with
 * Comment$$Parcelable.read, so such a repeated Comment comes back as one shared object.
 */
package io.elvizo.core.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class Comment$CommentList$$Parcelable
        implements Parcelable, ParcelWrapper<Comment.CommentList>
{

    /**
     * The wrapped list, set by the constructor or createFromParcel and returned by getParcel.
     */
    private Comment.CommentList commentList$$0;
    public static final Parcelable.Creator<Comment$CommentList$$Parcelable> CREATOR = new Parcelable.Creator<Comment$CommentList$$Parcelable>() {


        public Comment$CommentList$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new Comment$CommentList$$Parcelable(Comment$CommentList$$Parcelable.read(parcel$$0, new IdentityCollection()));
        }

        public Comment$CommentList$$Parcelable[] newArray(int size) {
            return new Comment$CommentList$$Parcelable[size] ;
        }

    };

    public Comment$CommentList$$Parcelable(Comment.CommentList commentList$$2) {
        commentList$$0 = commentList$$2;
    }

    public void writeToParcel(Parcel parcel$$1, int flags) {
        // A fresh identity map per write keeps identities scoped to this one parcel.
        write(commentList$$0, parcel$$1, flags, new IdentityCollection());
    }

    public static void write(Comment.CommentList commentList$$1, Parcel parcel$$2, int flags, IdentityCollection identityMap$$1) {
        int identity$$1 = identityMap$$1.getKey(commentList$$1);
        // An instance already written is only referenced by its identity
        if (identity$$1 != -1) {
            parcel$$2 .writeInt(identity$$1);
        } else {
            parcel$$2 .writeInt(identityMap$$1.put(commentList$$1));
            // total is boxed, so a -1 marker stands for null and 1 precedes the actual count.
            if (commentList$$1 .total == null) {
                parcel$$2 .writeInt(-1);
            } else {
                parcel$$2 .writeInt(1);
                parcel$$2 .writeInt(commentList$$1 .total);
            }
            // The size doubles as the null marker: a null list writes -1, while an empty list
            // writes 0 and no elements.
            if (commentList$$1 .comments == null) {
                parcel$$2 .writeInt(-1);
            } else {
                parcel$$2 .writeInt(commentList$$1 .comments.size());
                for (Comment comment : commentList$$1 .comments) {
                    // Passing identityMap$$1 through lets comments share identities with this list
                    // and with each other.
                    Comment$$Parcelable.write(comment, parcel$$2, flags, identityMap$$1);
                }
            }
        }
    }

    public int describeContents() {
        return 0;
    }

    public Comment.CommentList getParcel() {
        return commentList$$0;
    }

    public static Comment.CommentList read(Parcel parcel$$3, IdentityCollection  identityMap$$2) {
        Comment.CommentList commentList$$3 = null;
        int identity$$2 = parcel$$3 .readInt();
        if (identityMap$$2.containsKey(identity$$2)) {
            if (identityMap$$2.isReserved(identity$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            commentList$$3 = ((Comment.CommentList) identityMap$$2.get(identity$$2));
        } else {
            int reservation$$0 = identityMap$$2.reserve();
            // The new list is registered before any Comment is read, so a loop back to it is
            // detected rather than rebuilt.
            identityMap$$2.put(reservation$$0, commentList$$3 = new Comment.CommentList());
            if (parcel$$3 .readInt() < 0) {
                commentList$$3 .total = null;
            } else {
                commentList$$3 .total = parcel$$3 .readInt();
            }
            // Example: a size of 2 reads two Comments in order, while a size of -1 leaves comments
            // null.
            int size$$1 = parcel$$3 .readInt();
            ArrayList<Comment> list$$1 = null;
            if (size$$1 >= 0) {
                list$$1 = new ArrayList<Comment>(size$$1);
                commentList$$3 .comments = list$$1;
                for (int i$$1 = 0; i$$1 < size$$1; i$$1++) {
                    Comment comment$$1 = Comment$$Parcelable.read(parcel$$3, identityMap$$2);
                    list$$1 .add(comment$$1);
                }
            } else {
                // This overrides the empty ArrayList from the field initializer, so a list written
                // as null reads back as null, not empty.
                commentList$$3 .comments = null;
            }
            // Registering under the stream's identity lets later references to it resolve to this
            // object.
            identityMap$$2.put(identity$$2, commentList$$3);
        }
        return commentList$$3;
    }

}
