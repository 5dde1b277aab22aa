/*
 * Fills the membership details activity from a details response. The spinner is hidden first. A
 * "status" other than "true" sends only "message" to v.a; otherwise the "result" object supplies
 * the plan, ID, status, price, purchase and renewal texts.
 */
package app.common.core.membership;

import android.view.View;

import app.common.core.config.AppConstants;

import b.w.v;

import com.fenleto.expertplus.membership_package.Membership_Details_Activity;

import d.a.b.p;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the user's membership from the server's answer, or the server's message when there is none.
 */
public class MembershipDetailsResponseListener implements p.b_2<String> {
    private final Membership_Details_Activity activity;

    public MembershipDetailsResponseListener(Membership_Details_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void a(String response) {
        activity.loadingProgress.setVisibility(View.GONE);
        try {
            JSONObject object = new JSONObject(response);
            if (!object.getString("status").equals("true")) {
                v.a(activity.actionBarLayout, object.getString("message"));
                return;
            }
            JSONObject membership = object.getJSONObject("result");
            // The ID is kept on the activity as well as shown.
            activity.membershipId = membership.getString("membership_id");
            activity.memberLabel.setText(membership.getString("plan"));
            activity.memberIdValue.setText(activity.membershipId);
            activity.statusValue.setText(membership.getString("status"));
            // With the symbol "$" and a price of "9.99", the field reads "$ 9.99".
            activity.priceValue.setText(AppConstants.currencySymbol + " " + membership.getString("price"));
            activity.purchaseValue.setText(membership.getString("purchase_date"));
            activity.renewValue.setText(membership.getString("renew_date"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
