package app.api;

import com.google.gson.JsonObject;
import com.garnero.app.model.ActivateFreeTrial;
import com.garnero.app.model.AvailablePlanCheck;
import com.garnero.app.model.BodyDataClass;
import com.garnero.app.model.BookTrainerDataClass;
import com.garnero.app.model.BookmarkDataClass;
import com.garnero.app.model.ChooseTrainerDataClass;
import com.garnero.app.model.CouponCodeData;
import com.garnero.app.model.CreateOrderDataClass;
import com.garnero.app.model.FilterDataClass;
import com.garnero.app.model.FirebaseVideoDataClass;
import com.garnero.app.model.GoalsData;
import com.garnero.app.model.GoalsDataClass;
import com.garnero.app.model.GoalsSuggestionData;
import com.garnero.app.model.HomeDataClass;
import com.garnero.app.model.IpDetectDataClass;
import com.garnero.app.model.LiveDataClass;
import com.garnero.app.model.LiveEnrollClassData;
import com.garnero.app.model.LivePaymentComplete;
import com.garnero.app.model.LiveRescheduleDataClass;
import com.garnero.app.model.LiveRescheduleDate;
import com.garnero.app.model.LiveTimingDataClass;
import com.garnero.app.model.LogoutComments;
import com.garnero.app.model.MindDataClass;
import com.garnero.app.model.MyPlanDataClass;
import com.garnero.app.model.NotifyDataClass;
import com.garnero.app.model.NumberLoginData;
import com.garnero.app.model.PaymentDataClass;
import com.garnero.app.model.ProgramDetailsDataClass;
import com.garnero.app.model.RatingDataClass;
import com.garnero.app.model.RecommendationDataClass;
import com.garnero.app.model.RescheduleTimeDataClass;
import com.garnero.app.model.ResponseDataClass;
import com.garnero.app.model.SearchDataClass;
import com.garnero.app.model.SearchLiveData;
import com.garnero.app.model.SearchMultipleClass;
import com.garnero.app.model.SearchYogaData;
import com.garnero.app.model.SelectTrainerTimingDataClass;
import com.garnero.app.model.SubscriptionDataClass;
import com.garnero.app.model.TrainerDetailsDataClass;
import com.garnero.app.model.TrainerPlanDataClass;
import com.garnero.app.model.TrainerQueryData;
import com.garnero.app.model.UpgradeSubscriptionData;
import com.garnero.app.model.UserDetailsData;
import com.garnero.app.model.UserSubscriptionDataClass;
import com.garnero.app.model.ValidateCouponDataClass;
import com.garnero.app.model.VersionCheckData;
import com.garnero.app.model.ZoomDataClass;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

//Interface file for retrofit
public interface ApiService {


    /**
     * * Used to check the app version
     */
    @POST("version_check.php")
    Call<VersionCheckData> checkVersion(@Body JsonObject builder);

    @POST("activityLog.php")
    Call<UserDetailsData> logActivity(@Body JsonObject builder);

    /**
     * * To check in database whether the user have already registered or not
     */
    @POST("check_user.php")
    Call<UserDetailsData> checkUser(@Body JsonObject builder);

    /**
     * * To check if password is correct for given login details
     */
    @POST("checkCredentials.php")
    Call<UserDetailsData> checkCredentials(@Body JsonObject builder);


    /**
     * * Used to send otp to user
     */
    @POST("sendOTP.php")
    Call<NumberLoginData> sendOtp(@Body JsonObject builder);

    /**
     * * Used to Resend otp to user
     */
    @POST("resendOTP.php")
    Call<UserDetailsData> resendOtp(@Body JsonObject builder);

    /**
     * * Used to verify otp
     */
    @POST("verifyOTP.php")
    Call<UserDetailsData> verifyOtp(@Body JsonObject builder);

    /**
     * * Used to log in with otp
     */
    @POST("otpLogin.php")
    Call<UserDetailsData> otpLogin(@Body JsonObject builder);

    /**
     * * Used to log in with a social account
     */
    @POST("socialLogin.php")
    Call<UserDetailsData> socialLogin(@Body JsonObject builder);

    /**
     * * Used to add subscription
     */
    @POST("new/addSubscription.php")
    Call<ResponseDataClass> addSubscription(@Body JsonObject builder);

    /**
     * * Used to get all details for the home screen
     */
    @POST("homescreen.php")
    Call<ArrayList<HomeDataClass>> getHomeScreen(@Body JsonObject builder);

    /**
     * * Used to get body data
     */
    @POST("body.php")
    Call<ArrayList<BodyDataClass>> getBody(@Body JsonObject builder);

    /**
     * * Used to get mind data
     */
    @POST("mind.php")
    Call<ArrayList<MindDataClass>> getMind(@Body JsonObject builder);

    /**
     * * Used to get notifications
     */
    @POST("notifications.php")
    Call<ArrayList<NotifyDataClass>> getNotifications(@Body JsonObject builder);

    /**
     * * Used to get goals
     */
    @POST("getGoals.php")
    Call<GoalsData> getGoals(@Body JsonObject builder);

