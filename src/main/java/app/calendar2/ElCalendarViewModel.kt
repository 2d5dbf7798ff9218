/*
 * Holds an Android view model that loads calendar events and teacher class lists through
 * ApiRepository and publishes each outcome as a Resource in LiveData. Each fetch launches a
 * coroutine in viewModelScope on the IO dispatcher, so the work stops when the view model is
 * cleared. Results use postValue because they are produced off the main thread. Observers read the
 * public Live fields, which are the same objects the fetches post to.
 */
package app.calendar2

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.Resource
import app.school.api.ApiRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.lannerel.mitra.revamp.parent.calendar.model.CalendarModel
import org.lannerel.mitra.revamp.principal.models.students.StudentsStandarsResponse
import org.lannerel.mitra.revamp.teacher_module.models.TeacherSubjectClassesResponse
import retrofit2.Response

class ElCalendarViewModel(application: Application) : AndroidViewModel(application) {

        private val repository = ApiRepository()
        private var calendarEvents = MutableLiveData<Resource<CalendarModel>>()
        /**
         * Same instance as calendarEvents, so observers see every value that fetchCalendarEvents
         * posts.
         */
        val calendarEventsLive: MutableLiveData<Resource<CalendarModel>> = calendarEvents
        private var teacherClasses = MutableLiveData<Resource<TeacherSubjectClassesResponse>>()
        val teacherClassesLive: MutableLiveData<Resource<TeacherSubjectClassesResponse>> = teacherClasses

        private var studentsStandards = MutableLiveData<Resource<StudentsStandarsResponse>>()
        val studentsStandardsLive: MutableLiveData<Resource<StudentsStandarsResponse>> = studentsStandards

        fun fetchCalendarEvents(token: String,schoolId: String,sectionId:String,studentId:String) {
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    val apiResponse: Response<CalendarModel>? = repository.getCalendar(token,schoolId, sectionId, studentId)
                    apiResponse?.let { response ->
                        if (response.isSuccessful && response.code() == 200) {
                            calendarEvents.postValue(Resource.success(response.body()))
                        } else if (response.code() == 401){
                            calendarEvents.postValue(Resource.error(response.message(), null))
                        }
                    }

                } catch (e: Exception) {
                    // Network or conversion exceptions become an error Resource. A null exception
                    // message turns into the text "null" through the string template.
                    calendarEvents.postValue(Resource.error("${e.message}", null))
                }
            }
        }

        fun fetchTeacherClasses(token: String, teacherId: String, isActive:Boolean) {
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    val apiResponse: Response<TeacherSubjectClassesResponse?>? = repository.getTeacherSubjectClasses(token, teacherId,isActive)
                    apiResponse?.let { response ->
                        if (response.isSuccessful && response.code() == 200) {
                            teacherClasses.postValue(Resource.success(response.body()))
                        } else if (response.code() == 401){
                            teacherClasses.postValue(Resource.error(response.message(), null))
                        }
                    }

                } catch (e: Exception) {
                    teacherClasses.postValue(Resource.error("${e.message}", null))
                }
            }
        }

}
