/*
 * Holds one content section read from JSON through Gson's field names and lets it be sent between
 * Android components as a Parcelable. The outer class carries three strings and three optional
 * lists of nested records, and each nested record type is a Parcelable of its own. On write, the
 * outer class calls each element's writeToParcel directly. On read, it calls the matching
 * CREATOR.createFromParcel in the same order. No type markers are written, so every reader must
 * consume exactly the fields its writer produced, in the same sequence, or all later values shift.
 */
package com.garnero.app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a JSON key that is absent or null gives null rather than a failure.
 * The parcel layout is type, title and description, then the banner, program and yoga list blocks,
 * always in that order.
 */
data class BodyDataClass(
    @field:SerializedName("type") val type: String?,
    @field:SerializedName("title") val title: String?,
    @field:SerializedName("description") val description: String?,
    @field:SerializedName("banner_data") val banner_data: ArrayList<BannerData>?,
    @field:SerializedName("program_data") val program_data: ArrayList<ProgramData>?,
    @field:SerializedName("yoga_data") val yoga_data: ArrayList<YogaData>?
) : Parcelable {
    /**
     * Its seven strings go into the parcel in declaration order and come back in the same order,
     * so a new field must be added at the same position in writeToParcel and createFromParcel.
     */
    data class BannerData(
        @field:SerializedName("id") val id: String?,
        @field:SerializedName("programid") val programid: String?,
        @field:SerializedName("title") val title: String?,
        @field:SerializedName("image") val image: String?,
        @field:SerializedName("button_label") val button_label: String?,
        @field:SerializedName("link") val link: String?,
        @field:SerializedName("message") val message: String?
    ) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(programid)
            parcel.writeString(title)
            parcel.writeString(image)
            parcel.writeString(button_label)
            parcel.writeString(link)
            parcel.writeString(message)
        }

        /**
         * Zero means the parcel holds no special objects such as file descriptors. Each
         * describeContents in this class returns the same value.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Naming the companion CREATOR exposes the static field that Android's Parcelable
         * machinery looks up to rebuild instances and arrays.
         */
        companion object CREATOR : Parcelable.Creator<BannerData> {
            override fun createFromParcel(parcel: Parcel): BannerData {
                return BannerData(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<BannerData?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Its strings are written as they are, but the nullable Boolean needs its own encoding,
     * because Parcel has no direct nullable-Boolean write.
     */
    data class ProgramData(
        @field:SerializedName("id") val id: String?,
        @field:SerializedName("name") val name: String?,
        @field:SerializedName("image") val image: String?,
        @field:SerializedName("isPremium") val isPremium: Boolean?,
        @field:SerializedName("yogatype") val yogatype: String?,
        @field:SerializedName("level") val level: String?,
        @field:SerializedName("session") val session: String?
    ) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(name)
            parcel.writeString(image)
            // A null Boolean takes one int and a present one takes two. For example, null writes
            // [0], true writes [1, 1] and false writes [1, 0].
            if (isPremium == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (isPremium == true) 1 else 0)
            }
            parcel.writeString(yogatype)
            parcel.writeString(level)
            parcel.writeString(session)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ProgramData> {
            /**
             * The second readInt in the Boolean argument runs only when the flag is nonzero, so a
             * null value consumes exactly one int, matching the writer.
             */
            override fun createFromParcel(parcel: Parcel): ProgramData {
                return ProgramData(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    // a presence flag precedes the value
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<ProgramData?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * It nests a nullable list of YogaForms, which uses the same flag-and-size block as the outer
     * class's lists.
     */
    data class YogaData(
        @field:SerializedName("image") val image: String?,
        @field:SerializedName("name") val name: String?,
        @field:SerializedName("description") val description: String?,
        @field:SerializedName("yoga_forms") val yoga_forms: ArrayList<YogaForms>?
    ) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(image)
            parcel.writeString(name)
            parcel.writeString(description)
            // A null list writes only the flag 0. An empty list writes 1 then 0 and reads back as
            // an empty list, so null and empty stay distinct after the round trip.
            if (yoga_forms == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(yoga_forms.size)
                for (forms in yoga_forms) {
                    // Each form is written inline with no marker, so the reader must rebuild it
                    // with YogaForms.CREATOR and read exactly size entries.
                    forms.writeToParcel(parcel, flags)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<YogaData> {
            override fun createFromParcel(parcel: Parcel): YogaData {
                val image = parcel.readString()
                val name = parcel.readString()
                val description = parcel.readString()
                val yogaForms: ArrayList<YogaForms>?
                if (parcel.readInt() == 0) {
                    yogaForms = null
                } else {
                    // The size is read only after a nonzero flag. For example, two forms give the
                    // ints 1 and 2 followed by three strings per form. ArrayList(size) only sets
                    // the initial capacity, and the loop fills the list.
                    val size = parcel.readInt()
                    yogaForms = ArrayList(size)
                    for (i in 0 until size) {
                        yogaForms.add(YogaForms.CREATOR.createFromParcel(parcel))
                    }
                }
                return YogaData(image, name, description, yogaForms)
            }

            override fun newArray(size: Int): Array<YogaData?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * This is the innermost record: three strings written and read in declaration order.
     */
    data class YogaForms(
        @field:SerializedName("id") val id: String?,
        @field:SerializedName("name") val name: String?,
        @field:SerializedName("image") val image: String?
    ) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(name)
            parcel.writeString(image)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<YogaForms> {
            override fun createFromParcel(parcel: Parcel): YogaForms {
                return YogaForms(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<YogaForms?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The write order here defines the parcel layout, and createFromParcel below must read it back
     * the same way.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(title)
        parcel.writeString(description)
        if (banner_data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(banner_data.size)
            for (data in banner_data) {
                data.writeToParcel(parcel, flags)
            }
        }
        // Program entries are written with ProgramData's own layout, including its Boolean flag,
        // so that class's reader must also stay in step with its writer.
        if (program_data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(program_data.size)
            for (data in program_data) {
                data.writeToParcel(parcel, flags)
            }
        }
        if (yoga_data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(yoga_data.size)
            for (data in yoga_data) {
                data.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BodyDataClass> {
        /**
         * It reads the three strings first, then the banner, program and yoga blocks, since that
         * is the order writeToParcel produced.
         */
        override fun createFromParcel(parcel: Parcel): BodyDataClass {
            val type = parcel.readString()
            val title = parcel.readString()
            val description = parcel.readString()
            // each list is preceded by a presence flag and its size
            val bannerData: ArrayList<BannerData>?
            if (parcel.readInt() == 0) {
                bannerData = null
            } else {
                // If the flag and size ints are skipped or read out of order, the following
                // strings are read from the wrong offsets, and every later field comes back wrong.
                val size = parcel.readInt()
                bannerData = ArrayList(size)
                for (i in 0 until size) {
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
            val yogaData: ArrayList<YogaData>?
            if (parcel.readInt() == 0) {
                yogaData = null
            } else {
                val size = parcel.readInt()
                yogaData = ArrayList(size)
                for (i in 0 until size) {
                    yogaData.add(YogaData.CREATOR.createFromParcel(parcel))
                }
            }
            // The arguments follow the constructor's parameter order, which is the same as the
            // order the values were read.
            return BodyDataClass(type, title, description, bannerData, programData, yogaData)
        }

        /**
         * Android calls this to allocate typed arrays, and the entries stay null until they are
         * filled.
         */
        override fun newArray(size: Int): Array<BodyDataClass?> {
            return arrayOfNulls(size)
        }
    }

}
