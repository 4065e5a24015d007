/*
 * Compound input field: a RelativeLayout that inflates an EditText plus a clear icon, configured
 * from XML attributes for input type, hint and maximum length. The icon shows only while there is
 * text, and tapping it empties the field. A text watcher keeps the content within maxLength by
 * putting back the text saved just before an edit that overflows it. getContentString returns the
 * trimmed text.
 */
package com.dallevex.user;

import android.content.Context;
import android.content.res.TypedArray;
import androidx.annotation.Nullable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jy.base.util.StringUtils;

public class ClearableLinearlayout extends RelativeLayout {
    //手机号码
    private static final String TYPE_PHONE = "phone";
    //数字
    private static final String TYPE_NUMBER = "number";
    //密码
    private static final String TYPE_PASSWORD = "password";

    //输入类型
    private String inputType = TYPE_PHONE;
    //提示文案
    private String hint = "";
    //输入框
    private EditText editText;
    //X
    private ImageView clearIcon;
    //输入字符串最大长度
    private Integer maxLength = 20;

    /**
     * Snapshot taken before each change and used to roll back an over-long edit.
     */
    CharSequence lastText;

    public ClearableLinearlayout(Context context) {
        super(context);
        initViews(context);
    }

    public ClearableLinearlayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, AppResources.Styleable.ClearableLinearLayout);

        inputType = a.getString(AppResources.Styleable.ClearableLinearLayout_clearInputType);
        hint = a.getString(AppResources.Styleable.ClearableLinearLayout_clearHint);
        maxLength = a.getInteger(AppResources.Styleable.ClearableLinearLayout_textLength, 20);

        // The TypedArray must be recycled once read; every value has already been copied into a
        // field.
        a.recycle();

        initViews(context);
    }

    private void initViews(Context context) {
        // Attaching to this makes the layout's children direct children of this view, so
        // findViewById below finds them.
        LayoutInflater.from(context).inflate(AppResources.Layout2.clearable_linearlayout, this, true);
        editText = (EditText) findViewById(AppResources.Id.edit_content);
        clearIcon = (ImageView) findViewById(AppResources.Id.ic_clear);

        bindListeners();
    }

    private void bindListeners() {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                lastText = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // INVISIBLE keeps the icon's space, so the field does not shift as the icon
                // appears and disappears.
                clearIcon.setVisibility(s.length() == 0 ? INVISIBLE : VISIBLE);
                if (StringUtils.getTextLength(s) > maxLength) {
                    // With maxLength 20 and 20 counted characters, typing one more puts the 20
                    // back and moves the cursor to the end. This setText fires the watcher again,
                    // but the restored text is within the limit, so the rollback does not repeat.
                    editText.setText(lastText);
                    editText.setSelection(editText.getText().length());
                }
            }
        });

        editText.setHint(hint);

        // The password type only masks characters through the transformation method; the input
        // type stays as the layout set it.
        if (TYPE_NUMBER.equals(inputType)) {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else if (TYPE_PASSWORD.equals(inputType)) {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else if (TYPE_PHONE.equals(inputType)) {
            editText.setInputType(InputType.TYPE_CLASS_PHONE);
        }

        clearIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.setText("");
            }
        });


    }

    public String getContentString() {
        // Leading and trailing spaces are removed, so spaces alone give an empty string.
        return editText.getText().toString().trim();
    }

    public void setContentString(String content) {
        editText.setText(content);
    }
}
