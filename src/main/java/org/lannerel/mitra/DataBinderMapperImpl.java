/*
 * Maps each of 163 layout resources to the data binding class that wraps an inflated view of that
 * layout, for the androidx data binding runtime. A request enters through getDataBinder.
 * layoutCodes turns the resource id into a dense internal id from 1 to 163. Integer division by 50
 * then picks one of four creation methods, whose switch checks the root view's tag against the
 * expected "layout/<name>_0" string before constructing the binding. getLayoutId runs the reverse
 * path, from a tag string to a resource id, through a map that loads on first use.
 */
package org.lannerel.mitra;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.laxmi.school.R;

import app.binding.HomeworkEditBinding;
import app.binding.EventEditorBinding;
import app.binding.AddStudentBinding;
import app.binding.AddTeacherBinding;
import app.binding.LeaveListBinding;
import app.binding.NotificationMainBinding;
import app.binding.BillHistoryBinding2;
import app.binding.BillUploadBinding2;
import app.binding.BiometricAttendanceBinding2;
import app.binding.BookPageBinding2;
import app.binding.BulletinListBinding;
import app.binding.BusAttendanceBinding2;
import app.binding.ChapterViewBinding2;
import app.binding.PhoneVerifyBinding;
import app.binding.VisitorLogBindingImpl;
import app.binding.HomeworkDialogBindingImpl;
import app.binding.ResourcesCardBinding;
import app.binding.CreateLessonPlanBindingImpl;
import app.binding.DirectorPageBindingImpl;
import app.binding.DirectorReportsBindingImpl;
import app.binding.DownloadActivityBinding;
import app.binding.ClassesBinding;
import app.binding.StudentSearchBinding;
import app.binding.ElCalendarBinding;
import app.binding.UploadHomeworkBindingImpl;
import app.binding.SchoolBusTrackerBindingImpl;
import app.binding.ProfileBinding;
import app.binding.ProfileBindingImpl;
import app.binding.BusTrackingBindingImpl;
import app.binding.TeacherFeedbackBinding;
import app.binding.FeedbackCommitBindingImpl;
import app.binding.GeoFenceAttendanceBindingImpl;
import app.binding.HomeWorkBindingImpl;
import app.binding.HomeworkSubmissionListBinding;
import app.binding.LessonPlanListBinding2;
import app.binding.LessonPlanBinding;
import app.binding.LibraryBooksBinding;
import app.binding.VideoPlayerBinding;
import app.binding.LoginRegisterBindingImpl;
import app.binding.TeacherObservationBindingImpl;
import app.binding.PadhoMenuBinding;
import app.binding.OnBoardingBindingImpl;
import app.binding.RootLayoutBinding;
import app.binding.AssessmentListBinding;
import app.binding.AssessmentListBinding2;
import app.binding.LoginFormBindingImpl;
import app.binding.SelectedContentBinding;
import app.binding.PdfModeBindingImpl;
import app.binding.AssessmentListBinding3;
import app.binding.PreviousHomeworkBinding2;
import app.binding.StudentListBinding;
import app.binding.RewardDetailBinding;
import app.binding.RewardListBinding;
import app.binding.ScanQrBindingImpl;
import app.binding.ScholarshipDetailsBindingImpl;
import app.binding.SchoolFeedbackBindingImpl;
import app.binding.BusTrackerBinding;
import app.binding.SchoolProfileBinding;
import app.binding.ScratchCardBinding;
import app.binding.SubjectListBinding;
import app.binding.HomeworkSelectClassBindingImpl;
import app.binding.StudentRegBindingImpl;
import app.binding.SelectRoleBinding2;
import app.binding.VisitorDashboardBinding;
import app.binding.ShowAlertBinding;
import app.binding.TeacherLicenseBindingImpl;
import app.binding.TimetableBinding;
import app.binding.DigitalContentBindingImpl;
import app.binding.HomeworkUploadBinding;
import app.binding.StudentListBindingImpl;
import app.binding.VoiceResultBinding;
import app.binding.GetStartedBinding;
import app.binding.AttachmentItemBindingImpl;
import app.binding.TeacherListBinding;
import app.binding.HomeworkCommentBinding;
import app.binding.UploadHomeworkBinding;
import app.binding.VisitorEntryBinding2;
import app.binding.VisitorHistoryBinding2;
import binding.VocabularyPageBinding;
import app.binding.VideoPlayerBinding3;
import app.binding.BookPageBinding;
import app.binding.AssessmentRowBinding;
import app.binding.AssessmentItemBinding2;
import app.binding.AssessmentOptionBinding;
import app.binding.BusTrackBinding;
import app.binding.ParentGuestCardBinding;
import app.binding.AttachmentPreviewBinding;
import app.binding.AudioPlayerBinding3;
import app.binding.ChildWardItemBinding;
import app.binding.BillHistoryItemBinding2;
import app.binding.AssessmentOptionBinding2;
import app.binding.BusAttendanceItemBinding;
import app.binding.ClassSubjectColumnBindingImpl;
import app.binding.CollapseItemBinding;
import app.binding.ParentEscortBinding;
import app.binding.ClassTeacherListBinding;
import app.binding.SubjectTitleBinding;
import app.binding.HeaderFilterBinding;
import app.binding.DocumentBinding;
import app.binding.DigitalContentTrackerItemBindingImpl;
import app.binding.IssuedBookBinding;
import app.binding.DirectorPageBinding;
import app.binding.CalendarBinding2;
import app.binding.IssuedBookItemBinding;
import app.binding.NotificationItemBinding;
import app.binding.StudentItemBinding2;
import app.binding.BottomNavBinding;
import app.binding.NotificationTileBindingImpl;
import app.binding.ParentDashboardBinding2;
import app.binding.SubstitutionPeriodBinding;
import app.binding.NotificationListBinding;
import app.binding.UploadMarkSheetBinding;
import app.binding.ParentDashboardBinding;
import app.binding.LibraryBooksBinding2Impl;
import app.binding.LibraryClassBinding;
import app.binding.TeacherTimetableBinding;
import app.binding.HomeworkSubmissionBinding2;
import app.binding.TeachPageBinding;
import app.binding.LessonPlanItemBinding2;
import app.binding.LottieViewBinding;
import app.binding.ParentDashboardBinding3;
import app.binding.SubstitutionDatesBinding;
import app.binding.SchoolFragmentBinding;
import app.binding.ChildCardBinding2;
import app.binding.SchoolModuleBinding;
import app.binding.PeriodItemBinding;
import app.binding.PlannedWorkBinding;
import app.binding.LinkPreviewBinding;
import app.binding.ProfileBinding3;
import app.binding.BottomSheetMapBinding;
import app.binding.CardTextBinding;
import app.binding.ErrorRetryBinding;
import binding.OtherChildEscortBinding;
import app.binding.AlertItemBinding;
import app.binding.RewardItemBindingImpl;
import app.binding.AssessmentItemBinding;
import app.binding.SubstitutionCountBinding;
import app.binding.PdfRowBinding;
import app.binding.LessonRowBinding;
import app.binding.ExamSyllabusBinding;
import app.binding.SessionRowBinding;
import app.binding.TeachPagesRowBindingImpl;
import app.binding.AssessmentSubmissionBindingImpl;
import app.binding.ObListItemBinding;
import app.binding.SchoolUpdateBinding;
import binding.SectionSelectionBinding2;
import app.binding.StandardItemBinding;
import app.binding.StudentAssessmentCardBinding;
import app.binding.ReportCardItemBinding;
import app.binding.CalendarPeriodBinding;
import app.binding.AssessmentDetailBinding;
import app.binding.FileUploadItemBinding;
import app.binding.AudioPlayerBinding;
import app.binding.SessionWordsBinding;
import app.binding.TextLayoutBinding;

