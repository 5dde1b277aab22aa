/*
 * Shows one user's profile and the courses assigned to them, and lets the business account assign
 * a course from a popup list, edit the user or delete them. onCreate reads the business and user
 * ids from the launching intent, wires the views and fetches the profile. onResume empties the
 * shared assignedCourses list and reloads page 0, and the endless scroll listener asks for later
 * pages. The popup is built by showCourseDialog, which must run before assignCourse because
 * assignCourse uses the dialog and its progress bar. deleteUser also edits User_List_Activity's
 * static list at passPosition, so that screen reflects the removal when this one finishes.
 */
package com.fenleto.expertplus.business_package;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.common.listeners.CourseItemClickListener;
import app.core.common.listeners.PageErrorListener;
import app.core.common.listeners.PageResponseListener;
import app.core.common.listeners.RequestRetryPolicy;
import app.core.common.model.AssignedCourse;
import app.core.common.model.PopupCourse;
import app.core.common.utils.AppConstants;
import app.core.common.utils.EndlessScrollListener;

import b.b.k.m;

import com.fenleto.expertplus.App;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.itutorethiopia.android.R;

import d.a.b.o;
import d.a.b.p;
import d.a.b.r;
import d.a.b.u;
import d.a.b.w.i_2;
import d.m.a.y;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen for a single business user; the adapters and view holders below are inner classes so they
 * can reach this activity's fields.
 */
public class User_Detail_Activity extends m {
    // region Fields
    public RelativeLayout rootLayout;
    public RecyclerView courseListRecycler, assignedCourseRecycler;
    public ImageView dialogBackButton;
    public TextView nameText, emailText, activeStatusText, statusText, assignedGroupsText,
            editButton, deleteButton, noCoursesText;
    public CourseAdapter courseListAdapter;
    public AssignedCourseAdapter assignedCoursesAdapter;
    public SharedPreferences preferences;
    public o requestQueue;
    public ImageView userImage;
    /**
     * Both ids start empty and are replaced by the intent extras. getStringExtra yields null for a
     * missing key, and loadAssignedCourses passes both to Integer.parseInt, so they must hold
     * decimal integer strings before any page load.
     */
    public String businessUserId ="", businessId ="";
    public FloatingActionButton assignCourseButton;
    public MaterialProgressBar loadingProgress, bottomProgress, dialogProgress;
    public EndlessScrollListener scrollListener;
    /**
     * pageNumber is set by the scroll listener to the requested page plus one. passPosition is
     * this user's index in User_List_Activity.userList, and it defaults to 1 when the extra is
     * absent.
     */
    public int pageNumber = 0, passPosition;
    public Intent intent;
    /**
     * This same list instance is handed to AssignedCourseAdapter, so it is only ever cleared and
     * refilled in place, never reassigned.
     */
    public ArrayList<AssignedCourse> assignedCourses;
    public RelativeLayout dialogParentLayout, dialogUpperLayout;
    /**
     * Null until showCourseDialog runs; assignCourse and its callbacks dismiss it without
     * checking.
     */
    public Dialog courseDialog;
    /**
     * Recreated on every loadCourseList call, so each opening of the popup starts from an empty
     * list.
     */
    public ArrayList<PopupCourse> popupCourses;
    public Toolbar toolbar;
    // endregion

