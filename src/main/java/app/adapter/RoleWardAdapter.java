/*
 * Lists a user's login roles as tinted rows and logs in with whichever row is tapped. Binding
 * picks colours and an icon drawable from the role title. A tap stores the role's token in a
 * shared field and calls login, which disables the row, reports loading through LoadingListener
 * and sends an asynchronous user-info request. On success the response is saved to SessionPrefs,
 * given the fees flag and passed to LoginActivityRe for navigation. Other outcomes show a toast.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.authentication.activities.LoginActivityRe;
import org.lannerel.mitra.revamp.authentication.models.LoginRoleBasemodel;
import org.lannerel.mitra.revamp.authentication.models.UsernameLoginResponse;
import org.lannerel.mitra.revamp.parent.adapter.ModuleColorSet;

import app.api.UiUtils;
import app.util.SchoolUtils;
import app.util.SessionPrefs;

import remote.api.ApiClient;
import remote.api.ApiService;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class RoleWardAdapter extends RecyclerView.Adapter<RoleWardAdapter.RoleViewHolder> {
    private ArrayList<LoginRoleBasemodel> roles;
    private Context context;
    private ApiService apiService;
    private SessionPrefs userStore;
    private LoginActivityRe loginActivity;
    /**
     * Written by a row's click just before login reads it, so it always holds the token of the
     * last role tapped.
     */
    private String token;
    /**
     * Copied into the first successful login response and then set to false, so later logins
     * through this adapter carry false.
     */
    private Boolean fees = false;
    private LoadingListener loadingListener;

    public RoleWardAdapter(Context context, ArrayList<LoginRoleBasemodel> roles, Boolean fees, LoadingListener loadingListener) {
        this.context = context;
        this.roles = roles;
        loginActivity = new LoginActivityRe();
        apiService = ApiClient.getClient().create(ApiService.class);
        userStore = new SessionPrefs(this.context);
        this.fees = fees;
        this.loadingListener = loadingListener;
    }

    /**
     * Both callbacks re-enable the view and end loading before anything else, so the row can be
     * tapped again whatever the outcome.
     */
    private void login(String userId, String roleId, View view) {
        view.setEnabled(false);
        loadingListener.setLoading(true);
        // The header is "Token token=" followed by the role's token, for example "Token token=abc"
        // for the token abc.
        Call<UsernameLoginResponse> call = apiService.getUserInfo("Token token=" + token, roleId, userId);
        call.enqueue(new Callback<UsernameLoginResponse>() {
            @Override
            public void onResponse(Call<UsernameLoginResponse> call, Response<UsernameLoginResponse> response) {
                view.setEnabled(true);
                loadingListener.setLoading(false);
                // With a body and code 200, status "true" with users navigates, status "true"
                // without users shows the message if there is one, status "false" shows the
                // message, and any other status does nothing.
                if (response.body() != null && response.code() == 200) {
                    if (response.body().getStatus().equalsIgnoreCase("true")) {
                        if (response.body().getUsers() != null) {
                            userStore.setCompleteLoginData(response.body());
                            // The flag is set on the response after it is stored and before it
                            // reaches navigation.
                            response.body().setFees(fees);
                            fees = false;
                            loginActivity.navigateToRoleDashboard(response, context);
                        } else if (response.body().getMessage() != null) {
                            UiUtils.showToast(context, response.body().getMessage());

                        }
                    } else if (response.body().getStatus().equalsIgnoreCase("false")) {
                        UiUtils.showToast(context, response.body().getMessage());
                    }
                } else if (response.errorBody() != null) {
                    if (response.code() >= 500) {
                        UiUtils.showToast(context, "Server is busy please try again later");
                    } else {
                        UiUtils.showToast(context, "Something went wrong");
                    }
                }
            }

            @Override
            public void onFailure(Call<UsernameLoginResponse> call, Throwable error) {
                view.setEnabled(true);
                loadingListener.setLoading(false);
                // A network failure or an exception while making the call shows the connection
                // string resource.
                UiUtils.showToast(context, context.getResources().getString(R.string.internet_connection));
            }
        });
    }

    @Override
    public RoleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater li = LayoutInflater.from(context);
        View v1 = li.inflate(R.layout.role_ward_item_layout, parent, false);
        return new RoleViewHolder(v1);

    }

    @Override
    public void onBindViewHolder(RoleViewHolder holder, int position) {
        final LoginRoleBasemodel role = roles.get(position);
        // A blank title leaves the name text as it was, either the layout's text or the text left
        // by a recycled row.
        if (!SchoolUtils.isBlank(role.getRole_title())) {
            holder.name.setText(role.getRole_title());
        }
        // The background drawable and the text colour both come from the colour set chosen by the
        // role title.
        ModuleColorSet moduleColorSet = SchoolUtils.getModuleColorSet(role.getRole_title());
        holder.itemView.setBackground(ContextCompat.getDrawable(context, moduleColorSet.getModuleColor()));
        holder.name.setTextColor(ContextCompat.getColor(context, moduleColorSet.getTextColor()));
        String roleIcon = SchoolUtils.getRoleIcon(role.getRole_title());
        // getIdentifier finds the drawable by the name that SchoolUtils gives for the title,
        // within this app's package.
        int id = context.getResources().getIdentifier(roleIcon, "drawable", context.getPackageName());
        holder.roleIcon.setImageDrawable(context.getResources().getDrawable(id));


        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // holder.itemView is passed instead of the clicked view, so the whole row is the
                // view that gets disabled. The request is authorised with the picked role's token.
                token = role.getToken();
                login(role.getUser_id(), role.getRole_id(), holder.itemView);
            }
        });
    }


    @Override
    public int getItemCount() {
        return roles.size();
    }

    public static class RoleViewHolder extends RecyclerView.ViewHolder {
        CircleImageView profileImage;
        TextView name;
        ImageView roleIcon;

        public RoleViewHolder(View itemView) {

            super(itemView);
            name = (TextView) itemView.findViewById(R.id.ward_item_name);
            profileImage = (CircleImageView) itemView.findViewById(R.id.ward_item_profile_image);
            roleIcon = (ImageView) itemView.findViewById(R.id.role_icon);
        }
    }

    /**
     * Receives true when a login request starts and false when it ends, on either callback.
     */
    public interface LoadingListener {
        void setLoading(Boolean loading);
    }
}
