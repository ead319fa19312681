/*
 * Moves a Tweet.Entities, which holds four lists, into and out of a Parcel. Url items are
 * delegated to the Url wrapper through the shared IdentityCollection, and the three string lists
 * are written inline. As in the other wrappers, the static write and read must agree on order.
 * That order is urls, hashtags, userMentions, then symbols. Each object is preceded by an identity
 * int, so an Entities instance met twice in one pass is written once.
 */
package io.elvizo.core.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class Tweet$Entities$$Parcelable implements Parcelable, ParcelWrapper<Tweet.Entities> {
    private Tweet.Entities entities$$0;
    
    public final static Parcelable.Creator<Tweet$Entities$$Parcelable> CREATOR = new Parcelable.Creator<Tweet$Entities$$Parcelable>() {

		@Override
		public Tweet$Entities$$Parcelable createFromParcel(Parcel parcel) {
			return new Tweet$Entities$$Parcelable(read(parcel, new IdentityCollection()));
		}

		@Override
		public Tweet$Entities$$Parcelable[] newArray(int i) {
			return new Tweet$Entities$$Parcelable[i];
		}
	};

    public Tweet$Entities$$Parcelable(Tweet.Entities entities) {
        this.entities$$0 = entities;
    }

	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
        write(entities$$0, parcel, flags, new IdentityCollection());
 	}

    /**
     * Each list is written as its size followed by its items, or as -1 alone when the list is
     * null. An empty list (size 0) and a null list therefore come back as different values. Url
     * items go through the Url wrapper with the same identity map, so a Url shared by two lists is
     * written in full only once.
     */
    public static void write(Tweet.Entities entities$$2, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(entities$$2);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(entities$$2));

		if (entities$$2.urls == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(entities$$2.urls.size());
			for (Tweet.Url list_item$$1 : entities$$2.urls) {
				Tweet$Url$$Parcelable.write(list_item$$1, parcel, flags, identityMap);
			}
		}
		if (entities$$2.hashtags == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(entities$$2.hashtags.size());
			for (String list_item$$2 : entities$$2.hashtags) {
				parcel.writeString(list_item$$2);
			}
		}
		if (entities$$2.userMentions == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(entities$$2.userMentions.size());
			for (String list_item$$3 : entities$$2.userMentions) {
				parcel.writeString(list_item$$3);
			}
		}
		if (entities$$2.symbols == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(entities$$2.symbols.size());
			for (String list_item$$4 : entities$$2.symbols) {
				parcel.writeString(list_item$$4);
			}
		}
        }
	}

	@Override
	public Tweet.Entities getParcel() {
		return this.entities$$0;
	}	
	
	/**
	 * The empty Entities is registered under the reserved key before its lists are read, because
	 * Url reads nested inside it use the same identity map.
	 */
	public static Tweet.Entities read(Parcel parcel, IdentityCollection identityMap) {
		int identity = parcel.readInt();
		if (identityMap.containsKey(identity)) {
			if (identityMap.isReserved(identity)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (Tweet.Entities) identityMap.get(identity);
		}
		int key = identityMap.reserve();
		Tweet.Entities entities$$1 = new Tweet.Entities();
		identityMap.put(key, entities$$1);
		int list_size$$1 = parcel.readInt();
		java.util.List<Tweet.Url> list$$1 = null;
		// A size of -1 leaves the list null, replacing the empty list set by the Entities field
		// initializer. A size of 0 gives an empty list.
		if (list_size$$1 >= 0) {
			list$$1 = new java.util.ArrayList<Tweet.Url>(list_size$$1);
			// The counter runs down from the size read. Example: a size of 3 reads three Url
			// objects, and any of them may be a back-reference to a Url already built in this
			// pass.
			while (list_size$$1 > 0) {
				Tweet.Url list_item$$2;
				list_item$$2 = Tweet$Url$$Parcelable.read(parcel, identityMap); 
				list$$1.add(list_item$$2);
				list_size$$1--;
			}
		}
		entities$$1.urls = list$$1;
		int list_size$$2 = parcel.readInt();
		java.util.List<String> list$$2 = null;
		if (list_size$$2 >= 0) {
			list$$2 = new java.util.ArrayList<String>(list_size$$2);
			while (list_size$$2 > 0) {
				String list_item$$3;
				list_item$$3 = parcel.readString();
				list$$2.add(list_item$$3);
				list_size$$2--;
			}
		}
		entities$$1.hashtags = list$$2;
		int list_size$$3 = parcel.readInt();
		java.util.List<String> list$$3 = null;
		if (list_size$$3 >= 0) {
			list$$3 = new java.util.ArrayList<String>(list_size$$3);
			while (list_size$$3 > 0) {
				String list_item$$4;
				list_item$$4 = parcel.readString();
				list$$3.add(list_item$$4);
				list_size$$3--;
			}
		}
		entities$$1.userMentions = list$$3;
		int list_size$$4 = parcel.readInt();
		java.util.List<String> list$$4 = null;
		if (list_size$$4 >= 0) {
			list$$4 = new java.util.ArrayList<String>(list_size$$4);
			while (list_size$$4 > 0) {
				String list_item$$5;
				list_item$$5 = parcel.readString();
				list$$4.add(list_item$$5);
				list_size$$4--;
			}
		}
		entities$$1.symbols = list$$4;
		identityMap.put(identity, entities$$1);
		return entities$$1;
	}
}
