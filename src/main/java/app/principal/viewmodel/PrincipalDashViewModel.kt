/*
 * Loads the data behind a principal dashboard from ApiRepository and publishes each result as a
 * Resource on its own LiveData. Each get method starts its own coroutine in viewModelScope on the
 * IO dispatcher, so calls can overlap and finish in any order. Results arrive through postValue,
 * so observers receive them on the main thread. A response counts as a success only when it is
 * both successful and has code 200; a 401 posts the error body text, and a thrown exception posts
 * its message. Three flags record which module loads have succeeded.
 */
package app.principal.viewmodel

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
import org.lannerel.mitra.revamp.teacher_module.models.ModuleCategories
import org.lannerel.mitra.revamp.transport.models.FmsTokenResponse

class PrincipalDashViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * One repository instance serves every request made by this ViewModel.
     */
    private val apiRepository = ApiRepository()

    private val _moduleCategoriesLive = MutableLiveData<ArrayList<ModuleCategories>>()
    private val _bannersLive = MutableLiveData<Resource<ELDashBannerResponse>>()
    private val _centuryUrLive = MutableLiveData<Resource<CenturyUrlResponse>>()
    private val _centuryModulesLive = MutableLiveData<Resource<ElDashboardBaseModel>>()
    private val _schoolModulesLive = MutableLiveData<Resource<ElDashboardBaseModel>>()
    private val _homeModulesLive = MutableLiveData<Resource<ElDashboardBaseModel>>()
    private val _fmsTokenLive = MutableLiveData<Resource<FmsTokenResponse>>()
    private val _trackingResultLive = MutableLiveData<Resource<DefaultResponseModel>>()

    /**
     * Each public property refers to the same MutableLiveData object as its private field, so a
     * value set through either name reaches the same observers.
     */
    val bannersLive: MutableLiveData<Resource<ELDashBannerResponse>> = _bannersLive
    val centuryModulesLive: MutableLiveData<Resource<ElDashboardBaseModel>> = _centuryModulesLive
    val schoolModulesLive: MutableLiveData<Resource<ElDashboardBaseModel>> = _schoolModulesLive
    val centuryUrlLive: MutableLiveData<Resource<CenturyUrlResponse>> = _centuryUrLive
    val fmsTokenLive: MutableLiveData<Resource<FmsTokenResponse>> = _fmsTokenLive

    private val moduleCategoriesLive: MutableLiveData<ArrayList<ModuleCategories>> = _moduleCategoriesLive
    val homeModulesLive: MutableLiveData<Resource<ElDashboardBaseModel>> = _homeModulesLive


    private val trackingResultLive: MutableLiveData<Resource<DefaultResponseModel>> = _trackingResultLive
    /**
     * Set to false in init; no method here changes it afterwards.
     */
    val loadingState: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    private val _refreshStateLive: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    /**
     * These flags are written from IO coroutines, so a main-thread read made right after a get
     * call may still see the old value.
     */
    var homeModulesLoaded = false
    var schoolModulesLoaded = false
    var dashboardLoaded = false


    init {
        loadingState.value = false
    }
    /**
     * Uses setValue rather than postValue, so it must run on the main thread. Observers receive
     * null and must handle it until the next getCenturyUrl posts a result.
     */
    fun clearCenturyUrl() {
        _centuryUrLive.value = null
    }

    fun clickTracking(
        token: String,
        eventName: String?,
        component: String?,
        eventId: String?,
        eventName1: String?,
        action: String?,
        module: String?,
        rand: String?,
    ) {
        // The outcome goes only to the private trackingResultLive, so no outside observer sees it.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val res = apiRepository.trackUsage(
                    token, eventName, component, eventId, eventName1, action, module, rand
                )
                // Requiring code 200 excludes other 2xx codes: a 201 or 204 response is successful
                // but matches neither branch, so nothing is posted.
                if (res != null && res.isSuccessful && res.code() == 200) {
                    _trackingResultLive.postValue(
                        Resource.success(res.body() as DefaultResponseModel?))
                } else if (res != null && res.code() == 401) {
                    // If errorBody() is null, the !! throws, and the catch below posts that
                    // exception's message instead of the body.
                    _trackingResultLive.postValue(
                        Resource.error(res.errorBody()!!.string(), null))
                }
            } catch (e: Exception) {
                // When the exception has no message, toString on the null message yields the text
                // "null", and that text is posted.
                _trackingResultLive.postValue(Resource.error(e.message.toString(), null))
            }
        }
    }


    fun getBanners(token: String, studentId: String, schoolId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val res = apiRepository.getDashboardBanner(token, studentId, schoolId)
                // A null response falls through silently, and so does any code other than 200 or
                // 401, which leaves the previous banner value in place.
                if (res != null) {
                    if (res.isSuccessful && res.code() == 200) {
                        // A 200 response with an empty body posts a success whose data is null.
                        _bannersLive.postValue(Resource.success(res.body() as ELDashBannerResponse?))
                    } else if (res.code() == 401) {
                        _bannersLive.postValue(Resource.error(res.errorBody()!!.string(), null))
                    }
                }

            } catch (e: Exception) {
                _bannersLive.postValue(Resource.error(e.message.toString(), null))
            }
        }
    }

    fun getCenturyModules(token: String, studentId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val res = apiRepository.getCenturyModules(token, studentId)
                if (res != null && res.isSuccessful && res.code() == 200) {
                    _centuryModulesLive.postValue(
                        Resource.success(res.body() as ElDashboardBaseModel?))
                    // The flag is set after postValue, but observers receive the value later on
                    // the main thread, so the flag can be true before the new value is delivered.
                    dashboardLoaded = true
                } else if (res != null && res.code() == 401) {
                    // Unlike the home and school flags, dashboardLoaded is reset on both failure
                    // paths. Other status codes still leave it unchanged.
                    dashboardLoaded = false
                    // A 401 from the century dashboard call is posted to centuryModulesLive.
                    _centuryModulesLive.postValue(Resource.error(res.errorBody()!!.string(), null))
                }
            } catch (e: Exception) {
                dashboardLoaded = false
                // A thrown exception here is likewise reported through centuryModulesLive.
                _centuryModulesLive.postValue(Resource.error(e.message.toString(), null))
            }
        }
    }

    fun getCenturyUrl(token: String, studentId: String, category: String, moduleName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val res = apiRepository.getCenturyModuleUrl(token, studentId, category, moduleName)
                if (res != null) {
                    if (res.isSuccessful && res.code() == 200) {
                        _centuryUrLive.postValue(Resource.success(res.body() as CenturyUrlResponse?))
                    } else if (res.code() == 401) {
                        _centuryUrLive.postValue(Resource.error(res.errorBody()!!.string(), null))
                    } else if (res.code() == 400) {
                        // A 400 response posts a fixed message instead of the server body. A 500,
                        // for example, posts nothing, so the LiveData keeps whatever it held
                        // before, which may be null after clearCenturyUrl.
                        _centuryUrLive.postValue(Resource.error("Something Went Wrong", null))
                    }
                }
            } catch (e: Exception) {
                _centuryUrLive.postValue(Resource.error(e.message.toString(), null))
            }
        }
    }

    fun getFmsToken(token: String, userId: String, schoolId: String, role: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val res = apiRepository.getFmsToken(token, userId, schoolId, role)
                if (res != null) {
                    // The same 200/401 split as the other getters applies here. Its result is
                    // exposed through fmsTokenLive.
                    if (res.isSuccessful && res.code() == 200) {
                        _fmsTokenLive.postValue(Resource.success(res.body() as FmsTokenResponse?))
                    } else if (res.code() == 401) {
                        _fmsTokenLive.postValue(Resource.error(res.errorBody()!!.string(), null))
                    }
                }
            } catch (e: Exception) {
                _fmsTokenLive.postValue(Resource.error(e.message.toString(), null))
            }
        }
    }

    fun getHomeModules(token: String, studentId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val res = apiRepository.getDashboardDetails(token, studentId)
                if (res != null && res.isSuccessful && res.code() == 200) {
                    _homeModulesLive.postValue(
                        Resource.success(res.body() as ElDashboardBaseModel?))
                    // This flag is never reset: a later 401 or exception posts an error but leaves
                    // homeModulesLoaded true.
                    homeModulesLoaded = true
                } else if (res != null && res.code() == 401) {
                    _homeModulesLive.postValue(Resource.error(res.errorBody()!!.string(), null))
                }
            } catch (e: Exception) {
                _homeModulesLive.postValue(Resource.error(e.message.toString(), null))
            }
        }
    }

    fun getSchoolModules(token: String, studentId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The school modules come from the parent dashboard endpoint, called with the
                // given studentId.
                val res = apiRepository.getParentDashboard(token, studentId)
                if (res != null && res.isSuccessful && res.code() == 200) {
                    _schoolModulesLive.postValue(
                        Resource.success(res.body() as ElDashboardBaseModel?))
                    // Like homeModulesLoaded, this stays true after later failures, because
                    // neither error branch clears it.
                    schoolModulesLoaded = true
                } else if (res != null && res.code() == 401) {
                    _schoolModulesLive.postValue(Resource.error(res.errorBody()!!.string(), null))
                }
            } catch (e: Exception) {
                _schoolModulesLive.postValue(Resource.error(e.message.toString(), null))
            }
        }
    }

}
