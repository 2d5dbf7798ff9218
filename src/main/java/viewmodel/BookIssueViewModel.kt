/*
 * Holds the library request's parameters and the one result that the library screens observe.
 * fetchBooks only records the query, user id, role and school id; loadIssuedBooks then runs the
 * request on the IO dispatcher and posts success or error to booksResult, which is exposed
 * read-only as LiveData. standardName is set from outside and becomes the default class that
 * loadIssuedBooks sends.
 */
package viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.Resource
import app.school.api.ApiRepository
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.launch
import org.lannerel.mitra.revamp.library_module.models.BookIssuedMainResponse

/**
 * Shared by the library screen and its tabs (activity scope): LibraryBooks stores who is asking,
 * IssuedBooksFragment loads the library dashboard, and both tabs observe the one result.
 */
class BookIssueViewModel(application: Application) : AndroidViewModel(application) {

  private val repository = ApiRepository()

  private val _booksResult = MutableLiveData<Resource<BookIssuedMainResponse>>()
  val booksResult: LiveData<Resource<BookIssuedMainResponse>> = _booksResult

  /** A class to ask for instead of the student's own; empty means the student's class. */
  var searchQuery: String = ""
    private set

  /** The library user id: the student's user id, or the staff member's. */
  var studentId: String = ""
    private set

  /** The library role, "student" or "teacher". */
  var studentName: String = ""
    private set

  var schoolCode: String = ""
    private set

  /** The student's class, sent as the library's std; empty for staff. */
  var standardName: String = ""

  /**
   * Keeps who is asking; the first load is made by the issued-books tab.
   */
  fun fetchBooks(query: String, userId: String, role: String, schoolId: String) {
    // Nothing is loaded here; the stored values wait for a later loadIssuedBooks call, to which
    // the caller passes them.
    searchQuery = query
    studentId = userId
    // studentName receives the role argument.
    studentName = role
    schoolCode = schoolId
  }

  /**
   * Loads issued, returned and class books from the library host. The library takes school,
   * user, role and class; it needs no token.
   */
  fun loadIssuedBooks(studentName: String, studentId: String, schoolCode: String, libraryUrl: String, query: String = standardName) {
    // The default query is read from standardName when the call is made, so standardName must be
    // set before the first load; while it is empty, an empty class is sent.
    viewModelScope.launch(IO) {
      try {
        val response = repository.getBooksIssued(schoolCode, studentId, studentName, libraryUrl, query)
        // Only code 200 counts as success; another 2xx such as 204 falls to the last branch and
        // posts the reply's status message as an error.
        if (response?.isSuccessful == true && response.code() == 200) {
          _booksResult.postValue(Resource.success(response.body()))
        } else if (response?.code() == 401) {
          _booksResult.postValue(Resource.error(response.errorBody()!!.string(), null))
        } else {
          // With a null response the safe call yields null, and toString makes the message the
          // text null.
          _booksResult.postValue(Resource.error(response?.message().toString(), null))
        }
      } catch (ex: Exception) {
        _booksResult.postValue(Resource.error(ex.message.toString(), null))
      }
    }
  }

  companion object {
    /**
     * loadIssuedBooks for Java callers; bit 16 of mask leaves the query at its default, the
     * student's class.
     */
    @JvmStatic
    fun loadIssuedBooksDefaults(viewModel: BookIssueViewModel, studentName: String, studentId: String, schoolCode: String,
                                libraryUrl: String, query: String?, mask: Int, marker: Any?) {
      // Example: a mask of 16 or 17 sends standardName as it is at this moment; a mask of 0 sends
      // query, and a null query becomes an empty string.
      viewModel.loadIssuedBooks(studentName, studentId, schoolCode, libraryUrl,
        if (mask and 16 != 0) viewModel.standardName else query ?: "")
    }
  }
}
