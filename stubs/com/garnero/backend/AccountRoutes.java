// Stand-in for the app's REST backend, which can't be had: subscriptions, coupons, orders, free
// trial, trainers and their plan bookings, live-class enrolments, goals and the settings endpoints.
package com.garnero.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import static com.garnero.backend.BackendServer.RecordedCall;
import static com.garnero.backend.BackendServer.User;
import static com.garnero.backend.BackendServer.bool;
import static com.garnero.backend.BackendServer.fail;
import static com.garnero.backend.BackendServer.intStatus;
import static com.garnero.backend.BackendServer.obj;
import static com.garnero.backend.BackendServer.ok;
import static com.garnero.backend.BackendServer.status;
import static com.garnero.backend.BackendServer.str;
import static com.garnero.backend.FeedRoutes.GIVE_DATE;

/**
 * Handlers for one group of endpoints. register puts a method reference for each endpoint path
 * into the server's route table, and each handler takes a RecordedCall and returns the JSON tree
 * to send. State lives mostly in the shared BackendServer (users, orders, bookings and the static
 * lists), plus the answers and referrals held in this one instance.
 */
final class AccountRoutes {
    /**
     * The four times a trainer can be booked on any date. schedules lists them in this order, the
     * older booking form picks them by position from 1, and slotOf accepts only a time spelled
     * exactly as here.
     */
    private static final String[] SLOT_TIMES = {"07:00 AM", "09:00 AM", "05:00 PM", "07:00 PM"};
    private final BackendServer s;
    /** Trainer query answers by user id, then question id. */
    private final Map<String, Map<String, String>> answers = new LinkedHashMap<>();
    /** Referrals logged: "userid>invited_user_id:classid". */
    final java.util.List<String> referrals = new java.util.ArrayList<>();

    private AccountRoutes(BackendServer s) {
        this.s = s;
    }

    /**
     * One instance serves every route, so answers and referrals persist across calls. Each path is
     * keyed exactly as the app requests it, including spelling and any "new/" prefix. A later put
     * of the same path, by this or another registrar, replaces the handler, because a Map holds
     * one value per key.
     */
    static void register(BackendServer s) {
        AccountRoutes r = new AccountRoutes(s);
        Map<String, java.util.function.Function<RecordedCall, Object>> m = s.routes;
        m.put("subscriptionDetails.php", r::subscriptionDetails);
        m.put("benefits.php", r::benefits);
        m.put("coupanCode.php", r::couponCode);
        m.put("new/validateCoupon.php", r::validateCoupon);
        m.put("new/createOrder.php", r::createOrder);
        m.put("new/addSubscription.php", r::addSubscription);
        m.put("subscriptionComplete.php", r::subscriptionComplete);
        m.put("activateFreeTrial.php", r::freeTrial);
        m.put("createOrderId.php", r::createOrderId);
        m.put("mySubscription.php", r::mySubscription);
        m.put("restore_purchase.php", r::restorePurchase);
        m.put("allTrainerList.php", r::trainers);
        m.put("classList.php", r::categories);
        m.put("trainerDetails.php", r::trainerDetails);
        m.put("planDetails.php", r::planDetails);
        m.put("availablePlanCheck.php", r::availablePlanCheck);
        m.put("plan_payment_complete.php", r::planPaymentComplete);
        m.put("android_purchased_plan.php", r::purchasedPlan);
        m.put("view_all_schedule.php", r::schedules);
        m.put("Schedule_booking.php", r::scheduleBooking);
        m.put("getQuestions.php", r::questions);
        m.put("schedule_booking_comment.php", r::answer);
        m.put("new/myPlan.php", r::myPlan);
        m.put("viewClass.php", r::viewClass);
        m.put("reschedule.php", r::reschedule);
        m.put("slotBooking.php", r::slotBooking);
        m.put("enroll_booking.php", r::enrol);
        m.put("payment_complete.php", r::enrolPaid);
        m.put("scheduleRemainder.php", r::reminder);
        m.put("zoomAllSchedule.php", r::zoom);
        m.put("logLiveClassReferral.php", r::referral);
        m.put("getGoals.php", r::goals);
        m.put("updateGoals.php", r::updateGoals);
        m.put("mysarva_goals.php", r::mySarvaGoals);
        m.put("classSuggesstions.php", r::suggestions);
        m.put("notifications.php", r::notifications);
        m.put("notificationsUpdate.php", r::notificationUpdate);
        m.put("logout_comments.php", r::logoutComments);
        m.put("logout.php", r::logout);
        m.put("getRatingsDetials.php", r::ratingDetails);
        m.put("update_trainerRating.php", r::rate);
        m.put("updateTransformation.php", r::transformation);
    }

    // ---- subscriptions, coupons, orders

