package app.common.core.membership;

import app.core.common.listeners.RequestRetryPolicy;

import com.fenleto.expertplus.membership_package.Membership_Plan_Activity;

/**
 * The plan request's timeout; a failure reaches MembershipPlanErrorListener.
 */
public class MembershipPlanRetryPolicy extends RequestRetryPolicy {
    public MembershipPlanRetryPolicy(Membership_Plan_Activity activity) {
        super(activity);
    }
}
