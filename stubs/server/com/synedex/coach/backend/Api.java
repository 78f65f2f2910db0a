/*
 * Backend stand-in (stubs/server): the endpoints and the state they work on. Each endpoint reads
 * and changes the in-memory records that Seed loaded; nothing is canned.
 */
package com.synedex.coach.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * An in-memory backend for the app. register binds each path to a handler and an access level, and
 * call runs those checks before the handler. get answers plain GETs for pages, uploads, update
 * lists and packages. The public synchronized methods let tests and the start-up read and change
 * the same records that the endpoints change.
 */
public class Api {

    /** Server-side page size of the lists the app pages by number. */
    static final int PAGE_SIZE = 5;
    /**
     * Milliseconds in one day. dayOf divides by it to count local days, and load uses it to date
     * gold records.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;
    /**
     * An SMS code stays usable for five minutes after sendSms stores it; checkSms compares the
     * current time against expiresAt.
     */
    private static final long SMS_VALID = 5 * 60 * 1000L;

    /**
     * A handler gets the prepared request and either returns a result or throws Fail, which
     * carries a code and a message.
     */
    interface Endpoint {
        Object handle(Request request) throws Fail;
    }

    /**
     * path and token are fixed when the request is built, and body and parts are set by whoever
     * builds it. call sets device and user just before the handler runs, so handlers at LOGIN
     * level can rely on both.
     */
    static class Request {
        final String path;
        final String token;
        JsonObject body;
        Map<String, Multipart.Part> parts;
        Device device;
        Seed.User user;

        Request(String path, String token) {
            this.path = path;
            this.token = token;
        }

        /**
         * A missing or JSON-null field gives null. Any other primitive comes back as its text, so
         * a number 5 gives "5".
         */
        String string(String name) {
            JsonElement value = body.get(name);
            return value == null || value.isJsonNull() ? null : value.getAsString();
        }

        /**
         * A missing or null field, or an empty string, gives defaultValue. Otherwise Gson parses
         * the value, so both 12 and "12" give 12, and a non-numeric string throws
         * NumberFormatException.
         */
        long number(String name, long defaultValue) {
            JsonElement value = body.get(name);
            return value == null || value.isJsonNull() || value.getAsString().isEmpty() ? defaultValue : value.getAsLong();
        }

        /** A value of the request's "pageable" object. */
        int pageable(String name, int defaultValue) {
            // When there is no "pageable" object, object() returns an empty one, so every name
            // falls back to its default.
            JsonObject pageable = object("pageable");
            return pageable.has(name) ? pageable.get(name).getAsInt() : defaultValue;
        }

        /**
         * A missing or non-object value gives a fresh empty object, so callers can call has()
         * without a null check.
         */
        JsonObject object(String name) {
            JsonElement value = body.get(name);
            return value != null && value.isJsonObject() ? value.getAsJsonObject() : new JsonObject();
        }
    }

    /**
     * code sits beside the message so that call and the handlers can report which kind of refusal
     * happened.
     */
    static class Fail extends Exception {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /**
     * The content type and bytes of an answer to get.
     */
    static class Resource {
        final String type;
        final byte[] body;

        Resource(String type, byte[] body) {
            this.type = type;
            this.body = body;
        }
    }

    /**
     * userId is null while the device is logged out. login sets it, and logout and a phone change
     * clear it, while the token stays valid.
     */
    static class Device {
        String token;
        String deviceToken;
        String clientVersion;
        Long userId;
    }

    /**
     * Only the latest code per phone is kept, because sendSms replaces the map entry.
     */
    private static class Sms {
        String code;
        long expiresAt;
    }

    /**
     * The levels are ordered: call applies the device checks to anything at DEVICE or above, so
     * LOGIN includes them and adds the user check.
     */
    private static class Access {
        static final int OPEN = 0;
        static final int DEVICE = 1;
        static final int LOGIN = 2;
    }

    private final BackendServer server;
    private final Random random = new Random();
    /**
     * Path to access level, filled in by on next to the handler map and read by call.
     */
    private final Map<String, Integer> access = new HashMap<>();

    private Seed seed;
    /**
     * Kept in seed order by LinkedHashMap, so every list built by walking users comes out in that
     * order.
     */
    private Map<Long, Seed.User> users;
    /**
     * Unordered pairs stored as pairKey strings, so a friendship holds both ways.
     */
    private Set<String> friendships;
    private final Map<String, Device> devices = new HashMap<>();
    private final Map<String, Sms> smsCodes = new HashMap<>();
    private final Map<String, Multipart.Part> uploads = new HashMap<>();
    private final List<Map<String, Object>> complaints = new ArrayList<>();
    private final List<String> opinions = new ArrayList<>();
    /**
     * One counter serves messages, courses, gold records, friend requests, notices and upload
     * names, so ids never clash across these kinds; load resets it to 100000.
     */
    private long nextId;

    Api(BackendServer server) {
        this.server = server;
    }

    /**
     * Replaces all state with the seed's. The relative ages in the seed become absolute times at
     * this moment: a message 30 minutes old gets createdAt = now - 1,800,000. Devices, codes,
     * uploads, complaints and opinions start empty, so any earlier token must register again.
     */
    void load(Seed seed) {
        this.seed = seed;
        users = new LinkedHashMap<>();
        for (Seed.User user : seed.users) {
            users.put(user.id, user);
        }
        friendships = new HashSet<>();
        for (long[] pair : seed.friendships) {
            friendships.add(pairKey(pair[0], pair[1]));
        }
        long now = System.currentTimeMillis();
        for (Seed.Notice notice : seed.notices) {
            notice.createdAt = now - notice.minutesAgo * 60000L;
        }
        for (Seed.Message message : seed.messages) {
            message.createdAt = now - message.minutesAgo * 60000L;
        }
        for (Seed.GoldRecord record : seed.goldRecords) {
            record.createdAt = now - record.daysAgo * DAY;
        }
        devices.clear();
        smsCodes.clear();
        uploads.clear();
        complaints.clear();
        opinions.clear();
        nextId = 100000;
    }

    // ---- for tests and the start -----------------------------------------------------------

    /** The last code sent by SMS to this phone, as the phone would show it. */
    public synchronized String lastSmsCode(String phone) {
        Sms sms = smsCodes.get(phone);
        return sms == null ? null : sms.code;
    }

    public synchronized void setMinClientVersion(String version) {
        seed.minClientVersion = version;
    }

    public synchronized boolean knowsDevice(String token) {
        return devices.containsKey(token);
    }

    /** Publishes a new version of the app, whose package the server then serves. */
    public synchronized void publishVersion(String code) {
        Seed.Version version = new Seed.Version();
        version.code = code;
        version.file = "coach-" + code + ".apk";
        seed.versions.add(version);
    }

    /** Lists the version with the given MD5 instead of its package's own. */
    public synchronized void setListedMd5(String code, String md5) {
        for (Seed.Version version : seed.versions) {
            if (version.code.equals(code)) {
                version.file = version.file + "#" + md5;
            }
        }
    }

