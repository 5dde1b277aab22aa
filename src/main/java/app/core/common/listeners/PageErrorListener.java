package app.core.common.listeners;

import android.view.View;

import com.fenleto.expertplus.business_package.User_Detail_Activity;

import d.a.b.p;
import d.a.b.u;

/**
 * Hides both spinners when a page of assigned courses can't be had.
 */
public class PageErrorListener implements p.a_2 {
    private final User_Detail_Activity activity;

    public PageErrorListener(User_Detail_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void a(u error) {
        activity.loadingProgress.setVisibility(View.GONE);
        activity.bottomProgress.setVisibility(View.GONE);
    }
}
