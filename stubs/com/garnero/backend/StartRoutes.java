// Stand-in for the app's REST backend, which can't be had: the start and sign-in endpoints
// (version check, user check, ip-detect, device token, OTP login, social login, profile).
package com.garnero.backend;

import com.google.gson.JsonObject;

import static com.garnero.backend.BackendServer.RecordedCall;
import static com.garnero.backend.BackendServer.User;
import static com.garnero.backend.BackendServer.compareVersions;
import static com.garnero.backend.BackendServer.digits;
import static com.garnero.backend.BackendServer.fail;
import static com.garnero.backend.BackendServer.obj;
import static com.garnero.backend.BackendServer.ok;
import static com.garnero.backend.BackendServer.str;

/**
 * Handles the start and sign-in endpoints against the BackendServer's users: register wires each
 * endpoint name to a handler, and the handlers find users through the server by caller id, email,
 * mobile or social id. They then change User fields (loggedIn, existing, device token, profile,
 * password, linked social ids) and answer with the server's userJson, ok or fail. sendOtp and
 * resendOtp issue codes through the server's issueOtp, and otpLogin and verifyOtp pass the mobile
 * and sent code to its consumeOtp. versionCheck forces an update when the server's forceUpdate
 * flag is set or the sent version compares below a non-empty minVersion.
 */
final class StartRoutes {
    private final BackendServer s;

    private StartRoutes(BackendServer s) {
        this.s = s;
    }

    static void register(BackendServer s) {
        StartRoutes r = new StartRoutes(s);
        s.routes.put("version_check.php", r::versionCheck);
        s.routes.put("check_user.php", r::checkUser);
        s.routes.put("checkCredentials.php", r::checkCredentials);
        s.routes.put("ip-detect", r::ipDetect);
        s.routes.put("updateDeviceToken.php", r::deviceToken);
        s.routes.put("sendOTP.php", r::sendOtp);
        s.routes.put("resendOTP.php", r::resendOtp);
        s.routes.put("otpLogin.php", r::otpLogin);
        s.routes.put("verifyOTP.php", r::verifyOtp);
        s.routes.put("socialLogin.php", r::socialLogin);
        s.routes.put("updateProfile.php", r::updateProfile);
        s.routes.put("updatePassword.php", r::updatePassword);
        s.routes.put("linkedAccount.php", r::linkedAccount);
    }

    /** {version, device} → VersionCheckData; forced when the sent version is below the minimum. */
    private Object versionCheck(RecordedCall c) {
        JsonObject app = s.data.getAsJsonObject("app");
        String version = str(c.body, "version");
        boolean force = s.forceUpdate
                || (!s.minVersion.isEmpty() && compareVersions(version.isEmpty() ? "0" : version, s.minVersion) < 0);
        return obj("isForceUpdate", force, "app_link", str(app, "app_link"), "title", str(app, "title"),
                "description", str(app, "description"), "button_title", str(app, "button_title"));
    }

    /** {userid} → the user's details, or "400" for an unknown id. */
    private Object checkUser(RecordedCall c) {
        User u = s.caller(c);
        return u == null ? fail("User not found") : s.userJson(u, "User found");
    }

    /** {email|mobile, password} → the user when the password matches. */
    private Object checkCredentials(RecordedCall c) {
        String login = str(c.body, "email", "mobile", "username");
        User u = login.contains("@") ? s.userByEmail(login) : s.userByMobile(login);
        String password = str(c.body, "password");
        if (u == null || u.password.isEmpty() || !u.password.equals(password)) {
            return fail("Invalid login details");
        }
        u.loggedIn = true;
        return s.userJson(u, "Login successful");
    }

    /** GET → IpDetectDataClass from the data file (showOtp overridable). */
    private Object ipDetect(RecordedCall c) {
        JsonObject ip = s.data.getAsJsonObject("ip").deepCopy();
        if (s.showOtp != null) {
            ip.addProperty("showOtp", s.showOtp);
        }
        return ip;
    }

