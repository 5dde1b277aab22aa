package app.common.core.membership;

import com.fenleto.expertplus.membership_package.Membership_Details_Activity;

/**
 * Hides the spinner and asks the user to try again when the cancel request fails.
 */
public class CancelMembershipErrorListener extends MembershipDetailsErrorListener {
    public CancelMembershipErrorListener(Membership_Details_Activity activity) {
        super(activity);
    }
}
