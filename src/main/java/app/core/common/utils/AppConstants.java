/*
 * Static, reassignable settings for the business account's screens: four colour ints and the
 * addresses of the profile, user-list, edit, assign, delete, course and assigned-course endpoints.
 */
package app.core.common.utils;

/**
 * Colours and server addresses of the business account's screens.
 */
public class AppConstants {
    public static int primaryColor = 0xFF283593;
    public static int primaryDarkColor = 0xFF1A237E;
    public static int accentColor = 0xFFE65100;
    /**
     * AddUsersActivity sets this as its save button's background.
     */
    public static int buttonColor = 0xFF00897B;

    /**
     * Callers append the query themselves: "?user_id=" here and "?business_id=" on
     * businessUsersUrl. editUserUrl is used bare, and its values come from AddUsersActivity's e()
     * map.
     */
    public static String profileInfoUrl = "https://api.learning-portal.example/api-droid/user/profileinfo";
    public static String businessUsersUrl = "https://api.learning-portal.example/api-droid/business/users";
    public static String editUserUrl = "https://api.learning-portal.example/api-droid/business/edituser";
    public static String assignCourseUrl = "https://api.learning-portal.example/api-droid/business/assigncourse";
    public static String deleteUserUrl = "https://api.learning-portal.example/api-droid/business/deleteuser";
    public static String businessCoursesUrl = "https://api.learning-portal.example/api-droid/business/courses";
    public static String assignedCoursesUrl = "https://api.learning-portal.example/api-droid/business/assignedcourses";
}
