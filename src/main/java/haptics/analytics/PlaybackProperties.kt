/*
 * Holds one playback analytics record for Gson serialization, where each SerializedName fixes the
 * JSON key, together with a Builder that collects the values and checks them. Callers set the
 * identity, timing, merchant and cue values on the Builder and then call build, which throws
 * IllegalArgumentException on the first missing or empty required value. The Builder has no
 * setters for the counters or the haptics flags, so a built record starts with every counter at 0
 * and both flags false. The var properties (time, insertId, endTime, cueVersion, counters, flags)
 * can then be changed on the built instance.
 */
package haptics.analytics

import com.google.gson.annotations.SerializedName

/**
 * Because this is a data class, the generated equals and hashCode compare merchantCategoryCode by
 * array reference, so two records whose mcc arrays hold the same codes but are separate array
 * objects are not equal.
 */
internal data class PlaybackProperties(@SerializedName("token")
 val token: String,
                           @SerializedName("time")
 var time: Long,
                           @SerializedName("distinct_id")
 val distinctId: String,
                           @SerializedName("insert_id")
 var insertId: String,
                           @SerializedName("startTime")
 val startTime: String,
                           @SerializedName("endTime")
 var endTime: String,
                           @SerializedName("sdkVersion")
 val sdkVersion: String,
                           @SerializedName("applicationId")
 val applicationId: String,
                           @SerializedName("merchantName")
 val merchantName: String,
                           @SerializedName("merchantId")
 val merchantId: String,
                           @SerializedName("mcc")
 val merchantCategoryCode: Array<String>,
                           @SerializedName("country")
 val country: String,
                           @SerializedName("city")
 val city: String?,
                           @SerializedName("cueName")
 val cueName: String,
                           @SerializedName("cueVersion")
 var cueVersion: String,
                           @SerializedName("failure")
 var failure: Int,
                           @SerializedName("success")
 var success: Int,
                           @SerializedName("total")
 var total: Int,
                           @SerializedName("animationOnly")
 var animationOnly: Int,
                           @SerializedName("soundOnly")
 var soundOnly: Int,
                           @SerializedName("animationAndSound")
 var animationAndSound: Int,
                           @SerializedName("animationFailure")
 var animationFailure: Int,
                           @SerializedName("soundFailure")
 var soundFailure: Int,
                           @SerializedName("animationAndSoundFailure")
 var animationAndSoundFailure: Int,
                           @SerializedName("unknownFailure")
 var unknownFailure: Int,
                           @SerializedName("mutedPlay")
 var mutedPlay: Int,
                           @SerializedName("hapticsEnabled")
 var hapticsEnabled: Boolean,
                           @SerializedName("hapticsSupported")
 var hapticsSupported: Boolean,
                           @SerializedName("hapticsPlay")
 var hapticsPlay: Int
) {
    // It is declared in the class body, not the constructor, so the data class leaves it out of
    // equals, hashCode, copy and componentN. Gson reads fields by reflection, so it is still
    // serialized as "channel":"Android" even though it is private.
    @SerializedName("channel")
    private val channel: String = "Android"

    // Replaces the generated toString so the array prints its contents through contentToString,
    // for example [5411, 5812], rather than an array identity; channel is not printed.
    override fun toString(): String =
        "Properties(" +
                "token=$token, " +
                "time=$time, " +
                "distinctId=$distinctId, " +
                "insertId=$insertId, " +
                "startTime=$startTime, " +
                "endTime=$endTime, " +
                "sdkVersion=$sdkVersion, " +
                "applicationId=$applicationId, " +
                "merchantName=$merchantName, " +
                "merchantId=$merchantId, " +
                "merchantCategoryCode=${merchantCategoryCode.contentToString()}, " +
                "country=$country, " +
                "city=$city, " +
                "cueName=$cueName, " +
                "cueVersion=$cueVersion, " +
                "failure=$failure, " +
                "success=$success, " +
                "total=$total, " +
                "animationOnly=$animationOnly, " +
                "soundOnly=$soundOnly, " +
                "animationAndSound=$animationAndSound, " +
                "animationFailure=$animationFailure, " +
                "soundFailure=$soundFailure, " +
                "animationAndSoundFailure=$animationAndSoundFailure, " +
                "unknownFailure=$unknownFailure, " +
                "mutedPlay=$mutedPlay, " +
                "hapticsEnabled=$hapticsEnabled, " +
                "hapticsSupported=$hapticsSupported, " +
                "hapticsPlay=$hapticsPlay" +
                ")"

    // Each value stays nullable until build, so build can tell a value that was never set from one
    // that was.
    class Builder {
        /**
         * No setter exists for the two flags or hapticsPlay, so build always passes false, false
         * and 0.
         */
        private var hapticsEnabled: Boolean = false
        private var hapticsSupported: Boolean = false
        private var hapticsPlay = 0
        private var token: String? = null
        private var time: Long? = null
        private var distinctId: String? = null
        private var insertId: String? = null
        private var startTime: String? = null
        private var endTime: String? = null
        private var sdkVersion: String? = null
        private var applicationId: String? = null
        private var merchantName: String? = null
        private var merchantId: String? = null
        private var merchantCategoryCode: Array<String>? = null
        private var country: String? = null
        private var city: String? = null
        private var cueName: String? = null
        private var cueVersion: String? = null
        /**
         * These counters have no setters either and reach the built record as 0.
         */
        private var failure = 0
        private var success = 0
        private var total = 0
        private var animationOnly: Int = 0
        private var soundOnly: Int = 0
        private var animationAndSound: Int = 0
        private var animationFailure: Int = 0
        private var soundFailure: Int = 0
        private var animationAndSoundFailure: Int = 0
        private var unknownFailure: Int = 0
        private var mutedPlay: Int = 0

        /**
         * Each setter stores its value and returns this same Builder through apply, so calls can
         * be chained and the last call for a field wins.
         */
        fun setToken(token: String) = apply { this.token = token }

        fun setTime(time: Long) = apply { this.time = time }

        fun setDistinctId(distinctId: String) = apply { this.distinctId = distinctId }

        fun setInsertId(insertId: String) = apply { this.insertId = insertId }

        fun setStartTime(startTime: String) = apply { this.startTime = startTime }

        fun setEndTime(endTime: String) = apply { this.endTime = endTime }

        fun setSdkVersion(sdkVersion: String) = apply { this.sdkVersion = sdkVersion }

        fun setApplicationId(applicationId: String) = apply { this.applicationId = applicationId }

        fun setMerchantName(merchantName: String) = apply { this.merchantName = merchantName }

        fun setMerchantId(merchantId: String) = apply { this.merchantId = merchantId }

        fun setMerchantCategoryCodes(merchantCategoryCode: Array<String>) =
            apply { this.merchantCategoryCode = merchantCategoryCode }

        fun setCountry(country: String) = apply { this.country = country }

        /**
         * City is the only value that may be null; setCity(null) clears an earlier city.
         */
        fun setCity(city: String?) = apply { this.city = city }

        fun setCueName(cueName: String) = apply { this.cueName = cueName }

        fun setCueVersion(cueVersion: String) = apply { this.cueVersion = cueVersion }

        /**
         * The checks run in the order written, so only the first failing field is named in the
         * exception message.
         */
        @Throws(IllegalArgumentException::class)
        fun build(): PlaybackProperties {
            // takeIf turns an empty string into null, so an empty token fails the same way as one
            // that was never set.
            val token = token?.takeIf { it.isNotEmpty() }
                ?: throw IllegalArgumentException("token must be initialized")
            // Zero or negative counts as unset: setTime(0) makes build throw "time must be
            // initialized".
            val time = time?.takeIf { it > 0 }
                ?: throw IllegalArgumentException("time must be initialized")
            val distinctId = distinctId?.takeIf { it.isNotEmpty() }
                ?: throw IllegalArgumentException("distinctId must be initialized")
            val startTime = startTime?.takeIf { it.isNotEmpty() }
                ?: throw IllegalArgumentException("startTime must be initialized")
            val endTime = endTime?.takeIf { it.isNotEmpty() }
                ?: throw IllegalArgumentException("endTime must be initialized")
            val sdkVersion = sdkVersion?.takeIf { it.isNotEmpty() }
                ?: throw IllegalArgumentException("sdkVersion must be initialized")
            val applicationId = applicationId?.takeIf { it.isNotEmpty() }
                ?: throw IllegalArgumentException("applicationId must be initialized")
            val merchantName = merchantName?.takeIf { it.isNotEmpty() }
                ?: throw IllegalArgumentException("merchantName must be initialized")
            val merchantId = merchantId?.takeIf { it.isNotEmpty() }
                ?: throw IllegalArgumentException("merchantId must be initialized")
            // At least one element is required, so emptyArray() throws. The elements themselves
            // are not checked, so arrayOf("") passes.
            val merchantCategoryCode = merchantCategoryCode?.takeIf { it.isNotEmpty() }
                ?: throw IllegalArgumentException("merchantCategoryCode must be initialized with size > 0")
            // Only emptiness is checked, so any non-empty string is accepted.
            val country = country?.takeIf { it.isNotEmpty() }
                ?: throw IllegalArgumentException("country must be initialized with size > 0")
            // City is copied without any check and may be null or empty.
            val city = city
            val cueName = cueName?.takeIf { it.isNotEmpty() }
                ?: throw IllegalArgumentException("cueName must be initialized")
            val cueVersion = cueVersion?.takeIf { it.isNotEmpty() }
                ?: throw IllegalArgumentException("cueVersion must be initialized")
            // Unlike the other values, insertId gets no emptiness check, so an empty string
            // passes. If it was never set, !! throws NullPointerException rather than
            // IllegalArgumentException. It is reached only after every earlier check has passed.
            val insertId = insertId!!

            // The same merchantCategoryCode array object held by the Builder is passed into the
            // record, so later changes to that array show up in the record.
            return PlaybackProperties(
                token = token,
                time = time,
                distinctId = distinctId,
                insertId = insertId,
                startTime = startTime,
                endTime = endTime,
                sdkVersion = sdkVersion,
                applicationId = applicationId,
                merchantName = merchantName,
                merchantId = merchantId,
                merchantCategoryCode = merchantCategoryCode,
                country = country,
                city = city,
                cueName = cueName,
                cueVersion = cueVersion,
                failure = failure,
                success = success,
                total = total,
                animationOnly = animationOnly,
                soundOnly = soundOnly,
                animationAndSound = animationAndSound,
                animationFailure = animationFailure,
                soundFailure = soundFailure,
                animationAndSoundFailure = animationAndSoundFailure,
                unknownFailure = unknownFailure,
                mutedPlay = mutedPlay,
                hapticsEnabled = hapticsEnabled,
                hapticsSupported = hapticsSupported,
                hapticsPlay = hapticsPlay
            )
        }
    }
}
