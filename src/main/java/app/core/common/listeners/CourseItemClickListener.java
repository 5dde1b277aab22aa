package app.core.common.listeners;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import com.fenleto.expertplus.business_package.User_Detail_Activity;

/**
 * Assigns the tapped course of the dialog to the user whose screen opened it.
 */
public class CourseItemClickListener implements View.OnClickListener {
    private final User_Detail_Activity.CourseAdapter adapter;
    private final int position;

    public CourseItemClickListener(User_Detail_Activity.CourseAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The row lives in the dialog, whose context wraps the activity.
        Context context = view.getContext();
        while (!(context instanceof User_Detail_Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        User_Detail_Activity activity = (User_Detail_Activity) context;
        activity.dialogProgress.setVisibility(View.VISIBLE);
        activity.assignCourse(adapter.courses.get(position).id);
    }
}