/**
 * Every lookup relies on three tables that must agree: the LAYOUT_ constants, layoutCodes and
 * InnerLayoutIdLookup. Adding a layout takes four steps: give it a constant with the next free
 * number, add a layoutCodes entry, add a case to the creation method whose block of 50 covers that
 * number, and add an sKeys entry whose string equals that case's tag literal. Without the
 * layoutCodes entry getDataBinder returns null for the layout. Without the case the creation
 * method returns null. Without the sKeys entry getLayoutId returns 0 for its tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1 rather than 0 because SparseIntArray.get answers 0 for a missing key,
   * and getDataBinder treats any id not above 0 as an unknown layout. The ids are consecutive so
   * that (id - 1) / 50 splits them evenly: 1 to 50, 51 to 100, 101 to 150, and 151 to 163 go to
   * the four creation methods in turn.
   */
  private static final int LAYOUT_ACTIVITYADDBULLETIN = 1;

  private static final int LAYOUT_ACTIVITYADDEVENT = 2;

  private static final int LAYOUT_ACTIVITYADDSTUDENT = 3;

  private static final int LAYOUT_ACTIVITYADDTEACHER = 4;

  private static final int LAYOUT_ACTIVITYAPPLIEDLEAVELIST2 = 5;

  private static final int LAYOUT_ACTIVITYBELLNOTIFICATIONPAGE = 6;

  private static final int LAYOUT_ACTIVITYBILLHISTORYPAGE = 7;

  private static final int LAYOUT_ACTIVITYBILLUPLOADPAGE = 8;

  private static final int LAYOUT_ACTIVITYBIOMETRICATTENDANCE = 9;

  private static final int LAYOUT_ACTIVITYBOOKMODE = 10;

  private static final int LAYOUT_ACTIVITYBULLETINBOARD = 11;

  private static final int LAYOUT_ACTIVITYBUSATTENDANCE = 12;

  private static final int LAYOUT_ACTIVITYCHAPTERVIEW = 13;

  private static final int LAYOUT_ACTIVITYCHILDESCORT = 14;

  private static final int LAYOUT_ACTIVITYCHILDESCORTHISTORY = 15;

  private static final int LAYOUT_ACTIVITYCKHOMEWORKDIALOG = 16;

  private static final int LAYOUT_ACTIVITYCKRESOURCEPAGE = 17;

  private static final int LAYOUT_ACTIVITYCREATELESSONPLAN = 18;

  private static final int LAYOUT_ACTIVITYDIRECTORNEW = 19;

  private static final int LAYOUT_ACTIVITYDIRECTORREPORTS = 20;

  private static final int LAYOUT_ACTIVITYDOWNLOAD = 21;

  private static final int LAYOUT_ACTIVITYEDOCCLASSTEACHERCLASSES = 22;

  private static final int LAYOUT_ACTIVITYEDOCSTUDENTLIST = 23;

  private static final int LAYOUT_ACTIVITYELCALENDAR = 24;

  private static final int LAYOUT_ACTIVITYELHOMEWORKSUBMISSION = 25;

  private static final int LAYOUT_ACTIVITYELSCHOOLBUSMAP = 26;

  private static final int LAYOUT_ACTIVITYELSTUDENTPROFILE = 27;

  private static final int LAYOUT_ACTIVITYELTEACHERPROFILE = 28;

  private static final int LAYOUT_ACTIVITYELSCHOOLBUSTRACKING = 29;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 30;

  private static final int LAYOUT_ACTIVITYFEEDBACKCOMMIT = 31;

  private static final int LAYOUT_ACTIVITYGEOFENCEATTENDANCE = 32;

  private static final int LAYOUT_ACTIVITYHOMEWORK = 33;

  private static final int LAYOUT_ACTIVITYHOMEWORKSUBMISSIONLIST = 34;

  private static final int LAYOUT_ACTIVITYLESSONPLANLIST = 35;

  private static final int LAYOUT_ACTIVITYLESSONPLANVIEW = 36;

  private static final int LAYOUT_ACTIVITYLIBRARYBOOKS = 37;

  private static final int LAYOUT_ACTIVITYLOGINELK = 38;

  private static final int LAYOUT_ACTIVITYLOGINRE = 39;

  private static final int LAYOUT_ACTIVITYMEDIAPLAYER = 40;

  private static final int LAYOUT_ACTIVITYOBSERVATIONLIST = 41;

  private static final int LAYOUT_ACTIVITYONBOARDING = 42;

  private static final int LAYOUT_ACTIVITYPADHOCOURSE = 43;

  private static final int LAYOUT_ACTIVITYPAYMENTSTATUS = 44;

  private static final int LAYOUT_ACTIVITYPDFMODE = 45;

  private static final int LAYOUT_ACTIVITYPLANNEDWORKTRACKER = 46;

  private static final int LAYOUT_ACTIVITYPREVIOUSHOMEWORK = 47;

  private static final int LAYOUT_ACTIVITYREVISEASSESMENT = 48;

  private static final int LAYOUT_ACTIVITYREWARDDETAILPAGE = 49;

  /**
   * Id 50 is the last one served by createBindingsFirst, since (50 - 1) / 50 = 0. Renumbering
   * constants across this boundary moves a layout into a different creation method, and its case
   * has to move with it or it falls through to null.
   */
  private static final int LAYOUT_ACTIVITYREWARDLISTPAGE = 50;

  /**
   * Id 51 opens the second block: (51 - 1) / 50 = 1 routes it to createBindingsSecond.
   */
  private static final int LAYOUT_ACTIVITYSCANQR = 51;

  private static final int LAYOUT_ACTIVITYSCHOLARSHIPSDETAILS = 52;

  private static final int LAYOUT_ACTIVITYSCHOOLFEEDBACK = 53;

  private static final int LAYOUT_ACTIVITYSCHOOLBUSTRACKER = 54;

  private static final int LAYOUT_ACTIVITYSCHOOLPROFILE = 55;

  private static final int LAYOUT_ACTIVITYSCRATCHCARDPAGE = 56;

  private static final int LAYOUT_ACTIVITYSELECTATTENDANCELIST = 57;

  private static final int LAYOUT_ACTIVITYSELECTCLASSHOMEWORK = 58;

  private static final int LAYOUT_ACTIVITYSELECTPARENTPURPOSE = 59;

  private static final int LAYOUT_ACTIVITYSELECTROLE = 60;

  private static final int LAYOUT_ACTIVITYSELECTVISITOR = 61;

  private static final int LAYOUT_ACTIVITYSHOWALERTS = 62;

  private static final int LAYOUT_ACTIVITYSMSHISTORY = 63;

  private static final int LAYOUT_ACTIVITYSTUDENTDOCUMENTLIST = 64;

  private static final int LAYOUT_ACTIVITYSTUDENTREG = 65;

  private static final int LAYOUT_ACTIVITYSTUDENTUPLOADHOMEWORK = 66;

  private static final int LAYOUT_ACTIVITYSTUDENTVIEW = 67;

  private static final int LAYOUT_ACTIVITYSYLLABUS = 68;

  private static final int LAYOUT_ACTIVITYSYLLABUSSYNCER = 69;

  private static final int LAYOUT_ACTIVITYTEACHERLISENCE = 70;

  private static final int LAYOUT_ACTIVITYTEACHERLIST = 71;

  private static final int LAYOUT_ACTIVITYTIMETABLETAB = 72;

  private static final int LAYOUT_ACTIVITYUPLOADHOMEWORK = 73;

  private static final int LAYOUT_ACTIVITYVISITORENTRYREVAMP = 74;

  private static final int LAYOUT_ACTIVITYVISITORHISTORY = 75;

  private static final int LAYOUT_ACTIVITYVOCABULARYPAGE = 76;

  private static final int LAYOUT_ACTIVITYYOUTUBEWEBVIEW = 77;

  private static final int LAYOUT_ALERTACTION = 78;

  private static final int LAYOUT_ASSESMENTMAINROW = 79;

  private static final int LAYOUT_ASSESMENTROW = 80;

  private static final int LAYOUT_ASSESSMENTSELECTION = 81;

  private static final int LAYOUT_ASSISTANTDIALOG = 82;

  private static final int LAYOUT_ATTACHMENTITEMLAYOUT = 83;

  private static final int LAYOUT_ATTACHMENTPREVIEWLAYOUT = 84;

  private static final int LAYOUT_AUDIOPLAYERLAYOUT = 85;

  private static final int LAYOUT_AWSWEBVIEW = 86;

  private static final int LAYOUT_BILLHISTORYITEM = 87;

  private static final int LAYOUT_BOOKPAGEROWLAYOUT = 88;

  private static final int LAYOUT_BUSATTENDANCEROW = 89;

  private static final int LAYOUT_BUSTRACKCARDLAYOUT = 90;

  private static final int LAYOUT_CHILDESCORTCONFIRMATIONDAILOG = 91;

  private static final int LAYOUT_CHILDESCORTPARENTROW = 92;

  private static final int LAYOUT_CHILDESCORTPARENTVISITROW = 93;

  private static final int LAYOUT_CHILDESCORTROW = 94;

  private static final int LAYOUT_CHOOSEASSESSMENTTEST = 95;

  private static final int LAYOUT_CLASSSUBJECTCOLUMNLAYOUT = 96;

  private static final int LAYOUT_CLASSTEACHERACTIVITY = 97;

  private static final int LAYOUT_CLASSTEACHERCLASSES = 98;

  private static final int LAYOUT_COMMONHEADER = 99;

  /**
   * Id 100 is the last of the second block, since (100 - 1) / 50 = 1.
   */
  private static final int LAYOUT_COMMONMATERIALCALENDAR = 100;

  /**
   * Id 101 starts the third block: (101 - 1) / 50 = 2 selects createBindingsThird.
   */
  private static final int LAYOUT_CONCEPTDOCUMENTROW = 101;

  private static final int LAYOUT_DIGITALCONTENTTRACKERITEM = 102;

  private static final int LAYOUT_EDOCSTUDENTLISTROW = 103;

  private static final int LAYOUT_ELBOTTOMNAVIGATIONLAYOUT = 104;

  private static final int LAYOUT_ELCLASSBOOKTILE = 105;

  private static final int LAYOUT_ELDIRECTORACTIVITYLAYOUT = 106;

  private static final int LAYOUT_ELISSUEDBOOKTILE = 107;

  private static final int LAYOUT_ELNESTEDNOTIFICATIONITEM = 108;

  private static final int LAYOUT_ELNOTIFICATIONTILE = 109;

  private static final int LAYOUT_ELPARENTDASHBOARD = 110;

  private static final int LAYOUT_ELSTAFFDASHBOARD = 111;

  private static final int LAYOUT_ELSUBSTITUIONPERIODTILE = 112;

  private static final int LAYOUT_ELSUBSTITUTIONSMAINITEM = 113;

  private static final int LAYOUT_ELTEACHERDASHBOARD = 114;

  private static final int LAYOUT_ESCORTPARENTVERIFYDAILOG = 115;

  private static final int LAYOUT_FILEUPLOADUI = 116;

  private static final int LAYOUT_FRAGMENTLIBRARYBOOKS = 117;

  private static final int LAYOUT_FRAGMENTMYBOOKS = 118;

  private static final int LAYOUT_FRAGMENTSUBSTITUTION = 119;

  private static final int LAYOUT_FRAGMENTTIMETABLE = 120;

  private static final int LAYOUT_GETSTARTEDDOCUMENTROW = 121;

  private static final int LAYOUT_HOMEWORKSUBMISSIONLISTROW = 122;

  private static final int LAYOUT_LESSONPLANDETAILSPAGE = 123;

  private static final int LAYOUT_LESSONPLANITEM = 124;

  private static final int LAYOUT_LINKPREVIEWLAYOUT = 125;

  private static final int LAYOUT_LOADERLAYOUT = 126;

  private static final int LAYOUT_MAPBOTTOMSHEETLAYOUT = 127;

  private static final int LAYOUT_NEWPARENTDASHBOARD = 128;

  private static final int LAYOUT_NODATALAYOUT = 129;

  private static final int LAYOUT_OTHERCHILDESCORTDAILOG = 130;

  private static final int LAYOUT_PARENTCENTURYFRAG = 131;

  private static final int LAYOUT_PARENTHISTORYCHILDDETAILROW = 132;

  private static final int LAYOUT_PARENTHOMEFRAG = 133;

  private static final int LAYOUT_PARENTSCHOOLFRAG = 134;

  private static final int LAYOUT_PDFPAGEROWLAYOUT = 135;

  private static final int LAYOUT_PERIODLISTITEM = 136;

  private static final int LAYOUT_PLANNEDWORKTITLEROW = 137;

  private static final int LAYOUT_PROFILEPICTURESACTIVITY = 138;

  private static final int LAYOUT_RECYCLERALERTROWUI = 139;

  private static final int LAYOUT_RECYCLERALERTUI = 140;

  private static final int LAYOUT_REWARDITEMLAYOUT = 141;

  private static final int LAYOUT_SCHOOLUPDATELISTLAYOUT = 142;

  private static final int LAYOUT_SECTIONSELECTIONLAYOUT = 143;

  private static final int LAYOUT_SECTIONSTANDARTITEMLAYOUT = 144;

  private static final int LAYOUT_STUDENTASSESSMENTROW = 145;

  private static final int LAYOUT_STUDENTDOCLISTROW = 146;

  private static final int LAYOUT_SUBJECTIVEASSESSMENT = 147;

  private static final int LAYOUT_SUBJECTIVEASSESSMENTROW = 148;

  private static final int LAYOUT_SUBJECTIVEASSESSMENTSELECTION = 149;

  /**
   * Id 150 closes the third block, since (150 - 1) / 50 = 2.
   */
  private static final int LAYOUT_SUBSTITUTIONREPORTITEM = 150;

  /**
   * Id 151 starts the fourth block: (151 - 1) / 50 = 3 selects createBindingsFourth, which holds
   * the remaining thirteen ids up to 163.
   */
  private static final int LAYOUT_SYLLABUSCONCEPTROWLAYOUT = 151;

  private static final int LAYOUT_SYLLABUSEXAMROWLAYOUT = 152;

  private static final int LAYOUT_SYLLABUSSESSIONROWLAYOUT = 153;

  private static final int LAYOUT_TEACHPAGESROWLAYOUT = 154;

  private static final int LAYOUT_TEACHERASSESSMENTLISTROW = 155;

  private static final int LAYOUT_TEACHERASSESSMENTUPLOAD = 156;

  private static final int LAYOUT_TEACHEROBSERVATIONLISTITEM = 157;

  private static final int LAYOUT_TIMETABLEPERIODLAYOUT = 158;

  private static final int LAYOUT_UPLOADASSESSMENT = 159;

  private static final int LAYOUT_UPLOADASSESSMENTIMAGEROW = 160;

  private static final int LAYOUT_VIDEOPLAYERLAYOUT = 161;

  private static final int LAYOUT_VOCABULARYROWLAYOUT = 162;

  /**
   * 163 is the highest id and equals the number of layouts, matching the capacities given to
   * layoutCodes and InnerLayoutIdLookup.sKeys. The dispatch switch in getDataBinder only has cases
   * for quotients 0 to 3, so ids up to 200 still fit. Id 201 would give (201 - 1) / 50 = 4, fall
   * through the dispatch switch and yield null until a fifth creation method and a matching case
   * exist.
   */
  private static final int LAYOUT_WORDLAYOUT = 163;

  /**
   * Keys are R.layout resource ids and values are the internal ids above. The initial capacity is
   * the entry count, 163, so the static block fills it without growing. A resource id with no
   * entry reads back as 0, which is the value getDataBinder uses to detect an unknown layout.
   */
  private static final SparseIntArray layoutCodes = new SparseIntArray(163);

  static {
    // Keys are R.layout resource ids, one per layout, so a repeated put for the same layout would
    // replace the earlier value instead of adding a second entry. The entries are listed in
    // internal id order, but SparseIntArray keeps its keys sorted for binary search, so the order
    // of these puts has no effect on lookup.
    layoutCodes.put(R.layout.activity_add_bulletin, LAYOUT_ACTIVITYADDBULLETIN);
    layoutCodes.put(R.layout.activity_add_event, LAYOUT_ACTIVITYADDEVENT);
    layoutCodes.put(R.layout.activity_add_student, LAYOUT_ACTIVITYADDSTUDENT);
    layoutCodes.put(R.layout.activity_add_teacher, LAYOUT_ACTIVITYADDTEACHER);
    layoutCodes.put(R.layout.activity_applied_leave_list2, LAYOUT_ACTIVITYAPPLIEDLEAVELIST2);
    layoutCodes.put(R.layout.activity_bell_notification_page, LAYOUT_ACTIVITYBELLNOTIFICATIONPAGE);
    layoutCodes.put(R.layout.activity_bill_history_page, LAYOUT_ACTIVITYBILLHISTORYPAGE);
    layoutCodes.put(R.layout.activity_bill_upload_page, LAYOUT_ACTIVITYBILLUPLOADPAGE);
    layoutCodes.put(R.layout.activity_biometric_attendance, LAYOUT_ACTIVITYBIOMETRICATTENDANCE);
    layoutCodes.put(R.layout.activity_book_mode, LAYOUT_ACTIVITYBOOKMODE);
    layoutCodes.put(R.layout.activity_bulletin_board, LAYOUT_ACTIVITYBULLETINBOARD);
    layoutCodes.put(R.layout.activity_bus_attendance, LAYOUT_ACTIVITYBUSATTENDANCE);
    layoutCodes.put(R.layout.activity_chapter_view, LAYOUT_ACTIVITYCHAPTERVIEW);
    layoutCodes.put(R.layout.activity_child_escort, LAYOUT_ACTIVITYCHILDESCORT);
    layoutCodes.put(R.layout.activity_child_escort_history, LAYOUT_ACTIVITYCHILDESCORTHISTORY);
    layoutCodes.put(R.layout.activity_ck_homework_dialog, LAYOUT_ACTIVITYCKHOMEWORKDIALOG);
    layoutCodes.put(R.layout.activity_ck_resource_page, LAYOUT_ACTIVITYCKRESOURCEPAGE);
    layoutCodes.put(R.layout.activity_create_lesson_plan, LAYOUT_ACTIVITYCREATELESSONPLAN);
    layoutCodes.put(R.layout.activity_director_new, LAYOUT_ACTIVITYDIRECTORNEW);
    layoutCodes.put(R.layout.activity_director_reports, LAYOUT_ACTIVITYDIRECTORREPORTS);
    layoutCodes.put(R.layout.activity_download, LAYOUT_ACTIVITYDOWNLOAD);
    layoutCodes.put(R.layout.activity_e_doc_class_teacher_classes, LAYOUT_ACTIVITYEDOCCLASSTEACHERCLASSES);
    layoutCodes.put(R.layout.activity_e_doc_student_list, LAYOUT_ACTIVITYEDOCSTUDENTLIST);
    layoutCodes.put(R.layout.activity_el_calendar, LAYOUT_ACTIVITYELCALENDAR);
    layoutCodes.put(R.layout.activity_el_homework_submission, LAYOUT_ACTIVITYELHOMEWORKSUBMISSION);
    layoutCodes.put(R.layout.activity_el_schoolbus_map, LAYOUT_ACTIVITYELSCHOOLBUSMAP);
    layoutCodes.put(R.layout.activity_el_student_profile, LAYOUT_ACTIVITYELSTUDENTPROFILE);
    layoutCodes.put(R.layout.activity_el_teacher_profile, LAYOUT_ACTIVITYELTEACHERPROFILE);
    layoutCodes.put(R.layout.activity_elschool_bus_tracking, LAYOUT_ACTIVITYELSCHOOLBUSTRACKING);
    layoutCodes.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    layoutCodes.put(R.layout.activity_feedback_commit, LAYOUT_ACTIVITYFEEDBACKCOMMIT);
    layoutCodes.put(R.layout.activity_geo_fence_attendance, LAYOUT_ACTIVITYGEOFENCEATTENDANCE);
    layoutCodes.put(R.layout.activity_home_work, LAYOUT_ACTIVITYHOMEWORK);
    layoutCodes.put(R.layout.activity_homework_submission_list, LAYOUT_ACTIVITYHOMEWORKSUBMISSIONLIST);
    layoutCodes.put(R.layout.activity_lesson_plan_list, LAYOUT_ACTIVITYLESSONPLANLIST);
    layoutCodes.put(R.layout.activity_lesson_plan_view, LAYOUT_ACTIVITYLESSONPLANVIEW);
    layoutCodes.put(R.layout.activity_library_books, LAYOUT_ACTIVITYLIBRARYBOOKS);
    layoutCodes.put(R.layout.activity_login_elk, LAYOUT_ACTIVITYLOGINELK);
    layoutCodes.put(R.layout.activity_login_re, LAYOUT_ACTIVITYLOGINRE);
    layoutCodes.put(R.layout.activity_media_player, LAYOUT_ACTIVITYMEDIAPLAYER);
    layoutCodes.put(R.layout.activity_observation_list, LAYOUT_ACTIVITYOBSERVATIONLIST);
    layoutCodes.put(R.layout.activity_on_boarding, LAYOUT_ACTIVITYONBOARDING);
    layoutCodes.put(R.layout.activity_padho_course, LAYOUT_ACTIVITYPADHOCOURSE);
    layoutCodes.put(R.layout.activity_payment_status, LAYOUT_ACTIVITYPAYMENTSTATUS);
    layoutCodes.put(R.layout.activity_pdfmode, LAYOUT_ACTIVITYPDFMODE);
    layoutCodes.put(R.layout.activity_planned_work_tracker, LAYOUT_ACTIVITYPLANNEDWORKTRACKER);
    layoutCodes.put(R.layout.activity_previous_homework, LAYOUT_ACTIVITYPREVIOUSHOMEWORK);
    layoutCodes.put(R.layout.activity_revise_assesment, LAYOUT_ACTIVITYREVISEASSESMENT);
    layoutCodes.put(R.layout.activity_reward_detail_page, LAYOUT_ACTIVITYREWARDDETAILPAGE);
    layoutCodes.put(R.layout.activity_reward_list_page, LAYOUT_ACTIVITYREWARDLISTPAGE);
    layoutCodes.put(R.layout.activity_scan_qr, LAYOUT_ACTIVITYSCANQR);
    layoutCodes.put(R.layout.activity_scholar_ships_details, LAYOUT_ACTIVITYSCHOLARSHIPSDETAILS);
    // The resource name carries a double underscore. The same spelling appears in the tag literal
    // of the matching case and in InnerLayoutIdLookup, and all three must change together if the
    // layout is renamed.
    layoutCodes.put(R.layout.activity_school__feedback, LAYOUT_ACTIVITYSCHOOLFEEDBACK);
    layoutCodes.put(R.layout.activity_school_bus_tracker, LAYOUT_ACTIVITYSCHOOLBUSTRACKER);
    layoutCodes.put(R.layout.activity_school_profile, LAYOUT_ACTIVITYSCHOOLPROFILE);
    layoutCodes.put(R.layout.activity_scratch_card_page, LAYOUT_ACTIVITYSCRATCHCARDPAGE);
    layoutCodes.put(R.layout.activity_select_attendance_list, LAYOUT_ACTIVITYSELECTATTENDANCELIST);
    layoutCodes.put(R.layout.activity_select_class_homework, LAYOUT_ACTIVITYSELECTCLASSHOMEWORK);
    layoutCodes.put(R.layout.activity_select_parent_purpose, LAYOUT_ACTIVITYSELECTPARENTPURPOSE);
    layoutCodes.put(R.layout.activity_select_role, LAYOUT_ACTIVITYSELECTROLE);
    layoutCodes.put(R.layout.activity_select_visitor, LAYOUT_ACTIVITYSELECTVISITOR);
    layoutCodes.put(R.layout.activity_show_alerts, LAYOUT_ACTIVITYSHOWALERTS);
    layoutCodes.put(R.layout.activity_smshistory, LAYOUT_ACTIVITYSMSHISTORY);
    layoutCodes.put(R.layout.activity_student_document_list, LAYOUT_ACTIVITYSTUDENTDOCUMENTLIST);
    layoutCodes.put(R.layout.activity_student_reg, LAYOUT_ACTIVITYSTUDENTREG);
    layoutCodes.put(R.layout.activity_student_upload_homework, LAYOUT_ACTIVITYSTUDENTUPLOADHOMEWORK);
    layoutCodes.put(R.layout.activity_student_view, LAYOUT_ACTIVITYSTUDENTVIEW);
    layoutCodes.put(R.layout.activity_syllabus, LAYOUT_ACTIVITYSYLLABUS);
    layoutCodes.put(R.layout.activity_syllabus_syncer, LAYOUT_ACTIVITYSYLLABUSSYNCER);
    layoutCodes.put(R.layout.activity_teacher_lisence, LAYOUT_ACTIVITYTEACHERLISENCE);
    layoutCodes.put(R.layout.activity_teacher_list, LAYOUT_ACTIVITYTEACHERLIST);
    layoutCodes.put(R.layout.activity_time_table_tab, LAYOUT_ACTIVITYTIMETABLETAB);
    layoutCodes.put(R.layout.activity_upload_homework, LAYOUT_ACTIVITYUPLOADHOMEWORK);
    layoutCodes.put(R.layout.activity_visitor_entry_revamp, LAYOUT_ACTIVITYVISITORENTRYREVAMP);
    layoutCodes.put(R.layout.activity_visitor_history, LAYOUT_ACTIVITYVISITORHISTORY);
    layoutCodes.put(R.layout.activity_vocabulary_page, LAYOUT_ACTIVITYVOCABULARYPAGE);
    layoutCodes.put(R.layout.activity_youtube_webview, LAYOUT_ACTIVITYYOUTUBEWEBVIEW);
    layoutCodes.put(R.layout.alert_action, LAYOUT_ALERTACTION);
    layoutCodes.put(R.layout.assesment_main_row, LAYOUT_ASSESMENTMAINROW);
    layoutCodes.put(R.layout.assesment_row, LAYOUT_ASSESMENTROW);
    layoutCodes.put(R.layout.assessment_selection, LAYOUT_ASSESSMENTSELECTION);
    layoutCodes.put(R.layout.assistant_dialog, LAYOUT_ASSISTANTDIALOG);
    layoutCodes.put(R.layout.attachment_item_layout, LAYOUT_ATTACHMENTITEMLAYOUT);
    layoutCodes.put(R.layout.attachment_preview_layout, LAYOUT_ATTACHMENTPREVIEWLAYOUT);
    layoutCodes.put(R.layout.audio_player_layout, LAYOUT_AUDIOPLAYERLAYOUT);
    layoutCodes.put(R.layout.aws_web_view, LAYOUT_AWSWEBVIEW);
    layoutCodes.put(R.layout.bill_history_item, LAYOUT_BILLHISTORYITEM);
    layoutCodes.put(R.layout.book_page_row_layout, LAYOUT_BOOKPAGEROWLAYOUT);
    layoutCodes.put(R.layout.bus_attendance_row, LAYOUT_BUSATTENDANCEROW);
    layoutCodes.put(R.layout.bus_track_card_layout, LAYOUT_BUSTRACKCARDLAYOUT);
    layoutCodes.put(R.layout.child_escort_confirmation_dailog, LAYOUT_CHILDESCORTCONFIRMATIONDAILOG);
    layoutCodes.put(R.layout.child_escort_parent_row, LAYOUT_CHILDESCORTPARENTROW);
    layoutCodes.put(R.layout.child_escort_parent_visit_row, LAYOUT_CHILDESCORTPARENTVISITROW);
    layoutCodes.put(R.layout.child_escort_row, LAYOUT_CHILDESCORTROW);
    layoutCodes.put(R.layout.choose_assessment_test, LAYOUT_CHOOSEASSESSMENTTEST);
    layoutCodes.put(R.layout.class_subject_column_layout, LAYOUT_CLASSSUBJECTCOLUMNLAYOUT);
    layoutCodes.put(R.layout.class_teacher_activity, LAYOUT_CLASSTEACHERACTIVITY);
    layoutCodes.put(R.layout.class_teacher_classes, LAYOUT_CLASSTEACHERCLASSES);
    layoutCodes.put(R.layout.common_header, LAYOUT_COMMONHEADER);
    layoutCodes.put(R.layout.common_material_calendar, LAYOUT_COMMONMATERIALCALENDAR);
    layoutCodes.put(R.layout.concept_document_row, LAYOUT_CONCEPTDOCUMENTROW);
    layoutCodes.put(R.layout.digital_content_tracker_item, LAYOUT_DIGITALCONTENTTRACKERITEM);
    layoutCodes.put(R.layout.edoc_student_list_row, LAYOUT_EDOCSTUDENTLISTROW);
    layoutCodes.put(R.layout.el_bottom_navigation_layout, LAYOUT_ELBOTTOMNAVIGATIONLAYOUT);
    layoutCodes.put(R.layout.el_class_book_tile, LAYOUT_ELCLASSBOOKTILE);
    layoutCodes.put(R.layout.el_director_activity_layout, LAYOUT_ELDIRECTORACTIVITYLAYOUT);
    layoutCodes.put(R.layout.el_issued_book_tile, LAYOUT_ELISSUEDBOOKTILE);
    layoutCodes.put(R.layout.el_nested_notification_item, LAYOUT_ELNESTEDNOTIFICATIONITEM);
    layoutCodes.put(R.layout.el_notification_tile, LAYOUT_ELNOTIFICATIONTILE);
    layoutCodes.put(R.layout.el_parent_dashboard, LAYOUT_ELPARENTDASHBOARD);
    layoutCodes.put(R.layout.el_staff_dashboard, LAYOUT_ELSTAFFDASHBOARD);
    layoutCodes.put(R.layout.el_substituion_period_tile, LAYOUT_ELSUBSTITUIONPERIODTILE);
    layoutCodes.put(R.layout.el_substitutions_main_item, LAYOUT_ELSUBSTITUTIONSMAINITEM);
    layoutCodes.put(R.layout.el_teacher_dashboard, LAYOUT_ELTEACHERDASHBOARD);
    layoutCodes.put(R.layout.escort_parent_verify_dailog, LAYOUT_ESCORTPARENTVERIFYDAILOG);
    layoutCodes.put(R.layout.file_upload_ui, LAYOUT_FILEUPLOADUI);
    layoutCodes.put(R.layout.fragment_library_books, LAYOUT_FRAGMENTLIBRARYBOOKS);
    layoutCodes.put(R.layout.fragment_my_books, LAYOUT_FRAGMENTMYBOOKS);
    layoutCodes.put(R.layout.fragment_substitution, LAYOUT_FRAGMENTSUBSTITUTION);
    layoutCodes.put(R.layout.fragment_time_table, LAYOUT_FRAGMENTTIMETABLE);
    layoutCodes.put(R.layout.getstarted_document_row, LAYOUT_GETSTARTEDDOCUMENTROW);
    layoutCodes.put(R.layout.homework_submission_list_row, LAYOUT_HOMEWORKSUBMISSIONLISTROW);
    layoutCodes.put(R.layout.lesson_plan_details_page, LAYOUT_LESSONPLANDETAILSPAGE);
    layoutCodes.put(R.layout.lesson_plan_item, LAYOUT_LESSONPLANITEM);
    layoutCodes.put(R.layout.link_preview_layout, LAYOUT_LINKPREVIEWLAYOUT);
    layoutCodes.put(R.layout.loader_layout, LAYOUT_LOADERLAYOUT);
    layoutCodes.put(R.layout.map_bottomsheet_layout, LAYOUT_MAPBOTTOMSHEETLAYOUT);
    layoutCodes.put(R.layout.new_parent_dashboard, LAYOUT_NEWPARENTDASHBOARD);
    layoutCodes.put(R.layout.no_data_layout, LAYOUT_NODATALAYOUT);
    layoutCodes.put(R.layout.other_child_escort_dailog, LAYOUT_OTHERCHILDESCORTDAILOG);
    layoutCodes.put(R.layout.parent_century_frag, LAYOUT_PARENTCENTURYFRAG);
    layoutCodes.put(R.layout.parent_history_child_detail_row, LAYOUT_PARENTHISTORYCHILDDETAILROW);
    layoutCodes.put(R.layout.parent_home_frag, LAYOUT_PARENTHOMEFRAG);
    layoutCodes.put(R.layout.parent_school_frag, LAYOUT_PARENTSCHOOLFRAG);
    layoutCodes.put(R.layout.pdf_page_row_layout, LAYOUT_PDFPAGEROWLAYOUT);
    layoutCodes.put(R.layout.period_list_item, LAYOUT_PERIODLISTITEM);
    layoutCodes.put(R.layout.planned_work_title_row, LAYOUT_PLANNEDWORKTITLEROW);
    layoutCodes.put(R.layout.profile_pictures_activity, LAYOUT_PROFILEPICTURESACTIVITY);
    layoutCodes.put(R.layout.recycler_alert_row_ui, LAYOUT_RECYCLERALERTROWUI);
    layoutCodes.put(R.layout.recycler_alert_ui, LAYOUT_RECYCLERALERTUI);
    layoutCodes.put(R.layout.reward_item_layout, LAYOUT_REWARDITEMLAYOUT);
    layoutCodes.put(R.layout.school_update_list_layout, LAYOUT_SCHOOLUPDATELISTLAYOUT);
    layoutCodes.put(R.layout.section_selection_layout, LAYOUT_SECTIONSELECTIONLAYOUT);
    layoutCodes.put(R.layout.section_standart_item_layout, LAYOUT_SECTIONSTANDARTITEMLAYOUT);
    layoutCodes.put(R.layout.student_assessment_row, LAYOUT_STUDENTASSESSMENTROW);
    layoutCodes.put(R.layout.student_doc_list_row, LAYOUT_STUDENTDOCLISTROW);
    layoutCodes.put(R.layout.subjective_assessment, LAYOUT_SUBJECTIVEASSESSMENT);
    layoutCodes.put(R.layout.subjective_assessment_row, LAYOUT_SUBJECTIVEASSESSMENTROW);
    layoutCodes.put(R.layout.subjective_assessment_selection, LAYOUT_SUBJECTIVEASSESSMENTSELECTION);
    layoutCodes.put(R.layout.substitution_report_item, LAYOUT_SUBSTITUTIONREPORTITEM);
    layoutCodes.put(R.layout.syllabus_concept_row_layout, LAYOUT_SYLLABUSCONCEPTROWLAYOUT);
    layoutCodes.put(R.layout.syllabus_exam_row_layout, LAYOUT_SYLLABUSEXAMROWLAYOUT);
    layoutCodes.put(R.layout.syllabus_session_row_layout, LAYOUT_SYLLABUSSESSIONROWLAYOUT);
    layoutCodes.put(R.layout.teach_pages_row_layout, LAYOUT_TEACHPAGESROWLAYOUT);
    layoutCodes.put(R.layout.teacher_assessment_list_row, LAYOUT_TEACHERASSESSMENTLISTROW);
    layoutCodes.put(R.layout.teacher_assessment_upload, LAYOUT_TEACHERASSESSMENTUPLOAD);
    layoutCodes.put(R.layout.teacher_observation_list_item, LAYOUT_TEACHEROBSERVATIONLISTITEM);
    layoutCodes.put(R.layout.time_table_period_layout, LAYOUT_TIMETABLEPERIODLAYOUT);
    layoutCodes.put(R.layout.upload_assessment, LAYOUT_UPLOADASSESSMENT);
    layoutCodes.put(R.layout.upload_assessment_image_row, LAYOUT_UPLOADASSESSMENTIMAGEROW);
    layoutCodes.put(R.layout.video_player_layout, LAYOUT_VIDEOPLAYERLAYOUT);
    layoutCodes.put(R.layout.vocabulary_row_layout, LAYOUT_VOCABULARYROWLAYOUT);
    // This is the last of the 163 entries. Each internal constant from 1 to 163 appears exactly
    // once as a value in this block.
    layoutCodes.put(R.layout.word_layout, LAYOUT_WORDLAYOUT);
  }

  /**
   * Builds bindings for internal ids 1 to 50. For an id it has a case for, it returns a new
   * binding constructed from bindingComponent and the root view, or throws
   * IllegalArgumentException when the tag is not the one that layout expects. An id with no case
   * here yields null. getDataBinder has already rejected a null tag, so tag is non-null whenever
   * this method runs.
   */
  private final ViewDataBinding createBindingsFirst(DataBindingComponent bindingComponent,
      View view, int internalId, Object tag) {
    // Each case calls equals on the String literal and passes tag as the argument. A tag of
    // another type therefore just fails the comparison and reaches the IllegalArgumentException
    // instead of causing a ClassCastException.
    switch(internalId) {
      // Worked example: activity_add_bulletin has internal id 1, so (1 - 1) / 50 = 0 routes it
      // here, and a root tag of "layout/activity_add_bulletin_0" yields a HomeworkEditBinding. A
      // tag of "layout/activity_add_event_0" on the same call would throw, because each case
      // accepts only the tag of its own layout.
      case  LAYOUT_ACTIVITYADDBULLETIN: {
        if ("layout/activity_add_bulletin_0".equals(tag)) {
          return new HomeworkEditBinding(bindingComponent, view);
        }
        // The message concatenates the received tag, so a non-String tag appears through its
        // toString. This check rejects a view whose tag names a different layout from the resource
        // id the caller passed, before any binding is built around the wrong view tree.
        throw new IllegalArgumentException("The tag for activity_add_bulletin is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDEVENT: {
        if ("layout/activity_add_event_0".equals(tag)) {
          return new EventEditorBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_event is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDSTUDENT: {
        if ("layout/activity_add_student_0".equals(tag)) {
          return new AddStudentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_student is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDTEACHER: {
        if ("layout/activity_add_teacher_0".equals(tag)) {
          return new AddTeacherBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_teacher is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAPPLIEDLEAVELIST2: {
        if ("layout/activity_applied_leave_list2_0".equals(tag)) {
          return new LeaveListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_applied_leave_list2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBELLNOTIFICATIONPAGE: {
        if ("layout/activity_bell_notification_page_0".equals(tag)) {
          return new NotificationMainBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_bell_notification_page is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBILLHISTORYPAGE: {
        if ("layout/activity_bill_history_page_0".equals(tag)) {
          return new BillHistoryBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_bill_history_page is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBILLUPLOADPAGE: {
        if ("layout/activity_bill_upload_page_0".equals(tag)) {
          return new BillUploadBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_bill_upload_page is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBIOMETRICATTENDANCE: {
        if ("layout/activity_biometric_attendance_0".equals(tag)) {
          return new BiometricAttendanceBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_biometric_attendance is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBOOKMODE: {
        if ("layout/activity_book_mode_0".equals(tag)) {
          return new BookPageBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_book_mode is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBULLETINBOARD: {
        if ("layout/activity_bulletin_board_0".equals(tag)) {
          return new BulletinListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_bulletin_board is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBUSATTENDANCE: {
        if ("layout/activity_bus_attendance_0".equals(tag)) {
          return new BusAttendanceBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_bus_attendance is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHAPTERVIEW: {
        if ("layout/activity_chapter_view_0".equals(tag)) {
          return new ChapterViewBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_chapter_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHILDESCORT: {
        if ("layout/activity_child_escort_0".equals(tag)) {
          return new PhoneVerifyBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_child_escort is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHILDESCORTHISTORY: {
        if ("layout/activity_child_escort_history_0".equals(tag)) {
          return new VisitorLogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_child_escort_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCKHOMEWORKDIALOG: {
        if ("layout/activity_ck_homework_dialog_0".equals(tag)) {
          return new HomeworkDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_ck_homework_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCKRESOURCEPAGE: {
        if ("layout/activity_ck_resource_page_0".equals(tag)) {
          return new ResourcesCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_ck_resource_page is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCREATELESSONPLAN: {
        if ("layout/activity_create_lesson_plan_0".equals(tag)) {
          return new CreateLessonPlanBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_lesson_plan is invalid. Received: " + tag);
      }
      // DirectorPageBindingImpl is built here, while el_director_activity_layout at id 106 builds
      // DirectorPageBinding. They are distinct classes, each constructed for only one layout in
      // this mapper, and they sit in different creation methods.
      case  LAYOUT_ACTIVITYDIRECTORNEW: {
        if ("layout/activity_director_new_0".equals(tag)) {
          return new DirectorPageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_director_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDIRECTORREPORTS: {
        if ("layout/activity_director_reports_0".equals(tag)) {
          return new DirectorReportsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_director_reports is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDOWNLOAD: {
        if ("layout/activity_download_0".equals(tag)) {
          return new DownloadActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_download is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDOCCLASSTEACHERCLASSES: {
        if ("layout/activity_e_doc_class_teacher_classes_0".equals(tag)) {
          return new ClassesBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_e_doc_class_teacher_classes is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDOCSTUDENTLIST: {
        if ("layout/activity_e_doc_student_list_0".equals(tag)) {
          return new StudentSearchBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_e_doc_student_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYELCALENDAR: {
        if ("layout/activity_el_calendar_0".equals(tag)) {
          return new ElCalendarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_el_calendar is invalid. Received: " + tag);
      }
      // UploadHomeworkBindingImpl is built for activity_el_homework_submission, while
      // activity_upload_homework at id 73 builds UploadHomeworkBinding. These are distinct
      // classes, and this mapper constructs each of them for one layout only.
      case  LAYOUT_ACTIVITYELHOMEWORKSUBMISSION: {
        if ("layout/activity_el_homework_submission_0".equals(tag)) {
          return new UploadHomeworkBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_el_homework_submission is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYELSCHOOLBUSMAP: {
        if ("layout/activity_el_schoolbus_map_0".equals(tag)) {
          return new SchoolBusTrackerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_el_schoolbus_map is invalid. Received: " + tag);
      }
      // The student profile layout is bound by ProfileBinding, while the teacher profile layout at
      // id 28 uses ProfileBindingImpl. They are distinct classes, each constructed only for its
      // own layout here.
      case  LAYOUT_ACTIVITYELSTUDENTPROFILE: {
        if ("layout/activity_el_student_profile_0".equals(tag)) {
          return new ProfileBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_el_student_profile is invalid. Received: " + tag);
      }
      // ProfileBindingImpl is constructed only for this layout in this mapper. ProfileBinding, for
      // id 27, is a separate class.
      case  LAYOUT_ACTIVITYELTEACHERPROFILE: {
        if ("layout/activity_el_teacher_profile_0".equals(tag)) {
          return new ProfileBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_el_teacher_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYELSCHOOLBUSTRACKING: {
        if ("layout/activity_elschool_bus_tracking_0".equals(tag)) {
          return new BusTrackingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_elschool_bus_tracking is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFEEDBACK: {
        if ("layout/activity_feedback_0".equals(tag)) {
          return new TeacherFeedbackBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFEEDBACKCOMMIT: {
        if ("layout/activity_feedback_commit_0".equals(tag)) {
          return new FeedbackCommitBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback_commit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGEOFENCEATTENDANCE: {
        if ("layout/activity_geo_fence_attendance_0".equals(tag)) {
          return new GeoFenceAttendanceBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_geo_fence_attendance is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOMEWORK: {
        if ("layout/activity_home_work_0".equals(tag)) {
          return new HomeWorkBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_home_work is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOMEWORKSUBMISSIONLIST: {
        if ("layout/activity_homework_submission_list_0".equals(tag)) {
          return new HomeworkSubmissionListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_homework_submission_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLESSONPLANLIST: {
        if ("layout/activity_lesson_plan_list_0".equals(tag)) {
          return new LessonPlanListBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_lesson_plan_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLESSONPLANVIEW: {
        if ("layout/activity_lesson_plan_view_0".equals(tag)) {
          return new LessonPlanBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_lesson_plan_view is invalid. Received: " + tag);
      }
      // LibraryBooksBinding serves this layout. fragment_library_books at id 117 uses a different
      // class, LibraryBooksBinding2Impl.
      case  LAYOUT_ACTIVITYLIBRARYBOOKS: {
        if ("layout/activity_library_books_0".equals(tag)) {
          return new LibraryBooksBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_library_books is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGINELK: {
        if ("layout/activity_login_elk_0".equals(tag)) {
          return new LoginFormBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_elk is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGINRE: {
        if ("layout/activity_login_re_0".equals(tag)) {
          return new LoginRegisterBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_re is invalid. Received: " + tag);
      }
      // The class for a layout is fixed by its case, not implied by its name.
      // activity_media_player builds VideoPlayerBinding here, activity_youtube_webview at id 77
      // builds VideoPlayerBinding3, and video_player_layout at id 161 builds AudioPlayerBinding.
      case  LAYOUT_ACTIVITYMEDIAPLAYER: {
        if ("layout/activity_media_player_0".equals(tag)) {
          return new VideoPlayerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_media_player is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOBSERVATIONLIST: {
        if ("layout/activity_observation_list_0".equals(tag)) {
          return new TeacherObservationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_observation_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYONBOARDING: {
        if ("layout/activity_on_boarding_0".equals(tag)) {
          return new OnBoardingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_on_boarding is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPADHOCOURSE: {
        if ("layout/activity_padho_course_0".equals(tag)) {
          return new PadhoMenuBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_padho_course is invalid. Received: " + tag);
      }
      // RootLayoutBinding is constructed for six layouts in this mapper: activity_payment_status,
      // activity_select_parent_purpose, activity_smshistory, alert_action, el_teacher_dashboard
      // and escort_parent_verify_dailog. Each case still checks its own tag, so sharing the class
      // does not loosen the tag match. The class does receive views from all six layouts, though,
      // so its constructor has to handle each of their view trees.
      case  LAYOUT_ACTIVITYPAYMENTSTATUS: {
        if ("layout/activity_payment_status_0".equals(tag)) {
          return new RootLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_payment_status is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPDFMODE: {
        if ("layout/activity_pdfmode_0".equals(tag)) {
          return new PdfModeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_pdfmode is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPLANNEDWORKTRACKER: {
        if ("layout/activity_planned_work_tracker_0".equals(tag)) {
          return new SelectedContentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_planned_work_tracker is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPREVIOUSHOMEWORK: {
        if ("layout/activity_previous_homework_0".equals(tag)) {
          return new PreviousHomeworkBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_previous_homework is invalid. Received: " + tag);
      }
      // Three numbered variants of AssessmentListBinding are each tied to one layout.
      // AssessmentListBinding3 is used here, AssessmentListBinding2 for subjective_assessment at
      // id 147, and AssessmentListBinding for subjective_assessment_selection at id 149.
      case  LAYOUT_ACTIVITYREVISEASSESMENT: {
        if ("layout/activity_revise_assesment_0".equals(tag)) {
          return new AssessmentListBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_revise_assesment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREWARDDETAILPAGE: {
        if ("layout/activity_reward_detail_page_0".equals(tag)) {
          return new RewardDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_reward_detail_page is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREWARDLISTPAGE: {
        if ("layout/activity_reward_list_page_0".equals(tag)) {
          return new RewardListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_reward_list_page is invalid. Received: " + tag);
      }
    }
    // getDataBinder sends only ids 1 to 50 here, and each of them has a case above. This null is
    // therefore reached only if a case in that range goes missing, and getDataBinder then passes
    // the null back to its caller.
    return null;
  }

  /**
   * Builds bindings for internal ids 51 to 100 under the same rule as createBindingsFirst. A
   * matching tag gives a new binding, a different tag throws IllegalArgumentException, and an id
   * without a case gives null.
   */
  private final ViewDataBinding createBindingsSecond(DataBindingComponent bindingComponent,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Worked example: activity_scan_qr has internal id 51, and (51 - 1) / 50 = 1, so
      // getDataBinder calls this method. The tag "layout/activity_scan_qr_0" then produces a
      // ScanQrBindingImpl.
      case  LAYOUT_ACTIVITYSCANQR: {
        if ("layout/activity_scan_qr_0".equals(tag)) {
          return new ScanQrBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_scan_qr is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCHOLARSHIPSDETAILS: {
        if ("layout/activity_scholar_ships_details_0".equals(tag)) {
          return new ScholarshipDetailsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_scholar_ships_details is invalid. Received: " + tag);
      }
      // This tag literal keeps the double underscore of the resource name. It must stay identical
      // to the key in InnerLayoutIdLookup, or getLayoutId returns 0 for a tag this case accepts.
      case  LAYOUT_ACTIVITYSCHOOLFEEDBACK: {
        if ("layout/activity_school__feedback_0".equals(tag)) {
          return new SchoolFeedbackBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_school__feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCHOOLBUSTRACKER: {
        if ("layout/activity_school_bus_tracker_0".equals(tag)) {
          return new BusTrackerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_school_bus_tracker is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCHOOLPROFILE: {
        if ("layout/activity_school_profile_0".equals(tag)) {
          return new SchoolProfileBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_school_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCRATCHCARDPAGE: {
        if ("layout/activity_scratch_card_page_0".equals(tag)) {
          return new ScratchCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_scratch_card_page is invalid. Received: " + tag);
      }
      // SubjectListBinding serves this layout and also activity_syllabus at id 68. Both ids fall
      // in the second block, so both cases live in this method and construct the same class from
      // different view trees.
      case  LAYOUT_ACTIVITYSELECTATTENDANCELIST: {
        if ("layout/activity_select_attendance_list_0".equals(tag)) {
          return new SubjectListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_attendance_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTCLASSHOMEWORK: {
        if ("layout/activity_select_class_homework_0".equals(tag)) {
          return new HomeworkSelectClassBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_class_homework is invalid. Received: " + tag);
      }
      // This is the second layout constructed as RootLayoutBinding. The tag it accepts is still
      // this layout's own.
      case  LAYOUT_ACTIVITYSELECTPARENTPURPOSE: {
        if ("layout/activity_select_parent_purpose_0".equals(tag)) {
          return new RootLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_parent_purpose is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTROLE: {
        if ("layout/activity_select_role_0".equals(tag)) {
          return new SelectRoleBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_role is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTVISITOR: {
        if ("layout/activity_select_visitor_0".equals(tag)) {
          return new VisitorDashboardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_visitor is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHOWALERTS: {
        if ("layout/activity_show_alerts_0".equals(tag)) {
          return new ShowAlertBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_show_alerts is invalid. Received: " + tag);
      }
      // This is the third layout mapped to RootLayoutBinding. A view carrying another
      // RootLayoutBinding layout's tag is rejected here even though the resulting class would be
      // the same.
      case  LAYOUT_ACTIVITYSMSHISTORY: {
        if ("layout/activity_smshistory_0".equals(tag)) {
          return new RootLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_smshistory is invalid. Received: " + tag);
      }
      // StudentListBinding here and StudentListBindingImpl for activity_student_view at id 67 are
      // distinct classes. Each is constructed for a single layout in this mapper.
      case  LAYOUT_ACTIVITYSTUDENTDOCUMENTLIST: {
        if ("layout/activity_student_document_list_0".equals(tag)) {
          return new StudentListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_student_document_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTUDENTREG: {
        if ("layout/activity_student_reg_0".equals(tag)) {
          return new StudentRegBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_student_reg is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTUDENTUPLOADHOMEWORK: {
        if ("layout/activity_student_upload_homework_0".equals(tag)) {
          return new HomeworkUploadBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_student_upload_homework is invalid. Received: " + tag);
      }
      // StudentListBindingImpl is used only for this layout. activity_student_document_list at id
      // 64 uses StudentListBinding.
      case  LAYOUT_ACTIVITYSTUDENTVIEW: {
        if ("layout/activity_student_view_0".equals(tag)) {
          return new StudentListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_student_view is invalid. Received: " + tag);
      }
      // This is the same class as activity_select_attendance_list at id 57. Changes to
      // SubjectListBinding therefore affect both layouts.
      case  LAYOUT_ACTIVITYSYLLABUS: {
        if ("layout/activity_syllabus_0".equals(tag)) {
          return new SubjectListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_syllabus is invalid. Received: " + tag);
      }
      // GetStartedBinding also serves getstarted_document_row at id 121. That id lies in the third
      // block, so the two uses of this class sit in different creation methods.
      case  LAYOUT_ACTIVITYSYLLABUSSYNCER: {
        if ("layout/activity_syllabus_syncer_0".equals(tag)) {
          return new GetStartedBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_syllabus_syncer is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTEACHERLISENCE: {
        if ("layout/activity_teacher_lisence_0".equals(tag)) {
          return new TeacherLicenseBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_teacher_lisence is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTEACHERLIST: {
        if ("layout/activity_teacher_list_0".equals(tag)) {
          return new TeacherListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_teacher_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTIMETABLETAB: {
        if ("layout/activity_time_table_tab_0".equals(tag)) {
          return new TimetableBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_time_table_tab is invalid. Received: " + tag);
      }
      // UploadHomeworkBinding is built here. The similarly named UploadHomeworkBindingImpl belongs
      // to activity_el_homework_submission at id 25.
      case  LAYOUT_ACTIVITYUPLOADHOMEWORK: {
        if ("layout/activity_upload_homework_0".equals(tag)) {
          return new UploadHomeworkBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_upload_homework is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVISITORENTRYREVAMP: {
        if ("layout/activity_visitor_entry_revamp_0".equals(tag)) {
          return new VisitorEntryBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_visitor_entry_revamp is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVISITORHISTORY: {
        if ("layout/activity_visitor_history_0".equals(tag)) {
          return new VisitorHistoryBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_visitor_history is invalid. Received: " + tag);
      }
      // VocabularyPageBinding is imported from the binding package rather than app.binding, so
      // moving that class means updating its import.
      case  LAYOUT_ACTIVITYVOCABULARYPAGE: {
        if ("layout/activity_vocabulary_page_0".equals(tag)) {
          return new VocabularyPageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_vocabulary_page is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYYOUTUBEWEBVIEW: {
        if ("layout/activity_youtube_webview_0".equals(tag)) {
          return new VideoPlayerBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_youtube_webview is invalid. Received: " + tag);
      }
      // This is the fourth of the six layouts built as RootLayoutBinding.
      case  LAYOUT_ALERTACTION: {
        if ("layout/alert_action_0".equals(tag)) {
          return new RootLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for alert_action is invalid. Received: " + tag);
      }
      case  LAYOUT_ASSESMENTMAINROW: {
        if ("layout/assesment_main_row_0".equals(tag)) {
          return new AssessmentRowBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for assesment_main_row is invalid. Received: " + tag);
      }
      case  LAYOUT_ASSESMENTROW: {
        if ("layout/assesment_row_0".equals(tag)) {
          return new DigitalContentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for assesment_row is invalid. Received: " + tag);
      }
      case  LAYOUT_ASSESSMENTSELECTION: {
        if ("layout/assessment_selection_0".equals(tag)) {
          return new AssessmentOptionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for assessment_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_ASSISTANTDIALOG: {
        if ("layout/assistant_dialog_0".equals(tag)) {
          return new VoiceResultBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for assistant_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_ATTACHMENTITEMLAYOUT: {
        if ("layout/attachment_item_layout_0".equals(tag)) {
          return new AttachmentItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for attachment_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ATTACHMENTPREVIEWLAYOUT: {
        if ("layout/attachment_preview_layout_0".equals(tag)) {
          return new AttachmentPreviewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for attachment_preview_layout is invalid. Received: " + tag);
      }
      // audio_player_layout builds AudioPlayerBinding3, while video_player_layout at id 161 builds
      // AudioPlayerBinding. The two are separate classes picked only by these cases.
      case  LAYOUT_AUDIOPLAYERLAYOUT: {
        if ("layout/audio_player_layout_0".equals(tag)) {
          return new AudioPlayerBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for audio_player_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_AWSWEBVIEW: {
        if ("layout/aws_web_view_0".equals(tag)) {
          return new HomeworkCommentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for aws_web_view is invalid. Received: " + tag);
      }
      case  LAYOUT_BILLHISTORYITEM: {
        if ("layout/bill_history_item_0".equals(tag)) {
          return new BillHistoryItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for bill_history_item is invalid. Received: " + tag);
      }
      case  LAYOUT_BOOKPAGEROWLAYOUT: {
        if ("layout/book_page_row_layout_0".equals(tag)) {
          return new BookPageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for book_page_row_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_BUSATTENDANCEROW: {
        if ("layout/bus_attendance_row_0".equals(tag)) {
          return new BusAttendanceItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for bus_attendance_row is invalid. Received: " + tag);
      }
      case  LAYOUT_BUSTRACKCARDLAYOUT: {
        if ("layout/bus_track_card_layout_0".equals(tag)) {
          return new BusTrackBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for bus_track_card_layout is invalid. Received: " + tag);
      }
      // CollapseItemBinding is constructed here and again for school_update_list_layout at id 142,
      // which lies in the third block.
      case  LAYOUT_CHILDESCORTCONFIRMATIONDAILOG: {
        if ("layout/child_escort_confirmation_dailog_0".equals(tag)) {
          return new CollapseItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for child_escort_confirmation_dailog is invalid. Received: " + tag);
      }
      case  LAYOUT_CHILDESCORTPARENTROW: {
        if ("layout/child_escort_parent_row_0".equals(tag)) {
          return new ParentEscortBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for child_escort_parent_row is invalid. Received: " + tag);
      }
      case  LAYOUT_CHILDESCORTPARENTVISITROW: {
        if ("layout/child_escort_parent_visit_row_0".equals(tag)) {
          return new ParentGuestCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for child_escort_parent_visit_row is invalid. Received: " + tag);
      }
      case  LAYOUT_CHILDESCORTROW: {
        if ("layout/child_escort_row_0".equals(tag)) {
          return new ChildWardItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for child_escort_row is invalid. Received: " + tag);
      }
      case  LAYOUT_CHOOSEASSESSMENTTEST: {
        if ("layout/choose_assessment_test_0".equals(tag)) {
          return new AssessmentOptionBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for choose_assessment_test is invalid. Received: " + tag);
      }
      case  LAYOUT_CLASSSUBJECTCOLUMNLAYOUT: {
        if ("layout/class_subject_column_layout_0".equals(tag)) {
          return new ClassSubjectColumnBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for class_subject_column_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_CLASSTEACHERACTIVITY: {
        if ("layout/class_teacher_activity_0".equals(tag)) {
          return new ClassTeacherListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for class_teacher_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_CLASSTEACHERCLASSES: {
        if ("layout/class_teacher_classes_0".equals(tag)) {
          return new SubjectTitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for class_teacher_classes is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMONHEADER: {
        if ("layout/common_header_0".equals(tag)) {
          return new HeaderFilterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for common_header is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMONMATERIALCALENDAR: {
        if ("layout/common_material_calendar_0".equals(tag)) {
          return new CalendarBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for common_material_calendar is invalid. Received: " + tag);
      }
    }
    // Ids 51 to 100 all have cases above, so getDataBinder reaches this null only if one of those
    // cases goes missing.
    return null;
  }

  /**
   * Builds bindings for internal ids 101 to 150, with the same tag rule and null fallback as the
   * other creation methods.
   */
  private final ViewDataBinding createBindingsThird(DataBindingComponent bindingComponent,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Worked example: concept_document_row is id 101, so (101 - 1) / 50 = 2 lands here, and the
      // tag "layout/concept_document_row_0" yields a DocumentBinding.
      case  LAYOUT_CONCEPTDOCUMENTROW: {
        if ("layout/concept_document_row_0".equals(tag)) {
          return new DocumentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for concept_document_row is invalid. Received: " + tag);
      }
      case  LAYOUT_DIGITALCONTENTTRACKERITEM: {
        if ("layout/digital_content_tracker_item_0".equals(tag)) {
          return new DigitalContentTrackerItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for digital_content_tracker_item is invalid. Received: " + tag);
      }
      case  LAYOUT_EDOCSTUDENTLISTROW: {
        if ("layout/edoc_student_list_row_0".equals(tag)) {
          return new StudentItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for edoc_student_list_row is invalid. Received: " + tag);
      }
      case  LAYOUT_ELBOTTOMNAVIGATIONLAYOUT: {
        if ("layout/el_bottom_navigation_layout_0".equals(tag)) {
          return new BottomNavBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for el_bottom_navigation_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ELCLASSBOOKTILE: {
        if ("layout/el_class_book_tile_0".equals(tag)) {
          return new IssuedBookBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for el_class_book_tile is invalid. Received: " + tag);
      }
      // DirectorPageBinding is used only for this layout. activity_director_new at id 19 builds
      // DirectorPageBindingImpl through createBindingsFirst.
      case  LAYOUT_ELDIRECTORACTIVITYLAYOUT: {
        if ("layout/el_director_activity_layout_0".equals(tag)) {
          return new DirectorPageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for el_director_activity_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ELISSUEDBOOKTILE: {
        if ("layout/el_issued_book_tile_0".equals(tag)) {
          return new IssuedBookItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for el_issued_book_tile is invalid. Received: " + tag);
      }
      case  LAYOUT_ELNESTEDNOTIFICATIONITEM: {
        if ("layout/el_nested_notification_item_0".equals(tag)) {
          return new NotificationItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for el_nested_notification_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ELNOTIFICATIONTILE: {
        if ("layout/el_notification_tile_0".equals(tag)) {
          return new NotificationTileBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for el_notification_tile is invalid. Received: " + tag);
      }
      case  LAYOUT_ELPARENTDASHBOARD: {
        if ("layout/el_parent_dashboard_0".equals(tag)) {
          return new ParentDashboardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for el_parent_dashboard is invalid. Received: " + tag);
      }
      case  LAYOUT_ELSTAFFDASHBOARD: {
        if ("layout/el_staff_dashboard_0".equals(tag)) {
          return new ParentDashboardBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for el_staff_dashboard is invalid. Received: " + tag);
      }
      case  LAYOUT_ELSUBSTITUIONPERIODTILE: {
        if ("layout/el_substituion_period_tile_0".equals(tag)) {
          return new SubstitutionPeriodBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for el_substituion_period_tile is invalid. Received: " + tag);
      }
      case  LAYOUT_ELSUBSTITUTIONSMAINITEM: {
        if ("layout/el_substitutions_main_item_0".equals(tag)) {
          return new NotificationListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for el_substitutions_main_item is invalid. Received: " + tag);
      }
      // This is the fifth layout constructed as RootLayoutBinding.
      case  LAYOUT_ELTEACHERDASHBOARD: {
        if ("layout/el_teacher_dashboard_0".equals(tag)) {
          return new RootLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for el_teacher_dashboard is invalid. Received: " + tag);
      }
      // This is the sixth and last layout constructed as RootLayoutBinding.
      case  LAYOUT_ESCORTPARENTVERIFYDAILOG: {
        if ("layout/escort_parent_verify_dailog_0".equals(tag)) {
          return new RootLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for escort_parent_verify_dailog is invalid. Received: " + tag);
      }
      case  LAYOUT_FILEUPLOADUI: {
        if ("layout/file_upload_ui_0".equals(tag)) {
          return new UploadMarkSheetBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for file_upload_ui is invalid. Received: " + tag);
      }
      // LibraryBooksBinding2Impl is constructed only here. activity_library_books at id 37 builds
      // LibraryBooksBinding.
      case  LAYOUT_FRAGMENTLIBRARYBOOKS: {
        if ("layout/fragment_library_books_0".equals(tag)) {
          return new LibraryBooksBinding2Impl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_library_books is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYBOOKS: {
        if ("layout/fragment_my_books_0".equals(tag)) {
          return new LibraryClassBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_books is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSUBSTITUTION: {
        if ("layout/fragment_substitution_0".equals(tag)) {
          return new SubstitutionDatesBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_substitution is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTIMETABLE: {
        if ("layout/fragment_time_table_0".equals(tag)) {
          return new TeacherTimetableBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_time_table is invalid. Received: " + tag);
      }
      // This is the second use of GetStartedBinding, after activity_syllabus_syncer at id 69 in
      // the second block.
      case  LAYOUT_GETSTARTEDDOCUMENTROW: {
        if ("layout/getstarted_document_row_0".equals(tag)) {
          return new GetStartedBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for getstarted_document_row is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEWORKSUBMISSIONLISTROW: {
        if ("layout/homework_submission_list_row_0".equals(tag)) {
          return new HomeworkSubmissionBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for homework_submission_list_row is invalid. Received: " + tag);
      }
      case  LAYOUT_LESSONPLANDETAILSPAGE: {
        if ("layout/lesson_plan_details_page_0".equals(tag)) {
          return new TeachPageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for lesson_plan_details_page is invalid. Received: " + tag);
      }
      case  LAYOUT_LESSONPLANITEM: {
        if ("layout/lesson_plan_item_0".equals(tag)) {
          return new LessonPlanItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for lesson_plan_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LINKPREVIEWLAYOUT: {
        if ("layout/link_preview_layout_0".equals(tag)) {
          return new LinkPreviewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for link_preview_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_LOADERLAYOUT: {
        if ("layout/loader_layout_0".equals(tag)) {
          return new LottieViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for loader_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_MAPBOTTOMSHEETLAYOUT: {
        if ("layout/map_bottomsheet_layout_0".equals(tag)) {
          return new BottomSheetMapBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for map_bottomsheet_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWPARENTDASHBOARD: {
        if ("layout/new_parent_dashboard_0".equals(tag)) {
          return new ParentDashboardBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for new_parent_dashboard is invalid. Received: " + tag);
      }
      case  LAYOUT_NODATALAYOUT: {
        if ("layout/no_data_layout_0".equals(tag)) {
          return new ErrorRetryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for no_data_layout is invalid. Received: " + tag);
      }
      // OtherChildEscortBinding is imported from the binding package rather than app.binding.
      case  LAYOUT_OTHERCHILDESCORTDAILOG: {
        if ("layout/other_child_escort_dailog_0".equals(tag)) {
          return new OtherChildEscortBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for other_child_escort_dailog is invalid. Received: " + tag);
      }
      case  LAYOUT_PARENTCENTURYFRAG: {
        if ("layout/parent_century_frag_0".equals(tag)) {
          return new SchoolFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for parent_century_frag is invalid. Received: " + tag);
      }
      case  LAYOUT_PARENTHISTORYCHILDDETAILROW: {
        if ("layout/parent_history_child_detail_row_0".equals(tag)) {
          return new ChildCardBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for parent_history_child_detail_row is invalid. Received: " + tag);
      }
      case  LAYOUT_PARENTHOMEFRAG: {
        if ("layout/parent_home_frag_0".equals(tag)) {
          return new SchoolUpdateBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for parent_home_frag is invalid. Received: " + tag);
      }
      case  LAYOUT_PARENTSCHOOLFRAG: {
        if ("layout/parent_school_frag_0".equals(tag)) {
          return new SchoolModuleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for parent_school_frag is invalid. Received: " + tag);
      }
      case  LAYOUT_PDFPAGEROWLAYOUT: {
        if ("layout/pdf_page_row_layout_0".equals(tag)) {
          return new PdfRowBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pdf_page_row_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PERIODLISTITEM: {
        if ("layout/period_list_item_0".equals(tag)) {
          return new PeriodItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for period_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PLANNEDWORKTITLEROW: {
        if ("layout/planned_work_title_row_0".equals(tag)) {
          return new PlannedWorkBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for planned_work_title_row is invalid. Received: " + tag);
      }
      case  LAYOUT_PROFILEPICTURESACTIVITY: {
        if ("layout/profile_pictures_activity_0".equals(tag)) {
          return new ProfileBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for profile_pictures_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERALERTROWUI: {
        if ("layout/recycler_alert_row_ui_0".equals(tag)) {
          return new CardTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for recycler_alert_row_ui is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERALERTUI: {
        if ("layout/recycler_alert_ui_0".equals(tag)) {
          return new AlertItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for recycler_alert_ui is invalid. Received: " + tag);
      }
      case  LAYOUT_REWARDITEMLAYOUT: {
        if ("layout/reward_item_layout_0".equals(tag)) {
          return new RewardItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for reward_item_layout is invalid. Received: " + tag);
      }
      // This is the second layout built as CollapseItemBinding, after
      // child_escort_confirmation_dailog at id 91.
      case  LAYOUT_SCHOOLUPDATELISTLAYOUT: {
        if ("layout/school_update_list_layout_0".equals(tag)) {
          return new CollapseItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for school_update_list_layout is invalid. Received: " + tag);
      }
      // SectionSelectionBinding2 is imported from the binding package rather than app.binding.
      case  LAYOUT_SECTIONSELECTIONLAYOUT: {
        if ("layout/section_selection_layout_0".equals(tag)) {
          return new SectionSelectionBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for section_selection_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SECTIONSTANDARTITEMLAYOUT: {
        if ("layout/section_standart_item_layout_0".equals(tag)) {
          return new StandardItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for section_standart_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_STUDENTASSESSMENTROW: {
        if ("layout/student_assessment_row_0".equals(tag)) {
          return new StudentAssessmentCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for student_assessment_row is invalid. Received: " + tag);
      }
      case  LAYOUT_STUDENTDOCLISTROW: {
        if ("layout/student_doc_list_row_0".equals(tag)) {
          return new ReportCardItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for student_doc_list_row is invalid. Received: " + tag);
      }
      // AssessmentListBinding2 is constructed only for this layout. Its siblings
      // AssessmentListBinding and AssessmentListBinding3 belong to ids 149 and 48.
      case  LAYOUT_SUBJECTIVEASSESSMENT: {
        if ("layout/subjective_assessment_0".equals(tag)) {
          return new AssessmentListBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for subjective_assessment is invalid. Received: " + tag);
      }
      case  LAYOUT_SUBJECTIVEASSESSMENTROW: {
        if ("layout/subjective_assessment_row_0".equals(tag)) {
          return new AssessmentItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for subjective_assessment_row is invalid. Received: " + tag);
      }
      case  LAYOUT_SUBJECTIVEASSESSMENTSELECTION: {
        if ("layout/subjective_assessment_selection_0".equals(tag)) {
          return new AssessmentListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for subjective_assessment_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_SUBSTITUTIONREPORTITEM: {
        if ("layout/substitution_report_item_0".equals(tag)) {
          return new SubstitutionCountBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for substitution_report_item is invalid. Received: " + tag);
      }
    }
    // Ids 101 to 150 all have cases above, so getDataBinder reaches this null only if one of them
    // goes missing.
    return null;
  }

  /**
   * Builds bindings for ids 151 to 163, the last thirteen layouts. A layout added with an id from
   * 164 to 200 also belongs here, since (id - 1) / 50 stays 3 for that whole range.
   */
  private final ViewDataBinding createBindingsFourth(DataBindingComponent bindingComponent,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Worked example: syllabus_concept_row_layout is id 151, so (151 - 1) / 50 = 3 selects this
      // method, and the tag "layout/syllabus_concept_row_layout_0" yields a LessonRowBinding.
      case  LAYOUT_SYLLABUSCONCEPTROWLAYOUT: {
        if ("layout/syllabus_concept_row_layout_0".equals(tag)) {
          return new LessonRowBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for syllabus_concept_row_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SYLLABUSEXAMROWLAYOUT: {
        if ("layout/syllabus_exam_row_layout_0".equals(tag)) {
          return new ExamSyllabusBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for syllabus_exam_row_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SYLLABUSSESSIONROWLAYOUT: {
        if ("layout/syllabus_session_row_layout_0".equals(tag)) {
          return new SessionRowBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for syllabus_session_row_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_TEACHPAGESROWLAYOUT: {
        if ("layout/teach_pages_row_layout_0".equals(tag)) {
          return new TeachPagesRowBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for teach_pages_row_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_TEACHERASSESSMENTLISTROW: {
        if ("layout/teacher_assessment_list_row_0".equals(tag)) {
          return new AssessmentItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for teacher_assessment_list_row is invalid. Received: " + tag);
      }
      case  LAYOUT_TEACHERASSESSMENTUPLOAD: {
        if ("layout/teacher_assessment_upload_0".equals(tag)) {
          return new AssessmentSubmissionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for teacher_assessment_upload is invalid. Received: " + tag);
      }
      case  LAYOUT_TEACHEROBSERVATIONLISTITEM: {
        if ("layout/teacher_observation_list_item_0".equals(tag)) {
          return new ObListItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for teacher_observation_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TIMETABLEPERIODLAYOUT: {
        if ("layout/time_table_period_layout_0".equals(tag)) {
          return new CalendarPeriodBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for time_table_period_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_UPLOADASSESSMENT: {
        if ("layout/upload_assessment_0".equals(tag)) {
          return new AssessmentDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for upload_assessment is invalid. Received: " + tag);
      }
      case  LAYOUT_UPLOADASSESSMENTIMAGEROW: {
        if ("layout/upload_assessment_image_row_0".equals(tag)) {
          return new FileUploadItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for upload_assessment_image_row is invalid. Received: " + tag);
      }
      // video_player_layout builds AudioPlayerBinding, a class separate from AudioPlayerBinding3,
      // which serves audio_player_layout at id 85.
      case  LAYOUT_VIDEOPLAYERLAYOUT: {
        if ("layout/video_player_layout_0".equals(tag)) {
          return new AudioPlayerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for video_player_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VOCABULARYROWLAYOUT: {
        if ("layout/vocabulary_row_layout_0".equals(tag)) {
          return new SessionWordsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for vocabulary_row_layout is invalid. Received: " + tag);
      }
      // Id 163 is the highest, and (163 - 1) / 50 = 3 still selects this method.
      case  LAYOUT_WORDLAYOUT: {
        if ("layout/word_layout_0".equals(tag)) {
          return new TextLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for word_layout is invalid. Received: " + tag);
      }
    }
    // Ids 151 to 163 all have cases above. An id from 164 to 200 without a case would end up here
    // and produce null.
    return null;
  }

  /**
   * Returns further mappers for the runtime to consult alongside this one. The single entry is the
   * data binding library's base adapters mapper, and a new instance is created on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Converts the resource id to an internal id, rejects a root view with no tag, and then hands
   * off to the creation method for the id's block of 50. It returns null for a layout id missing
   * from layoutCodes. Otherwise it returns the new binding, or lets the IllegalArgumentException
   * for a mismatched tag propagate to the caller.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, so a layout with no entry here ends up with
    // localizedLayoutId 0.
    int localizedLayoutId = layoutCodes.get(layoutId);
    // Only positive values are known layouts, because internal ids start at 1. A layout missing
    // from layoutCodes skips the tag check entirely and returns null.
    if(localizedLayoutId > 0) {
      // The root view's tag is what every creation method compares against "layout/<name>_0". It
      // is read once here and passed down.
      final Object tag = view.getTag();
      // A null tag is rejected here with a RuntimeException before any creation method runs, so
      // those methods only ever see non-null tags.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each creation method handles a block of 50 internal layout ids.
      switch((localizedLayoutId - 1) / 50) {
        // Ids 1 to 50 all give quotient 0: (1 - 1) / 50 = 0 and (50 - 1) / 50 = 0.
        case 0:  {
          return createBindingsFirst(bindingComponent, view, localizedLayoutId, tag);
        }
        // Ids 51 to 100 give quotient 1, for example (75 - 1) / 50 = 1.
        case 1:  {
          return createBindingsSecond(bindingComponent, view, localizedLayoutId, tag);
        }
        // Ids 101 to 150 give quotient 2, for example (142 - 1) / 50 = 2.
        case 2:  {
          return createBindingsThird(bindingComponent, view, localizedLayoutId, tag);
        }
        // Ids 151 to 163 give quotient 3. There is no case for a quotient of 4 or more.
        case 3:  {
          return createBindingsFourth(bindingComponent, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for a layout id not in layoutCodes, or for a quotient with no case in the switch
    // above.
    return null;
  }

  /**
   * This overload takes an array of root views and reads the tag from the first one.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, which keeps the views[0] access below
    // within bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // This is the same lookup as in the single-view overload, where 0 means the layout is not
    // mapped here.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. The other elements of the array are never touched.
      final Object tag = views[0].getTag();
      // A known layout whose first root view has no tag throws, just as in the single-view
      // overload.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Answers DataBindingUtil.bind for a view whose layout is not known in advance: the root's tag
   * "layout/<name>_0" gives the layout id. An unknown or null tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before sKeys is read, so this path does not trigger loading of
    // InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // The first read of sKeys runs the static block of InnerLayoutIdLookup, so its 163 entries are
    // built on the first call rather than when this mapper loads. Example: "layout/word_layout_0"
    // returns R.layout.word_layout, while "layout/word_layout" without the suffix is not a key and
    // gives null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing. Returning tmpVal straight as an int would throw a
    // NullPointerException for any unknown tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Only id 0 ("_all") has a name here. The binding classes pass their variable ids as literal
   * numbers that are compared only inside each class, and one number stands for different
   * variables in different classes, so no other id has a single name to give.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get answers null for a missing key, so any id other than 0 returns null instead
    // of throwing.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * This holder class builds its table the first time convertBrIdToString reads sKeys, not when
   * the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 1 matches the single entry put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * This holder carries the tag-to-resource map for getLayoutId and loads on first use, like
   * InnerBrLookup. Its keys must match the tag literals in the creation methods character for
   * character. Its values are the same R.layout ids that key layoutCodes, so that a tag and a
   * resource id lead to the same layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the initial capacity of 163 up to a table of 256 slots. At the default load
     * factor of 0.75 that table resizes only past 192 entries, so the 163 puts below fill the map
     * without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(163);

    static {
      // Every key has the form "layout/<resource name>_0", the same form the creation methods
      // compare tags against. This key maps back to the resource id that layoutCodes turns into
      // internal id 1.
      sKeys.put("layout/activity_add_bulletin_0", R.layout.activity_add_bulletin);
      sKeys.put("layout/activity_add_event_0", R.layout.activity_add_event);
      sKeys.put("layout/activity_add_student_0", R.layout.activity_add_student);
      sKeys.put("layout/activity_add_teacher_0", R.layout.activity_add_teacher);
      sKeys.put("layout/activity_applied_leave_list2_0", R.layout.activity_applied_leave_list2);
      sKeys.put("layout/activity_bell_notification_page_0", R.layout.activity_bell_notification_page);
      sKeys.put("layout/activity_bill_history_page_0", R.layout.activity_bill_history_page);
      sKeys.put("layout/activity_bill_upload_page_0", R.layout.activity_bill_upload_page);
      sKeys.put("layout/activity_biometric_attendance_0", R.layout.activity_biometric_attendance);
      sKeys.put("layout/activity_book_mode_0", R.layout.activity_book_mode);
      sKeys.put("layout/activity_bulletin_board_0", R.layout.activity_bulletin_board);
      sKeys.put("layout/activity_bus_attendance_0", R.layout.activity_bus_attendance);
      sKeys.put("layout/activity_chapter_view_0", R.layout.activity_chapter_view);
      sKeys.put("layout/activity_child_escort_0", R.layout.activity_child_escort);
      sKeys.put("layout/activity_child_escort_history_0", R.layout.activity_child_escort_history);
      sKeys.put("layout/activity_ck_homework_dialog_0", R.layout.activity_ck_homework_dialog);
      sKeys.put("layout/activity_ck_resource_page_0", R.layout.activity_ck_resource_page);
      sKeys.put("layout/activity_create_lesson_plan_0", R.layout.activity_create_lesson_plan);
      sKeys.put("layout/activity_director_new_0", R.layout.activity_director_new);
      sKeys.put("layout/activity_director_reports_0", R.layout.activity_director_reports);
      sKeys.put("layout/activity_download_0", R.layout.activity_download);
      sKeys.put("layout/activity_e_doc_class_teacher_classes_0", R.layout.activity_e_doc_class_teacher_classes);
      sKeys.put("layout/activity_e_doc_student_list_0", R.layout.activity_e_doc_student_list);
      sKeys.put("layout/activity_el_calendar_0", R.layout.activity_el_calendar);
      sKeys.put("layout/activity_el_homework_submission_0", R.layout.activity_el_homework_submission);
      sKeys.put("layout/activity_el_schoolbus_map_0", R.layout.activity_el_schoolbus_map);
      sKeys.put("layout/activity_el_student_profile_0", R.layout.activity_el_student_profile);
      sKeys.put("layout/activity_el_teacher_profile_0", R.layout.activity_el_teacher_profile);
      sKeys.put("layout/activity_elschool_bus_tracking_0", R.layout.activity_elschool_bus_tracking);
      sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
      sKeys.put("layout/activity_feedback_commit_0", R.layout.activity_feedback_commit);
      sKeys.put("layout/activity_geo_fence_attendance_0", R.layout.activity_geo_fence_attendance);
      sKeys.put("layout/activity_home_work_0", R.layout.activity_home_work);
      sKeys.put("layout/activity_homework_submission_list_0", R.layout.activity_homework_submission_list);
      sKeys.put("layout/activity_lesson_plan_list_0", R.layout.activity_lesson_plan_list);
      sKeys.put("layout/activity_lesson_plan_view_0", R.layout.activity_lesson_plan_view);
      sKeys.put("layout/activity_library_books_0", R.layout.activity_library_books);
      sKeys.put("layout/activity_login_elk_0", R.layout.activity_login_elk);
      sKeys.put("layout/activity_login_re_0", R.layout.activity_login_re);
      sKeys.put("layout/activity_media_player_0", R.layout.activity_media_player);
      sKeys.put("layout/activity_observation_list_0", R.layout.activity_observation_list);
      sKeys.put("layout/activity_on_boarding_0", R.layout.activity_on_boarding);
      sKeys.put("layout/activity_padho_course_0", R.layout.activity_padho_course);
      sKeys.put("layout/activity_payment_status_0", R.layout.activity_payment_status);
      sKeys.put("layout/activity_pdfmode_0", R.layout.activity_pdfmode);
      sKeys.put("layout/activity_planned_work_tracker_0", R.layout.activity_planned_work_tracker);
      sKeys.put("layout/activity_previous_homework_0", R.layout.activity_previous_homework);
      sKeys.put("layout/activity_revise_assesment_0", R.layout.activity_revise_assesment);
      sKeys.put("layout/activity_reward_detail_page_0", R.layout.activity_reward_detail_page);
      sKeys.put("layout/activity_reward_list_page_0", R.layout.activity_reward_list_page);
      sKeys.put("layout/activity_scan_qr_0", R.layout.activity_scan_qr);
      sKeys.put("layout/activity_scholar_ships_details_0", R.layout.activity_scholar_ships_details);
      // The double underscore matches the resource name and the tag literal in the corresponding
      // case of createBindingsSecond.
      sKeys.put("layout/activity_school__feedback_0", R.layout.activity_school__feedback);
      sKeys.put("layout/activity_school_bus_tracker_0", R.layout.activity_school_bus_tracker);
      sKeys.put("layout/activity_school_profile_0", R.layout.activity_school_profile);
      sKeys.put("layout/activity_scratch_card_page_0", R.layout.activity_scratch_card_page);
      sKeys.put("layout/activity_select_attendance_list_0", R.layout.activity_select_attendance_list);
      sKeys.put("layout/activity_select_class_homework_0", R.layout.activity_select_class_homework);
      sKeys.put("layout/activity_select_parent_purpose_0", R.layout.activity_select_parent_purpose);
      sKeys.put("layout/activity_select_role_0", R.layout.activity_select_role);
      sKeys.put("layout/activity_select_visitor_0", R.layout.activity_select_visitor);
      sKeys.put("layout/activity_show_alerts_0", R.layout.activity_show_alerts);
      sKeys.put("layout/activity_smshistory_0", R.layout.activity_smshistory);
      sKeys.put("layout/activity_student_document_list_0", R.layout.activity_student_document_list);
      sKeys.put("layout/activity_student_reg_0", R.layout.activity_student_reg);
      sKeys.put("layout/activity_student_upload_homework_0", R.layout.activity_student_upload_homework);
      sKeys.put("layout/activity_student_view_0", R.layout.activity_student_view);
      sKeys.put("layout/activity_syllabus_0", R.layout.activity_syllabus);
      sKeys.put("layout/activity_syllabus_syncer_0", R.layout.activity_syllabus_syncer);
      sKeys.put("layout/activity_teacher_lisence_0", R.layout.activity_teacher_lisence);
      sKeys.put("layout/activity_teacher_list_0", R.layout.activity_teacher_list);
      sKeys.put("layout/activity_time_table_tab_0", R.layout.activity_time_table_tab);
      sKeys.put("layout/activity_upload_homework_0", R.layout.activity_upload_homework);
      sKeys.put("layout/activity_visitor_entry_revamp_0", R.layout.activity_visitor_entry_revamp);
      sKeys.put("layout/activity_visitor_history_0", R.layout.activity_visitor_history);
      sKeys.put("layout/activity_vocabulary_page_0", R.layout.activity_vocabulary_page);
      sKeys.put("layout/activity_youtube_webview_0", R.layout.activity_youtube_webview);
      sKeys.put("layout/alert_action_0", R.layout.alert_action);
      sKeys.put("layout/assesment_main_row_0", R.layout.assesment_main_row);
      sKeys.put("layout/assesment_row_0", R.layout.assesment_row);
      sKeys.put("layout/assessment_selection_0", R.layout.assessment_selection);
      sKeys.put("layout/assistant_dialog_0", R.layout.assistant_dialog);
      sKeys.put("layout/attachment_item_layout_0", R.layout.attachment_item_layout);
      sKeys.put("layout/attachment_preview_layout_0", R.layout.attachment_preview_layout);
      sKeys.put("layout/audio_player_layout_0", R.layout.audio_player_layout);
      sKeys.put("layout/aws_web_view_0", R.layout.aws_web_view);
      sKeys.put("layout/bill_history_item_0", R.layout.bill_history_item);
      sKeys.put("layout/book_page_row_layout_0", R.layout.book_page_row_layout);
      sKeys.put("layout/bus_attendance_row_0", R.layout.bus_attendance_row);
      sKeys.put("layout/bus_track_card_layout_0", R.layout.bus_track_card_layout);
      sKeys.put("layout/child_escort_confirmation_dailog_0", R.layout.child_escort_confirmation_dailog);
      sKeys.put("layout/child_escort_parent_row_0", R.layout.child_escort_parent_row);
      sKeys.put("layout/child_escort_parent_visit_row_0", R.layout.child_escort_parent_visit_row);
      sKeys.put("layout/child_escort_row_0", R.layout.child_escort_row);
      sKeys.put("layout/choose_assessment_test_0", R.layout.choose_assessment_test);
      sKeys.put("layout/class_subject_column_layout_0", R.layout.class_subject_column_layout);
      sKeys.put("layout/class_teacher_activity_0", R.layout.class_teacher_activity);
      sKeys.put("layout/class_teacher_classes_0", R.layout.class_teacher_classes);
      sKeys.put("layout/common_header_0", R.layout.common_header);
      sKeys.put("layout/common_material_calendar_0", R.layout.common_material_calendar);
      sKeys.put("layout/concept_document_row_0", R.layout.concept_document_row);
      sKeys.put("layout/digital_content_tracker_item_0", R.layout.digital_content_tracker_item);
      sKeys.put("layout/edoc_student_list_row_0", R.layout.edoc_student_list_row);
      sKeys.put("layout/el_bottom_navigation_layout_0", R.layout.el_bottom_navigation_layout);
      sKeys.put("layout/el_class_book_tile_0", R.layout.el_class_book_tile);
      sKeys.put("layout/el_director_activity_layout_0", R.layout.el_director_activity_layout);
      sKeys.put("layout/el_issued_book_tile_0", R.layout.el_issued_book_tile);
      sKeys.put("layout/el_nested_notification_item_0", R.layout.el_nested_notification_item);
      sKeys.put("layout/el_notification_tile_0", R.layout.el_notification_tile);
      sKeys.put("layout/el_parent_dashboard_0", R.layout.el_parent_dashboard);
      sKeys.put("layout/el_staff_dashboard_0", R.layout.el_staff_dashboard);
      sKeys.put("layout/el_substituion_period_tile_0", R.layout.el_substituion_period_tile);
      sKeys.put("layout/el_substitutions_main_item_0", R.layout.el_substitutions_main_item);
      sKeys.put("layout/el_teacher_dashboard_0", R.layout.el_teacher_dashboard);
      sKeys.put("layout/escort_parent_verify_dailog_0", R.layout.escort_parent_verify_dailog);
      sKeys.put("layout/file_upload_ui_0", R.layout.file_upload_ui);
      sKeys.put("layout/fragment_library_books_0", R.layout.fragment_library_books);
      sKeys.put("layout/fragment_my_books_0", R.layout.fragment_my_books);
      sKeys.put("layout/fragment_substitution_0", R.layout.fragment_substitution);
      sKeys.put("layout/fragment_time_table_0", R.layout.fragment_time_table);
      sKeys.put("layout/getstarted_document_row_0", R.layout.getstarted_document_row);
      sKeys.put("layout/homework_submission_list_row_0", R.layout.homework_submission_list_row);
      sKeys.put("layout/lesson_plan_details_page_0", R.layout.lesson_plan_details_page);
      sKeys.put("layout/lesson_plan_item_0", R.layout.lesson_plan_item);
      sKeys.put("layout/link_preview_layout_0", R.layout.link_preview_layout);
      sKeys.put("layout/loader_layout_0", R.layout.loader_layout);
      sKeys.put("layout/map_bottomsheet_layout_0", R.layout.map_bottomsheet_layout);
      sKeys.put("layout/new_parent_dashboard_0", R.layout.new_parent_dashboard);
      sKeys.put("layout/no_data_layout_0", R.layout.no_data_layout);
      sKeys.put("layout/other_child_escort_dailog_0", R.layout.other_child_escort_dailog);
      sKeys.put("layout/parent_century_frag_0", R.layout.parent_century_frag);
      sKeys.put("layout/parent_history_child_detail_row_0", R.layout.parent_history_child_detail_row);
      sKeys.put("layout/parent_home_frag_0", R.layout.parent_home_frag);
      sKeys.put("layout/parent_school_frag_0", R.layout.parent_school_frag);
      sKeys.put("layout/pdf_page_row_layout_0", R.layout.pdf_page_row_layout);
      sKeys.put("layout/period_list_item_0", R.layout.period_list_item);
      sKeys.put("layout/planned_work_title_row_0", R.layout.planned_work_title_row);
      sKeys.put("layout/profile_pictures_activity_0", R.layout.profile_pictures_activity);
      sKeys.put("layout/recycler_alert_row_ui_0", R.layout.recycler_alert_row_ui);
      sKeys.put("layout/recycler_alert_ui_0", R.layout.recycler_alert_ui);
      sKeys.put("layout/reward_item_layout_0", R.layout.reward_item_layout);
      sKeys.put("layout/school_update_list_layout_0", R.layout.school_update_list_layout);
      sKeys.put("layout/section_selection_layout_0", R.layout.section_selection_layout);
      sKeys.put("layout/section_standart_item_layout_0", R.layout.section_standart_item_layout);
      sKeys.put("layout/student_assessment_row_0", R.layout.student_assessment_row);
      sKeys.put("layout/student_doc_list_row_0", R.layout.student_doc_list_row);
      sKeys.put("layout/subjective_assessment_0", R.layout.subjective_assessment);
      sKeys.put("layout/subjective_assessment_row_0", R.layout.subjective_assessment_row);
      sKeys.put("layout/subjective_assessment_selection_0", R.layout.subjective_assessment_selection);
      sKeys.put("layout/substitution_report_item_0", R.layout.substitution_report_item);
      sKeys.put("layout/syllabus_concept_row_layout_0", R.layout.syllabus_concept_row_layout);
      sKeys.put("layout/syllabus_exam_row_layout_0", R.layout.syllabus_exam_row_layout);
      sKeys.put("layout/syllabus_session_row_layout_0", R.layout.syllabus_session_row_layout);
      sKeys.put("layout/teach_pages_row_layout_0", R.layout.teach_pages_row_layout);
      sKeys.put("layout/teacher_assessment_list_row_0", R.layout.teacher_assessment_list_row);
      sKeys.put("layout/teacher_assessment_upload_0", R.layout.teacher_assessment_upload);
      sKeys.put("layout/teacher_observation_list_item_0", R.layout.teacher_observation_list_item);
      sKeys.put("layout/time_table_period_layout_0", R.layout.time_table_period_layout);
      sKeys.put("layout/upload_assessment_0", R.layout.upload_assessment);
      sKeys.put("layout/upload_assessment_image_row_0", R.layout.upload_assessment_image_row);
      sKeys.put("layout/video_player_layout_0", R.layout.video_player_layout);
      sKeys.put("layout/vocabulary_row_layout_0", R.layout.vocabulary_row_layout);
      // This is the last of the 163 entries, one for each internal layout id from 1 to 163.
      sKeys.put("layout/word_layout_0", R.layout.word_layout);
    }
  }
}
