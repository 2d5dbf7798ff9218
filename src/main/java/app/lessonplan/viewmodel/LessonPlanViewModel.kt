/*
 * Backs the lesson plan screens by turning each user action into one network call through
 * ApiRepository and publishing the outcome as a Resource on its own LiveData. Every public method
 * launches a coroutine in viewModelScope on the IO dispatcher, waits for the repository, and posts
 * success for an exact 200, an error built from the error body for a 401, or an error carrying the
 * exception message when the call throws. Each private MutableLiveData is written by exactly one
 * method and read by the UI through its read-only twin. No method reads state set by another,
 * since every call receives its own token and ids.
 */
package app.lessonplan.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.Resource
import app.school.api.ApiRepository
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.launch
import org.lannerel.mitra.revamp.lesson_plan.models.ChapterListForNameResponse
import org.lannerel.mitra.revamp.lesson_plan.models.CreateLessonPlanParams
import org.lannerel.mitra.revamp.lesson_plan.models.CreateLessonPlanStringParams
import org.lannerel.mitra.revamp.lesson_plan.models.LessonPlanListResponse
import org.lannerel.mitra.revamp.lesson_plan.models.PeriodCheckResponse
import org.lannerel.mitra.revamp.lesson_plan.models.SingleLessonPlanResponse
import org.lannerel.mitra.revamp.lesson_plan.models.ViewChapterResponse
import org.lannerel.mitra.revamp.principal.models.DefaultResponseModel
import org.lannerel.mitra.revamp.principal.models.teachers.TeacherListResponse
import org.lannerel.mitra.revamp.teacher_module.models.TeacherSubjectClassesResponse

/**
 * The application is only handed to the AndroidViewModel superclass. Because viewModelScope ties
 * each launched coroutine to this ViewModel, requests still running when it is cleared are
 * cancelled and post nothing.
 */
class LessonPlanViewModel(application: Application): AndroidViewModel(application) {


  /**
   * A single repository instance is created with the ViewModel, and every method below sends its
   * request through it.
   */
  private val repository = ApiRepository()

  private var bearerToken: String = ""

  private var schoolId: String = ""

  private var teacherId: String = ""

  private var classId: String = ""

  private var sectionId: String = ""


  /**
   * Only fetchLessonPlanList writes this holder, and the UI observes it through the read-only
   * property. Every pair below follows the same one-writer pattern.
   */
  private val _lessonPlanList = MutableLiveData<Resource<LessonPlanListResponse>>()
   val lessonPlanListLiveData: LiveData<Resource<LessonPlanListResponse>> = _lessonPlanList

  private val _getLessonPlan = MutableLiveData<Resource<SingleLessonPlanResponse>>()
  val singleLessonPlanLiveData: LiveData<Resource<SingleLessonPlanResponse>> = _getLessonPlan

  private val _getPeriodCheck = MutableLiveData<Resource<PeriodCheckResponse>>()
  val periodCheckLiveData: LiveData<Resource<PeriodCheckResponse>> = _getPeriodCheck

  private val _chapterData = MutableLiveData<Resource<ViewChapterResponse>>()
  val viewChapterLiveData: LiveData<Resource<ViewChapterResponse>> = _chapterData

  /**
   * Several holders share the DefaultResponseModel type but stay separate. A create result
   * therefore never reaches an observer waiting on update, delete, approval or attachment removal.
   */
  private val _createLessonPlanResponse = MutableLiveData<Resource<DefaultResponseModel>>()
  val createLessonPlanLiveData: LiveData<Resource<DefaultResponseModel>> = _createLessonPlanResponse

  private val _updateLessonPlan = MutableLiveData<Resource<DefaultResponseModel>>()
  val updateLessonPlanLiveData: LiveData<Resource<DefaultResponseModel>> = _updateLessonPlan

  private val _chapterListByName = MutableLiveData<Resource<ChapterListForNameResponse>>()
  val chapterListLiveData: LiveData<Resource<ChapterListForNameResponse>> = _chapterListByName

  private val _chapterCreatedSuccessfully = MutableLiveData<Resource<DefaultResponseModel>>()
  val createChapterLiveData: LiveData<Resource<DefaultResponseModel>> = _chapterCreatedSuccessfully

  private val _startLessonPlan = MutableLiveData<Resource<DefaultResponseModel>>()
  val startDateLiveData: LiveData<Resource<DefaultResponseModel>> = _startLessonPlan

  private val _markComplete = MutableLiveData<Resource<DefaultResponseModel>>()
  val markCompleteLiveData: LiveData<Resource<DefaultResponseModel>> = _markComplete

