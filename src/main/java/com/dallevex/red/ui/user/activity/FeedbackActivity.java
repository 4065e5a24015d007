/*
 * A feedback form with an edit box, a post button, a link text, a title text and a toolbar, bound
 * by FeedbackActivity_ViewBinding. SubmitClickListener calls submitFeedback only for non-blank
 * text. sendFeedback posts through FeedbackApi.submit and hands the result to FeedbackCallback,
 * which toasts and finishes this screen. FeedbackLinkSpan calls openLink. onCreate, the three init
 * methods, openLink, submitFeedback and buildRequest each throw StartException, with the public
 * ones passing it out via rethrow.
 */
package com.dallevex.red.ui.user.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.dallevex.red.R;
import com.dallevex.red.api.FeedbackApi;
import com.dallevex.red.location.City;
import com.dallevex.red.util.DeviceUtils;
import com.jy.base.ui.BaseCompatActivity;
import com.yysec.shell.StartException;
import com.yysec.shell.StartShell;

import java.util.HashMap;

public class FeedbackActivity extends BaseCompatActivity {

    @BindView(R.id.et_feedback_content)
    EditText feedbackContent;
    @BindView(R.id.bt_post_content)
    Button postFeedback;
    @BindView(R.id.tv_jump_facebook_group)
    TextView jumpFacebookGroup;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.post_content)
    TextView post_content;

    /**
     * No code shown assigns these two fields; inside sendFeedback, its parameters of the same
     * names shadow them.
     */
    private int selectedType;
    private int selectedCode;
    /**
     * Starts as an empty string, so it is non-null before setLocation runs.
     */
    private String location = "";
    private String email;
    /**
     * Initialised to an empty string; no code shown in this class changes it.
     */
    private String devicesInfo = "";

    static {
        // Runs once at class load, before onCreate or any other member is used.
        StartShell.restore(9);
    }

    /**
     * city must be non-null; each call replaces the previous location.
     */
    final void setLocation(City city) {
        location = city.getLocation();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            throw new StartException("function not found");
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    private void initToolbar() throws StartException {
        throw new StartException("function not found");
    }

    private void initData() throws StartException {
        throw new StartException("function not found");
    }

    private void initListeners() throws StartException {
        throw new StartException("function not found");
    }

    public boolean openLink(String link) {
        try {
            throw new StartException("function not found");
        } catch (Throwable error) {
            // No boolean is ever returned, because the try body always throws.
            throw rethrow(error);
        }
    }

    final void submitFeedback() {
        try {
            throw new StartException("function not found");
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    private void buildRequest(String feedback, String deviceInfo, String nickname, int city, String contact) throws StartException {
        throw new StartException("function not found");
    }

    private void sendFeedback(final String feedback, String deviceInfo, String nickname, int city, String contact, int selectedType, int selectedCode) {
        // All seven values go to FeedbackApi.submit in the order received. The outcome is
        // delivered to a new FeedbackCallback that holds this activity.
        FeedbackApi.submit(feedback, deviceInfo, nickname, city, contact, selectedType, selectedCode)
                .subscribe(new FeedbackCallback(this));
    }

    private HashMap<String, String> buildFeedbackParams() {
        // The defaults survive if the package lookup fails, so the version still has a value.
        int versionCode = 0;
        String versionName = "";
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionName = packageInfo.versionName;
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // The failure is only printed, and the map is still built with the default version.
            e.printStackTrace();
        }
        // The map is built without reading location, email or devicesInfo.
        HashMap<String, String> params = new HashMap<>();
        // Trimmed the same way SubmitClickListener trims before its emptiness check.
        params.put("content", feedbackContent.getText().toString().trim());
        params.put("devices", DeviceUtils.getDeviceInfo());
        params.put("email", "");
        // The name and code are joined with no separator: "1.2.3" and 45 give "1.2.345", and after
        // a failed lookup "" and 0 give "0".
        params.put("version", versionName + versionCode);
        // email is always empty and type always "1" here, whatever the fields hold.
        params.put("type", "1");
        return params;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