    /** {userid, token, device, device_id} → stores the push token. */
    private Object deviceToken(RecordedCall c) {
        User u = s.caller(c);
        String token = str(c.body, "token", "user_token_fcm", "device_token");
        if (u == null) {
            return fail("User not found");
        }
        if (token.isEmpty()) {
            return fail("Token is required");
        }
        u.deviceToken = token;
        u.device = str(c.body, "device");
        u.deviceId = str(c.body, "device_id");
        return ok("Token updated");
    }

    /** {mobile, country_code} → issues an OTP; message is "ExistingUser" or "NewUser". */
    private Object sendOtp(RecordedCall c) {
        String mobile = digits(str(c.body, "mobile"));
        if (mobile.length() < 6 || mobile.length() > 14) {
            return fail("Please enter a valid mobile number");
        }
        s.issueOtp(mobile);
        User u = s.userByMobile(mobile);
        return obj("status_code", "200", "message", u != null && u.existing ? "ExistingUser" : "NewUser");
    }

    /** {mobile} → a fresh OTP for a number that asked for one before. */
    private Object resendOtp(RecordedCall c) {
        String mobile = digits(str(c.body, "mobile"));
        if (mobile.length() < 6 || mobile.length() > 14) {
            return fail("Please enter a valid mobile number");
        }
        s.issueOtp(mobile);
        return ok("OTP sent again");
    }

    /** {mobile, otp, country_code} → logs in (registering a new number) when the OTP is right. */
    private Object otpLogin(RecordedCall c) {
        String mobile = digits(str(c.body, "mobile"));
        if (!s.consumeOtp(mobile, str(c.body, "otp", "OTP", "code"))) {
            return fail("Invalid OTP");
        }
        User u = s.userByMobile(mobile);
        if (u == null) {
            u = s.newUser();
            u.mobile = mobile;
            u.countryCode = str(c.body, "country_code");
            u.country = str(c.body, "country");
            u.loginType = "mobile";
            u.loginTaken = "number";
        }
        u.loggedIn = true;
        return s.userJson(u, "Login successful");
    }

    /**
     * {mobile, otp[, userid]} → checks the OTP; with a userid (a social user adding a number) the
     * number is attached to that user, who then counts as registered.
     */
    private Object verifyOtp(RecordedCall c) {
        String mobile = digits(str(c.body, "mobile"));
        if (!s.consumeOtp(mobile, str(c.body, "otp", "OTP", "code"))) {
            return fail("Invalid OTP");
        }
        User u = s.caller(c);
        if (u == null) {
            return ok("OTP verified");
        }
        User other = s.userByMobile(mobile);
        if (other != null && other != u) {
            return fail("This number is linked to another account");
        }
        u.mobile = mobile;
        if (!str(c.body, "country_code").isEmpty()) {
            u.countryCode = str(c.body, "country_code");
        }
        applyProfile(u, c.body);
        u.existing = !u.name.isEmpty() && !u.email.isEmpty();
        return s.userJson(u, "OTP verified");
    }

    /** {email, name, social_id, login_type|type} → finds or creates the social account. */
    private Object socialLogin(RecordedCall c) {
        String type = str(c.body, "login_type", "type", "login_taken").toLowerCase();
        String socialId = str(c.body, "social_id", "id");
        String email = str(c.body, "email");
        if (!type.equals("google") && !type.equals("facebook")) {
            return fail("Unknown login type");
        }
        if (socialId.isEmpty() && email.isEmpty()) {
            return fail("Social id or email is required");
        }
        User u = null;
        for (User x : s.usersById.values()) {
            String id = type.equals("google") ? x.googleId : x.facebookId;
            if (!socialId.isEmpty() && id.equals(socialId)) {
                u = x;
            }
        }
        if (u == null) {
            u = s.userByEmail(email);
        }
        if (u == null) {
            u = s.newUser();
            u.email = email;
            u.name = str(c.body, "name");
            u.loginType = type.toUpperCase();
            u.loginTaken = type;
        }
        if (type.equals("google")) {
            u.googleId = socialId.isEmpty() ? email : socialId;
        } else {
            u.facebookId = socialId.isEmpty() ? email : socialId;
        }
        u.existing = u.existing || (!u.mobile.isEmpty() && !u.name.isEmpty() && !u.email.isEmpty());
        u.loggedIn = true;
        return s.userJson(u, "Login successful");
    }

