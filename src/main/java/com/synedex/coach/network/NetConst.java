/*
 * Holds the shared network constants: server base addresses, a release switch, the success code,
 * update addresses, and the endpoint paths grouped by feature. Paths are passed as the first
 * argument of HttpUtils.getCall together with a JSON body, as DeviceRegistServiceImpl does with
 * DEVICEREGIST.
 */
package com.synedex.coach.network;

/**
 * Http请求访问地址
 */
public class NetConst {

    /**
     * A compile-time switch between the release and test server constants below.
     */
    public static final boolean RELEASE_SERVER = true;
    public static final String NEW_SERVER_NAME = "https://api.example";
    public static final String NEW_TEST_SERVER_NAME = "http://203.0.113.10:10005";//测试环境用的

    /**
     * A response code of 0 counts as success; any other code is a failure code of the kind
     * EcarErrorHandlerImpl reacts to.
     */
    public static final int SUCESS_CODE = 0;

    //登陆
    public static final String LOGINSEND = "/loginSend";
    public static final String LOGIN = "/login";
    public static final String LOGOUT = "/logout";
    /**
     * Posted by DeviceRegistServiceImpl to get a device token after a 401.
     */
    public static final String DEVICEREGIST = "/deviceRegist";

    //评论
    public static final String OA_ORDERCOMMENT_COACHCOMMENT = "/oa/orderComment/coachComment";

    //投诉建议
    public static final String OA_COMPLAINT_SAVE = "oa/complaint/save";
    public static final String OA_OPINION_SAVE = "/oa/opinion/save";
    public static final String OA_COMPLAINT_GETFLAG = "oa/complaint/getFlag";
    public static final String OA_COMPLAINT_GETSCHOOLS = "oa/complaint/getSchoolLs";

    // 认证
    public static final String CRM_ACCOUNT_CERTIFICATE = "/crm/account/certificate";

    //我的教练
    public static final String CRM_COACH_MYCOACHS = "/crm/coach/myCoachs";
    //我的学员
    public static final String CRM_COACH_MYSTUDENT = "/crm/coach/myStudents";


    // app升级
    public static final String APP_UPGRADER_URL = "http://update.example/v/coach_android/android/";
    public static final String APP_UPDATE_UPGRADER = "http://update.example/v/coach_android/android/";
    public static final String APP_UPDATE_UPGRADER_TEST = "http://192.168.0.16:8188/v/coach_android/android/";//测试更新

    public static final String CRM_ACCOUNT_UPDATEUSERINFO = "/crm/account/updateUserInfo";
    public static final String CRM_ACCOUNT_UPDATEPHONE = "/crm/account/updatePhone";
    public static final String CRM_ACCOUNT_UPDATEPHONESENDSMS = "/crm/account/updatePhoneSendSMS";

    //通知读取
    public static final String OA_NOTIFICATION_READ = "/oa/notification/read";
    public static final String OA_NOTIFICATION_UNREADCOUNT = "/oa/notification/unReadCount";
    public static final String OA_NOTIFICATION_NOTICECOUNT = "/oa/notification/noticeCount";
    public static final String OA_NOTIFICATION_GETNOTIFICATIONLS = "/oa/notification/getNotificationLs";

    /**
     * Chat paths for saving a message, loading history, marking all as read and listing
     * conversations.
     */
    public static final String OA_CHAT_SAVE = "/oa/chat/save";
    public static final String OA_CHAT_HISTORY = "/oa/chat/history";
    public static final String OA_CHAT_READALL = "/oa/chat/readAll";
    public static final String OA_CHAT_CONVERSATION = "/oa/chat/conversation";

    public static final String CRM_COACH_COUNTANDSTAR = "/crm/coach/countAndStar";
    public static final String CRM_COACH_TRAINPLAN = "/crm/coach/trainPlan";

    public static final String CRM_STUDENT_SCORE = "/crm/student/score";
    public static final String CRM_STUDENT_COURSELIST = "/crm/student/courseList";

    /**
     * Friend list, add, delete, search, membership check and request handling.
     */
    public static final String CRM_FRIEND_GETFRIENDLS = "/crm/friend/getFriendLs";
    public static final String CRM_FRIEND_ADDFRIEND = "/crm/friend/addFriend";
    public static final String CRM_FRIEND_DELETE = "/crm/friend/delete";
    public static final String CRM_FRIEND_SEARCHFRIEND = "/crm/friend/searchFriend";
    public static final String CRM_FRIEND_ISFRIEND = "/crm/friend/isFriend";
    public static final String CRM_FRIEND_HANDLEFRIEND = "/crm/friend/handleFriend";

    /**
     * Performance totals for a day and for a month.
     */
    public static final String CRM_COACH_DAYPERFORMANCE = "/crm/coach/dayPerformance";
    public static final String CRM_COACH_MONTHPERFORMANCE = "/crm/coach/monthPerformance";

    public static final String CRM_COACH_TEACHPLAN = "/crm/coach/teachPlan";

    public static final String OA_COURSE_DETAILFORCOACH = "/oa/course/detailForCoach";
    public static final String OA_COURSE_COACHCONFIRM = "/oa/course/coachConfirm";

    public static final String SYS_CONS_LINK = "/sys/cons/link";

    //学员认证接口
    public static final String SYS_OCR_INFO = "/sys/ocr/info";

    /**
     * QR login issues a code and getScanResult is then polled for its scan result.
     */
    public static final String SYS_QRCODE_QRLOGIN = "/sys/qrcode/qrLogin";
    public static final String SYS_QRCODE_GETSCANRESULT = "/sys/qrcode/getScanResult";
    public static final String CRM_COACH_COACHABLEDATE = "/crm/coach/coachAbleDate";

    //金币
    public static final String ACT_GOLD_SIGNIN = "/act/gold/signin";
    public static final String ACT_GOLD_STORE = "/act/gold/store";
    public static final String ACT_GOLD_INFO = "/act/gold/info";
    public static final String ACT_GOLD_LIST = "/act/gold/list";

    //基础数据
    public static final String SYS_UNIVERSAL_BASIC = "/sys/universal/basic";

    //图片上传
    public static final String SYS_UPLOAD_IMAGE = "/sys/upload/image";

}