    public synchronized List<Map<String, Object>> complaints() {
        return new ArrayList<>(complaints);
    }

    public synchronized List<String> opinions() {
        return new ArrayList<>(opinions);
    }

    /**
     * pairKey orders the ids, so the arguments can come in either order.
     */
    public synchronized boolean areFriends(long a, long b) {
        return friendships.contains(pairKey(a, b));
    }

    /** The state of the latest friend request from one user to another, 0 for none. */
    public synchronized int requestStatus(long from, long to) {
        Seed.FriendRequest request = latestRequest(from, to);
        return request == null ? 0 : request.status;
    }

    /**
     * Covers both directions, ordered by time as between sorts them.
     */
    public synchronized List<String> chat(long a, long b) {
        List<String> contents = new ArrayList<>();
        for (Seed.Message message : between(a, b)) {
            contents.add(message.content);
        }
        return contents;
    }

    /** A message from one user to another, as the other user's phone would send it. */
    public synchronized long sendMessage(long from, long to, String content) {
        Seed.Message message = new Seed.Message();
        message.id = nextId++;
        message.from = from;
        message.to = to;
        message.content = content;
        message.createdAt = System.currentTimeMillis();
        seed.messages.add(message);
        return message.id;
    }

    public synchronized int gold(long userId) {
        return users.get(userId).gold;
    }

    /**
     * Any field name other than the four listed throws IllegalArgumentException.
     */
    public synchronized String userField(long userId, String field) {
        Seed.User user = users.get(userId);
        switch (field) {
            case "phone":
                return user.phone;
            case "sex":
                return user.sex;
            case "logo":
                return user.logo;
            case "authentication":
                return user.authentication;
            default:
                throw new IllegalArgumentException(field);
        }
    }

    public synchronized boolean courseConfirmed(long courseId) {
        return course(courseId).confirmed;
    }

    /**
     * An unknown code throws IllegalArgumentException instead of returning false.
     */
    public synchronized boolean qrUsed(String code) {
        for (Seed.QrSession session : seed.qrSessions) {
            if (session.code.equals(code)) {
                return session.used;
            }
        }
        throw new IllegalArgumentException(code);
    }

    /** A student books a paid course with the coach for today, as the student's app would. */
    public synchronized long bookCourse(long coachId, long studentId, String courseTime) {
        Seed.Course course = new Seed.Course();
        course.id = nextId++;
        course.orderNum = "C" + course.id;
        course.coachId = coachId;
        course.studentId = studentId;
        course.courseTime = courseTime;
        course.part = "TWO";
        course.site = "东区训练场";
        course.status = "PAID";
        course.hours = 1;
        course.money = 100;
        course.logs.add("学员预约成功");
        seed.courses.add(course);
        return course.id;
    }

    /** Signs the user in for gold as another of the user's devices would. */
    public synchronized void signInElsewhere(long userId) {
        signIn(users.get(userId));
    }

    /**
     * An unknown id throws IllegalArgumentException.
     */
    public synchronized boolean noticeRead(long noticeId) {
        for (Seed.Notice notice : seed.notices) {
            if (notice.id == noticeId) {
                return notice.read;
            }
        }
        throw new IllegalArgumentException(String.valueOf(noticeId));
    }

    // ---- dispatch ---------------------------------------------------------------------------

    Object call(Endpoint endpoint, Request request) throws Fail {
        int level = access.get(request.path);
        if (level >= Access.DEVICE) {
            request.device = request.token == null ? null : devices.get(request.token);
            if (request.device == null) {
                throw new Fail(BackendServer.DEVICE_UNKNOWN, "设备未注册");
            }
            if (compareVersions(request.device.clientVersion, seed.minClientVersion) < 0) {
                throw new Fail(BackendServer.FORCE_UPDATE, "当前版本过低，请升级");
            }
            if (request.device.userId != null) {
                request.user = users.get(request.device.userId);
            }
            if (level == Access.LOGIN && request.user == null) {
                throw new Fail(BackendServer.LOGIN_EXPIRED, "登录已失效，请重新登录");
            }
        }
        return endpoint.handle(request);
    }

    /**
     * Records the handler and its level under the same path, so call can find the level of any
     * registered handler.
     */
    private void on(Map<String, Endpoint> endpoints, String path, int level, Endpoint endpoint) {
        endpoints.put(path, endpoint);
        access.put(path, level);
    }

