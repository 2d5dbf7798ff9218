/*
 * Describes the JSON reply of a library request as data classes that Gson fills in one pass. The
 * reply holds a success flag and a message, plus three lists: issued entries, returned entries and
 * class books. Each field is matched by the key in its @SerializedName, not by its Kotlin name, so
 * renaming a property leaves parsing unchanged, while editing a key string changes what is read.
 * ClassBook is the only class that nests another, AvailableBook. None of the classes holds logic
 * or shared state, and all properties are read-only once parsed.
 */
package org.lannerel.mitra.revamp.library_module.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BookIssuedMainResponse(
    @SerializedName("issue")
    val issue: List<Issue>,
    @SerializedName("message")
    val message: String,
    @SerializedName("return")
    val returnedBooks: List<ReturnBook>,
    @SerializedName("status")
    val status: Boolean,
    @SerializedName("book")
    val classBooks: List<ClassBook>,
) {
    /**
     * One element of the "issue" array. All date fields, such as dateOfIssue, dueDate, createdAt
     * and updatedAt, are kept as the raw strings the server sends. Any parsing, formatting or
     * comparison of them is left to callers.
     */
    @Keep
    data class Issue(
        @SerializedName("asscessionNumber")
        val asscessionNumber: String,
        @SerializedName("bookId")
        val bookId: String,
        @SerializedName("bookIsbn")
        val bookIsbn: String,
        @SerializedName("bookTitle")
        val bookTitle: String,
        @SerializedName("borrowerId")
        val borrowerId: String,
        @SerializedName("borrowerName")
        val borrowerName: String,
        @SerializedName("borrowerType")
        val borrowerType: String,
        @SerializedName("borrowerUniqueId")
        val borrowerUniqueId: String,
        @SerializedName("condition")
        val condition: String,
        @SerializedName("createdAt")
        val createdAt: String,
        @SerializedName("dateOfIssue")
        val dateOfIssue: String,
        @SerializedName("dueDate")
        val dueDate: String,
        @SerializedName("id")
        val id: String,
        @SerializedName("issuedByName")
        val issuedByName: String,
        @SerializedName("libraryId")
        val libraryId: String,
        @SerializedName("libraryName")
        val libraryName: String,
        @SerializedName("schoolId")
        val schoolId: String,
        @SerializedName("section")
        val section: String,
        @SerializedName("status")
        val status: String,
        @SerializedName("std")
        val std: String,
        @SerializedName("updatedAt")
        val updatedAt: String,
        @SerializedName("_v")
        val v: Int,
        @SerializedName("volume")
        val volume: Int
    )

    @Keep
    data class ReturnBook(
        @SerializedName("actualReturnDate")
        val actualReturnDate: String,
        @SerializedName("asscessionNumber")
        val asscessionNumber: String,
        @SerializedName("bookId")
        val bookId: String,
        @SerializedName("bookIsbn")
        val bookIsbn: String,
        @SerializedName("bookTitle")
        val bookTitle: String,
        @SerializedName("borrowerId")
        val borrowerId: String,
        @SerializedName("borrowerName")
        val borrowerName: String,
        @SerializedName("borrowerType")
        val borrowerType: String,
        @SerializedName("borrowerUniqueId")
        val borrowerUniqueId: String,
        @SerializedName("condition")
        val condition: String,
        @SerializedName("createdAt")
        val createdAt: String,
        @SerializedName("dateOfIssue")
        val dateOfIssue: String,
        @SerializedName("dueDate")
        val dueDate: String,
        @SerializedName("fine")
        val fine: String,
        @SerializedName("fineRemark")
        val fineRemark: String,
        @SerializedName("fineStatus")
        val fineStatus: String,
        @SerializedName("_id")
        val id: String,
        @SerializedName("issuedByName")
        val issuedByName: String,
        @SerializedName("libraryId")
        val libraryId: String,
        @SerializedName("libraryName")
        val libraryName: String,
        @SerializedName("returnCondition")
        val returnCondition: String,
        @SerializedName("schoolId")
        val schoolId: String,
        @SerializedName("section")
        val section: String,
        @SerializedName("status")
        val status: String,
        @SerializedName("std")
        val std: String,
        @SerializedName("updatedAt")
        val updatedAt: String,
        @SerializedName("__v")
        val v: Int,
        @SerializedName("volume")
        val volume: Int
    )

    /**
     * One element of the "book" array. reservation and yearOfPublication are typed Any, so Gson
     * picks the runtime type from the JSON itself. A year sent as 2019 becomes the Double 2019.0,
     * "2019" becomes a String, and reservation items that are objects become maps. Callers must
     * check the type before use.
     */
    @Keep
    data class ClassBook(
        @SerializedName("asscessionNumber")
        val asscessionNumber: String,
        @SerializedName("asscessionNumberUnique")
        val asscessionNumberUnique: String,
        @SerializedName("authors")
        val authors: List<String>,
        @SerializedName("availableBook")
        val availableBook: List<AvailableBook>,
        @SerializedName("bookType")
        val bookType: String,
        @SerializedName("category")
        val category: String,
        @SerializedName("coAuthor")
        val coAuthor: List<String>,
        @SerializedName("contentType")
        val contentType: String,
        @SerializedName("copies")
        val copies: Int,
        @SerializedName("createdAt")
        val createdAt: String,
        @SerializedName("edition")
        val edition: String,
        @SerializedName("_id")
        val id: String,
        @SerializedName("imageUrl")
        val imageUrl: String,
        @SerializedName("isbn")
        val isbn: String,
        @SerializedName("language")
        val language: String,
        @SerializedName("libraryId")
        val libraryId: String,
        @SerializedName("libraryName")
        val libraryName: String,
        @SerializedName("publication")
        val publication: String,
        @SerializedName("purchasingDate")
        val purchasingDate: String,
        @SerializedName("purchasingPrice")
        val purchasingPrice: String,
        @SerializedName("rack")
        val rack: String,
        @SerializedName("reservation")
        val reservation: List<Any>,
        @SerializedName("schoolId")
        val schoolId: String,
        @SerializedName("schoolName")
        val schoolName: String,
        @SerializedName("status")
        val status: String,
        @SerializedName("stdName")
        val stdName: String,
        @SerializedName("subTitle")
        val subTitle: String,
        @SerializedName("subject")
        val subject: String,
        @SerializedName("title")
        val title: String,
        @SerializedName("updatedAt")
        val updatedAt: String,
        @SerializedName("__v")
        val v: Int,
        @SerializedName("vendor")
        val vendor: String,
        @SerializedName("webURL")
        val webURL: String,
        @SerializedName("yearOfPublication")
        val yearOfPublication: Any
    ) {
        // Per-library stock for a ClassBook, with the counts booksAvailable and totalCopies read
        // straight from the JSON. Nothing here checks that booksAvailable stays within totalCopies
        // or matches the parent's copies field.
        @Keep
        data class AvailableBook(
            @SerializedName("booksAvailable")
            val booksAvailable: Int,
            @SerializedName("_id")
            val id: String,
            @SerializedName("libraryId")
            val libraryId: String,
            @SerializedName("libraryName")
            val libraryName: String,
            @SerializedName("totalCopies")
            val totalCopies: Int
        )
    }
}
