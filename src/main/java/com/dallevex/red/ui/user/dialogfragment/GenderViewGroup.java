/*
 * A two-option toggle built from an inflated layout with a male and a female section. A single
 * boolean holds the choice, and setUIState redraws both sections from it, highlighting one and
 * dimming the other. Clicks on either section and calls to setMaleChecked both update the flag and
 * then redraw.
 */
package com.dallevex.red.ui.user.dialogfragment;

import android.content.Context;
import android.graphics.Color;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallevex.red.R;

public class GenderViewGroup extends LinearLayout implements View.OnClickListener {

    LinearLayout maleLayout;

    LinearLayout femaleLayout;

    TextView maleText;

    TextView femaleText;

    ImageView maleIcon;

    ImageView femaleIcon;

    /**
     * The only selection state. It starts as male, so a new view shows male highlighted.
     */
    private boolean maleChecked = true;

    Context context;

    public GenderViewGroup(Context context) {
        super(context);
        // Stored before initViews because the inflater there reads it.
        this.context = context;
        initViews();
    }

    public GenderViewGroup(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    private void initViews () {
        // Inflating with attachToRoot set to true returns this same group, so the lookups below
        // search the newly added children.
        View genderView = LayoutInflater.from(context).inflate(R.layout.red_profile_gender_layout, this, true);
        maleLayout = (LinearLayout) genderView.findViewById(R.id.layout_male);
        maleText = (TextView) genderView.findViewById(R.id.tv_male);
        maleIcon = (ImageView) genderView.findViewById(R.id.iv_male);
        femaleLayout = (LinearLayout) genderView.findViewById(R.id.layout_female);
        femaleText = (TextView) genderView.findViewById(R.id.tv_female);
        femaleIcon = (ImageView) genderView.findViewById(R.id.iv_female);

        setUIState(maleChecked);

        setClickListeners();
    }

    private void setClickListeners() {
        maleLayout.setOnClickListener(this);
        femaleLayout.setOnClickListener(this);
    }

    /**
     * Keeps the two sections exclusive: the female side always gets the opposite of the male side.
     */
    private void setUIState(boolean male) {
        setMaleUIState(male);
        setFemaleUIState(!male);
    }

    private void setMaleUIState(boolean checked) {
        if (checked) {
            maleLayout.setBackgroundResource(R.drawable.red_male_bg_s);
            // A selected section has white text on its coloured background; an unselected one has
            // grey text on a transparent background.
            maleText.setTextColor(Color.parseColor("#ffffff"));
            maleIcon.setImageResource(R.drawable.icon_male_big_s);
        } else {
            maleLayout.setBackgroundColor(Color.TRANSPARENT);
            maleText.setTextColor(Color.parseColor("#9f9f9f"));
            maleIcon.setImageResource(R.drawable.icon_male_big_n);
        }
    }

    private void setFemaleUIState(boolean checked) {
        if (checked) {
            femaleLayout.setBackgroundResource(R.drawable.red_female_bg_s);
            femaleText.setTextColor(Color.parseColor("#ffffff"));
            femaleIcon.setImageResource(R.drawable.icon_female_big_s);
        } else {
            femaleLayout.setBackgroundColor(Color.TRANSPARENT);
            femaleText.setTextColor(Color.parseColor("#9f9f9f"));
            femaleIcon.setImageResource(R.drawable.icon_female_big_n);
        }
    }

    public boolean isMaleChecked() {
        return maleChecked;
    }

    /**
     * Used to preset the choice from outside, and redraws right away.
     */
    public void setMaleChecked(boolean male) {
        this.maleChecked = male;
        setUIState(maleChecked);
    }

    @Override
    public void onClick(View v) {
        // A click from any other view leaves the flag unchanged but still redraws.
        switch (v.getId()) {
            case R.id.layout_male:
                maleChecked = true;
                break;
            case R.id.layout_female:
                maleChecked = false;
                break;
            default:
                break;
        }

        setUIState(maleChecked);
    }
}
