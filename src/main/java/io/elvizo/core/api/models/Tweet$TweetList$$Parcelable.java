/*
 * Parcels a Tweet.TweetList by writing its tweets through the Tweet wrapper, sharing one
 * IdentityCollection across the whole list. A Tweet instance listed twice is therefore written
 * once and restored as the same object. The CREATOR and writeToParcel begin a new collection, and
 * the static write and read carry it through every nested call.
 */
package io.elvizo.core.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class Tweet$TweetList$$Parcelable implements Parcelable, ParcelWrapper<Tweet.TweetList> {
    private Tweet.TweetList tweet$TweetList$$0;
    
    public final static Parcelable.Creator<Tweet$TweetList$$Parcelable> CREATOR = new Parcelable.Creator<Tweet$TweetList$$Parcelable>() {

		@Override
		public Tweet$TweetList$$Parcelable createFromParcel(Parcel parcel) {
			return new Tweet$TweetList$$Parcelable(read(parcel, new IdentityCollection()));
		}

		@Override
		public Tweet$TweetList$$Parcelable[] newArray(int i) {
			return new Tweet$TweetList$$Parcelable[i];
		}
	};

    public Tweet$TweetList$$Parcelable(Tweet.TweetList tweetList) {
        this.tweet$TweetList$$0 = tweetList;
    }

	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
        write(tweet$TweetList$$0, parcel, flags, new IdentityCollection());
 	}

    public static void write(Tweet.TweetList tweetList$$2, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(tweetList$$2);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(tweetList$$2));

		// A null list is written as -1 and read back as null. Otherwise the size comes first and
		// then each tweet in list order.
		if (tweetList$$2.tweets == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(tweetList$$2.tweets.size());
			for (Tweet list_item$$5 : tweetList$$2.tweets) {
				Tweet$$Parcelable.write(list_item$$5, parcel, flags, identityMap);
			}
		}
        }
	}

	@Override
	public Tweet.TweetList getParcel() {
		return this.tweet$TweetList$$0;
	}	
	
	/**
	 * Unlike the other readers, this one cannot create its object before reading. TweetList is
	 * built only through its constructor, which takes the finished list. The key therefore stays
	 * reserved while the tweets are read, and a nested reference to a reserved key throws rather
	 * than returning a half-built list.
	 */
	public static Tweet.TweetList read(Parcel parcel, IdentityCollection identityMap) {
		int identity = parcel.readInt();
		if (identityMap.containsKey(identity)) {
			if (identityMap.isReserved(identity)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (Tweet.TweetList) identityMap.get(identity);
		}
		int key = identityMap.reserve();
		int list_size$$5 = parcel.readInt();
		java.util.List<Tweet> list$$5 = null;
		if (list_size$$5 >= 0) {
			list$$5 = new java.util.ArrayList<Tweet>(list_size$$5);
			while (list_size$$5 > 0) {
				Tweet list_item$$6;
				list_item$$6 = Tweet$$Parcelable.read(parcel, identityMap); 
				list$$5.add(list_item$$6);
				list_size$$5--;
			}
		}
		// Registers the finished list under both the reserved key and the identity read from the
		// Parcel, so later references to either resolve to this instance.
		Tweet.TweetList tweetList$$1 = new Tweet.TweetList(list$$5);
		identityMap.put(key, tweetList$$1);
		identityMap.put(identity, tweetList$$1);
		return tweetList$$1;
	}
}
