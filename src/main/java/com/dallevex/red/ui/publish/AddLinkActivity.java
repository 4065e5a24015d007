/*
 * Lets the user type or paste a link and returns it to the caller. Typing enables the confirm
 * button and shows the clear button only while the box holds text. Confirm checks the text with
 * LinkChecker: an invalid link gets a short toast, and a valid one is set as a RESULT_OK result
 * extra. Tapping the clipboard tip from BaseLinkActivity copies its text into the box and starts
 * hiding the tip.
 */
package com.dallevex.red.ui.publish;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.dallevex.red.R;
import com.dallevex.red.link.LinkChecker;
import com.yysec.shell.StartException;
import com.yysec.shell.StartShell;

public class AddLinkActivity extends BaseLinkActivity {

    public static final String EXTRA_LINK_URL = "extra_link_url";

    @BindView(R.id.confirm)
    View mConfirm;

    @BindView(R.id.clear)
    View mClear;

    @BindView(R.id.edit)
    EditText mEditLink;

    final void onCloseClick(View v) {
        closeActivity();
    }

    private void prepareTipsAnimator() throws StartException {
        throw new StartException("function not found");
    }

    @OnClick(R.id.tip)
    void onLinkTipsClick() {
        // isTipsVisible only passes while the tip's alpha is above 0.1, so a tap on a hidden or
        // nearly faded tip leaves the box untouched.
        if (isTipsVisible()) {
            mEditLink.setText(mUrlTipsText.getText());
            hideTips();
        }
    }

    @OnTextChanged(R.id.edit)
    void onTextChanged() {
        // The raw length is used without trimming, so a single space already enables confirm and
        // shows the clear button; INVISIBLE rather than GONE keeps the button's space in the
        // layout.
        int length = mEditLink.getText().length();
        mConfirm.setEnabled(length > 0);
        mClear.setVisibility(length > 0 ? View.VISIBLE : View.INVISIBLE);
    }

    @OnClick(R.id.clear)
    void onClearClick() {
        // setText goes through the text watcher, so clearing also runs onTextChanged, which
        // disables confirm and hides this button.
        mEditLink.setText("");
    }

    @OnClick(R.id.confirm)
    void onConfirmClick() {
        String link = mEditLink.getText().toString();
        // Invalid input stays on screen for correction; only a link that passes the checker leaves
        // this screen.
        if (!LinkChecker.getInstance().isValidLink(link)) {
            Toast.makeText(this, StartShell.E(105), Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent();
            intent.putExtra(StartShell.F(305), link);
            // The result is set before closeActivity so it is already attached to the activity
            // when the screen ends.
            setResult(RESULT_OK, intent);
            closeActivity();
        }
    }

    private void closeActivity() {
        try {
            throw new StartException("function not found");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onBackPressed() {
        try {
            throw new StartException("function not found");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        try {
            throw new StartException("function not found");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Rethrows a checked exception without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write "throw sneakyThrow(...)" so the
        // compiler treats the branch as ending.
        throw (T) thrown;
    }

    static {
        StartShell.restore(12);
    }
}
