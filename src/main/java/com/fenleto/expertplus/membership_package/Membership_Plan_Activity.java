/*
 * Lists the membership plans offered to the user in a vertical RecyclerView. onCreate sets up the
 * list with an adapter over an empty plans list, then queues a plan request for the stored user id
 * with response, error and retry handlers that are each given this activity. The adapter holds the
 * same list object as the plans field, so entries added to that list are what the rows show. Each
 * row shows the price after the currency symbol, the title and the description, and picks its
 * continue button background by the plan's status, with PlanContinueClickListener handling taps.
 */
package com.fenleto.expertplus.membership_package;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.b.k.m;
import b.w.v;

import com.fenleto.expertplus.App;
import com.itutorethiopia.android.R;

import d.a.b.n;
import d.a.b.o;
import d.a.b.w.i_2;
import app.common.core.config.AppConstants;
import app.common.core.membership.MembershipPlanErrorListener;
import app.common.core.membership.MembershipPlanResponseListener;
import app.common.core.membership.MembershipPlanRetryPolicy;
import app.common.core.membership.PlanContinueClickListener;
import app.common.core.model.MembershipPlan;

import java.util.ArrayList;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class Membership_Plan_Activity extends m {
    /**
     * Same object the adapter reads; reassigning this field would not reach the adapter, which
     * keeps its own reference.
     */
    public ArrayList<MembershipPlan> plans;


    /**
     * Static, so it outlives the activity and is replaced each time onCreate runs.
     */
    public static PlanAdapter adapter;
    public ImageView backButton;

    public RecyclerView recyclerView;
    public SharedPreferences prefs;
    public RelativeLayout actionBarLayout;
    public RelativeLayout parentLayout;
    public MaterialProgressBar loadingProgress;
    public TextView membershipTitle;
    public View divider;
    public o requestQueue;

    @Override
    public void onBackPressed() {
        // dispatch the back press
        f.a();
        // Plays the shared enter/exit pair for the back transition.
        overridePendingTransition(R.anim.enter, R.anim.exit);

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.membership_plan_main);

        actionBarLayout = findViewById(R.id.action_bar_layout);
        actionBarLayout.setBackgroundColor(AppConstants.themeColor);

        loadingProgress= findViewById(R.id.loading_progress);
        if(android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.LOLLIPOP)
        {
            loadingProgress.setIndeterminateTintList(ColorStateList.valueOf(AppConstants.themeColor));
        }
        // Must run before setAdapter below, because it is what assigns recyclerView; moved later,
        // that call would hit a null field.
        setupRecyclerView();
        prefs = App.getPreferenceStore().getPreferences();
        if(android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.LOLLIPOP)
        {
            Window window = getWindow();
            window.setStatusBarColor(AppConstants.statusBarColor);
        }
        parentLayout = findViewById(R.id.parent_relative);
        backButton = findViewById(R.id.back_btn);
        plans = new ArrayList<>();
        adapter = new PlanAdapter(this,plans);
        // Attached while the list is empty, so no rows show until plans are added.
        recyclerView.setAdapter(adapter);
        loadingProgress.setVisibility(View.VISIBLE);
        // With no stored user id the query carries an empty user_id value.
        String url =  "https://www.tutoring.example/api-droid/user/membership?user_id="+prefs.getString("user_id","");

        n membershipPlanRequest = new i_2(0,url, new MembershipPlanResponseListener(this), new MembershipPlanErrorListener(this));
        requestQueue= v.c(this);
        membershipPlanRequest.n_2 = new MembershipPlanRetryPolicy(this);
        requestQueue.a(membershipPlanRequest);

        membershipTitle = findViewById(R.id.membership_txt);
        membershipTitle.setTextColor(AppConstants.themeColor);
        divider = findViewById(R.id.mem_div);
        divider.setBackgroundColor(AppConstants.themeColor);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.enter,R.anim.exit);
            }
        });


    }

    public void setupRecyclerView(){
        recyclerView = findViewById(R.id.membership_recyclerview);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(LinearLayoutManager.VERTICAL,false);
        linearLayoutManager.m(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Declares that changes to the items do not change the RecyclerView's own size.
        recyclerView.setHasFixedSize(true);
        recyclerView.h(0);
        recyclerView.setNestedScrollingEnabled(false);

    }

    public class PlanAdapter extends RecyclerView.f_2{

        public Context context;
        /**
         * Overwritten on every inflated row, so it ends up holding the layout of the most recently
         * created row.
         */
        public LinearLayout basicLayout;

        public ArrayList<MembershipPlan> plans;

        public  class PlanViewHolder extends RecyclerView.c0{

            public TextView moneyText,belowMoneyText,contentText,headText;
            public Button continueButton;



            /**
             * Applies the app typeface to every text view and the button except headText.
             */
            public PlanViewHolder(View itemView) {
                super(itemView);
                moneyText = itemView.findViewById(R.id.money_text);
                belowMoneyText = itemView.findViewById(R.id.text_below_money);
                contentText = itemView.findViewById(R.id.text_content);
                continueButton = itemView.findViewById(R.id.Continue_btn);
                headText=itemView.findViewById(R.id.head_for_basic);
                moneyText.setTypeface(App.getTypeface());
                belowMoneyText.setTypeface(App.getTypeface());
                contentText.setTypeface(App.getTypeface());
                continueButton.setTypeface(App.getTypeface());

            }
        }
        public PlanAdapter(Membership_Plan_Activity activity, ArrayList<MembershipPlan> plans) {
            this.context=activity;
            this.plans=plans;
        }

        @Override
        public int a() {
            // Follows the shared list, so the count is 0 until plans are added.
            return plans.size();
        }

        @Override
        public long a(int position) {
            // The id is just the position, so a plan moved to another index gets a different id.
            return position;
        }

        @Override
        public RecyclerView.c0 b(ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView attaches the row itself.
            View view  = LayoutInflater.from(parent.getContext()).inflate(R.layout.membership_plan_repeat_item,parent,false);
            basicLayout = view.findViewById(R.id.linear_basic);
            // Set once per created row, so recycled rows keep the theme background.
            basicLayout.setBackgroundColor(AppConstants.themeColor);

            return new PlanViewHolder(view);
        }

        @Override
        public void b(final RecyclerView.c0 holder, final int position) {

            PlanViewHolder planViewHolder=(PlanViewHolder) holder;
            final String planId=plans.get(position).id;

            // Case-insensitive match: status "0" gets continue_bg, any other value, such as "1",
            // gets continue_bg_grey.
            if(plans.get(position).getStatus().equalsIgnoreCase("0")){

               planViewHolder.continueButton.setBackgroundResource(R.drawable.continue_bg);

            }else{
                planViewHolder.continueButton.setBackgroundResource(R.drawable.continue_bg_grey);

            }
            // A fresh listener on each bind replaces the one left on a recycled button, so taps
            // report this row's position and plan id.
            planViewHolder.continueButton.setOnClickListener(new PlanContinueClickListener(this, position, planId));

            // The symbol and price are joined by one space, so a symbol X and a price of 250 show
            // as "X 250".
            planViewHolder.moneyText.setText(AppConstants.currencySymbol+" "+ plans.get(position).price);
            planViewHolder.contentText.setText(plans.get(position).description);
            planViewHolder.headText.setText(plans.get(position).title);


        }


    }


}
