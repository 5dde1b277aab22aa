/*
 * Gives the membership details request RequestRetryPolicy's behaviour unchanged, with the details
 * activity as the context.
 */
package app.common.core.membership;

import app.core.common.listeners.RequestRetryPolicy;

import com.fenleto.expertplus.membership_package.Membership_Details_Activity;

/**
 * The details request's timeout; a failure reaches MembershipDetailsErrorListener.
 */
public class MembershipDetailsRetryPolicy extends RequestRetryPolicy {
    public MembershipDetailsRetryPolicy(Membership_Details_Activity activity) {
        super(activity);
    }
}
