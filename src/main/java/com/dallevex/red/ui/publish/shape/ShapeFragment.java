/*
 * Lets the user pick shapes from a letter-indexed list and hands the picks back to the calling
 * activity as its result. On view creation it builds the list, preloads picks from the activity
 * intent's "selected_shape" extra and asks the presenter for data, which comes back through
 * updateShapeSuccess, updateShapeFailure and updateLetterList. mSelectedShapeList is the shared
 * state: clicks toggle a shape's selected flag and add or remove it, and the summary strip, its
 * text and the confirm button count are redrawn from that list. The six intercepted callbacks each
 * build a JoinPoint from a static description and run their real body through around-advice.
 */
package com.dallevex.red.ui.publish.shape;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallevex.red.Constants;
import com.dallevex.red.R;
import com.dallevex.red.aop.Aspect;
import com.dallevex.red.aop.statistics.StatisticsManager;
import com.dallevex.red.helper.adapter.RedAdapterHelper;
import com.dallevex.red.model.RedShape;
import com.dallevex.red.sdk.RedLog;
import com.dallevex.red.ui.BaseFragment;
import com.dallevex.red.ui.BasePresenter;
import com.dallevex.red.ui.adapter.ShapeAdapter;
import com.dallevex.red.ui.publish.SwitchAnimHelper;
import com.dallevex.red.ui.widget.SideBarView;
import com.dallevex.red.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class ShapeFragment extends BaseFragment implements ShapeContract.View, SideBarView.OnTouchLetterChangedListener,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Static join point descriptions, filled once by ajc$preClinit from the static initialiser, in
     * this order: onViewCreated, onTouchingLetterChanged, onItemClick, onItemChildClick,
     * onSaveInstanceState, onViewStateRestored.
     */
    public static JoinPoint.StaticPart ajc$tjp_0;
    public static JoinPoint.StaticPart ajc$tjp_1;
    public static JoinPoint.StaticPart ajc$tjp_2;
    public static JoinPoint.StaticPart ajc$tjp_3;
    public static JoinPoint.StaticPart ajc$tjp_4;
    public static JoinPoint.StaticPart ajc$tjp_5;

    /**
     * Must be set through setPresenter before the view is created, because onViewCreated's body
     * calls getShape on it with no null check.
     */
    public ShapeContract.Presenter mShapePresenter;

    @BindView(R.id.rv_hanfu_shape)
    public RecyclerView mShapeRv;

    @BindView(R.id.sb_index_bar)
    public SideBarView mSideBarView;

    @BindView(R.id.tv_index_tips)
    public TextView mIndexTipsTv;

    @BindView(R.id.progress_bar)
    public ProgressBar mProgressBar;

    /**
     * Summary strip whose layout height is 0 while nothing is picked; the switch methods below
     * read and set that height.
     */
    @BindView(R.id.selected_shape_layout)
    public LinearLayout mSelectedShapesLayout;

    @BindView(R.id.tv_selected_shapes)
    public AppCompatTextView mSelectedShapeTv;

    @BindView(R.id.btn_confirm_shape_selected)
    public AppCompatTextView mConfirmBtn;

    /**
     * Created in initView, so it is null until onViewCreated has run; its data list is what item
     * positions index into.
     */
    public ShapeAdapter mShapeAdapter;

    /**
     * Picked shapes in the order they were picked, seeded from the intent and sent back on
     * confirm; contains and remove on it rely on RedShape equality.
     */
    public ArrayList<RedShape> mSelectedShapeList = new ArrayList<>();

    static {
        // Running this first means every ajc$tjp field is set before any instance callback can
        // build a join point from it.
        ajc$preClinit();
    }

    // static join point descriptions for the woven methods
    public static void ajc$preClinit() {
        // Each makeSJP records a method-execution join point with modifier bits "1" (public),
        // method name, declaring type, colon-separated parameter types and names, no exceptions,
        // the return type and a source line.
        Factory factory = new Factory("ShapeFragment.java", ShapeFragment.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewCreated", "com.dallevex.red.ui.publish.shape.ShapeFragment",
                "android.view.View:android.os.Bundle", "view:savedInstanceState", "", "void"), 72);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onTouchingLetterChanged", "com.dallevex.red.ui.publish.shape.ShapeFragment",
                "int", "position", "", "void"), 159);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onItemClick", "com.dallevex.red.ui.publish.shape.ShapeFragment",
                "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int", "adapter:view:position", "",
                "void"), 185);
        ajc$tjp_3 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onItemChildClick", "com.dallevex.red.ui.publish.shape.ShapeFragment",
                "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int", "adapter:view:position", "",
                "void"), 210);
        ajc$tjp_4 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onSaveInstanceState", "com.dallevex.red.ui.publish.shape.ShapeFragment",
                "android.os.Bundle", "outState", "", "void"), 268);
        ajc$tjp_5 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewStateRestored", "com.dallevex.red.ui.publish.shape.ShapeFragment",
                "android.os.Bundle", "savedInstanceState", "", "void"), 274);
    }

    /**
     * Stores the presenter that onViewCreated asks for data and that getPresenter returns.
     */
    @Override
    public void setPresenter(ShapeContract.Presenter presenter) {
        mShapePresenter = presenter;
    }

    @Override
    public BasePresenter getPresenter() {
        return mShapePresenter;
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_publish_shape;
    }

    /**
     * Packs this, the view and the bundle into a join point and goes through the advice, which
     * calls onViewCreated_aroundBody0.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view, savedInstanceState);
        onViewCreated_aroundBody1$advice(this, view, savedInstanceState, joinPoint, Aspect.aspectOf(),
                (ProceedingJoinPoint) joinPoint);
    }

    /**
     * Order matters: super first, then initView creates the adapter, then the selection is loaded
     * before data is requested, because updateShapeSuccess marks rows from mSelectedShapeList.
     */
    public static final void onViewCreated_aroundBody0(ShapeFragment fragment, View view, Bundle savedInstanceState,
            JoinPoint joinPoint) {
        fragment.super$onViewCreated(view, savedInstanceState);
        fragment.initView();
        fragment.initSelectedShapes();
        fragment.mProgressBar.setVisibility(View.VISIBLE);
        fragment.mShapePresenter.getShape();
    }

    // inlined page statistics advice
    public static final Object onViewCreated_aroundBody1$advice(ShapeFragment fragment, View view,
            Bundle savedInstanceState, JoinPoint joinPoint, Aspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // Reads the intercepted method's name, runs the body, then logs and records a page event
        // only if that name is onResume; in every case it returns null.
        Signature signature = (MethodSignature) proceedingJoinPoint.getSignature();
        signature.getDeclaringType().getSimpleName();
        String name = signature.getName();
        onViewCreated_aroundBody0(fragment, view, savedInstanceState, proceedingJoinPoint);
        String simpleName = ((BaseFragment) proceedingJoinPoint.getTarget()).getClass().getSimpleName();
        if (name.equals("onResume")) {
            RedLog.d("fragment onResume: className:" + simpleName);
            StatisticsManager.getInstance().onPageEvent(simpleName);
        }
        return null;
    }

    private void initSelectedShapes() {
        // Without a hosting activity or intent the list stays as it is, but the button count and
        // strip are still set below.
        if (getActivity() != null && getActivity().getIntent() != null) {
            ArrayList<RedShape> shapes = getActivity().getIntent().getParcelableArrayListExtra("selected_shape");
            // A null or empty extra adds nothing, so the strip starts collapsed with a count of 0.
            if (shapes != null && !shapes.isEmpty()) {
                mSelectedShapeList.addAll(shapes);
            }
        }
        updateSelectedShapeBtnCounts();
        // false sizes the strip straight away without animation, since the view has only just been
        // created.
        updateSelectedView(false);
    }

    /**
     * Connects the side bar to the tips text view and to this listener, and sets up a vertical
     * list whose row and child clicks both come back to this fragment.
     */
    private void initView() {
        // side bar view
        mSideBarView.setTextTipsView(mIndexTipsTv);
        mSideBarView.setOnTouchLetterChangedListener(this);
        // recycler view
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mShapeRv.setLayoutManager(layoutManager);
        mShapeAdapter = new ShapeAdapter();
        mShapeRv.setAdapter(mShapeAdapter);
        mShapeAdapter.setOnItemClickListener(this);
        mShapeAdapter.setOnItemChildClickListener(this);
    }

    /**
     * The int position is boxed with Conversions.intObject so it can be stored as a join-point
     * argument.
     */
    @Override
    public void onTouchingLetterChanged(int position) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, Conversions.intObject(position));
        onTouchingLetterChanged_aroundBody3$advice(this, position, joinPoint, Aspect.aspectOf(),
                (ProceedingJoinPoint) joinPoint);
    }

    public static final void onTouchingLetterChanged_aroundBody2(ShapeFragment fragment, int position,
            JoinPoint joinPoint) {
        // The position indexes SideBarView.mCharacters, not the list passed to updateLetterList.
        String letter = SideBarView.mCharacters[position];
        RedLog.d("touch letter:" + letter);
        // If the tips view already shows this letter, there is nothing to do, so the list is not
        // scrolled again.
        if (fragment.mIndexTipsTv.getText().equals(letter)) {
            return;
        }
        List<RedShape> data = fragment.mShapeAdapter.getData();
        // Scrolls to the first row whose first letter matches. Example with first letters [A, A,
        // B]: touching B jumps to index 2; touching C finds nothing and hides the tips once i
        // reaches 2. Rows with an empty first letter are skipped, including as the last row, and
        // an empty list changes nothing.
        for (int i = 0; i < data.size(); i++) {
            String firstLetter = data.get(i).getFirstLetter();
            if (TextUtils.isEmpty(firstLetter)) {
                continue;
            }
            if (firstLetter.equals(letter)) {
                fragment.moveToPosition(i);
                fragment.mIndexTipsTv.setVisibility(View.VISIBLE);
                break;
            } else {
                if (i == data.size() - 1) {
                    fragment.mIndexTipsTv.setVisibility(View.INVISIBLE);
                }
                continue;
            }
        }
    }

    // inlined page statistics advice
    public static final Object onTouchingLetterChanged_aroundBody3$advice(ShapeFragment fragment, int position,
            JoinPoint joinPoint, Aspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        Signature signature = (MethodSignature) proceedingJoinPoint.getSignature();
        signature.getDeclaringType().getSimpleName();
        String name = signature.getName();
        onTouchingLetterChanged_aroundBody2(fragment, position, proceedingJoinPoint);
        String simpleName = ((BaseFragment) proceedingJoinPoint.getTarget()).getClass().getSimpleName();
        if (name.equals("onResume")) {
            RedLog.d("fragment onResume: className:" + simpleName);
            StatisticsManager.getInstance().onPageEvent(simpleName);
        }
        return null;
    }

    /**
     * A position of -1 is ignored. scrollToPosition only brings the row into view;
     * scrollToPositionWithOffset with 0 then pins it to the top. The cast relies on the
     * LinearLayoutManager set in initView.
     */
    private void moveToPosition(int position) {
        if (position == -1) {
            return;
        }
        mShapeRv.scrollToPosition(position);
        if (mShapeRv.getLayoutManager() != null) {
            ((LinearLayoutManager) mShapeRv.getLayoutManager()).scrollToPositionWithOffset(position, 0);
        }
    }

    /**
     * Hides the progress bar and flags the already-picked shapes before handing the list to the
     * adapter helper, so picked rows draw as selected.
     */
    @Override
    public void updateShapeSuccess(List<RedShape> shapes) {
        mProgressBar.setVisibility(View.GONE);
        markSelectedShapes(shapes);
        RedAdapterHelper.getInstance().updateSuccess(mShapeAdapter, shapes, 0);
    }

    /**
     * Matches by RedShape equality and only ever sets the flag to true; with no picks, the loop is
     * skipped.
     */
    private void markSelectedShapes(List<RedShape> shapes) {
        if (mSelectedShapeList != null && !mSelectedShapeList.isEmpty()) {
            for (RedShape shape : shapes) {
                if (mSelectedShapeList.contains(shape)) {
                    shape.setSelected(true);
                }
            }
        }
    }

    /**
     * Hides the progress bar, shows the presenter's message and lets the adapter helper show its
     * failure state.
     */
    @Override
    public void updateShapeFailure(String tips) {
        mProgressBar.setVisibility(View.GONE);
        ToastUtils.showToast(tips);
        RedAdapterHelper.getInstance().updateFailure(mShapeAdapter);
    }

    @Override
    public void updateLetterList(List<String> letters) {
        mSideBarView.setLetterList(letters);
    }

    /**
     * Path: advice, then onItemClick_aroundBody6, then the aspect's onItemClickListener with a
     * closure, and then ShapeFragment$AjcClosure5.run calls onItemClick_aroundBody4, but only if
     * that advice proceeds.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this,
                new Object[]{adapter, view, Conversions.intObject(position)});
        onItemClick_aroundBody7$advice(this, adapter, view, position, joinPoint, Aspect.aspectOf(),
                (ProceedingJoinPoint) joinPoint);
    }

    public static final void onItemClick_aroundBody4(ShapeFragment fragment, BaseQuickAdapter adapter, View view,
            int position, JoinPoint joinPoint) {
        // position indexes the adapter's data list. The limit check only blocks adding: with 3
        // picked, tapping an unpicked row shows a toast and changes nothing, while tapping a
        // picked row unpicks it, leaving a count of 2.
        RedShape redShape = fragment.mShapeAdapter.getData().get(position);
        if (!redShape.isSelected() && fragment.mSelectedShapeList.size() == 3) {
            ToastUtils.showToast(R.string.publish_max_4_shapes);
            return;
        }
        // Flips the flag, redraws that row, then syncs the list, the strip (animated) and the
        // button count from the new flag.
        redShape.setSelected(!redShape.isSelected());
        adapter.notifyItemChanged(position);
        fragment.updateSelectedShapeList(redShape, redShape.isSelected());
        fragment.updateSelectedView(true);
        fragment.updateSelectedShapeBtnCounts();
    }

    // hands the click to the aspect's item click advice
    public static final void onItemClick_aroundBody6(ShapeFragment fragment, BaseQuickAdapter adapter, View view,
            int position, JoinPoint joinPoint) {
        try {
            Aspect aspect = Aspect.aspectOf();
            // The array order must match the indices that ShapeFragment$AjcClosure5.run reads.
            Object[] state = {fragment, adapter, view, Conversions.intObject(position), joinPoint};
            aspect.onItemClickListener(new ShapeFragment$AjcClosure5(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Lets any throwable from the advice, checked or not, pass on unchanged, although this
            // method declares none.
            throw rethrow$(throwable);
        }
    }

    // inlined page statistics advice
    public static final Object onItemClick_aroundBody7$advice(ShapeFragment fragment, BaseQuickAdapter adapter,
            View view, int position, JoinPoint joinPoint, Aspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        Signature signature = (MethodSignature) proceedingJoinPoint.getSignature();
        signature.getDeclaringType().getSimpleName();
        String name = signature.getName();
        onItemClick_aroundBody6(fragment, adapter, view, position, proceedingJoinPoint);
        String simpleName = ((BaseFragment) proceedingJoinPoint.getTarget()).getClass().getSimpleName();
        if (name.equals("onResume")) {
            RedLog.d("fragment onResume: className:" + simpleName);
            StatisticsManager.getInstance().onPageEvent(simpleName);
        }
        return null;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_3, this, this,
                new Object[]{adapter, view, Conversions.intObject(position)});
        onItemChildClick_aroundBody11$advice(this, adapter, view, position, joinPoint, Aspect.aspectOf(),
                (ProceedingJoinPoint) joinPoint);
    }

    public static final void onItemChildClick_aroundBody8(ShapeFragment fragment, BaseQuickAdapter adapter, View view,
            int position, JoinPoint joinPoint) {
        // Only the row's checkbox reacts; clicks on other child views do nothing.
        if (view.getId() == R.id.cb_shape_selected) {
            RedShape redShape = fragment.mShapeAdapter.getData().get(position);
            // At the limit, the flag is forced to false and the row is redrawn from it before
            // returning, so the list and count stay unchanged.
            if (!redShape.isSelected() && fragment.mSelectedShapeList.size() == 3) {
                ToastUtils.showToast(R.string.publish_max_4_shapes);
                redShape.setSelected(false);
                adapter.notifyItemChanged(position);
                return;
            } else {
                // Otherwise the same steps as a row click: toggle, redraw, then sync the list, the
                // strip and the count.
                redShape.setSelected(!redShape.isSelected());
            }
            adapter.notifyItemChanged(position);
            fragment.updateSelectedShapeList(redShape, redShape.isSelected());
            fragment.updateSelectedView(true);
            fragment.updateSelectedShapeBtnCounts();
        }
    }

    // hands the click to the aspect's item child click advice
    public static final void onItemChildClick_aroundBody10(ShapeFragment fragment, BaseQuickAdapter adapter,
            View view, int position, JoinPoint joinPoint) {
        try {
            Aspect aspect = Aspect.aspectOf();
            // The array order must match the indices that ShapeFragment$AjcClosure9.run reads.
            Object[] state = {fragment, adapter, view, Conversions.intObject(position), joinPoint};
            aspect.onItemChildClickListener(new ShapeFragment$AjcClosure9(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    // inlined page statistics advice
    public static final Object onItemChildClick_aroundBody11$advice(ShapeFragment fragment, BaseQuickAdapter adapter,
            View view, int position, JoinPoint joinPoint, Aspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        Signature signature = (MethodSignature) proceedingJoinPoint.getSignature();
        signature.getDeclaringType().getSimpleName();
        String name = signature.getName();
        onItemChildClick_aroundBody10(fragment, adapter, view, position, proceedingJoinPoint);
        String simpleName = ((BaseFragment) proceedingJoinPoint.getTarget()).getClass().getSimpleName();
        if (name.equals("onResume")) {
            RedLog.d("fragment onResume: className:" + simpleName);
            StatisticsManager.getInstance().onPageEvent(simpleName);
        }
        return null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_4, this, this, outState);
        onSaveInstanceState_aroundBody13$advice(this, outState, joinPoint, Aspect.aspectOf(),
                (ProceedingJoinPoint) joinPoint);
    }

    /**
     * Only delegates to the superclass through the accessor; this code does not put
     * mSelectedShapeList into outState.
     */
    public static final void onSaveInstanceState_aroundBody12(ShapeFragment fragment, Bundle outState,
            JoinPoint joinPoint) {
        fragment.super$onSaveInstanceState(outState);
    }

    // inlined page statistics advice
    public static final Object onSaveInstanceState_aroundBody13$advice(ShapeFragment fragment, Bundle outState,
            JoinPoint joinPoint, Aspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        Signature signature = (MethodSignature) proceedingJoinPoint.getSignature();
        signature.getDeclaringType().getSimpleName();
        String name = signature.getName();
        onSaveInstanceState_aroundBody12(fragment, outState, proceedingJoinPoint);
        String simpleName = ((BaseFragment) proceedingJoinPoint.getTarget()).getClass().getSimpleName();
        if (name.equals("onResume")) {
            RedLog.d("fragment onResume: className:" + simpleName);
            StatisticsManager.getInstance().onPageEvent(simpleName);
        }
        return null;
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_5, this, this, savedInstanceState);
        onViewStateRestored_aroundBody15$advice(this, savedInstanceState, joinPoint, Aspect.aspectOf(),
                (ProceedingJoinPoint) joinPoint);
    }

    /**
     * Only delegates to the superclass; the selection is rebuilt from the intent in onViewCreated,
     * not from this bundle.
     */
    public static final void onViewStateRestored_aroundBody14(ShapeFragment fragment, Bundle savedInstanceState,
            JoinPoint joinPoint) {
        fragment.super$onViewStateRestored(savedInstanceState);
    }

    // inlined page statistics advice
    public static final Object onViewStateRestored_aroundBody15$advice(ShapeFragment fragment,
            Bundle savedInstanceState, JoinPoint joinPoint, Aspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        Signature signature = (MethodSignature) proceedingJoinPoint.getSignature();
        signature.getDeclaringType().getSimpleName();
        String name = signature.getName();
        onViewStateRestored_aroundBody14(fragment, savedInstanceState, proceedingJoinPoint);
        String simpleName = ((BaseFragment) proceedingJoinPoint.getTarget()).getClass().getSimpleName();
        if (name.equals("onResume")) {
            RedLog.d("fragment onResume: className:" + simpleName);
            StatisticsManager.getInstance().onPageEvent(simpleName);
        }
        return null;
    }

    // 更新已选择的汉服列表
    private void updateSelectedShapeList(RedShape redShape, boolean selected) {
        // Callers pass the flag just after toggling it, so an add only follows a false-to-true
        // change; remove drops the first equal element.
        if (selected) {
            mSelectedShapeList.add(redShape);
        } else {
            mSelectedShapeList.remove(redShape);
        }
    }

    // 更新被选中的View
    private void updateSelectedView(boolean anim) {
        // Callers pass true on clicks, which animates the strip, and false at start-up, which
        // sizes it straight away.
        if (anim) {
            animSwitchSelectedView();
        } else {
            switchSelectedView();
        }
        // Clears the text, then appends each name followed by two spaces, so [A, B] shows "A  B  "
        // and an empty list shows nothing.
        mSelectedShapeTv.setText(null);
        for (RedShape shape : mSelectedShapeList) {
            mSelectedShapeTv.append(shape.getName() + "  ");
        }
    }

    /**
     * Expands only when the strip is collapsed (height 0 or less) and something is picked, so
     * further picks with the strip open do not replay the animation; collapses whenever the list
     * is empty.
     */
    private void animSwitchSelectedView() {
        // 首次被选中，或者本次被选中，播放动画
        if ((mSelectedShapesLayout.getLayoutParams().height <= 0 && mSelectedShapeList.size() > 0)) {
            SwitchAnimHelper.switchSelectedShapesView(mSelectedShapesLayout, Constants.AnimStatus.EXPAND);
        }
        // 若选择列表为0，隐藏View
        if (mSelectedShapeList.size() <= 0) {
            SwitchAnimHelper.switchSelectedShapesView(mSelectedShapesLayout, Constants.AnimStatus.COLLAPSE);
        }
    }

    private void switchSelectedView() {
        // Sets the height directly: the dimension resource when anything is picked, otherwise 0,
        // which animSwitchSelectedView later reads as collapsed.
        if (mSelectedShapeList.size() > 0) {
            ViewGroup.LayoutParams layoutParams = mSelectedShapesLayout.getLayoutParams();
            layoutParams.height = (int) mContext.getResources().getDimension(R.dimen.publish_selected_shape_height);
            mSelectedShapesLayout.setLayoutParams(layoutParams);
        } else {
            ViewGroup.LayoutParams layoutParams = mSelectedShapesLayout.getLayoutParams();
            layoutParams.height = 0;
            mSelectedShapesLayout.setLayoutParams(layoutParams);
        }
    }

    /**
     * Returns the picks under the same "selected_shape" key that initSelectedShapes reads, sets
     * SHAPE_RESULT_CODE and finishes; without a hosting activity, nothing happens.
     */
    @OnClick(R.id.btn_confirm_shape_selected)
    public void shapeConfirmClick() {
        // 设置回传回去的结果
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("selected_shape", mSelectedShapeList);
        if (getActivity() != null) {
            getActivity().setResult(Constants.Code.SHAPE_RESULT_CODE, intent);
            getActivity().finish();
        }
    }

    private void updateSelectedShapeBtnCounts() {
        // Formats the current pick count together with the limit of 3 used by both click bodies.
        mConfirmBtn.setText(getString(R.string.publish_confirm_selected,
                mSelectedShapeList.size(), 3));
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // T is erased, so the cast does not check anything and the original throwable is thrown as
        // is; the RuntimeException return type lets callers write throw rethrow$(...).
        throw (T) thrown;
    }

    /**
     * These accessors let the static body methods reach the superclass versions, which static code
     * cannot call through super.
     */
    private void super$onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    private void super$onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void super$onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

}
