/*
 * Fetches the observation list on the IO dispatcher and publishes each outcome as a Resource on
 * observationsResponse. A 200 response posts its body as success, and a 401 posts the server's
 * error body text. Any other result, including a null response, posts the HTTP message, and a
 * thrown exception posts its message. Each call launches a new coroutine in the view model's
 * scope, so it is cancelled when the view model is cleared.
 */
package fg

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.Resource
import app.school.api.ApiRepository
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.launch
import org.lannerel.mitra.revamp.observation.models.ObservationListResponse

/**
 * Loads the class-observation reports for the observation list screen.
 */
class ObservationViewModel(application: Application) : AndroidViewModel(application) {

  private val repository = ApiRepository()

  private val _observationsResponse = MutableLiveData<Resource<ObservationListResponse>>()
  val observationsResponse: LiveData<Resource<ObservationListResponse>> = _observationsResponse

  fun loadObservations(token: String) {
    viewModelScope.launch(IO) {
      try {
        val response = repository.getObservations(token)
        // Requires both isSuccessful and exactly 200, so a 201 or 204 reaches the last branch and
        // is posted as an error.
        if (response?.isSuccessful == true && response.code() == 200) {
          _observationsResponse.postValue(Resource.success(response.body()))
        } else if (response?.code() == 401) {
          // A null errorBody makes the !! throw, and the catch below then posts that exception's
          // message instead.
          _observationsResponse.postValue(Resource.error(response.errorBody()!!.string(), null))
        } else {
          _observationsResponse.postValue(Resource.error(response?.message().orEmpty(), null))
        }
      } catch (ex: Exception) {
        // A null exception message becomes the text "null" through toString.
        _observationsResponse.postValue(Resource.error(ex.message.toString(), null))
      }
    }
  }
}
