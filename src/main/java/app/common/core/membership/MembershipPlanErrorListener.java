package app.common.core.membership;

import android.view.View;

import b.w.v;

import com.fenleto.expertplus.membership_package.Membership_Plan_Activity;
import com.itutorethiopia.android.R;

import d.a.b.p;
import d.a.b.u;

/**
 * Hides the spinner and asks the user to try again when the plans can't be had.
 */
public class MembershipPlanErrorListener implements p.a_2 {
    private final Membership_Plan_Activity activity;

    public MembershipPlanErrorListener(Membership_Plan_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void a(u error) {
        activity.loadingProgress.setVisibility(View.GONE);
        v.a(activity.parentLayout, activity.getString(R.string.pls_try));
    }
}
