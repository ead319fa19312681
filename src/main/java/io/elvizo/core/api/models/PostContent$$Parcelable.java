/*
 * Wraps a PostContent so it can travel in an Android Parcel, using Parceler's IdentityCollection
 * so that an instance met twice in one write is stored once and read back as the same object.
 * writeToParcel and CREATOR each start a fresh collection and hand off to the static write and
 * read, whose field order must match exactly.
 */
package io.elvizo.core.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("unchecked")
public class PostContent$$Parcelable
        implements Parcelable, ParcelWrapper<PostContent>
{

    private PostContent postContent;

    public PostContent$$Parcelable(PostContent postContent) {
        this.postContent = postContent;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(postContent, parcel, flags, new IdentityCollection());
    }

    /**
     * Writes the identity key, and only on first sight of the instance follows it with a presence
     * flag, the id and the content. For PostContent(7, "hi") the output is key, 1, 7, "hi", while
     * a repeat of that instance in the same collection writes only its key.
     */
    public static void write(PostContent postContent, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identityKey = identityMap.getKey(postContent);
        if (identityKey != -1) {
            parcel.writeInt(identityKey);
        } else {
            parcel.writeInt(identityMap.put(postContent));
            if (postContent.id == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(postContent.id);
            }
            parcel.writeString(postContent.content);
        }
    }

    @Override
    public PostContent getParcel() {
        return postContent;
    }

    public static PostContent read(Parcel parcel, IdentityCollection identityMap) {
        int identityKey = parcel.readInt();
        // A key already in the collection means the instance was read earlier; if its slot is
        // still only reserved, that instance is still being built further up the stack and cannot
        // be returned.
        if (identityMap.containsKey(identityKey)) {
            if (identityMap.isReserved(identityKey)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (PostContent) identityMap.get(identityKey);
        }
        // The slot is reserved before the fields are read because the constructor needs every
        // field, so the object can only exist once they are all read.
        int reservation = identityMap.reserve();
        Integer id;
        if (parcel.readInt() < 0) {
            id = null;
        } else {
            id = parcel.readInt();
        }
        java.lang.String content;
        content = parcel.readString();
        PostContent postContent = new PostContent(id, content);
        identityMap.put(reservation, postContent);
        identityMap.put(identityKey, postContent);
        return postContent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<PostContent$$Parcelable> CREATOR = new Parcelable.Creator<PostContent$$Parcelable>() {
        @Override
        public final PostContent$$Parcelable createFromParcel(Parcel parcel) {
            return new PostContent$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public final PostContent$$Parcelable[] newArray(int size) {
            return new PostContent$$Parcelable[size];
        }
    };
}
