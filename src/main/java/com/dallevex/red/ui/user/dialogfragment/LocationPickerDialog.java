/*
 * Shows a full-screen list of provinces read from the provinces.json asset and reports the tapped
 * province name to a LocationSelectListener. onActivityCreated loads the list into the shared
 * provinces field and then builds the toolbar and RecyclerView, so the adapter finds data on its
 * first layout. A row tap goes from the adapter's itemListener, which is this dialog, to
 * onLocationPicked. That method forwards the name and closes the dialog. The back arrow closes it
 * without reporting anything.
 */
package com.dallevex.red.ui.user.dialogfragment;

import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.dallevex.red.R;
import com.dallevex.red.ui.widget.DividerDecoration;
import com.jy.base.util.JsonUtil;
import com.jy.base.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnLocationPickListener itself so that the adapter's row clicks come back to
 * onLocationPicked.
 */
public class LocationPickerDialog extends DialogFragment implements OnLocationPickListener {

    View rootView;
    RecyclerView recyclerView;
    /**
     * Read directly by LocationAdapter for both row count and binding; replaced on every
     * onActivityCreated.
     */
    List<Province> provinces;

    private List<String> nameList = new ArrayList<String>();

    LocationAdapter adapter;

    /**
     * Optional receiver of the picked name; when it is null a pick just closes the dialog.
     */
    LocationSelectListener listener;
    private Toolbar toolbar;
    private ImageView navIcon;
    private TextView titleView;

    public static LocationPickerDialog newInstance() {
        return new LocationPickerDialog();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate because the style must be in place before the dialog is built.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Holo_Light_NoActionBar_Fullscreen);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The window animation is applied only when the dialog and its window exist, since showing
        // this fragment as a plain embedded fragment leaves getDialog() null.
        if (null != getDialog() && null != getDialog().getWindow()) {
            getDialog().getWindow().setWindowAnimations(
                    R.style.ModifyDialogAnimation);
        }
        // Inflated without a parent, so the root's layout params are dropped; the window size
        // comes from setLayout in onActivityCreated.
        rootView = inflater.inflate(R.layout.red_fragment_dialog_location,null);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // requestFeature must run before super.onActivityCreated, because DialogFragment sets the
        // dialog's content view there and a feature request after that throws.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        super.onActivityCreated(savedInstanceState);
        // Sized after super so that it applies to the window that now holds the content.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // The old list is emptied before being replaced, so any holder of the previous list also
        // sees it empty.
        if (provinces != null) {
            provinces.clear();
        }

        // Loaded before initRecyclerView so getItemCount returns the full size on the adapter's
        // first pass.
        provinces = loadProvinces();
        initRecyclerView();

    }

    private void initRecyclerView() {
        initToolbar();
        recyclerView = rootView.findViewById(R.id.recycler_location);
        LinearLayoutManager manager = new LinearLayoutManager(this.getActivity());
        // The divider gets a 13 dp value converted to pixels by ScreenUtil.dp2px, so it scales
        // with screen density.
        DividerDecoration itemDecoration = new DividerDecoration(getActivity(), LinearLayoutManager.VERTICAL,
                ContextCompat.getDrawable(getActivity(), R.drawable.red_custom_line_divider),
                ScreenUtil.dp2px(13.0F));
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setLayoutManager(manager);
        adapter = new LocationAdapter();
        // Routes every row tap to this dialog's onLocationPicked.
        adapter.setItemListener(this);
        recyclerView.setAdapter(adapter);
    }

    private void initToolbar(){
        toolbar = rootView.findViewById(R.id.toolbar);
        titleView = rootView.findViewById(R.id.title);
        titleView.setText("地区选择");
        titleView.setTextSize(19);
        titleView.setTextColor(Color.parseColor("#333333"));

        toolbar.setNavigationIcon(R.drawable.ic_back_original_g);
        // Dismisses without calling the listener, so backing out reports no location.
        toolbar.setNavigationOnClickListener(view -> dismiss());

    }

    @Override
    public void onStart() {
        super.onStart();

    }

    /**
     * Always dismisses, whether or not a listener was set.
     */
    @Override
    public void onLocationPicked(String location) {
        if (listener != null){
            listener.onLocationSelected(location);
        }
        dismiss();
    }

    public interface LocationSelectListener{
        void onLocationSelected(String location);
    }

    public void setListener(LocationSelectListener listener) {
        this.listener = listener;
    }

    class LocationViewHolder extends RecyclerView.ViewHolder{

        public TextView nameText;

        public LocationViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.location_name);
        }
    }


    class LocationAdapter extends RecyclerView.Adapter{

        OnLocationPickListener itemListener;

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
            // The cast holds because onCreateViewHolder only ever returns LocationViewHolder
            // instances.
            LocationViewHolder holder = (LocationViewHolder) viewHolder;
            bindItem(holder, i);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return createItemView(viewGroup,i);
        }

        @NonNull
        public LocationViewHolder createItemView(@NonNull ViewGroup viewGroup, int i){
            // Inflated with the parent but attachToRoot false, so the row gets RecyclerView layout
            // params and the RecyclerView attaches it itself.
            rootView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_location, viewGroup, false);
            return new LocationViewHolder(rootView);
        }

        public void bindItem(@NonNull LocationViewHolder viewHolder, int i){
            // The click handler captures this Province, so a tap reports the name bound at that
            // position when the row was last bound.
            Province province = provinces.get(i);
            viewHolder.nameText.setText(province.name);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemListener != null){
                        itemListener.onLocationPicked(province.name);
                    }
                }
            });

        }
        @Override
        public int getItemCount() {
            // A null list shows zero rows instead of failing.
            return provinces == null ? 0 : provinces.size();
        }

        public void setItemListener(OnLocationPickListener listener) {
            this.itemListener = listener;
        }
    }

    private List<Province> loadProvinces() {
        List<Province> prArray = new ArrayList<Province>();
        // The asset text is parsed into an ArrayList<Province>; the empty list created above is
        // discarded.
        String json = JsonUtil.loadAssetJson(getActivity(), "provinces.json");
        // The anonymous TypeToken subclass keeps the generic element type, so elements are built
        // as Province objects.
        prArray = (List<Province>) JsonUtil.fromJson(json,new TypeToken<ArrayList<Province>>() {}.getType());
        return prArray;
    }

}
