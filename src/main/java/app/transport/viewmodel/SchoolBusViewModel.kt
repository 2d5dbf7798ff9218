/*
 * Runs the transport screens' network requests on a background dispatcher and publishes each
 * result to its own LiveData for the UI to observe. The shared repository is the only source of
 * data. Every call writes to exactly one stream, so each stream holds the latest outcome of its
 * own request. Calls can be made in any order because none reads another's result. Nothing is
 * posted before a request finishes, so observers see no loading state from this class.
 */
package app.transport.viewmodel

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
import org.lannerel.mitra.revamp.driver.models.BillUploadResponse
import org.lannerel.mitra.revamp.driver.models.ExpenseHistoryResponse
import org.lannerel.mitra.revamp.driver.models.ExpenseTypeResponse
import org.lannerel.mitra.revamp.parent.exam.model.ExamSessionModel
import org.lannerel.mitra.revamp.parent.schoolbustracker.model.DirectionResults
import org.lannerel.mitra.revamp.principal.models.DefaultResponseModel
import org.lannerel.mitra.revamp.transport.models.BusAttendanceParams
import org.lannerel.mitra.revamp.transport.models.BusAttendanceStudentReponse
import org.lannerel.mitra.revamp.transport.models.BusGpsResponse
import org.lannerel.mitra.revamp.transport.models.FmsTokenResponse
import org.lannerel.mitra.revamp.transport.models.MarkedAttendanceReponse
import org.lannerel.mitra.revamp.transport.models.RouteListResponse

/**
 * Every fetch method follows one pattern: launch on IO, post success on the expected status code,
 * post the error body on any unsuccessful status, post the exception message if the call throws.
 * Other successful status codes are silently dropped.
 */
class SchoolBusViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * One repository instance serves every fetch for the whole life of the ViewModel. It is
     * created directly rather than injected.
     */
    private val repository = ApiRepository()

    /**
     * Each private field and its public property refer to the same LiveData object, so values
     * posted to the private field reach observers of the public name. A later result overwrites
     * the earlier one.
     */
    private var _routeList = MutableLiveData<Resource<RouteListResponse>>()
    val routeList: MutableLiveData<Resource<RouteListResponse>> = _routeList

    private var _busGps = MutableLiveData<Resource<BusGpsResponse>>()
    val busGps: MutableLiveData<Resource<BusGpsResponse>> = _busGps

    private var _direction = MutableLiveData<Resource<DirectionResults>>()
    val direction: MutableLiveData<Resource<DirectionResults>> = _direction

    /**
     * This stream is filled by fetchMarkedAttendance, which calls getBusAttendanceStudents.
     */
    private var _busAttendanceStudent = MutableLiveData<Resource<BusAttendanceStudentReponse>>()
    val studentsResponse: MutableLiveData<Resource<BusAttendanceStudentReponse>> = _busAttendanceStudent
    private var _defaultResponse = MutableLiveData<Resource<DefaultResponseModel>>()
    val markResponse: MutableLiveData<Resource<DefaultResponseModel>> = _defaultResponse
    /**
     * This stream is filled by fetchStudents, which calls getMarkedAttendance.
     */
    private var _markedAttendance = MutableLiveData<Resource<MarkedAttendanceReponse>>()
    val markedAttendanceResponse: MutableLiveData<Resource<MarkedAttendanceReponse>> = _markedAttendance
    /**
     * Unlike the other streams, this one gets a success value only on status 201.
     */
    private var _billUpload = MutableLiveData<Resource<BillUploadResponse>>()
    val billUpload: MutableLiveData<Resource<BillUploadResponse>> = _billUpload
    private var _expenseHistory = MutableLiveData<Resource<ExpenseHistoryResponse>>()
    val expenseHistoryLiveData: MutableLiveData<Resource<ExpenseHistoryResponse>> = _expenseHistory
    private var _expenseType = MutableLiveData<Resource<ExpenseTypeResponse>>()
    val expenseType: MutableLiveData<Resource<ExpenseTypeResponse>> = _expenseType
    private var _fmsToken = MutableLiveData<Resource<FmsTokenResponse>>()
    val fmsToken: MutableLiveData<Resource<FmsTokenResponse>> = _fmsToken
    private var _examSession = MutableLiveData<Resource<ExamSessionModel>>()
    val examSessionsLiveData: MutableLiveData<Resource<ExamSessionModel>> = _examSession
    /**
     * The token, URL and IDs are passed to the repository unchanged and are not validated here. If
     * the repository returns null instead of a response, neither branch matches and routeList is
     * not updated.
     */
    fun fetchRouteList(token: String, url: String, studentId: String, conductorId: String, driverId: String) {
        // Work runs on the IO dispatcher, so results must be delivered with postValue, because
        // setValue is only allowed on the main thread. If two posts land before the main thread
        // runs, LiveData delivers only the last one.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = repository.getRouteList(token, url, studentId, conductorId, driverId)
                // Only an exact 200 counts as success; any other 2xx posts nothing at all, so an
                // observer waiting on routeList gets no update.
                if (response?.isSuccessful == true && response.code() == 200) {
                    _routeList.postValue(Resource.success(response?.body()))
                }else if (response != null && !response.isSuccessful){
                    // errorBody() is read with string(), which consumes the whole body. If the
                    // body is null, the !! throws a NullPointerException. The catch below then
                    // posts that exception's message instead of the server's error text.
                    _routeList.postValue(Resource.error(response.errorBody()!!.string(),null))
                }
            } catch (e: Exception) {
                // When the exception has no message, calling toString on the null message produces
                // the literal text "null" as the error.
                _routeList.postValue(Resource.error(e.message.toString(),null))
            }
        }
    }

    /**
     * Repeated calls, for example when polling bus position, are not cancelled or queued. Each
     * launch posts independently, so whichever request finishes last sets busGps, even if it was
     * started earlier.
     */
    fun fetchGpsData(token: String, url: String, routeId: String, gpsId: String, studentId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = repository.getBusGps(token, url,routeId,gpsId,studentId)
                if (response?.isSuccessful == true && response.code() == 200) {
                    _busGps.postValue(Resource.success(response?.body()))
                }else if (response != null && !response.isSuccessful){
                    _busGps.postValue(Resource.error(response.errorBody()!!.string(),null))
                }
            } catch (e: Exception) {
                _busGps.postValue(Resource.error(e.message.toString(),null))
            }
        }
    }
    /**
     * This request takes no auth token. The origin, destination, key and URL are handed to
     * getDirections exactly as given, and the result goes to direction.
     */
    fun fetchDirection(origin: String, destination: String, key: String, url: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = repository.getDirections(origin, destination,key,url)
                if (response?.isSuccessful == true && response.code() == 200) {
                    _direction.postValue(Resource.success(response?.body()))
                }else if (response != null && !response.isSuccessful){
                    _direction.postValue(Resource.error(response.errorBody()!!.string(),null))
                }
            } catch (e: Exception) {
                _direction.postValue(Resource.error(e.message.toString(),null))
            }
        }
    }
    /**
     * Posts to examSession; the rule on status codes matches the other fetches, so a successful
     * answer other than 200 leaves the previous session list in place.
     */
    fun fetchExamSessions(token: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = repository.getExamSessions(token)
                if (response?.isSuccessful == true && response.code() == 200) {
                    _examSession.postValue(Resource.success(response?.body()))
                }else if (response != null && !response.isSuccessful){
                    _examSession.postValue(Resource.error(response.errorBody()!!.string(),null))
                }
            } catch (e: Exception) {
                _examSession.postValue(Resource.error(e.message.toString(),null))
            }
        }
    }
    /**
     * This method fetches the route's student list for a shift through getBusAttendanceStudents
     * and publishes it through studentsResponse, not markedAttendanceResponse.
     */
    fun fetchMarkedAttendance(token: String, url: String, routeId: String, routeShift: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = repository.getBusAttendanceStudents(token, url,routeId,routeShift)
                if (response?.isSuccessful == true && response.code() == 200) {
                    _busAttendanceStudent.postValue(Resource.success(response?.body()))
                }else if (response != null && !response.isSuccessful){
                    _busAttendanceStudent.postValue(Resource.error(response.errorBody()!!.string(),null))
                }
            } catch (e: Exception) {
                _busAttendanceStudent.postValue(Resource.error(e.message.toString(),null))
            }
        }
    }
    /**
     * The result is published on fmsToken. fetchExpenseHistory and uploadBill take an fmsToken
     * string as an argument, but nothing here passes this value to them, so the caller must
     * extract it and pass it on.
     */
    fun fetchFmsToken(token: String, userId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = repository.getFmsToken(token, userId)
                if (response?.isSuccessful == true && response.code() == 200) {
                    _fmsToken.postValue(Resource.success(response?.body()))
                }else if (response != null && !response.isSuccessful){
                    _fmsToken.postValue(Resource.error(response.errorBody()!!.string(),null))
                }
            } catch (e: Exception) {
                _fmsToken.postValue(Resource.error(e.message.toString(),null))
            }
        }
    }
    /**
     * The five arguments are reordered when passed to the repository: token, routeId, userId,
     * vehicleId, shift. The result goes to markedAttendanceResponse.
     */
    fun fetchStudents(token: String, routeId: String, vehicleId: String, userId: String, shift: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The repository takes userId before vehicleId
                val response = repository.getMarkedAttendance(token, routeId,userId,vehicleId,shift)
                if (response?.isSuccessful == true && response.code() == 200) {
                    _markedAttendance.postValue(Resource.success(response?.body()))
                }else if (response != null && !response.isSuccessful){
                    _markedAttendance.postValue(Resource.error(response.errorBody()!!.string(),null))
                }
            } catch (e: Exception) {
                _markedAttendance.postValue(Resource.error(e.message.toString(),null))
            }
        }
    }
    /**
     * This is the only fetch that sends just a URL, with no token or IDs. The result is published
     * on expenseType under the same 200-only success rule.
     */
    fun getExpenseType(url: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = repository.getExpenseTypes(url)
                if (response?.isSuccessful == true && response.code() == 200) {
                    _expenseType.postValue(Resource.success(response?.body()))
                }else if (response != null && !response.isSuccessful){
                    _expenseType.postValue(Resource.error(response.errorBody()!!.string(),null))
                }
            } catch (e: Exception) {
                _expenseType.postValue(Resource.error(e.message.toString(),null))
            }
        }
    }
    /**
     * The fmsToken, driverSourceId and session strings are forwarded in that order after the URL.
     * A non-200 success leaves the previous history in expenseHistoryLiveData.
     */
    fun fetchExpenseHistory(url: String, fmsToken: String, driverSourceId: String, session: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = repository.getExpenseHistory(url,fmsToken,driverSourceId,session)
                if (response?.isSuccessful == true && response.code() == 200) {
                    _expenseHistory.postValue(Resource.success(response?.body()))
                }else if (response != null && !response.isSuccessful){
                    _expenseHistory.postValue(Resource.error(response.errorBody()!!.string(),null))
                }
            } catch (e: Exception) {
                _expenseHistory.postValue(Resource.error(e.message.toString(),null))
            }
        }
    }
    /**
     * The BusAttendanceParams body is sent as given and no local state is changed. Observers of
     * markResponse learn the outcome only from the posted Resource, or get nothing if the status
     * is a 2xx other than 200.
     */
    fun markAttendance(token: String, body: BusAttendanceParams){
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = repository.markBusAttendance(token, body)
                if (response?.isSuccessful == true && response.code() == 200) {
                    _defaultResponse.postValue(Resource.success(response?.body()))
                }else if (response != null && !response.isSuccessful){
                    _defaultResponse.postValue(Resource.error(response.errorBody()!!.string(),null))
                }
            } catch (e: Exception) {
                _defaultResponse.postValue(Resource.error(e.message.toString(),null))
            }
        }
    }
    /**
     * The form fields arrive as prebuilt RequestBody parts. description, routeId, file, desription
     * and remark may be null, and they are forwarded as null without being checked. description
     * and desription are separate parameters, each passed in its own position.
     */
    fun uploadBill(
        url: String,
        fmsToken: String,
        title: RequestBody,
        billType: RequestBody,
        amount: RequestBody,
        description: RequestBody?,
        driverSourceId: RequestBody,
        driverName: RequestBody,
        routeId: RequestBody?,
        file: MultipartBody.Part?,
        desription: RequestBody?,
        remark: RequestBody?
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The argument order here must match the repository's parameter list. All parts
                // are RequestBody or Part values of similar type, so swapping two of them would
                // still compile and would send the wrong field.
                val response = repository.uploadBill(
                    url,
                    fmsToken,
                    title,
                    billType,
                    amount,
                    description,
                    driverSourceId,
                    driverName,
                    routeId,
                    file,
                    desription,
                    remark
                )
                // Success here requires 201, so a 200 reply is successful yet posts nothing. For
                // example, a server answering 200 to an upload leaves billUpload unchanged, and
                // the screen never hears back.
                if (response?.isSuccessful == true && response.code() == 201) {
                    _billUpload.postValue(Resource.success(response?.body()))
                }else if (response != null && !response.isSuccessful){
                    _billUpload.postValue(Resource.error(response.errorBody()!!.string(),null))
                }
            } catch (e: Exception) {
                _billUpload.postValue(Resource.error(e.message.toString(),null))
            }
        }
    }

}
