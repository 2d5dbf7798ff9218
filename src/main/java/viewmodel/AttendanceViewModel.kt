/*
 * Fetches the school's location and sends an attendance punch with the device's coordinates, each
 * on the IO dispatcher, posting the outcome as a Resource to one LiveData per call. The screen
 * observes schoolLocationResponse and attendanceResponse; markAttendance does not depend on
 * fetchSchoolLocation having run, so any order between the two is up to the caller.
 */
package viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.school.api.ApiRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.lannerel.mitra.revamp.principal.models.DefaultResponseModel
import org.lannerel.mitra.revamp.geofencing.models.SchoolLocationResponse

import app.api.Resource

/**
 * Geo-fenced attendance: the school's address and range (schools/get_school_address), and the
 * punch with the device's position (users_dash/punch_attendance).
 */
class AttendanceViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * One repository for the life of the view model, used by both requests.
     */
    private val repository = ApiRepository()

    private var schoolLocationData = MutableLiveData<Resource<SchoolLocationResponse>>()
    val schoolLocationResponse: MutableLiveData<Resource<SchoolLocationResponse>> = schoolLocationData

    private var attendanceData = MutableLiveData<Resource<DefaultResponseModel>>()
    val attendanceResponse: MutableLiveData<Resource<DefaultResponseModel>> = attendanceData

    fun fetchSchoolLocation(token: String) {
        // The coroutine ends with the view model, and a cancelled request posts nothing.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = repository.getSchoolLocation(token)
                // A null response from the repository posts nothing, leaving the last posted value
                // in place.
                if (response != null && response.isSuccessful) {
                    schoolLocationData.postValue(Resource.success(response.body()))
                } else if (response != null) {
                    // A reply with an error code posts its error body text, or a null message when
                    // the reply has no body.
                    schoolLocationData.postValue(Resource.error(response.errorBody()?.string(), null))
                }
            } catch (exception: Exception) {
                // A thrown exception's message becomes the error text; a missing message reads as
                // the text null.
                schoolLocationData.postValue(Resource.error(exception.message.toString(), null))
            }
        }
    }

    fun markAttendance(token: String, userId: String, latitude: Double, longitude: Double) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Latitude and longitude go to the repository as given; nothing here checks them
                // against the school's range or rejects zero or out-of-range values.
                val response = repository.submitLocation(token, userId, latitude, longitude)
                if (response != null && response.isSuccessful) {
                    attendanceData.postValue(Resource.success(response.body()))
                } else if (response != null) {
                    // Same rules as the location request: the error body when there is one, else a
                    // null message.
                    attendanceData.postValue(Resource.error(response.errorBody()?.string(), null))
                }
            } catch (exception: Exception) {
                attendanceData.postValue(Resource.error(exception.message.toString(), null))
            }
        }
    }
}
