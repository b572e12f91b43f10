/*
 * Holds a Gson-parsed record made of a type, a title and up to six optional lists of nested item
 * records, and lets that record and each nested item be written to and rebuilt from an Android
 * Parcel. Each writeToParcel writes its fields in a fixed sequence, and the matching
 * CREATOR.createFromParcel reads them back in exactly that sequence, because a Parcel stores no
 * field names. Nullable Booleans and lists are preceded by a presence flag. The outer writer and
 * reader call each nested class's writeToParcel and CREATOR directly for every list item.
 */
package com.garnero.app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Gson fills each property from the JSON key named in its SerializedName, and a missing key leaves
 * the property null. Each of the six lists can independently be null, empty or filled, and the
 * parcel encoding keeps null and empty apart.
 */
data class HomeDataClass(
    @SerializedName("type") val type: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("banner_data") val banner_data: ArrayList<BannerData>?,
    @SerializedName("scheduled_data") val scheduled_data: ArrayList<ScheduledData>?,
    @SerializedName("resumed_data") val resumed_data: ArrayList<ResumedData>?,
    @SerializedName("progress_data") val progress_data: ArrayList<ProgressData>?,
    @SerializedName("program_data") val program_data: ArrayList<ProgramData>?,
    @SerializedName("enrolled_data") val enrolled_data: ArrayList<EnrolledData>?
) : Parcelable {
    /**
     * Properties are parcelled in declaration order, so adding, removing or reordering one means
     * changing writeToParcel and createFromParcel together. The property language is filled from
     * the JSON key "languge", so the annotation value and the property name must not be aligned by
     * editing only one of them.
     */
    data class BannerData(
        @SerializedName("type") val type: String?,
        @SerializedName("programid") val programid: String?,
        @SerializedName("title") val title: String?,
        @SerializedName("name") val name: String?,
        @SerializedName("message") val message: String?,
        @SerializedName("image") val image: String?,
        @SerializedName("button_label") val button_label: String?,
        @SerializedName("isEnrolled") val isEnrolled: Boolean?,
        @SerializedName("instructor") val instructor: String?,
        @SerializedName("duration") val duration: String?,
        @SerializedName("level") val level: String?,
        @SerializedName("languge") val language: String?,
        @SerializedName("link") val link: String?,
        @SerializedName("class_type") val class_type: String?,
        @SerializedName("id") val id: String?
    ) : Parcelable {

        /**
         * Zero tells the framework that no file descriptors are among the parcelled contents;
         * every field here is written as a string or an int.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes seven strings, then the isEnrolled pair, then seven more strings;
         * createFromParcel must read in exactly this sequence.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(type)
            out.writeString(programid)
            out.writeString(title)
            out.writeString(name)
            out.writeString(message)
            out.writeString(image)
            out.writeString(button_label)
            // A nullable Boolean takes a presence flag and, only when present, a value. For
            // example, null writes just 0, true writes 1 then 1, and false writes 1 then 0.
            if (isEnrolled == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(if (isEnrolled!!) 1 else 0)
            }
            out.writeString(instructor)
            out.writeString(duration)
            out.writeString(level)
            out.writeString(language)
            out.writeString(link)
            out.writeString(class_type)
            out.writeString(id)
        }

        /**
         * Naming the companion CREATOR gives BannerData the static CREATOR field that Parcelable
         * lookup expects, and HomeDataClass also calls it directly when rebuilding banner lists.
         */
        companion object CREATOR : Parcelable.Creator<BannerData> {
            override fun createFromParcel(parcel: Parcel): BannerData {
                // Kotlin evaluates arguments left to right, so these reads consume the parcel in
                // the order writeToParcel filled it. The eighth argument reads the flag and reads
                // a value only when the flag is non-zero, giving null, true or false.
                return BannerData(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            /**
             * Backs typed arrays of BannerData; every slot starts as null.
             */
            override fun newArray(size: Int): Array<BannerData?> {
                return arrayOfNulls(size)
            }
        }
    }


    /**
     * Parcelled as nine strings, then the startClass flag pair, then message. Because the Boolean
     * sits between strings, the reader must place its flag read at that same point.
     */
    data class ScheduledData(
        @SerializedName("id") val id: String?,
        @SerializedName("bookingId") val bookingId: String?,
        @SerializedName("image") val image: String?,
        @SerializedName("title") val title: String?,
        @SerializedName("trainer_id") val trainerId: String?,
        @SerializedName("plan_id") val planId: String?,
        @SerializedName("button_label") val buttonLabel: String?,
        @SerializedName("join_button") val joinButton: String?,
        @SerializedName("date") val date: String?,
        @SerializedName("startclass") val startClass: Boolean?,
        @SerializedName("message") val message: String?
    ) : Parcelable {

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(id)
            out.writeString(bookingId)
            out.writeString(image)
            out.writeString(title)
            out.writeString(trainerId)
            out.writeString(planId)
            out.writeString(buttonLabel)
            out.writeString(joinButton)
            out.writeString(date)
            // Uses the same presence-flag encoding as BannerData.isEnrolled: null is a single 0,
            // otherwise a 1 followed by 1 for true or 0 for false.
            if (startClass == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(if (startClass!!) 1 else 0)
            }
            out.writeString(message)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ScheduledData> {
            override fun createFromParcel(parcel: Parcel): ScheduledData {
                // The second readInt inside the startClass expression runs only when the flag was
                // non-zero, which keeps the stream aligned for the final readString of message.
                return ScheduledData(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<ScheduledData?> {
                return arrayOfNulls(size)
            }
        }
    }


    /**
     * Parcelled as five strings, then isPremium last, so a record with isPremium null occupies one
     * int less than a record with a value.
     */
    data class ResumedData(
        @SerializedName("id") val id: String?,
        @SerializedName("image") val image: String?,
        @SerializedName("remain") val remain: String?,
        @SerializedName("type") val type: String?,
        @SerializedName("message") val message: String?,
        @SerializedName("isPremium") val isPremium: Boolean?
    ) : Parcelable {

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(id)
            out.writeString(image)
            out.writeString(remain)
            out.writeString(type)
            out.writeString(message)
            if (isPremium == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(if (isPremium!!) 1 else 0)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ResumedData> {
            override fun createFromParcel(parcel: Parcel): ResumedData {
                // Records are read back to back inside HomeDataClass, so the trailing flag-guarded
                // read must consume exactly the ints that writeToParcel wrote, or the next record
                // starts at the wrong place.
                return ResumedData(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<ResumedData?> {
                return arrayOfNulls(size)
            }
        }
    }


    /**
     * Like BannerData, language is filled from the JSON key "languge". Six strings are parcelled
     * before the isEnrolled flag pair.
     */
    data class EnrolledData(
        @SerializedName("id") val id: String?,
        @SerializedName("image") val image: String?,
        @SerializedName("name") val name: String?,
        @SerializedName("time") val time: String?,
        @SerializedName("languge") val language: String?,
        @SerializedName("class_type") val classType: String?,
        @SerializedName("isEnrolled") val isEnrolled: Boolean?
    ) : Parcelable {

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(id)
            out.writeString(image)
            out.writeString(name)
            out.writeString(time)
            out.writeString(language)
            out.writeString(classType)
            if (isEnrolled == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(if (isEnrolled!!) 1 else 0)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<EnrolledData> {
            override fun createFromParcel(parcel: Parcel): EnrolledData {
                // Mirrors writeToParcel: six strings, then the isEnrolled flag and its optional
                // value.
                return EnrolledData(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<EnrolledData?> {
                return arrayOfNulls(size)
            }
        }
    }


    /**
     * Has two nullable Booleans, each with its own flag, so two to four ints sit between the image
     * string and the level string in the parcel.
     */
    data class ProgramData(
        @SerializedName("id") val id: String?,
        @SerializedName("image") val image: String?,
        @SerializedName("isPremium") val isPremium: Boolean?,
        @SerializedName("isAudio") val isAudio: Boolean?,
        @SerializedName("level") val level: String?,
        @SerializedName("session") val session: String?,
        @SerializedName("name") val name: String?
    ) : Parcelable {

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(id)
            out.writeString(image)
            // Example: isPremium null and isAudio true write 0, then 1 and 1. The reader sees flag
            // 0 for isPremium and skips its value, then reads flag 1 and value 1 for isAudio.
            if (isPremium == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(if (isPremium!!) 1 else 0)
            }
            if (isAudio == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(if (isAudio!!) 1 else 0)
            }
            out.writeString(level)
            out.writeString(session)
            out.writeString(name)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ProgramData> {
            override fun createFromParcel(parcel: Parcel): ProgramData {
                // The two flag-guarded expressions must stay in this order; swapping them would
                // give isPremium the isAudio pair.
                return ProgramData(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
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
     * Holds only strings, including the two colour values, which are passed through unparsed; the
     * parcel is five strings with no flags.
     */
    data class ProgressData(
        @SerializedName("content") val content: String?,
        @SerializedName("type") val type: String?,
        @SerializedName("top_color") val topColor: String?,
        @SerializedName("bottom_color") val bottomColor: String?,
        @SerializedName("time") val time: String?
    ) : Parcelable {

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(content)
            out.writeString(type)
            out.writeString(topColor)
            out.writeString(bottomColor)
            out.writeString(time)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ProgressData> {
            override fun createFromParcel(parcel: Parcel): ProgressData {
                return ProgressData(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<ProgressData?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Zero because neither this record nor any nested item writes a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes type and title, then the six lists in constructor order: banner, scheduled, resumed,
     * progress, program, enrolled. Each list is a presence flag, a size, and then every item
     * written inline by its own writeToParcel, with no class name or per-item marker, so the
     * reader knows the item type only from the list's position.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type)
        out.writeString(title)
        // Example: two banners write 1, 2, then both items' fields. An empty list writes 1, 0 and
        // comes back empty. A null list writes only 0 and comes back null.
        if (banner_data == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(banner_data!!.size)
            for (value in banner_data) {
                value.writeToParcel(out, flags)
            }
        }
        if (scheduled_data == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(scheduled_data!!.size)
            for (value in scheduled_data) {
                value.writeToParcel(out, flags)
            }
        }
        if (resumed_data == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(resumed_data!!.size)
            for (value in resumed_data) {
                value.writeToParcel(out, flags)
            }
        }
        if (progress_data == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(progress_data!!.size)
            for (value in progress_data) {
                value.writeToParcel(out, flags)
            }
        }
        if (program_data == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(program_data!!.size)
            for (value in program_data) {
                value.writeToParcel(out, flags)
            }
        }
        if (enrolled_data == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(enrolled_data!!.size)
            for (value in enrolled_data) {
                value.writeToParcel(out, flags)
            }
        }
    }

    /**
     * Reads type and title, then each list in the order writeToParcel wrote them. Left-to-right
     * argument evaluation is what keeps each list's reads in their place in the stream.
     */
    companion object CREATOR : Parcelable.Creator<HomeDataClass> {
        override fun createFromParcel(parcel: Parcel): HomeDataClass {
            return HomeDataClass(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else {
                    // The size sets the ArrayList capacity and bounds the loop; when n is 0 the
                    // loop body never runs and an empty list is returned.
                    val n = parcel.readInt()
                    val value = ArrayList<BannerData>(n)
                    for (i in 0..<n) {
                        // Calls the nested CREATOR directly, matching the inline writes; each item
                        // consumes exactly its own fields before the next item is read.
                        value.add(BannerData.createFromParcel(parcel))
                    }
                    value
                },
                if (parcel.readInt() == 0) null else {
                    val n = parcel.readInt()
                    val value = ArrayList<ScheduledData>(n)
                    for (i in 0..<n) {
                        value.add(ScheduledData.createFromParcel(parcel))
                    }
                    value
                },
                if (parcel.readInt() == 0) null else {
                    val n = parcel.readInt()
                    val value = ArrayList<ResumedData>(n)
                    for (i in 0..<n) {
                        value.add(ResumedData.createFromParcel(parcel))
                    }
                    value
                },
                if (parcel.readInt() == 0) null else {
                    val n = parcel.readInt()
                    val value = ArrayList<ProgressData>(n)
                    for (i in 0..<n) {
                        value.add(ProgressData.createFromParcel(parcel))
                    }
                    value
                },
                if (parcel.readInt() == 0) null else {
                    val n = parcel.readInt()
                    val value = ArrayList<ProgramData>(n)
                    for (i in 0..<n) {
                        value.add(ProgramData.createFromParcel(parcel))
                    }
                    value
                },
                if (parcel.readInt() == 0) null else {
                    val n = parcel.readInt()
                    val value = ArrayList<EnrolledData>(n)
                    for (i in 0..<n) {
                        value.add(EnrolledData.createFromParcel(parcel))
                    }
                    value
                })
        }

        /**
         * Backs typed arrays of HomeDataClass; every slot starts as null.
         */
        override fun newArray(size: Int): Array<HomeDataClass?> {
            return arrayOfNulls(size)
        }
    }
}
