// Stand-in for the app's REST backend, which can't be had: the content endpoints (home, body, mind
// and live feeds, filters, search, program/session/class details, bookmarks, watch progress).
package com.garnero.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import static com.garnero.backend.BackendServer.RecordedCall;
import static com.garnero.backend.BackendServer.User;
import static com.garnero.backend.BackendServer.bool;
import static com.garnero.backend.BackendServer.fail;
import static com.garnero.backend.BackendServer.obj;
import static com.garnero.backend.BackendServer.ok;
import static com.garnero.backend.BackendServer.str;

/**
 * Serves the content endpoints from the data held by the BackendServer it is registered with.
 * register maps each endpoint name to a handler here, and those handlers resolve the caller
 * through the server, then build Gson JSON from the server's lists (programs, sessions, live
 * classes, trainers, filters, yoga forms, trainer plans, popular ids, bookings). Premium programs
 * are gated by unlocked, which passes a program only when it is not premium or the caller is
 * subscribed on the server's today. bookmark and pauseInfo change the caller's bookmarks and
 * pausedAt, which the home feed, details, search and bookmark list read back for their flags,
 * resume rows and entries.
 */
final class FeedRoutes {
    static final DateTimeFormatter GIVE_DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private final BackendServer s;

    private FeedRoutes(BackendServer s) {
        this.s = s;
    }

    static void register(BackendServer s) {
        FeedRoutes r = new FeedRoutes(s);
        s.routes.put("homescreen.php", r::home);
        s.routes.put("body.php", c -> r.category(c, "body"));
        s.routes.put("mind.php", c -> r.category(c, "mind"));
        s.routes.put("liveClass.php", r::live);
        s.routes.put("allClass.php", r::allClasses);
        s.routes.put("filters.php", r::filters);
        s.routes.put("search.php", r::search);
        s.routes.put("android_search.php", r::searchYoga);
        s.routes.put("popular_search.php", r::popular);
        s.routes.put("programDetails.php", r::programDetails);
        s.routes.put("yogaDetails.php", r::yogaDetails);
        s.routes.put("videoDetails.php", r::videoDetails);
        s.routes.put("liveClassDetails.php", r::liveClassDetails);
        s.routes.put("bookMark.php", r::bookmark);
        s.routes.put("mysarva_bookmark.php", r::bookmarks);
        s.routes.put("updateVideoPauseInfo.php", r::pauseInfo);
    }

    // ---- shapes

    private boolean unlocked(JsonObject program, User u) {
        return !bool(program, "isPremium") || (u != null && u.isSubscribed(s.today()));
    }