    /**
     * Fills the caller's map. The levels go into this object's own access map.
     */
    void register(Map<String, Endpoint> e) {
        // Device and login
        on(e, "/deviceRegist", Access.OPEN, this::deviceRegist);
        on(e, "/loginSend", Access.DEVICE, r -> {
            // userByPhone accepts only coach accounts, so other numbers are refused before any
            // code is made. The code is stored under the phone on record.
            sendSms(userByPhone(r.string("phone")).phone);
            return null;
        });
        on(e, "/login", Access.DEVICE, this::login);
        on(e, "/logout", Access.LOGIN, r -> {
            // Only the binding to the user is cleared, so the same token still passes DEVICE-level
            // paths.
            r.device.userId = null;
            return null;
        });
        on(e, "/sys/universal/basic", Access.LOGIN, r -> basicInfo(r.user));
        on(e, "/sys/cons/link", Access.DEVICE, r -> {
            String position = r.string("position");
            if (position == null || !seed.links.containsKey(position)) {
                throw new Fail(Api.REFUSED, "链接不存在");
            }
            // The address leads back to get's /pages/ route, which serves the seed's HTML for the
            // same position.
            return server.url() + "/pages/" + position;
        });
        // Coach tab
        on(e, "/crm/coach/coachAbleDate", Access.LOGIN, this::ableDates);
        on(e, "/crm/coach/trainPlan", Access.LOGIN, this::trainPlan);
        on(e, "/crm/coach/teachPlan", Access.LOGIN, this::teachPlan);
        on(e, "/oa/course/coachConfirm", Access.LOGIN, this::coachConfirm);
        on(e, "/oa/course/detailForCoach", Access.LOGIN, r -> orderDetail(ownCourse(r, r.number("orderId", -1))));
        // Account tab and gold
        on(e, "/act/gold/info", Access.LOGIN, r -> row("goldNum", r.user.gold, "checkinFlag", r.user.signedDay == today()));
        on(e, "/act/gold/signin", Access.LOGIN, r -> signIn(r.user));
        on(e, "/act/gold/list", Access.LOGIN, this::goldList);
        // get's /store route reads the uid query of this address.
        on(e, "/act/gold/store", Access.LOGIN, r -> row("loginURL", server.url() + "/store?uid=" + r.user.id, "sucess", true));
        on(e, "/oa/notification/noticeCount", Access.LOGIN, r -> {
            // True when any unread order notice, other notice or chat sender exists; community,
            // which is always 0, is left out.
            Map<String, Integer> counts = unreadCounts(r.user.id);
            return counts.get("order") + counts.get("notification") + counts.get("friend") > 0;
        });
        // Students
        on(e, "/crm/coach/myStudents", Access.LOGIN, this::myStudents);
        on(e, "/crm/student/score", Access.LOGIN, this::scores);
        on(e, "/crm/student/courseList", Access.LOGIN, this::studentCourses);
        on(e, "/crm/friend/isFriend", Access.LOGIN, r -> {
            // An unknown friendId, or a missing one, which becomes -1, is refused by user().
            Seed.User other = user(r.number("friendId", -1));
            return row("friendUid", other.id,
                    "friendFlag", areFriends(r.user.id, other.id) ? "YES" : "NO", "friendName", other.name);
        });
        // Friends and chat
        on(e, "/crm/friend/getFriendLs", Access.LOGIN, r -> friends(r.user));
        on(e, "/crm/friend/searchFriend", Access.LOGIN, this::searchFriend);
        on(e, "/crm/friend/addFriend", Access.LOGIN, this::addFriend);
        on(e, "/crm/friend/delete", Access.LOGIN, r -> {
            // pairKey makes the removal work whichever side started the friendship. Friend
            // requests stay as they were, so searchFriend then shows status 0.
            friendships.remove(pairKey(r.user.id, r.number("friendId", -1)));
            return friends(r.user);
        });
        on(e, "/crm/friend/handleFriend", Access.LOGIN, this::handleFriend);
        on(e, "/oa/chat/history", Access.LOGIN, this::chatHistory);
        on(e, "/oa/chat/save", Access.LOGIN, this::chatSave);
        on(e, "/oa/chat/conversation", Access.LOGIN, this::conversations);
        on(e, "/oa/chat/readAll", Access.LOGIN, r -> {
            for (Seed.Message message : seed.messages) {
                if (message.to == r.user.id) {
                    message.read = true;
                }
            }
            return null;
        });
        // Notice centre
        on(e, "/oa/notification/unReadCount", Access.LOGIN, r -> unreadCounts(r.user.id));
        on(e, "/oa/notification/getNotificationLs", Access.LOGIN, this::noticeList);
        on(e, "/oa/notification/read", Access.LOGIN, this::readNotice);
        // Achievements and comments
        on(e, "/crm/coach/monthPerformance", Access.LOGIN, this::monthPerformance);
        on(e, "/crm/coach/dayPerformance", Access.LOGIN, this::dayPerformance);
        on(e, "/crm/coach/countAndStar", Access.LOGIN, this::countAndStar);
        on(e, "/oa/orderComment/coachComment", Access.LOGIN, this::comments);
        // Settings
        on(e, "/crm/account/updateUserInfo", Access.LOGIN, this::updateUserInfo);
        on(e, "/sys/upload/image", Access.LOGIN, this::uploadImage);
        on(e, "/crm/account/updatePhoneSendSMS", Access.LOGIN, r -> {
            String phone = r.string("phone");
            // Eleven digits: a 1, then 3 to 9, then nine more. So 13812345678 passes and
            // 12812345678 does not.
            if (phone == null || !phone.matches("1[3-9]\\d{9}")) {
                throw new Fail(REFUSED, "手机号格式不正确");
            }
            // A number already held by any user, of any role, is refused.
            for (Seed.User user : users.values()) {
                if (phone.equals(user.phone)) {
                    throw new Fail(REFUSED, "该手机号已被使用");
                }
            }
            sendSms(phone);
            return null;
        });
        on(e, "/crm/account/updatePhone", Access.LOGIN, r -> {
            String phone = r.string("phone");
            // The code is looked up under the new number, so only a code sent to it by
            // updatePhoneSendSMS is accepted.
            checkSms(phone, r.string("code"));
            r.user.phone = phone;
            // The new number logs in again.
            r.device.userId = null;
            return null;
        });
        // Scan to start practice
        on(e, "/sys/qrcode/getScanResult", Access.LOGIN, r -> qr(r, false));
        on(e, "/sys/qrcode/qrLogin", Access.LOGIN, r -> qr(r, true));
        // Real-name authentication
        on(e, "/sys/ocr/info", Access.LOGIN, this::ocr);
        on(e, "/crm/account/certificate", Access.LOGIN, this::certificate);
        // Complaints and feedback
        on(e, "/oa/complaint/getSchoolLs", Access.LOGIN, r -> seed.schools);
        // Lists every coach account, whatever the school of the caller.
        on(e, "/crm/coach/myCoachs", Access.LOGIN, r -> {
            List<Map<String, Object>> coaches = new ArrayList<>();
            for (Seed.User user : users.values()) {
                if ("COACH".equals(user.role)) {
                    Map<String, Object> coach = row("id", user.id, "name", user.name,
                            "schoolName", user.schoolName);
                    coaches.add(coach);
                }
            }
            return coaches;
        });
        on(e, "/oa/complaint/save", Access.LOGIN, r -> {
            String content = r.string("content");
            if (content == null || content.trim().isEmpty()) {
                throw new Fail(REFUSED, "投诉内容不能为空");
            }
            // targetId is coachId for type COACH and schoolId for any other type; a missing id
            // becomes -1.
            Map<String, Object> complaint = row("userId", r.user.id, "type", r.string("type"),
                    "targetId", "COACH".equals(r.string("type")) ? r.number("coachId", -1) : r.number("schoolId", -1),
                    "content", content);
            complaints.add(complaint);
            return true;
        });
        on(e, "/oa/opinion/save", Access.LOGIN, r -> {
            String content = r.string("content");
            if (content == null || content.trim().isEmpty()) {
                throw new Fail(REFUSED, "反馈内容不能为空");
            }
            opinions.add(content);
            return true;
        });
    }

    static final int REFUSED = BackendServer.REFUSED;

    // ---- GET: pages, pictures, packages and the update list -----------------------------------

    Resource get(String path, String query) {
        synchronized (server) {
            // substring(7) removes "/pages/", so "/pages/terms" looks up the key "terms".
            if (path.startsWith("/pages/") && seed.links.containsKey(path.substring(7))) {
                return html(seed.links.get(path.substring(7)));
            }
            if (path.equals("/store") && query != null && query.startsWith("uid=")) {
                // The text after "uid=" must be a number, so "uid=12" shows the gold of user 12.
                Seed.User user = users.get(Long.valueOf(query.substring(4)));
                return html("<h1>金币商城</h1><p>" + user.nickName + "，您有 " + user.gold + " 金币</p>");
            }
            if (path.startsWith("/files/") && uploads.containsKey(path.substring(7))) {
                Multipart.Part part = uploads.get(path.substring(7));
                return new Resource(part.contentType == null ? "application/octet-stream" : part.contentType, part.content);
            }
            // The rest of the path is the client's version. Every published version at least as
            // new is listed, including an equal one: with 1.2.0 and 1.3.0 published, a request for
            // 1.2.0 lists both.
            String updates = "/v/coach_android/android/";
            if (path.startsWith(updates)) {
                String requested = path.substring(updates.length());
                List<Map<String, Object>> list = new ArrayList<>();
                for (Seed.Version version : seed.versions) {
                    if (compareVersions(version.code, requested) >= 0) {
                        // When no MD5 was set through setListedMd5, the digest is computed from
                        // the same bytes that /apk/ serves for that file, so the two agree.
                        String[] file = version.file.split("#");
                        Map<String, Object> item = row("code", version.code,
                                "url", server.url() + "/apk/" + file[0],
                                "md5", file.length > 1 ? file[1] : md5(apk(file[0])));
                        list.add(item);
                    }
                }
                return new Resource("application/json; charset=utf-8",
                        BackendServer.json(list).getBytes(StandardCharsets.UTF_8));
            }
            if (path.startsWith("/apk/")) {
                return new Resource("application/vnd.android.package-archive", apk(path.substring(5)));
            }
            return null;
        }
    }

