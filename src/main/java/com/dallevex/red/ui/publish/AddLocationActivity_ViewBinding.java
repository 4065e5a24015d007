/*
 * Connects AddLocationActivity's search box, clear button, list and locate-failed view to its
 * fields. Text changes go to onTextChanged and debounced clicks on clear go to onClearClick. The
 * edit and clear views are kept so unbind can remove exactly those listeners. With no superclass
 * binding, this class clears the target itself.
 */
package com.dallevex.red.ui.publish;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.red.R;

public class AddLocationActivity_ViewBinding<T extends AddLocationActivity> implements Unbinder {

    protected T target;

    private TextWatcher searchTextWatcher;

    private View searchEditView;

    private View clearView;

    @UiThread
    public AddLocationActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.edit, "field 'mSearchEdit' and method 'onTextChanged'");
        // castView fails if the view is not an EditText; searchEditView keeps the plain View for
        // unbind.
        target.mSearchEdit = Utils.castView(view, R.id.edit, "field 'mSearchEdit'", EditText.class);
        searchEditView = view;
        // Only onTextChanged is forwarded; it also fires on setText("") from the clear button, so
        // clearing schedules a new search as well.
        searchTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onTextChanged();
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
            }
        };
        ((TextView) view).addTextChangedListener(searchTextWatcher);
        view = Utils.findRequiredView(source, R.id.clear, "field 'mSearchClear' and method 'onClearClick'");
        target.mSearchClear = view;
        clearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClearClick();
            }
        });
        // The list and the locate-failed view only get field assignments with no listeners, so
        // unbind just nulls them.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mLocateFailedView = Utils.findRequiredView(source, R.id.locate_failed_root, "field 'mLocateFailedView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The target is nulled first, so a second unbind throws IllegalStateException.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSearchEdit = null;
        target.mSearchClear = null;
        target.mRecyclerView = null;
        target.mLocateFailedView = null;

        ((TextView) searchEditView).removeTextChangedListener(searchTextWatcher);
        searchTextWatcher = null;
        searchEditView = null;
        clearView.setOnClickListener(null);
        clearView = null;
    }
}
