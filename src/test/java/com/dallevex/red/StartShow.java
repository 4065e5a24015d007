package com.dallevex.red;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallevex.red.ui.home.FeedServer;
import com.dallevex.red.ui.splash.SplashActivity;
import com.dallevex.red.utils.UserUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The README's start command: starts the app from its launcher with the stand-in server on
 * loopback, lets the splash route on, prints each screen that shows with its texts, and saves a
 * PNG of each under target/. With -Dguest=true it starts as a guest and lands on the home screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1080dp-h1920dp")
public class StartShow {

    /** The stand-in server on loopback, with the app's link pointed at it. */
    @Rule
    public final FeedServer feed = new FeedServer();

    @Test
    public void start() throws Exception {
        // Robolectric's media player plays nothing; the login screen's welcome video gets a length.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> {
            ReflectionHelpers.setField(shadow, "videoWidth", 720);
            ReflectionHelpers.setField(shadow, "videoHeight", 1280);
        });
        // Some data on the server for the home feed to show.
        long author = feed.user("Lin");
        feed.post(author, "A linen shirt for the summer", 7200);
        feed.post(author, "Three ways to wear white sneakers", 3600);
        feed.question(author, "Which bag goes with a trench coat", 600);
        if (Boolean.getBoolean("guest")) {
            UserUtils.setUdbId(1L);
            UserUtils.setUserType(-1);
        }
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        show(screen, "1");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next != null) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            Activity second = Robolectric.buildActivity(cls, next).setup().get();
            // The screen's server answers and photos come on the app's io threads; meanwhile its
            // clock runs and it draws its frames, as a device's does, so the photos fade in.
            Bitmap frame = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
            for (int i = 0; i < 40; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                second.getWindow().getDecorView().draw(new Canvas(frame));
            }
            show(second, "2");
        }
    }

    private static void show(Activity activity, String step) throws Exception {
        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.println("SCREEN " + step + ": " + activity.getClass().getSimpleName() + " | texts:" + texts);
        int width = 1080, height = 1920;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target", "start-" + step + "-" + activity.getClass().getSimpleName() + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("SAVED " + out.getAbsolutePath());
    }

    private static void collectTexts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), out);
            }
        }
    }
}
