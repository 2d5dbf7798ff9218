package org.lannerel.mitra.revamp.rewards.data

import androidx.annotation.Keep
import java.io.Serializable
import wa.c_2

/**
 * Response body for the reward list. Every scalar field has a default so a missing key leaves a
 * usable value, but result has no default and is non-null; if the payload omits it the Kotlin type
 * can still end up holding null depending on how the parser builds instances.
 */
@Keep
data class RewardListResponse(
    @c_2("code")
    var code: Int? = 0,
    @c_2("message")
    var message: String? = null,
    @c_2("result")
    var result: List<RewardSingle>,
    @c_2("status")
    var status: Boolean? = false
) : Serializable {
    /**
     * One reward entry. Property names may differ from the JSON keys: id maps to "_id" and v to
     * "__v", so renaming a property is safe only while its c_2 key stays the same. Serializable
     * lets it be passed between screens.
     */
    @Keep
    data class RewardSingle(
        @c_2("banner")
        var banner: String? = null,
        @c_2("code")
        var code: String? = null,
        @c_2("createdAt")
        var createdAt: String? = null,
        @c_2("description")
        var description: String? = null,
        @c_2("expiryDate")
        var expiryDate: String? = null,
        @c_2("expiryDateString")
        var expiryDateString: String? = null,
        @c_2("thumbnail")
        var thumbnail: String? = null,
        @c_2("footer")
        var footer: String? = null,
        @c_2("html")
        var html: String? = null,
        @c_2("_id")
        var id: String? = null,
        @c_2("isActive")
        var isActive: Boolean? = false,
        @c_2("link")
        var link: String? = null,
        @c_2("logo")
        var logo: String? = null,
        @c_2("maxValue")
        var maxvarue: Int? = 0,
        @c_2("merchantId")
        var merchantId: String? = null,
        @c_2("merchantName")
        var merchantName: String? = null,
        @c_2("merchantType")
        var merchantType: String? = null,
        @c_2("minTransactionAmount")
        var minTransactionAmount: Int? = 0,
        @c_2("priority")
        var priority: Int? = 0,
        @c_2("remarks")
        var remarks: String? = null,
        @c_2("schoolId")
        var schoolId: List<String>? = null,
        @c_2("scratched")
        var scratched: Boolean? = false,
        @c_2("termsAndCondition")
        var termsAndCondition: Boolean? = false,
        @c_2("termsOfUse")
        var termsOfUse: List<String>? = null,
        @c_2("title")
        var title: String? = null,
        @c_2("type")
        var type: String? = null,
        @c_2("updatedAt")
        var updatedAt: String? = null,
        @c_2("upto")
        var upto: Boolean? = false,
        @c_2("usablePercent")
        var usablePercent: Int? = 0,
        @c_2("__v")
        var v: Int? = 0,
        @c_2("varueAmount")
        var varueAmount: Int? = 0,
        @c_2("varueType")
        var varueType: String? = null
    ) : Serializable
}
