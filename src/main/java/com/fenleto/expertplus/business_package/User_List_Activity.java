/*
 * Lists the business account's users. onCreate resets the static list and adapter and requests
 * businessUsersUrl with the "user_id" preference as business_id. It appends each "result" entry as
 * a BusinessUser, then calls a.a() on the adapter and shows either the list or the "no users"
 * view. A row click starts User_Detail_Activity with the business ID, the user's ID and the row
 * position. AddUsersActivity edits userList and calls userAdapter through these statics.
 */
package com.fenleto.expertplus.business_package;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.common.model.BusinessUser;
import app.core.common.utils.AppConstants;

import com.fenleto.expertplus.App;
import com.itutorethiopia.android.R;

import d.a.b.p;
import d.a.b.u;
import d.a.b.w.i_2;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the users of the signed-in business account. The list and its views are static, so the
 * user and edit screens can change them.
 */
public class User_List_Activity extends Activity {
    /**
     * Replaced on every onCreate, so readers see the latest activity's list, adapter and views.
     */
    public static ArrayList<BusinessUser> userList;
    public static UserAdapter userAdapter;
    public static View noUsersView;
    public static RecyclerView userRecycler;
    public SharedPreferences preferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_list);
        preferences = App.getInstance().getPreferences();
        noUsersView = findViewById(R.id.no_users_txt);
        userRecycler = findViewById(R.id.user_recycler_list);
        userRecycler.setLayoutManager(new LinearLayoutManager(LinearLayoutManager.VERTICAL, false));
        // Both exist before the request is queued, so the first listener can add to them.
        userList = new ArrayList<>();
        userAdapter = new UserAdapter();
        userRecycler.setAdapter(userAdapter);

        i_2 usersRequest = new i_2(0, AppConstants.businessUsersUrl + "?business_id=" + preferences.getString("user_id", ""),
                new p.b_2<String>() {
                    @Override
                    public void a(String response) {
                        try {
                            JSONArray users = new JSONObject(response).getJSONArray("result");
                            for (int i = 0; i < users.length(); i++) {
                                JSONObject user = users.getJSONObject(i);
                                userList.add(new BusinessUser(user.getString("id"), user.getString("username"), user.getString("email")));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        userAdapter.a.a();
                        // The two views swap: with 0 users the text shows and the list hides; with
                        // 3 users it is the reverse.
                        noUsersView.setVisibility(userList.isEmpty() ? View.VISIBLE : View.GONE);
                        userRecycler.setVisibility(userList.isEmpty() ? View.GONE : View.VISIBLE);
                    }
                },
                new p.a_2() {
                    @Override
                    public void a(u error) {
                        // Only passes pls_try with the list to v.a; both views keep their layout
                        // visibility.
                        b.w.v.a(userRecycler, getString(R.string.pls_try));
                    }
                });
        App.getRequestQueue().a(usersRequest);
    }

    /**
     * Looks up one user_list_item row's name and email views once, when the holder is made.
     */
    public class UserViewHolder extends RecyclerView.c0 {
        public TextView nameText, emailText;

        public UserViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.user_name);
            emailText = itemView.findViewById(R.id.user_email);
        }
    }

    /**
     * Binds straight from the static userList, so in-place changes made by AddUsersActivity show
     * at the next bind.
     */
    public class UserAdapter extends RecyclerView.f_2 {

        @Override
        public RecyclerView.c0 b(ViewGroup parent, int viewType) {
            return new UserViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.user_list_item, parent, false));
        }

        @Override
        public void b(RecyclerView.c0 holder, final int position) {
            // position is the index this row was bound with, and the click sends that index as
            // "pass_position".
            final BusinessUser user = userList.get(position);
            ((UserViewHolder) holder).nameText.setText(user.name);
            ((UserViewHolder) holder).emailText.setText(user.email);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(User_List_Activity.this, User_Detail_Activity.class);
                    // The business ID is read from preferences at click time; the user's ID comes
                    // from the bound entry.
                    intent.putExtra("business_id", preferences.getString("user_id", ""));
                    intent.putExtra("business_userid", user.id);
                    intent.putExtra("pass_position", position);
                    startActivity(intent);
                    overridePendingTransition(R.anim.enter, R.anim.exit);
                }
            });
        }

        @Override
        public int a() {
            // Returns userList.size(), which stays 0 until the response adds users.
            return userList.size();
        }
    }
}
