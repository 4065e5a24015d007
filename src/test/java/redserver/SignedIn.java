package redserver;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallevex.red.data.model.UserBase;
import com.dallevex.red.data.oss.OssManager;
import com.dallevex.red.data.model.UserProfile;
import com.dallevex.red.sdk.SdkManager;
import com.dallevex.red.utils.UserUtils;
import com.jaychang.st.ContextProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;

/**
 * The app, started, on a stand-in server with one user signed in as a device that remembers its
 * login (the login SDK's stored account) starts; and the device's photos in MediaStore.
 */
public final class SignedIn {

    private SignedIn() {
    }

    public static RedServer start(long uid, String nickName) throws IOException {
        RedServer server = RedServer.start(0);
        System.setProperty("red.ns.url", server.getUrl());
        SdkManager.getInstance().mNsSdk.init();
        // The app's OSS client outlives a test in the same sandbox, and each test's server has
        // another address.
        OssManager.getInstance().mOss = null;
        Robolectric.setupContentProvider(ContextProvider.class);
        user(server, uid, nickName);
        remember(uid);
        SdkManager.getInstance().initLoginSdk();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        return server;
    }

    /** A user with a profile and a session on the server; not signed in on the device. */
    public static long user(RedServer server, long uid, String nickName) {
        UserProfile profile = new UserProfile();
        profile.userBase = new UserBase();
        profile.userBase.udbId = uid;
        profile.userBase.nickName = nickName;
        synchronized (server.state) {
            server.state.users.put(uid, profile);
            server.state.sessions.put(uid, "token-" + uid);
        }
        return uid;
    }

    /** The device remembers the user's login: the login SDK's stored account and the app's uid. */
    public static void remember(long uid) {
        RuntimeEnvironment.getApplication().getSharedPreferences("hysdkproxy", Context.MODE_PRIVATE).edit()
                .putLong("uid", uid).putString("token", "token-" + uid).commit();
        UserUtils.setUdbId(uid);
        UserUtils.setUserType(1);
    }

    /** Idles the main looper until done holds (30 s at most); says whether it held. */
    public static boolean await(BooleanSupplier done) throws InterruptedException {
        // The looper runs at least once, so what the last tap queued (ButterKnife's re-enabling
        // of clicks, for one) has run when this returns.
        ShadowLooper.idleMainLooper();
        for (int i = 0; i < 1200; i++) {
            if (done.getAsBoolean()) {
                return true;
            }
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        return false;
    }

    /** The next activity that the app started (waits for it). */
    public static Intent next() throws InterruptedException {
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Lays the view out on a 1080 x 1920 screen, as a frame would. */
    public static void laidOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** The texts that the activity shows, joined. */
    public static String texts(Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Puts count photos (400 x 300 JPEGs) in the device's MediaStore. */
    public static void photos(int count) throws IOException {
        File dir = RuntimeEnvironment.getApplication().getExternalCacheDir();
        Photos.files = new File[count];
        for (int i = 0; i < count; i++) {
            Photos.files[i] = new File(dir, "photo" + i + ".jpg");
            Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.BLUE);
            try (FileOutputStream out = new FileOutputStream(Photos.files[i])) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        }
        Robolectric.setupContentProvider(Photos.class, "media");
    }

    /** MediaStore's image table over the files that photos() wrote. */
    public static class Photos extends ContentProvider {
        public static File[] files = new File[0];

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            if (uri.toString().contains("images")) {
                for (int i = 0; i < files.length; i++) {
                    cursor.addRow(new Object[]{i + 1, files[i].getAbsolutePath(), "image/jpeg", 400, 300, 100 - i});
                }
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
