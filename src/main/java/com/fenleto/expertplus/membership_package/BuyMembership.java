/*
 * Shows the checkout page for one membership package in a WebView, addressed by the stored user id
 * and the package id passed in the launching intent. onCreate reads both values, colours the bar
 * and spinner, turns off WebView caching and storage, and loads the page. CheckoutWebViewClient
 * then checks the address of each finished page and leaves the screen when it signals an outcome.
 * An address containing "membership/courselist" opens Membership_Details_Activity with
 * mem_details_drawer false, so that screen's back action goes home rather than back here. An
 * address containing "login" just closes this screen.
 */
package com.fenleto.expertplus.membership_package;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.fenleto.expertplus.App;
import com.itutorethiopia.android.R;

import app.common.core.config.AppConstants;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class BuyMembership extends Activity {

    public Intent intent;
    public SharedPreferences prefs;
    public WebView webView;

    public ImageButton backButton;
    public String packageId;
    public String userId;
    public RelativeLayout actionBarLayout;
    public MaterialProgressBar progressBar;
    @Override
    public void onBackPressed() {
        //Call Super onBackPressed
        super.onBackPressed();
        // Runs after super so the finishing screen uses the shared enter/exit animation pair
        // instead of the default transition.
        overridePendingTransition(R.anim.enter, R.anim.exit);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.buy_paid_courses_webview);
        prefs= App.getPreferenceStore().getPreferences();
        intent=getIntent();



        // setStatusBarColor exists only from API 21, so the call is guarded by version.
        if(android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.LOLLIPOP)
        {
            Window window = getWindow();
            window.setStatusBarColor(AppConstants.statusBarColor);
        }
        if(intent!=null)
        {
            // packageId stays null if the intent has no "pkgID" extra, and string concatenation
            // then puts the text "null" into the page address.
            packageId=intent.getStringExtra("pkgID");
        }


        // With no stored user id, the empty default leaves that path segment blank in the page
        // address.
        userId=prefs.getString("user_id","");



        webView  = findViewById(R.id.checkout_webview);
        backButton = findViewById(R.id.back_btn);

        progressBar = findViewById(R.id.loading_progress);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            progressBar.setIndeterminateTintList(ColorStateList.valueOf(AppConstants.themeColor));
        }
        actionBarLayout = findViewById(R.id.action_bar_layout);
        actionBarLayout.setBackgroundColor(AppConstants.themeColor);

        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setJavaScriptEnabled(true);

        // No cache, database, DOM storage, geolocation or saved form data, so each visit fetches
        // the page fresh and leaves no form input stored on the device.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setDatabaseEnabled(false);
        webView.getSettings().setDomStorageEnabled(false);
        webView.getSettings().setGeolocationEnabled(false);

        webView.getSettings().setSaveFormData(false);

        /*This is to set WebView client for receiving events. This will allow WebView to act as a browser and keep all navigation within the WebView*/
        webView.setWebViewClient(new CheckoutWebViewClient());

        // Gives the WebView focus so fields in the page can take typed input.
        webView.requestFocusFromTouch();

        //Load the membership page in the WebView
        String url = "https://www.tutoring.example/user/membershipmobile/"+userId+"/"+packageId;

        // The spinner stays visible from here until the first onPageFinished hides it.
        webView.loadUrl(url);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        });


        // hide the keyboard whenever the web view is touched
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // Uses the focused view's window token to close the soft keyboard.
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);

                // Returning false leaves the touch unconsumed, so the WebView still scrolls and
                // handles taps.
                return false;
            }
        });

    }

    public class CheckoutWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading every requested address in this same view and returning true keeps links and
            // redirects inside the screen instead of passing them to an external browser.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            // Hidden after the first finished page and not shown again for later navigations.
            progressBar.setVisibility(View.GONE);

            // Checked first, so an address containing both "membership/courselist" and "login"
            // takes this branch.
            if(url.contains("membership/courselist")){
                try{
                    // Passing false makes the details screen's back action restart HomeActivity as
                    // a new task.
                    startActivity(new Intent(BuyMembership.this, Membership_Details_Activity.class).putExtra("mem_details_drawer",false));
                     finish();
                     overridePendingTransition(R.anim.enter, R.anim.exit);
                }
                catch (Exception ex){

                }

            }
            else if(url.contains("login")){

                // A login page ends the checkout without opening the details screen.
                finish();
                overridePendingTransition(R.anim.enter, R.anim.exit);
            }

        }
    }
    }