  private val _deleteLessonPlan = MutableLiveData<Resource<DefaultResponseModel>>()
  val deleteLessonPlanLiveData: LiveData<Resource<DefaultResponseModel>> = _deleteLessonPlan

  private val _approveRejectLessonPlan = MutableLiveData<Resource<DefaultResponseModel>>()
  val approveRejectLiveData: LiveData<Resource<DefaultResponseModel>> = _approveRejectLessonPlan

  /**
   * Unlike the other holders, this one can also receive a fixed message for a 400 response.
   */
  private val _getTeacherClasses = MutableLiveData<Resource<TeacherSubjectClassesResponse>>()
  val teacherClassesLiveData: LiveData<Resource<TeacherSubjectClassesResponse>> = _getTeacherClasses

  private val _getTeacherList = MutableLiveData<Resource<TeacherListResponse>>()
  val teacherListLiveData: LiveData<Resource<TeacherListResponse>> = _getTeacherList

  private val _deleteAttachment = MutableLiveData<Resource<DefaultResponseModel>>()
  val deleteAttachmentLiveData: LiveData<Resource<DefaultResponseModel>> = _deleteAttachment

  /**
   * Each call starts a fresh coroutine and earlier ones are not cancelled. With two requests in
   * flight, the response posted last is what observers keep. The nullable params go to the
   * repository unchanged.
   */
  fun fetchLessonPlanList(token: String, params: CreateLessonPlanStringParams?) {
    // The IO dispatcher keeps the request off the main thread, which is why results go out through
    // postValue rather than setValue. If two posts land before the main thread runs, observers see
    // only the later one.
    viewModelScope.launch(IO) {
      try {
        // The repository result is treated as nullable, so every branch below reaches it through
        // safe calls.
        val response = repository.getLessonPlanList(token, params)
        // Success needs both isSuccessful and an exact 200. A 201 or 204 counts as successful in
        // Retrofit but matches no branch here, so nothing is posted and observers keep whatever
        // value they held before. A null response or any other failing status posts an error.
        if (response?.isSuccessful == true && response.code() == 200) {
          // The body is wrapped as it comes, so a success can carry a null body.
          _lessonPlanList.postValue(Resource.success(response.body()))
        }
        else if (response?.code() == 401) {
          // The 401 error text is the raw error body, and string() reads it once. If errorBody()
          // returned null, the !! would throw a NullPointerException that the catch below turns
          // into an error with that exception's message.
          _lessonPlanList.postValue(Resource.error(response.errorBody()!!.string(), null))
        }
        else if (response?.isSuccessful != true) {
          // A null response also lands here. response?.message() is then null, and toString()
          // turns it into the text "null".
          _lessonPlanList.postValue(Resource.error(response?.message().toString(), null))
        }
      } catch (ex: Exception) {
        // Any thrown exception ends up here, whether from the network call or from the !! above. A
        // null exception message becomes the string "null".
        _lessonPlanList.postValue(Resource.error(ex.message.toString(), null))
      }
    }
  }

  /**
   * Only 200 and 401 are handled here. A 404, a 500 or a null response posts nothing, so observers
   * get no update from that call.
   */
  fun fetchLessonPlan(token: String, lessonPlanId: String?) {
    viewModelScope.launch(IO) {
      try {
        val response = repository.getLessonPlan(token, lessonPlanId)
        if (response?.isSuccessful == true && response.code() == 200) {
          _getLessonPlan.postValue(Resource.success(response.body()))
        }
        else if (response?.code() == 401) {
          _getLessonPlan.postValue(Resource.error(response.errorBody()!!.string(), null))
        }
      } catch (ex: Exception) {
        _getLessonPlan.postValue(Resource.error(ex.message.toString(), null))
      }
    }
  }

  /**
   * Success needs an exact 200, so a 201 Created response posts nothing here either.
   */
  fun createLessonPlan(token: String, params: CreateLessonPlanParams?) {
    viewModelScope.launch(IO) {
      try {
        val response = repository.createLessonPlan(token, params)
        if (response?.isSuccessful == true && response.code() == 200) {
          _createLessonPlanResponse.postValue(Resource.success(response.body()))
        }
        else if (response?.code() == 401) {
          _createLessonPlanResponse.postValue(Resource.error(response.errorBody()!!.string(), null))
        }
      } catch (ex: Exception) {
        _createLessonPlanResponse.postValue(Resource.error(ex.message.toString(), null))
      }
    }
  }

