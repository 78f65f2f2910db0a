/*
 * Holds app-wide constants as plain static fields: ARouter route paths, preference keys, intent
 * actions, extra keys and display strings. The route strings are the paths that MyMessageReceiver
 * and RouterInterceptor pass to ARouter's build, so each must equal the path its target page
 * registers, or navigation finds no destination. Preference keys must match exactly wherever the
 * same value is written and read. Extra keys such as WEBVIEW_URL form the contract between the
 * code that navigates and the page that reads the extra.
 */
package com.synedex.coach.global;

public class Const {

    public static final int LIMIT_TIME = 3000;

    public static String SP_LOGIN_LAST_PHONE = "com.sylatia.student.login_last_phone";
    /**
     * RouterInterceptor compares a postcard's extra value against this number. A route whose extra
     * equals 1 is redirected to ACTIVITY_LOGIN while the SP_IS_LOGIN preference reads false.
     */
    public static final int IS_SHOULD_LOGIN = 1;

    public static final String RMB = "¥";

    public static final String NET_WORK_TIPS = "网络不可用";

    public static final int LOGIN_TIP = 1;

    public static final String CALL_PHONE = "400-555-0100";

    public static final String SERVICE_DEVICE_REGIST = "/service/deviceRegist";

    /**
     * RouterInterceptor reads this preference key with a default of false, so a missing entry
     * counts as logged out for login-gated routes.
     */
    public static final String SP_IS_LOGIN = "isLogin";
    public static final String SP_TOKEN = "token";


    public static final String SP_IS_CHECK_IN_BOOLEAN = "isCheckInBoolean";

    public static final String COACH_INFO_ENTITY = "com.synedex.student.coachInfo";

    //成就
    public static final String ACTIVITY_ACHIEVEMENT = "/activity/achievement";

    /**
     * RouterInterceptor navigates here after it interrupts a login-gated route. That navigation
     * passes through the interceptor again, so giving this route the IS_SHOULD_LOGIN extra would
     * keep redirecting to itself.
     */
    public static final String ACTIVITY_LOGIN = "/activity/login";

    public static final String ACTIVITY_HOME = "/activity/home";

    public static final String ACTIVITY_ONLINE_COMLAIN = "/activity/online_complain";

    /* webview url */
    public static final String WEBVIEW_URL = "webviewurl";
    //常见问题
    public static final String COMMEN_QUESTION_URL = "http://www.drivingschool.example/main/article/pages/detail/1460000257";

    public final static int IDLE = 50;


    //@路径
    public final static String ACTIVITY_AUTHENTICATION_FINISH = "/activity/authentication_finish";
    public final static String ACTIVITY_AUTHENTICATION_UNFINISH = "/activity/authentication_unfinish";
    public final static String ACTIVITY_FORCE_AUTHENTICATION = "/activity/force_authentication";
    public final static String ACTIVITY_AUTHENTICATION_SURE = "/activity/authentication_sure";
    public final static String ACTIVITY_SCANNER_VERIFY_CODE = "/activity/scanner_verify_code";
    public final static String ACTIVITY_SCANCODERESULT = "/activity/scancoderesult";
    public final static String ACTIVITY_CAPTURE = "/activity/capture";
    public final static String ACTIVITY_COACH_EVALUATE = "/activity/coach_evaluate";
    public final static String ACTIVITY_COMMUNITY_USER_CENTER = "/activity/community_user_center";
    public final static String ACTIVITY_ADDFRIEND = "/activity/addfriend";
    public final static String ACTIVITY_ADDFRIEND_MSG = "/activity/addfriendmsg";
    public final static String ACTIVITY_RECRUIT_STUDENT = "/activity/recruitStudent";
    public final static String ACTIVITY_MY_FRIENDS = "/activity/myFriends";
    public final static String ACTIVITY_ABOUT_GUAGUA = "/activity/about_guagua";
    public final static String ACTIVITY_ABOUT_US = "/activity/aboutUs";
    /**
     * MyMessageReceiver opens this page for URL notifications. It puts the link under the
     * WEBVIEW_URL key and the page title under the string extra "viewTitle".
     */
    public final static String ACTIVITY_MY_WEBVIEW = "/activity/mywebview";
    public final static String ACTIVITY_GOLD = "/activity/gold";
    public final static String ACTIVITY_CREDIT = "/activity/credit";
    public final static String ACTIVITY_MY_SETTING = "/activity/mySetting";
    public final static String ACTIVITY_MY_STUDENT = "/activity/myStudent";
    public final static String ACTIVITY_STUDENT_INFO = "/activity/student_info";
    /**
     * The registration, video and insurance order detail routes are opened from push
     * notifications with the order id as long extra "id"; a course order opens
     * ACTIVITY_PRACTICE_CAR_DETAIL with long extra "orderId".
     */
    public final static String ACTIVITY_APPOINT_CAR_ORDER_DERAIL = "/activity/appoint_car_orderdetail";
    public final static String ACTIVITY_PRACTICE_CAR_DETAIL = "/activity/practice_car";
    public final static String ACTIVITY_VIDEO = "/activity/video";
    public final static String ACTIVITY_VIDEO_ORDER_DETAIL = "/activity/videoOrderDetail";

    public final static String ACTIVITY_CHOOSE_SCHOOL = "/activity/chooseSchool";

    public final static String ACTIVITY_REGISTER_ORDER_DETAIL = "/activity/registerOrderDetail";

    public final static String ACTIVITY_WELL_CARD_ORDER_DETAIL = "/activity/wellCardOrderDetail";

    public final static String AKEY_MYFRIEND_INNER_BEAN = "myfriendinnerbean";
    public final static String ACTIVITY_CONFIDE = "/activity/confide";
    /**
     * Action of the local broadcast that MyMessageReceiver sends for type-9 chat notifications,
     * carrying the chat id as int extra "chatId". It goes out through LocalBroadcastManager, so
     * only receivers registered there see it.
     */
    public final static String INTENT_ACTION_CHAT = "ecar.com.app.CHAT";

    /**
     * Route path for the chat page. Notification taps of type 9 open ACTIVITY_NOTICE_CENTER_HOME
     * with type 9 instead of this path.
     */
    public final static String ACTIVITY_CHAT = "/activity/chat";

    // 公告中心-首页
    public static final String ACTIVITY_NOTICE_CENTER_HOME = "/activity/notice_center_home";

    //schema跳转
    public final static String ACTIVITY_SCHEME_FILTER = "/scheme/filter";

    //@路径

    public final static String FRAGMENT_COACH = "/fragment/coach";
    public final static String FRAGMENT_ACCOUNT = "/fragment/account";


    //软键盘显示
    public static final int INPUT_METHOD_SHOW = 0;

    //软键盘隐藏
    public static final int INPUT_METHOD_DISAPPEAR = 1;

    //版本更新的广播
    public static String APP_FORCE_UPDATE_EVENT = "appforceupdate";

    public static final String IS_FORCE_UPDATE = "com.synedex.student.is_force_update";
}
