/*
 * Loads the admin dashboard's data from ApiRepository and hands each result to the screen through
 * LiveData. Each loader method starts a coroutine on Dispatchers.IO, calls one repository
 * endpoint, and posts a Resource.success or Resource.error to its own LiveData, which a
 * no-argument overload returns for observing. Results are posted with postValue because the work
 * runs off the main thread, and since LiveData keeps its latest value, an observer attached after
 * a loader finishes still gets the result. Three Boolean flags record whether the home, school and
 * century module lists have loaded; the loaders write them, and public getters and setters let
 * callers read or change them.
 */
package app.admin.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.Resource
import app.school.api.ApiRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.lannerel.mitra.revamp.parent.data.CenturyUrlResponse
import org.lannerel.mitra.revamp.parent.data.ELDashBannerResponse
import org.lannerel.mitra.revamp.parent.data.ElDashboardBaseModel
import org.lannerel.mitra.revamp.principal.models.DefaultResponseModel
import org.lannerel.mitra.revamp.teacher_module.models.AttendanceLabelsResponse
import org.lannerel.mitra.revamp.teacher_module.models.ModuleCategories
import org.lannerel.mitra.revamp.transport.models.FmsTokenResponse

/**
 * Lives as long as viewModelScope, so every request launched here is cancelled when the view model
 * is cleared.
 */
class AdminDashViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Each view model builds its own repository, and every loader below goes through this one
     * instance.
     */
    private val repository = ApiRepository()
    private val homeModulesMutable = MutableLiveData<ArrayList<ModuleCategories>>()
    private val _homeModules: MutableLiveData<ArrayList<ModuleCategories>> get() = homeModulesMutable

    private val bannersMutable = MutableLiveData<Resource<ELDashBannerResponse>>()
    private val _banners: MutableLiveData<Resource<ELDashBannerResponse>> get() = bannersMutable

    private val _homeDashboardMutable = MutableLiveData<Resource<ElDashboardBaseModel>>()
    /**
     * Assigned once at construction, so it is the same object as _homeDashboardMutable, and
     * getHomeDashboard() hands out the LiveData that getHomeModules posts to.
     */
    private val homeDashboard: MutableLiveData<Resource<ElDashboardBaseModel>> = _homeDashboardMutable

    // School modules
    private val _schoolDashboardMutable = MutableLiveData<Resource<ElDashboardBaseModel>>()
    private val _schoolDashboard: MutableLiveData<Resource<ElDashboardBaseModel>> get() = _schoolDashboardMutable

    // Loading state
    private val _loading = MutableLiveData<Boolean>()

    /**
     * Runs in construction order after _loading is created above it, so getLoading() starts out
     * holding false rather than no value.
     */
    init {
        // Initialize loading state
        _loading.value = false
    }

    /**
     * Calls repository.getDashboardDetails and posts the outcome to the LiveData returned by
     * getHomeDashboard().
     */
    fun getHomeModules(token: String, studentId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = repository.getDashboardDetails(token, studentId)

                if (response != null && response.isSuccessful) {
                    // Only a 200 counts. A response that is successful with another code, such as
                    // 204, posts nothing and leaves the home flag unchanged.
                    if (response.code() == 200 && response.isSuccessful) {
                        _homeDashboardMutable.postValue(Resource.success(response.body()))
                        // The flag is only ever set true here. A later failure posts an error but
                        // does not clear it, unlike the century loader.
                        setHomeModulesLoaded(true)
                    }
                } else {
                    // Only a 401 is reported. Any other failed code, for example 500, posts
                    // nothing, so observers keep their previous value.
                    if (response != null && response.code() == 401) {
                        // errorBody().string() reads the error body, which OkHttp lets a response
                        // read only once.
                        _homeDashboardMutable.postValue(
                            Resource.error(
                                response.errorBody()!!.string(),
                                null
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                // If the exception has no message, e.message is null and toString() turns it into
                // the text "null", which becomes the error message.
                _homeDashboardMutable.postValue(Resource.error(e.message.toString(), null))
            }
        }
    }

    /**
     * Works like getHomeModules but calls repository.getParentDashboard, posts to the LiveData
     * returned by getSchoolDashboard(), and sets the school flag on a 200.
     */
    fun getSchoolModules(token: String, studentId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = repository.getParentDashboard(token, studentId)

                if (response != null && response.isSuccessful) {
                    if (response.code() == 200 && response.isSuccessful) {
                        _schoolDashboardMutable.postValue(Resource.success(response.body()))
                        setSchoolModulesLoaded(true)
                    }
                } else {
                    if (response != null && response.code() == 401) {
                        _schoolDashboardMutable.postValue(
                            Resource.error(
                                response.errorBody()!!.string(),
                                null
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                _schoolDashboardMutable.postValue(Resource.error(e.message.toString(), null))
            }
        }
    }

    /**
     * Getter overload: returns the LiveData that getBanners(token, studentId, schoolId) fills.
     */
    fun getBanners(): MutableLiveData<Resource<ELDashBannerResponse>> {
        return _banners
    }

    /**
     * Loads banners for a student and school. Unlike the module loaders, it touches no loaded
     * flag.
     */
    fun getBanners(token: String, studentId: String, schoolId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = repository.getDashboardBanner(token, studentId, schoolId)

                if (response != null && response.isSuccessful) {
                    if (response.code() == 200 && response.isSuccessful) {
                        bannersMutable.postValue(Resource.success(response.body()))
                    }
                } else {
                    if (response != null && response.code() == 401) {
                        bannersMutable.postValue(Resource.error(response.errorBody()!!.string(), null))
                    }
                }
            } catch (e: Exception) {
                bannersMutable.postValue(Resource.error(e.message.toString(), null))
            }
        }
    }

    // Century dashboard
    private val centurydashboard = MutableLiveData<Resource<ElDashboardBaseModel>>()
    /**
     * Declared below the methods but initialized with the other properties during construction, so
     * it exists before any loader can run.
     */
    private val _centurydashboard: MutableLiveData<Resource<ElDashboardBaseModel>> get() = centurydashboard

    /**
     * Unlike the home and school loaders, this one also sets its flag back to false on a 401 or an
     * exception, so isCenturyModulesLoaded() reports false after such a failure.
     */
    fun getCenturyModules(token: String, studentId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = repository.getCenturyModules(token, studentId)

                if (response != null && response.isSuccessful) {
                    if (response.code() == 200 && response.isSuccessful) {
                        centurydashboard.postValue(Resource.success(response.body()))
                        setCenturyModulesLoaded(true)
                    }
                } else {
                    if (response != null && response.code() == 401) {
                        // A failed century request clears the loaded flag. Its error goes to the
                        // century dashboard LiveData, so observers of getCenturyModules() see it.
                        setCenturyModulesLoaded(false)
                        centurydashboard.postValue(
                            Resource.error(
                                response.errorBody()!!.string(),
                                null
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                // The same rule applies on exceptions: the flag is cleared, and the error is
                // posted to the century dashboard LiveData.
                setCenturyModulesLoaded(false)
                centurydashboard.postValue(Resource.error(e.message.toString(), null))
            }
        }
    }

    /**
     * Both the LiveData value and the Resource it holds can be null, so clearCenturyUrl can reset
     * it to null.
     */
    private val centuryUrl = MutableLiveData<Resource<CenturyUrlResponse?>?>()

    /**
     * Uses setValue, so it must be called on the main thread. A getCenturyUrl request that is
     * still running can post a result afterwards and replace the null.
     */
    fun clearCenturyUrl() {
        centuryUrl.value = null
    }

    /**
     * Sends one usage record through repository.trackUsage. The nullable fields are passed to the
     * repository as given, and the outcome is posted to _clickTracking.
     */
    fun clickTracking(token: String, userId: String?, schoolId: String?, type: String?, source: String?, description: String?, moduleId: String?, moduleName: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = repository.trackUsage(token, userId, schoolId, type, source, description, moduleId, moduleName)

                if (response != null && response.isSuccessful) {
                    if (response.code() == 200 && response.isSuccessful) {
                        _clickTracking.postValue(Resource.success(response.body()))
                    }
                } else {
                    if (response != null && response.code() == 401) {
                        _clickTracking.postValue(Resource.error(response.errorBody()!!.string(), null))
                    }
                }
            } catch (e: Exception) {
                _clickTracking.postValue(Resource.error(e.message.toString(), null))
            }
        }
    }

    /**
     * Asks for the URL of one century module by category and module name. Results reach centuryUrl
     * by way of the getCenturyUrl() getter overload.
     */
    fun getCenturyUrl(token: String, studentId: String, category: String, moduleName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = repository.getCenturyModuleUrl(token, studentId, category, moduleName)

                if (response != null && response.isSuccessful) {
                    if (response.code() == 200 && response.isSuccessful) {
                        // Calls the no-argument overload, which returns centuryUrl, so this posts
                        // to the same LiveData that observers get.
                        getCenturyUrl().postValue(Resource.success(response.body()))
                    }
                } else {
                    if (response != null && response.code() == 401) {
                        getCenturyUrl().postValue(Resource.error(response.errorBody()!!.string(), null))
                    }
                }
            } catch (e: Exception) {
                getCenturyUrl().postValue(Resource.error(e.message.toString(), null))
            }
        }
    }

    private val attendanceLabelsMutable = MutableLiveData<Resource<AttendanceLabelsResponse>>()
    private val _attendanceLabels: MutableLiveData<Resource<AttendanceLabelsResponse>> get()= attendanceLabelsMutable

    /**
     * Loads the attendance labels for a school. Observers read them through getAttendanceLabels().
     */
    fun getAttendanceLabels(token: String, schoolId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = repository.getAttendanceLabels(token, schoolId)

                if (response != null && response.isSuccessful) {
                    if (response.code() == 200 && response.isSuccessful) {
                        attendanceLabelsMutable.postValue(Resource.success(response.body()))
                    }
                } else {
                    if (response != null && response.code() == 401) {
                        attendanceLabelsMutable.postValue(Resource.error(response.errorBody()!!.string(), null))
                    }
                }
            } catch (e: Exception) {
                attendanceLabelsMutable.postValue(Resource.error(e.message.toString(), null))
            }
        }
    }

    /**
     * Created during construction, before any clickTracking call can post to it.
     */
    private val _clickTracking = MutableLiveData<Resource<DefaultResponseModel>>()
    private val _progress = MutableLiveData<Boolean>()

    /**
     * All three flags start false. They are written from IO coroutines through the setters and
     * read through the is…Loaded getters.
     */
    private var centuryModulesLoaded = false
    private var homeModulesLoaded = false
    private var schoolModulesLoaded = false


    /**
     * This overload returns the LiveData that getCenturyModules(token, studentId) fills on
     * success, and on a 401 or an exception.
     */
    fun getCenturyModules(): MutableLiveData<Resource<ElDashboardBaseModel>> =_centurydashboard


    fun getHomeDashboard(): MutableLiveData<Resource<ElDashboardBaseModel>> = homeDashboard

    fun getAttendanceLabels(): MutableLiveData<Resource<AttendanceLabelsResponse>> = _attendanceLabels



    fun getCenturyUrl(): MutableLiveData<Resource<CenturyUrlResponse?>?> {
        return centuryUrl
    }

    /**
     * True only after a 200 from getHomeModules or a call to setHomeModulesLoaded(true).
     */
    fun isHomeModulesLoaded(): Boolean = homeModulesLoaded

    fun isCenturyModulesLoaded(): Boolean = centuryModulesLoaded

    fun isSchoolModulesLoaded(): Boolean = schoolModulesLoaded

    /**
     * Holds the false set in init. The only other way it changes is through a caller that posts to
     * the returned LiveData.
     */
    fun getLoading(): MutableLiveData<Boolean> = _loading

    fun getSchoolDashboard(): MutableLiveData<Resource<ElDashboardBaseModel>> = _schoolDashboard

    /**
     * Public, so the screen can mark the home modules as loaded or not loaded without making a
     * request.
     */
    fun setHomeModulesLoaded(loaded: Boolean) {
        homeModulesLoaded = loaded
    }

    /**
     * Called by getCenturyModules with true on a 200, and with false on a 401 or an exception.
     */
    fun setCenturyModulesLoaded(loaded: Boolean) {
        centuryModulesLoaded = loaded
    }

    fun setSchoolModulesLoaded(loaded: Boolean) {
        schoolModulesLoaded = loaded
    }


    // FMS Token
    private val _fmsTokenMutable = MutableLiveData<Resource<FmsTokenResponse>>()
    /**
     * Must stay below _fmsTokenMutable, because Kotlin runs property initializers in file order,
     * and placing it above would capture null.
     */
    private val fmsToken: MutableLiveData<Resource<FmsTokenResponse>> = _fmsTokenMutable

    fun getFmsToken(): MutableLiveData<Resource<FmsTokenResponse>> = fmsToken

    /**
     * Gets an FMS token for the user and posts it to the LiveData from getFmsToken(). It uses the
     * same rules as the other loaders: a 200 gives success, a 401 or an exception gives an error,
     * and any other failure posts nothing.
     */
    fun getFmsToken(token: String, userId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = repository.getFmsToken(token, userId)
                if (response != null && response.isSuccessful) {
                    if (response.code() == 200 && response.isSuccessful) {
                        _fmsTokenMutable.postValue(Resource.success(response.body()))
                    }
                } else {
                    if (response != null && response.code() == 401) {
                        _fmsTokenMutable.postValue(Resource.error(response.errorBody()!!.string(), null))
                    }
                }
            } catch (e: Exception) {
                _fmsTokenMutable.postValue(Resource.error(e.message.toString(), null))
            }
        }
    }


    
}
