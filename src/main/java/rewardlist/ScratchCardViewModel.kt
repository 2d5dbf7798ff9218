/*
 * Loads a user's reward list and scratches one coupon, each as a coroutine on the IO dispatcher
 * whose outcome is posted as a Resource to its own LiveData. Callers observe rewards and scratch,
 * then call fetchRewards or scratchReward with the token and user id; each call posts at most one
 * new value, replacing the last one, and calls made one after another run side by side.
 */
package rewardlist

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.school.api.ApiRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.lannerel.mitra.revamp.principal.models.DefaultResponseModel
import org.lannerel.mitra.revamp.rewards.data.RewardListResponse

import app.api.Resource

/**
 * A user's rewards from the rewards host (userRewards/rewardsList) and the scratching of one
 * (userRewards/scratch). The rewards host takes the FMS token bare as the Authorization and the
 * user id as sourceId.
 */
class ScratchCardViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * One repository for the life of the view model, shared by both calls.
     */
    private val repository = ApiRepository()

    private var rewardsData = MutableLiveData<Resource<RewardListResponse>>()
    val rewards: MutableLiveData<Resource<RewardListResponse>> = rewardsData

    private var scratchData = MutableLiveData<Resource<DefaultResponseModel>>()
    val scratch: MutableLiveData<Resource<DefaultResponseModel>> = scratchData

    fun fetchRewards(fmsToken: String, userId: String) {
        // viewModelScope cancels the request when the view model is cleared, and nothing is posted
        // after that.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = repository.getRewardsList(fmsToken, userId)
                // A null response matches neither branch, so nothing is posted and observers keep
                // their previous value.
                if (response != null && response.isSuccessful) {
                    rewardsData.postValue(Resource.success(response.body()))
                } else if (response != null) {
                    // A failed HTTP reply posts its error body as the message; with no error body
                    // the message is null.
                    rewardsData.postValue(Resource.error(response.errorBody()?.string(), null))
                }
            } catch (exception: Exception) {
                // exception.message may be null, and Kotlin's toString on null then gives the text
                // null.
                rewardsData.postValue(Resource.error(exception.message.toString(), null))
            }
        }
    }

    /**
     * Posts to scratch only; the reward list is not fetched again here, so a caller that wants the
     * scratched state shown calls fetchRewards afterwards.
     */
    fun scratchReward(fmsToken: String, userId: String, couponId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = repository.submitReward(fmsToken, userId, couponId)
                if (response != null && response.isSuccessful) {
                    scratchData.postValue(Resource.success(response.body()))
                } else if (response != null) {
                    scratchData.postValue(Resource.error(response.errorBody()?.string(), null))
                }
            } catch (exception: Exception) {
                scratchData.postValue(Resource.error(exception.message.toString(), null))
            }
        }
    }
}