    //region onCreate
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_detail_page);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(AppConstants.primaryColor);
        preferences = App.getInstance().getPreferences();

        // setStatusBarColor exists only from Lollipop on, so older devices keep the theme's status
        // bar colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setStatusBarColor(AppConstants.primaryDarkColor);
        }

        a(toolbar);
        n().d(true);

        toolbar.setNavigationIcon(R.drawable.btn_back);
        // The toolbar back arrow closes the screen with the same enter/exit animation used
        // everywhere else on this page.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        });

        assignedCourses = new ArrayList<>();
        intent = getIntent();
        if (intent != null) {
            businessId = intent.getStringExtra("business_id");
            businessUserId = intent.getStringExtra("business_userid");
            // When no extra is sent, passPosition is 1, which deleteUser later uses as a list
            // index.
            passPosition = intent.getIntExtra("pass_position", 1);
        }

        rootLayout = findViewById(R.id.root_layout);
        userImage = findViewById(R.id.user_img);
        nameText = findViewById(R.id.user_name);
        emailText = findViewById(R.id.user_email);
        activeStatusText = findViewById(R.id.active_status);
        statusText = findViewById(R.id.status_txt);
        assignedGroupsText = findViewById(R.id.assigned_groups_txt);
        assignCourseButton = findViewById(R.id.assign_course_btn);
        editButton = findViewById(R.id.edit_btn);
        editButton.setBackgroundColor(AppConstants.buttonColor);
        deleteButton = findViewById(R.id.delete_btn);
        deleteButton.setBackgroundColor(AppConstants.buttonColor);
        loadingProgress = findViewById(R.id.loading_progress);

        // The indeterminate tint list is only applied on Lollipop and later; earlier devices keep
        // the default progress colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            loadingProgress.setIndeterminateTintList(ColorStateList.valueOf(AppConstants.primaryColor));
        }

        bottomProgress = findViewById(R.id.bottom_progress);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            bottomProgress.setIndeterminateTintList(ColorStateList.valueOf(AppConstants.primaryColor));
        }

        noCoursesText = findViewById(R.id.no_courses_txt);

        activeStatusText.setTextColor(AppConstants.primaryColor);
        assignedGroupsText.setTextColor(AppConstants.primaryColor);
        assignCourseButton.setBackgroundColor(AppConstants.primaryColor);

        assignedGroupsText.setTypeface(App.getTypeface(), Typeface.BOLD);
        nameText.setTypeface(App.getTypeface(), Typeface.BOLD);
        emailText.setTypeface(App.getTypeface());
        activeStatusText.setTypeface(App.getTypeface(), Typeface.BOLD);
        statusText.setTypeface(App.getTypeface(), Typeface.BOLD);
        editButton.setTypeface(App.getTypeface());
        deleteButton.setTypeface(App.getTypeface());

        assignedCourseRecycler = findViewById(R.id.assigned_course_recycler_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(LinearLayoutManager.VERTICAL, false);
        layoutManager.m(LinearLayoutManager.VERTICAL);
        assignedCourseRecycler.setLayoutManager(layoutManager);
        assignedCourseRecycler.setHasFixedSize(true);
        assignedCoursesAdapter = new AssignedCourseAdapter(User_Detail_Activity.this, assignedCourses);
        assignedCourseRecycler.setAdapter(assignedCoursesAdapter);

        assignCourseButton.setColorNormal(AppConstants.accentColor);
        assignCourseButton.setColorPressed(AppConstants.primaryDarkColor);

        // The listener's page number is passed to loadAssignedCourses unchanged, so its first
        // extra load asks for whatever page it reports. The bottom progress bar is shown before
        // the request goes out.
        scrollListener = new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                bottomProgress.setVisibility(View.VISIBLE);
                pageNumber = page + 1;
                loadAssignedCourses(page);
            }
        };
        assignedCourseRecycler.a(scrollListener);

        assignCourseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCourseDialog();
            }
        });

        // Opens AddUsersActivity in edit mode with this user's id and list position. When that
        // screen returns, onResume reloads the courses and profile.
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent editIntent = new Intent(User_Detail_Activity.this, AddUsersActivity.class);
                editIntent.putExtra("from", "edit");
                editIntent.putExtra("business_userid", businessUserId);
                editIntent.putExtra("pass_position", passPosition);
                startActivity(editIntent);
                overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        });

        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteUser();
            }
        });
        // onResume also calls loadUserProfile, so on first start the profile is requested both
        // here and there.
        loadUserProfile();
    }
    //endregion

    //region Activityoverrides
    @Override
    public void onBackPressed() {
        // Leaves with the same transition as the toolbar back arrow.
        f.a();
        overridePendingTransition(R.anim.enter, R.anim.exit);
    }


    @Override
    public void onResume() {
        super.onResume();
        // The list is emptied before page 0 is requested, so the reload does not append duplicates
        // of the rows already shown.
        assignedCourses.clear();
        assignedCoursesAdapter.a.a();
        // Page 0 selects the full-screen progress bar rather than the bottom one.
        loadAssignedCourses(0);
        loadUserProfile();
    }
    //endregion

    //region Custom Methods
    public final void assignCourse(String courseId) {
        // Sends the chosen course id for this user. When the reply's status is the string "true",
        // the assigned list is emptied, page 0 is reloaded and the popup closes. Any other status
        // leaves the popup open with its progress bar hidden, and malformed JSON or a missing key
        // is only printed.
        String apiUrl = AppConstants.assignCourseUrl;
        i_2 assignRequest = new i_2(1, apiUrl,
                new p.b_2<String>() {
                    @Override
                    public void a(String response) {
                        try {
                            dialogProgress.setVisibility(View.GONE);
                            JSONObject object = new JSONObject(response);
                            // getString throws JSONException when "status" is absent; the catch
                            // below absorbs it.
                            String status = object.getString("status");
                            if (status.equals("true")) {
                                assignedCourses.clear();
                                loadAssignedCourses(0);
                                assignedCoursesAdapter.a.a();
                                courseDialog.dismiss();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                },
                new p.a_2(){
                    @Override
                    public void a(u error) {
                        courseDialog.dismiss();
                    }
                })
        {
            @Override
            public Map<String, String> e() {
                Map<String, String> map = new HashMap<String, String>();
                // business_id is filled from the stored user_id preference (empty if it was never
                // stored), while user_id carries the viewed user's id.
                map.put("business_id", preferences.getString("user_id",""));
                map.put("user_id", businessUserId);
                map.put("course_id", courseId);
                return map;
            }
        };
        requestQueue = b.w.v.c(this);
        // Replaces n_2 with an r whose a() and b() both return 10000 and whose a(u) starts a
        // thread that dismisses the popup, then rethrows the error.
        assignRequest.n_2 = new r() {
            @Override
            public int a() {
                return 10000;
            }

            @Override
            public void a(u error) throws u {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        courseDialog.dismiss();
                    }
                }).start();
                throw error;
            }

            @Override
            public int b() {
                return 10000;
            }
        };
        requestQueue.a(assignRequest);
    }

    /**
     * Asks the server to remove this user. On a "true" status it shows the server's message,
     * removes the row at passPosition from User_List_Activity's static list and closes this
     * screen. For example, with three users and passPosition 1, two remain and the recycler stays
     * visible; with one user, the size drops to 0 and the empty view is shown instead.
     */
    public void deleteUser() {
        loadingProgress.setVisibility(View.VISIBLE);
        String apiUrl = AppConstants.deleteUserUrl;
        i_2 request = new i_2(1, apiUrl,
                new p.b_2<String>() {
                    @Override
                    public void a(String response) {
                        loadingProgress.setVisibility(View.GONE);
                        try {
                            JSONObject object = new JSONObject(response);
                            String status = object.getString("status");
                            if (status.equals("true")) {
                                String message = object.getString("message");
                                b.w.v.a(rootLayout, message);

                                // If passPosition is outside the list, remove throws. The catch
                                // below absorbs it after the message was shown, and the screen
                                // stays open.
                                User_List_Activity.userList.remove(passPosition);
                                User_List_Activity.userAdapter.a.a();

                                if (User_List_Activity.userList.size() <= 0) {
                                    User_List_Activity.noUsersView.setVisibility(View.VISIBLE);
                                    User_List_Activity.userRecycler.setVisibility(View.GONE);
                                } else {
                                    User_List_Activity.noUsersView.setVisibility(View.GONE);
                                    User_List_Activity.userRecycler.setVisibility(View.VISIBLE);
                                }
                                finish();
                                overridePendingTransition(R.anim.enter, R.anim.exit);
                            } else {
                                b.w.v.a(rootLayout, getResources().getString(R.string.pls_try));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                },
                new p.a_2(){
                    // On a failed request the spinner is hidden and the same try-again text is
                    // shown.
                    @Override
                    public void a(u error) {
                        loadingProgress.setVisibility(View.GONE);
                        b.w.v.a(rootLayout, getResources().getString(R.string.pls_try));
                    }
                })
        {
            @Override
            public Map<String, String> e() {
                Map<String, String> map = new HashMap<String, String>();
                // Same parameters as assignCourse minus course_id.
                map.put("business_id", preferences.getString("user_id",""));
                map.put("user_id", businessUserId);
                return map;
            }
        };
        requestQueue = b.w.v.c(this);
        request.n_2 = new r() {
            @Override
            public int a() {
                return 10000;
            }

            @Override
            public void a(u error) throws u {
                throw error;
            }

            @Override
            public int b() {
                return 10000;
            }
        };
        requestQueue.a(request);
    }

    /**
     * Fetches the courses the business owns for the popup. It creates a fresh popupCourses first,
     * so the adapter that showCourseDialog builds right after this call wraps the very list this
     * response fills.
     */
    public void loadCourseList() {
        popupCourses = new ArrayList<PopupCourse>();
        // This local queue shadows the requestQueue field, which is left unchanged here.
        o requestQueue = b.w.v.c(this);
        String apiUrl = AppConstants.businessCoursesUrl+"?business_id="+preferences.getString("user_id","");

        i_2 courseListRequest = new i_2
                (0, apiUrl, new p.b_2<String>()
                {
                    @Override
                    public void a(String response) {
                        try {
                            dialogProgress.setVisibility(View.GONE);
                            JSONObject jsonObject = new JSONObject(response);
                            JSONObject resultObject = jsonObject.getJSONObject("result");
                            // The course array sits under result.result. Each element must have
                            // course_id, course_title and course_image, or parsing stops at that
                            // element with the earlier ones kept.
                            JSONArray coursesArray = resultObject.getJSONArray("result");

                            for (int i = 0; i < coursesArray.length(); i++) {
                                String assignCourseId = coursesArray.getJSONObject(i).getString("course_id");
                                String assignCourseTitle = coursesArray.getJSONObject(i).getString("course_title");
                                String assignCourseImage= coursesArray.getJSONObject(i).getString("course_image");
                                popupCourses.add(new PopupCourse(assignCourseId, assignCourseTitle,assignCourseImage));
                            }
                            // The adapter is attached only after every element is added, so the
                            // popup list appears all at once.
                            courseListRecycler.setAdapter(courseListAdapter);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new p.a_2() {
            @Override
            public void a(u error) {
            }
        });
        // Unlike the other requests, this r returns 0 from both a() and b(), and its a(u) swallows
        // the error instead of rethrowing it.
        courseListRequest.n_2 = new r() {
            @Override
            public int a() {
                return 0;
            }

            @Override
            public void a(u error)  {
            }

            @Override
            public int b() {
                return 0;
            }
        };
        requestQueue.a(courseListRequest);
    }

    /**
     * Fetches the viewed user's profile by id and fills the header. This request goes through
     * App.getRequestQueue() rather than the queue stored in requestQueue.
     */
    public void loadUserProfile() {
        loadingProgress.setVisibility(View.VISIBLE);
        String url = AppConstants.profileInfoUrl+"?user_id="+businessUserId;

        i_2 userDetailsRequest = new i_2(0, url,
                new p.b_2<String>(){
                    @Override
                    public void a(String response) {
                        try {
                            JSONObject object = new JSONObject(response);
                            String status = object.getString("status");
                            // Fields are read only when status is exactly "true"; otherwise the
                            // header keeps its previous contents.
                            if (status.equals("true")) {
                                JSONObject jsonObject = object.getJSONObject("result");
                                String id = jsonObject.getString("id");
                                String firstName = jsonObject.getString("first_name");
                                String lastName = jsonObject.getString("last_name");
                                String userName = jsonObject.getString("username");
                                String emailAddress = jsonObject.getString("email");
                                String userImageUrl = jsonObject.getString("user_image");
                                String activeStatus = jsonObject.getString("active_status");

                                if (!TextUtils.isEmpty(userName)) {
                                    // The name is shown with only its first letter upper-case,
                                    // e.g. "jOHN" becomes "John"; an empty username clears the
                                    // text.
                                    nameText.setText(userName.substring(0, 1).toUpperCase() + userName.substring(1).toLowerCase());
                                } else {
                                    nameText.setText("");
                                }

                                emailText.setText(emailAddress);
                                // Only an active_status of "1" counts as active. Any other value
                                // hides the assign button, so courses can be assigned only to
                                // active users.
                                if(activeStatus.equalsIgnoreCase("1"))
                                {
                                    activeStatusText.setText("Active");
                                    assignCourseButton.setVisibility(View.VISIBLE);

                                }else {
                                    activeStatusText.setText("Inactive");
                                    assignCourseButton.setVisibility(View.GONE);
                                }
                                // An empty image URL uses the bundled default picture; otherwise
                                // that picture is set as the placeholder while the remote image
                                // loads.
                                if (!TextUtils.isEmpty(userImageUrl)) {
                                    y requestCreator = App.getImageLoader().a(userImageUrl);
                                    requestCreator.b(R.drawable.defaul_user_img);
                                    requestCreator.a(userImage, null);
                                } else {
                                    userImage.setImageResource(R.drawable.defaul_user_img);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                },
                new p.a_2(){
                    @Override
                    public void a(u error) {
                    }
                });
        App.getRequestQueue().a(userDetailsRequest);
    }

    /**
     * Requests one page of the user's assigned courses. Page 0 uses the centred spinner, and later
     * pages use the bottom one. For example, businessId "7", businessUserId "42" and page 2 give
     * "...?business_id=7&user_id=42&page_no=2". Parsing and errors are left to
     * PageResponseListener and PageErrorListener, which receive this activity.
     */
    public void loadAssignedCourses(int page) {
        if (page == 0) {
            loadingProgress.setVisibility(View.VISIBLE);
            bottomProgress.setVisibility(View.GONE);
        } else{
            loadingProgress.setVisibility(View.GONE);
            bottomProgress.setVisibility(View.VISIBLE);
        }
        // Integer.parseInt throws NumberFormatException for null, empty or non-numeric ids, and
        // "007" is sent as 7.
        String url = AppConstants.assignedCoursesUrl+"?business_id="+Integer.parseInt(businessId)+"&user_id="+
                Integer.parseInt(businessUserId)+ "&"+ "page_no="+page;

        i_2 pageRequest = new i_2(0, url, new PageResponseListener(this), new PageErrorListener(this));
        requestQueue = b.w.v.c(this);
        pageRequest.n_2 = new RequestRetryPolicy(this);
        requestQueue.a(pageRequest);
    }

    // region View Holders and Adapters
    public class AssignedCourseViewHolder extends RecyclerView.c0 {
        public ImageView courseImage;
        public TextView courseNameLabel, courseNameText, progressLabel, progressValueText, assignedTimeLabel,
                assignedTimeValueText, descriptionText;

        public AssignedCourseViewHolder(View itemView) {
            super(itemView);

            courseImage = itemView.findViewById(R.id.course_img);
            courseNameLabel = itemView.findViewById(R.id.course_name_txt);
            courseNameText = itemView.findViewById(R.id.course_name);
            progressLabel = itemView.findViewById(R.id.progress_txt);
            progressValueText = itemView.findViewById(R.id.progress_value);
            assignedTimeLabel = itemView.findViewById(R.id.assigned_time_txt);
            assignedTimeValueText = itemView.findViewById(R.id.assigned_time_value);
            descriptionText = itemView.findViewById(R.id.description_txt);

            progressLabel.setTextColor(AppConstants.primaryColor);
            progressValueText.setTextColor(AppConstants.primaryColor);
            assignedTimeLabel.setTextColor(AppConstants.primaryColor);
            assignedTimeValueText.setTextColor(AppConstants.primaryColor);


            courseNameLabel.setTypeface(App.getTypeface());
            courseNameText.setTypeface(App.getTypeface());
            progressLabel.setTypeface(App.getTypeface(), Typeface.BOLD);
            progressValueText.setTypeface(App.getTypeface(), Typeface.BOLD);
            assignedTimeLabel.setTypeface(App.getTypeface(), Typeface.BOLD);
            assignedTimeValueText.setTypeface(App.getTypeface(), Typeface.BOLD);
            descriptionText.setTypeface(App.getTypeface(), Typeface.BOLD);
        }
    }
    /**
     * Holder for one row of the assign popup; the whole item layout is what receives the click.
     */
    public class CourseViewHolder extends RecyclerView.c0 {
        public TextView courseTitleText;
        public ImageView courseImage;
        public RelativeLayout itemLayout;

        public CourseViewHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.item_layout);
            courseImage = itemView.findViewById(R.id.course_img);
            courseTitleText = itemView.findViewById(R.id.course_title_txt);
            courseTitleText.setTypeface(App.getTypeface());
        }
    }

    /**
     * Keeps a reference to the activity's assignedCourses list, so clearing or filling that list
     * changes what this adapter reports.
     */
    public class AssignedCourseAdapter extends RecyclerView.f_2 {
        public ArrayList<AssignedCourse> assignedCourses;

        public AssignedCourseAdapter(Activity activity, ArrayList<AssignedCourse> assignedCourses) {
            this.assignedCourses = assignedCourses;
        }

        @Override
        public RecyclerView.c0 b(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.assigned_course_list_repeat_item, null);
            AssignedCourseViewHolder viewHolder = new AssignedCourseViewHolder(view);
            return viewHolder;
        }

        /**
         * Progress is shown with a percent sign, e.g. 45 becomes "45%". An empty image URL falls
         * back to the default picture; otherwise it is used as the placeholder.
         */
        @Override
        public void b(RecyclerView.c0 holder, final int position) {
            ((AssignedCourseViewHolder) holder).courseNameText.setText(assignedCourses.get(position).courseName);
            ((AssignedCourseViewHolder) holder).progressValueText.setText(assignedCourses.get(position).progress+"%");
            ((AssignedCourseViewHolder) holder).assignedTimeValueText.setText(assignedCourses.get(position).assignedTime);
            ((AssignedCourseViewHolder) holder).descriptionText.setText(assignedCourses.get(position).description);

            if (TextUtils.isEmpty(assignedCourses.get(position).getCourseImage())) {
                ((AssignedCourseViewHolder) holder).courseImage.setImageResource(R.drawable.defaul_user_img);
            } else {
                y requestCreator = App.getImageLoader().a(assignedCourses.get(position).getCourseImage());
                requestCreator.b(R.drawable.defaul_user_img);
                requestCreator.a(((AssignedCourseViewHolder) holder).courseImage, null);
            }
        }

        @Override
        public int a() {
            // The row count follows the shared list directly.
            return assignedCourses.size();
        }
    }

    /**
     * Backs the popup list. Each row's click goes to CourseItemClickListener with this adapter and
     * the row position captured when the row was bound.
     */
    public class CourseAdapter extends RecyclerView.f_2 {
        public ArrayList<PopupCourse> courses;

        public CourseAdapter(Activity activity, ArrayList<PopupCourse> courses) {
            this.courses = courses;
        }

        @Override
        public RecyclerView.c0 b(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.courselist_popup_items, null);
            CourseViewHolder viewHolder = new CourseViewHolder(view);
            return viewHolder;
        }

        @Override
        public void b(RecyclerView.c0 holder, final int position) {
            ((CourseViewHolder) holder).courseTitleText.setText(courses.get(position).title);
            // Unlike the assigned-course rows, no placeholder or empty-URL check is applied here
            // before loading the image.
            App.getImageLoader().a(courses.get(position).image).a(((CourseViewHolder) holder).courseImage, null);
            ((CourseViewHolder) holder).itemLayout.setOnClickListener(new CourseItemClickListener(this, position));
        }

        @Override
        public int a() {
            return courses.size();
        }
    }

    /**
     * Builds a new popup on every tap, dims the screen behind it to 0.7 and starts the course
     * fetch.
     */
    public void showCourseDialog() {
        courseDialog = new Dialog(this, R.style.NewDialog);
        Window window = courseDialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.dimAmount = 0.7f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        courseDialog.setContentView(R.layout.course_list_popup);

        courseListRecycler = courseDialog.findViewById(R.id.business_recycler_list);
        dialogParentLayout = courseDialog.findViewById(R.id.parent_relative);
        dialogUpperLayout = courseDialog.findViewById(R.id.upper_layout);
        dialogUpperLayout.setBackgroundColor(AppConstants.primaryColor);

        // The cast requires the parent layout's background to be a shape drawable; it gets a
        // 2-pixel border in the primary colour.
        GradientDrawable shape = (GradientDrawable) dialogParentLayout.getBackground();
        shape.setStroke(2, AppConstants.primaryColor);

        // dialogProgress must be assigned before loadCourseList, because that request's response
        // hides it.
        dialogProgress = courseDialog.findViewById(R.id.loading_progress);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dialogProgress.setIndeterminateTintList(ColorStateList.valueOf(AppConstants.primaryColor));
        }

        dialogProgress.setVisibility(View.VISIBLE);
        loadCourseList();
        LinearLayoutManager courseLayoutManager = new LinearLayoutManager(LinearLayoutManager.VERTICAL, false);
        courseLayoutManager.m(LinearLayoutManager.VERTICAL);
        courseListRecycler.setLayoutManager(courseLayoutManager);
        // Created after loadCourseList so it wraps the popupCourses list just made there;
        // loadCourseList attaches it to the recycler once the data arrives.
        courseListAdapter = new CourseAdapter(this, popupCourses);

        dialogBackButton = courseDialog.findViewById(R.id.back_btn);

        courseDialog.show();

        // The back button only dismisses the popup; nothing fetched for it is kept for the next
        // opening.
        dialogBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                courseDialog.dismiss();
            }
        });
    }
    //endregion
}
//endregion
