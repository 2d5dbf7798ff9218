/*
 * Records, in a private SharedPreferences file named by a string resource, which of four
 * permission keys have been marked. getPermission reads one flag and setPermission marks one as
 * true.
 */
package app.permission;

import android.content.Context;
import android.content.SharedPreferences;

import org.laxmi.school.R;

public class PermissionRequester {
    private Context context;
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    public PermissionRequester(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences(context.getString(R.string.permission_prefrences),
                Context.MODE_PRIVATE);
        // One editor is created here and reused by every setPermission call.
        this.editor = prefs.edit();
    }

    /**
     * Accepts location, camera, phone or storage; any other key, or a key that was never set,
     * yields false.
     */
    public boolean getPermission(String pref) {
        boolean permission = false;
        switch (pref) {
            case "location":
                permission = prefs.getBoolean(context.getString(R.string.permission_location), false);
                break;
            case "camera":
                permission = prefs.getBoolean(context.getString(R.string.permission_camera), false);
                break;
            case "phone":
                permission = prefs.getBoolean(context.getString(R.string.permission_phone), false);
                break;
            case "storage":
                permission = prefs.getBoolean(context.getString(R.string.permission_storage), false);
                break;
        }
        return permission;
    }

    /**
     * Only ever stores true, so this class cannot clear a flag. An unknown key returns before
     * commit and writes nothing.
     */
    public void setPermission(String pref) {
        switch (pref) {
            case "location":
                editor.putBoolean(context.getString(R.string.permission_location), true);
                break;
            case "camera":
                editor.putBoolean(context.getString(R.string.permission_camera), true);
                break;
            case "phone":
                editor.putBoolean(context.getString(R.string.permission_phone), true);
                break;
            case "storage":
                editor.putBoolean(context.getString(R.string.permission_storage), true);
                break;
            default:
                return;
        }
        // commit writes synchronously on the calling thread before returning.
        editor.commit();
    }
}
