/*
 * Writes a Tweet.Author to a Parcel and reads it back field by field, using the same
 * identity-prefixed layout as the other wrappers. An author instance reached twice through one
 * shared IdentityCollection is stored once. write and read keep one field order: tweetsCount,
 * avatarUrl, lastUpdate, name, description, id, screenName, followersCount, url. The CREATOR and
 * writeToParcel start a fresh collection, while calls from the Tweet wrapper pass in theirs.
 */
package io.elvizo.core.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class Tweet$Author$$Parcelable implements Parcelable, ParcelWrapper<Tweet.Author> {
    private Tweet.Author author$$0;
    
    public final static Parcelable.Creator<Tweet$Author$$Parcelable> CREATOR = new Parcelable.Creator<Tweet$Author$$Parcelable>() {

		@Override
		public Tweet$Author$$Parcelable createFromParcel(Parcel parcel) {
			return new Tweet$Author$$Parcelable(read(parcel, new IdentityCollection()));
		}

		@Override
		public Tweet$Author$$Parcelable[] newArray(int i) {
			return new Tweet$Author$$Parcelable[i];
		}
	};

    public Tweet$Author$$Parcelable(Tweet.Author author) {
        this.author$$0 = author;
    }

	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
        write(author$$0, parcel, flags, new IdentityCollection());
 	}

    /**
     * The Integer and Long fields get a -1 or 1 marker before the value. Strings go straight to
     * writeString, which stores null itself, so they need no marker. Changing the order here
     * without changing read in the same way shifts every later field.
     */
    public static void write(Tweet.Author author$$2, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(author$$2);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(author$$2));

		if (author$$2.tweetsCount == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(1);
			parcel.writeInt(author$$2.tweetsCount);
		}
		parcel.writeString(author$$2.avatarUrl);
		parcel.writeString(author$$2.lastUpdate);
		parcel.writeString(author$$2.name);
		parcel.writeString(author$$2.description);
		if (author$$2.id == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(1);
			parcel.writeLong(author$$2.id);
		}
		parcel.writeString(author$$2.screenName);
		if (author$$2.followersCount == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(1);
			parcel.writeInt(author$$2.followersCount);
		}
		parcel.writeString(author$$2.url);
        }
	}

	@Override
	public Tweet.Author getParcel() {
		return this.author$$0;
	}	
	
	/**
	 * A repeated identity returns the instance already built. A key that is reserved but not yet
	 * filled means the object is still under construction, so reading stops with an exception.
	 * Example: a -1 marker before id sets it to null, and no long is read, so the next read is
	 * screenName.
	 */
	public static Tweet.Author read(Parcel parcel, IdentityCollection identityMap) {
		int identity = parcel.readInt();
		if (identityMap.containsKey(identity)) {
			if (identityMap.isReserved(identity)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (Tweet.Author) identityMap.get(identity);
		}
		int key = identityMap.reserve();
		Tweet.Author author$$1 = new Tweet.Author();
		identityMap.put(key, author$$1);
		author$$1.tweetsCount = (parcel.readInt() < 0) ? null : parcel.readInt();
		author$$1.avatarUrl = parcel.readString();
		author$$1.lastUpdate = parcel.readString();
		author$$1.name = parcel.readString();
		author$$1.description = parcel.readString();
		author$$1.id = (parcel.readInt() < 0) ? null : parcel.readLong();
		author$$1.screenName = parcel.readString();
		author$$1.followersCount = (parcel.readInt() < 0) ? null : parcel.readInt();
		author$$1.url = parcel.readString();
		identityMap.put(identity, author$$1);
		return author$$1;
	}
}
