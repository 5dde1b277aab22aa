/*
 * Start screen whose two buttons each start another activity from this one. Neither click finishes
 * this screen, so it stays below the started one.
 */
package com.fenleto.expertplus.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fenleto.expertplus.business_package.User_List_Activity;
import com.fenleto.expertplus.membership_package.Membership_Details_Activity;
import com.itutorethiopia.android.R;

/**
 * The start screen: opens the user's membership or the business account's users.
 */
public class HomeActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home);
        findViewById(R.id.membership_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // HomeActivityTest checks that this extra arrives as true.
                startActivity(new Intent(HomeActivity.this, Membership_Details_Activity.class).putExtra("mem_details_drawer", true));
            }
        });
        findViewById(R.id.users_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No extras are passed; the user list takes the business ID from the "user_id"
                // preference instead.
                startActivity(new Intent(HomeActivity.this, User_List_Activity.class));
            }
        });
    }
}
