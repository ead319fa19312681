/*
 * Flattens a Tweet into an Android Parcel and rebuilds it, handing the nested entities and author
 * objects to their own wrappers through one shared IdentityCollection. The CREATOR and
 * writeToParcel each start a fresh collection and then call the static write or read. Those two
 * must visit fields in exactly the same order, because the Parcel carries no field names. Each
 * object is prefixed by an integer identity. An object already seen in the same pass is written as
 * that identity alone and read back as the same instance.
 */
package io.elvizo.core.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class Tweet$$Parcelable implements Parcelable, ParcelWrapper<Tweet> {
    private Tweet tweet$$0;
    
    public final static Parcelable.Creator<Tweet$$Parcelable> CREATOR = new Parcelable.Creator<Tweet$$Parcelable>() {

		@Override
		public Tweet$$Parcelable createFromParcel(Parcel parcel) {
			return new Tweet$$Parcelable(read(parcel, new IdentityCollection()));
		}

		@Override
		public Tweet$$Parcelable[] newArray(int i) {
			return new Tweet$$Parcelable[i];
		}
	};

    public Tweet$$Parcelable(Tweet tweet) {
        this.tweet$$0 = tweet;
    }

	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
        write(tweet$$0, parcel, flags, new IdentityCollection());
 	}

    /**
     * Writes the identity key first. A repeated object stops there; otherwise put assigns a new
     * key and all fields follow. Each nullable boxed number gets a marker int, -1 for null or 1
     * before the value. So a null accountId costs one int, and a present one costs an int plus a
     * long.
     */
    public static void write(Tweet tweet$$2, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(tweet$$2);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(tweet$$2));

		if (tweet$$2.accountId == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(1);
			parcel.writeLong(tweet$$2.accountId);
		}
		Tweet$Entities$$Parcelable.write(tweet$$2.entities, parcel, flags, identityMap);
		if (tweet$$2.lastRefresh == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(1);
			parcel.writeLong(tweet$$2.lastRefresh);
		}
		Tweet$Author$$Parcelable.write(tweet$$2.author, parcel, flags, identityMap);
		parcel.writeString(tweet$$2.id);
		if (tweet$$2.time == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(1);
			parcel.writeLong(tweet$$2.time);
		}
		parcel.writeString(tweet$$2.content);
		if (tweet$$2.retweetCount == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(1);
			parcel.writeInt(tweet$$2.retweetCount);
		}
		if (tweet$$2.favoriteCount == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(1);
			parcel.writeInt(tweet$$2.favoriteCount);
		}
        }
	}

	@Override
	public Tweet getParcel() {
		return this.tweet$$0;
	}	
	
	/**
	 * Reserves a key and registers the empty Tweet before reading any field, so a nested read that
	 * refers back to this identity finds it. The marker test is < 0, matching the -1 written for
	 * null. The final put maps the identity read from the Parcel to this instance.
	 */
	public static Tweet read(Parcel parcel, IdentityCollection identityMap) {
		int identity = parcel.readInt();
		if (identityMap.containsKey(identity)) {
			if (identityMap.isReserved(identity)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (Tweet) identityMap.get(identity);
		}
		int key = identityMap.reserve();
		Tweet tweet$$1 = new Tweet();
		identityMap.put(key, tweet$$1);
		tweet$$1.accountId = (parcel.readInt() < 0) ? null : parcel.readLong();
		tweet$$1.entities = Tweet$Entities$$Parcelable.read(parcel, identityMap); 
		tweet$$1.lastRefresh = (parcel.readInt() < 0) ? null : parcel.readLong();
		tweet$$1.author = Tweet$Author$$Parcelable.read(parcel, identityMap); 
		tweet$$1.id = parcel.readString();
		tweet$$1.time = (parcel.readInt() < 0) ? null : parcel.readLong();
		tweet$$1.content = parcel.readString();
		tweet$$1.retweetCount = (parcel.readInt() < 0) ? null : parcel.readInt();
		tweet$$1.favoriteCount = (parcel.readInt() < 0) ? null : parcel.readInt();
		identityMap.put(identity, tweet$$1);
		return tweet$$1;
	}
}
