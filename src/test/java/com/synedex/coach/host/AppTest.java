package com.synedex.coach.host;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.synedex.coach.backend.BackendServer;
import com.synedex.coach.network.HttpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadPoolExecutor;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The host around each test: the backend stand-in, which the app is pointed at, and the device
 * steps a user takes (starting screens, typing, tapping) with the app's own classes doing the rest.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTest {

    public static final String COACH_PHONE = "13800000001";
    public static final long COACH_ID = 1;

    private static final Duration FRAME = Duration.ofMillis(17);

    protected static BackendServer server;
    protected Application app;
    private final Map<Activity, ActivityController<? extends Activity>> controllers = new HashMap<>();
    /** Backend paths whose calls the line drops, as a bad connection would. */
    protected final Set<String> dropped = ConcurrentHashMap.newKeySet();

    @Before
    public void startBackend() throws IOException {
        if (server == null) {
            server = BackendServer.fromProject().start();
        }
        server.reset();
        System.setProperty(HttpUtils.SERVER_PROPERTY, server.url());
        app = RuntimeEnvironment.getApplication();
        HttpUtils.getInstance().addInterceptor(chain -> {
            if (dropped.contains(chain.request().url().encodedPath().replaceAll("/+", "/"))) {
                throw new IOException("connection reset");
            }
            return chain.proceed(chain.request());
        });
    }

    /**
     * Robolectric gives every test a new Application but keeps the app's static state; this puts the
     * singletons back as a fresh process would have them before the next test's Application starts.
     */
    @After
    public void resetProcess() throws Exception {
        Object verifyCode = get("com.sylatia.utils.GetVerifyCodeUtil", null, "instance");
        if (verifyCode != null) {
            verifyCode.getClass().getMethod("cancel").invoke(verifyCode);
        }
        Object daoManager = get("com.synedex.coach.dao.DaoManager", null, "instance");
        if (daoManager != null) {
            ((android.database.sqlite.SQLiteDatabase) get(daoManager.getClass().getName(), daoManager, "db")).close();
        }
        HttpUtils.getCallMap().clear();
        set("com.synedex.coach.network.HttpUtils", "instance", null);
        set("com.synedex.coach.dao.DaoManager", "instance", null);
        set("com.sylatia.utils.dialog.DialogManager", "instance", null);
        set("com.sylatia.utils.baseapp.AppManager", "instance", null);
        set("com.sylatia.utils.GetVerifyCodeUtil", "instance", null);
        set("com.synedex.coach.utils.AppUpdateUtil", "instance", null);
        set("com.sylatia.utils.photo.camera.CameraHelper", "instance", null);
        set("com.sylatia.utils.ClickUtils", "lastExitClick", 0L);
        set("com.alibaba.android.arouter.launcher.ARouter", "hasInit", false);
        set("com.alibaba.android.arouter.launcher._ARouter", "hasInit", false);
        set("com.alibaba.android.arouter.launcher._ARouter", "interceptorService", null);
        set("com.alibaba.android.arouter.core.InterceptorServiceImpl", "interceptorHasInit", false);
        Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
        clear.setAccessible(true);
        clear.invoke(null);
        set("org.greenrobot.eventbus.EventBus", "defaultInstance", null);
        set("butterknife.internal.DebouncingOnClickListener", "enabled", true);
        com.bumptech.glide.Glide.tearDown();
    }

    private static Field field(String className, String name) throws Exception {
        Field field = Class.forName(className).getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    private static Object get(String className, Object target, String name) throws Exception {
        return field(className, name).get(target);
    }

    private static void set(String className, String name, Object value) throws Exception {
        field(className, name).set(null, value);
    }

    /**
     * Lets the app run until it waits on nothing: the main thread's due tasks, ARouter's
     * interceptors, and its calls to the backend.
     */
    protected void settle() {
        long deadline = System.currentTimeMillis() + 15000;
        int quiet = 0;
        while (quiet < 3) {
            // A frame's time passes, so that layouts and drawing happen as on a device.
            shadowOf(Looper.getMainLooper()).idleFor(FRAME);
            boolean idle = !callsRunning() && shadowOf(Looper.getMainLooper()).isIdle() && routerIdle();
            quiet = idle ? quiet + 1 : 0;
            if (System.currentTimeMillis() > deadline) {
                fail("the app did not settle");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * A call runs on one of OkHttp's dispatcher threads, which OkHttp names "OkHttp" and the call's
     * URL while it runs, answer handed on included; an idle dispatcher thread waits for work.
     */
    private static boolean callsRunning() {
        Thread[] threads = new Thread[Thread.activeCount() + 16];
        int count = Thread.enumerate(threads);
        for (int i = 0; i < count; i++) {
            String name = threads[i].getName();
            Thread.State state = threads[i].getState();
            if (name.startsWith("OkHttp http") || (name.equals("OkHttp Dispatcher")
                    && state != Thread.State.WAITING && state != Thread.State.TIMED_WAITING)) {
                return true;
            }
        }
        return false;
    }

    private static boolean routerIdle() {
        try {
            ThreadPoolExecutor executor = (ThreadPoolExecutor) get("com.alibaba.android.arouter.core.LogisticsCenter", null, "executor");
            return executor == null || (executor.getActiveCount() == 0 && executor.getQueue().isEmpty());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    protected <T extends Activity> T launch(Class<T> screen) {
        return launch(new Intent(app, screen));
    }

    @SuppressWarnings("unchecked")
    protected <T extends Activity> T launch(Intent intent) {
        try {
            Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
            controllers.put(controller.get(), controller);
            settle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Time passes while the user waits. */
    protected void pass(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
        settle();
    }

    /** The user leaves the screen for another app and comes back to it. */
    protected void comeBack(Activity activity) {
        controllers.get(activity).pause().stop().restart().start().resume();
        settle();
    }

    /** The user closes the screen while what it asked for is still on its way. */
    protected void close(Activity activity) {
        activity.finish();
        controllers.get(activity).pause().stop().destroy();
    }

    /** The screen the app asked for last, started as the system would start it. */
    protected Activity next() {
        settle();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        return launch(intent);
    }

    /** The intent of the screen the app asked for last, without starting it. */
    protected Intent nextIntent() {
        settle();
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * A tap on the view, which goes to the first clickable view among it and its parents, or to
     * the row of a list that holds it.
     */
    protected void click(View view) {
        while (!view.isClickable() && view.getParent() instanceof View) {
            if (view.getParent() instanceof android.widget.AdapterView) {
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) view.getParent();
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                settle();
                return;
            }
            view = (View) view.getParent();
        }
        view.performClick();
        settle();
    }

    /** A finger lands on the screen at this point of the view, and what is drawn there gets it. */
    protected void tap(View view, float x, float y) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View root = view.getRootView();
        long now = android.os.SystemClock.uptimeMillis();
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, at[0] + x, at[1] + y, 0));
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_UP, at[0] + x, at[1] + y, 0));
        settle();
    }

    protected void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** Typing leaves the cursor after the text. */
    protected void type(Activity activity, int id, String text) {
        EditText field = activity.findViewById(id);
        field.setText(text);
        field.setSelection(field.length());
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The dialog shown last that is still open, the loading spinner aside. */
    protected static Dialog dialog() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            Dialog dialog = dialogs.get(i);
            if (dialog.isShowing() && dialog.findViewById(com.synedex.coach.R.id.pb_dialog_loading) == null) {
                return dialog;
            }
        }
        return null;
    }

    /** The texts of the shown views under the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    protected static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** Logs in with the phone's SMS code through the login screen, as the user does. */
    protected void login(String phone) {
        Activity login = launch(com.synedex.coach.view.activity.LoginActivity.class);
        type(login, com.synedex.coach.R.id.et_login_phone, phone);
        click(login, com.synedex.coach.R.id.btn_login_get_code);
        type(login, com.synedex.coach.R.id.et_login_code, server.api().lastSmsCode(phone));
        click(login, com.synedex.coach.R.id.btn_login);
        shadowOf(app).clearNextStartedActivities();
    }

    /** The first shown view under the root whose text is this. */
    protected static View withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static View withText(Activity activity, String text) {
        View view = withText(activity.getWindow().getDecorView(), text);
        assertNotNull("nothing shows " + text, view);
        return view;
    }

    /** A finger drags the list down from its top and lets go. */
    protected void pullDown(View list) {
        long now = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 60; y <= 600; y += 60) {
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_UP, 100, 600, 0));
        settle();
    }

    /** A finger drags the list up, as to see what comes after its end, and lets go. */
    protected void swipeUp(View list) {
        long now = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 100, 700, 0));
        for (int y = 640; y >= 40; y -= 60) {
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_UP, 100, 40, 0));
        settle();
    }

    /** The device loses or regains its network. */
    protected void setOnline(boolean online) {
        android.net.ConnectivityManager manager = (android.net.ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(online ? org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.CONNECTED, android.net.ConnectivityManager.TYPE_MOBILE, 0, true,
                android.net.NetworkInfo.State.CONNECTED) : null);
    }

    /** Logs in and opens the app from its launcher, which lands on the home screen. */
    protected Activity home(String phone) {
        login(phone);
        launch(com.synedex.coach.view.activity.MainActivity.class);
        return next();
    }
}