    private static Resource html(String body) {
        String page = "<html><head><meta charset=\"utf-8\"></head><body>" + body + "</body></html>";
        return new Resource("text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    /** The package of a published version: its name over and over, 64 KB. */
    private static byte[] apk(String file) {
        byte[] unit = ("package " + file + "\n").getBytes(StandardCharsets.UTF_8);
        byte[] content = new byte[64 * 1024];
        for (int i = 0; i < content.length; i++) {
            content[i] = unit[i % unit.length];
        }
        return content;
    }

    private static String md5(byte[] content) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(content)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Compares dotted version names part by part: 1.10.0 is newer than 1.9.2. */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length ? Integer.parseInt(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    // ---- helpers -------------------------------------------------------------------------------

    private static String pairKey(long a, long b) {
        return Math.min(a, b) + "-" + Math.max(a, b);
    }

    /** Days since the epoch, in local time. */
    private static long today() {
        return dayOf(System.currentTimeMillis());
    }

    /**
     * Adding the zone and summer-time offsets before the integer division counts local calendar
     * days. At UTC+8, 20:00 UTC falls into the next day's count because locally it is 04:00.
     */
    private static long dayOf(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return (time + calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET)) / DAY;
    }

    /** Midnight of the day so many days from today, in local time. */
    private static long dayStart(int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.add(Calendar.DAY_OF_MONTH, offset);
        return calendar.getTimeInMillis();
    }

    /**
     * Today gives 0 and yesterday -1. A missing courseDate gives 0, the epoch, whose offset lies
     * far in the past and matches no course.
     */
    private static int dayOffset(long time) {
        return (int) (dayOf(time) - today());
    }

    /** A JSON object of the given names and values, in that order. */
    private static Map<String, Object> row(Object... namesAndValues) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            row.put((String) namesAndValues[i], namesAndValues[i + 1]);
        }
        return row;
    }

    /**
     * Pages are numbered from 0. With 12 items and a size of 5, page 2 gives items 10 and 11 with
     * last true, and page 3 gives an empty list, also with last true.
     */
    private static Map<String, Object> page(List<?> items, int pageNumber, int pageSize) {
        int from = Math.min(items.size(), pageNumber * pageSize);
        int to = Math.min(items.size(), from + pageSize);
        return row("content", new ArrayList<>(items.subList(from, to)),
                "pageNumber", pageNumber, "pageSize", pageSize, "last", to >= items.size());
    }

    private Seed.User user(long id) throws Fail {
        Seed.User user = users.get(id);
        if (user == null) {
            throw new Fail(REFUSED, "用户不存在");
        }
        return user;
    }

    /**
     * Matches only COACH accounts, so a student's number is refused in the same way as an unknown
     * one.
     */
    private Seed.User userByPhone(String phone) throws Fail {
        for (Seed.User user : users.values()) {
            if (phone != null && phone.equals(user.phone) && "COACH".equals(user.role)) {
                return user;
            }
        }
        throw new Fail(REFUSED, "该手机号未注册教练账号");
    }

    /**
     * Gives null when the id is not found; ownCourse turns that into a Fail.
     */
    private Seed.Course course(long id) {
        for (Seed.Course course : seed.courses) {
            if (course.id == id) {
                return course;
            }
        }
        return null;
    }

    private Seed.Course ownCourse(Request r, long id) throws Fail {
        Seed.Course course = course(id);
        // Another coach's course is refused with the same message as a missing one, so the reply
        // does not show that it exists.
        if (course == null || course.coachId != r.user.id) {
            throw new Fail(REFUSED, "订单不存在");
        }
        return course;
    }

    // ---- device and login ----------------------------------------------------------------------

    private Object deviceRegist(Request r) {
        Device device = new Device();
        // Random hex followed by the clock's nanoseconds in hex, used as the key in devices.
        device.token = Long.toHexString(random.nextLong()) + Long.toHexString(System.nanoTime());
        device.deviceToken = r.string("deviceToken");
        // A missing version becomes "0", which compares below any minimum with a nonzero part, so
        // such a device gets FORCE_UPDATE on every checked path.
        device.clientVersion = r.string("clientVersion") == null ? "0" : r.string("clientVersion");
        devices.put(device.token, device);
        // A new device always starts logged out.
        return row("token", device.token, "loginFlag", false);
    }

    private void sendSms(String phone) {
        Sms sms = new Sms();
        // Six digits, with leading zeros kept: 42 becomes "000042". A new code replaces the
        // phone's previous one.
        sms.code = String.format("%06d", random.nextInt(1000000));
        sms.expiresAt = System.currentTimeMillis() + SMS_VALID;
        smsCodes.put(phone, sms);
        System.out.println("[SMS to " + phone + "] 您的验证码是 " + sms.code + "，5分钟内有效");
    }

    /**
     * A wrong code keeps the stored one, so the user can retry until it expires. A correct code is
     * removed, so it works only once.
     */
    private void checkSms(String phone, String code) throws Fail {
        Sms sms = phone == null ? null : smsCodes.get(phone);
        if (sms == null) {
            throw new Fail(REFUSED, "请先获取验证码");
        }
        if (System.currentTimeMillis() > sms.expiresAt) {
            smsCodes.remove(phone);
            throw new Fail(REFUSED, "验证码已过期，请重新获取");
        }
        if (!sms.code.equals(code)) {
            throw new Fail(REFUSED, "验证码错误");
        }
        smsCodes.remove(phone);
    }

    /**
     * The code is checked against the phone on record, and success binds the calling device to
     * that user.
     */
    private Object login(Request r) throws Fail {
        Seed.User user = userByPhone(r.string("phone"));
        checkSms(user.phone, r.string("code"));
        r.device.userId = user.id;
        // The sex is turned into a number: MALE gives 1, FEMALE gives 2 and anything else gives 0,
        // matching what updateUserInfo maps back.
        return row("id", user.id, "token", r.device.token, "nickName", user.nickName,
                "phone", user.phone, "sex", "MALE".equals(user.sex) ? 1 : "FEMALE".equals(user.sex) ? 2 : 0,
                "schoolName", user.schoolName);
    }

    private static Map<String, Object> basicInfo(Seed.User user) {
        return row("id", user.id, "name", user.name, "nickName", user.nickName,
                "phone", user.phone, "sex", user.sex, "logo", user.logo, "schoolName", user.schoolName,
                "cardCode", user.cardCode, "authentication", user.authentication);
    }

    // ---- coach tab -----------------------------------------------------------------------------

