/*
 * Parcels a Settings block of display and behaviour flags: an identity int, then one int per
 * primitive boolean, written as 1 or 0, and a three-state encoding for the nullable
 * showPostHeader. No flag carries a tag or name, so position is the only thing tying an int to a
 * field; write and read list the flags in the same order, which differs from the declaration order
 * in AppInfo.Settings. AppInfo's wrapper calls these static methods for its settings field.
 */
package io.elvizo.core.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class AppInfo$Settings$$Parcelable
    implements Parcelable, ParcelWrapper<io.elvizo.core.api.models.AppInfo.Settings>
{

    /**
     * Held by reference; getParcel returns this same object.
     */
    private io.elvizo.core.api.models.AppInfo.Settings settings$$0;

    public AppInfo$Settings$$Parcelable(io.elvizo.core.api.models.AppInfo.Settings settings$$2) {
        settings$$0 = settings$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        // A fresh IdentityCollection per top-level write, so ids are local to this parcel.
        AppInfo$Settings$$Parcelable.write(settings$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * After the identity int come 26 boolean ints plus one or two ints for showPostHeader, so a
     * full record is 28 or 29 ints; inserting or moving one flag on only one side shifts every
     * flag after it.
     */
    public static void write(io.elvizo.core.api.models.AppInfo.Settings settings$$4, Parcel parcel$$0, int flags, IdentityCollection identityMap$$5) {
        int identity$$5 = identityMap$$5 .getKey(settings$$4);
        // A Settings written earlier in this parcel costs just its id.
        if (identity$$5 != -1) {
            parcel$$0 .writeInt(identity$$5);
        } else {
            parcel$$0 .writeInt(identityMap$$5 .put(settings$$4));
            // Each primitive flag is 1 for true and 0 for false.
            parcel$$0 .writeInt((settings$$4 .postsCommentsDisable ? 1 : 0));
            parcel$$0 .writeInt((settings$$4 .postsHeaderAlignRight ? 1 : 0));
            parcel$$0 .writeInt((settings$$4 .postsSingleDateHide ? 1 : 0));
            parcel$$0 .writeInt((settings$$4 .design2PostListAuthor ? 1 : 0));
            // Three states: null writes a lone -1, TRUE writes 1 then 1, FALSE writes 1 then 0.
            if (settings$$4 .showPostHeader == null) {
                parcel$$0 .writeInt(-1);
            } else {
                parcel$$0 .writeInt(1);
                parcel$$0 .writeInt((settings$$4 .showPostHeader ? 1 : 0));
            }
            parcel$$0 .writeInt((settings$$4 .pagesSettingsImportantOnlyDisable ? 1 : 0));
            parcel$$0 .writeInt((settings$$4 .postsPrevnext ? 1 : 0));
            parcel$$0 .writeInt((settings$$4 .pagesPlusEnable ? 1 : 0));
            parcel$$0 .writeInt((settings$$4 .pagesSliderAutoSlide ? 1 : 0));
            parcel$$0 .writeInt((settings$$4 .postsSwipePrev ? 1 : 0));
            parcel$$0 .writeInt((settings$$4 .postsSharebarHide ? 1 : 0));
            parcel$$0 .writeInt((settings$$4 .pagesWebsiteHeaderEnable ? 1 : 0));
            parcel$$0 .writeInt((settings$$4 .postsSwipeNext ? 1 : 0));
            parcel$$0 .writeInt((settings$$4 .postsRelatedDisable ? 1 : 0));
            parcel$$0 .writeInt((settings$$4 .generalTutorialDisable ? 1 : 0));
            parcel$$0 .writeInt((settings$$4 .design5GradientDisable ? 1 : 0));
            parcel$$0 .writeInt((settings$$4 .design5MenuHeader ? 1 : 0));
            parcel$$0 .writeInt((settings$$4 .requiresLogin ? 1 : 0));
            parcel$$0 .writeInt((settings$$4 .postsCommentcountHide ? 1 : 0));
            parcel$$0 .writeInt((settings$$4 .pagesSettingsTopicselectionDisable ? 1 : 0));
            parcel$$0 .writeInt((settings$$4 .postsSharebuttonHide ? 1 : 0));
            parcel$$0 .writeInt((settings$$4 .postsGpsSort ? 1 : 0));
            parcel$$0 .writeInt((settings$$4 .postsDimRead ? 1 : 0));
            parcel$$0 .writeInt((settings$$4 .cacheEnabled ? 1 : 0));
            parcel$$0 .writeInt((settings$$4 .postsListViewsShow ? 1 : 0));
            parcel$$0 .writeInt((settings$$4 .postsListDateHide ? 1 : 0));
            parcel$$0 .writeInt((settings$$4 .postsShareApplink ? 1 : 0));
        }
    }

    public io.elvizo.core.api.models.AppInfo.Settings getParcel() {
        return settings$$0;
    }

    /**
     * Reads one Settings record in the flag order used by write.
     */
    public static io.elvizo.core.api.models.AppInfo.Settings read(Parcel parcel$$2, IdentityCollection identityMap$$7) {
        io.elvizo.core.api.models.AppInfo.Settings settings$$1;
        int identity$$7 = parcel$$2 .readInt();
        if (identityMap$$7 .containsKey(identity$$7)) {
            // A reserved id cannot be resolved, so read throws ParcelerRuntimeException.
            if (identityMap$$7 .isReserved(identity$$7)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                settings$$1 = ((io.elvizo.core.api.models.AppInfo.Settings) identityMap$$7 .get(identity$$7));
            }
        } else {
            // The empty Settings is registered under a reserved id before the flags are read.
            int id$$3 = identityMap$$7 .reserve();
            io.elvizo.core.api.models.AppInfo.Settings settings$$2 = new io.elvizo.core.api.models.AppInfo.Settings();
            identityMap$$7 .put(id$$3, settings$$2);
            // Only the value 1 reads as true; 0 or any other int reads as false.
            settings$$2 .postsCommentsDisable = (parcel$$2 .readInt() == 1);
            settings$$2 .postsHeaderAlignRight = (parcel$$2 .readInt() == 1);
            settings$$2 .postsSingleDateHide = (parcel$$2 .readInt() == 1);
            settings$$2 .design2PostListAuthor = (parcel$$2 .readInt() == 1);
            // A negative marker gives null and consumes no second int; otherwise the next int
            // decides TRUE (1) or FALSE.
            int int$$1 = parcel$$2 .readInt();
            settings$$2 .showPostHeader = (int$$1 < 0 ? null : (parcel$$2 .readInt() == 1));
            settings$$2 .pagesSettingsImportantOnlyDisable = (parcel$$2 .readInt() == 1);
            settings$$2 .postsPrevnext = (parcel$$2 .readInt() == 1);
            settings$$2 .pagesPlusEnable = (parcel$$2 .readInt() == 1);
            settings$$2 .pagesSliderAutoSlide = (parcel$$2 .readInt() == 1);
            settings$$2 .postsSwipePrev = (parcel$$2 .readInt() == 1);
            settings$$2 .postsSharebarHide = (parcel$$2 .readInt() == 1);
            settings$$2 .pagesWebsiteHeaderEnable = (parcel$$2 .readInt() == 1);
            settings$$2 .postsSwipeNext = (parcel$$2 .readInt() == 1);
            settings$$2 .postsRelatedDisable = (parcel$$2 .readInt() == 1);
            settings$$2 .generalTutorialDisable = (parcel$$2 .readInt() == 1);
            settings$$2 .design5GradientDisable = (parcel$$2 .readInt() == 1);
            settings$$2 .design5MenuHeader = (parcel$$2 .readInt() == 1);
            settings$$2 .requiresLogin = (parcel$$2 .readInt() == 1);
            settings$$2 .postsCommentcountHide = (parcel$$2 .readInt() == 1);
            settings$$2 .pagesSettingsTopicselectionDisable = (parcel$$2 .readInt() == 1);
            settings$$2 .postsSharebuttonHide = (parcel$$2 .readInt() == 1);
            settings$$2 .postsGpsSort = (parcel$$2 .readInt() == 1);
            settings$$2 .postsDimRead = (parcel$$2 .readInt() == 1);
            settings$$2 .cacheEnabled = (parcel$$2 .readInt() == 1);
            settings$$2 .postsListViewsShow = (parcel$$2 .readInt() == 1);
            settings$$2 .postsListDateHide = (parcel$$2 .readInt() == 1);
            settings$$2 .postsShareApplink = (parcel$$2 .readInt() == 1);
            settings$$1 = settings$$2;
            // Registered under the parcel's id for later back-references.
            identityMap$$7 .put(identity$$7, settings$$1);
        }
        return settings$$1;
    }

    public int describeContents() {
        return  0;
    }

    public final static Parcelable.Creator<AppInfo$Settings$$Parcelable> CREATOR = new Parcelable.Creator<AppInfo$Settings$$Parcelable>() {

        public AppInfo$Settings$$Parcelable createFromParcel(Parcel parcel$$1) {
            // Each parcel gets its own IdentityCollection.
            return new AppInfo$Settings$$Parcelable(AppInfo$Settings$$Parcelable.read(parcel$$1, new IdentityCollection()));
        }

        public AppInfo$Settings$$Parcelable[] newArray(int size) {
            return new AppInfo$Settings$$Parcelable[size] ;
        }

    }
    ;

}