    /**
     * * Used to get filters
     */
    @POST("filters.php")
    Call<ArrayList<FilterDataClass>> getFilters(@Body JsonObject builder);

    /**
     * * Used to get recommendations
     */
    @POST("allTrainerList.php")
    Call<ArrayList<RecommendationDataClass>> getAllTrainers(@Body JsonObject builder);

    /**
     * * Used to get subscription status
     */
    @POST("subscriptionDetails.php")
    Call<SubscriptionDataClass> getSubscriptionDetails(@Body JsonObject builder);

    /**
     * * Used to get class list
     */
    @POST("classList.php")
    Call<ArrayList<ChooseTrainerDataClass>> getClassList(@Body JsonObject builder);

    /**
     * * Used to get trainer questions
     */
    @POST("getQuestions.php")
    Call<ArrayList<TrainerQueryData>> getTrainerQuestions(@Body JsonObject builder);

    /**
     * * Used to get benefits
     */
    @POST("benefits.php")
    Call<PaymentDataClass> getBenefits(@Body JsonObject builder);

    /**
     * * Used to complete subscription
     */
    @POST("subscriptionComplete.php")
    Call<UserDetailsData> completeSubscription(@Body JsonObject builder);

    /**
     * * Used to create order
     */
    @POST("new/createOrder.php")
    Call<CreateOrderDataClass> createOrder(@Body JsonObject builder);

    /**
     * * Used to validate coupon
     */
    @POST("new/validateCoupon.php")
    Call<ValidateCouponDataClass> validateCoupon(@Body JsonObject builder);

    /**
     * * Used to get coupon code
     */
    @POST("coupanCode.php")
    Call<CouponCodeData> getCouponCode(@Body JsonObject builder);

    /**
     * * Used to activate free trial
     */
    @POST("activateFreeTrial.php")
    Call<ActivateFreeTrial> activateFreeTrial(@Body JsonObject builder);

    /**
     * * Used to create order id
     */
    @POST("createOrderId.php")
    Call<ActivateFreeTrial> createOrderId(@Body JsonObject builder);

    /**
     * * Used to Check available plan
     */
    @POST("availablePlanCheck.php")
    Call<AvailablePlanCheck> checkAvailablePlan(@Body JsonObject builder);

    /**
     * * Used to get android purchased plan
     */
    @POST("android_purchased_plan.php")
    Call<BookTrainerDataClass> getAndroidPurchasedPlan(@Body JsonObject builder);

    /**
     * * Used to restore subscription for android purchase
     */
    @POST("restore_purchase.php")
    Call<UpgradeSubscriptionData> restorePurchase(@Body JsonObject builder);

    /**
     * * Used to get program details
     */
    @POST("programDetails.php")
    Object getProgramDetails(@Body JsonObject builder,
                             Continuation<? super Response<ProgramDetailsDataClass>> continuation);


    /**
     * * Used to get plan details
     */
    @POST("planDetails.php")
    Call<ArrayList<TrainerPlanDataClass>> getPlanDetails(@Body JsonObject builder);

    /**
     * * Used to get updated user subscription
     */
    @POST("mySubscription.php")
    Call<UserSubscriptionDataClass> getMySubscription(@Body JsonObject builder);

    /**
     * * Used to update trainer rating
     */
    @POST("update_trainerRating.php")
    Call<UserDetailsData> updateTrainerRating(@Body JsonObject builder);


    /**
     * * Used to add schedule booking comment
     */
    @POST("schedule_booking_comment.php")
    Call<UserDetailsData> addScheduleBookingComment(@Body JsonObject builder);


    /**
     * * Used to send reminder for reminder schedule
     */
    @POST("scheduleRemainder.php")
    Call<UserDetailsData> scheduleReminder(@Body JsonObject builder);

    /**
     * * Used to Booking a Trainer
     */
    @POST("Schedule_booking.php")
    Call<UserDetailsData> scheduleBooking(@Body JsonObject builder);

    /**
     * * Used to Retrive Updated trainer info
     */
    @POST("trainerDetails.php")
    Call<TrainerDetailsDataClass> getTrainerDetails(@Body JsonObject builder);

    /**
     * * Used to Update notifications
     */
    @POST("notificationsUpdate.php")
    Call<UserDetailsData> updateNotifications(@Body JsonObject builder);

    /**
     * * Used to Update user password
     */
    @POST("updatePassword.php")
    Call<UserDetailsData> updatePassword(@Body JsonObject builder);

    /**
     * * Used to Update user profile
     */
    @POST("updateProfile.php")
    Call<UserDetailsData> updateProfile(@Body JsonObject builder);

    /**
     * * Used to get yoga details
     */
    @POST("yogaDetails.php")
    Call<ProgramDetailsDataClass> getYogaDetails(@Body JsonObject builder);

    /**
     * * Used to get linked account
     */
    @POST("linkedAccount.php")
    Call<UserDetailsData> getLinkedAccount(@Body JsonObject builder);

    /**
     * * Used to get video details
     */
    @POST("videoDetails.php")
    Call<FirebaseVideoDataClass> getVideoDetails(@Body JsonObject builder);

