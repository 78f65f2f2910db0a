/*
 * Backend stand-in (stubs/server): the server's records, read from stubs/seed.json. Times in the
 * file are given relative to now (day offsets from today, minutes or days ago), so the data stays
 * current whenever it is read.
 */
package com.synedex.coach.backend;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Seed {

    String minClientVersion;
    List<Version> versions = new ArrayList<>();
    List<User> users = new ArrayList<>();
    List<long[]> friendships = new ArrayList<>();
    List<FriendRequest> friendRequests = new ArrayList<>();
    List<Course> courses = new ArrayList<>();
    List<TeachPlan> teachPlans = new ArrayList<>();
    List<Score> scores = new ArrayList<>();
    List<Notice> notices = new ArrayList<>();
    List<Message> messages = new ArrayList<>();
    List<Comment> comments = new ArrayList<>();
    List<GoldRecord> goldRecords = new ArrayList<>();
    List<QrSession> qrSessions = new ArrayList<>();
    List<School> schools = new ArrayList<>();
    Map<String, String> links = new LinkedHashMap<>();

    static Seed read(Path file) throws IOException {
        try (Reader reader = new InputStreamReader(Files.newInputStream(file), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, Seed.class);
        }
    }

    static class Version {
        String code;
        String file;
    }

    static class User {
        long id;
        String role;
        String name;
        String nickName;
        String phone;
        String sex;
        String logo;
        Long schoolId;
        String schoolName;
        String cardCode;
        String authentication;
        /** What the ID card of this person reads, for the OCR stand-in. */
        Identity identity;
        int gold;
        /** The day of the last sign-in, as days since the epoch. */
        long signedDay = -1;
        // Students
        Long coachId;
        String studyState;
        String classTypeName;
        String drivingPermitted;
        int appliedDaysAgo;
    }

    static class Identity {
        String cardName;
        String cardSex;
        String cardNo;
    }

    static class FriendRequest {
        long id;
        long from;
        long to;
        String message;
        /** 1 waiting, 2 agreed, 3 refused */
        int status;
    }

    static class Course {
        long id;
        String orderNum;
        long coachId;
        long studentId;
        int day;
        String courseTime;
        String part;
        String site;
        /** PAID, DONE, CANCEL or REFUND */
        String status;
        boolean confirmed;
        int hours;
        double money;
        List<String> logs = new ArrayList<>();
    }

    static class TeachPlan {
        long coachId;
        int day;
        String part;
        int siteId;
        String siteName;
        List<Map<String, Object>> lines = new ArrayList<>();
    }

    static class Score {
        long studentId;
        String part;
        String passStatus;
        Integer score;
    }

    static class Notice {
        long id;
        long userId;
        /** COURSE_ORDER, ANNOUNCEMENT, NOTIFICATION or FRIEND */
        String type;
        String msgType;
        String title;
        String content;
        String skipId;
        boolean read;
        int status;
        int minutesAgo;
        long createdAt;
    }

    static class Message {
        long id;
        long from;
        long to;
        String content;
        boolean read;
        int minutesAgo;
        long createdAt;
    }

    static class Comment {
        long coachId;
        String content;
        float starLevel;
        int daysAgo;
    }

    static class GoldRecord {
        long id;
        long userId;
        int gold;
        String description;
        int daysAgo;
        long createdAt;
    }

    static class QrSession {
        String key;
        String param;
        String type;
        String code;
        String msg;
        boolean used;
        Long coachId;
    }

    static class School {
        long schoolId;
        String schoolName;
    }
}