    /** {userid, name, email, mobile, country_code, dob, gender, country, countryNameCode} → saves the profile. */
    private Object updateProfile(RecordedCall c) {
        User u = s.caller(c);
        if (u == null) {
            return fail("User not found");
        }
        String email = str(c.body, "email");
        User byMail = s.userByEmail(email);
        if (byMail != null && byMail != u) {
            return fail("Email is already registered");
        }
        String mobile = digits(str(c.body, "mobile"));
        User byNumber = s.userByMobile(mobile);
        if (byNumber != null && byNumber != u) {
            return fail("Mobile number is already registered");
        }
        if (!email.isEmpty() && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return fail("Please enter a valid email");
        }
        if (!mobile.isEmpty()) {
            u.mobile = mobile;
        }
        if (!email.isEmpty()) {
            u.email = email;
        }
        if (!str(c.body, "country_code").isEmpty()) {
            u.countryCode = str(c.body, "country_code");
        }
        applyProfile(u, c.body);
        u.existing = !u.name.isEmpty();
        return s.userJson(u, "Profile updated successfully");
    }

    private static void applyProfile(User u, JsonObject b) {
        if (!str(b, "name").isEmpty()) {
            u.name = str(b, "name");
        }
        if (!str(b, "dob", "date_of_birth").isEmpty()) {
            u.dob = str(b, "dob", "date_of_birth");
        }
        if (!str(b, "gender").isEmpty()) {
            u.gender = str(b, "gender");
        }
        if (!str(b, "country").isEmpty()) {
            u.country = str(b, "country");
        }
        if (!str(b, "countryNameCode").isEmpty()) {
            u.countryNameCode = str(b, "countryNameCode");
        }
        if (!str(b, "login_type").isEmpty()) {
            u.loginType = str(b, "login_type");
        }
    }

    /** {userid, old_password?, password|new_password} → changes the password. */
    private Object updatePassword(RecordedCall c) {
        User u = s.caller(c);
        if (u == null) {
            return fail("User not found");
        }
        String old = str(c.body, "old_password", "oldpassword", "current_password");
        String pw = str(c.body, "password", "new_password", "newpassword");
        if (!u.password.isEmpty() && !u.password.equals(old)) {
            return fail("Current password is wrong");
        }
        if (pw.length() < 6) {
            return fail("Password must have at least 6 characters");
        }
        u.password = pw;
        return s.userJson(u, "Password updated");
    }

    /** {userid, login_taken, social_id, linked_status:"enable"|"disable"} → links or unlinks a provider. */
    private Object linkedAccount(RecordedCall c) {
        User u = s.caller(c);
        if (u == null) {
            return fail("User not found");
        }
        String provider = str(c.body, "login_taken").toLowerCase();
        String socialId = str(c.body, "social_id");
        String status = str(c.body, "linked_status").toLowerCase();
        if (!provider.equals("google") && !provider.equals("facebook")) {
            return fail("Unknown account type");
        }
        boolean google = provider.equals("google");
        if (status.equals("enable")) {
            if (socialId.isEmpty()) {
                return fail("Social id is required");
            }
            for (User x : s.usersById.values()) {
                if (x != u && socialId.equals(google ? x.googleId : x.facebookId)) {
                    return fail("This account is linked to another user");
                }
            }
            if (google) {
                u.googleId = socialId;
            } else {
                u.facebookId = socialId;
            }
            return s.userJson(u, "Account linked");
        }
        if (status.equals("disable")) {
            if (google) {
                u.googleId = "";
            } else {
                u.facebookId = "";
            }
            return s.userJson(u, "Account unlinked");
        }
        return fail("Unknown link status");
    }
}
