package com.alrinia;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.alrinia.stubs.ApiServer;
import com.alrinia.ui.activity.MainActivity;
import com.alrinia.ui.activity.SplashActivity;
import com.alrinia.ui.activity.user.IntroductionActivity;
import com.alrinia.ui.activity.user.SignInActivity;
import com.alrinia.ui.view.CustomProgressDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app as its launcher does, against the API stand-in of stubs/ on the port the build reserved.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static final String OWNER = "titulaire@alrinia.test";

    protected static ApiServer sServer;

    static {
        // Retrofit hands its callbacks to the main looper only on a Dalvik VM, as on a device.
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform");
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    @Before
    public void startServer() {
        if (sServer == null) {
            sServer = ApiServer.start(Integer.getInteger("alrinia.api_port"));
        } else {
            sServer.reset();
        }
    }

    /** FileProvider keeps the files folder of the first app it served, and each test's app has its own. */
    @Before
    public void forgetFileProviderPaths() {
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
    }

    /** Runs what the test left queued, such as ButterKnife re-enabling clicks for the next test. */
    @After
    public void idleMainLooper() {
        shadowOf(getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, while the app's requests are served. */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.nanoTime() + Duration.ofSeconds(20).toNanos();
        while (System.nanoTime() < end) {
            shadowOf(getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("condition not reached");
    }

    /** Starts the activity that {@code from} started last, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (!expected.getName().equals(intent.getComponent().getClassName())) {
            fail("started " + intent.getComponent().getClassName() + " instead of " + expected.getName());
        }
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** The launcher's activity after its splash delay. */
    protected static SplashActivity launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash delay runs in real time from its check's end, which may come after a first idle.
        waitUntil(() -> {
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
            return shadowOf(splash).peekNextStartedActivity() != null;
        });
        return splash;
    }

    /** Signs in through the sign-in screen and the introduction, as a user does; returns the home screen. */
    protected static MainActivity signIn(String email, String password) {
        SignInActivity signIn = signInScreen(email, password);
        IntroductionActivity introduction = next(signIn, IntroductionActivity.class);
        view(introduction, R.id.bt_continue).performClick();
        return next(introduction, MainActivity.class);
    }

    protected static MainActivity signIn() {
        return signIn(OWNER, "titulaire");
    }

    /** The sign-in screen reached from the launcher, with the email and password typed and sent. */
    protected static SignInActivity signInScreen(String email, String password) {
        SignInActivity signIn = next(launch(), SignInActivity.class);
        ((TextView) view(signIn, R.id.et_email)).setText(email);
        ((TextView) view(signIn, R.id.et_password)).setText(password);
        view(signIn, R.id.bt_sign_in).performClick();
        return signIn;
    }

    protected static Dialog waitForDialog() {
        // The progress dialog of a request in flight is not the answer the test waits for.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && !(ShadowDialog.getLatestDialog() instanceof CustomProgressDialog));
        return ShadowDialog.getLatestDialog();
    }

    /** The texts a user sees in a view tree. */
    protected static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    protected static String text(View root) {
        return String.join("\n", texts(root));
    }

    protected static String text(Activity activity) {
        return text(activity.getWindow().getDecorView());
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    protected static <T extends View> T view(Activity activity, int id) {
        T view = activity.findViewById(id);
        assertNotNull(view);
        return view;
    }
}