    /**
     * * Used to get zoom schedules
     */
    @POST("zoomAllSchedule.php")
    Call<ZoomDataClass> getZoomSchedule(@Body JsonObject builder);

    /**
     * * Used to update transformation
     */
    @POST("updateTransformation.php")
    Call<UserDetailsData> updateTransformation(@Body JsonObject builder);

    /**
     * * Used to complete live class enroll payment
     */
    @POST("payment_complete.php")
    Call<UserDetailsData> liveEnrollComplete(@Body JsonObject builder);

    /**
     * * Used to complete live plan payment
     */
    @POST("plan_payment_complete.php")
    Call<LivePaymentComplete> livePlanPaymentComplete(@Body JsonObject builder);

    /**
     * * Used to get logout comments
     */
    @POST("logout_comments.php")
    Call<ArrayList<LogoutComments>> getLogoutComments(@Body JsonObject builder);

    /**
     * * Used to Update user goals
     */
    @POST("updateGoals.php")
    Call<UserDetailsData> updateGoals(@Body JsonObject builder);

    /**
     * * Used to Update user Push Token
     */
    @POST("updateDeviceToken.php")
    Call<UserDetailsData> updateDeviceToken(@Body JsonObject builder);

    /**
     * * Used to Update user Video Pause Info
     */
    @POST("updateVideoPauseInfo.php")
    Call<UserDetailsData> updateVideoPauseInfo(@Body JsonObject builder);

    /**
     * * Used to bookmark programs
     */
    @POST("bookMark.php")
    Call<UserDetailsData> updateBookmark(@Body JsonObject builder);

    /**
     * * Used to log live class referral
     */
    @POST("logLiveClassReferral.php")
    Call<UserDetailsData> logLiveClassReferral(@Body JsonObject builder);

    /**
     * * Used to search category wise
     */
    @POST("search.php")
    Call<ArrayList<SearchMultipleClass>> searchMultiple(@Body JsonObject builder);

    /**
     * * Used to search live classes
     */
    @POST("search.php")
    Call<ArrayList<SearchLiveData>> searchLive(@Body JsonObject builder);

    /**
     * * Used to search yoga
     */
    @POST("android_search.php")
    Call<ArrayList<SearchYogaData>> searchYoga(@Body JsonObject builder);

    /**
     * * Used to search popular
     */
    @POST("popular_search.php")
    Call<ArrayList<SearchDataClass>> getPopularSearch(@Body JsonObject builder);

    /**
     * * Used to get live class details
     */
    @POST("liveClassDetails.php")
    Call<LiveEnrollClassData> getLiveClassDetails(@Body JsonObject builder);

    /**
     * * Used to get live classes
     */
    @POST("liveClass.php")
    Call<ArrayList<LiveDataClass>> getLiveClasses(@Body JsonObject builder);

    /**
     * * Used to get all schedules
     */
    @POST("view_all_schedule.php")
    Call<ArrayList<SelectTrainerTimingDataClass>> getAllSchedules(@Body JsonObject builder);

    /**
     * * Used to get all classes
     */
    @POST("allClass.php")
    Call<ArrayList<LiveTimingDataClass>> getAllClasses(@Body JsonObject builder);

    /**
     * * Used to get view class
     */
    @POST("viewClass.php")
    Call<LiveRescheduleDataClass> viewClass(@Body JsonObject builder);

    /**
     * * Used to get reschedule class
     */
    @POST("reschedule.php")
    Call<RescheduleTimeDataClass> getRescheduleTimes(@Body JsonObject builder);

    /**
     * * Used to get live class rating
     */
    @POST("getRatingsDetials.php")
    Call<RatingDataClass> getRatingDetails(@Body JsonObject builder);

    /**
     * * Used to logout
     */
    @POST("logout.php")
    Call<UserDetailsData> logout(@Body JsonObject builder);

    /**
     * * Used to Booking a enroll_booking
     */
    @POST("enroll_booking.php")
    Call<UserDetailsData> enrollBooking(@Body JsonObject builder);

    /**
     * * Used to enroll free class
     */
    @POST("slotBooking.php")
    Call<LiveRescheduleDate> enrollFreeClass(@Body JsonObject builder);


    /**
     * * Used to detect the user's ip
     */
    @GET("ip-detect")
    Call<IpDetectDataClass> getIpDetect();

    /**
     * * Used to get mysarva goals
     */
    @POST("mysarva_goals.php")
    Call<ArrayList<GoalsDataClass>> getMysarvaGoals(@Body JsonObject builder);

    /**
     * * Used to get class suggestions
     */
    @POST("classSuggesstions.php")
    Call<GoalsSuggestionData> getClassSuggestions(@Body JsonObject builder);

    /**
     * * Used to get my plan
     */
    @POST("new/myPlan.php")
    Call<MyPlanDataClass> getMyPlan(@Body JsonObject builder);

    /**
     * * Used to get mysarva-bookmark
     */
    @POST("mysarva_bookmark.php")
    Call<ArrayList<BookmarkDataClass>> getMysarvaBookmarks(@Body JsonObject builder);
}
