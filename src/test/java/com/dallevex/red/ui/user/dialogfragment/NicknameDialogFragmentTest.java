/*
 * Drives the nickname dialog inside a Robolectric FragmentActivity. Each test shows the dialog
 * afresh, types into its input, presses confirm, and then checks three things: what reached the
 * result callback, whether the dialog closed, and which toast appeared. The callback is swapped
 * for a list, so an empty list means nothing was handed on.
 */
package com.dallevex.red.ui.user.dialogfragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.dallevex.red.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The nickname editor of the other version's profile page: a nickname reaches the page trimmed
 * and only when it is 4 to 24 units long (a Chinese character counts two). The dialog needs nothing
 * of the app's start, so a plain Application hosts it.
 */
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class NicknameDialogFragmentTest {

    /**
     * Collects every nickname the dialog hands on, since showDialog points the dialog's callback
     * at this list's add method.
     */
    private final List<String> results = new ArrayList<>();
    private NicknameDialogFragment dialog;
    private FragmentActivity activity;

    @Before
    public void showDialog() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        dialog = NicknameDialogFragment.newInstance("");
        dialog.resultCallback = results::add;
        dialog.show(activity.getSupportFragmentManager(), "nickname");
        // Runs the posted fragment transaction so that rootView exists before any test reads views
        // from it.
        ShadowLooper.idleMainLooper();
    }

    private void submit(String nickname) {
        EditText input = dialog.rootView.findViewById(R.id.edit_change_nickname);
        input.setText(nickname);
        dialog.rootView.findViewById(R.id.pop_btn_confirm).performClick();
        // Idles the looper again so the confirm handling, and any dismiss it triggers, finish
        // before the assertions run.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aValidNicknameIsHandedOnTrimmed() {
        // Once the spaces are trimmed, two Chinese characters at two units each plus two letters
        // give 6 units, which is inside 4 to 24.
        submit("  小明ab  ");

        assertEquals(List.of("小明ab"), results);
        // After a valid submit, the tag no longer finds the dialog in the fragment manager.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("nickname"));
    }

    @Test
    public void aShortNicknameIsRefused() {
        // Three letters count 3 units, one below the minimum of 4.
        submit("abc");

        assertEquals(List.of(), results);
        assertEquals(activity.getString(R.string.message_nickname_too_short), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aNicknameWithBracketsIsRefused() {
        submit("ab[cd]");

        assertEquals(List.of(), results);
        assertEquals(activity.getString(R.string.message_nickname_illegal), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEditPastTheLimitIsUndone() {
        EditText input = dialog.rootView.findViewById(R.id.edit_change_nickname);
        input.setText("一二三四五六七八九十");
        // Ten characters count 20 units, and appending three more would make 26, which is over 24.
        // The input therefore keeps its earlier text, even though confirm is never pressed.
        input.append("十一二");

        assertEquals("一二三四五六七八九十", input.getText().toString());
    }
}
