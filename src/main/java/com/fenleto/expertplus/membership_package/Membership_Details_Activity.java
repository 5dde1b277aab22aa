/*
 * Shows the user's current membership and lets them cancel it or go on to change plans. onCreate
 * colours the header, labels and buttons with the app theme, shows the spinner, and queues a
 * details request for the stored user id, with response, error and retry handlers that are each
 * given this activity. The cancel button asks for confirmation in a dialog, and on yes
 * cancelMembership sends a second request carrying the user id and the membershipId field. Back,
 * from either the system button or the bar button, follows the mem_details_drawer extra: true just
 * closes, while false restarts HomeActivity as a fresh task.
 */
package com.fenleto.expertplus.membership_package;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import b.b.k.l;
import b.b.k.m;

import com.fenleto.expertplus.App;
import com.fenleto.expertplus.activity.HomeActivity;
import com.itutorethiopia.android.R;

import d.a.b.n;
import d.a.b.o;
import d.a.b.w.i_2;
import app.common.core.config.AppConstants;
import app.common.core.membership.CancelMembershipErrorListener;
import app.common.core.membership.CancelMembershipResponseListener;
import app.common.core.membership.MembershipDetailsErrorListener;
import app.common.core.membership.MembershipDetailsResponseListener;
import app.common.core.membership.MembershipDetailsRetryPolicy;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class Membership_Details_Activity extends m {


    public SharedPreferences prefs;
    /**
     * Fields ending in Label are headings tinted with the theme colour in onCreate; the others are
     * the views for membership values and are only looked up there.
     */
    public TextView planLabel, memberIdLabel, statusLabel, priceLabel, purchaseLabel, renewLabel, memberLabel, statusValue, priceValue, purchaseValue,
            renewValue,memberIdValue;
    public Button changeButton, cancelButton;
    /**
     * Read only by cancelMembership, and no code in this class assigns it.
     */
    public String membershipId;

    public ImageView backButton;
    public MaterialProgressBar loadingProgress;
    /**
     * Assigned in onCreate and again in cancelMembership from the app's network client.
     */
    public o requestQueue;
    public RelativeLayout actionBarLayout;
    @Override
    public void onBackPressed() {
        // dispatch the back press
        f.a();
        Bundle bundle=getIntent().getExtras();
        // getBoolean reads a missing key as false, so a launch without the extra takes the
        // HomeActivity branch.
        if(bundle.getBoolean("mem_details_drawer")) {
            finish();
            overridePendingTransition(R.anim.enter, R.anim.exit);
        }
        else {
            // NEW_TASK with CLEAR_TASK removes every activity in the task, so HomeActivity ends up
            // alone and the back stack no longer holds checkout or plan screens.
            startActivity(new Intent(this, HomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            overridePendingTransition(R.anim.enter, R.anim.exit);
            finish();
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.membership_details);
        actionBarLayout = findViewById(R.id.action_bar_layout);
        actionBarLayout.setBackgroundColor(AppConstants.themeColor);

        loadingProgress= findViewById(R.id.loading_progress);
        if(android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.LOLLIPOP)
        {
            loadingProgress.setIndeterminateTintList(ColorStateList.valueOf(AppConstants.themeColor));
        }
        // Made visible before the details request is queued, so loading shows at once.
        loadingProgress.setVisibility(View.VISIBLE);
        if(android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.LOLLIPOP)
        {
            Window window = getWindow();
            window.setStatusBarColor(AppConstants.statusBarColor);
        }
        backButton = findViewById(R.id.back_btn);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same navigation rule as onBackPressed; the two branches must stay matched so
                // both back routes behave alike.
                Bundle bundle=getIntent().getExtras();
                if(bundle.getBoolean("mem_details_drawer")) {
                    finish();
                    overridePendingTransition(R.anim.enter, R.anim.exit);
                }
                else {
                    startActivity(new Intent(Membership_Details_Activity.this, HomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    overridePendingTransition(R.anim.enter, R.anim.exit);
                    finish();
                }
            }
        });
        planLabel = findViewById(R.id.member_plan);
        planLabel.setTextColor(AppConstants.themeColor);
        memberIdLabel = findViewById(R.id.member_id);
        memberIdLabel.setTextColor(AppConstants.themeColor);
        statusLabel = findViewById(R.id.staus_plan);
        statusLabel.setTextColor(AppConstants.themeColor);
        priceLabel = findViewById(R.id.price_plan);
        priceLabel.setTextColor(AppConstants.themeColor);
        purchaseLabel = findViewById(R.id.purchase_plan);
        renewLabel = findViewById(R.id.Renew_plan);
        renewLabel.setTextColor(AppConstants.themeColor);
        purchaseLabel.setTextColor(AppConstants.themeColor);

        prefs = App.getPreferenceStore().getPreferences();
        memberLabel = findViewById(R.id.memberview);
        memberIdValue = findViewById(R.id.memberid);
        statusValue = findViewById(R.id.statusview);
        priceValue = findViewById(R.id.priceview);
        purchaseValue = findViewById(R.id.purchaseview);
        renewValue = findViewById(R.id.Renewview);
        changeButton = findViewById(R.id.change);
        changeButton.setBackgroundColor(AppConstants.buttonColor);
        cancelButton = findViewById(R.id.cancel);
        cancelButton.setBackgroundColor(AppConstants.buttonColor);

        // With no stored user id the query carries an empty user_id value.
        String url = AppConstants.membershipDetailsUrl+"?user_id="+prefs.getString("user_id","");
        requestQueue= App.getNetworkClient().getRequestQueue();


        // The response and error handlers are each built with this activity, so results come back
        // to this screen.
        n membershipDetailsRequest = new i_2(0, url, new MembershipDetailsResponseListener(this), new MembershipDetailsErrorListener(this));
        membershipDetailsRequest.n_2 = new MembershipDetailsRetryPolicy(this);
        requestQueue.a(membershipDetailsRequest);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Cancelling needs explicit confirmation; only the yes button reaches
                // cancelMembership.
                l.a_2 builder = new l.a_2(Membership_Details_Activity.this);
                // title and message go straight into the builder's params
                builder.a.f = getResources().getString(R.string.cancel_mem);
                builder.a.h = getResources().getString(R.string.sure_to_cancel);
                // Add the buttons
                builder.a.i = getResources().getString(R.string.yes);
                builder.a.k = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // User clicked OK button
                        // The cancel request sends the membershipId field, not the displayed
                        // member id. If membershipId was never assigned, the query carries the
                        // text "null".
                        cancelMembership();
                    }
                };
                builder.a.l = getResources().getString(R.string.no);
                builder.a.n = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Pressing no hides the spinner as well as closing the dialog.
                        loadingProgress.setVisibility(View.GONE);
                        // User cancelled the dialog
                        dialog.cancel();
                    }
                };

                // Create the AlertDialog
                l dialog = builder.a();
                dialog.show();


            }
        });
        changeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The plan list opens on top and this screen stays beneath it, so closing the plan
                // list returns here.
                startActivity(new Intent(Membership_Details_Activity.this,Membership_Plan_Activity.class));
                overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        });


    }

    public final void cancelMembership() {
        // Shown while the cancel request is in flight.
        loadingProgress.setVisibility(View.VISIBLE);
        requestQueue= App.getNetworkClient().getRequestQueue();
        // With user_id "42" and membershipId "7" the query ends in ?user_id=42&membership_id=7;
        // neither value is URL-encoded.
        String url = AppConstants.cancelMembershipUrl+"?user_id="+prefs.getString("user_id","")+"&membership_id="+membershipId;
        // Unlike the details request, no retry policy is attached before queuing.
        i_2 cancelRequest = new i_2(0, url, new CancelMembershipResponseListener(this), new CancelMembershipErrorListener(this));
        App.getNetworkClient().addToRequestQueue(cancelRequest);
    }

}