  /**
   * The single nullable params string goes to checkPeriod unchanged. Its result feeds
   * periodCheckLiveData.
   */
  fun checkLastPeriod(token: String, params: String?) {
    viewModelScope.launch(IO) {
      try {
        val response = repository.checkPeriod(token, params)
        if (response?.isSuccessful == true && response.code() == 200) {
          _getPeriodCheck.postValue(Resource.success(response.body()))
        }
        else if (response?.code() == 401) {
          _getPeriodCheck.postValue(Resource.error(response.errorBody()!!.string(), null))
        }
      } catch (ex: Exception) {
        _getPeriodCheck.postValue(Resource.error(ex.message.toString(), null))
      }
    }
  }

  /**
   * The chapter is looked up by lesson plan id. The result lands in viewChapterLiveData, which is
   * separate from the chapter list fetched by class, section and subject below.
   */
  fun getChapter(token: String, lessonPlanId: String?) {
    viewModelScope.launch(IO) {
      try {
        val response = repository.getChapter(token, lessonPlanId)
        if (response?.isSuccessful == true && response.code() == 200) {
          _chapterData.postValue(Resource.success(response.body()))
        }
        else if (response?.code() == 401) {
          _chapterData.postValue(Resource.error(response.errorBody()!!.string(), null))
        }
      } catch (ex: Exception) {
        _chapterData.postValue(Resource.error(ex.message.toString(), null))
      }
    }
  }

  /**
   * The classId and sectionId parameters shadow the private fields with the same names. The values
   * passed in reach the repository, and the fields are neither read nor changed.
   */
  fun fetchChapterList(token: String, classId: String?, sectionId: String?, subjectId: String?) {
    viewModelScope.launch(IO) {
      try {
        val response = repository.getChapterList(token, classId, sectionId, subjectId)
        if (response?.isSuccessful == true && response.code() == 200) {
          _chapterListByName.postValue(Resource.success(response.body()))
        }
        else if (response?.code() == 401) {
          _chapterListByName.postValue(Resource.error(response.errorBody()!!.string(), null))
        }
      } catch (ex: Exception) {
        _chapterListByName.postValue(Resource.error(ex.message.toString(), null))
      }
    }
  }

  /**
   * All seven arguments go to repository.submitForm in the order declared. Nothing here checks
   * them for null or blank values before sending.
   */
  fun createNewChapter(token: String, name: String?, classId: String?, sectionId: String?, subjectId: String?, teacherId: String?, createdBy: String?) {
    viewModelScope.launch(IO) {
      try {
        val response = repository.submitForm(token, name, classId, sectionId, subjectId, teacherId, createdBy)
        if (response?.isSuccessful == true && response.code() == 200) {
          _chapterCreatedSuccessfully.postValue(Resource.success(response.body()))
        }
        else if (response?.code() == 401) {
          _chapterCreatedSuccessfully.postValue(Resource.error(response.errorBody()!!.string(), null))
        }
      } catch (ex: Exception) {
        _chapterCreatedSuccessfully.postValue(Resource.error(ex.message.toString(), null))
      }
    }
  }

  /**
   * Both id and lessonPlanId are forwarded to submitRecord. startDate passes through exactly as
   * the caller formatted it, with no parsing here. The schoolId, classId, sectionId and teacherId
   * used are the parameters, not the fields.
   */
  fun startDateLessonPlan(token: String, id: String, startDate: String, classId: String?, lessonPlanId: String?, sectionId: String?, teacherId: String?, subjectId: String?, schoolId: String?) {
    viewModelScope.launch(IO) {
      try {
        val response = repository.submitRecord(token, id, startDate, classId, lessonPlanId, sectionId, teacherId, subjectId, schoolId)
        if (response?.isSuccessful == true && response.code() == 200) {
          _startLessonPlan.postValue(Resource.success(response.body()))
        }
        else if (response?.code() == 401) {
          _startLessonPlan.postValue(Resource.error(response.errorBody()!!.string(), null))
        }
      } catch (ex: Exception) {
        _startLessonPlan.postValue(Resource.error(ex.message.toString(), null))
      }
    }
  }

  /**
   * percent is a nullable string rather than a number, so no range check happens before
   * submitErpsForm receives it. A value of "100" and one of "abc" are sent alike.
   */
  fun markLessonPlanComplete(token: String, id: String, percent: String?, teacherId: String?, subjectId: String?, classId: String?, sectionId: String?, chapterId: String?, schoolId: String?) {
    viewModelScope.launch(IO) {
      try {
        val response = repository.submitErpsForm(token, id, percent, teacherId, subjectId, classId, sectionId, chapterId, schoolId)
        if (response?.isSuccessful == true && response.code() == 200) {
          _markComplete.postValue(Resource.success(response.body()))
        }
        else if (response?.code() == 401) {
          _markComplete.postValue(Resource.error(response.errorBody()!!.string(), null))
        }
      } catch (ex: Exception) {
        _markComplete.postValue(Resource.error(ex.message.toString(), null))
      }
    }
  }

