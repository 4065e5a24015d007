/*
 * Location picker screen. Typing in the search box is debounced; the search then restarts at page
 * 1 and refreshes the list adapter, whose page loads go through requestPoiPage. The adapter and
 * the search listener share searchKeyword, searchPage, cityItem, noneItem and selectedItem with
 * this screen. They use them to build pages, mark the selected row and reject stale results.
 * isCityPoi and isNonePoi recognise the city row and the "no location" row by POI id, and
 * PoiItemViewHolder draws each row.
 */
package com.dallevex.red.ui.publish;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.dallevex.red.R;
import com.dallevex.red.ui.status.BaseListAdapter;
import com.jy.base.BaseApp;
import com.yysec.shell.StartException;
import com.yysec.shell.StartShell;

/**
 * 添加地址
 */

public class AddLocationActivity extends BaseLocationActivity {

    public static final String EXTRA_LOCATION = "extra_location";

    public static final String EXTRA_POI_DATA = "extra_poi_data";

    /**
     * Each keystroke restarts this 500 ms wait, so a search only runs after the input has been
     * still for half a second.
     */
    private static final long SEARCH_DELAY_MS = 500L;

    @BindView(R.id.edit)
    EditText mSearchEdit;

    @BindView(R.id.clear)
    View mSearchClear;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.locate_failed_root)
    View mLocateFailedView;

    /**
     * Trimmed keyword of the current search; the search listener drops any response whose keyword
     * differs from it.
     */
    String searchKeyword;

    /**
     * Current page number, set back to 1 for each new search; a response only counts if its page
     * equals this value.
     */
    int searchPage;

    PoiItem cityItem;

    PoiItem noneItem;

    /**
     * Shared with the adapter, which compares it by identity to mark the selected row.
     */
    PoiItem selectedItem;

    private BaseListAdapter<PoiItem> adapter;

    /**
     * Runs on the main handler and does nothing once the activity is finishing. The page is reset
     * to 1 before refresh so that page-1 responses pass the stale check. Trimming makes " cafe "
     * and "cafe" the same search.
     */
    private Runnable searchRunnable = () -> {
        if(!isFinishing()) {
            searchKeyword = mSearchEdit.getText().toString().trim();
            searchPage = 1;
            adapter.refresh();
        }
    };

    /**
     * Lets the list adapter start the search of a POI page.
     */
    static void requestPoiPage(AddLocationActivity activity, String keyword, int page,
                               BaseListAdapter.PageCallback pageCallback) {
        // A static bridge so that the separate adapter class can reach the private loadPoiPage.
        activity.loadPoiPage(keyword, page, pageCallback);
    }

    final void onConfirmClick(View v) throws StartException {
        finishWithResult();
    }

    final void onItemClick(RecyclerView r, View v, int p) throws StartException {
        selectPoiItem(p);
    }

    @OnTextChanged(R.id.edit)
    void onTextChanged() {
        String keyword = mSearchEdit.getText().toString().trim();
        // Visibility uses the trimmed length, so a box holding only spaces hides the clear button.
        mSearchClear.setVisibility(keyword.length() > 0 ? View.VISIBLE : View.INVISIBLE);
        // Removing before posting keeps at most one search pending: typing "c", "a", "f" within
        // 500 ms runs one search for "caf", 500 ms after the last key.
        BaseApp.getInstance().getMainHandler().removeCallbacks(searchRunnable);
        BaseApp.getInstance().getMainHandler().postDelayed(searchRunnable, SEARCH_DELAY_MS);
    }

    @OnClick(R.id.clear)
    void onClearClick() {
        // This goes through the text watcher, so clearing also schedules a search with an empty
        // keyword.
        mSearchEdit.setText("");
    }

    private void selectPoiItem(int pos) throws StartException {
        throw new StartException("function not found");
    }

    private void loadPoiPage(String query, int page, BaseListAdapter.PageCallback<PoiItem> pageCallback) {
        try {
            throw new StartException("function not found");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private void setupList() throws StartException {
        throw new StartException("function not found");
    }

    private void finishWithResult() throws StartException {
        throw new StartException("function not found");
    }

    private void resetSearch() throws StartException {
        throw new StartException("function not found");
    }

    private void updateLocation() throws StartException {
        throw new StartException("function not found");
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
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

    public static boolean isNonePoi(PoiItem poiItem) {
        // A null item is never the none row; otherwise its POI id has to equal the value from
        // StartShell.F(308).
        return poiItem != null && poiItem.getPoiId().equals(StartShell.F(308));
    }

    public static boolean isCityPoi(PoiItem poiItem) {
        return poiItem != null && StartShell.A(1, poiItem.getPoiId(), StartShell.F(309));
    }

    /**
     * Rethrows a checked exception without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        StartShell.restore(13);
    }

    static class NonePoiItem extends PoiItem {

        NonePoiItem() {
            // The row uses point (0,0) and an empty snippet; its title tells the user that no
            // location will be shown.
            super("NonePoiItem", new LatLonPoint(0, 0), "不显示所在位置", "");
        }
    }

    static class CityPoiItem extends PoiItem {

        CityPoiItem(AMapLocation location) {
            // The title is the city name and the snippet is the address with every occurrence of
            // the province and city names removed, e.g. province "Zhejiang", city "Hangzhou",
            // address "ZhejiangHangzhouWest Lake Road" gives "West Lake Road".
            super("CityPoiItem", new LatLonPoint(location.getLatitude(), location.getLongitude()),
                    location.getCity(),
                    location.getAddress().replace(location.getProvince(), "").replace(location.getCity(), ""));
            setProvinceName(location.getProvince());
            setCityName(location.getCity());
        }
    }

    /**
     * Row for one POI. position is overwritten on each bind, so a click reports the index the row
     * was last bound to, not the index it was created for.
     */
    static class PoiItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.container)
        View container;

        @BindView(R.id.title)
        TextView title;

        @BindView(R.id.desc)
        TextView desc;

        @BindView(R.id.checkbox)
        View checkbox;

        PoiItem poiItem;

        int position;

        PoiItemViewHolder(View itemView, BaseListAdapter.ItemClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            container.setOnClickListener(v -> {
                // The listener may be null, in which case taps do nothing; the RecyclerView
                // argument is always passed as null.
                if(listener != null) {
                    listener.onItemClick(null, itemView, position);
                }
            });
        }

        void bind(PoiItem item, boolean selected, int index) {
            poiItem = item;
            position = index;

            title.setText(poiItem.getTitle());
            title.setSelected(selected);
            // The checkmark uses GONE, so unselected rows take no space for it.
            checkbox.setVisibility(selected ? View.VISIBLE : View.GONE);
            // City and none rows hide the description. Other rows join province, city and snippet
            // with no separator, e.g. "Zhejiang" + "Hangzhou" + "West Lake Road".
            if(isNonePoi(item) || isCityPoi(item)) {
                desc.setVisibility(View.GONE);
            } else {
                desc.setVisibility(View.VISIBLE);
                desc.setText(String.format("%s%s%s",
                        poiItem.getProvinceName(),
                        poiItem.getCityName(),
                        poiItem.getSnippet()));
            }
        }
    }
}
