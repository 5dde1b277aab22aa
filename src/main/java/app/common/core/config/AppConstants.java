/*
 * Static, reassignable settings for the membership screens: three colour ints, the currency symbol
 * that MembershipDetailsResponseListener puts before each price, and the details and cancel
 * addresses.
 */
package app.common.core.config;

/**
 * Colours and server addresses of the membership screens.
 */
public class AppConstants {
    public static int statusBarColor = 0xFF1A237E;
    public static int themeColor = 0xFF283593;
    public static int buttonColor = 0xFF00897B;
    public static String currencySymbol = "$";

    public static String membershipDetailsUrl = "https://www.tutoring.example/api-droid/user/membershipdetails";
    public static String cancelMembershipUrl = "https://www.tutoring.example/api-droid/user/cancelmembership";
}
