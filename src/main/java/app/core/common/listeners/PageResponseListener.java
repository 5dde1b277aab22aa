/*
 * Hides both spinners of the user detail activity, then appends one page of assigned courses from
 * the response's "result" array to its list.
 */
package app.core.common.listeners;

import android.view.View;

import app.core.common.model.AssignedCourse;

import com.fenleto.expertplus.business_package.User_Detail_Activity;

import d.a.b.p;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adds a page of assigned courses to the user's list; the "no courses" text shows when the list
 * stays empty.
 */
public class PageResponseListener implements p.b_2<String> {
    private final User_Detail_Activity activity;

    public PageResponseListener(User_Detail_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void a(String response) {
        activity.loadingProgress.setVisibility(View.GONE);
        activity.bottomProgress.setVisibility(View.GONE);
        try {
            JSONArray courses = new JSONObject(response).getJSONArray("result");
            for (int i = 0; i < courses.length(); i++) {
                JSONObject course = courses.getJSONObject(i);
                activity.assignedCourses.add(new AssignedCourse(course.getString("course_name"), course.getString("progress"),
                        course.getString("assigned_time"), course.getString("description"), course.getString("course_image")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Unlike the plan listener, this call and the empty check run even when parsing fails, so
        // earlier pages and any entries parsed before the bad one still show.
        activity.assignedCoursesAdapter.a.a();
        // Visible only when the whole list is empty: a page that adds nothing to five earlier
        // courses leaves the text hidden.
        activity.noCoursesText.setVisibility(activity.assignedCourses.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
