/*
 * Checks that each home button starts the expected activity, and that the membership intent
 * carries mem_details_drawer as true. Each intent is then started, so the target's onCreate runs
 * against the server that ServerTest set up.
 */
package com.fenleto.expertplus.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.fenleto.expertplus.ServerTest;
import com.fenleto.expertplus.business_package.User_List_Activity;
import com.fenleto.expertplus.membership_package.Membership_Details_Activity;
import com.itutorethiopia.android.R;

import org.junit.Test;

public class HomeActivityTest extends ServerTest {

    @Test
    public void buttonsOpenMembershipAndUsers() {
        HomeActivity home = start(HomeActivity.class, null);
        home.findViewById(R.id.membership_btn).performClick();
        Intent details = next(home);
        assertEquals(Membership_Details_Activity.class.getName(), details.getComponent().getClassName());
        assertTrue(details.getBooleanExtra("mem_details_drawer", false));
        start(Membership_Details_Activity.class, details);

        home.findViewById(R.id.users_btn).performClick();
        Intent users = next(home);
        assertEquals(User_List_Activity.class.getName(), users.getComponent().getClassName());
        // As with the details screen, the user list is only started; nothing about it is asserted.
        start(User_List_Activity.class, users);
    }
}
