/*
 * Carries a PostExtension through an Android Parcel as three nullable string-to-string maps, with
 * Parceler's IdentityCollection tracking instances already written or read so that a repeated one
 * becomes a single key. writeToParcel and CREATOR each begin with an empty collection and delegate
 * to the static write and read. The maps go out and come back in the fixed order stylesheets,
 * snippets, scripts, so reordering only one side misaligns every later value.
 */
package io.elvizo.core.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;
import org.parceler.MapsUtil;

@SuppressWarnings("unchecked")
public class PostExtension$$Parcelable
        implements Parcelable, ParcelWrapper<PostExtension>
{

    private PostExtension postExtension;

    public PostExtension$$Parcelable(PostExtension postExtension) {
        this.postExtension = postExtension;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(postExtension, parcel, flags, new IdentityCollection());
    }

    /**
     * Each map is encoded as its size, or -1 for null, followed by that many key-then-value
     * strings; an empty map writes 0 and reads back as an empty map rather than null. For
     * stylesheets {"a.css": "x"} with null snippets and scripts, the output after the key is 1,
     * "a.css", "x", -1, -1.
     */
    public static void write(PostExtension postExtension, Parcel parcel, int flags, IdentityCollection identityMap) {
        // A result of -1 from getKey marks an instance not yet in this collection.
        int identityKey = identityMap.getKey(postExtension);
        if (identityKey != -1) {
            parcel.writeInt(identityKey);
        } else {
            // The key that put assigns is the one read later uses to register this instance.
            parcel.writeInt(identityMap.put(postExtension));
            if (postExtension.stylesheets == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(postExtension.stylesheets.size());
                for (java.util.Map.Entry<java.lang.String, java.lang.String> stylesheetEntry : postExtension.stylesheets.entrySet()) {
                    parcel.writeString(stylesheetEntry.getKey());
                    parcel.writeString(stylesheetEntry.getValue());
                }
            }
            if (postExtension.snippets == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(postExtension.snippets.size());
                for (java.util.Map.Entry<java.lang.String, java.lang.String> snippetEntry : postExtension.snippets.entrySet()) {
                    parcel.writeString(snippetEntry.getKey());
                    parcel.writeString(snippetEntry.getValue());
                }
            }
            if (postExtension.scripts == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(postExtension.scripts.size());
                for (java.util.Map.Entry<java.lang.String, java.lang.String> scriptEntry : postExtension.scripts.entrySet()) {
                    parcel.writeString(scriptEntry.getKey());
                    parcel.writeString(scriptEntry.getValue());
                }
            }
        }
    }

    @Override
    public PostExtension getParcel() {
        return postExtension;
    }

    public static PostExtension read(Parcel parcel, IdentityCollection identityMap) {
        int identityKey = parcel.readInt();
        // A known key whose slot is still only reserved belongs to an instance whose read has not
        // finished, which means a reference loop that the reader refuses to follow.
        if (identityMap.containsKey(identityKey)) {
            if (identityMap.isReserved(identityKey)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (PostExtension) identityMap.get(identityKey);
        }
        int reservation = identityMap.reserve();
        // This object is created before its fields, so it is registered at the reservation right
        // away and only filled in afterwards.
        PostExtension postExtension = new PostExtension();
        identityMap.put(reservation, postExtension);
        HashMap<java.lang.String, java.lang.String> stylesheets = null;
        int stylesheetsSize = parcel.readInt();
        // Any negative size, written as -1 for a null map, restores null.
        if (stylesheetsSize < 0) {
            stylesheets = null;
        } else {
            // The map is presized from the stored count through MapsUtil, and entries are read as
            // key then value to match the write loop.
            stylesheets = new HashMap<java.lang.String, java.lang.String>(MapsUtil.initialHashMapCapacity(stylesheetsSize));
            for (int i = 0; i < stylesheetsSize; i++) {
                java.lang.String key = null;
                java.lang.String value = null;
                key = parcel.readString();
                value = parcel.readString();
                stylesheets .put(key, value);
            }
        }
        postExtension .stylesheets = stylesheets;
        HashMap<java.lang.String, java.lang.String> snippets = null;
        int snippetsSize = parcel.readInt();
        if (snippetsSize < 0) {
            snippets = null;
        } else {
            snippets = new HashMap<java.lang.String, java.lang.String>(MapsUtil.initialHashMapCapacity(snippetsSize));
            for (int i = 0; i < snippetsSize; i++) {
                java.lang.String key = null;
                java.lang.String value = null;
                key = parcel.readString();
                value = parcel.readString();
                snippets .put(key, value);
            }
        }
        postExtension .snippets = snippets;
        HashMap<java.lang.String, java.lang.String> scripts = null;
        int scriptsSize = parcel.readInt();
        if (scriptsSize < 0) {
            scripts = null;
        } else {
            scripts = new HashMap<java.lang.String, java.lang.String>(MapsUtil.initialHashMapCapacity(scriptsSize));
            for (int i = 0; i < scriptsSize; i++) {
                java.lang.String key = null;
                java.lang.String value = null;
                key = parcel.readString();
                value = parcel.readString();
                scripts .put(key, value);
            }
        }
        postExtension .scripts = scripts;
        // Registering under the key read from the parcel lets later references carrying the same
        // key resolve to this instance.
        identityMap.put(identityKey, postExtension);
        return postExtension;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<PostExtension$$Parcelable> CREATOR = new Parcelable.Creator<PostExtension$$Parcelable>() {
        @Override
        public final PostExtension$$Parcelable createFromParcel(Parcel parcel) {
            // Each parcel is read with a new collection, so identity sharing holds only within one
            // parcel.
            return new PostExtension$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public final PostExtension$$Parcelable[] newArray(int size) {
            return new PostExtension$$Parcelable[size];
        }
    };
}
