/*
 * Wraps two private SharedPreferences files: a session store for login, role, ward and
 * class-selection values, and a remember-me store for saved credentials and the first-run flag.
 * The constructor that runs decides which store an instance opens. Each instance can serve only
 * that store's methods, because the other store's fields stay null. Every setter puts its values
 * on a shared editor and calls commit(), which writes synchronously. Lists and the login response
 * are stored as Gson JSON strings and read back through fromJson. logout() empties only the
 * session store and reopens the login activity, so remember-me values outlive it.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.lannerel.mitra.revamp.authentication.activities.LoginActivityRe;
import org.lannerel.mitra.revamp.authentication.models.LoginRoleBasemodel;
import org.lannerel.mitra.revamp.authentication.models.UsernameLoginResponse;
import org.lannerel.mitra.revamp.authentication.models.WardsBaseModel;

public class SessionPrefs {

    private int pendingCount = 0;
    /**
     * Read only by logout() to build and start the login Intent; releaseContext() sets it to null.
     */
    private Context context;
    /**
     * The session store and its editor are set only by the one-argument constructor; on a
     * remember-me instance they are null, so session reads, setters and logout() throw
     * NullPointerException.
     */
    private SharedPreferences prefs;
    private SharedPreferences.Editor prefsEditor;
    /**
     * The remember-me store and its editor are set only by the two-argument constructor; on a
     * session instance they are null, so isFirstTime, credential and remember-me methods throw
     * NullPointerException.
     */
    private SharedPreferences rememberPrefs;
    private SharedPreferences.Editor rememberEditor;

    public SessionPrefs(Context applicationContext) {
        context = applicationContext;
        prefs = applicationContext.getSharedPreferences("laxmi_school_v1", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
    }

    // Opens only the remember-me store; the session store stays uninitialised.
    public SessionPrefs(Context applicationContext, Boolean isForRememberMe) {
        context = applicationContext;
        rememberPrefs = applicationContext.getSharedPreferences("remember_me_laxmi_school", Context.MODE_PRIVATE);
        rememberEditor = rememberPrefs.edit();
    }

    public String getAuthToken() {
        // Reads the same key as getToken(), which setAuthToken() and saveLoginSession() write;
        // returns null when no session is saved.
        return prefs.getString("auth_token", null);
    }

    public String getToken() {
        return prefs.getString("auth_token", null);
    }

    /**
     * Builds a fresh map of fifteen session keys on each call; absent keys map to null, except the
     * padho token, host and expiry entries, which default to an empty string.
     */
    public HashMap<String, String> getUserDetails() {
        HashMap<String, String> user = new HashMap<String, String>();
        user.put("name", prefs.getString("name", null));
        user.put("KEY_PADHO_URL", prefs.getString("KEY_PADHO_URL", null));
        user.put("KEY_ASSESMENT_URL", prefs.getString("KEY_ASSESMENT_URL", null));
        user.put("user_id", prefs.getString("user_id", null));
        user.put("user_role", prefs.getString("user_role", null));
        user.put("school_id", prefs.getString("school_id", null));
        user.put("object_id_user", prefs.getString("object_id_user", null));
        user.put("auth_token", prefs.getString("auth_token", null));
        user.put("key_standard", prefs.getString("key_standard", null));
        user.put("key_section", prefs.getString("key_section", null));
        // The stored value already carries the "Bearer " prefix that setPadhoDetail() adds.
        user.put("KEY_PADHO_TOKEN", prefs.getString("KEY_PADHO_TOKEN", ""));
        user.put("padho_auth_token", prefs.getString("padho_auth_token", null));
        user.put("padho_base_url", prefs.getString("padho_base_url", null));
        user.put("KEY_PADHO_HOST", prefs.getString("KEY_PADHO_HOST", ""));
        user.put("KEY_PADHO_EXPIRE_DATE_TIME", prefs.getString("KEY_PADHO_EXPIRE_DATE_TIME", ""));
        return user;
    }

    public String getUserId() {
        // Defaults to an empty string, while getUserRole() returns null when unset.
        return prefs.getString("user_id", "");
    }

    public String getUserRole() {
        return prefs.getString("user_role", null);
    }

    public Boolean isFirstTime() {
        // Reads true until setFirstTime(false) is committed; clearFirstTime() and
        // clearRememberMe() remove the key, so it reads true again.
        return rememberPrefs.getBoolean("isFirstTime", true);
    }


    public boolean isLoggedIn() {
        // Only saveLoginSession() sets this to true; logout() clears it back to the false default.
        return prefs.getBoolean("IsLoggedIn", false);
    }

    public boolean hasMultipleRoles() {
        return prefs.getBoolean("multiple_role", false);
    }


    public void setStepParent(int isStepParent) {
        prefsEditor.putInt("step_parent", isStepParent);
        prefsEditor.commit();
    }

    public int getStepParent() {
        // Returns -1 when nothing has been stored.
        return prefs.getInt("step_parent", -1);
    }


    /**
     * logout() builds its Intent from this context and starts the activity with it, so logout()
     * must run before this on the same instance.
     */
    public void releaseContext() {
        if (context != null)
            context = null;
    }


    public void clearFirstTime() {
        // Removing the key instead of writing false makes isFirstTime() fall back to its true
        // default.
        rememberEditor.remove("isFirstTime");
        rememberEditor.commit();
    }


    public void saveAssessmentRedirect(boolean flag, String url) {
        // The flag and the URL go out in one commit; getUserDetails() returns the URL under
        // KEY_ASSESMENT_URL.
        prefsEditor.putBoolean("KEY_ASSESMENT_REDIRECT", flag);
        prefsEditor.putString("KEY_ASSESMENT_URL", url);
        prefsEditor.commit();
    }

    /**
     * Each ck_ setter writes one key that its matching getter reads back, and each of those
     * getters defaults to an empty string.
     */
    public void setAcademicYear(String academicYear) {
        prefsEditor.putString("ck_academic_year", academicYear);
        prefsEditor.commit();
    }


    public void setSchoolCode(String id) {
        prefsEditor.putString("ck_schoolcode", id);
        prefsEditor.commit();
    }


    public void setSection(String section) {
        // Writes ck_section, which is separate from the key_section that saveStudentInfo() stores
        // and getUserDetails() returns.
        prefsEditor.putString("ck_section", section);
        prefsEditor.commit();
    }

    public void setStandard(String standard) {
        prefsEditor.putString("ck_standard", standard);
        prefsEditor.commit();
    }

    public void setSubject(String subject) {
        prefsEditor.putString("ck_subject", subject);
        prefsEditor.commit();
    }

    public void setTeacherId(String teacherId) {
        // Both getTeacherId() and getCkTeacherId() read this key; setTempTeacherId() uses a
        // different one.
        prefsEditor.putString("ck_teacher_id", teacherId);
        prefsEditor.commit();
    }

    public void setCkToken(String ckToken) {
        prefsEditor.putString("ck_token", ckToken);
        prefsEditor.commit();
    }


    public void setCompleteLoginData(UsernameLoginResponse usernameLoginResponse) {
        // Stores the whole response as JSON so getCompleteLoginData() can rebuild it; a null
        // response serialises to the text "null".
        Gson gson = new Gson();
        String json = gson.toJson(usernameLoginResponse);
        prefsEditor.putString("complete_login_data", json);
        prefsEditor.commit();
    }

    public void setFmsToken(String fmsToken) {
        // Adds a "token " prefix, so "abc" is stored as "token abc", and getFmsToken() returns it
        // with the prefix.
        prefsEditor.putString("fms_token", "token " + fmsToken);
        prefsEditor.commit();
    }

    public void setFirstTime(Boolean flag) {
        // After false is committed, isFirstTime() returns false until the key is removed.
        rememberEditor.putBoolean("isFirstTime", flag);
        rememberEditor.commit();
    }


    public void setLabelList(List<String> labelList) {
        Gson gson = new Gson();
        // Serialised as a JSON array such as ["A","B"], which getAttendanceLabels() reads back.
        String json = gson.toJson(labelList);
        prefsEditor.putString("label_list", json);
        prefsEditor.commit();
    }


    public void setLoginParams(String loginParams) {
        prefsEditor.putString("login_params", loginParams);
        prefsEditor.commit();
    }

    public void setPadhoDetail(WardsBaseModel.PadhoDetail padhoDetail) {
        // Adds a "Bearer " prefix, so "xyz" is stored as "Bearer xyz"; a null access token becomes
        // "Bearer null" through string concatenation. A null padhoDetail throws before anything is
        // written.
        prefsEditor.putString("KEY_PADHO_TOKEN", "Bearer " + padhoDetail.getAccessToken());
        prefsEditor.putString("KEY_PADHO_HOST", padhoDetail.getPadhoHost());
        prefsEditor.putString("KEY_PADHO_EXPIRE_DATE_TIME", padhoDetail.getExpireOn());
        prefsEditor.commit();
    }

    public void savePadhoRedirect(boolean flag, String url) {
        prefsEditor.putBoolean("KEY_PADHO_REDIRECT", flag);
        prefsEditor.putString("KEY_PADHO_URL", url);
        prefsEditor.commit();
    }


    public void logout() {
        // clear() followed by commit() wipes every session key, including the logged-in flag,
        // tokens and cached lists; the remember-me store is a separate file and keeps its values.
        prefsEditor.clear();
        prefsEditor.commit();
        Intent intent = new Intent(context, LoginActivityRe.class);
        // NEW_TASK lets a non-activity context start an activity; combined with CLEAR_TASK it
        // empties the existing task, so Back cannot return to earlier screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    public void setParentToken(String parentToken) {
        prefsEditor.putString("parent_token", parentToken);
        prefsEditor.commit();
    }

    public void setParentUserId(String parentUserId) {
        prefsEditor.putString("parent_user_id", parentUserId);
        prefsEditor.commit();
    }

    public void setPhoneNumber(String phone) {
        prefsEditor.putString("ck_phonenumber", phone);
        prefsEditor.commit();
    }


    public void clearRememberMe() {
        // Empties the remember-me file, so saved credentials read null and isFirstTime() returns
        // true again.
        rememberEditor.clear();
        rememberEditor.commit();
    }


    public void setRoleList(ArrayList<LoginRoleBasemodel> roleList) {
        Gson gson = new Gson();
        String json = gson.toJson(roleList);
        prefsEditor.putString("role_list", json);
        prefsEditor.commit();
    }


    public void saveLoginSession(String name, String objectIdUser, String userId, String authToken, String role, String school_id) {

        // The logged-in flag goes out in the same commit as the identity fields and token.
        prefsEditor.putBoolean("IsLoggedIn", true);
        prefsEditor.putString("name", name);
        prefsEditor.putString("user_id", userId);
        prefsEditor.putString("object_id_user", objectIdUser);
        prefsEditor.putString("school_id", school_id);
        prefsEditor.putString("auth_token", authToken);
        prefsEditor.putString("user_role", role);
        prefsEditor.commit();
    }


    public void saveSchoolInfo(String schoolLogo, String schoolName) {
        prefsEditor.putString("school_logo", schoolLogo);
        prefsEditor.putString("school_name", schoolName);
        prefsEditor.commit();
    }


    public String getCkAcademicYear() {
        return prefs.getString("ck_academic_year", "");
    }

    public void saveStudentInfo(String studentId, String standard, String section, String sectionId) {
        // key_standard and key_section are the values getUserDetails() returns, and key_section_ID
        // is read by getKeySectionId().
        prefsEditor.putString("student_id", studentId);
        prefsEditor.putString("key_standard", standard);
        prefsEditor.putString("key_section", section);
        prefsEditor.putString("key_section_ID", sectionId);
        prefsEditor.commit();
    }

    public String getCkPhoneNumber() {
        return prefs.getString("ck_phonenumber", "");
    }


    /** The chosen ward's name, which a dashboard rebuilt without it (a push's back) shows. */
    public void setStudentName(String studentName) {
        prefsEditor.putString("student_name", studentName);
        prefsEditor.commit();
    }

    public String getStudentName() {
        return prefs.getString("student_name", null);
    }

    public void setStudentUserId(String studentUserId) {
        // Read by getKeyStudentUserId(), which defaults to an empty string.
        prefsEditor.putString("key_student_user_id", studentUserId);
        prefsEditor.commit();
    }

    public String getCkSchoolcode() {
        return prefs.getString("ck_schoolcode", "");
    }

    public void setTeacherSectionId(String teacherSectionId) {
        prefsEditor.putString("teacher_section_id", teacherSectionId);
        prefsEditor.commit();
    }


    public String getCkSection() {
        return prefs.getString("ck_section", "");
    }


    public void setAuthToken(String token) {
        // Overwrites the token that saveLoginSession() stored and leaves the other session fields
        // and the logged-in flag unchanged.
        prefsEditor.putString("auth_token", token);
        prefsEditor.commit();
    }

    public String getCkStandard() {
        return prefs.getString("ck_standard", "");
    }


    public void setUserId(String userId) {
        prefsEditor.putString("user_id", userId);
        prefsEditor.commit();
    }

    public String getCkSubject() {
        return prefs.getString("ck_subject", "");
    }


    public void saveCredentials(String username, String password) {
        // Kept in the remember-me store, so the values survive logout() and
        // getRememberCredentials() returns them until clearRememberMe() runs.
        rememberEditor.putString("username", username);
        rememberEditor.putString("password", password);
        rememberEditor.commit();
    }


    public String getTeacherId() {
        return prefs.getString("ck_teacher_id", "");
    }

    public String getCkTeacherId() {
        return prefs.getString("ck_teacher_id", "");
    }


    public void setSectionId(String sectionId) {
        // Uses the key sectionId, separate from key_section_ID and teacher_section_id;
        // getSectionId() returns null when it is unset.
        prefsEditor.putString("sectionId", sectionId);
        prefsEditor.commit();
    }

    public String getCkToken() {
        return prefs.getString("ck_token", "");
    }

    public void setMultipleRole(boolean isMultipleRole) {
        prefsEditor.putBoolean("multiple_role", isMultipleRole);
        prefsEditor.commit();
    }


    public UsernameLoginResponse getCompleteLoginData() {
        Gson gson = new Gson();
        // Returns null when nothing was saved, because Gson's fromJson yields null for a null
        // string.
        return gson.fromJson(prefs.getString("complete_login_data", null), UsernameLoginResponse.class);
    }

    public void setTempTeacherId(String teacherId) {
        prefsEditor.putString("temp_teacher_id", teacherId);
        prefsEditor.commit();
    }

    public String getFmsToken() {
        // The returned value includes the "token " prefix that setFmsToken() adds.
        return prefs.getString("fms_token", "");
    }


    public String getLoginParams() {
        return prefs.getString("login_params", null);
    }


    public String getSchoolName() {
        return prefs.getString("school_name", null);
    }

    public List<String> getAttendanceLabels() {
        Gson gson = new Gson();
        // The anonymous TypeToken keeps the List<String> type for Gson; the result is null if no
        // labels were saved.
        List<String> listLabel = gson.fromJson(prefs.getString("label_list", null), new TypeToken<List<String>>() { }.getType());
        return listLabel;
    }



    public String getLastSynced() {
        // Returns the fixed fallback text when no last_synced value is stored.
        return prefs.getString("last_synced", "Last Sync - Not Available");
    }


    public HashMap<String, String> getRememberCredentials() {
        // Either entry is null when nothing has been saved or after clearRememberMe().
        HashMap<String, String> userCredential = new HashMap<String, String>();
        userCredential.put("username", rememberPrefs.getString("username", null));
        userCredential.put("password", rememberPrefs.getString("password", null));
        return userCredential;
    }


    public ArrayList<LoginRoleBasemodel> getRoleList() {
        Gson gson = new Gson();
        // The anonymous TypeToken subclass carries the generic type, so Gson builds
        // LoginRoleBasemodel elements instead of plain maps; the result is null when no list was
        // saved.
        ArrayList<LoginRoleBasemodel> roleList = gson.fromJson(prefs.getString("role_list", null), new TypeToken<ArrayList<LoginRoleBasemodel>>() {
        }.getType());
        return roleList;
    }

    public String getSchoolLogo() {
        return prefs.getString("school_logo", null);
    }

    public String getSectionId() {
        return prefs.getString("sectionId", null);
    }

    public String getStudentId() {
        return prefs.getString("student_id", null);
    }

    public String getKeyStandard() {
        // Defaults to an empty string, while getUserDetails() reports the same key as null when
        // unset.
        return prefs.getString("key_standard", "");
    }

    public String getKeyStudentUserId() {
        return prefs.getString("key_student_user_id", "");
    }

    /**
     * The ward's section id that saveStudentInfo stores.
     */
    public String getKeySectionId() {
        return prefs.getString("key_section_ID", "");
    }


    public String getTeacherSectionId() {
        // Written by setTeacherSectionId(); returns null when unset.
        return prefs.getString("teacher_section_id", null);
    }


    public String getTempTeacherId() {
        return prefs.getString("temp_teacher_id", null);
    }

}