  /**
   * The update reuses CreateLessonPlanParams for its request. Its outcome is posted to
   * updateLessonPlanLiveData, not to the create channel, so create and update observers never see
   * each other's results.
   */
  fun updateCompleteLessonPlan(token: String, params: CreateLessonPlanParams?) {
    viewModelScope.launch(IO) {
      try {
        val response = repository.updateLessonPlan(token, params)
        if (response?.isSuccessful == true && response.code() == 200) {
          _updateLessonPlan.postValue(Resource.success(response.body()))
        }
        else if (response?.code() == 401) {
          _updateLessonPlan.postValue(Resource.error(response.errorBody()!!.string(), null))
        }
      } catch (ex: Exception) {
        _updateLessonPlan.postValue(Resource.error(ex.message.toString(), null))
      }
    }
  }

  /**
   * The id string is sent through repository.submitById unchanged. As with the other
   * single-purpose calls, only 200 and 401 produce a posted value.
   */
  fun deleteLessonPlan(token: String, params: String?) {
    viewModelScope.launch(IO) {
      try {
        val response = repository.submitById(token, params)
        if (response?.isSuccessful == true && response.code() == 200) {
          _deleteLessonPlan.postValue(Resource.success(response.body()))
        }
        else if (response?.code() == 401) {
          _deleteLessonPlan.postValue(Resource.error(response.errorBody()!!.string(), null))
        }
      } catch (ex: Exception) {
        _deleteLessonPlan.postValue(Resource.error(ex.message.toString(), null))
      }
    }
  }


  /**
   * status and remark go to repository.markAttendance unchanged. Whichever status is sent, the
   * result arrives on the same approveRejectLiveData.
   */
  fun approveRejectLessonPlan(token: String, params: String?, status: Boolean, remark: String?) {
    viewModelScope.launch(IO) {
      try {
        val response = repository.markAttendance(token, params, status, remark)
        if (response?.isSuccessful == true && response.code() == 200) {
          _approveRejectLessonPlan.postValue(Resource.success(response.body()))
        }
        else if (response?.code() == 401) {
          _approveRejectLessonPlan.postValue(Resource.error(response.errorBody()!!.string(), null))
        }
      } catch (ex: Exception) {
        _approveRejectLessonPlan.postValue(Resource.error(ex.message.toString(), null))
      }
    }
  }

  /**
   * teacherId and flag pass straight to getTeacherSubjectClasses. The flag's meaning is not
   * examined here.
   */
  fun fetchTeacherClasses(token: String, teacherId: String, flag: Boolean) {
    viewModelScope.launch(IO) {
      try {
        val response = repository.getTeacherSubjectClasses(token, teacherId, flag)
        if (response?.isSuccessful == true && response.code() == 200) {
          _getTeacherClasses.postValue(Resource.success(response.body()))
        }
        else if (response?.code() == 400) {
          _getTeacherClasses.postValue(Resource.error("This teacher doesn't have any subjects allocated", null))
        }
        else if (response?.code() == 401) {
          _getTeacherClasses.postValue(Resource.error(response.errorBody()!!.string(), null))
        }
      } catch (ex: Exception) {
        _getTeacherClasses.postValue(Resource.error(ex.message.toString(), null))
      }
    }
  }

  /**
   * The schoolId used is the parameter, which shadows the private field of the same name.
   */
  fun fetchTeachers(token: String, schoolId: String) {
    viewModelScope.launch(IO) {
      try {
        val response = repository.getTeachers(token, schoolId)
        if (response?.isSuccessful == true && response.code() == 200) {
          _getTeacherList.postValue(Resource.success(response.body()))
        }
        else if (response?.code() == 401) {
          _getTeacherList.postValue(Resource.error(response.errorBody()!!.string(), null))
        }
      } catch (ex: Exception) {
        _getTeacherList.postValue(Resource.error(ex.message.toString(), null))
      }
    }
  }

  /**
   * lessonPlanId may be null but attachmentId may not. Both are forwarded to submitStatus, and the
   * outcome goes to deleteAttachmentLiveData.
   */
  fun deleteAttachment(token: String, lessonPlanId: String?, attachmentId: String) {
    viewModelScope.launch(IO) {
      try {
        val response = repository.submitStatus(token, lessonPlanId, attachmentId)
        if (response?.isSuccessful == true && response.code() == 200) {
          _deleteAttachment.postValue(Resource.success(response.body()))
        }
        else if (response?.code() == 401) {
          _deleteAttachment.postValue(Resource.error(response.errorBody()!!.string(), null))
        }
      } catch (ex: Exception) {
        _deleteAttachment.postValue(Resource.error(ex.message.toString(), null))
      }
    }
  }
}