    private static double amount(JsonObject o, String key) {
        // Parses a money or number field as a double. An unparsable value gives -1 instead of
        // throwing, so rate refuses it as outside 1..5, and a garbled paid amount differs from any
        // real price by more than the 0.01 slack.
        try {
            return Double.parseDouble(str(o, key));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * Rounds to two decimals by scaling to hundredths. For example, 333.333 becomes 33333.3, then
     * 33333, then 333.33. Math.round sends halves upward.
     */
    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /** The coupon for a code, or null when unknown or expired. */
    private JsonObject coupon(String code) {
        // An empty code is never looked up, so it always counts as no coupon.
        JsonObject c = code.isEmpty() ? null : s.find("coupons", code);
        // An expired coupon is returned as null, like an unknown one, so every caller gives the
        // same refusal for both.
        return c == null || bool(c, "expired") ? null : c;
    }

    private Object subscriptionDetails(RecordedCall c) {
        // The caller may be null. The plans are still listed, and previousplan, freesubscriber and
        // the expiry label fall back to empty or false.
        User u = s.caller(c);
        JsonArray plans = new JsonArray();
        for (JsonElement e : s.list("plans")) {
            JsonObject p = e.getAsJsonObject();
            // discountPercent is the saving over mrp, rounded. With mrp 1000 and amount 750, it is
            // 250 * 100 / 1000 = 25. A zero or unparsable mrp (-1) gives "0" instead of dividing
            // by it.
            double mrp = amount(p, "mrp"), price = amount(p, "amount");
            // start_date and end_date preview the plan as bought today: the end is today plus
            // validity days. A validity that is not a whole number makes Long.parseLong throw,
            // which fails the whole listing.
            plans.add(obj("id", str(p, "id"), "title", str(p, "title"), "benifits", str(p, "benefits"),
                    "validity", str(p, "validity"), "start_date", s.today().format(GIVE_DATE),
                    "end_date", s.today().plusDays(Long.parseLong(str(p, "validity"))).format(GIVE_DATE),
                    "description", str(p, "benefits"), "image", s.image(str(p, "id")), "period", str(p, "period"),
                    "strikeamount", str(p, "mrp"), "final_price", str(p, "amount"), "amount", str(p, "amount"),
                    "razor_id", str(p, "razor_id"), "inapp_id", str(p, "inapp_id"), "popular", bool(p, "popular"),
                    "discountPercent", mrp > 0 ? String.valueOf(Math.round((mrp - price) * 100 / mrp)) : "0"));
        }
        boolean subscribed = u != null && u.isSubscribed(s.today());
        // planEnd is read only when subscribed is true, and that already implies u is not null.
        return obj("status_code", "200", "message", subscribed ? "You are a premium member" : "Choose a plan",
                "symbol", "₹", "desc_one", "Unlimited programs", "desc_two", "Cancel anytime", "button_lable", "Continue",
                // "freesubscriber" true = the free plan was already taken: the app then refuses it itself
                "previousplan", u == null ? "" : u.planId, "freesubscriber", u != null && u.freeTrialUsed,
                "subscription_data", plans,
                "planExpiryLabel", subscribed ? "Valid till " + u.planEnd.format(GIVE_DATE) : "");
    }

    private Object benefits(RecordedCall c) {
        // The plan id is accepted under three names. An unknown or missing id falls back to the
        // first listed plan instead of failing, so the plans list must not be empty.
        JsonObject p = s.find("plans", str(c.body, "id", "plan_id", "planid"));
        if (p == null) {
            p = s.list("plans").get(0).getAsJsonObject();
        }
        JsonArray benefits = new JsonArray();
        // benefits is stored as one string, and each " and "-separated part becomes one row. For
        // example, "Live classes and Diet tips" gives two rows.
        for (String b : str(p, "benefits").split(" and ")) {
            benefits.add(obj("description", b));
        }
        JsonArray price = new JsonArray();
        price.add(obj("content", "Price", "symbol", "₹", "amount", str(p, "mrp")));
        price.add(obj("content", "You pay", "symbol", "₹", "amount", str(p, "amount")));
        return obj("header", "Premium benefits", "benefits", benefits, "price_details", price, "id", str(p, "id"),
                "name", str(p, "title"), "final_price", str(p, "amount"), "status_code", "200", "title", str(p, "title"), "message", "");
    }

    /** {userid, coupancode, planid} → CouponCodeData; unknown or expired codes are refused. */
    private Object couponCode(RecordedCall c) {
        // The coupon is checked before the plan, so a request with both wrong reports the coupon.
        JsonObject cp = coupon(str(c.body, "coupancode", "coupon_code", "code"));
        JsonObject plan = s.find("plans", str(c.body, "planid", "plan_id"));
        if (cp == null) {
            return obj("status_code", "400", "result", "Invalid coupon code");
        }
        if (plan == null) {
            return obj("status_code", "400", "result", "Invalid plan");
        }
        double price = amount(plan, "amount");
        // percent is read as a whole number, and the new amount is the plan price less that share,
        // rounded. For example, 999 at 15 gives 999 * 85 / 100 = 849.15. discountamount carries
        // the percent itself, not money.
        double newAmount = round(price * (100 - cp.get("percent").getAsInt()) / 100);
        return obj("status_code", "200", "result", "Coupon applied", "razorpaycode", str(cp, "razorpaycode"),
                "inappcode", str(cp, "inappcode"), "coupanid", str(cp, "id"), "discountamount", str(cp, "percent"),
                "newamount", String.valueOf(newAmount));
    }

    /** {user_token, coupon_code, plan_id, currency} → ValidateCouponDataClass (int status). */
    private Object validateCoupon(RecordedCall c) {
        String code = str(c.body, "coupon_code", "coupancode", "code");
        JsonObject cp = coupon(code);
        JsonObject plan = s.find("plans", str(c.body, "plan_id", "planid"));
        // Both refusals still carry a "data" key. Gson stores the null as a JSON null, so a
        // refusal has the same keys as a success.
        if (cp == null || plan == null) {
            JsonObject o = intStatus(400, cp == null ? "Invalid or expired coupon" : "Invalid plan");
            o.add("data", null);
            return o;
        }
        double price = amount(plan, "amount");
        // Same discount rule as couponCode. amount_saved is the price minus the rounded new
        // amount, rounded again: 999 at 15% gives 849.15, so 149.85 is saved.
        double newAmount = round(price * (100 - cp.get("percent").getAsInt()) / 100);
        JsonObject o = intStatus(200, "Coupon applied");
        // new_amount and plan_amount are sent as JSON numbers, while amount_saved and
        // percent_discount are strings.
        o.add("data", obj("amount_saved", String.valueOf(round(price - newAmount)), "coupon_code", str(cp, "code"),
                "coupon_id", str(cp, "id"), "currency_code", "INR", "new_amount", newAmount,
                "percent_discount", str(cp, "percent") + "%", "plan_amount", price, "plan_id", str(plan, "id")));
        return o;
    }

    /**
     * Every order starts as "created". addSubscription moves it to "paid" or "failed", and
     * subscriptionComplete and planPaymentComplete mark it "paid". Orders are keyed by their id in
     * the shared s.orders, and the amount stored is the one the caller computed here.
     */
    private JsonObject newOrder(User u, String kind, String planId, double amount, String coupon) {
        JsonObject order = obj("order_id", s.nextNumber("order_"), "userid", u.id, "plan_id", planId, "kind", kind,
                "amount", amount, "coupon", coupon, "status", "created");
        s.orders.put(str(order, "order_id"), order);
        return order;
    }

    /** {user_token, plan_id, coupon_code?, currency} → CreateOrderDataClass; the amount is the server's own. */
    private Object createOrder(RecordedCall c) {
        User u = s.caller(c);
        JsonObject plan = s.find("plans", str(c.body, "plan_id", "planid"));
        String code = str(c.body, "coupon_code");
        JsonObject cp = coupon(code);
        // A missing coupon code is allowed. A code that is given but unknown or expired refuses
        // the order rather than charging full price.
        if (u == null || plan == null || (!code.isEmpty() && cp == null)) {
            // The message names the first failing check, in this order: user, plan, coupon.
            JsonObject o = intStatus(400, u == null ? "User not found" : plan == null ? "Invalid plan" : "Invalid coupon code");
            o.add("data", null);
            return o;
        }
        double price = amount(plan, "amount");
        // The total comes only from the stored price and coupon; no amount sent by the app is read
        // here.
        double total = cp == null ? price : round(price * (100 - cp.get("percent").getAsInt()) / 100);
        JsonObject order = newOrder(u, "subscription", str(plan, "id"), total, cp == null ? "" : str(cp, "code"));
        String id = str(order, "order_id");
        JsonObject o = intStatus(200, "Order created");
        // The second block repeats the order in hundredths of the currency unit: a total of 849.15
        // becomes 84915. Its id and receipt are both the order id.
        o.add("data", obj("order", obj("amount", total, "company_name", "Garnero", "currency_code", "INR",
                        "description", str(plan, "title"), "order_id", id, "plan_id", str(plan, "id")),
                "razorpay_response", obj("id", id, "entity", "order", "amount", Math.round(total * 100),
                        "amount_due", Math.round(total * 100), "currency", "INR", "receipt", id, "status", "created")));
        return o;
    }

    private void activatePlan(User u, String planId, long days) {
        // Time left on a running plan is kept. While still subscribed, the new days are added to
        // the old end; otherwise they count from today. For example, 10 days left plus a 30-day
        // plan ends today + 40. planStart is reset to today in both cases.
        LocalDate start = u.isSubscribed(s.today()) ? u.planEnd : s.today();
        u.planId = planId;
        u.planStart = s.today();
        u.planEnd = start.plusDays(days);
    }

    /**
     * {user_token, subscription_id, amount, transaction_status, razorpay_order_id, razorpay_payment_id, ...}
     * → ResponseDataClass. A plan priced "0" comes with no payment (empty ids) and is granted once per user.
     * After a coupon the app still reports the plan's full price as "amount" while the order holds the
     * discounted one: the reported amount is checked against the price of the order's plan.
     */
    private Object addSubscription(RecordedCall c) {
        User u = s.caller(c);
        // The order is fetched up front but used only after the free-plan branch, since a free
        // plan arrives with no order at all.
        JsonObject order = s.orders.get(str(c.body, "razorpay_order_id", "order_id"));
        if (u == null) {
            return intStatus(400, "User not found");
        }
        JsonObject named = s.find("plans", str(c.body, "subscription_id", "plan_id"));
        // A plan named in the body whose price parses to exactly 0 is granted without any order or
        // payment check. It is allowed once per user, through the same freeTrialUsed flag that
        // freeTrial sets.
        if (named != null && amount(named, "amount") == 0) {
            if (u.freeTrialUsed) {
                // the text the app shows for a free plan already taken (free_trial_activated_already)
                return intStatus(400, "Free trial is already activated");
            }
            u.freeTrialUsed = true;
            activatePlan(u, str(named, "id"), Long.parseLong(str(named, "validity")));
            return intStatus(200, str(named, "title") + " activated");
        }
        // The order must be the caller's and of kind "subscription", so an order from
        // availablePlanCheck (kind "trainer") can't activate a subscription.
        if (order == null || !str(order, "userid").equals(u.id) || !str(order, "kind").equals("subscription")) {
            return intStatus(400, "Unknown order");
        }
        // Only a "created" order is settled, so one payment activates a plan once. A repeated
        // report for a paid or failed order is refused.
        if (!str(order, "status").equals("created")) {
            return intStatus(400, "Order already processed");
        }
        String txStatus = str(c.body, "transaction_status").toLowerCase();
        // A transaction status containing "fail" in any letter case, or a missing payment id,
        // marks the order failed for good. Any later report for it then hits "Order already
        // processed".
        if (txStatus.contains("fail") || str(c.body, "razorpay_payment_id", "transaction_id").isEmpty()) {
            order.addProperty("status", "failed");
            return intStatus(400, "Payment failed");
        }
        // The plan comes from the order, not from the body's subscription_id. The reported amount
        // may differ from that plan's price by at most 0.01: 999.00 against 999 passes, 849.15
        // against 999 fails.
        JsonObject plan = s.find("plans", str(order, "plan_id"));
        if (Math.abs(amount(c.body, "amount") - amount(plan, "amount")) > 0.01) {
            return intStatus(400, "Amount does not match the plan");
        }
        order.addProperty("status", "paid");
        activatePlan(u, str(plan, "id"), Long.parseLong(str(plan, "validity")));
        return intStatus(200, "Subscription activated");
    }

    /** {userid, plan_id|id, order_id?} → activates a plan (an in-app purchase, or a paid order). */
    private Object subscriptionComplete(RecordedCall c) {
        User u = s.caller(c);
        if (u == null) {
            return fail("User not found");
        }
        String orderId = str(c.body, "order_id", "razorpay_order_id");
        // With no order id, the plan comes straight from the body. With one, the order must exist
        // and be the caller's, and its plan wins over any plan id in the body.
        JsonObject order = orderId.isEmpty() ? null : s.orders.get(orderId);
        if (!orderId.isEmpty() && (order == null || !str(order, "userid").equals(u.id))) {
            return fail("Unknown order");
        }
        JsonObject plan = s.find("plans", order != null ? str(order, "plan_id") : str(c.body, "plan_id", "id", "planid"));
        if (plan == null) {
            return fail("Invalid plan");
        }
        if (order != null) {
            order.addProperty("status", "paid");
        }
        activatePlan(u, str(plan, "id"), Long.parseLong(str(plan, "validity")));
        // Unlike the other subscription handlers, which return only a status, this one answers
        // with s.userJson of the updated user.
        return s.userJson(u, "Subscription activated");
    }

    /** {userid} → a 7-day trial, once per user and not while subscribed. */
    private Object freeTrial(RecordedCall c) {
        User u = s.caller(c);
        if (u == null) {
            return fail("User not found");
        }
        // The trial is refused after any free plan or trial (the shared freeTrialUsed flag) and
        // while a plan runs. Because the caller is never subscribed past this check, activatePlan
        // always counts these 7 days from today.
        if (u.freeTrialUsed || u.isSubscribed(s.today())) {
            return fail("Free trial already used");
        }
        u.freeTrialUsed = true;
        activatePlan(u, "trial", 7);
        JsonObject o = ok("Your 7 day free trial is active");
        o.addProperty("trial_period", "7");
        o.addProperty("start_date", u.planStart.format(GIVE_DATE));
        o.addProperty("end_date", u.planEnd.format(GIVE_DATE));
        return o;
    }

    /** {userid, plan_id|id} → an order for an upgrade; the order id is the message. */
    private Object createOrderId(RecordedCall c) {
        User u = s.caller(c);
        JsonObject plan = s.find("plans", str(c.body, "plan_id", "id", "planid"));
        if (u == null || plan == null) {
            return fail(u == null ? "User not found" : "Invalid plan");
        }
        // The order takes the plan's full listed amount; no coupon is applied on this path.
        JsonObject order = newOrder(u, "subscription", str(plan, "id"), amount(plan, "amount"), "");
        return status("200", str(order, "order_id"));
    }

    private Object mySubscription(RecordedCall c) {
        User u = s.caller(c);
        if (u == null) {
            return fail("User not found");
        }
        // A lapsed or never-taken plan still answers with every key, each empty, under status
        // "400".
        if (!u.isSubscribed(s.today())) {
            return obj("status_code", "400", "message", "No active subscription", "paymentPlan", "", "renewal", "", "benefits", "");
        }
        JsonObject plan = s.find("plans", u.planId);
        // A plan id that matches no entry in plans is shown as "Free trial" with "All programs" as
        // its benefits.
        String name = plan == null ? "Free trial" : str(plan, "title");
        // plan and renewal are shown as plain text, the benefits as HTML (a WebView)
        return obj("status_code", "200", "message", name, "paymentPlan", name,
                "renewal", "Renews on " + u.planEnd.format(GIVE_DATE),
                "benefits", "<p>" + (plan == null ? "All programs" : str(plan, "benefits")) + "</p>");
    }

    /** {userid} → the upgrade plans (UpgradeSubscriptionData keys); only a current subscriber may upgrade. */
    private Object restorePurchase(RecordedCall c) {
        User u = s.caller(c);
        if (u == null) {
            return obj("status_code", "400", "message", "User not found");
        }
        if (!u.isSubscribed(s.today())) {
            return obj("status_code", "400", "message", "No active subscription to upgrade");
        }
        JsonArray details = new JsonArray();
        for (JsonElement e : s.list("plans")) {
            JsonObject p = e.getAsJsonObject();
            if (amount(p, "amount") == 0) {
                continue; // the free plan is no upgrade
            }
            // The dates preview each plan as if it started today, as subscriptionDetails does. mrp
            // and buy_for mirror the list and sale prices.
            details.add(obj("id", str(p, "id"), "title", str(p, "title"), "start_date", s.today().format(GIVE_DATE),
                    "end_date", s.today().plusDays(Long.parseLong(str(p, "validity"))).format(GIVE_DATE), "mrp", str(p, "mrp"),
                    "buy_for", str(p, "amount"), "duration", str(p, "period"), "final_price", str(p, "amount"),
                    "razor_id", str(p, "razor_id"), "inapp_id", str(p, "inapp_id"), "ispopular", bool(p, "popular")));
        }
        // validity carries the current plan's end date, and both id and previousplan carry the
        // current plan's id.
        return obj("status_code", "200", "message", "Upgrade your plan", "id", u.planId,
                "title", "Upgrade", "symbol", "₹", "image", s.image("upgrade"), "validity", u.planEnd.format(GIVE_DATE),
                "validity_des", "", "description", "", "previousplan", u.planId, "subdesc", "", "starting", "",
                "subscriptionDetails", details);
    }

    // ---- trainers and plan bookings

    private Object trainers(RecordedCall c) {
        JsonArray list = new JsonArray();
        for (JsonElement e : s.list("trainers")) {
            JsonObject t = e.getAsJsonObject();
            // trainertoken repeats the trainer's id. category_name is found by looking up the
            // trainer's category id in categories.
            list.add(obj("id", str(t, "id"), "trainertoken", str(t, "id"), "name", str(t, "name"),
                    "image", s.image(str(t, "id")), "category_name", str(s.find("categories", str(t, "category")), "name")));
        }
        JsonArray out = new JsonArray();
        // The list is wrapped as the only typed section of a one-element array, under
        // trainer_data.
        out.add(obj("type", "trainer", "title", "Recommended trainers", "trainer_data", list));
        return out;
    }

    private Object categories(RecordedCall c) {
        JsonArray list = new JsonArray();
        for (JsonElement e : s.list("categories")) {
            JsonObject k = e.getAsJsonObject();
            // isSelected is always false, because the server keeps no chosen category.
            list.add(obj("id", str(k, "id"), "name", str(k, "name"), "image", s.image(str(k, "id")), "isSelected", false));
        }
        JsonArray out = new JsonArray();
        out.add(obj("type", "category", "title", "Choose a style", "category_data", list));
        return out;
    }

    /**
     * A trainer plan counts as bought once any booking of this user names it, however many of its
     * slots are booked. A null user has bought nothing. Every call scans all bookings.
     */
    private boolean purchased(User u, String planId) {
        for (JsonObject b : s.bookings) {
            if (u != null && str(b, "userid").equals(u.id) && str(b, "plan_id").equals(planId)) {
                return true;
            }
        }
        return false;
    }

    private Object trainerDetails(RecordedCall c) {
        User u = s.caller(c);
        JsonObject t = s.find("trainers", str(c.body, "trainer_id", "id"));
        if (t == null) {
            return fail("Trainer not found");
        }
        String id = str(t, "id");
        boolean bought = false;
        for (JsonElement e : s.list("trainer_plans")) {
            // bought becomes true if the caller has a booking for any plan of this trainer. |=
            // keeps it true, and && skips the booking scan for other trainers' plans.
            bought |= str(e.getAsJsonObject(), "trainer").equals(id) && purchased(u, str(e.getAsJsonObject(), "id"));
        }
        JsonArray expertise = new JsonArray(), languages = new JsonArray(), reviews = new JsonArray();
        // Each trainer record must hold expertise and languages arrays. For a missing key,
        // getAsJsonArray gives null and forEach would throw.
        t.getAsJsonArray("expertise").forEach(x -> expertise.add(obj("name", x.getAsString())));
        t.getAsJsonArray("languages").forEach(x -> languages.add(obj("name", x.getAsString())));
        // Reviews gather every user's rating stored under this trainer's id, as rate stores them.
        // Ratings of sessions or classes sit under other ids and don't appear.
        for (User x : s.usersById.values()) {
            JsonObject r = x.ratings.get(id);
            if (r != null) {
                reviews.add(obj("name", x.name, "rating", str(r, "rating"), "bio", str(r, "comment")));
            }
        }
        JsonArray overview = new JsonArray();
        overview.add(obj("type", "paragraph", "title", "About", "title1", "", "bio", str(t, "bio"),
                "expertise_data", expertise, "language_data", languages));
        overview.add(obj("type", "review", "title", "Reviews", "title1", "", "review", reviews));
        overview.add(introSessions(t));
        return obj("status_code", "200", "title", str(t, "name"), "message", "", "id", id, "name", str(t, "name"),
                "isPurchased", bought, "ratings", str(t, "rating"), "image", s.image(id), "overview", overview);
    }

    /** The "rightImage" block of a trainer's sessions: their intro, free to watch. */
    private JsonObject introSessions(JsonObject t) {
        String id = str(t, "id");
        // The trainer id's first character is dropped and the rest parsed, so an id like "t7"
        // gives session id "1007". Anything non-numeric after the first character makes parseInt
        // throw.
        JsonArray sessions = new JsonArray();
        // session ids are numbers (the downloads parse them); the intro's is 1000 + the trainer's number
        sessions.add(obj("id", String.valueOf(1000 + Integer.parseInt(id.substring(1))), "name", "Meet " + str(t, "name"), "isLocked", false, "thumbnail", s.image(id),
                "description", str(t, "bio"), "duration", "2 min", "share_link", s.shareLink("trainer", id),
                "isBookmarked", false, "video_url", s.mediaUrl(id, false)));
        return obj("type", "rightImage", "title", "Sessions", "title1", "", "right_image_data", sessions);
    }

    /** {userid, trainer_id} → the trainer's plans with isPurchased. */
    private Object planDetails(RecordedCall c) {
        User u = s.caller(c);
        String trainer = str(c.body, "trainer_id", "id");
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list("trainer_plans")) {
            JsonObject p = e.getAsJsonObject();
            // An empty trainer id lists every trainer plan; otherwise only that trainer's plans
            // are listed.
            if (!trainer.isEmpty() && !str(p, "trainer").equals(trainer)) {
                continue;
            }
            JsonArray about = new JsonArray();
            // Each trainer plan record must hold an "about" array.
            p.getAsJsonArray("about").forEach(x -> about.add(obj("description", x.getAsString())));
            out.add(obj("id", str(p, "id"), "name", str(p, "name"), "session", str(p, "session"), "symbol", "₹",
                    "duration", str(p, "duration"), "amount", str(p, "amount"), "about", about,
                    "isPurchased", purchased(u, str(p, "id")), "isBestValue", bool(p, "isBestValue")));
        }
        return out;
    }

    /** {userid, trainer_id, plan_id, session} → an order for a trainer plan not already bought. */
    private Object availablePlanCheck(RecordedCall c) {
        User u = s.caller(c);
        JsonObject plan = s.find("trainer_plans", str(c.body, "plan_id"));
        if (u == null || plan == null) {
            return fail(u == null ? "Kindly sign in first" : "Plan not available");
        }
        // Only a booking counts as already bought. An order that was created but never paid
        // doesn't, so asking twice before paying creates two orders.
        if (purchased(u, str(plan, "id"))) {
            return fail("You already have this plan");
        }
        JsonObject order = newOrder(u, "trainer", str(plan, "id"), amount(plan, "amount"), "");
        JsonObject o = ok("Plan available");
        // The order id is sent under both orderId and order_id. amount is the plan's stored
        // string, not recomputed.
        o.addProperty("orderId", str(order, "order_id"));
        o.addProperty("order_id", str(order, "order_id"));
        o.addProperty("amount", str(plan, "amount"));
        return o;
    }

    private static JsonArray dates(LocalDate from, int n) {
        // Gives n consecutive days starting at from. Each has its short English weekday name, its
        // unpadded day of month, the date in GIVE_DATE form and an empty selectedDate. Every
        // caller passes today and 7.
        JsonArray out = new JsonArray();
        for (int i = 0; i < n; i++) {
            LocalDate d = from.plusDays(i);
            out.add(obj("day", d.getDayOfWeek().getDisplayName(java.time.format.TextStyle.SHORT, java.util.Locale.ENGLISH),
                    "date", String.valueOf(d.getDayOfMonth()), "givedate", d.format(GIVE_DATE), "selectedDate", ""));
        }
        return out;
    }

    /** {userid, plan_id, amount, trans_id} → books the trainer plan once the payment matches its price. */
    private Object planPaymentComplete(RecordedCall c) {
        User u = s.caller(c);
        JsonObject plan = s.find("trainer_plans", str(c.body, "plan_id"));
        if (u == null || plan == null) {
            return fail(u == null ? "User not found" : "Plan not found");
        }
        // The payment id is checked before the amount, and the reported amount must equal the
        // plan's price within 0.01.
        if (str(c.body, "trans_id", "razorpay_payment_id").isEmpty()) {
            return fail("Payment not received");
        }
        if (Math.abs(amount(c.body, "amount") - amount(plan, "amount")) > 0.01) {
            return fail("Amount does not match the plan");
        }
        // Every still-created order of this user for this plan is marked paid, so repeated
        // availablePlanCheck orders are all settled by one payment. Orders are matched by plan id
        // only, whatever their kind.
        for (JsonObject o : s.orders.values()) {
            if (str(o, "userid").equals(u.id) && str(o, "plan_id").equals(str(plan, "id")) && str(o, "status").equals("created")) {
                o.addProperty("status", "paid");
            }
        }
        String no = s.nextNumber("PB");
        // The booking starts with no slots. total is the plan's session count as a string, and
        // later code parses it with Integer.parseInt to limit bookings.
        JsonObject booking = obj("planBookingNo", no, "userid", u.id, "trainer_id", str(plan, "trainer"),
                "plan_id", str(plan, "id"), "total", str(plan, "session"), "slots", new JsonArray(),
                "start", s.today().format(GIVE_DATE));
        // Repeat purchases are refused earlier, in availablePlanCheck through purchased; this step
        // appends unconditionally.
        s.bookings.add(booking);
        JsonObject trainer = s.find("trainers", str(plan, "trainer"));
        return obj("status_code", "200", "title", "Payment successful", "planBookingNo", no, "total_count", str(plan, "session"),
                "schedule_date", s.today().format(GIVE_DATE), "trainer_name", str(trainer, "name"), "dates", dates(s.today(), 7));
    }

    private JsonObject booking(User u, RecordedCall c) {
        // Matches the caller's bookings by booking number when one is sent, otherwise by plan id,
        // and returns the first match. A null user matches nothing.
        String no = str(c.body, "planBookingNo", "bookingId", "booking_id");
        String plan = str(c.body, "plan_id");
        for (JsonObject b : s.bookings) {
            if (u != null && str(b, "userid").equals(u.id)
                    && (no.isEmpty() ? str(b, "plan_id").equals(plan) : str(b, "planBookingNo").equals(no))) {
                return b;
            }
        }
        return null;
    }

    private JsonObject bookingByNumber(String no) {
        // Looks a booking up by number alone, across all users. It serves requests that carry a
        // booking number but no user. An empty number finds nothing.
        for (JsonObject b : s.bookings) {
            if (!no.isEmpty() && str(b, "planBookingNo").equals(no)) {
                return b;
            }
        }
        return null;
    }

    private Object purchasedPlan(RecordedCall c) {
        User u = s.caller(c);
        JsonObject b = booking(u, c);
        if (b == null) {
            String trainer = str(c.body, "trainer_id");
            // Used when no number or plan id matched. Each matching booking of the caller (limited
            // to trainer_id when one is sent) overwrites b, so the last match in list order wins.
            for (JsonObject x : s.bookings) {
                b = u != null && str(x, "userid").equals(u.id)
                        && (trainer.isEmpty() || str(x, "trainer_id").equals(trainer)) ? x : b;
            }
        }
        if (b == null) {
            return fail("No plan purchased");
        }
        JsonObject t = s.find("trainers", str(b, "trainer_id"));
        JsonObject plan = s.find("trainer_plans", str(b, "plan_id"));
        // the booked-plan screen (BookTrainerDataClass): trainer, a schedule row for the plan, bio, expertise/languages
        // and, for booking the sessions left, the coming week's dates (as plan_payment_complete.php gives them)
        JsonArray booked = new JsonArray();
        // left is the session count minus the slots booked: a 10-session plan with 3 slots gives
        // 7, which is sent as total_count.
        int left = Integer.parseInt(str(b, "total")) - b.getAsJsonArray("slots").size();
        // The first row is a summary count, and each booked slot follows as a "date time" row.
        booked.add(obj("name", b.getAsJsonArray("slots").size() + " of " + str(b, "total") + " sessions booked"));
        for (JsonElement e : b.getAsJsonArray("slots")) {
            booked.add(obj("name", str(e.getAsJsonObject(), "date") + " " + str(e.getAsJsonObject(), "time")));
        }
        JsonArray overview = new JsonArray(), sessions = new JsonArray(), expertise = new JsonArray(), languages = new JsonArray();
        overview.add(obj("type", "schedule", "title", str(plan, "name") + " · " + str(b, "total") + " sessions",
                "schedule_date", s.today().format(GIVE_DATE), "scheduleTime", booked, "dates", dates(s.today(), 7)));
        overview.add(obj("type", "paragraph", "title", "About", "bio", str(t, "bio")));
        overview.add(introSessions(t));
        t.getAsJsonArray("expertise").forEach(x -> expertise.add(obj("name", x.getAsString())));
        t.getAsJsonArray("languages").forEach(x -> languages.add(obj("name", x.getAsString())));
        sessions.add(obj("type", "Expertise", "title", "Expertise", "expertise_data", expertise));
        sessions.add(obj("type", "Language", "title", "Languages", "language_data", languages));
        JsonObject o = ok("Plan purchased");
        o.addProperty("ratings", str(t, "rating"));
        o.addProperty("video_url", s.mediaUrl(str(t, "id"), false));
        o.addProperty("isVideoBookmarked", false);
        o.add("overview", overview);
        o.add("sessions", sessions);
        o.addProperty("id", str(b, "planBookingNo"));
        o.addProperty("name", str(t, "name"));
        o.addProperty("type", "schedule");
        o.addProperty("plan_id", str(b, "plan_id"));
        o.addProperty("planBookingNo", str(b, "planBookingNo"));
        o.addProperty("total_count", String.valueOf(left));
        o.addProperty("thumbnail", s.image(str(t, "id")));
        o.addProperty("description", b.getAsJsonArray("slots").size() + " of " + str(b, "total") + " sessions booked");
        return o;
    }

    private boolean slotTaken(String trainer, String date, String time, JsonObject except) {
        // A slot is taken when any booking with this trainer, from any user, holds that exact date
        // and time text. except skips one booking: schedules passes the caller's own, and the
        // booking paths pass null so that nothing is skipped.
        for (JsonObject b : s.bookings) {
            if (b == except || !str(b, "trainer_id").equals(trainer)) {
                continue;
            }
            for (JsonElement e : b.getAsJsonArray("slots")) {
                if (str(e.getAsJsonObject(), "date").equals(date) && str(e.getAsJsonObject(), "time").equals(time)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** {userid, date, plan_id, type} → the day's slots for the plan's trainer. */
    private Object schedules(RecordedCall c) {
        User u = s.caller(c);
        JsonObject b = booking(u, c);
        JsonObject plan = s.find("trainer_plans", str(c.body, "plan_id"));
        // The trainer comes from the caller's booking when there is one, otherwise from the plan
        // named in the body.
        String trainer = b != null ? str(b, "trainer_id") : str(plan, "trainer");
        String date = str(c.body, "date");
        JsonArray times = new JsonArray();
        for (int i = 0; i < SLOT_TIMES.length; i++) {
            boolean mine = false;
            if (b != null) {
                for (JsonElement e : b.getAsJsonArray("slots")) {
                    mine |= str(e.getAsJsonObject(), "date").equals(date) && str(e.getAsJsonObject(), "time").equals(SLOT_TIMES[i]);
                }
            }
            // mine means the caller's booking holds this time. taken means another booking of the
            // trainer holds it. Because the caller's booking is skipped, the caller's own slot
            // shows as selected and still editable rather than taken.
            boolean taken = slotTaken(trainer, date, SLOT_TIMES[i], b);
            times.add(obj("id", slotId(date, SLOT_TIMES[i]), "isSelected", mine, "myBookmarked", mine, "isBookmarked", taken,
                    "isEditable", !taken, "name", SLOT_TIMES[i]));
        }
        JsonArray out = new JsonArray();
        // Each request covers one day, so the array holds a single entry titled with the requested
        // date.
        out.add(obj("title", date, "time_date", times));
        return out;
    }

    /**
     * Reads and prints the 12-hour form of SLOT_TIMES. The English locale fixes the AM/PM text
     * whatever the default locale is.
     */
    private static final java.time.format.DateTimeFormatter SLOT_TIME =
            java.time.format.DateTimeFormatter.ofPattern("hh:mm a", java.util.Locale.ENGLISH);

    /** A trainer slot's id names its date and time ("2030-01-08T17:00"), so it is unique per date. */
    private static String slotId(String date, String time) {
        // "05:00 PM" is parsed and printed on a 24-hour clock, giving the date followed by
        // "T17:00". slotOf reads this back with the ISO LocalDateTime parser, so a round trip
        // needs the date part in ISO form.
        return date + "T" + java.time.LocalTime.parse(time, SLOT_TIME).format(java.time.format.DateTimeFormatter.ofPattern("HH:mm"));
    }

    /** {date, time} of a slot id, or null when it names no slot of the trainer's day. */
    private static String[] slotOf(String id) {
        try {
            java.time.LocalDateTime at = java.time.LocalDateTime.parse(id);
            // The time is reprinted in the 12-hour form and must be one of SLOT_TIMES. "T17:00"
            // becomes "05:00 PM" and is accepted, while "T08:00" gives null. Seconds are dropped
            // by the format, and any parse error gives null instead of throwing.
            String time = at.toLocalTime().format(SLOT_TIME);
            return java.util.Arrays.asList(SLOT_TIMES).contains(time) ? new String[]{at.toLocalDate().format(GIVE_DATE), time} : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * Schedule_booking.php. Booking: {userid, plan_id, trainer_id, planBookingNo, id: [slot ids, one per
     * chosen date]} books free slots within the plan's session count, all or none (the older form
     * {date, id (slot number 1..4) | time} books one). Status "reschedule": {userid, id (booked session),
     * reschedule_id (chosen slot id), bookingId} moves the session to the chosen slot's date and time.
     */
    private Object scheduleBooking(RecordedCall c) {
        User u = s.caller(c);
        // For a known caller, only their own bookings are searched, by number or by plan id.
        // Without a caller, only the booking number can name the booking.
        JsonObject b = u != null ? booking(u, c) : bookingByNumber(str(c.body, "bookingId", "planBookingNo"));
        if (b == null) {
            return fail("Buy a plan first");
        }
        if (str(c.body, "status").equals("reschedule")) {
            return moveSession(b, str(c.body, "id"), str(c.body, "reschedule_id"));
        }
        java.util.List<String[]> wanted = new java.util.ArrayList<>();
        String date = str(c.body, "date");
        JsonElement ids = c.body.get("id");
        // The list form applies when no date is sent or when id is a JSON array. Each
        // comma-separated id must name a valid slot, and one bad id refuses the request before
        // anything is booked.
        if (date.isEmpty() || (ids != null && ids.isJsonArray())) {
            for (String id : str(c.body, "id", "slot_id").split(",")) {
                if (id.isBlank()) {
                    continue;
                }
                String[] slot = slotOf(id.trim());
                if (slot == null) {
                    return fail("Unknown slot " + id.trim());
                }
                wanted.add(slot);
            }
        } else {
            String time = str(c.body, "time");
            String id = str(c.body, "id", "slot_id");
            // In the older form, a single digit with no time picks SLOT_TIMES by position: 1 is
            // "07:00 AM" and 4 is "07:00 PM". Digits 5..9 leave the time empty, so the request
            // ends as "Pick a time".
            if (time.isEmpty() && id.matches("[1-9]") && Integer.parseInt(id) <= SLOT_TIMES.length) {
                time = SLOT_TIMES[Integer.parseInt(id) - 1];
            }
            if (!time.isEmpty()) {
                wanted.add(new String[]{date, time});
            }
        }
        JsonArray slots = b.getAsJsonArray("slots");
        int total = Integer.parseInt(str(b, "total"));
        // The checks run in this order: plan already full, empty request, then too many. With
        // total 5 and 3 booked, asking for 3 more fails with "2 sessions left to book".
        if (slots.size() >= total) {
            return fail("All sessions of this plan are booked");
        }
        if (wanted.isEmpty()) {
            return fail("Pick a time");
        }
        if (slots.size() + wanted.size() > total) {
            return fail("Your plan has " + (total - slots.size()) + " sessions left to book");
        }
        // All wanted slots are validated before any is added, so the booking is all or none. A
        // past or unparsable date, the same date and time twice in one request (caught by seen),
        // or a slot any booking of the trainer holds refuses everything.
        Set<String> seen = new java.util.HashSet<>();
        for (String[] w : wanted) {
            try {
                if (LocalDate.parse(w[0], GIVE_DATE).isBefore(s.today())) {
                    return fail("Pick a date from today on");
                }
            } catch (RuntimeException e) {
                return fail("Invalid date");
            }
            if (!seen.add(w[0] + " " + w[1]) || slotTaken(str(b, "trainer_id"), w[0], w[1], null)) {
                return fail("This slot is already booked");
            }
        }
        for (String[] w : wanted) {
            // Each new slot gets a fresh "SL"-prefixed number as its session id. moveSession,
            // viewClass and reschedule find sessions by that id.
            slots.add(obj("id", s.nextNumber("SL"), "date", w[0], "time", w[1]));
        }
        return ok(wanted.size() == 1 ? "Session booked" : wanted.size() + " sessions booked");
    }

    /** Moves a booked session of the booking to the slot a slot id names (a free one, from today on). */
    private Object moveSession(JsonObject b, String sessionId, String slotId) {
        String[] to = slotOf(slotId);
        if (to == null) {
            return fail("Pick a slot");
        }
        for (JsonElement e : b.getAsJsonArray("slots")) {
            JsonObject sl = e.getAsJsonObject();
            if (!str(sl, "id").equals(sessionId)) {
                continue;
            }
            // The past-date check runs only once the session is found, so an unknown session id
            // reports "Session not found" whatever slot was chosen.
            if (LocalDate.parse(to[0], GIVE_DATE).isBefore(s.today())) {
                return fail("Pick a date from today on");
            }
            // Moving a session onto its own current date and time is allowed. slotTaken, which
            // skips no booking here, would otherwise report the session's own slot.
            boolean same = str(sl, "date").equals(to[0]) && str(sl, "time").equals(to[1]);
            if (!same && slotTaken(str(b, "trainer_id"), to[0], to[1], null)) {
                return fail("This slot is already booked");
            }
            sl.addProperty("date", to[0]);
            sl.addProperty("time", to[1]);
            return ok("Session moved to " + to[0] + " " + to[1]);
        }
        return fail("Session not found");
    }

    private Object questions(RecordedCall c) {
        User u = s.caller(c);
        // Answers live only in this instance's map, not in the user record. An unknown caller or
        // an unanswered question gets "".
        Map<String, String> mine = u == null ? Map.of() : answers.getOrDefault(u.id, Map.of());
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list("questions")) {
            JsonObject q = e.getAsJsonObject();
            out.add(obj("id", str(q, "id"), "question", str(q, "question"), "ans", mine.getOrDefault(str(q, "id"), "")));
        }
        return out;
    }

    /** {userid, questionid, answere, planBookingNo} → stores the answers (comma lists allowed). */
    private Object answer(RecordedCall c) {
        User u = s.caller(c);
        if (u == null) {
            return fail("User not found");
        }
        // Ids and answers are paired by position after splitting on commas: "q1,q2" with "Yes,No"
        // stores q1 as Yes and q2 as No. A missing answer stores "", and an answer that contains a
        // comma is split too.
        String[] ids = str(c.body, "questionid").split(",");
        String[] texts = str(c.body, "answere", "answer").split(",");
        Map<String, String> mine = answers.computeIfAbsent(u.id, k -> new LinkedHashMap<>());
        for (int i = 0; i < ids.length; i++) {
            // An unknown id returns at once, but answers for the earlier ids in the list are
            // already stored.
            if (s.find("questions", ids[i].trim()) == null) {
                return fail("Unknown question");
            }
            mine.put(ids[i].trim(), i < texts.length ? texts[i].trim() : "");
        }
        return ok("Thanks for your answers");
    }

    private Object myPlan(RecordedCall c) {
        User u = s.caller(c);
        JsonArray data = new JsonArray();
        // the app opens a "subscription" row's details and books slots for a "plan" row without any
        if (u != null && u.isSubscribed(s.today())) {
            // The subscription row prints planEnd and planStart with LocalDate.toString (ISO), not
            // in GIVE_DATE form.
            JsonObject sub = s.find("plans", u.planId);
            data.add(obj("description_one", "Valid till " + u.planEnd, "description_two", str(sub, "benefits"),
                    "id", u.planId, "image", "", "planBookingNo", "", "plan_end_date", String.valueOf(u.planEnd),
                    "plan_id", u.planId, "plan_name", str(sub, "title"), "plan_start_date", String.valueOf(u.planStart),
                    "starting_price", str(sub, "amount"), "trainer_id", "", "trainer_name", "",
                    "type", "subscription", "isSlotSelected", true, "slotTitle", ""));
        }
        for (JsonObject b : s.bookings) {
            if (u == null || !str(b, "userid").equals(u.id)) {
                continue;
            }
            JsonObject p = s.find("trainer_plans", str(b, "plan_id"));
            JsonObject t = s.find("trainers", str(b, "trainer_id"));
            // The slot count decides isSlotSelected and slotTitle: 0 gives "Select slots",
            // anything more gives "View schedule".
            int booked = b.getAsJsonArray("slots").size();
            data.add(obj("description_one", booked + " of " + str(b, "total") + " sessions booked", "description_two", str(p, "duration"),
                    "id", str(b, "planBookingNo"), "image", s.image(str(t, "id")), "planBookingNo", str(b, "planBookingNo"),
                    "plan_end_date", "", "plan_id", str(p, "id"), "plan_name", str(p, "name"), "plan_start_date", str(b, "start"),
                    "starting_price", str(p, "amount"), "trainer_id", str(t, "id"), "trainer_name", str(t, "name"),
                    "type", "plan", "isSlotSelected", booked > 0, "slotTitle", booked > 0 ? "View schedule" : "Select slots"));
        }
        // With no rows, the status is 400, but the empty data array is still sent.
        JsonObject o = intStatus(data.size() > 0 ? 200 : 400, data.size() > 0 ? "Your plans" : "No plans yet");
        o.add("data", data);
        return o;
    }

    private Object viewClass(RecordedCall c) {
        User u = s.caller(c);
        // The reschedule screen sends only {id, bookingId}: the booking number names the booking.
        JsonObject b = u != null ? booking(u, c) : bookingByNumber(str(c.body, "bookingId", "booking_id"));
        if (b == null) {
            return fail("Booking not found");
        }
        JsonObject t = s.find("trainers", str(b, "trainer_id"));
        JsonArray classes = new JsonArray();
        for (JsonElement e : b.getAsJsonArray("slots")) {
            JsonObject sl = e.getAsJsonObject();
            // Sessions dated before today are completed and can't be rescheduled, while today's
            // and later ones can. Every slot date must parse with GIVE_DATE.
            boolean past = LocalDate.parse(str(sl, "date"), GIVE_DATE).isBefore(s.today());
            classes.add(obj("id", str(sl, "id"), "booking_id", str(b, "planBookingNo"), "trainer_id", str(t, "id"),
                    "plan_id", str(b, "plan_id"), "date", str(sl, "date"), "title", str(sl, "time"),
                    "schedule_date", str(sl, "date") + " " + str(sl, "time"), "isCompleted", past, "isReschedule", !past));
        }
        return obj("title", "Your sessions", "message", "", "status_code", "200", "banner_title", str(t, "name"),
                "trainer_name", str(t, "name"), "image", s.image(str(t, "id")), "totalClass", str(b, "total"), "class_data", classes);
    }

    /** {userid, id (slot), date, time?} → with a date and time moves the slot, otherwise lists the days. */
    private Object reschedule(RecordedCall c) {
        User u = s.caller(c);
        // The session id is accepted as reschedule_id or id.
        String slotId = str(c.body, "reschedule_id", "id");
        for (JsonObject b : s.bookings) {
            // The app names the booking by its number and the session by its id; no user id is sent.
            boolean mine = u != null ? str(b, "userid").equals(u.id) : str(b, "planBookingNo").equals(str(c.body, "bookingId"));
            if (!mine) {
                continue;
            }
            for (JsonElement e : b.getAsJsonArray("slots")) {
                JsonObject sl = e.getAsJsonObject();
                if (!str(sl, "id").equals(slotId)) {
                    continue;
                }
                String date = str(c.body, "date"), time = str(c.body, "time");
                // The session moves only when both date and time are sent; otherwise nothing
                // changes and the reply only lists the coming week. The date and time are stored
                // as sent, after checking just the trainer's bookings.
                if (!date.isEmpty() && !time.isEmpty()) {
                    if (slotTaken(str(b, "trainer_id"), date, time, null)) {
                        return fail("This slot is already booked");
                    }
                    sl.addProperty("date", date);
                    sl.addProperty("time", time);
                }
                JsonObject t = s.find("trainers", str(b, "trainer_id"));
                return obj("status_code", "200", "title", "Reschedule", "message", date.isEmpty() ? "" : "Session moved",
                        "current_date", str(sl, "date"), "bookingId", str(b, "planBookingNo"), "trainer_id", str(t, "id"),
                        "plan_id", str(b, "plan_id"), "trainer_name", str(t, "name"), "total_count", str(b, "total"),
                        "dates", dates(s.today(), 7));
            }
        }
        return fail("Session not found");
    }

    // ---- live classes

    /** {userid, plan_id, id} → dates available for the user's plan booking (or a free class). */
    private Object slotBooking(RecordedCall c) {
        User u = s.caller(c);
        if (u == null) {
            return fail("Kindly sign in first");
        }
        JsonObject b = booking(u, c);
        JsonObject cl = s.find("live_classes", str(c.body, "id", "class_id"));
        if (b == null && cl == null) {
            return fail("Nothing to book");
        }
        // When no plan booking matched, the caller is enrolled in the class at once. When a
        // booking matched, the class is ignored.
        if (cl != null && b == null) {
            u.enrolments.add(str(cl, "id"));
        }
        // the app shows the title as the trainer's name ("Book a 1:1 class with ...", "... wants to know")
        JsonObject trainer = s.find("trainers", b != null ? str(b, "trainer_id") : str(cl, "trainer"));
        // total_count is the booking's session count, or "1" for a single class.
        return obj("status_code", "200", "title", str(trainer, "name"),
                "total_count", b != null ? str(b, "total") : "1", "schdule_date", s.today().format(GIVE_DATE),
                "dates", dates(s.today(), 7));
    }

    /** {userid, id|class_id} → enrols in a free class (or any class with a subscription). */
    private Object enrol(RecordedCall c) {
        User u = s.caller(c);
        JsonObject cl = s.find("live_classes", str(c.body, "class_id", "id"));
        if (u == null || cl == null) {
            return fail(u == null ? "Kindly sign in first" : "Class not found");
        }
        if (u.enrolments.contains(str(cl, "id"))) {
            // "600": already enrolled; the enrol callback then reloads the class details
            return status("600", "You are already enrolled");
        }
        // Any class_type other than "free" needs a running subscription. Paying goes through
        // enrolPaid instead.
        if (!str(cl, "class_type").equals("free") && !u.isSubscribed(s.today())) {
            return fail("This class needs a subscription");
        }
        u.enrolments.add(str(cl, "id"));
        return ok("Enrolled in " + str(cl, "name"));
    }

    /** {userid, id, razorpay_payment_id} → enrols in a paid class after payment. */
    private Object enrolPaid(RecordedCall c) {
        User u = s.caller(c);
        JsonObject cl = s.find("live_classes", str(c.body, "class_id", "id"));
        if (u == null || cl == null) {
            return fail(u == null ? "User not found" : "Class not found");
        }
        // Any non-empty payment id under one of three names counts as paid. No amount is compared.
        if (str(c.body, "razorpay_payment_id", "trans_id", "payment_id").isEmpty()) {
            return fail("Payment not received");
        }
        u.enrolments.add(str(cl, "id"));
        return ok("Payment complete, you are enrolled");
    }

    /** {userid, id, time, day: ["Sun".."Sat"], date?} → sets a reminder for a program or class ("" time clears it). */
    private Object reminder(RecordedCall c) {
        User u = s.caller(c);
        String id = str(c.body, "id");
        if (u == null) {
            return fail("Kindly sign in first");
        }
        // The id may name a program or a live class; a session id is refused.
        if (s.find("programs", id) == null && s.find("live_classes", id) == null) {
            return fail("Nothing to remind about");
        }
        String time = str(c.body, "time");
        // An empty time removes both the time and the days stored for this id.
        if (time.isEmpty()) {
            u.reminders.remove(id);
            u.reminderDays.remove(id);
            return ok("Reminder removed");
        }
        // Reminders are keyed by id, so setting one again replaces both its time and its days.
        u.reminders.put(id, time);
        java.util.List<String> days = new java.util.ArrayList<>();
        // day is split on commas, each entry trimmed and blanks dropped: "Mon, Wed,," gives Mon
        // and Wed. Entries are stored as sent, without checking them against weekday names.
        for (String d : str(c.body, "day").split(",")) {
            if (!d.isBlank()) {
                days.add(d.trim());
            }
        }
        u.reminderDays.put(id, days);
        return ok("Reminder set for " + time);
    }

    /** {userid, id|zoomId} → meeting details, only for enrolled users. */
    private Object zoom(RecordedCall c) {
        User u = s.caller(c);
        String id = str(c.body, "id", "zoomId", "class_id");
        // Only an id the caller is enrolled in gets meeting details, so enrol, enrolPaid or
        // slotBooking must run first.
        if (u == null || !u.enrolments.contains(id)) {
            return obj("status_code", "400", "meeting_number", "", "password", "", "title", "Not enrolled",
                    "message", "Enrol to join this class");
        }
        // The meeting number is 9000000000 plus the absolute value of the id's hashCode % 1000000.
        // It is therefore fixed for a given id, and the added part stays below 1000000. The
        // password is "yoga" followed by the id.
        return obj("status_code", "200", "meeting_number", String.valueOf(9000000000L + Math.abs(id.hashCode() % 1000000)),
                "password", "yoga" + id, "title", str(s.find("live_classes", id), "name"), "message", "");
    }

    private Object referral(RecordedCall c) {
        User u = s.caller(c);
        if (u == null) {
            return fail("User not found");
        }
        // One entry is appended per call, repeats included. invited_user_id is not checked against
        // known users.
        referrals.add(u.id + ">" + str(c.body, "invited_user_id") + ":" + str(c.body, "id", "class_id"));
        return ok("Referral logged");
    }

    // ---- goals

    private Object goals(RecordedCall c) {
        User u = s.caller(c);
        JsonArray goals = new JsonArray(), levels = new JsonArray();
        for (JsonElement e : s.list("goals")) {
            String id = str(e.getAsJsonObject(), "id");
            // isSelected marks the caller's chosen goals and their one level. An unknown caller
            // sees nothing selected.
            goals.add(obj("goalid", id, "goalimage", s.image(id), "goalname", str(e.getAsJsonObject(), "name"),
                    "isSelected", u != null && u.goals.contains(id)));
        }
        for (JsonElement e : s.list("levels")) {
            String id = str(e.getAsJsonObject(), "id");
            levels.add(obj("levelid", id, "levelname", str(e.getAsJsonObject(), "name"), "isSelected", u != null && u.level.equals(id)));
        }
        return obj("goals", goals, "levels", levels);
    }

    /** {userid, goals (array or comma list of ids), level} → stores the choices. */
    private Object updateGoals(RecordedCall c) {
        User u = s.caller(c);
        if (u == null) {
            return fail("User not found");
        }
        // The level is validated first, and an empty level keeps the current one.
        String level = str(c.body, "level", "levelid");
        if (!level.isEmpty() && s.find("levels", level) == null) {
            return fail("Unknown level");
        }
        java.util.List<String> chosen = new java.util.ArrayList<>();
        // Every goal id must exist and at least one is required. Both checks finish before the
        // user changes, so a refused request leaves the old goals in place.
        for (String g : str(c.body, "goals", "goalid", "goal").split(",")) {
            if (g.isBlank()) {
                continue;
            }
            if (s.find("goals", g.trim()) == null) {
                return fail("Unknown goal " + g.trim());
            }
            chosen.add(g.trim());
        }
        if (chosen.isEmpty()) {
            return fail("Pick at least one goal");
        }
        // The chosen goals replace the old ones rather than adding to them.
        u.goals.clear();
        u.goals.addAll(chosen);
        if (!level.isEmpty()) {
            u.level = level;
        }
        return s.userJson(u, "Goals updated");
    }

    private Object mySarvaGoals(RecordedCall c) {
        User u = s.caller(c);
        JsonArray out = new JsonArray();
        JsonArray tips = new JsonArray();
        tips.add(obj("image", s.image("tip"), "content", "Practise at the same time every day", "bg_color", "#E3F2FD"));
        out.add(obj("type", "tips", "title", "Tips", "tips_data", tips));
        JsonArray progress = new JsonArray();
        // The count is the number of sessions with a saved paused position.
        progress.add(obj("content", "Sessions practised", "type", "sessions", "top_color", "#FFB300", "bottom_color", "#FF6F00",
                "time", String.valueOf(u == null ? 0 : u.pausedAt.size())));
        out.add(obj("type", "progress", "title", "Progress", "progress_data", progress));
        JsonArray goals = new JsonArray();
        if (u != null) {
            for (String g : u.goals) {
                goals.add(obj("goalid", g, "goalname", str(s.find("goals", g), "name"), "goalimage", s.image(g)));
            }
        }
        out.add(obj("type", "goals", "title", "Your goals", "goals_data", goals));
        JsonArray resumed = new JsonArray();
        if (u != null) {
            // Each paused session is joined to its program and that program's trainer.
            // resume_duration is the stored position, and the media kind follows the program's
            // isAudio flag.
            u.pausedAt.forEach((id, at) -> {
                JsonObject se = s.find("sessions", id);
                JsonObject p = s.find("programs", str(se, "program"));
                JsonObject t = s.find("trainers", str(p, "trainer"));
                resumed.add(obj("id", id, "isBookmarked", u.bookmarks.contains(id), "isAudio", bool(p, "isAudio"),
                        "name", str(se, "name"), "trainer_name", str(t, "name"), "session", str(p, "name"),
                        "duration", str(se, "duration"), "resume_duration", at, "share_link", s.shareLink("session", id),
                        "video_url", s.mediaUrl(id, bool(p, "isAudio")), "gif_url", s.baseUrl() + "media/" + id + ".gif",
                        "image", s.image(id), "type", str(p, "category")));
            });
        }
        out.add(obj("type", "Resume", "title", "Continue", "resumed_data", resumed));
        return out;
    }

    /** {userid} → programs at the user's level (all when no level is set). */
    private Object suggestions(RecordedCall c) {
        User u = s.caller(c);
        if (u == null) {
            return obj("status_code", "400", "message", "User not found", "result", "User not found", "data", new JsonArray());
        }
        // The user's level id is turned into the level's name, and programs are matched on that
        // name. When the looked-up name is empty, every program is listed.
        String level = str(s.find("levels", u.level), "name");
        JsonArray data = new JsonArray();
        for (JsonElement e : s.list("programs")) {
            JsonObject p = e.getAsJsonObject();
            if (level.isEmpty() || str(p, "level").equals(level)) {
                int n = 0;
                // Counting a program's sessions scans every session once for each listed program.
                for (JsonElement x : s.list("sessions")) {
                    n += str(x.getAsJsonObject(), "program").equals(str(p, "id")) ? 1 : 0;
                }
                data.add(obj("id", str(p, "id"), "name", str(p, "name"), "session", String.valueOf(n), "level", str(p, "level"),
                        "image", s.image(str(p, "id"))));
            }
        }
        return obj("status_code", "200", "message", "Suggested for you", "result", "Suggested for you", "data", data);
    }

    // ---- settings

    private Object notifications(RecordedCall c) {
        User u = s.caller(c);
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list("notifications")) {
            JsonObject g = e.getAsJsonObject();
            JsonArray items = new JsonArray();
            for (JsonElement i : g.getAsJsonArray("items")) {
                String id = str(i.getAsJsonObject(), "id");
                // Each item is on unless the caller turned it off; an unknown caller sees all of
                // them on.
                items.add(obj("id", id, "description", str(i.getAsJsonObject(), "description"),
                        "isON", u == null || !u.notificationsOff.contains(id)));
            }
            out.add(obj("title", str(g, "title"), "notify_data", items));
        }
        return out;
    }

    /** {userid, id, notify_status: "2" = turn off, "1" = turn on}. */
    private Object notificationUpdate(RecordedCall c) {
        User u = s.caller(c);
        if (u == null) {
            return fail("Kindly sign in first");
        }
        String id = str(c.body, "id");
        boolean known = false;
        // The id must appear among some group's items, and every group is scanned.
        for (JsonElement e : s.list("notifications")) {
            for (JsonElement i : e.getAsJsonObject().getAsJsonArray("items")) {
                known |= str(i.getAsJsonObject(), "id").equals(id);
            }
        }
        if (!known) {
            return fail("Unknown notification");
        }
        // Only "2" (off) and "1" (on) are accepted; any other status is refused after the id
        // check.
        String st = str(c.body, "notify_status", "status");
        if (st.equals("2")) {
            u.notificationsOff.add(id);
            return ok("Notification turned off");
        }
        if (st.equals("1")) {
            u.notificationsOff.remove(id);
            return ok("Notification turned on");
        }
        return fail("Unknown status");
    }

    private Object logoutComments(RecordedCall c) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list("logout_comments")) {
            // isSelected is always false.
            out.add(obj("id", str(e.getAsJsonObject(), "id"), "isSelected", false, "comment", str(e.getAsJsonObject(), "comment")));
        }
        return out;
    }

    /** {userid, id|comment} → logs the user out, clears the push token, keeps the reason. */
    private Object logout(RecordedCall c) {
        User u = s.caller(c);
        if (u == null) {
            return fail("User not found");
        }
        String reason = str(c.body, "comment", "reason");
        JsonObject known = s.find("logout_comments", str(c.body, "id", "comment_id"));
        // A known comment id stores that comment's text; otherwise the free-text comment or reason
        // is stored as sent.
        u.logoutReason = known != null ? str(known, "comment") : reason;
        // Logging out clears loggedIn and the push token but keeps the plan, goals, bookings and
        // other data.
        u.loggedIn = false;
        u.deviceToken = "";
        return ok("Logged out");
    }

    /** {userid, id, type} → what the rating screen shows for a session, program or class. */
    private Object ratingDetails(RecordedCall c) {
        String id = str(c.body, "id");
        JsonObject item = s.find("sessions", id);
        // The id is tried as a session first, taking the program from that session, and otherwise
        // as a program. It is separately tried as a live class.
        JsonObject program = item != null ? s.find("programs", str(item, "program")) : s.find("programs", id);
        JsonObject cl = s.find("live_classes", id);
        if (item == null && program == null && cl == null) {
            return fail("Nothing to rate");
        }
        // The trainer comes from the class when the id names one, otherwise from the program.
        JsonObject t = s.find("trainers", cl != null ? str(cl, "trainer") : str(program, "trainer"));
        // The shown name prefers the session, then the class, then the program.
        String name = item != null ? str(item, "name") : cl != null ? str(cl, "name") : str(program, "name");
        return obj("status_code", "200", "title", "Rate " + name, "message", "How was your practice?",
                "question", "How would you rate " + name + "?", "trainer_image", s.image(str(t, "id")),
                "trainer_name", str(t, "name"), "image", s.image(str(t, "id")), "name", str(t, "name"));
    }

    /** {userid, id, rating (1..5), comment, type} → stores the rating. */
    private Object rate(RecordedCall c) {
        User u = s.caller(c);
        if (u == null) {
            return fail("Kindly sign in first");
        }
        String id = str(c.body, "id");
        // The id may name a session, program, class or trainer. Trainer ratings are what
        // trainerDetails lists as reviews.
        if (s.find("sessions", id) == null && s.find("programs", id) == null && s.find("live_classes", id) == null
                && s.find("trainers", id) == null) {
            return fail("Nothing to rate");
        }
        // An unparsable rating becomes -1 and is refused, while fractional values such as 4.5
        // pass.
        double rating = amount(c.body, "rating");
        if (rating < 1 || rating > 5) {
            return fail("Rating must be between 1 and 5");
        }
        // Ratings are kept one per user per id, so a new rating replaces the old one. The rating
        // is stored as the text sent, not as the parsed number.
        u.ratings.put(id, obj("rating", str(c.body, "rating"), "comment", str(c.body, "comment"), "type", str(c.body, "type")));
        return ok("Thanks for your feedback");
    }

    private Object transformation(RecordedCall c) {
        User u = s.caller(c);
        // Only checks that the caller exists; the body is neither read nor stored.
        return u == null ? fail("User not found") : ok("Transformation updated");
    }
}
