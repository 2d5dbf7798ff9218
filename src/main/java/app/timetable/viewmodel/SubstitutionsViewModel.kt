/*
 * Holds the signed-in user's details and three LiveData results for the time-table screen.
 * initialize must run before the tabs read token, userId or the role, because all three start as
 * "". Each fetch runs its repository call on IO inside viewModelScope and posts a Resource.
 * Success requires exactly HTTP 200, and exceptions always post an error. The time-table fetch
 * also posts an error for every other reply, while the teacher and substitution fetches post one
 * only for 401.
 */
package app.timetable.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.Resource
import app.school.api.ApiRepository
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.launch
import org.lannerel.mitra.revamp.principal.models.teachers.TeacherListResponse
import org.lannerel.mitra.revamp.timetable.models.SubstitutionParams
import org.lannerel.mitra.revamp.timetable.models.SubstitutionsMainResponse
import org.lannerel.mitra.revamp.timetable.models.TimeTableMainResponse
import org.lannerel.mitra.revamp.timetable.models.TimeTableParams

/**
 * Shared by the time-table screen and its two tabs (activity scope): the screen initializes it
 * with the signed-in user, the tabs load the time table and the substitutions through it, and a
 * principal also gets the school's teachers to choose from.
 */
class SubstitutionsViewModel(application: Application) : AndroidViewModel(application) {

  private val repository = ApiRepository()

  /**
   * The setters are private, so these values change only through initialize.
   */
  var token: String = ""
    private set
  /** The teacher whose time table and substitutions are shown. */
  var userId: String = ""
    private set
  var userRole: String = ""
    private set
  var schoolId: String = ""
    private set

  private val _teacherList = MutableLiveData<Resource<TeacherListResponse>>()
  val teacherList: LiveData<Resource<TeacherListResponse>> = _teacherList

  private val _substitutions = MutableLiveData<Resource<SubstitutionsMainResponse>>()
  val substitutions: LiveData<Resource<SubstitutionsMainResponse>> = _substitutions

  private val _timeTable = MutableLiveData<Resource<TimeTableMainResponse>>()
  val timeTable: LiveData<Resource<TimeTableMainResponse>> = _timeTable

  fun initialize(token: String, teacherId: String, userRole: String?, schoolId: String) {
    this.token = token
    this.userId = teacherId
    // A null role is stored as "", which the time-table tab treats as a teacher.
    this.userRole = userRole ?: ""
    this.schoolId = schoolId
  }

  /** The same value as userRole; the substitutions tab reads it under this name. */
  fun getRole(): String = userRole

  /**
   * It takes its own token and school id rather than the stored ones, so the caller decides what
   * is sent.
   */
  fun fetchTeachers(token: String, schoolId: String) {
    viewModelScope.launch(IO) {
      try {
        val response = repository.getTeachers(token, schoolId)
        // isSuccessful covers every 2xx code, so the extra check limits success to 200, and other
        // 2xx replies post nothing.
        if (response?.isSuccessful == true && response.code() == 200) {
          _teacherList.postValue(Resource.success(response.body()))
        } else if (response?.code() == 401) {
          // Only 401 posts an error. Any other failure, or a null response, posts nothing, and
          // observers keep their last value.
          _teacherList.postValue(Resource.error(response.errorBody()!!.string(), null))
        }
      } catch (ex: Exception) {
        _teacherList.postValue(Resource.error(ex.message.toString(), null))
      }
    }
  }

  fun fetchSubstitutions(token: String, params: SubstitutionParams) {
    viewModelScope.launch(IO) {
      try {
        val response = repository.getSubstitutions(token, params)
        // The outcome rules are the same as in fetchTeachers.
        if (response?.isSuccessful == true && response.code() == 200) {
          _substitutions.postValue(Resource.success(response.body()))
        } else if (response?.code() == 401) {
          _substitutions.postValue(Resource.error(response.errorBody()!!.string(), null))
        }
      } catch (ex: Exception) {
        _substitutions.postValue(Resource.error(ex.message.toString(), null))
      }
    }
  }

  fun fetchTimeTable(token: String, params: TimeTableParams) {
    viewModelScope.launch(IO) {
      try {
        val response = repository.getTimeTable(token, params)
        // Unlike the two fetches above, every non-200 reply posts something, so the fragment's
        // loading state is always cleared.
        if (response?.isSuccessful == true && response.code() == 200) {
          _timeTable.postValue(Resource.success(response.body()))
        } else {
          // The error body's text is preferred. Without a body the HTTP message is used, and a
          // null response gives the text "null".
          _timeTable.postValue(Resource.error(response?.errorBody()?.string() ?: response?.message().toString(), null))
        }
      } catch (ex: Exception) {
        _timeTable.postValue(Resource.error(ex.message.toString(), null))
      }
    }
  }
}
