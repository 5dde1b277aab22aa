/*
 * Checks the membership screens against a live server: the plan list, the checkout web view and
 * where it leads, the membership details, cancelling with a confirmation dialog, and the two ways
 * back. User 1 holds an Active membership on plan P2, and the server flags that plan in the list.
 * The tests rely on its row having a grey Continue button that starts nothing. The last test stops
 * the server to check that both screens report the failure with a toast and hide their spinner.
 */
package com.fenleto.expertplus.membership_package;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.fenleto.expertplus.ServerTest;
import com.fenleto.expertplus.activity.HomeActivity;
import com.itutorethiopia.android.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MembershipTest extends ServerTest {

    private Membership_Plan_Activity planList() throws InterruptedException {
        Membership_Plan_Activity activity = start(Membership_Plan_Activity.class, null);
        waitFor(() -> activity.plans.size() == 3);
        return activity;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Resource id that the Continue button's background was created from. This is how the tests
     * tell a plan on sale from the held one.
     */
    private static int background(View row) {
        return shadowOf(row.findViewById(R.id.Continue_btn).getBackground()).getCreatedFromResId();
    }

    /**
     * drawer says whether the screen was opened from the navigation drawer (true) or after
     * checkout (false), which decides what back does. The helper waits until the membership has
     * loaded its id.
     */
    private Membership_Details_Activity details(boolean drawer) throws InterruptedException {
        Membership_Details_Activity activity = start(Membership_Details_Activity.class,
                new Intent().putExtra("mem_details_drawer", drawer));
        waitFor(() -> activity.membershipId != null);
        return activity;
    }

    @Test
    public void planListShowsEachPlan() throws InterruptedException {
        Membership_Plan_Activity activity = planList();
        View basic = row(activity.recyclerView, 0);
        // The server sends the price as "10", and the row adds the "$ " prefix.
        assertEquals("$ 10", text(basic, R.id.money_text));
        assertEquals("Basic", text(basic, R.id.head_for_basic));
        assertEquals("Five courses a month", text(basic, R.id.text_content));
        assertEquals(R.drawable.continue_bg, background(basic));
        // Row 1 is P2, the plan that user 1 already holds, so its button is grey while Basic's is
        // the normal background.
        assertEquals(R.drawable.continue_bg_grey, background(row(activity.recyclerView, 1)));
        assertEquals(View.GONE, activity.loadingProgress.getVisibility());
    }

    @Test
    public void continueOpensCheckoutOnlyForAPlanOnSale() throws InterruptedException {
        Membership_Plan_Activity activity = planList();
        row(activity.recyclerView, 1).findViewById(R.id.Continue_btn).performClick();
        // Continue on the held plan starts no screen at all.
        assertNull(next(activity));
        row(activity.recyclerView, 2).findViewById(R.id.Continue_btn).performClick();
        Intent checkout = next(activity);
        assertEquals(BuyMembership.class.getName(), checkout.getComponent().getClassName());
        assertEquals("P3", checkout.getStringExtra("pkgID"));
    }

    @Test
    public void checkoutLoadsThePlanAndLeavesOnCourseListOrLogin() {
        Intent intent = new Intent().putExtra("pkgID", "P3");
        BuyMembership checkout = start(BuyMembership.class, intent);
        // The checkout page URL ends in the user id 1 and the chosen plan id. The test calls
        // onPageFinished itself to act out the web page reaching its end.
        assertEquals("https://www.tutoring.example/user/membershipmobile/1/P3", shadowOf(checkout.webView).getLastLoadedUrl());
        shadowOf(checkout.webView).getWebViewClient().onPageFinished(checkout.webView, "https://www.tutoring.example/membership/courselist");
        Intent details = next(checkout);
        assertEquals(Membership_Details_Activity.class.getName(), details.getComponent().getClassName());
        // Reaching the course-list page opens the details screen marked as not from the drawer,
        // and checkout finishes.
        assertFalse(details.getBooleanExtra("mem_details_drawer", true));
        assertTrue(checkout.isFinishing());

        BuyMembership again = start(BuyMembership.class, intent);
        shadowOf(again.webView).getWebViewClient().onPageFinished(again.webView, "https://www.tutoring.example/user/login");
        // Reaching the login page instead closes checkout without starting anything.
        assertNull(next(again));
        assertTrue(again.isFinishing());
    }

    @Test
    public void detailsShowTheMembership() throws InterruptedException {
        Membership_Details_Activity activity = details(true);
        assertEquals("Standard", activity.memberLabel.getText().toString());
        assertEquals("M100", activity.memberIdValue.getText().toString());
        assertEquals("Active", activity.statusValue.getText().toString());
        assertEquals("$ 25", activity.priceValue.getText().toString());
        assertEquals("2026-11-01", activity.purchaseValue.getText().toString());
        assertEquals("2026-12-01", activity.renewValue.getText().toString());
        assertEquals(View.GONE, activity.loadingProgress.getVisibility());
    }

    @Test
    public void cancelAsksFirstAndNoSendsNothing() throws Exception {
        Membership_Details_Activity activity = details(true);
        activity.cancelButton.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Choosing No must only close the dialog. The server's record still being Active shows
        // that no cancel request went out.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(() -> !dialog.isShowing());
        assertTrue(get("/api-droid/user/membershipdetails?user_id=1").contains("\"Active\""));

        activity.cancelButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> activity.statusValue.getText().toString().equals("Cancelled"));
        assertEquals("Your membership is cancelled", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.loadingProgress.getVisibility());
        assertTrue(get("/api-droid/user/membershipdetails?user_id=1").contains("\"Cancelled\""));
    }

    @Test
    public void changeOpensThePlanList() throws InterruptedException {
        Membership_Details_Activity activity = details(true);
        activity.changeButton.performClick();
        assertEquals(Membership_Plan_Activity.class.getName(), next(activity).getComponent().getClassName());
    }

    @Test
    public void backClosesOrRestartsHome() throws InterruptedException {
        Membership_Details_Activity fromDrawer = details(true);
        // Opened from the drawer, back just finishes the screen and starts nothing.
        fromDrawer.onBackPressed();
        assertTrue(fromDrawer.isFinishing());
        assertNull(next(fromDrawer));

        Membership_Details_Activity afterCheckout = details(false);
        afterCheckout.backButton.performClick();
        // Opened after checkout, the back button starts HomeActivity as a new task with the old
        // task cleared, so the checkout screens below are gone. The flags must be exactly these
        // two.
        Intent home = next(afterCheckout);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
        assertTrue(afterCheckout.isFinishing());
    }

    @Test
    public void serverDownShowsTryAgain() throws InterruptedException {
        // With the server stopped, every request fails to connect, and each screen must hide its
        // spinner and show the try-again toast.
        server.stop();
        String tryAgain = "Something went wrong, please try again";
        Membership_Plan_Activity plans = start(Membership_Plan_Activity.class, null);
        waitFor(() -> plans.loadingProgress.getVisibility() == View.GONE);
        assertEquals(tryAgain, ShadowToast.getTextOfLatestToast());

        // Clears the first toast so that the second check cannot pass on the plan screen's
        // message.
        ShadowToast.reset();
        Membership_Details_Activity details = start(Membership_Details_Activity.class, new Intent().putExtra("mem_details_drawer", true));
        waitFor(() -> details.loadingProgress.getVisibility() == View.GONE);
        assertEquals(tryAgain, ShadowToast.getTextOfLatestToast());
    }
}
