/*
 * Drives the business screens against a live HTTP server: the user list, a user's detail screen
 * with its paged assigned courses and course-assignment dialog, the edit form, and delete. Tests
 * chain screens by tapping a control, taking the intent the screen started, and launching the next
 * activity with that intent, so each step checks both the extras handed on and their effect. The
 * expected names, ids and counts match the server's seed: users 7, 8 and 9 (John, Mary, Sam), five
 * courses assigned to 7, one to 8, none to 9, and six courses in all. The tests named for an
 * unanswering server check that the screen gives up and recovers when requests get no reply.
 */
package com.fenleto.expertplus.business_package;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import java.net.Socket;
import java.util.List;

import com.fenleto.expertplus.ServerTest;
import com.itutorethiopia.android.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class BusinessUserTest extends ServerTest {

    /**
     * User_List_Activity.userList is static, so the detail and edit screens started later in a
     * test change the same list this screen shows. Waiting for all three seeded users makes sure
     * rows 0 to 2 exist before a test taps them.
     */
    private User_List_Activity userList() throws InterruptedException {
        User_List_Activity activity = start(User_List_Activity.class, null);
        waitFor(() -> User_List_Activity.userList.size() == 3);
        return activity;
    }

    /** Taps the list's row and returns the intent that it starts. */
    private static Intent tap(User_List_Activity list, int position) {
        row(User_List_Activity.userRecycler, position).performClick();
        return next(list);
    }

    /**
     * Opens a user's detail screen directly, without going through the list, for business 1.
     * pass_position 0 is the row index that the list would otherwise pass.
     */
    private User_Detail_Activity user(String userId) throws InterruptedException {
        User_Detail_Activity activity = start(User_Detail_Activity.class, new Intent()
                .putExtra("business_id", "1").putExtra("business_userid", userId).putExtra("pass_position", 0));
        waitFor(() -> activity.loadingProgress.getVisibility() == View.GONE);
        return activity;
    }

    @Test
    public void userListOpensAUsersScreen() throws InterruptedException {
        User_List_Activity list = userList();
        // Row 1 is user 8 because the server lists users in the order they were seeded (7, 8, 9).
        // The row shows the username ('mary'), not the first name.
        View mary = row(User_List_Activity.userRecycler, 1);
        assertEquals("mary", ((TextView) mary.findViewById(R.id.user_name)).getText().toString());
        assertEquals("mary@example.com", ((TextView) mary.findViewById(R.id.user_email)).getText().toString());
        Intent intent = tap(list, 1);
        assertEquals(User_Detail_Activity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1", intent.getStringExtra("business_id"));
        // business_userid carries the user's id, not the row index: tapping row 1 gives "8".
        assertEquals("8", intent.getStringExtra("business_userid"));
        assertEquals(1, intent.getIntExtra("pass_position", -1));
    }

    @Test
    public void profileShowsNameEmailStatusAndPicture() throws InterruptedException {
        User_Detail_Activity john = user("7");
        // user() only waits for the spinner to hide, so the test also waits for the name to be
        // filled.
        waitFor(() -> john.nameText.getText().length() > 0);
        // The detail screen shows the first name ('John'), while the list shows the username
        // ('jOHN').
        assertEquals("John", john.nameText.getText().toString());
        assertEquals("john@example.com", john.emailText.getText().toString());
        // John's seeded active_status is "1", shown as Active, and only an active user gets the
        // assign button. Mary's "0" gives Inactive with the button gone.
        assertEquals("Active", john.activeStatusText.getText().toString());
        assertEquals(View.VISIBLE, john.assignCourseButton.getVisibility());

        User_Detail_Activity mary = user("8");
        waitFor(() -> mary.nameText.getText().length() > 0);
        assertEquals("Inactive", mary.activeStatusText.getText().toString());
        assertEquals(View.GONE, mary.assignCourseButton.getVisibility());
        // Mary's seeded image URL is empty, so the screen falls back to the defaul_user_img
        // drawable. shadowOf reports which resource the drawable was made from.
        assertEquals(R.drawable.defaul_user_img, shadowOf(mary.userImage.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void coursesComeInPagesAsTheListScrolls() throws InterruptedException {
        User_Detail_Activity john = user("7");
        // John has five courses and a page holds three, so the first page brings three. The check
        // also passes if a later page has already arrived.
        waitFor(() -> john.assignedCourses.size() >= 3);
        assertEquals("Course 1", john.assignedCourses.get(0).courseName);
        // Reaching the last row is what makes the screen ask for the next page. Five courses at
        // three per page leave two on that page, courses 4 and 5.
        row(john.assignedCourseRecycler, john.assignedCourses.size() - 1);
        waitFor(() -> john.assignedCourses.size() == 5);
        assertEquals("Course 5", john.assignedCourses.get(4).courseName);
        assertEquals(View.GONE, john.noCoursesText.getVisibility());
    }

    @Test
    public void userWithoutCoursesShowsNoCourses() throws InterruptedException {
        User_Detail_Activity sam = user("9");
        waitFor(() -> sam.noCoursesText.getVisibility() == View.VISIBLE);
        assertTrue(sam.assignedCourses.isEmpty());
    }

    @Test
    public void assigningACourseAddsItAndClosesTheDialog() throws InterruptedException {
        User_Detail_Activity sam = user("9");
        sam.assignCourseButton.performClick();
        // The dialog lists all six of the business's courses, including the one that Sam will be
        // given.
        waitFor(() -> sam.popupCourses.size() == 6);
        row(sam.courseListRecycler, 5).findViewById(R.id.item_layout).performClick();
        // A successful assign both adds the course to Sam's list and closes the dialog, so the
        // test waits for both.
        waitFor(() -> sam.assignedCourses.size() == 1 && !sam.courseDialog.isShowing());
        assertEquals("Course 6", sam.assignedCourses.get(0).courseName);
        assertEquals(View.GONE, sam.noCoursesText.getVisibility());
    }

    @Test
    public void assignGivesUpWhenTheServerDoesNotAnswer() throws Exception {
        User_Detail_Activity sam = user("9");
        sam.assignCourseButton.performClick();
        waitFor(() -> sam.popupCourses.size() == 6);
        // From here the app's requests get no answer. connections collects what reaches the silent
        // server.
        List<Socket> connections = silentServer();
        row(sam.courseListRecycler, 0).findViewById(R.id.item_layout).performClick();
        waitFor(() -> !sam.courseDialog.isShowing(), 15000);
        // The extra second gives a resent request time to arrive. Exactly one connection shows the
        // assign was sent once and not retried after the timeout.
        Thread.sleep(1000);
        assertEquals(1, connections.size());
    }

    @Test
    public void editSavesTheUserOnTheServerAndInTheList() throws Exception {
        User_List_Activity list = userList();
        // Starting the detail screen from the list's own intent keeps pass_position 0. The edit
        // screen receives it and uses it to update that row of the list after the save.
        User_Detail_Activity john = start(User_Detail_Activity.class, tap(list, 0));
        john.editButton.performClick();
        Intent intent = next(john);
        assertEquals(AddUsersActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("edit", intent.getStringExtra("from"));
        assertEquals("7", intent.getStringExtra("business_userid"));
        assertEquals(0, intent.getIntExtra("pass_position", -1));

        AddUsersActivity edit = start(AddUsersActivity.class, intent);
        // The form is filled from the server's profile, where user 7's username is 'jOHN'.
        waitFor(() -> edit.nameEdit.getText().toString().equals("jOHN"));
        edit.nameEdit.setText("johnny");
        edit.saveButton.performClick();
        waitFor(edit::isFinishing);
        // The save must update both the static list's row and the server's record, which the
        // profile request reads back.
        assertEquals("johnny", User_List_Activity.userList.get(0).name);
        assertTrue(get("/api-droid/user/profileinfo?user_id=7").contains("\"johnny\""));
    }

    @Test
    public void deleteRemovesTheRowUntilTheListIsEmpty() throws InterruptedException {
        User_List_Activity list = userList();
        // Deletes from the last row upward, so each tapped position still exists after the
        // previous removal. After deleting row p, p users remain, and the empty view shows only
        // once the last one is gone.
        for (int position = 2; position >= 0; position--) {
            User_Detail_Activity user = start(User_Detail_Activity.class, tap(list, position));
            user.deleteButton.performClick();
            waitFor(user::isFinishing);
            assertEquals("User deleted", ShadowToast.getTextOfLatestToast());
            assertEquals(position, User_List_Activity.userList.size());
            assertEquals(position == 0, User_List_Activity.noUsersView.getVisibility() == View.VISIBLE);
        }
    }

    @Test
    public void refusedDeleteShowsTryAgain() throws InterruptedException {
        // User 99 was never seeded, so the server answers the delete with status false, and the
        // screen must stay open.
        User_Detail_Activity unknown = user("99");
        unknown.deleteButton.performClick();
        waitFor(() -> "Something went wrong, please try again".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(unknown.isFinishing());
    }

    @Test
    public void deleteGivesUpWhenTheServerDoesNotAnswer() throws Exception {
        User_Detail_Activity john = user("7");
        silentServer();
        john.deleteButton.performClick();
        waitFor(() -> "Something went wrong, please try again".equals(ShadowToast.getTextOfLatestToast()), 15000);
        // After the failure the spinner must be hidden again and the screen left open for another
        // try.
        assertEquals(View.GONE, john.loadingProgress.getVisibility());
        assertFalse(john.isFinishing());
    }
}
