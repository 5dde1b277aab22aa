/*
 * Hides the plan activity's spinner and turns the response's "result" array into MembershipPlan
 * objects appended to the activity's list. It then calls a.a() on the activity's static adapter.
 */
package app.common.core.membership;

import android.view.View;

import app.common.core.model.MembershipPlan;

import com.fenleto.expertplus.membership_package.Membership_Plan_Activity;

import d.a.b.p;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills the plan list from the server's answer.
 */
public class MembershipPlanResponseListener implements p.b_2<String> {
    private final Membership_Plan_Activity activity;

    public MembershipPlanResponseListener(Membership_Plan_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void a(String response) {
        activity.loadingProgress.setVisibility(View.GONE);
        try {
            JSONArray plans = new JSONObject(response).getJSONArray("result");
            // Plans are appended to whatever the list already holds, so a second response adds its
            // plans after the first's.
            for (int i = 0; i < plans.length(); i++) {
                JSONObject plan = plans.getJSONObject(i);
                activity.plans.add(new MembershipPlan(plan.getString("id"), plan.getString("title"), plan.getString("price"),
                        plan.getString("description"), plan.getString("status")));
            }
            // Reached only when every entry parsed. A bad entry skips this call, while plans added
            // before it stay in the list.
            Membership_Plan_Activity.adapter.a.a();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
