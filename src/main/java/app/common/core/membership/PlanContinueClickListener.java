/*
 * On click, reads the plan at the stored position in the adapter's list. If its status is "0", it
 * starts BuyMembership with the stored plan ID as "pkgID" and the enter and exit animations.
 */
package app.common.core.membership;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.fenleto.expertplus.membership_package.BuyMembership;
import com.fenleto.expertplus.membership_package.Membership_Plan_Activity;
import com.itutorethiopia.android.R;

/**
 * Opens checkout for a plan that can be bought (status "0"); any other plan opens nothing.
 */
public class PlanContinueClickListener implements View.OnClickListener {
    private final Membership_Plan_Activity.PlanAdapter adapter;
    private final int position;
    private final String planId;

    public PlanContinueClickListener(Membership_Plan_Activity.PlanAdapter adapter, int position, String planId) {
        this.adapter = adapter;
        this.position = position;
        this.planId = planId;
    }

    @Override
    public void onClick(View view) {
        // The status comes from the list at click time, while planId was fixed when the listener
        // was made.
        if (adapter.plans.get(position).getStatus().equalsIgnoreCase("0")) {
            // adapter.context must be an Activity, or this cast throws ClassCastException.
            Activity activity = (Activity) adapter.context;
            activity.startActivity(new Intent(activity, BuyMembership.class).putExtra("pkgID", planId));
            activity.overridePendingTransition(R.anim.enter, R.anim.exit);
        }
    }
}
