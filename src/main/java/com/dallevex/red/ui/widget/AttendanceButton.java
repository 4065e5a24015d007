/*
 * A clickable frame that inflates the attendance layout, shows whether the user has checked in and
 * opens the attendance web page on click. onClick builds an AspectJ join point and passes a
 * closure to Aspect's click advice; when run, that closure calls onClickBody.
 * updateAttendacneStatus sets the flag that both the label and the opened URL read.
 */
package com.dallevex.red.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.red.R;
import com.dallevex.red.aop.Aspect;
import com.dallevex.red.ui.webview.WebViewActivity;
import com.dallevex.red.utils.PackageUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class AttendanceButton extends FrameLayout implements View.OnClickListener {

    /**
     * Built once in the static block and reused for every click's join point.
     */
    public static JoinPoint.StaticPart onClickStaticPart;

    public CenterDrawableTextView mAttendanceText;
    /**
     * Defaults to false, so the plain attendance URL opens until updateAttendacneStatus is called.
     */
    public boolean isAttendanced;

    public AttendanceButton(@NonNull Context context) {
        super(context);
        inflate(context, R.layout.view_attendance_button, this);
    }

    public AttendanceButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_attendance_button, this);
    }

    public AttendanceButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_attendance_button, this);
    }

    public AttendanceButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflate(context, R.layout.view_attendance_button, this);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        mAttendanceText = findViewById(R.id.tv_attendance);
        // The whole frame, not only the text, is the click target.
        setOnClickListener(this);
    }

    // 点击先交给 Aspect 切面处理，再由闭包执行 onClickBody
    @Override
    public void onClick(View view) {
        try {
            // This view is both the this and target of the join point, and the clicked view is its
            // single argument.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            Aspect.aspectOf().onClickListener(new AttendanceButtonOnClickClosure(
                    new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow passes checked and unchecked throwables out unchanged; its RuntimeException
            // return type only lets the call sit in a throw statement.
            throw rethrow(throwable);
        }
    }

    public static final void onClickBody(AttendanceButton button, View view, JoinPoint joinPoint) {
        if (button.getContext() == null) {
            return;
        }
        // PackageUtils.isTestEnv() chooses between the test and production attendance pages.
        String url = PackageUtils.isTestEnv() ? "http://web-test.example/#/attendance" : "https://m.app.example/#/attendance";
        if (button.isAttendanced) {
            // A checked-in user opens the page with attendance=1 appended.
            url += "?attendance=1";
        }
        WebViewActivity.startActivity(button.getContext(), null, url);
    }

    public void updateAttendacneStatus(boolean isAttendacne){
        isAttendanced = isAttendacne;
        // Needs onFinishInflate to have run first, since mAttendanceText is null before that.
        mAttendanceText.setText(isAttendanced ? R.string.common_attendanced : R.string.common_unAttendance);
        setBackgroundResource(isAttendanced ? R.drawable.ripple_gray_bg : R.drawable.ripple_red_stroke_bg);
    }

    // 原样抛出异常，不做包装
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Runs once at class load, so onClickStaticPart is ready before any click.
        Factory factory = new Factory("AttendanceButton.java", AttendanceButton.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dallevex.red.ui.widget.AttendanceButton", "android.view.View", "v", "", "void"), 60);
    }

}
