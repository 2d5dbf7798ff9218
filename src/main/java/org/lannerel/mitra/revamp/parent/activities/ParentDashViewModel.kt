/*
 * Fetches the parent dashboard's data over the network and publishes each result as a Resource in
 * its own LiveData. Every load method uses the same shape: it launches on viewModelScope with
 * Dispatchers.IO, calls ApiRepository, and posts either a success with the body or an error with a
 * message. The home, century and school module loaders also record whether their last load
 * succeeded in boolean flags, which the getters and setters at the end of the class expose. The
 * load methods do not depend on each other and can be called in any order.
 */
package org.lannerel.mitra.revamp.parent.activities

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.api.Resource
import org.lannerel.mitra.revamp.parent.data.CenturyUrlResponse
import org.lannerel.mitra.revamp.parent.data.ELDashBannerResponse
import org.lannerel.mitra.revamp.parent.data.EdumaxVideoResponse
import org.lannerel.mitra.revamp.parent.data.ElDashboardBaseModel
import org.lannerel.mitra.revamp.principal.models.DefaultResponseModel
import org.lannerel.mitra.revamp.transport.models.FmsTokenResponse
import app.school.api.ApiRepository

class ParentDashViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * One repository instance is created per ViewModel and shared by every load method.
     */
    private val repository = ApiRepository()
    /**
     * The public banners property refers to this same MutableLiveData object, not to a read-only
     * view of it, and the other paired properties below follow the same pattern.
     */
    private var mBanners = MutableLiveData<Resource<ELDashBannerResponse>>()
    val banners = mBanners
    /**
     * These flags start false. The module loaders change them, and the accessor methods at the end
     * of the class read and write them.
     */
    private var isSchoolModuleLoaded = false
    private var isHomeModuleLoaded = false
    private var isCenturyModuleLoaded = false

    fun loadBanners(token: String, studentId: String, schoolId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The suspend lambda wraps the repository call and is invoked at once. Its result
                // may be null, which the safe call below handles.
                suspend {
                    repository.getDashboardBanner(token, studentId, schoolId)
                }.invoke().let { response ->
                    if (response?.isSuccessful() == true && response.code() == 200) {
                        mBanners.postValue(Resource.success(response.body()))
                    } else if (response != null) {
                        mBanners.postValue(Resource.error(response.raw().message, null))
                    }
                }
            } catch (e: Exception) {
                // A thrown exception becomes an error Resource. If the exception has no message,
                // toString() turns the null into the text "null".
                mBanners.postValue(Resource.error(e.message.toString(), null))
            }
        }
    }

    private var mVideoUrl = MutableLiveData<Resource<EdumaxVideoResponse>>()
    val videoUrl = mVideoUrl
    fun loadVideoUrl(token: String, key: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                suspend {
                    repository.getVideos(token, key)
                }.invoke().let { response ->
                    if (response?.isSuccessful() == true && response.code() == 200) {
                        mVideoUrl.postValue(Resource.success(response.body()))
                    } else if (response != null && response.code() == 401) {
                        mVideoUrl.postValue(Resource.error(response.raw().message, null))
                    }
                }
            } catch (e: Exception) {
                mVideoUrl.postValue(Resource.error(e.message.toString(), null))
            }
        }
    }

    private var mHomeModules = MutableLiveData<Resource<ElDashboardBaseModel>>()
    val homeModules = mHomeModules
    fun loadHomeModules(token: String, studentId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                suspend {
                    repository.getDashboardDetails(token, studentId)
                }.invoke().let { response ->
                    if (response?.isSuccessful() == true && response.code() == 200) {
                        mHomeModules.postValue(Resource.success(response.body()))
                        // The flag is set only after the success value is posted, so it marks a
                        // load whose result observers will receive.
                        setHomeModuleLoaded(true)
                    } else if (response != null && response.code() == 401) {
                        // A 401 clears the flag, but other non-200 codes leave it at its previous
                        // value.
                        setHomeModuleLoaded(false)
                        mHomeModules.postValue(Resource.error(response.raw().message, null))
                    }
                }
            } catch (e: Exception) {
                // Any exception during the request or its handling also marks the home modules as
                // not loaded.
                setHomeModuleLoaded(false)
                mHomeModules.postValue(Resource.error(e.message.toString(), null))
            }
        }
    }

    private var mCenturyModules = MutableLiveData<Resource<ElDashboardBaseModel>>()
    val centuryModules = mCenturyModules
    /**
     * Follows the same flow as loadHomeModules but uses the century module endpoint and flag.
     */
    fun loadCenturyModules(token: String, studentId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                suspend {
                    repository.getCenturyModules(token, studentId)
                }.invoke().let { response ->
                    if (response?.isSuccessful() == true && response.code() == 200) {
                        mCenturyModules.postValue(Resource.success(response.body()))
                        setCenturyModuleLoaded(true)
                    } else if (response != null && response.code() == 401) {
                        setCenturyModuleLoaded(false)
                        mCenturyModules.postValue(Resource.error(response.raw().message, null))
                    }
                }
            } catch (e: Exception) {
                setCenturyModuleLoaded(false)
                mCenturyModules.postValue(Resource.error(e.message.toString(), null))
            }
        }
    }

    private var mSchoolModules = MutableLiveData<Resource<ElDashboardBaseModel>>()
    val schoolModules = mSchoolModules
    /**
     * Follows the same flow as loadHomeModules but uses the parent dashboard endpoint and the
     * school module flag.
     */
    fun loadSchoolModules(token: String, studentId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                suspend {
                    repository.getParentDashboard(token, studentId)
                }.invoke().let { response ->
                    if (response?.isSuccessful() == true && response.code() == 200) {
                        mSchoolModules.postValue(Resource.success(response.body()))
                        setSchoolModuleLoaded(true)
                    } else if (response != null && response.code() == 401) {
                        setSchoolModuleLoaded(false)
                        mSchoolModules.postValue(Resource.error(response.raw().message, null))
                    }
                }
            } catch (e: Exception) {
                setSchoolModuleLoaded(false)
                mSchoolModules.postValue(Resource.error(e.message.toString(), null))
            }
        }
    }

    /**
     * The type parameter is nullable so that clearCenturyUrl can reset the value to null and
     * observers can tell that no URL is pending.
     */
    private var mCenturyUrl = MutableLiveData<Resource<CenturyUrlResponse>?>()
    val centuryUrl = mCenturyUrl
    fun loadCenturyUrl(token: String, studentId: String, category: String, moduleName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                suspend {
                    repository.getCenturyModuleUrl(token, studentId, category, moduleName)
                }.invoke().let { response ->
                    if (response?.isSuccessful() == true && response.code() == 200) {
                        mCenturyUrl.postValue(Resource.success(response.body()))
                    } else if (response != null && response.code() == 401) {
                        mCenturyUrl.postValue(Resource.error(response.raw().message, null))
                    }
                }
            } catch (e: Exception) {
                mCenturyUrl.postValue(Resource.error(e.message.toString(), null))
            }
        }
    }

    fun clearCenturyUrl(){
        // This assigns the value synchronously, so LiveData requires the call on the main thread.
        // A postValue from a load still in progress can arrive after the clear and restore a URL.
        mCenturyUrl.value = null
    }

    private var mClickTracking = MutableLiveData<Resource<DefaultResponseModel>>()
    val clickTracking = mClickTracking
    /**
     * Every argument is passed to trackUsage in the same order, and the result is published only
     * through clickTracking.
     */
    fun trackClick(token: String, msg: String?, unused_1:String?, unused_2:String?, deviceId: String?, unused_3: String?, unused_4: String?, usedFor: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                suspend {
                    repository.trackUsage(token, msg, unused_1, unused_2, deviceId, unused_3, unused_4, usedFor)
                }.invoke().let { response ->
                    if (response?.isSuccessful() == true && response.code() == 200) {
                        mClickTracking.postValue(Resource.success(response.body()))
                    } else if (response != null && response.code() == 401) {
                        mClickTracking.postValue(Resource.error(response.raw().message, null))
                    }
                }
            } catch (e: Exception) {
                mClickTracking.postValue(Resource.error(e.message.toString(), null))
            }
        }

    }

    //This fetches the token to be used for FMS
    private var mFmsToken = MutableLiveData<Resource<FmsTokenResponse>>()
    val fmsToken = mFmsToken

    /**
     * The token and userId go unchanged to the repository, which returns the FMS token response.
     * As elsewhere, only a 200 or a 401 posts a value.
     */
    fun loadFmsToken(token: String, userId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                suspend {
                    repository.getFmsToken(token, userId)
                }.invoke().let { response ->
                    if (response?.isSuccessful() == true && response.code() == 200) {
                        mFmsToken.postValue(Resource.success(response.body()))
                    } else if (response != null && response.code() == 401) {
                        mFmsToken.postValue(Resource.error(response.raw().message, null))
                    }
                }
            } catch (e: Exception) {
                mFmsToken.postValue(Resource.error(e.message.toString(), null))
            }
        }
    }

    private var mVisible = MutableLiveData<Boolean>()
    /**
     * visible is a var, so it can be pointed at another LiveData. Until that happens it is the
     * same object as mVisible.
     */
    var visible = mVisible

    private var mCloseRequested = MutableLiveData<Boolean>()
    /**
     * closeRequested gets no initial value, so its observers receive nothing until something sets
     * it.
     */
    var closeRequested = mCloseRequested

    /**
     * The init block runs after the property initializers above it, so visible already refers to
     * mVisible here. setValue makes false the first value observers see.
     */
    init {
        visible.value=false
    }

    /**
     * These getters return the flags without synchronization, so a read can miss a write that an
     * IO coroutine has just made.
     */
    fun isSchoolModuleLoaded() : Boolean {
        return isSchoolModuleLoaded
    }

    fun isHomeModuleLoaded() : Boolean {
        return isHomeModuleLoaded
    }

    fun isCenturyModuleLoaded() : Boolean {
        return isCenturyModuleLoaded
    }

    /**
     * The setters are public, so code outside the load methods can also change the loaded state.
     */
    fun setSchoolModuleLoaded(value: Boolean){
        isSchoolModuleLoaded = value
    }

    fun setHomeModuleLoaded(value: Boolean){
        isHomeModuleLoaded = value
    }

    fun setCenturyModuleLoaded(value: Boolean){
        isCenturyModuleLoaded = value
    }
}
