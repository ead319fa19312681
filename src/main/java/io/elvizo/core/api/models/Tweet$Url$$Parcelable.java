/*
 * Writes a Tweet.Url to a Parcel and restores it through one write and one read with matching
 * field order: displayUrl, indices, expandedUrl, then url. Each object is preceded by an identity
 * int drawn from the shared IdentityCollection, so a Url instance seen twice in one pass is
 * written in full once. The CREATOR and writeToParcel start a fresh collection for a standalone
 * Url.
 */
package io.elvizo.core.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class Tweet$Url$$Parcelable implements Parcelable, ParcelWrapper<Tweet.Url> {
    private Tweet.Url url$$0;
    
    public final static Parcelable.Creator<Tweet$Url$$Parcelable> CREATOR = new Parcelable.Creator<Tweet$Url$$Parcelable>() {

		@Override
		public Tweet$Url$$Parcelable createFromParcel(Parcel parcel) {
			return new Tweet$Url$$Parcelable(read(parcel, new IdentityCollection()));
		}

		@Override
		public Tweet$Url$$Parcelable[] newArray(int i) {
			return new Tweet$Url$$Parcelable[i];
		}
	};

    public Tweet$Url$$Parcelable(Tweet.Url url) {
        this.url$$0 = url;
    }

	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
        write(url$$0, parcel, flags, new IdentityCollection());
 	}

    public static void write(Tweet.Url url$$2, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(url$$2);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(url$$2));

		parcel.writeString(url$$2.displayUrl);
		// Each index carries its own null marker inside the list. Example: indices [3, null] is
		// written as 2, then 1 and 3, then -1. A null list is written as -1 alone.
		if (url$$2.indices == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(url$$2.indices.size());
			for (Integer list_item$$0 : url$$2.indices) {
				if (list_item$$0 == null) {
					parcel.writeInt(-1);
				} else {
					parcel.writeInt(1);
					parcel.writeInt(list_item$$0);
				}
			}
		}
		parcel.writeString(url$$2.expandedUrl);
		parcel.writeString(url$$2.url);
        }
	}

	@Override
	public Tweet.Url getParcel() {
		return this.url$$0;
	}	
	
	public static Tweet.Url read(Parcel parcel, IdentityCollection identityMap) {
		int identity = parcel.readInt();
		if (identityMap.containsKey(identity)) {
			if (identityMap.isReserved(identity)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (Tweet.Url) identityMap.get(identity);
		}
		int key = identityMap.reserve();
		Tweet.Url url$$1 = new Tweet.Url();
		identityMap.put(key, url$$1);
		url$$1.displayUrl = parcel.readString();
		// Reads the size and then one marker per element. A negative marker adds null without
		// reading a value, so [3, null] comes back with the same two entries. A size of -1 leaves
		// indices null.
		int list_size$$0 = parcel.readInt();
		java.util.List<Integer> list$$0 = null;
		if (list_size$$0 >= 0) {
			list$$0 = new java.util.ArrayList<Integer>(list_size$$0);
			while (list_size$$0 > 0) {
				Integer list_item$$0;
				list_item$$0 = (parcel.readInt() < 0) ? null : parcel.readInt();
				list$$0.add(list_item$$0);
				list_size$$0--;
			}
		}
		url$$1.indices = list$$0;
		url$$1.expandedUrl = parcel.readString();
		url$$1.url = parcel.readString();
		identityMap.put(identity, url$$1);
		return url$$1;
	}
}
