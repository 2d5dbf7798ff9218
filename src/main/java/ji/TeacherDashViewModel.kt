/*
 * Loads the data a teacher dashboard shows and hands it to observers through LiveData. Each fetch
 * method launches a coroutine on the IO dispatcher in viewModelScope and calls one ApiRepository
 * endpoint. It wraps the result as Resource.success or Resource.error and posts it into the
 * LiveData field tied to that endpoint. Screens observe the public fields and trigger the fetches.
 * Three plain flags record whether the home, school and century module lists were fetched with a
 * 200, and the is…Loaded getters read them back. Requests run independently and are cancelled when
 * the ViewModel is cleared, so results arrive in completion order rather than call order.
 */
package ji

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.school.api.ApiRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.lannerel.mitra.revamp.cydabex.models.CkTeacherInfoResponse
import org.lannerel.mitra.revamp.parent.data.CenturyUrlResponse
import org.lannerel.mitra.revamp.parent.data.ELDashBannerResponse
import org.lannerel.mitra.revamp.parent.data.EdumaxVideoResponse
import org.lannerel.mitra.revamp.parent.data.ElDashboardBaseModel
import org.lannerel.mitra.revamp.principal.models.DefaultResponseModel
import org.lannerel.mitra.revamp.principal.models.teachers.TeacherProfileResponse
import org.lannerel.mitra.revamp.teacher_module.models.AttendanceLabelsResponse
import org.lannerel.mitra.revamp.teacher_module.models.ModuleCategories
import org.lannerel.mitra.revamp.teacher_module.models.TeacherAttendanceResponse
import org.lannerel.mitra.revamp.transport.models.FmsTokenResponse

import app.api.Resource

class TeacherDashViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * One repository per ViewModel instance; every request below goes through it, with the
     * caller's token as its first argument.
     */
    private val repository = ApiRepository()

    /**
     * Each data field pairs a private var with a val naming the same MutableLiveData object.
     * Because the exposed type is mutable, observers can also write into it. Reassigning the
     * private var later would detach it from the val, which keeps pointing at the old object, so
     * later posts would no longer reach observers.
     */
    private var categoriesData = MutableLiveData<ArrayList<ModuleCategories>>()
    private val categories: MutableLiveData<ArrayList<ModuleCategories>> = categoriesData

    private var bannersData = MutableLiveData<Resource<ELDashBannerResponse>>()
    val banners: MutableLiveData<Resource<ELDashBannerResponse>> = bannersData

    private var homeModulesData = MutableLiveData<Resource<ElDashboardBaseModel>>()
    val homeModules: MutableLiveData<Resource<ElDashboardBaseModel>> = homeModulesData

    private var schoolModulesData = MutableLiveData<Resource<ElDashboardBaseModel>>()
    val schoolModules: MutableLiveData<Resource<ElDashboardBaseModel>> = schoolModulesData

    private var attendanceLabelsData = MutableLiveData<Resource<AttendanceLabelsResponse>>()
    val attendanceLabels: MutableLiveData<Resource<AttendanceLabelsResponse>> = attendanceLabelsData

    private var centuryModulesData = MutableLiveData<Resource<ElDashboardBaseModel>>()
    val centuryModules: MutableLiveData<Resource<ElDashboardBaseModel>> = centuryModulesData

    private var centuryUrlData = MutableLiveData<Resource<CenturyUrlResponse>>()
    val centuryUrl: MutableLiveData<Resource<CenturyUrlResponse>> = centuryUrlData

    private var ckTeacherInfoData = MutableLiveData<Resource<CkTeacherInfoResponse>>()
    val ckTeacherInfo: MutableLiveData<Resource<CkTeacherInfoResponse>> = ckTeacherInfoData

    private var teacherProfileData = MutableLiveData<Resource<TeacherProfileResponse>>()
    val teacherProfile: MutableLiveData<Resource<TeacherProfileResponse>> = teacherProfileData

    private var teacherAttendanceData = MutableLiveData<Resource<TeacherAttendanceResponse>>()
    val teacherAttendance: MutableLiveData<Resource<TeacherAttendanceResponse>> =
        teacherAttendanceData

    /**
     * Private like categories, defaultResponse and refreshState, so code outside this class cannot
     * observe these.
     */
    private var biometricData = MutableLiveData<Resource<TeacherAttendanceResponse>>()
    private val biometric: MutableLiveData<Resource<TeacherAttendanceResponse>> = biometricData

    private var defaultResponseData = MutableLiveData<Resource<DefaultResponseModel>>()
    private val defaultResponse: MutableLiveData<Resource<DefaultResponseModel>> =
        defaultResponseData

    private var fmsTokenData = MutableLiveData<Resource<FmsTokenResponse>>()
    val fmsToken: MutableLiveData<Resource<FmsTokenResponse>> =
        fmsTokenData

    private var edumaxVideoData = MutableLiveData<Resource<EdumaxVideoResponse>>()
    val edumaxVideo: MutableLiveData<Resource<EdumaxVideoResponse>> =
        edumaxVideoData


    /**
     * Each flag becomes true only after a 200 response from its matching fetch. Within the fetch
     * methods only the century flag is set back to false on failure; the home and school flags
     * stay true once set.
     */
    private var centuryLoaded = false
    private var homeModulesLoaded = false
    private var schoolModulesLoaded = false


    /**
     * Exposed for observers, but no fetch method in this class posts to it.
     */
    private var loadingStateData = MutableLiveData<Boolean>()
    val loadingState: MutableLiveData<Boolean> = loadingStateData

    private var refreshStateData = MutableLiveData<Boolean>()
    private val refreshState: MutableLiveData<Boolean> = refreshStateData

    /**
     * Fetches the FMS token for userId and posts it to fmsToken. Every fetch below follows the
     * same template: run on Dispatchers.IO, post a success on 200, post an error only on 401, and
     * turn any thrown exception into an error.
     */
    fun fetchFmsToken(token: String, userId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = repository.getFmsToken(token,userId)
                // Both isSuccessful and an exact 200 are required, so another 2xx code such as 204
                // fails this test. That code is not 401 either, so nothing is posted and observers
                // keep their previous value. A null response also posts nothing.
                if (response != null && response.isSuccessful && response.code() == 200) {
                    val apiResponse = Resource.success(response.body())
                    // postValue is used because this runs on an IO thread, and LiveData allows
                    // setting value directly only on the main thread. If several posts happen
                    // before the main thread runs, observers see only the last one.
                    fmsTokenData.postValue(apiResponse)
                } else if (response != null) {
                    if (response.code() == 401) {
                        // The raw error body text becomes the error message. If the body is
                        // absent, the !! throws a NullPointerException, and the catch below turns
                        // it into an error carrying that exception's message instead.
                        val apiResponse =
                            Resource.error(response.errorBody()!!.string(), null)
                        fmsTokenData.postValue(apiResponse)
                    }
                }
            } catch (exception: Exception) {
                // message is nullable, and toString on null yields the text "null", so an
                // exception without a message posts an error reading "null". Both error paths pass
                // null as the data.
                val apiResponse = Resource.error(exception.message.toString(), null)
                fmsTokenData.postValue(apiResponse)
            }
        }
    }


    /**
     * Fetches the teacher profile for teacherId into teacherProfile, following the same
     * 200/401/exception rules as fetchFmsToken.
     */
    fun fetchGeneralProfile(token: String, teacherId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = repository.getTeacherProfile(token,teacherId)
                if (response != null && response.isSuccessful && response.code() == 200) {
                    val apiResponse = Resource.success(response.body())
                    teacherProfileData.postValue(apiResponse)
                } else if (response != null) {
                    if (response.code() == 401) {
                        val apiResponse =
                            Resource.error(response.errorBody()!!.string(), null)
                        teacherProfileData.postValue(apiResponse)
                    }
                }
            } catch (exception: Exception) {
                val apiResponse = Resource.error(exception.message.toString(), null)
                teacherProfileData.postValue(apiResponse)
            }
        }
    }

    /**
     * Loads home modules through the dashboard-details endpoint into homeModules, passing
     * studentId through as given.
     */
    fun fetchHomeModules(token: String, studentId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = repository.getDashboardDetails(token,studentId)
                if (response != null && response.isSuccessful && response.code() == 200) {
                    val apiResponse = Resource.success(response.body())
                    homeModulesData.postValue(apiResponse)
                    // The flag is set right after posting, while the posted value may not yet have
                    // reached observers. A caller reading isHomeModulesLoaded can therefore see
                    // true slightly before the data arrives. Later errors do not reset it.
                    setHomeModulesLoaded(true)
                } else if (response != null) {
                    if (response.code() == 401) {
                        val apiResponse =
                            Resource.error(response.errorBody()!!.string(), null)
                        homeModulesData.postValue(apiResponse)
                    }
                }
            } catch (exception: Exception) {
                val apiResponse = Resource.error(exception.message.toString(), null)
                homeModulesData.postValue(apiResponse)
            }
        }
    }

    /**
     * Loads school modules through the parent-dashboard endpoint into schoolModules, with the same
     * flag handling as fetchHomeModules.
     */
    fun fetchSchoolModules(token: String, studentId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = repository.getParentDashboard(token,studentId)
                if (response != null && response.isSuccessful && response.code() == 200) {
                    val apiResponse = Resource.success(response.body())
                    schoolModulesData.postValue(apiResponse)
                    setSchoolModulesLoaded(true)
                } else if (response != null) {
                    if (response.code() == 401) {
                        val apiResponse =
                            Resource.error(response.errorBody()!!.string(), null)
                        schoolModulesData.postValue(apiResponse)
                    }
                }
            } catch (exception: Exception) {
                val apiResponse = Resource.error(exception.message.toString(), null)
                schoolModulesData.postValue(apiResponse)
            }
        }
    }

    /**
     * Fetches student attendance for a date into teacherAttendance, the same LiveData that
     * fetchTeacherBiometric fills. When both run, observers hold whichever response was posted
     * last. Nothing in the field shows which call produced it.
     */
    fun fetchStudentBiometric(token: String, studentId: String, date: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = repository.getTeacherAttendance(token,studentId,date)
                if (response != null && response.isSuccessful && response.code() == 200) {
                    val apiResponse = Resource.success(response.body())
                    teacherAttendanceData.postValue(apiResponse)
                } else if (response != null) {
                    if (response.code() == 401) {
                        val apiResponse =
                            Resource.error(response.errorBody()!!.string(), null)
                        teacherAttendanceData.postValue(apiResponse)
                    }
                }
            } catch (exception: Exception) {
                val apiResponse = Resource.error(exception.message.toString(), null)
                teacherAttendanceData.postValue(apiResponse)
            }
        }
    }


    /**
     * Fetches teacher attendance records for teacherId on date, sharing teacherAttendance with
     * fetchStudentBiometric as described there.
     */
    fun fetchTeacherBiometric(token: String, teacherId: String, date: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = repository.getTeacherAttendanceRecords(token,teacherId,date)
                if (response != null && response.isSuccessful && response.code() == 200) {
                    val apiResponse = Resource.success(response.body())
                    teacherAttendanceData.postValue(apiResponse)
                } else if (response != null) {
                    if (response.code() == 401) {
                        val apiResponse =
                            Resource.error(response.errorBody()!!.string(), null)
                        teacherAttendanceData.postValue(apiResponse)
                    }
                }
            } catch (exception: Exception) {
                val apiResponse = Resource.error(exception.message.toString(), null)
                teacherAttendanceData.postValue(apiResponse)
            }
        }
    }

    /**
     * Looks up videos by key and posts the result into edumaxVideo.
     */
    fun fetchVideoUrl(token: String, key: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = repository.getVideos(token,key)
                if (response != null && response.isSuccessful && response.code() == 200) {
                    val apiResponse = Resource.success(response.body())
                    edumaxVideoData.postValue(apiResponse)
                } else if (response != null) {
                    if (response.code() == 401) {
                        val apiResponse =
                            Resource.error(response.errorBody()!!.string(), null)
                        edumaxVideoData.postValue(apiResponse)
                    }
                }
            } catch (exception: Exception) {
                val apiResponse = Resource.error(exception.message.toString(), null)
                edumaxVideoData.postValue(apiResponse)
            }
        }
    }

    /**
     * These getters and the setters below only read and write the plain flags. No LiveData is
     * involved, so nothing is notified when the flags change.
     */
    fun isCenturyLoaded(): Boolean {
        return centuryLoaded
    }

    fun isHomeModulesLoaded(): Boolean {
        return homeModulesLoaded
    }

    fun isSchoolModulesLoaded(): Boolean {
        return schoolModulesLoaded
    }

    fun setCenturyLoaded(isLoaded: Boolean) {
        centuryLoaded = isLoaded
    }

    fun setHomeModulesLoaded(isLoaded: Boolean) {
        homeModulesLoaded = isLoaded
    }

    fun setSchoolModulesLoaded(isLoaded: Boolean) {
        schoolModulesLoaded = isLoaded
    }

    /**
     * Sets the value directly, so this must be called on the main thread. A fetchCenturyUrl result
     * still pending from postValue can land after this call and replace the null.
     */
    fun clearCenturyUrl() {
        centuryUrl.value = null
    }

    /**
     * Reports a usage event, passing every argument except token to trackUsage unchanged, nulls
     * included. The outcome goes to the private defaultResponse, so screens receive no result of
     * the tracking call.
     */
    fun clickTracking(
        token: String,
        code: String?,
        attendanceDate: String?,
        schoolId: String?,
        schoolName: String?,
        categoryTitle: String?,
        page: String?,
        triggeredEvent: String?
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response =
                    repository.trackUsage(token,
                        code, attendanceDate, schoolId, schoolName, categoryTitle, page, triggeredEvent
                    )
                if (response != null && response.isSuccessful && response.code() == 200) {
                    val apiResponse = Resource.success(response.body())
                    defaultResponseData.postValue(apiResponse)
                } else if (response != null) {
                    if (response.code() == 401) {
                        val apiResponse =
                            Resource.error(response.errorBody()!!.string(), null)
                        defaultResponseData.postValue(apiResponse)
                    }
                }
            } catch (exception: Exception) {
                val apiResponse = Resource.error(exception.message.toString(), null)
                defaultResponseData.postValue(apiResponse)
            }
        }
    }

    /**
     * Fetches the attendance labels for one school into attendanceLabels.
     */
    fun fetchAttendanceLabels(token: String, schoolId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = repository.getAttendanceLabels(token,schoolId)
                if (response != null && response.isSuccessful && response.code() == 200) {
                    val apiResponse = Resource.success(response.body())
                    attendanceLabelsData.postValue(apiResponse)
                } else if (response != null) {
                    if (response.code() == 401) {
                        val apiResponse =
                            Resource.error(response.errorBody()!!.string(), null)
                        attendanceLabelsData.postValue(apiResponse)
                    }
                }
            } catch (exception: Exception) {
                val apiResponse = Resource.error(exception.message.toString(), null)
                attendanceLabelsData.postValue(apiResponse)
            }
        }
    }

    /**
     * Needs both studentId and schoolId, and posts the banner result to banners.
     */
    fun fetchBanners(token: String, studentId: String, schoolId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = repository.getDashboardBanner(token,studentId,schoolId)
                if (response != null && response.isSuccessful && response.code() == 200) {
                    val apiResponse = Resource.success(response.body())
                    bannersData.postValue(apiResponse)
                } else if (response != null) {
                    if (response.code() == 401) {
                        val apiResponse =
                            Resource.error(response.errorBody()!!.string(), null)
                        bannersData.postValue(apiResponse)
                    }
                }
            } catch (exception: Exception) {
                val apiResponse = Resource.error(exception.message.toString(), null)
                bannersData.postValue(apiResponse)
            }
        }
    }

    // Errors of the century modules are reported through the century modules data.
    fun fetchCenturyModules(token: String, studentId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = repository.getCenturyModules(token,studentId)
                if (response != null && response.isSuccessful && response.code() == 200) {
                    val apiResponse = Resource.success(response.body())
                    centuryModulesData.postValue(apiResponse)
                    // Success sets the flag through the setter, while the two failure paths below
                    // write the field directly; both change the same variable.
                    setCenturyLoaded(true)
                } else if (response != null) {
                    if (response.code() == 401) {
                        // A 401 after an earlier success turns isCenturyLoaded back to false,
                        // matching the error posted just after.
                        centuryLoaded = false
                        val apiResponse =
                            Resource.error(response.errorBody()!!.string(), null)
                        centuryModulesData.postValue(apiResponse)
                    }
                }
            } catch (exception: Exception) {
                // The same reset applies to thrown exceptions, including a 401 whose error body
                // was missing. Other non-200 codes leave both the flag and centuryModules as they
                // were.
                centuryLoaded = false
                val apiResponse = Resource.error(exception.message.toString(), null)
                centuryModulesData.postValue(apiResponse)
            }
        }
    }

    /**
     * Requests the URL of one module, chosen by category and moduleName, and posts through the
     * public centuryUrl name, which is the same object as centuryUrlData. clearCenturyUrl empties
     * it again.
     */
    fun fetchCenturyUrl(
        token: String,
        studentId: String,
        category: String,
        moduleName: String
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = repository.getCenturyModuleUrl(token,studentId,category,moduleName)
                if (response != null && response.isSuccessful && response.code() == 200) {
                    val apiResponse = Resource.success(response.body())
                    centuryUrl.postValue(apiResponse)
                } else if (response != null) {
                    if (response.code() == 401) {
                        val apiResponse =
                            Resource.error(response.errorBody()!!.string(), null)
                        centuryUrl.postValue(apiResponse)
                    }
                }
            } catch (exception: Exception) {
                val apiResponse = Resource.error(exception.message.toString(), null)
                centuryUrl.postValue(apiResponse)
            }
        }
    }

    /**
     * Needs only the token and posts the result to ckTeacherInfo.
     */
    fun fetchCkTeacherInfo(token: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = repository.getTeacherInfo(token)
                if (response != null && response.isSuccessful && response.code() == 200) {
                    val apiResponse = Resource.success(response.body())
                    ckTeacherInfoData.postValue(apiResponse)
                } else if (response != null) {
                    if (response.code() == 401) {
                        val apiResponse =
                            Resource.error(response.errorBody()!!.string(), null)
                        ckTeacherInfoData.postValue(apiResponse)
                    }
                }
            } catch (exception: Exception) {
                val apiResponse = Resource.error(exception.message.toString(), null)
                ckTeacherInfoData.postValue(apiResponse)
            }
        }
    }

}
