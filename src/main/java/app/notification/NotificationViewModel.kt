/*
 * Loads one student's bell notifications off the main thread and publishes the outcome as a
 * Resource on a single LiveData that the page observes. fetchBellNotifications runs the repository
 * call on the IO dispatcher inside viewModelScope, so the call is cancelled when the view model is
 * cleared. It uses postValue because it is not running on the main thread.
 */
package app.notification

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.school.api.ApiRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.lannerel.mitra.revamp.parent.notification.model.BellNotificationResponse

import app.api.Resource

/**
 * The bell notifications of one student (notifications/list), read and unread, for
 * BellNotificationPage.
 */
class NotificationViewModel(application: Application) : AndroidViewModel(application) {

    private val repository = ApiRepository()

    private var bellNotificationsData = MutableLiveData<Resource<BellNotificationResponse>>()
    val bellNotifications: MutableLiveData<Resource<BellNotificationResponse>> = bellNotificationsData

    fun fetchBellNotifications(token: String, studentId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = repository.getNotifications(token, studentId)
                // Any successful reply posts its body as success. A null response posts nothing,
                // so observers keep their last value.
                if (response != null && response.isSuccessful) {
                    bellNotificationsData.postValue(Resource.success(response.body()))
                } else if (response != null) {
                    // A failed reply posts the error body's text, which is null when the reply has
                    // none.
                    bellNotificationsData.postValue(Resource.error(response.errorBody()?.string(), null))
                }
            } catch (exception: Exception) {
                // A message-less exception gives the text "null" here, because toString on a null
                // String? returns that word.
                bellNotificationsData.postValue(Resource.error(exception.message.toString(), null))
            }
        }
    }
}
