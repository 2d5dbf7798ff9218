/*
 * Shows a school calendar. It marks holidays and events on a month grid and lists the events of
 * one month below it. initFromIntent must run first: it reads the ids and token from the intent,
 * creates the ViewModel and label list, and sets up the calendar listeners and decorators.
 * observeViewModel then handles each response from fetchCalendar, which runs from onCreate, from
 * onResume and after a class is picked. A successful response rebuilds dataset and the adapter,
 * and filterByMonth narrows the adapter to one month. When a teacher id is given, the teacher's
 * classes fill a picker that changes sectionId and fetches again.
 */
package org.lannerel.mitra.revamp.parent.calendar

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.api.LoadState
import app.api.UiUtils
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import app.binding.ActivityElCalendarBinding
import org.laxmi.school.R
import org.lannerel.mitra.revamp.admin.add_details.AddEventActivity
import app.calendar.EventCardAdapter
import org.lannerel.mitra.revamp.parent.calendar.model.Calendar
import org.lannerel.mitra.revamp.principal.models.students.StudentListBaseModel
import org.lannerel.mitra.revamp.teacher_module.models.TeacherSubjectClassesResponse
import app.util.SchoolUtils
import app.calendar2.ElCalendarViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ElCalendarActivity : AppCompatActivity() {
    /**
     * Labels are appended in the same order as classes, so a picker index `which` also indexes
     * classes.
     */
    private lateinit var classLabels: ArrayList<String>
    private lateinit var binding: ActivityElCalendarBinding
    private lateinit var viewModel: ElCalendarViewModel
    private lateinit var schoolId: String
    private lateinit var token: String
    private lateinit var studentId: String
    private lateinit var activityType: String
    private lateinit var currentDate: String
    private lateinit var teacherId: String
    /**
     * Set from the "isEditable" extra. It hides the add button when false and is passed to each
     * new EventCardAdapter.
     */
    private var isEditable: Boolean = true
    private var classes: List<TeacherSubjectClassesResponse.Classe>? = null
    /**
     * Holds the events of the filtered month, in the order handed to the adapter. The date-click
     * listener uses an index in this list as the adapter position.
     */
    private var filteredCalendars = ArrayList<Calendar>()
    private lateinit var sectionId: String
    /**
     * All holidays followed by all events from the latest successful response.
     */
    private lateinit var dataset: MutableList<Calendar>
    /**
     * The parts of today's yyyy-MM-dd string: index 0 is the year, 1 the month, 2 the day.
     */
    private lateinit var monthNumber: List<String>
    private var students: ArrayList<StudentListBaseModel> = arrayListOf()
    private lateinit var classNames: ArrayList<String>
    /**
     * Builds the list from classLabels at the moment it opens, so it is empty until the teacher
     * classes have loaded.
     */
    private fun showClassPicker() {
        val actions =
            classLabels.toTypedArray()
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Select Action")
        builder.setItems(
            actions,
        ) { _: DialogInterface?, which: Int ->
            if (classes != null && classes?.size!! > 0) {
                sectionId = classes!![which].sectionId
                fetchCalendar()
            }
        }
        builder.show()
    }

    /**
     * The center icon is made visible only when a teacher id is present. The add button opens
     * AddEventActivity in "add" mode with this school's id and token.
     */
    private fun setClickListeners() {
        binding.header.centerIcon.setOnClickListener {
            showClassPicker()
        }

        binding.header.labelText.setOnClickListener { onBackPressed() }
        binding.addTopicFab.setOnClickListener {
            val intent = Intent(this, AddEventActivity::class.java)
                .putExtra("school_id", schoolId)
                .putExtra("school_token", token)
                .putExtra("action_type", "add")
            startActivity(intent)
        }
    }

    /**
     * Registers three observers, all tied to this activity's lifecycle.
     */
    private fun observeViewModel() {
        viewModel.calendarEventsLive.observe(this) { resource ->
            resource?.let {
                when (it.status) {
                    LoadState.SUCCESS -> {
                        val res = it.data
                        res?.let { data ->
                            dataset = arrayListOf()
                            data.holidays?.let { holidays ->

                                holidays.forEach { calendar ->
                                    calendar.holiday = true;

                                    // If the first duration entry is null, all three parts stay 0.
                                    var year: Int = 0
                                    var month: Int = 0
                                    var day: Int = 0
                                    // The first duration entry is reformatted with the patterns
                                    // yyyy, MM and dd, and each result is parsed as an Int.
                                    if (calendar.duration[0] != null) {
                                        year =
                                            UiUtils.changeDateByMonth(calendar.duration.get(0), "yyyy")
                                                .toInt()
                                        month =
                                            UiUtils.changeDateByMonth(calendar.duration.get(0), "MM").toInt()
                                        day = UiUtils.changeDateByMonth(calendar.duration.get(0), "dd")
                                            .toInt()
                                    }
                                    // One is taken from the month before calling CalendarDay.from:
                                    // a parsed "03" gives 3 and is passed as 2.
                                    val date = CalendarDay.from(year, month - 1, day)
                                    SchoolUtils.decorateCalendarDays(
                                        binding.calendar.calendarView,
                                        R.drawable.el_calendar_holiday,
                                        date
                                    )
                                }
                                // dataset becomes the holidays list itself, so addAll further down
                                // appends the events to that same list.
                                dataset = holidays
                            }

                            // Event days get the selected drawable, while holidays get the holiday
                            // drawable.
                            data.calendar?.let { calendars ->
                                calendars.forEach { calendar ->
                                    var year: Int = 0
                                    var month: Int = 0
                                    var day: Int = 0
                                    if (calendar.duration[0] != null) {
                                        year =
                                            UiUtils.changeDateByMonth(calendar.duration.get(0), "yyyy")
                                                .toInt()
                                        month =
                                            UiUtils.changeDateByMonth(calendar.duration.get(0), "MM").toInt()
                                        day = UiUtils.changeDateByMonth(calendar.duration.get(0), "dd")
                                            .toInt()
                                    }
                                    val date = CalendarDay.from(year, month - 1, day)
                                    SchoolUtils.decorateCalendarDays(
                                        binding.calendar.calendarView,
                                        R.drawable.el_calendar_selected,
                                        date
                                    )
                                }

                                dataset.addAll(calendars)
                                dataset.reversed()
                                // A new adapter is created with the full merged list on every
                                // success.
                                val adapter = EventCardAdapter(
                                    dataset, schoolId, token, isEditable
                                )
                                binding.recyclerView!!.adapter =
                                    adapter // Set the adapter to your RecyclerView
                                // Narrows the list to today's month (index 1) and year (index 0),
                                // not to the month on screen. This runs only when the adapter has
                                // at least one item.
                                if (monthNumber!!.isNotEmpty()) {
                                    if (adapter.itemCount > 0) {
                                        filterByMonth(monthNumber!![1], monthNumber!![0])
                                    }
                                }

                                // Moves the calendar back to today's month after the data is
                                // reloaded.
                                binding.calendar.calendarView.setCurrentDate(java.util.Calendar.getInstance().time);
                            }
                        }
                    }

                    LoadState.ERROR -> {
                        Toast.makeText(
                            this,
                            it.message,
                            Toast.LENGTH_LONG
                        ).show()
                    }

                    else -> {}
                }
                // Runs for every status this observer receives, not only success and error.
                binding.setFilterEnabled(false) // Disable the loader
            }
        }


        // Stores the teacher's classes and appends one "standard (section)" label per class. The
        // label list is never cleared here.
        viewModel.teacherClassesLive.observe(this) { resource ->
            resource?.let {
                when (it.status) {
                    LoadState.SUCCESS -> it.data?.let {
                        classes = it.classes
                        if (it.classes.isNotEmpty()) {
                            for (item in it.classes) {
                                classLabels.add("${item.standardName} (${item.sectionName})")
                            }
                        }
                    }

                    LoadState.ERROR -> Toast.makeText(
                        this,
                        it.message,
                        Toast.LENGTH_LONG
                    ).show()

                    else -> {}
                }
                binding.setFilterEnabled(false) // Disable the loader
            }

        }
        // Only a success is handled. It stores the standards, collects their class names and shows
        // the class filter.
        viewModel.studentsStandardsLive.observe(this) { resource ->
            resource?.let {
                when (it.status) {
                    LoadState.SUCCESS -> {
                        // Throws if a success arrives with null data.
                        students = it.data!!.standards

                        classNames = arrayListOf()
                        students?.forEach {
                            classNames?.add(it.className)
                        }

                        binding.selectClassFilter.isEnabled = true;

                        binding.selectClassFilter.isEnabled = true;

                        binding.filterLayout.setVisibility(View.VISIBLE)

                    }


                    else -> {


                    }

                }
            }
        }


    }


    private fun fetchTeacherData() {
        viewModel.fetchTeacherClasses(token!!, teacherId!!, false)

    }

    /**
     * The header shows the month and year with the "MMM yyyy" pattern in the device locale.
     * currentDate uses yyyy-MM-dd, so the split yields three parts.
     */
    private fun initCurrentDate() {
        val dateFormat = SimpleDateFormat("MMM yyyy", Locale.getDefault())
        val monthYear = dateFormat.format(Date())
        binding.calendar.textView.text = monthYear
        val dateFormatT = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        currentDate = dateFormatT.format(Date())
        monthNumber = currentDate!!.split("-").toTypedArray().toList()
    }

    /**
     * Turns the loader on before the request. The observer turns it off when a status arrives.
     */
    private fun fetchCalendar() {
        // sectionId and studentId may be empty strings when no extra was supplied.
        binding.setFilterEnabled(true) // Enable the loader
        viewModel.fetchCalendarEvents(token, schoolId, sectionId, studentId)
    }

    /**
     * A missing extra becomes an empty string. The ViewModel is created here, so this must run
     * before observeViewModel and fetchCalendar.
     */
    private fun initFromIntent() {
        val intent = intent
        if (intent != null) {
            schoolId = intent.getStringExtra("school_id") ?: ""
            studentId = intent.getStringExtra("student_id") ?: ""
            token = intent.getStringExtra("school_token") ?: ""
            activityType = intent.getStringExtra("activity_type") ?: ""
            isEditable = intent.getBooleanExtra("isEditable", false)
            sectionId = intent.getStringExtra("section_id") ?: ""
            teacherId = intent.getStringExtra("teacher_id") ?: ""
        }
        // Created before any observer can append to it.
        classLabels = arrayListOf();
        initCurrentDate()
        viewModel = ViewModelProvider(this).get(
            ElCalendarViewModel::class.java
        )
        binding.calendar.calendarView.setTopbarVisible(false)
        binding.header.labelText.text = getString(R.string.calendar)
        dataset = arrayListOf()
        isEditable = intent.getBooleanExtra("isEditable", false)
        if (!isEditable) {
            binding.addTopicFab.visibility = View.GONE
        }

        binding.calendar.calendarView.setCurrentDate(CalendarDay.from(Date(System.currentTimeMillis())))

        // Filters only once an adapter exists, which means after the first successful response.
        // Example: the zero-based month 8 becomes "09", and 9 becomes "10", matching the two-digit
        // month in the event dates. The selection is then reset with -1.
        binding.calendar.calendarView.setOnMonthChangedListener { widget, date ->

            // Date.toString() gives "EEE MMM dd HH:mm:ss zzz yyyy": take month and year
            val monthFormat =
                date.date.toString().split(" ")[1] + " " + date.date.toString().split(" ")[5]
            binding.calendar.textView.text = monthFormat
            // Show only the events of the displayed month and year
            binding.recyclerView.adapter?.let {
                filterByMonth(
                    "${if (date.month >= 9) "" else "0"}${date.month + 1}",
                    date.year.toString()
                )
                val adapter = binding.recyclerView.adapter as EventCardAdapter
                adapter.setSelectedPosition(-1)
            }

        }

        // Adds a Sundays decorator to the calendar.
        UiUtils.decorateSundays(this, binding.calendar.calendarView)
        // One decorator instance is reused. Removing it and adding it back after setSelectedDay
        // makes the calendar redraw with the new day.
        val oneDayDecorator = SelectedDayDecorator(this@ElCalendarActivity)

        binding.calendar.calendarView.setOnDateChangedListener { widget, date, selected ->
            binding.calendar.calendarView.removeDecorator(oneDayDecorator);
            oneDayDecorator.setSelectedDay(date)
            binding.calendar.calendarView.addDecorator(oneDayDecorator)

            // i counts positions in filteredCalendars. Each event whose day field equals the
            // tapped day's is selected in turn, so the last match in the list stays selected.
            var i = 0
            filteredCalendars.forEach { calendar ->

                if (calendar != null && date.day == calendar.day) {

                    val eventAdapter = binding.recyclerView.adapter as EventCardAdapter
                    eventAdapter.setSelectedPosition(i)
                }
                i++
            }
        }
        // Today starts out selected.
        binding.calendar.calendarView.setDateSelected(
            CalendarDay.from(Date(System.currentTimeMillis())), true
        )


        // Highlights today with its own selection drawable and white text.
        binding.calendar.calendarView.addDecorator(object : DayViewDecorator {
            override fun shouldDecorate(day: CalendarDay): Boolean {
                return day == CalendarDay.today()
            }

            override fun decorate(view: DayViewFacade) {

                val activeDrawable: Drawable? = ContextCompat.getDrawable(
                    this@ElCalendarActivity,
                    R.drawable.ic_material_date_selection
                )
                if (activeDrawable != null) {
                    view.setSelectionDrawable(activeDrawable)
                }
                view.addSpan(ForegroundColorSpan(Color.WHITE))
            }
        })


    }


    /**
     * Inflates the binding before initFromIntent, which uses it. Observers are attached before the
     * first fetch.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityElCalendarBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initFromIntent()


        setClickListeners()

        observeViewModel()
        fetchCalendar()
        // The teacher classes are loaded and the picker icon shown only when a teacher id was
        // supplied.
        if (teacherId.isNotEmpty()) {
            fetchTeacherData()
            binding.header.centerIcon.visibility = View.VISIBLE
        }

    }

    /**
     * Fetches again on each resume, including right after onCreate and after returning from
     * AddEventActivity.
     */
    override fun onResume() {
        super.onResume()
        fetchCalendar()
    }

    /**
     * text must match the second dash-separated part of an event's first duration entry exactly,
     * ignoring case. For example "09" matches but "9" does not. yearToFilter is compared to the
     * first part, ignoring case. Entries with a null or empty duration are skipped.
     */
    fun filterByMonth(text: String, yearToFilter: String?) {


        filteredCalendars = arrayListOf()


        for (item in dataset) {
            if (item != null && item.duration != null && item.duration.isNotEmpty() && item.duration[0] != null && item.duration[0].isNotEmpty()) {
                val eventYear = item.duration[0].split("-").toTypedArray()
                if (eventYear[0].equals(yearToFilter, ignoreCase = true)) {
                    if (eventYear[1].lowercase(Locale.getDefault()) == text.lowercase(
                            Locale.getDefault()
                        )
                    ) {
                        filteredCalendars.add(item)
                    }
                }
            }
        }
        // The adapter exists only after a successful response. setShowEvents receives true when
        // the filtered list is empty.
        if (binding.recyclerView.adapter != null) {
            val eventAdapter = binding.recyclerView.adapter as EventCardAdapter
            eventAdapter.setEvents(filteredCalendars)
            val adapter = binding.recyclerView.adapter!! as EventCardAdapter
            binding.setShowEvents(adapter.itemCount <= 0)
        }

    }

    /**
     * Draws one fixed drawable on the single day last passed to setSelectedDay.
     */
    class SelectedDayDecorator(context: Activity) : DayViewDecorator {
        private val selectedDrawable: Drawable
        private lateinit var date: CalendarDay

        init {
            // Throws at construction if the drawable cannot be loaded.
            selectedDrawable = ContextCompat.getDrawable(context, R.drawable.el_calendar_active)!!
        }

        /**
         * date is lateinit, so this must not run before setSelectedDay. The activity adds the
         * decorator only after setting a day.
         */
        override fun shouldDecorate(day: CalendarDay): Boolean {
            return day == date
        }

        override fun decorate(view: DayViewFacade) {
            view.setSelectionDrawable(selectedDrawable)
        }

        fun setSelectedDay(day: CalendarDay) {
            date = day
        }
    }

}
