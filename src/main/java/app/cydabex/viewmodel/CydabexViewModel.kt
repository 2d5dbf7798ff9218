/*
 * Wraps calls to CydaBexRepository that fetch a teacher's subjects, syllabus and
 * revise-and-assessment data, and that send lesson plan, planned work and homework updates. Each
 * public fetch, update or upload method launches a coroutine in viewModelScope on the IO
 * dispatcher, so it returns at once and the work is cancelled when the ViewModel is cleared.
 * Results are wrapped in Resource and posted to a private MutableLiveData, which the caller reads
 * through the matching getter. getDbSubjects differs: on success it writes the subjects into the
 * Room syllabus database instead of posting them.
 */
package app.cydabex.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.Resource
import app.network.cydabex.CydaBexRepository
import app.teacherassignment.TeacherAssignment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.lannerel.mitra.revamp.cydabex.models.CkTeacherSubjectsResponse
import org.lannerel.mitra.revamp.cydabex.models.DefaultCKReponse
import org.lannerel.mitra.revamp.cydabex.models.ReviseAndAssesmentResponse
import org.lannerel.mitra.revamp.cydabex.models.SubjectSyllabusResponse
import org.lannerel.mitra.revamp.cydabex.roommodels.SyllabusDatabase
import org.lannerel.mitra.revamp.principal.models.DefaultResponseModel

/**
 * Extends AndroidViewModel so the Application is available to open the database when the ViewModel
 * is built.
 */
class CydabexViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Opened once per ViewModel and used only by saveTeacherSubjects.
     */
    private val database = SyllabusDatabase.getInstance(application)
    private val repository = CydaBexRepository()

    // LiveData
    private val _teacherSubjects = MutableLiveData<Resource<CkTeacherSubjectsResponse>>()
    /**
     * This is the same object as the backing field, not a read-only view. The getter returns it
     * typed as MutableLiveData, so observers can also set it. The other field pairs below follow
     * the same pattern.
     */
    private val teacherSubjects: MutableLiveData<Resource<CkTeacherSubjectsResponse>> = _teacherSubjects

    private val _subjectAssignments = MutableLiveData<Resource<TeacherAssignment>>()
    private val subjectAssignments: MutableLiveData<Resource<TeacherAssignment>> = _subjectAssignments

    private val _syllabus = MutableLiveData<Resource<SubjectSyllabusResponse>>()
    private val syllabus: MutableLiveData<Resource<SubjectSyllabusResponse>> = _syllabus

    private val _plannedWork = MutableLiveData<Resource<DefaultCKReponse>>()
    private val plannedWork: MutableLiveData<Resource<DefaultCKReponse>> = _plannedWork

    private val _lessonPlan = MutableLiveData<Resource<DefaultCKReponse>>()
    private val lessonPlan: MutableLiveData<Resource<DefaultCKReponse>> = _lessonPlan

    private val _reviseAssessment = MutableLiveData<Resource<ReviseAndAssesmentResponse>>()
    private val reviseAssessment: MutableLiveData<Resource<ReviseAndAssesmentResponse>> = _reviseAssessment

    private val _homework = MutableLiveData<Resource<DefaultResponseModel>>()
    private val homework: MutableLiveData<Resource<DefaultResponseModel>> = _homework

    // --------------------- Database Helpers ---------------------
    private suspend fun saveTeacherSubjects(subjects: CkTeacherSubjectsResponse?, teacherId: String?) {
        // Set only when the response holds a non-empty assignment list. A null body, a null list
        // or an empty list therefore writes nothing to the database.
        var hasValidSubjects = false
        subjects?.teacherAssignments?.let {
            if (it.isNotEmpty()) {
                hasValidSubjects = true
                // Each network assignment becomes one TeacherAssignment row. The nested section
                // object is split into sectionName and subjectSectionId, and the other fields are
                // copied as they are. There is one upsertAssignment call per assignment, in list
                // order.
                for (assignment in it) {
                    database.syllabusDao().upsertAssignment(
                        TeacherAssignment(
                            subject = assignment.subject,
                            assignedTeacherId = assignment.assignedTeacherId,
                            classTeacher = assignment.classTeacher,
                            classX = assignment.classX,
                            sectionName = assignment.section.name,
                            subjectSectionId = assignment.section.id,
                            teacherAssignmentId = assignment.teacherAssignmentId,
                            examList = assignment.examList
                        )
                    )
                }
            }
        }
        if (hasValidSubjects) {
            database.syllabusDao().findByAssignedTeacherId(teacherId)?.isEmpty()
        }
    }

    // --------------------- Network Calls ---------------------
    fun uploadHomework(
        token: String, clientId: String?, teacherId: String?, subject: String?,
        className: String?, section: String?, completeOn: Boolean?,
        completedOn: String?, homeworkDescription: String?,
        homeworkTitle: String?, isTomorrow: Boolean, schoolId: String
    ) {
        // Runs on IO because the repository call waits on the network. postValue is used below
        // because setValue may only be called on the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = repository.submitTokenRequest(
                    token, clientId, teacherId, subject, className, section,
                    completeOn, completedOn, homeworkDescription, homeworkTitle, isTomorrow, schoolId
                )
                // Success needs both isSuccessful and a code of exactly 200. Another 2xx code,
                // such as 201, falls through to the generic message in the last branch.
                if (response != null && response.isSuccessful && response.code() == 200) {
                    _homework.postValue(Resource.success(response.body()))
                } else if (response != null && response.code() == 401) {
                    // The server's error body text becomes the message. If errorBody is null, the
                    // !! throws a NullPointerException, and the catch below turns it into an error
                    // Resource.
                    _homework.postValue(Resource.error(response.errorBody()!!.string(), null))
                } else {
                    // Any other outcome posts this fixed message, whether the response is null or
                    // has a status such as 500. Homework is the only request that reports these
                    // cases; the other methods post nothing for them.
                    _homework.postValue(
                        Resource.error(
                            "Something went wrong, please try again after sometime. We are looking into it.", null
                        )
                    )
                }
            } catch (e: Exception) {
                // If the exception has no message, the posted text is the literal string "null",
                // because toString is called on a nullable String.
                _homework.postValue(Resource.error(e.message.toString(), null))
            }
        }
    }

    /**
     * Calls the same repository method as fetchSubjects but stores the result in the database. On
     * success nothing is posted, so observers of getTeacherSubjects only see this call's 401 and
     * exception errors. Those errors share the LiveData with fetchSubjects.
     */
    fun getDbSubjects(token: String, url: String, teacherId: String,
        schoolCode: String, phoneNumber: String, academicYear: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = repository.getCkTeacherSubjects(
                    token, url, teacherId, schoolCode, phoneNumber, academicYear
                )
                // A null response, or a status other than 200 or 401, ends the coroutine without
                // posting, so observers keep the value they last received.
                if (response != null) {
                    if (response.isSuccessful && response.code() == 200) {
                        // Passes the body as it is, even when null. In that case
                        // saveTeacherSubjects writes nothing.
                        saveTeacherSubjects(response.body(), teacherId)
                    } else if (response.code() == 401) {
                        _teacherSubjects.postValue(Resource.error(response.errorBody()!!.string(), null))
                    }
                }
            } catch (e: Exception) {
                _teacherSubjects.postValue(Resource.error(e.message.toString(), null))
            }
        }
    }

    /**
     * These getters hand out the live objects. If a request has already posted, a newly added
     * active observer receives the latest value at once.
     */
    fun getPlannedWork(): MutableLiveData<Resource<DefaultCKReponse>> = plannedWork
    fun getHomework(): MutableLiveData<Resource<DefaultResponseModel>> = homework
    fun getLessonPlan(): MutableLiveData<Resource<DefaultCKReponse>> = lessonPlan

    /**
     * Follows the same pattern as the other fetches. A 200 posts the body, a 401 posts the error
     * body text, and an exception posts its message. Any other status or a null response posts
     * nothing.
     */
    fun fetchReviseAssessment(token: String, url: String,
        teacherId: String, sectionSubjectId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = repository.getReviseAndAssessment(
                    token, url, teacherId, sectionSubjectId
                )
                if (response != null) {
                    if (response.isSuccessful && response.code() == 200) {
                        _reviseAssessment.postValue(Resource.success(response.body()))
                    } else if (response.code() == 401) {
                        _reviseAssessment.postValue(Resource.error(response.errorBody()!!.string(), null))
                    }
                }
            } catch (e: Exception) {
                _reviseAssessment.postValue(Resource.error(e.message.toString(), null))
            }
        }
    }

    fun getReviseAssessment(): MutableLiveData<Resource<ReviseAndAssesmentResponse>> = reviseAssessment

    /**
     * Posts the body on 200 even if it is null, so observers must handle a success Resource with
     * null data.
     */
    fun fetchSubjects(token: String, url: String, teacherId: String,
        schoolCode: String, phoneNumber: String, academicYear: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = repository.getCkTeacherSubjects(
                    token, url, teacherId, schoolCode, phoneNumber, academicYear
                )
                if (response != null) {
                    if (response.isSuccessful && response.code() == 200) {
                        _teacherSubjects.postValue(Resource.success(response.body()))
                    } else if (response.code() == 401) {
                        _teacherSubjects.postValue(Resource.error(response.errorBody()!!.string(), null))
                    }
                }
            } catch (e: Exception) {
                _teacherSubjects.postValue(Resource.error(e.message.toString(), null))
            }
        }
    }

    /**
     * After schoolCode, the repository receives standard, section and subject in that order, with
     * phoneNumber last. The result is read through getSyllabus.
     */
    fun fetchSyllabus(token: String, url: String, teacherId: String,
        schoolCode: String, standard: String, section: String,
        subject: String, id: Long, phoneNumber: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = repository.getSubjectSyllabus(
                    token, url, teacherId, schoolCode, standard,
                    section, subject, phoneNumber
                )
                if (response != null) {
                    if (response.isSuccessful && response.code() == 200) {
                        _syllabus.postValue(Resource.success(response.body()))
                    } else if (response.code() == 401) {
                        _syllabus.postValue(Resource.error(response.errorBody()!!.string(), null))
                    }
                }
            } catch (e: Exception) {
                _syllabus.postValue(Resource.error(e.message.toString(), null))
            }
        }
    }

    fun getSyllabus(): MutableLiveData<Resource<SubjectSyllabusResponse>> = syllabus
    fun getTeacherSubjects(): MutableLiveData<Resource<CkTeacherSubjectsResponse>> = teacherSubjects

    /**
     * lessonPlanId may be null and is passed to the repository unchanged. The outcome is read
     * through getLessonPlan.
     */
    fun updateLessonPlan(token: String, url: String,
        startedOn: String, lessonPlanId: String?, teacherId: String, sessionId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = repository.getCkDefaultResponse(
                    token, url, startedOn, lessonPlanId, teacherId, sessionId
                )
                if (response != null) {
                    if (response.isSuccessful && response.code() == 200) {
                        _lessonPlan.postValue(Resource.success(response.body()))
                    } else if (response.code() == 401) {
                        _lessonPlan.postValue(Resource.error(response.errorBody()!!.string(), null))
                    }
                }
            } catch (e: Exception) {
                _lessonPlan.postValue(Resource.error(e.message.toString(), null))
            }
        }
    }

    /**
     * Posts to the LiveData read through getPlannedWork. When calls finish close together,
     * postValue delivers only the latest value pending on the main thread, so an earlier result
     * can be overwritten before an observer sees it.
     */
    fun updatePlannedWork(token: String, url: String, teacherId: String,
        workType: String, phoneNumber: String, assignedWorkIds: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = repository.updateCkDefaultResponse(
                    token, url, teacherId, workType, phoneNumber, assignedWorkIds
                )
                if (response != null) {
                    if (response.isSuccessful && response.code() == 200) {
                        _plannedWork.postValue(Resource.success(response.body()))
                    } else if (response.code() == 401) {
                        _plannedWork.postValue(Resource.error(response.errorBody()!!.string(), null))
                    }
                }
            } catch (e: Exception) {
                _plannedWork.postValue(Resource.error(e.message.toString(), null))
            }
        }
    }
}
