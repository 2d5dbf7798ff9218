/*
 * Models the JSON reply of a rewards-list request as Gson-mapped classes: an outer envelope
 * carrying code, message, status and a result list, and a nested RewardSingle for each reward
 * entry. Gson fills each property from its SerializedName key, and @Keep stops code shrinking from
 * removing or renaming the classes and members, so that this reflection-based mapping keeps
 * working.
 */
package org.lannerel.mitra.revamp.rewards.data

import androidx.annotation.Keep
import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Gson uses a class's no-arg constructor when one exists. Because result has no default, Kotlin
 * generates no no-arg constructor here, so Gson builds the object without running the constructor.
 * If the reply omits a key, code, message and status come back null rather than 0, null and false,
 * and result is null despite its non-null type. RewardSingle gives every property a default, so it
 * does get a no-arg constructor, and its defaults hold for missing keys.
 */
@Keep
data class RewardListResponse(
    @SerializedName("code")
    var code: Int? = 0,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("result")
    var result: List<RewardSingle>,
    @SerializedName("status")
    var status: Boolean? = false
) : Serializable {
    /**
     * One reward entry. Property names may differ from the JSON keys: id maps to "_id" and v to
     * "__v", so renaming a property is safe only while its SerializedName key stays the same. Serializable
     * lets it be passed between screens.
     */
    @Keep
    data class RewardSingle(
        @SerializedName("banner")
        var banner: String? = null,
        @SerializedName("code")
        var code: String? = null,
        @SerializedName("createdAt")
        var createdAt: String? = null,
        @SerializedName("description")
        var description: String? = null,
        @SerializedName("expiryDate")
        var expiryDate: String? = null,
        @SerializedName("expiryDateString")
        var expiryDateString: String? = null,
        @SerializedName("thumbnail")
        var thumbnail: String? = null,
        @SerializedName("footer")
        var footer: String? = null,
        @SerializedName("html")
        var html: String? = null,
        @SerializedName("_id")
        var id: String? = null,
        @SerializedName("isActive")
        var isActive: Boolean? = false,
        @SerializedName("link")
        var link: String? = null,
        @SerializedName("logo")
        var logo: String? = null,
        @SerializedName("maxValue")
        var maxValue: Int? = 0,
        @SerializedName("merchantId")
        var merchantId: String? = null,
        @SerializedName("merchantName")
        var merchantName: String? = null,
        @SerializedName("merchantType")
        var merchantType: String? = null,
        @SerializedName("minTransactionAmount")
        var minTransactionAmount: Int? = 0,
        @SerializedName("priority")
        var priority: Int? = 0,
        @SerializedName("remarks")
        var remarks: String? = null,
        @SerializedName("schoolId")
        var schoolId: List<String>? = null,
        @SerializedName("scratched")
        var scratched: Boolean? = false,
        @SerializedName("termsAndCondition")
        var termsAndCondition: Boolean? = false,
        @SerializedName("termsOfUse")
        var termsOfUse: List<String>? = null,
        @SerializedName("title")
        var title: String? = null,
        @SerializedName("type")
        var type: String? = null,
        @SerializedName("updatedAt")
        var updatedAt: String? = null,
        @SerializedName("upto")
        var upto: Boolean? = false,
        @SerializedName("usablePercent")
        var usablePercent: Int? = 0,
        @SerializedName("__v")
        var v: Int? = 0,
        @SerializedName("valueAmount")
        var valueAmount: Int? = 0,
        @SerializedName("valueType")
        var valueType: String? = null
    ) : Serializable
}
