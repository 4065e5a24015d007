/*
 * Profile-editing screen for the signed-in user. ProfileActivity_ViewBinding fills the view
 * fields. The numbered classes in this package carry dialog results into the save methods and
 * apply server responses back to the views and UserSession. Those classes read the package-visible
 * view fields and call the package-private final methods directly, so this visibility must stay at
 * package level. Each listed method body throws StartException.
 */
package com.dallevex.red.ui.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dallevex.red.R;
import com.dallevex.red.ui.user.dialogfragment.AgeDialogFragment;
import com.dallevex.red.ui.user.dialogfragment.AvatarDialogFragment;
import com.dallevex.red.ui.user.dialogfragment.GenderDialogFragment;
import com.dallevex.red.ui.user.dialogfragment.LocationPickerDialog;
import com.dallevex.red.ui.user.dialogfragment.NicknameDialogFragment;
import com.dallevex.red.ui.user.dialogfragment.SignatureDialogFragment;
import com.jy.base.mvp.OXBaseActivity;
import com.jy.base.mvp.Presenter;
import com.yysec.shell.StartException;
import com.yysec.shell.StartShell;

public class ProfileActivity extends OXBaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.img_profile)
    ImageView iv_avatar;

    @BindView(R.id.txt_nickname)
    TextView tv_nickname;

    @BindView(R.id.txt_id)
    TextView tv_id;

    @BindView(R.id.txt_signature)
    TextView tv_signature;

    @BindView(R.id.txt_sex_male)
    TextView tv_male;

    @BindView(R.id.txt_sex_female)
    TextView tv_female;

    @BindView(R.id.txt_location)
    TextView tv_location;

    @BindView(R.id.txt_age)
    TextView tv_age;

    /**
     * One field per editor dialog: avatar, nickname, age, signature, gender and location. Like the
     * views, they are package-visible.
     */
    AvatarDialogFragment avatarDialog;
    NicknameDialogFragment nicknameDialog;
    AgeDialogFragment ageDialog;
    SignatureDialogFragment signatureDialog;
    GenderDialogFragment genderDialog;
    LocationPickerDialog locationPickerDialog;

    static {
        // A static initializer runs once when the class loads, so this call completes before any
        // instance method of the activity can run.
        StartShell.restore(6);
    }

    @Override
    public void initView(View view) {
        // initView cannot declare StartException, so the checked exception is caught and passed
        // through sneakyThrow. The caller receives the original StartException, unwrapped.
        try {
            throw new StartException("function not found");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private void reload() throws StartException {
        throw new StartException("function not found");
    }

    @Override
    protected int getAnimationType() {
        // Uses the same unchecked rethrow as initView, because this override declares no checked
        // exception.
        try {
            throw new StartException("function not found");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void updateAvatar(View view) throws StartException {
        throw new StartException("function not found");
    }

    public void updateNickname(View view) throws StartException {
        throw new StartException("function not found");
    }

    /**
     * saveNickname, saveSignature, saveGender and saveAge declare StartException. Their callers,
     * ProfileActivity$7, $8, $11 and $9, pass it on through accept's throws Exception.
     */
    final void saveNickname(String nickname) throws StartException {
        throw new StartException("function not found");
    }

    public void updateSignature(View view) throws StartException {
        throw new StartException("function not found");
    }

    final void saveSignature(String signature) throws StartException {
        throw new StartException("function not found");
    }

    public void updateSex(View view) throws StartException {
        throw new StartException("function not found");
    }

    final void saveGender(String gender) throws StartException {
        throw new StartException("function not found");
    }

    public void updateLocation(View view) throws StartException {
        throw new StartException("function not found");
    }

    /**
     * Unlike the other save methods, this one declares no checked exception, so it rethrows
     * through sneakyThrow. ProfileActivity$10 calls it right after setting the location text.
     */
    final void saveLocation(String location) {
        try {
            throw new StartException("function not found");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void updateAge(View view) throws StartException {
        throw new StartException("function not found");
    }

    final void saveAge(String age) throws StartException {
        throw new StartException("function not found");
    }

    private void updateFace(String url) throws StartException {
        throw new StartException("function not found");
    }

    /**
     * Static bridge that gives ProfileActivity$6 access to the private updateFace. A null activity
     * would throw a NullPointerException here.
     */
    static void callUpdateFace(ProfileActivity activity, String url) throws StartException {
        activity.updateFace(url);
    }

    @Override
    public Presenter createPresenter() {
        // Returns null, so this screen supplies no presenter to OXBaseActivity.
        return null;
    }

    @Override
    public int getLayoutId() {
        try {
            throw new StartException("function not found");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    protected int getStatusBarColor() {
        try {
            throw new StartException("function not found");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Starts the screen with no extras. Pass an Activity context: starting an activity from any
     * other context needs FLAG_ACTIVITY_NEW_TASK, and none is added here.
     */
    public static void start(Context context){
        Intent intent = new Intent(context,ProfileActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // These overrides, including onActivityResult, declare no StartException, so they too
        // rethrow it unchecked through sneakyThrow.
        try {
            throw new StartException("function not found");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        try {
            throw new StartException("function not found");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * ProfileActivity$1 calls this after both a successful and a failed profile request.
     */
    final void dismissLoading(){
        try {
            throw new StartException("function not found");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so at runtime the original throwable is thrown as
        // it is. The RuntimeException return type only lets callers write "throw
        // sneakyThrow(...)", so the compiler treats that path as ending.
        throw (T) thrown;
    }

}
