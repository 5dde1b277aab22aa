/*
 * Edits one business user. onCreate reads the user's ID and list position from the intent,
 * requests profileInfoUrl and fills the name and email fields from its "result". saveUser sends
 * the typed values to editUserUrl. When the answer's status is "true", it updates the entry at
 * passPosition in User_List_Activity's static list, calls a.a() on that static adapter and
 * finishes.
 */
package com.fenleto.expertplus.business_package;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import app.core.common.model.BusinessUser;
import app.core.common.utils.AppConstants;

import com.fenleto.expertplus.App;
import com.itutorethiopia.android.R;

import d.a.b.p;
import d.a.b.u;
import d.a.b.w.i_2;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Edits a business user ("business_userid"): shows the user's details from the server, saves them
 * and updates the user's row ("pass_position") of the user list.
 */
public class AddUsersActivity extends Activity {
    public EditText nameEdit, emailEdit;
    public Button saveButton;
    public String businessUserId;
    public int passPosition;
    public SharedPreferences preferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_user);
        preferences = App.getInstance().getPreferences();
        businessUserId = getIntent().getStringExtra("business_userid");
        // passPosition defaults to 1 when the extra is absent. saveUser uses it to index
        // User_List_Activity.userList, so it must be a valid index there when a save succeeds.
        passPosition = getIntent().getIntExtra("pass_position", 1);
        nameEdit = findViewById(R.id.user_name);
        emailEdit = findViewById(R.id.user_email);
        saveButton = findViewById(R.id.save_btn);
        saveButton.setBackgroundColor(AppConstants.buttonColor);

        // The ID goes straight after "?user_id=". The "result" object supplies "username" and
        // "email".
        App.getRequestQueue().a(new i_2(0, AppConstants.profileInfoUrl + "?user_id=" + businessUserId,
                new p.b_2<String>() {
                    @Override
                    public void a(String response) {
                        try {
                            JSONObject user = new JSONObject(response).getJSONObject("result");
                            nameEdit.setText(user.getString("username"));
                            emailEdit.setText(user.getString("email"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new ErrorMessage()));

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveUser();
            }
        });
    }

    public void saveUser() {
        // Values are captured at click time, so typing during the request changes neither what is
        // sent nor what is copied into the list.
        final String name = nameEdit.getText().toString();
        final String email = emailEdit.getText().toString();
        App.getRequestQueue().a(new i_2(1, AppConstants.editUserUrl,
                new p.b_2<String>() {
                    @Override
                    public void a(String response) {
                        try {
                            JSONObject object = new JSONObject(response);
                            // Any other status passes "message" with the save button to v.a and
                            // returns, keeping the screen and the typed values.
                            if (!object.getString("status").equals("true")) {
                                b.w.v.a(saveButton, object.getString("message"));
                                return;
                            }
                            // The entry is changed in place with the captured values, so the list
                            // needs no new users request.
                            BusinessUser user = User_List_Activity.userList.get(passPosition);
                            user.name = name;
                            user.email = email;
                            User_List_Activity.userAdapter.a.a();
                            finish();
                            overridePendingTransition(R.anim.enter, R.anim.exit);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new ErrorMessage()) {
            @Override
            public Map<String, String> e() {
                Map<String, String> map = new HashMap<String, String>();
                map.put("business_id", preferences.getString("user_id", ""));
                map.put("user_id", businessUserId);
                map.put("username", name);
                map.put("email", email);
                return map;
            }
        });
    }

    /**
     * A non-static inner class, so it reaches the activity's saveButton and getString; each
     * request gets its own instance.
     */
    class ErrorMessage implements p.a_2 {
        @Override
        public void a(u error) {
            b.w.v.a(saveButton, getString(R.string.pls_try));
        }
    }
}
