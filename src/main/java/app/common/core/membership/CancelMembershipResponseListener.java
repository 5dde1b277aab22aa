/*
 * Handles the cancel request's response text for the membership details activity. It hides the
 * spinner, parses the text as JSON and passes "message" with the action bar layout to v.a. Only
 * when "status" reads "true" does it write "membership_status" into the status field.
 */
package app.common.core.membership;

import android.view.View;

import b.w.v;

import com.fenleto.expertplus.membership_package.Membership_Details_Activity;

import d.a.b.p;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the server's answer to the cancel request and, when it cancelled, the membership's new status.
 */
public class CancelMembershipResponseListener implements p.b_2<String> {
    private final Membership_Details_Activity activity;

    public CancelMembershipResponseListener(Membership_Details_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void a(String response) {
        activity.loadingProgress.setVisibility(View.GONE);
        try {
            JSONObject object = new JSONObject(response);
            // "message" is read before "status", so a response without it throws here and the
            // status field keeps its old text.
            v.a(activity.actionBarLayout, object.getString("message"));
            if (object.getString("status").equals("true")) {
                activity.statusValue.setText(object.getString("membership_status"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
