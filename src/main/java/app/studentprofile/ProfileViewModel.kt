/*
 * Fetches and uploads student and teacher profile data and publishes each result to a LiveData
 * that the UI observes. Every public method follows the same path: it launches a coroutine on
 * Dispatchers.IO, makes one repository call, and posts a Resource to the LiveData that belongs to
 * that method. A response with status 200 becomes a success. A non-2xx status becomes an error
 * carrying the error body text, and a thrown exception becomes an error carrying its message. A
 * 2xx response other than 200 posts nothing, so observers keep their previous value.
 */
package app.studentprofile

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.Resource
import app.school.api.ApiRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.lannerel.mitra.revamp.admin.MarksAttendance.model.AttendanceClass
import org.lannerel.mitra.revamp.parent.student_profile.model.StudentProfileModel
import org.lannerel.mitra.revamp.principal.models.DefaultResponseModel
import org.lannerel.mitra.revamp.principal.models.teachers.TeacherProfileResponse
import org.lannerel.mitra.revamp.teacher_module.models.TeacherSubjectClassesResponse

/**
 * Requests run in viewModelScope, so clearing this ViewModel cancels any request still in flight,
 * and a cancelled request posts nothing.
 */
class ProfileViewModel (
    application: Application
) : AndroidViewModel(application){

    /**
     * Each ViewModel builds its own repository, and every method below makes exactly one call on
     * it.
     */
    private val repository = ApiRepository()
    private var _profile = MutableLiveData<Resource<StudentProfileModel>>()
    /**
     * The public property holds the same object as the private one, so a value posted through
     * _profile reaches observers of profile; this holds only while _profile is not reassigned, and
     * the shown code never reassigns it.
     */
    val profile: MutableLiveData<Resource<StudentProfileModel>> = _profile

    private var _profilePic = MutableLiveData<Resource<DefaultResponseModel>>()
    val profilePic: MutableLiveData<Resource<DefaultResponseModel>> = _profilePic

    private var _singleHomeworkImage = MutableLiveData<Resource<DefaultResponseModel>>()
    val singleHomeworkImage: MutableLiveData<Resource<DefaultResponseModel>> = _singleHomeworkImage

    private var _completeHomework = MutableLiveData<Resource<DefaultResponseModel>>()
    val completeHomework: MutableLiveData<Resource<DefaultResponseModel>> = _completeHomework

    private var _changeProfilePic = MutableLiveData<Resource<DefaultResponseModel>>()
    val changeProfilePic: MutableLiveData<Resource<DefaultResponseModel>> = _changeProfilePic

    private var _generalProfile = MutableLiveData<Resource<TeacherProfileResponse>>()
    val generalProfile: MutableLiveData<Resource<TeacherProfileResponse>> = _generalProfile

    private var _teacherClasses = MutableLiveData<Resource<TeacherSubjectClassesResponse>>()
    val teacherClasses: MutableLiveData<Resource<TeacherSubjectClassesResponse>> = _teacherClasses

    private var _classTeacherClasses = MutableLiveData<Resource<AttendanceClass>>()
    val classTeacherClasses: MutableLiveData<Resource<AttendanceClass>> = _classTeacherClasses

    /**
     * The nine arguments go to submitRequest unchanged and in the same order, so null extras reach
     * the repository as nulls; results land in completeHomework.
     */
    fun uploadCompleteHomework(token: String, studentId: String?, homeworkId: String, academicYearId: String?, extra1: String?, extra2: String?, extra3: String?, extra4: String?, extra5: String?){
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = repository.submitRequest(token, studentId, homeworkId, academicYearId, extra1, extra2, extra3, extra4, extra5)
                // Only status 200 counts as success; for example, a 204 passes isSuccessful but
                // fails code()==200, and since it is not unsuccessful either, no value is posted.
                if (response != null && response.isSuccessful && response.code()==200) {
                    // The body is cast as nullable, so a 200 response with no parsed body posts a
                    // success whose data is null.
                    _completeHomework.postValue(Resource.success(response.body() as DefaultResponseModel?))
                } else if (response != null) {
                    // A status outside 2xx, such as 401, 404 or 500, produces an error Resource.
                    if (!response.isSuccessful){
                        // string() reads and consumes the error body; if errorBody() returns null,
                        // the !! throws, and the catch block then posts that exception's message
                        // instead.
                        _completeHomework.postValue(Resource.error(response.errorBody()!!.string(), null))
                    }
                }
            } catch (ex: Exception) {
                // Network failures, parse errors and the null error body case all end here; a null
                // exception message becomes the literal text "null" through toString().
                _completeHomework.postValue(Resource.error(ex.message.toString(), null))

            }
        }
    }

    /**
     * The student id is sent as its own RequestBody part next to the image part, and the result is
     * posted to profilePic.
     */
    fun uploadProfilePicMultipart(token: String, studentId: RequestBody, profilePic: MultipartBody.Part){
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = repository.uploadImage(token, studentId, profilePic)
                if (response != null && response.isSuccessful && response.code()==200) {
                    _profilePic.postValue(Resource.success(response.body() as DefaultResponseModel?))
                } else if (response != null) {
                    if (!response.isSuccessful){
                        _profilePic.postValue(Resource.error(response.errorBody()!!.string(), null))
                    }
                }
            } catch (ex: Exception) {
                _profilePic.postValue(Resource.error(ex.message.toString(), null))

            }
        }
    }

    /**
     * Because passing has a default but comes before homeworkImage, a caller that leaves it out
     * must pass homeworkImage by name.
     */
    fun uploadSingleHomeworkImage(token: String,  studentId: RequestBody, homeworkId: RequestBody, passing: RequestBody? = null, homeworkImage: MultipartBody.Part){
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The result of uploadExpenseDocument is reported through singleHomeworkImage,
                // with the same 200, error and exception handling as the other methods.
                val response = repository.uploadExpenseDocument(token, studentId, homeworkId, passing, homeworkImage)
                if (response != null && response.isSuccessful && response.code()==200) {
                    _singleHomeworkImage.postValue(Resource.success(response.body() as DefaultResponseModel?))
                } else if (response != null) {
                    if (!response.isSuccessful){
                        _singleHomeworkImage.postValue(Resource.error(response.errorBody()!!.string(), null))
                    }
                }
            } catch (ex: Exception) {
                _singleHomeworkImage.postValue(Resource.error(ex.message.toString(), null))

            }
        }
    }

    /**
     * Any of the three image parts may be null, and each is passed to uploadExpenseFiles as given;
     * results are posted to changeProfilePic.
     */
    fun changeProfilePicMultipart(token: String, studentId: RequestBody, image1: MultipartBody.Part? = null, image2: MultipartBody.Part? = null, image3: MultipartBody.Part? = null){
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = repository.uploadExpenseFiles(token, studentId, image1, image2, image3)
                if (response != null && response.isSuccessful && response.code()==200) {
                    _changeProfilePic.postValue(Resource.success(response.body() as DefaultResponseModel?))
                } else if (response != null) {
                    if (!response.isSuccessful){
                        _changeProfilePic.postValue(Resource.error(response.errorBody()!!.string(), null))
                    }
                }
            } catch (ex: Exception) {
                _changeProfilePic.postValue(Resource.error(ex.message.toString(), null))

            }
        }
    }

    fun getClassTeacherClasses(token: String, teacherId: String, refresh: Boolean){
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Only the token and teacherId are sent here, and the parsed body is cast to
                // AttendanceClass before it is posted to classTeacherClasses.
                val response = repository.getAttendanceClass(token, teacherId)
                if (response != null && response.isSuccessful && response.code()==200) {
                    _classTeacherClasses.postValue(Resource.success(response.body() as AttendanceClass?))
                } else if (response != null) {
                    if (!response.isSuccessful){
                        _classTeacherClasses.postValue(Resource.error(response.errorBody()!!.string(), null))
                    }
                }
            } catch (ex: Exception) {
                _classTeacherClasses.postValue(Resource.error(ex.message.toString(), null))

            }
        }
    }

    fun getTeacherClasses(token: String, teacherId: String, refresh: Boolean){
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Unlike the attendance lookup, this call forwards refresh to the repository
                // together with the token and teacher id.
                val response = repository.getTeacherSubjectClasses(token, teacherId, refresh)
                if (response != null && response.isSuccessful && response.code()==200) {
                    _teacherClasses.postValue(Resource.success(response.body() as TeacherSubjectClassesResponse?))
                } else if (response != null) {
                    if (!response.isSuccessful){
                        _teacherClasses.postValue(Resource.error(response.errorBody()!!.string(), null))
                    }
                }
            } catch (ex: Exception) {
                _teacherClasses.postValue(Resource.error(ex.message.toString(), null))

            }
        }
    }

    fun getGeneralProfile(token: String, teacherId: String){
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The teacher profile fetched here goes to generalProfile, which is separate from
                // the student profile LiveData, so the two fetches never overwrite each other.
                val response = repository.getTeacherProfile(token, teacherId)
                if (response != null && response.isSuccessful && response.code()==200) {
                    _generalProfile.postValue(Resource.success(response.body() as TeacherProfileResponse?))
                } else if (response != null) {
                    if (!response.isSuccessful){
                        _generalProfile.postValue(Resource.error(response.errorBody()!!.string(), null))
                    }
                }
            } catch (ex: Exception) {
                _generalProfile.postValue(Resource.error(ex.message.toString(), null))

            }
        }
    }

    /**
     * One fetch posts exactly one Resource when the response is 200 or outside 2xx, or when an
     * exception is thrown. Calling this again while a request is running starts a second request,
     * and the result that arrives last is the one shown.
     */
    fun getProfile(token: String, studentId: String){
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = repository.getStudentProfile(token, studentId)
                if (response != null && response.isSuccessful && response.code()==200) {
                    // postValue is used because this runs on an IO thread; when several results
                    // are posted before the main thread handles them, observers receive only the
                    // latest one.
                    _profile.postValue(Resource.success(response.body() as StudentProfileModel?))
                } else if (response != null) {
                    if (!response.isSuccessful){
                        _profile.postValue(Resource.error(response.errorBody()!!.string(), null))
                    }
                }
            } catch (ex: Exception) {
                _profile.postValue(Resource.error(ex.message.toString(), null))

            }
        }
    }
}