    private JsonArray sessionsOf(String programId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list("sessions")) {
            if (str(e.getAsJsonObject(), "program").equals(programId)) {
                out.add(e);
            }
        }
        return out;
    }

    private JsonObject card(JsonObject p) {
        String id = str(p, "id");
        return obj("id", id, "name", str(p, "name"), "image", s.image(id), "isPremium", bool(p, "isPremium"),
                "isAudio", bool(p, "isAudio"), "yogatype", str(p, "yogatype"), "level", str(p, "level"),
                "session", String.valueOf(sessionsOf(id).size()), "type", str(p, "category"));
    }

    /** The programs of a category (null = all) that have one of the picked ids of every filter category. */
    private JsonArray programs(String category, List<Set<String>> picks) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list("programs")) {
            JsonObject p = e.getAsJsonObject();
            if (category != null && !str(p, "category").equals(category)) {
                continue;
            }
            boolean all = true;
            for (Set<String> pick : picks) {
                boolean hit = false;
                for (JsonElement f : p.getAsJsonArray("filters")) {
                    hit |= pick.contains(f.getAsString());
                }
                all &= hit;
            }
            if (all) {
                out.add(card(p));
            }
        }
        return out;
    }

    private JsonObject liveCard(JsonObject c, User u) {
        String id = str(c, "id");
        JsonObject trainer = s.find("trainers", str(c, "trainer"));
        return obj("id", id, "programid", id, "name", str(c, "name"), "title", str(c, "name"), "image", s.image(id),
                "time", str(c, "time"), "duration", str(c, "duration"), "instructor", str(trainer, "name"),
                "language", str(c, "language"), "languge", str(c, "language"), "level", str(c, "level"),
                "yoga", str(c, "yoga"), "class_type", str(c, "class_type"), "type", "live",
                "isEnrolled", u != null && u.enrolments.contains(id), "button_label", "Join",
                "link", s.shareLink("class", id), "message", str(c, "time"));
    }

    /** The filter picks the tabs send: one array of ids per filter category ({"name":["Level","Goal"],"id":[["f2"],["f5"]]}). */
    private static List<Set<String>> picks(JsonObject body) {
        List<Set<String>> out = new ArrayList<>();
        JsonElement id = body.get("id");
        for (JsonElement group : id != null && id.isJsonArray() ? id.getAsJsonArray() : new JsonArray()) {
            Set<String> ids = new HashSet<>();
            if (group.isJsonArray()) {
                group.getAsJsonArray().forEach(x -> ids.add(x.getAsString()));
            } else if (group.isJsonPrimitive()) {
                ids.add(group.getAsString());
            }
            if (!ids.isEmpty()) {
                out.add(ids);
            }
        }
        return out;
    }

    /** The user's booked trainer slots from today on (ScheduledData). */
    private JsonArray scheduled(User u) {
        JsonArray out = new JsonArray();
        for (JsonObject b : s.bookings) {
            if (!str(b, "userid").equals(u.id)) {
                continue;
            }
            JsonObject trainer = s.find("trainers", str(b, "trainer_id"));
            for (JsonElement e : b.getAsJsonArray("slots")) {
                JsonObject slot = e.getAsJsonObject();
                LocalDate d = LocalDate.parse(str(slot, "date"), GIVE_DATE);
                if (d.isBefore(s.today())) {
                    continue;
                }
                out.add(obj("id", str(slot, "id"), "bookingId", str(b, "planBookingNo"), "image", s.image(str(trainer, "id")),
                        "title", "Session with " + str(trainer, "name"), "trainer_id", str(b, "trainer_id"),
                        "plan_id", str(b, "plan_id"), "button_label", "Reschedule", "join_button", "Join",
                        "date", str(slot, "date") + " " + str(slot, "time"), "startclass", d.equals(s.today()),
                        "message", str(slot, "time")));
            }
        }
        return out;
    }

    // ---- feeds

    /** {userid, name[], id[]} → home sections, the program list narrowed by the filter ids. */
    private Object home(RecordedCall c) {
        User u = s.caller(c);
        JsonArray out = new JsonArray();
        JsonArray banners = new JsonArray();
        for (JsonElement e : s.list("programs")) {
            JsonObject p = e.getAsJsonObject();
            JsonObject b = card(p);
            b.addProperty("type", "normal");
            b.addProperty("programid", str(p, "id"));
            b.addProperty("title", str(p, "name"));
            b.addProperty("message", str(p, "description"));
            b.addProperty("button_label", "Start");
            b.addProperty("link", "");
            banners.add(b);
            break;
        }
        for (JsonElement e : s.list("live_classes")) {
            banners.add(liveCard(e.getAsJsonObject(), u));
            break;
        }
        out.add(obj("type", "banner", "title", "Featured", "banner_data", banners));
        if (u != null && !u.enrolments.isEmpty()) {
            JsonArray enrolled = new JsonArray();
            for (String id : u.enrolments) {
                JsonObject cl = s.find("live_classes", id);
                if (cl != null) {
                    enrolled.add(liveCard(cl, u));
                }
            }
            out.add(obj("type", "enroll", "title", "Your live classes", "enrolled_data", enrolled));
        }
        if (u != null) {
            JsonArray scheduled = scheduled(u);
            if (scheduled.size() > 0) {
                out.add(obj("type", "schedule", "title", "Your sessions", "scheduled_data", scheduled));
            }
        }
        if (u != null && !u.pausedAt.isEmpty()) {
            JsonArray resumed = new JsonArray();
            u.pausedAt.forEach((id, at) -> {
                JsonObject se = s.find("sessions", id);
                if (se != null) {
                    JsonObject p = s.find("programs", str(se, "program"));
                    // a tapped card opens the details of the session's program (type "0", as the program cards)
                    resumed.add(obj("id", str(p, "id"), "image", s.image(id), "remain", at, "type", "0",
                            "message", str(se, "name"), "isPremium", bool(p, "isPremium")));
                }
            });
            out.add(obj("type", "resume", "title", "Continue watching", "resumed_data", resumed));
            out.add(obj("type", "progress", "title", "Your progress", "progress_data", new JsonArray()));
            out.get(out.size() - 1).getAsJsonObject().getAsJsonArray("progress_data").add(obj(
                    "content", u.pausedAt.size() + " sessions practised", "type", "sessions",
                    "top_color", "#FFB300", "bottom_color", "#FF6F00", "time", String.valueOf(u.pausedAt.size())));
        }
        out.add(obj("type", "program", "title", "Programs for you", "program_data", programs(null, picks(c.body))));
        if (u == null || !u.isSubscribed(s.today())) {
            out.add(obj("type", "subscriptionButton", "title", "Go Premium"));
        }
        return out;
    }

    /** body.php / mind.php {userid, name, id} → banner and program sections of one category (narrowed by the
     *  filter ids), the yoga forms (body) and, for a user without a subscription, the subscribe row. */
    private Object category(RecordedCall c, String category) {
        JsonArray progs = programs(category, picks(c.body));
        JsonArray banners = new JsonArray();
        for (JsonElement e : progs) {
            JsonObject p = e.getAsJsonObject();
            banners.add(obj("id", str(p, "id"), "programid", str(p, "id"), "title", str(p, "name"),
                    "image", str(p, "image"), "button_label", "Start", "link", s.shareLink("program", str(p, "id")),
                    "message", str(p, "level")));
        }
        JsonArray out = new JsonArray();
        out.add(obj("type", "banner", "title", category.equals("body") ? "Body" : "Mind", "banner_data", banners));
        out.add(obj("type", "program", "title", "Programs", "program_data", progs));
        if (category.equals("body")) {
            JsonArray forms = new JsonArray();
            for (JsonElement e : s.list("yoga_forms")) {
                JsonObject y = e.getAsJsonObject();
                forms.add(obj("id", str(y, "id"), "name", str(y, "name"), "image", s.image(str(y, "id"))));
            }
            JsonArray yoga = new JsonArray();
            yoga.add(obj("image", s.image("yoga"), "name", "Yoga forms", "description", "Find your style", "yoga_forms", forms));
            out.add(obj("type", "yogaForm", "title", "Yoga forms", "yoga_data", yoga));
        }
        User u = s.caller(c);
        if (u == null || !u.isSubscribed(s.today())) {
            out.add(obj("type", "subscriptionButton", "title", "Go Premium"));
        }
        return out;
    }

    private JsonArray filterList(String dataKey) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list("filters")) {
            JsonObject f = e.getAsJsonObject();
            JsonArray items = new JsonArray();
            for (JsonElement i : f.getAsJsonArray("items")) {
                items.add(obj("id", str(i.getAsJsonObject(), "id"), "name", str(i.getAsJsonObject(), "name"), "isSelected", false));
            }
            out.add(obj("title", str(f, "title"), dataKey, items));
        }
        return out;
    }

    /** {userid} → banner, enrolled classes, the next seven days, trainer plans. */
    private Object live(RecordedCall c) {
        User u = s.caller(c);
        JsonArray banners = new JsonArray();
        JsonArray enrolled = new JsonArray();
        for (JsonElement e : s.list("live_classes")) {
            JsonObject card = liveCard(e.getAsJsonObject(), u);
            banners.add(card);
            if (card.get("isEnrolled").getAsBoolean()) {
                enrolled.add(card);
            }
        }
        JsonArray dates = new JsonArray();
        for (int i = 0; i < 7; i++) {
            LocalDate d = s.today().plusDays(i);
            dates.add(obj("day", d.getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.ENGLISH),
                    "date", String.valueOf(d.getDayOfMonth()), "givedate", d.format(GIVE_DATE)));
        }
        JsonArray plans = new JsonArray();
        for (JsonElement e : s.list("trainer_plans")) {
            JsonObject p = e.getAsJsonObject();
            plans.add(obj("id", str(p, "id"), "plan_name", str(p, "name"), "description", str(p, "duration"),
                    "starting_price", str(p, "amount"), "image", s.image(str(p, "id"))));
        }
        String today = s.today().format(GIVE_DATE);
        JsonArray out = new JsonArray();
        out.add(obj("type", "banner", "title", "Live classes", "current_date", today, "banner_data", banners));
        out.add(obj("type", "enroll", "title", "Enrolled", "current_date", today, "enrolled_data", enrolled));
        out.add(obj("type", "button", "title", "Schedule", "current_date", today, "dates", dates, "filter", filterList("filterData")));
        out.add(obj("type", "plans", "title", "Personal training", "current_date", today, "plan_data", plans));
        return out;
    }

    /** {date, userid} → the classes of that day grouped by time; nothing for past days. */
    private Object allClasses(RecordedCall c) {
        User u = s.caller(c);
        JsonArray out = new JsonArray();
        String date = str(c.body, "date");
        try {
            if (!date.isEmpty() && LocalDate.parse(date, GIVE_DATE).isBefore(s.today())) {
                return out;
            }
        } catch (RuntimeException ignored) {
            // other date forms are taken as "today"
        }
        for (JsonElement e : s.list("live_classes")) {
            JsonObject card = liveCard(e.getAsJsonObject(), u);
            JsonArray enroll = new JsonArray();
            enroll.add(card);
            out.add(obj("time", str(card, "time"), "enroll_data", enroll));
        }
        return out;
    }

    private Object filters(RecordedCall c) {
        JsonArray out = new JsonArray();
        out.add(obj("filter", filterList("filter_data")));
        return out;
    }

    /**
     * search.php {search|keyword|query, screen}: from the live tab ("screen" "live") the live classes
     * whose name, level or style contains the text, as one SearchLiveData section; otherwise the
     * matching programs and sessions, one SearchMultipleClass section each. No match → an empty list.
     */
    private Object search(RecordedCall c) {
        String q = str(c.body, "search", "keyword", "query", "text", "name").trim().toLowerCase();
        JsonArray out = new JsonArray();
        if (q.isEmpty()) {
            return out;
        }
        User u = s.caller(c);
        if (str(c.body, "screen").equals("live")) {
            JsonArray live = new JsonArray();
            for (JsonElement e : s.list("live_classes")) {
                JsonObject cl = e.getAsJsonObject();
                if ((str(cl, "name") + " " + str(cl, "level") + " " + str(cl, "yoga")).toLowerCase().contains(q)) {
                    live.add(liveCard(cl, u));
                }
            }
            if (live.size() > 0) {
                out.add(obj("status_code", "200", "title", "Live classes", "live_result", live));
            }
            return out;
        }
        JsonArray programs = new JsonArray();
        JsonArray sessions = new JsonArray();
        for (JsonElement e : s.list("programs")) {
            JsonObject p = e.getAsJsonObject();
            String id = str(p, "id");
            if ((str(p, "name") + " " + str(p, "level") + " " + str(p, "yogatype")).toLowerCase().contains(q)) {
                JsonObject r = card(p);
                r.addProperty("program_type", "program");
                r.addProperty("description", str(p, "description"));
                r.addProperty("isLocked", !unlocked(p, u));
                r.addProperty("share_link", s.shareLink("program", id));
                programs.add(r);
            }
            for (JsonElement se : sessionsOf(id)) {
                if (str(se.getAsJsonObject(), "name").toLowerCase().contains(q)) {
                    JsonObject r = sessionJson(se.getAsJsonObject(), p, u);
                    r.addProperty("program_type", "session");
                    r.addProperty("image", s.image(str(se.getAsJsonObject(), "id")));
                    r.addProperty("isPremium", bool(p, "isPremium"));
                    sessions.add(r);
                }
            }
        }
        if (programs.size() > 0) {
            out.add(obj("status_code", "200", "title", "Programs", "program_result", programs));
        }
        if (sessions.size() > 0) {
            out.add(obj("status_code", "200", "title", "Sessions", "program_result", sessions));
        }
        return out;
    }

    /**
     * android_search.php {search}: the yoga forms whose name contains the text (SearchYogaData, empty
     * status_code), or one entry with status_code "400" when none does.
     */
    private Object searchYoga(RecordedCall c) {
        String q = str(c.body, "search", "keyword", "query", "text", "name").trim().toLowerCase();
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list("yoga_forms")) {
            JsonObject y = e.getAsJsonObject();
            if (!q.isEmpty() && str(y, "name").toLowerCase().contains(q)) {
                out.add(obj("status_code", "", "id", str(y, "id"), "name", str(y, "name"), "image", s.image(str(y, "id"))));
            }
        }
        if (out.size() == 0) {
            out.add(obj("status_code", "400", "message", "No yoga form found"));
        }
        return out;
    }

    private Object popular(RecordedCall c) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list("popular")) {
            JsonObject p = s.find("programs", e.getAsString());
            if (p != null) {
                out.add(card(p));
            }
        }
        return out;
    }

    // ---- details

    private JsonObject sessionJson(JsonObject se, JsonObject program, User u) {
        String id = str(se, "id");
        boolean audio = bool(program, "isAudio");
        boolean locked = !unlocked(program, u);
        JsonArray langs = new JsonArray();
        langs.add(obj("title", "English", "video_url", locked ? "" : s.mediaUrl(id, audio)));
        return obj("id", id, "name", str(se, "name"), "thumbnail", s.image(id),
                "video_url", locked ? "" : s.mediaUrl(id, audio), "isAudio", audio,
                "isRated", u != null && u.ratings.containsKey(id), "isDownload", !locked,
                "gif_url", s.baseUrl() + "media/" + id + ".gif", "language_urls", langs,
                "duration", str(se, "duration"), "share_link", s.shareLink("session", id),
                "isBookmarked", u != null && u.bookmarks.contains(id), "isLocked", locked, "isClicked", false,
                "isVideoPlayed", u != null && u.pausedAt.containsKey(id),
                "resume_duration", u == null ? "0" : u.pausedAt.getOrDefault(id, "0"), "description", str(se, "description"));
    }

    /** {userid, id, type} → ProgramDetailsDataClass; premium sessions are locked without a subscription. */
    private Object programDetails(RecordedCall c) {
        User u = s.caller(c);
        String id = str(c.body, "id", "programid");
        JsonObject p = s.find("programs", id);
        if (p == null) {
            return fail("Program not found");
        }
        JsonArray sessions = new JsonArray();
        for (JsonElement e : sessionsOf(id)) {
            sessions.add(sessionJson(e.getAsJsonObject(), p, u));
        }
        Set<String> trainer = Set.of(str(p, "trainer"));
        return details(p, "program", str(p, "level"), bool(p, "isPremium"), unlocked(p, u), sessions, trainer, u);
    }

    /**
     * yogaDetails.php {userid, id, type "2"} → ProgramDetailsDataClass of a yoga form: the sessions of the
     * programs of that yoga type, their levels and trainers; premium when one of them is, purchased when
     * all of them are open to the user.
     */
    private Object yogaDetails(RecordedCall c) {
        User u = s.caller(c);
        JsonObject y = s.find("yoga_forms", str(c.body, "id"));
        if (y == null) {
            return fail("Yoga form not found");
        }
        JsonArray sessions = new JsonArray();
        Set<String> levels = new LinkedHashSet<>(), trainers = new LinkedHashSet<>();
        boolean premium = false, purchased = true;
        for (JsonElement e : s.list("programs")) {
            JsonObject p = e.getAsJsonObject();
            if (!str(p, "yogatype").equalsIgnoreCase(str(y, "name"))) {
                continue;
            }
            for (JsonElement se : sessionsOf(str(p, "id"))) {
                sessions.add(sessionJson(se.getAsJsonObject(), p, u));
            }
            levels.add(str(p, "level"));
            trainers.add(str(p, "trainer"));
            premium |= bool(p, "isPremium");
            purchased &= unlocked(p, u);
        }
        return details(y, "yoga", String.join(", ", levels), premium, purchased, sessions, trainers, u);
    }

    /** What DetailsActivity shows of a program or yoga form (entry: id, name, description, top_image). */
    private JsonObject details(JsonObject entry, String kind, String level, boolean premium, boolean purchased,
                               JsonArray sessions, Set<String> trainerIds, User u) {
        String id = str(entry, "id");
        JsonObject top = entry.getAsJsonObject("top_image");
        JsonArray topData = new JsonArray();
        topData.add(obj("image", str(top, "image"), "bio", str(top, "bio")));
        JsonArray overview = new JsonArray();
        overview.add(obj("type", "topImage", "title", str(top, "title"), "paragarph_data", null,
                "right_image_data", null, "top_image_data", topData));
        overview.add(obj("type", "paragraph", "title", "About", "paragarph_data", str(entry, "description"),
                "right_image_data", null, "top_image_data", null));
        JsonArray right = new JsonArray();
        for (String t : trainerIds) {
            JsonObject trainer = s.find("trainers", t);
            right.add(obj("name", str(trainer, "name"), "image", s.image(t), "bio", str(trainer, "bio")));
        }
        overview.add(obj("type", "rightImage", "title", "Your trainer", "paragarph_data", null,
                "right_image_data", right, "top_image_data", null));
        return obj("status_code", "200", "title", str(entry, "name"), "message", "", "isPremium", premium,
                "isRated", u != null && u.ratings.containsKey(id), "isPurchased", purchased,
                "isBookmarked", u != null && u.bookmarks.contains(id), "isVideoBookmarked", false,
                "share_link", s.shareLink(kind, id), "video_link", s.mediaUrl(id, false),
                "videoShare_link", s.shareLink("video", id), "id", id, "image", s.image(id), "name", str(entry, "name"),
                "level", level, "session", String.valueOf(sessions.size()), "amount", str(entry, "amount"),
                "overview", overview, "sessions", sessions,
                "scheduleTime", u == null ? "" : u.reminders.getOrDefault(id, ""), "scheduleDay", scheduleDays(u, id));
    }

    private static final String[] WEEK = {"Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"};

    /** The seven days ("1" = Sunday, as the app numbers them) flagged from the user's saved reminder;
     *  the flag's key is spelled "isSelceted", as the app's ScheduleDayData reads it. */
    private static JsonArray scheduleDays(User u, String programId) {
        java.util.List<String> saved = u == null ? java.util.List.of() : u.reminderDays.getOrDefault(programId, java.util.List.of());
        JsonArray out = new JsonArray();
        for (int i = 0; i < WEEK.length; i++) {
            out.add(obj("id", String.valueOf(i + 1), "day", WEEK[i].substring(0, 1), "isSelceted", saved.contains(WEEK[i])));
        }
        return out;
    }

    /** {userid, id} → FirebaseVideoDataClass for one session. */
    private Object videoDetails(RecordedCall c) {
        User u = s.caller(c);
        JsonObject se = s.find("sessions", str(c.body, "id", "videoid", "video_id"));
        if (se == null) {
            return fail("Video not found");
        }
        JsonObject p = s.find("programs", str(se, "program"));
        if (!unlocked(p, u)) {
            return fail("Subscribe to watch this video");
        }
        String id = str(se, "id");
        return obj("status_code", "200", "message", "", "programid", str(p, "id"), "type", str(p, "category"),
                "name", str(se, "name"), "isBookmarked", u != null && u.bookmarks.contains(id),
                "isAudio", bool(p, "isAudio"), "gifURL", s.baseUrl() + "media/" + id + ".gif",
                "videoURL", s.mediaUrl(id, bool(p, "isAudio")), "image", s.image(id), "share_link", s.shareLink("session", id));
    }

    /** {userid, id} → LiveEnrollClassData. */
    private Object liveClassDetails(RecordedCall c) {
        User u = s.caller(c);
        JsonObject cl = s.find("live_classes", str(c.body, "id", "class_id"));
        if (cl == null) {
            return fail("Class not found");
        }
        String id = str(cl, "id");
        JsonObject trainer = s.find("trainers", str(cl, "trainer"));
        JsonArray overview = new JsonArray();
        overview.add(obj("type", "paragraph", "title", "About the class", "paragarph_data",
                str(cl, "yoga") + " with " + str(trainer, "name") + ", " + str(cl, "duration")));
        JsonArray right = new JsonArray();
        right.add(obj("name", str(trainer, "name"), "image", s.image(str(trainer, "id")), "bio", str(trainer, "bio")));
        overview.add(obj("type", "rightImage", "title", "Trainer", "right_image_data", right));
        boolean enrolled = u != null && u.enrolments.contains(id);
        return obj("status_code", "200", "title", str(cl, "name"), "message", "", "id", id,
                "isRated", u != null && u.ratings.containsKey(id), "class_title", str(cl, "name"),
                "class_desc", str(cl, "yoga"), "share_link", s.shareLink("class", id), "image", s.image(id),
                "video_url", s.mediaUrl(id, false), "date_time", s.today().format(GIVE_DATE) + " " + str(cl, "time"),
                "class_start_at", startAt(cl), "startTime", str(cl, "time"), "level", str(cl, "level"),
                "session", str(cl, "duration"), "isEnrolled", enrolled, "startclass", enrolled,
                "description", str(cl, "yoga"), "past_hours", "0", "trainer_name", str(trainer, "name"),
                "class_genre", str(cl, "yoga"), "language", str(cl, "language"), "overview", overview);
    }

    /** Today's start of a class as the app's LiveClassEnrollCallback parses it ("y-MM-dd HH:mm:s"). */
    private String startAt(JsonObject cl) {
        java.time.LocalTime t = java.time.LocalTime.parse(str(cl, "time"), DateTimeFormatter.ofPattern("hh:mm a", Locale.ENGLISH));
        return s.today().atTime(t).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    // ---- bookmarks and progress

    /** {userid, programid|id, type} → toggles the bookmark; the title says which way ("Bookmark added"
     *  is the text the app's bookmark callbacks compare, case-insensitively; any other means removed). */
    private Object bookmark(RecordedCall c) {
        User u = s.caller(c);
        if (u == null) {
            return fail("Kindly sign in to bookmark");
        }
        String id = str(c.body, "programid", "id", "videoid");
        if (s.find("programs", id) == null && s.find("sessions", id) == null) {
            return fail("Nothing to bookmark");
        }
        if (u.bookmarks.remove(id)) {
            return ok("Bookmark removed");
        }
        u.bookmarks.add(id);
        return ok("Bookmark added");
    }

    /** {userid} → BookmarkDataClass list of the user's bookmarks, oldest first. */
    private Object bookmarks(RecordedCall c) {
        User u = s.caller(c);
        JsonArray out = new JsonArray();
        if (u == null) {
            return out;
        }
        for (String id : u.bookmarks) {
            JsonObject p = s.find("programs", id);
            if (p != null) {
                JsonObject o = card(p);
                // the app opens details for "0" (body program) and "2" (mind program), plays "1" (a session)
                o.addProperty("type", str(p, "category").equals("mind") ? "2" : "0");
                o.addProperty("video_url", "");
                o.addProperty("share_link", s.shareLink("program", id));
                o.addProperty("gif_url", "");
                out.add(o);
                continue;
            }
            JsonObject se = s.find("sessions", id);
            JsonObject prog = s.find("programs", str(se, "program"));
            out.add(obj("id", id, "image", s.image(id), "isPremium", bool(prog, "isPremium"), "isAudio", bool(prog, "isAudio"),
                    "name", str(se, "name"), "level", str(prog, "level"), "session", Integer.parseInt(str(se, "duration")) / 60 + " min", "type", "1",
                    "video_url", unlocked(prog, u) ? s.mediaUrl(id, bool(prog, "isAudio")) : "",
                    "share_link", s.shareLink("session", id), "gif_url", s.baseUrl() + "media/" + id + ".gif"));
        }
        return out;
    }

    /** {userid, id, duration, type} → remembers where a session was paused. */
    private Object pauseInfo(RecordedCall c) {
        User u = s.caller(c);
        if (u == null) {
            return fail("User not found");
        }
        String id = str(c.body, "id", "videoid", "video_id");
        if (s.find("sessions", id) == null) {
            return fail("Video not found");
        }
        u.pausedAt.put(id, str(c.body, "duration", "resume_duration"));
        return ok("Saved");
    }
}