    private Object ableDates(Request r) {
        List<Long> dates = new ArrayList<>();
        for (int offset = -1; offset <= 5; offset++) {
            dates.add(dayStart(offset));
        }
        return row("dates", dates, "todayIndex", 1);
    }

    /**
     * PAID splits on confirmed. Any status not named here is shown as cancelled.
     */
    private static String statusDescription(Seed.Course course) {
        switch (course.status) {
            case "PAID":
                return course.confirmed ? "已上车" : "待上车";
            case "DONE":
                return "已完成";
            case "REFUND":
                return "已退款";
            default:
                return "已取消";
        }
    }

    /**
     * COACH_CONFIRM is offered only for a paid, unconfirmed course whose day is today or earlier.
     * coachConfirm treats an empty list as a refusal, so both use the same rule.
     */
    private List<String> buttons(Seed.Course course) {
        List<String> buttons = new ArrayList<>();
        if ("PAID".equals(course.status) && !course.confirmed && course.day <= 0) {
            buttons.add("COACH_CONFIRM");
        }
        return buttons;
    }

    private List<Seed.Course> coursesOf(long coachId, Integer day) {
        List<Seed.Course> courses = new ArrayList<>();
        for (Seed.Course course : seed.courses) {
            if (course.coachId == coachId && (day == null || course.day == day)) {
                courses.add(course);
            }
        }
        // courseTime compares as text, so "10:00" sorts before "9:00" unless hours are
        // zero-padded.
        courses.sort(Comparator.comparing((Seed.Course c) -> c.day).thenComparing(c -> c.courseTime));
        return courses;
    }

    private Object trainPlan(Request r) {
        List<Map<String, Object>> rows = new ArrayList<>();
        // The requested date becomes a day offset and is matched against each course's day.
        for (Seed.Course course : coursesOf(r.user.id, dayOffset(r.number("courseDate", 0)))) {
            Map<String, Object> row = row("orderId", course.id, "trainningSiteName", course.site,
                    "studentName", users.get(course.studentId).name, "part", course.part,
                    "courseDate", dayStart(course.day), "courseTime", course.courseTime,
                    "orderOrderStatus", course.status,
                    "orderOrderStatusDescription", statusDescription(course), "buttons", buttons(course));
            rows.add(row);
        }
        // This list pages by the body's pageNum with the fixed PAGE_SIZE, not by the pageable
        // object.
        return page(rows, (int) r.number("pageNum", 0), PAGE_SIZE);
    }

    private Object teachPlan(Request r) {
        // Plans are matched by day like trainPlan, but they are returned whole, without paging.
        int day = dayOffset(r.number("courseDate", 0));
        List<Map<String, Object>> plans = new ArrayList<>();
        for (Seed.TeachPlan plan : seed.teachPlans) {
            if (plan.coachId == r.user.id && plan.day == day) {
                Map<String, Object> row = row("part", plan.part, "trainningSiteId", plan.siteId,
                        "trainningSiteName", plan.siteName, "coachTeachSiteList", plan.lines);
                plans.add(row);
            }
        }
        return plans;
    }

    /**
     * ownCourse refuses foreign or unknown orders before the button rule is checked.
     */
    private Object coachConfirm(Request r) throws Fail {
        Seed.Course course = ownCourse(r, r.number("orderId", -1));
        if (buttons(course).isEmpty()) {
            throw new Fail(REFUSED, "该订单当前不能确认上车");
        }
        course.confirmed = true;
        course.logs.add(DateFormat.minute(System.currentTimeMillis()) + " 教练确认学员已上车");
        return null;
    }

    private Map<String, Object> orderDetail(Seed.Course course) {
        // orderActMoney repeats money. The school and class type come from the student, not the
        // course.
        Seed.User student = users.get(course.studentId);
        return row("orderId", course.id, "orderNum", course.orderNum,
                "orderOrderStatus", course.status, "orderOrderStatusDescription", statusDescription(course),
                "orderMoney", course.money, "orderActMoney", course.money, "logs", course.logs,
                "courseDate", dayStart(course.day), "courseTime", course.courseTime,
                "trainningSiteName", course.site, "schoolName", student.schoolName,
                "classTypeName", student.classTypeName, "part", course.part, "studentName", student.name,
                "buttons", buttons(course));
    }

    // ---- gold ----------------------------------------------------------------------------------

    private Map<String, Object> signIn(Seed.User user) {
        Map<String, Object> result = new LinkedHashMap<>();
        if (user.signedDay == today()) {
            result.put("flag", false);
            result.put("gold", 0);
            result.put("message", "今天已经签到过了，明天再来吧");
            return result;
        }
        user.signedDay = today();
        user.gold += 5;
        Seed.GoldRecord record = new Seed.GoldRecord();
        record.id = nextId++;
        record.userId = user.id;
        record.gold = 5;
        record.description = "每日签到";
        record.createdAt = System.currentTimeMillis();
        seed.goldRecords.add(record);
        result.put("flag", true);
        result.put("gold", 5);
        result.put("message", "签到成功，获得5金币");
        return result;
    }

    /**
     * Newest first, paged by the pageable object with a default size of 10.
     */
    private Object goldList(Request r) {
        int pageSize = r.pageable("pageSize", 10);
        int pageNumber = r.pageable("pageNumber", 0);
        List<Map<String, Object>> rows = new ArrayList<>();
        List<Seed.GoldRecord> records = new ArrayList<>(seed.goldRecords);
        records.sort((a, b) -> Long.compare(b.createdAt, a.createdAt));
        for (Seed.GoldRecord record : records) {
            if (record.userId == r.user.id) {
                Map<String, Object> row = row("id", record.id, "createdAt", record.createdAt,
                        "gold", record.gold, "description", record.description, "uid", record.userId);
                rows.add(row);
            }
        }
        return page(rows, pageNumber, pageSize);
    }

    // ---- students ------------------------------------------------------------------------------

    private int finishedHours(long studentId) {
        int hours = 0;
        for (Seed.Course course : seed.courses) {
            if (course.studentId == studentId && "DONE".equals(course.status)) {
                hours += course.hours;
            }
        }
        return hours;
    }

