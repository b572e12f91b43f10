/*
 * Carries one Mind tab section through Gson and through Android Parcels. The outer writeToParcel
 * hands each list item to that item's own writeToParcel, and the outer CREATOR calls the matching
 * nested CREATOR, so each nested class owns its own layout. Each writer and reader pair must
 * change together, because a field added to one side only shifts every later read. For example, a
 * section with two banners and no programs writes type, title, 1, 2, twelve banner strings, then
 * 0.
 */
package com.garnero.app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Gson-mapped section of the Mind tab feed. Parcelable like BodyDataClass and HomeDataClass, so a
 * section's program list can be handed to another screen in an Intent. Every field is nullable
 * because Gson leaves absent keys null.
 */
data class MindDataClass(
    @field:SerializedName("type") val type: String?,
    @field:SerializedName("title") val title: String?,
    @field:SerializedName("banner_data") val banner_data: ArrayList<BannerData>?,
    @field:SerializedName("program_data") val program_data: ArrayList<ProgramData>?
) : Parcelable {
    data class BannerData(
        @field:SerializedName("programid") val programid: String?,
        @field:SerializedName("title") val title: String?,
        @field:SerializedName("message") val message: String?,
        @field:SerializedName("image") val image: String?,
        @field:SerializedName("button_label") val button_label: String?,
        @field:SerializedName("link") val link: String?
    ) : Parcelable {
        /**
         * The six strings are written in constructor order and read back positionally.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // writeString accepts null and readString gives it back as null, so absent fields
            // survive the round trip unchanged.
            parcel.writeString(programid)
            parcel.writeString(title)
            parcel.writeString(message)
            parcel.writeString(image)
            parcel.writeString(button_label)
            parcel.writeString(link)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Named CREATOR so that Kotlin exposes it as the static CREATOR field the Parcelable
         * framework looks up; the outer CREATOR also calls it directly.
         */
        companion object CREATOR : Parcelable.Creator<BannerData> {
            override fun createFromParcel(parcel: Parcel): BannerData {
                return BannerData(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            /**
             * Returns a null-filled array of the requested size for the framework to fill.
             */
            override fun newArray(size: Int): Array<BannerData?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class ProgramData(
        @field:SerializedName("id") val id: String?,
        @field:SerializedName("name") val name: String?,
        @field:SerializedName("image") val image: String?,
        @field:SerializedName("level") val level: String?,
        @field:SerializedName("session") val session: String?,
        @field:SerializedName("isPremium") val isPremium: Boolean?
    ) : Parcelable {
        /**
         * Writes five strings, then isPremium as the flag pair described below, in the same order
         * the CREATOR reads them.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(name)
            parcel.writeString(image)
            parcel.writeString(level)
            parcel.writeString(session)
            // Nullable Boolean: a presence int, then the 0/1 value only when present.
            if (isPremium == null) {
                // Example: null writes the single int 0; true writes 1 then 1; false writes 1 then
                // 0.
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (isPremium == true) 1 else 0)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ProgramData> {
            /**
             * Kotlin evaluates arguments left to right, so the five readString calls consume the
             * strings before the flag. A first int of 0 gives null without reading further;
             * otherwise the second int gives true when it is nonzero.
             */
            override fun createFromParcel(parcel: Parcel): ProgramData {
                return ProgramData(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<ProgramData?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Field order here is the wire format; createFromParcel reads in the same order. Each list is
     * a presence int, then its size, then each item inline.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(title)
        // A null list writes only the 0 flag and no size, which is why the reader checks the flag
        // before it reads a size.
        if (banner_data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(banner_data.size)
            // Items carry no marker of their own, so the reader depends on the size just written
            // to know how many item records follow.
            for (data in banner_data) {
                data.writeToParcel(parcel, flags)
            }
        }
        if (program_data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(program_data.size)
            for (data in program_data) {
                data.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MindDataClass> {
        override fun createFromParcel(parcel: Parcel): MindDataClass {
            // Reads follow the write order exactly: two strings, then the banner list, then the
            // program list.
            val type = parcel.readString()
            val title = parcel.readString()
            val bannerData: ArrayList<BannerData>?
            if (parcel.readInt() == 0) {
                bannerData = null
            } else {
                val size = parcel.readInt()
                // The capacity comes from the stored size, so the list does not regrow while it is
                // filled.
                bannerData = ArrayList(size)
                for (i in 0 until size) {
                    // Each nested read moves the parcel past one item, leaving it at the next item
                    // or at the program_data flag.
                    bannerData.add(BannerData.CREATOR.createFromParcel(parcel))
                }
            }
            val programData: ArrayList<ProgramData>?
            if (parcel.readInt() == 0) {
                programData = null
            } else {
                val size = parcel.readInt()
                programData = ArrayList(size)
                for (i in 0 until size) {
                    programData.add(ProgramData.CREATOR.createFromParcel(parcel))
                }
            }
            // An empty list written as 1, 0 comes back empty rather than null, so an empty list
            // and a missing one stay distinct.
            return MindDataClass(type, title, bannerData, programData)
        }

        override fun newArray(size: Int): Array<MindDataClass?> {
            return arrayOfNulls(size)
        }
    }
}