    private Object myStudents(Request r) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Seed.User user : users.values()) {
            // coachId is checked for null first, because comparing it with the caller's id unboxes
            // it.
            if ("STUDENT".equals(user.role) && user.coachId != null && user.coachId == r.user.id) {
                Map<String, Object> row = row("id", user.id, "name", user.name, "logo", user.logo,
                        "sex", user.sex, "phone", user.phone, "costTime", finishedHours(user.id),
                        "studyState", user.studyState, "classTypeName", user.classTypeName,
                        "drivingPermitted", user.drivingPermitted, "applyDate", dayStart(-user.appliedDaysAgo));
                rows.add(row);
            }
        }
        return page(rows, (int) r.number("pageNum", 0), PAGE_SIZE);
    }

    /**
     * Always four rows, one per part, each defaulting to NO with a null score. When several scores
     * match a part, the last in seed order wins.
     */
    private Object scores(Request r) {
        long studentId = r.number("id", -1);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String part : new String[]{"ONE", "TWO", "THREE", "FOUR"}) {
            Map<String, Object> row = row("part", part, "passStatus", "NO", "score", null);
            for (Seed.Score score : seed.scores) {
                if (score.studentId == studentId && score.part.equals(part)) {
                    row.put("passStatus", score.passStatus);
                    row.put("score", score.score);
                }
            }
            rows.add(row);
        }
        return rows;
    }

    private Object studentCourses(Request r) {
        long studentId = r.number("id", -1);
        List<Seed.Course> courses = new ArrayList<>();
        for (Seed.Course course : coursesOf(r.user.id, null)) {
            if (course.studentId == studentId) {
                courses.add(course);
            }
        }
        // coursesOf sorts oldest first, so reversing puts the latest course first.
        Collections.reverse(courses);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Seed.Course course : courses) {
            Map<String, Object> row = row("part", course.part, "trainningSiteName", course.site,
                    "courseDate", dayStart(course.day), "courseTime", course.courseTime,
                    "studentName", users.get(course.studentId).name, "orderOrderStatus", course.status,
                    "orderOrderStatusDescription", statusDescription(course));
            rows.add(row);
        }
        return page(rows, (int) r.number("pageNum", 0), PAGE_SIZE);
    }

    // ---- friends and chat ----------------------------------------------------------------------

    private Map<String, Object> person(Seed.User user, int status) {
        return row("id", user.id, "nickName", user.nickName, "logo", user.logo,
                "sex", user.sex, "role", user.role, "status", status);
    }

    /**
     * Every friend gets status 2, the value searchFriend uses for an existing friendship.
     */
    private List<Map<String, Object>> friends(Seed.User of) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Seed.User user : users.values()) {
            if (user.id != of.id && areFriends(of.id, user.id)) {
                rows.add(person(user, 2));
            }
        }
        return rows;
    }

    /**
     * The last match in list order wins, which is the most recently added request.
     */
    private Seed.FriendRequest latestRequest(long from, long to) {
        Seed.FriendRequest latest = null;
        for (Seed.FriendRequest request : seed.friendRequests) {
            if (request.from == from && request.to == to) {
                latest = request;
            }
        }
        return latest;
    }

    /**
     * An empty keyword matches no one. A phone number must match exactly, while names match on any
     * substring.
     */
    private Object searchFriend(Request r) {
        String keyWord = r.string("keyWord") == null ? "" : r.string("keyWord").trim();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Seed.User user : users.values()) {
            boolean match = !keyWord.isEmpty() && (keyWord.equals(user.phone)
                    || (user.nickName != null && user.nickName.contains(keyWord))
                    || (user.name != null && user.name.contains(keyWord)));
            if (match) {
                int status;
                Seed.FriendRequest request = latestRequest(r.user.id, user.id);
                // The status is -1 for oneself, 2 for a friend, and 1 or 3 from the latest pending
                // or refused request; otherwise it is 0. An agreed request whose friendship was
                // later deleted falls to 0, so the user can ask again.
                if (user.id == r.user.id) {
                    status = -1;
                } else if (areFriends(r.user.id, user.id)) {
                    status = 2;
                } else if (request != null && request.status != 2) {
                    status = request.status;
                } else {
                    status = 0;
                }
                rows.add(person(user, status));
            }
        }
        return rows;
    }

    private Object addFriend(Request r) throws Fail {
        Seed.User other = user(r.number("friendId", -1));
        // Asking oneself is refused with the same message as asking an existing friend. Repeated
        // requests are allowed, and each adds a request and a notice.
        if (other.id == r.user.id || areFriends(r.user.id, other.id)) {
            throw new Fail(REFUSED, "你们已经是好友了");
        }
        Seed.FriendRequest request = new Seed.FriendRequest();
        request.id = nextId++;
        request.from = r.user.id;
        request.to = other.id;
        request.message = r.string("message");
        request.status = 1;
        seed.friendRequests.add(request);
        Seed.Notice notice = new Seed.Notice();
        notice.id = nextId++;
        notice.userId = other.id;
        notice.type = "FRIEND";
        notice.msgType = "FRIEND";
        notice.title = r.user.nickName + "请求添加您为好友";
        notice.content = request.message;
        // skipId carries the sender's id, which handleFriend's caller sends back as friendId.
        notice.skipId = String.valueOf(r.user.id);
        notice.status = 1;
        notice.createdAt = System.currentTimeMillis();
        seed.notices.add(notice);
        return null;
    }

    private Object handleFriend(Request r) throws Fail {
        long from = r.number("friendId", -1);
        Seed.FriendRequest request = latestRequest(from, r.user.id);
        if (request == null || request.status != 1) {
            throw new Fail(REFUSED, "该好友请求已处理");
        }
        // Only handleFlag 1 agrees; any other value, including a missing one, refuses and stores
        // status 3.
        boolean agree = r.number("handleFlag", 0) == 1;
        request.status = agree ? 2 : 3;
        if (agree) {
            friendships.add(pairKey(from, r.user.id));
        }
        long noticeId = r.number("notificationId", -1);
        // The notice is updated only when notificationId names one of the caller's own notices;
        // otherwise the request is still handled.
        for (Seed.Notice notice : seed.notices) {
            if (notice.id == noticeId && notice.userId == r.user.id) {
                notice.status = request.status;
            }
        }
        return new ArrayList<>();
    }

    private List<Seed.Message> between(long a, long b) {
        List<Seed.Message> messages = new ArrayList<>();
        for (Seed.Message message : seed.messages) {
            if ((message.from == a && message.to == b) || (message.from == b && message.to == a)) {
                messages.add(message);
            }
        }
        // Sorting by id after time keeps messages made in the same millisecond in creation order.
        messages.sort(Comparator.comparingLong((Seed.Message m) -> m.createdAt).thenComparingLong(m -> m.id));
        return messages;
    }

    private Map<String, Object> message(Seed.Message message) {
        Seed.User sender = users.get(message.from);
        // "id" holds the sender's user id, not the message id.
        return row("id", message.from, "content", message.content,
                "createdAt", message.createdAt, "logo", sender.logo, "sex", sender.sex);
    }

    private Object chatHistory(Request r) {
        JsonObject condition = r.object("condition");
        long receiver = condition.has("receiver") ? condition.get("receiver").getAsLong() : -1;
        List<Seed.Message> messages = between(r.user.id, receiver);
        List<Seed.Message> chosen = new ArrayList<>();
        // With lastTime, only newer messages are returned. Without it, paging runs backwards from
        // the end: with 23 messages and a size of 10, page 0 gives messages 13 to 22, page 2 gives
        // 0 to 2, and page 3 is empty.
        if (condition.has("lastTime")) {
            long lastTime = condition.get("lastTime").getAsLong();
            for (Seed.Message message : messages) {
                if (message.createdAt > lastTime) {
                    chosen.add(message);
                }
            }
        } else {
            int pageSize = r.pageable("pageSize", 10);
            int pageNumber = r.pageable("pageNumber", 0);
            // Page 0 is the latest messages; each later page is older.
            int to = Math.max(0, messages.size() - pageNumber * pageSize);
            chosen.addAll(messages.subList(Math.max(0, to - pageSize), to));
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Seed.Message message : chosen) {
            // Reading history marks the caller's incoming messages as read, which lowers the
            // friend count in unreadCounts.
            if (message.to == r.user.id) {
                message.read = true;
            }
            rows.add(message(message));
        }
        return rows;
    }

    private Object chatSave(Request r) throws Fail {
        String content = r.string("content");
        long receiver = r.number("receiver", -1);
        if (content == null || content.trim().isEmpty()) {
            throw new Fail(REFUSED, "消息内容不能为空");
        }
        // Unlike the sendMessage test hook, saving requires a friendship.
        if (!areFriends(r.user.id, receiver)) {
            throw new Fail(REFUSED, "对方还不是您的好友");
        }
        Seed.Message message = new Seed.Message();
        message.id = nextId++;
        message.from = r.user.id;
        message.to = receiver;
        message.content = content;
        message.createdAt = System.currentTimeMillis();
        seed.messages.add(message);
        return message(message);
    }

    private Object conversations(Request r) {
        Map<Long, Seed.Message> last = new LinkedHashMap<>();
        Set<Long> unread = new HashSet<>();
        List<Seed.Message> messages = new ArrayList<>(seed.messages);
        // Walking in time order makes the last put for each partner that partner's latest message.
        // A LinkedHashMap keeps a key's first position, so the rows are sorted by time again
        // below.
        messages.sort(Comparator.comparingLong(m -> m.createdAt));
        for (Seed.Message message : messages) {
            if (message.from == r.user.id || message.to == r.user.id) {
                long other = message.from == r.user.id ? message.to : message.from;
                last.put(other, message);
                if (message.to == r.user.id && !message.read) {
                    unread.add(other);
                }
            }
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map.Entry<Long, Seed.Message> entry : last.entrySet()) {
            Seed.User other = users.get(entry.getKey());
            Map<String, Object> row = row("id", other.id, "nickName", other.nickName, "logo", other.logo,
                    "sex", other.sex, "content", entry.getValue().content,
                    "createdAt", entry.getValue().createdAt, "readFlag", unread.contains(other.id) ? 0 : 1);
            rows.add(row);
        }
        rows.sort((a, b) -> Long.compare((Long) b.get("createdAt"), (Long) a.get("createdAt")));
        return rows;
    }

    // ---- notice centre -------------------------------------------------------------------------

    /** The kinds of notice that a list or read of this type covers: "NOTIFICATION" is every system notice. */
    private static boolean ofType(Seed.Notice notice, String type) {
        if (type == null || type.isEmpty()) {
            return true;
        }
        if ("NOTIFICATION".equals(type)) {
            return !"COURSE_ORDER".equals(notice.type);
        }
        return type.equals(notice.type);
    }

    /**
     * "friend" counts distinct senders with unread messages, not the messages themselves: three
     * unread from one user and one from another gives 2.
     */
    private Map<String, Integer> unreadCounts(long userId) {
        int order = 0;
        int notification = 0;
        for (Seed.Notice notice : seed.notices) {
            if (notice.userId == userId && !notice.read) {
                if ("COURSE_ORDER".equals(notice.type)) {
                    order++;
                } else {
                    notification++;
                }
            }
        }
        Set<Long> chats = new HashSet<>();
        for (Seed.Message message : seed.messages) {
            if (message.to == userId && !message.read) {
                chats.add(message.from);
            }
        }
        Map<String, Integer> counts = new LinkedHashMap<>();
        counts.put("order", order);
        counts.put("notification", notification);
        counts.put("friend", chats.size());
        counts.put("community", 0);
        return counts;
    }

    private Object noticeList(Request r) {
        // The type comes from the "condition" object. Without it, type is empty and every notice
        // of the user is listed.
        String type = r.object("condition").has("type") ? r.object("condition").get("type").getAsString() : "";
        int pageSize = r.pageable("pageSize", 10);
        int pageNumber = r.pageable("pageNumber", 0);
        List<Seed.Notice> notices = new ArrayList<>();
        for (Seed.Notice notice : seed.notices) {
            if (notice.userId == r.user.id && ofType(notice, type)) {
                notices.add(notice);
            }
        }
        notices.sort((a, b) -> Long.compare(b.createdAt, a.createdAt));
        List<Map<String, Object>> rows = new ArrayList<>();
        // Pages by hand, zero-based, newest first; a page past the end gives an empty list.
        // createdAt and readFlag are sent as strings.
        for (int i = pageNumber * pageSize; i < Math.min(notices.size(), (pageNumber + 1) * pageSize); i++) {
            Seed.Notice notice = notices.get(i);
            Map<String, Object> row = row("id", notice.id, "type", notice.type, "msgType", notice.msgType,
                    "title", notice.title, "content", notice.content,
                    "createdAt", String.valueOf(notice.createdAt), "readFlag", notice.read ? "1" : "0",
                    "skipId", notice.skipId, "status", notice.status);
            rows.add(row);
        }
        return rows;
    }

    /**
     * Marks read the user's notice of the given id, or with no id every notice of the type. For
     * FRIEND, the id may also be a friend's user id, whose chat messages are then read.
     */
    private Object readNotice(Request r) {
        String type = r.string("type");
        String id = r.string("id");
        for (Seed.Notice notice : seed.notices) {
            // A null type passes ofType, so a request with neither type nor id marks every notice
            // of the user as read.
            if (notice.userId == r.user.id && ofType(notice, type)
                    && (id == null || String.valueOf(notice.id).equals(id))) {
                notice.read = true;
            }
        }
        if ("FRIEND".equals(type) && id != null) {
            for (Seed.Message message : seed.messages) {
                // The id is compared as text with the sender's user id, so "25" marks read every
                // message user 25 sent to the caller.
                if (message.to == r.user.id && String.valueOf(message.from).equals(id)) {
                    message.read = true;
                }
            }
        }
        return null;
    }

    // ---- achievements --------------------------------------------------------------------------

    /** Hours planned (every course but cancelled or refunded ones) and finished (done ones). */
    private int[] hours(List<Seed.Course> courses) {
        int[] hours = new int[2];
        for (Seed.Course course : courses) {
            if ("PAID".equals(course.status) || "DONE".equals(course.status)) {
                hours[0] += course.hours;
            }
            if ("DONE".equals(course.status)) {
                hours[1] += course.hours;
            }
        }
        return hours;
    }

    private Object monthPerformance(Request r) {
        List<Map<String, Object>> months = new ArrayList<>();
        // Six months, oldest first, ending with the current one. Calendar.add crosses year ends,
        // so five months back from February falls in the previous September.
        for (int back = 5; back >= 0; back--) {
            Calendar month = Calendar.getInstance();
            month.add(Calendar.MONTH, -back);
            int year = month.get(Calendar.YEAR);
            int number = month.get(Calendar.MONTH) + 1;
            int[] hours = hours(coursesInMonth(r.user.id, year, number));
            Map<String, Object> row = row("year", year, "month", number, "planTime", hours[0],
                    "finishTime", hours[1]);
            months.add(row);
        }
        return months;
    }

    /**
     * month runs from 1 to 12. Each course's day is turned into a local date before its year and
     * month are compared.
     */
    private List<Seed.Course> coursesInMonth(long coachId, int year, int month) {
        List<Seed.Course> courses = new ArrayList<>();
        for (Seed.Course course : coursesOf(coachId, null)) {
            Calendar day = Calendar.getInstance();
            day.setTimeInMillis(dayStart(course.day));
            if (day.get(Calendar.YEAR) == year && day.get(Calendar.MONTH) + 1 == month) {
                courses.add(course);
            }
        }
        return courses;
    }

    private Object dayPerformance(Request r) {
        // A TreeMap keeps the days in ascending order. Days without courses get no row, and a
        // missing year or month matches nothing.
        Map<Integer, List<Seed.Course>> days = new java.util.TreeMap<>();
        for (Seed.Course course : coursesInMonth(r.user.id, (int) r.number("year", 0), (int) r.number("month", 0))) {
            days.computeIfAbsent(course.day, d -> new ArrayList<>()).add(course);
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map.Entry<Integer, List<Seed.Course>> day : days.entrySet()) {
            int[] hours = hours(day.getValue());
            Map<String, Object> row = row("time", DateFormat.day(dayStart(day.getKey())), "planTime", hours[0],
                    "finishTime", hours[1]);
            rows.add(row);
        }
        return rows;
    }

    private Object countAndStar(Request r) {
        int count = 0;
        for (Seed.User user : users.values()) {
            if ("STUDENT".equals(user.role) && user.coachId != null && user.coachId == r.user.id) {
                count++;
            }
        }
        double total = 0;
        int comments = 0;
        for (Seed.Comment comment : seed.comments) {
            if (comment.coachId == r.user.id) {
                total += comment.starLevel;
                comments++;
            }
        }
        // The average is rounded to one decimal: stars of 5, 4 and 4 give 4.333, then 43.33, which
        // rounds to 43 and gives 4.3. With no comments it is 0.
        return row("count", count,
                "star", comments == 0 ? 0 : Math.round(total / comments * 10) / 10.0);
    }

    private Object comments(Request r) {
        List<Map<String, Object>> rows = new ArrayList<>();
        List<Seed.Comment> comments = new ArrayList<>(seed.comments);
        // Fewest days ago first, so the newest comment comes first. Each gets a time of 10:00 on
        // its day.
        comments.sort(Comparator.comparingInt(c -> c.daysAgo));
        for (Seed.Comment comment : comments) {
            if (comment.coachId == r.user.id) {
                Map<String, Object> row = row("content", comment.content,
                        "createdAt", dayStart(-comment.daysAgo) + 10 * 60 * 60 * 1000L,
                        "starLevel", comment.starLevel);
                rows.add(row);
            }
        }
        return page(rows, (int) r.number("pageNum", 0), PAGE_SIZE);
    }

    // ---- settings ------------------------------------------------------------------------------

    private Object updateUserInfo(Request r) throws Fail {
        String sex = r.string("sex");
        // The sex check comes first, so a request that includes sex after authentication changes
        // nothing at all. Without sex, logo and nickName can still change.
        if (sex != null) {
            if ("YES".equals(r.user.authentication)) {
                throw new Fail(REFUSED, "您的信息已认证通过,不能修改信息了哦");
            }
            // "1" maps to MALE, "2" to FEMALE and any other value to "UNKNOW", the reverse of
            // login's numbers.
            r.user.sex = "1".equals(sex) ? "MALE" : "2".equals(sex) ? "FEMALE" : "UNKNOW";
        }
        if (r.string("logo") != null) {
            r.user.logo = r.string("logo");
        }
        if (r.string("nickName") != null) {
            r.user.nickName = r.string("nickName");
        }
        return null;
    }

    private Object uploadImage(Request r) throws Fail {
        Multipart.Part part = r.parts == null ? null : r.parts.get("logo_img");
        if (part == null || part.content.length == 0) {
            throw new Fail(REFUSED, "图片为空");
        }
        // The counter prefix keeps two uploads with the same file name apart. get's /files/ route
        // serves the part under this name.
        String name = (nextId++) + "-" + (part.fileName == null ? "image" : part.fileName);
        uploads.put(name, part);
        return server.url() + "/files/" + name;
    }

    // ---- scan ----------------------------------------------------------------------------------

    private Object qr(Request r, boolean login) {
        String validCode = r.string("validCode");
        Seed.QrSession found = null;
        for (Seed.QrSession session : seed.qrSessions) {
            // A non-empty validCode matches on its own. Otherwise key, param and typeStr must all
            // match, and when several sessions match, the last one wins.
            boolean match = validCode != null && !validCode.isEmpty()
                    ? validCode.equals(session.code)
                    : session.key.equals(r.string("key")) && session.param.equals(r.string("param"))
                    && session.type.equals(r.string("typeStr"));
            if (match) {
                found = session;
            }
        }
        Map<String, Object> result = new LinkedHashMap<>();
        if (found == null || found.used) {
            result.put("success", false);
            result.put("msg", found == null ? "无效的练车码" : "该练车码已使用");
            return result;
        }
        // Only qrLogin marks the session used and records the coach, so a later scan of the same
        // code is refused.
        if (login) {
            found.used = true;
            found.coachId = r.user.id;
        }
        result.put("success", true);
        result.put("msg", login ? "已开始练车" : found.msg);
        return result;
    }

    // ---- real-name authentication --------------------------------------------------------------

    private Object ocr(Request r) {
        Map<String, Object> result = new LinkedHashMap<>();
        // Only checks that an image was sent; the answer comes from the identity stored on the
        // user, whatever the image shows.
        String image = r.string("base64Image");
        if (image == null || image.isEmpty()) {
            result.put("success", false);
            result.put("message", "图片为空，请重新拍摄");
            return result;
        }
        Seed.Identity identity = r.user.identity;
        if (identity == null) {
            result.put("success", false);
            result.put("message", "未能识别身份证，请重新拍摄");
            return result;
        }
        result.put("success", true);
        result.put("cardName", identity.cardName);
        result.put("cardSex", identity.cardSex);
        result.put("cardNo", identity.cardNo);
        return result;
    }

    private Object certificate(Request r) {
        Map<String, Object> result = new LinkedHashMap<>();
        String name = r.string("name");
        String cardCode = r.string("cardCode");
        // The card code must be 17 digits followed by a digit or X. Success marks the user
        // authenticated, after which updateUserInfo refuses changes to sex.
        if (name == null || cardCode == null || !cardCode.matches("\\d{17}[\\dX]")) {
            result.put("success", false);
            result.put("msg", "身份信息不完整，请重新扫描");
            return result;
        }
        r.user.name = name;
        r.user.cardCode = cardCode;
        r.user.authentication = "YES";
        result.put("success", true);
        result.put("msg", "认证成功");
        return result;
    }
}
