/*
 * Robolectric tests for the goods library tab, reached by switching HomeActivity's bottom bar.
 * setUp starts a signed-in RedServer for each test and seeds two shapes, one album category and
 * two goods, each tied to one shape and put in an album. The tests wait on screen text with
 * SignedIn.await, then check the shape results, the tab's state across activity recreation, the
 * price filter, the two "more" links, and paged goods kept across recreation. tearDown stops the
 * server, so no test sees another test's data.
 */
package com.dallevex.red.ui.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.hybrid.flutter.ui.HYFlutterFragment;
import com.dallevex.hybrid.flutter.utils.FlutterRouterHelper;
import com.dallevex.red.R;
import com.dallevex.red.data.model.AlbumCategory;
import com.dallevex.red.data.model.Goods;
import com.dallevex.red.data.model.GoodsCounter;
import com.dallevex.red.data.model.PriceRange;
import com.dallevex.red.ui.HomeActivity;
import com.dallevex.red.ui.library.shape.ShapeResultActivity;
import com.dallevex.red.ui.library.shape.ShapeResultFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

import redserver.RedServer;
import redserver.SignedIn;

/** The goods library tab: its shapes, its album categories and its goods, from the home's bottom bar. */
@RunWith(RobolectricTestRunner.class)
public class LibraryJobTest {

    /**
     * A fresh server is created in setUp and stopped in tearDown for each test.
     */
    private RedServer server;

    @Before
    public void setUp() throws Exception {
        server = SignedIn.start(12, "browser");
        // Seeding holds server.state's monitor, so these writes happen under the same lock as any
        // other code that synchronizes on the state.
        synchronized (server.state) {
            server.state.addShape("齐胸", "qixiong");
            server.state.addShape("袄裙", "aoqun");
            // The returned category is passed to each addAlbum call below.
            AlbumCategory daily = server.state.addAlbumCategory("Daily", 0);
            for (String name : new String[]{"Linen shirt", "Cotton skirt"}) {
                Goods item = server.state.addGoods(name, "Maison");
                item.priceRange = new PriceRange();
                item.goodsCounter = new GoodsCounter();
                // "Linen shirt" gets the first shape and "Cotton skirt" the second. The first
                // test's shape page relies on this split.
                item.shapes = name.startsWith("Linen") ? "齐胸" : "袄裙";
                // Called once per item with the same album name and category.
                server.state.addAlbum("Summer picks", daily, item);
            }
        }
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsShapesCategoriesAndGoods() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        home.switchTab(R.id.item_bottom_library);
        SignedIn.await(() -> SignedIn.texts(home).contains("Cotton skirt"));
        String shown = SignedIn.texts(home);
        // The shown text is passed as the message, so a failure prints what was on screen.
        assertTrue(shown, shown.contains("Cotton skirt") && shown.contains("Linen shirt"));
        assertTrue("the album categories show", shown.contains("Daily") && shown.contains("Summer picks"));

        // itemShowing climbs from the matching text to its list row, and the row's click is what
        // opens the shape's results.
        itemShowing(home.getWindow().getDecorView(), "齐胸").performClick();
        Intent intent = SignedIn.next();
        assertEquals(ShapeResultActivity.class.getName(), intent.getComponent().getClassName());
        Activity shape = Robolectric.buildActivity(ShapeResultActivity.class, intent).setup().visible().get();
        SignedIn.await(() -> SignedIn.texts(shape).contains("Linen shirt"));
        assertTrue(SignedIn.texts(shape), SignedIn.texts(shape).contains("Linen shirt"));
        // "Cotton skirt" carries the other shape, so it must not appear on this shape's page.
        assertFalse(SignedIn.texts(shape).contains("Cotton skirt"));
    }

    @Test
    public void theLibraryTabAloneStaysShownWhenTheHomeScreenIsRecreated() throws Exception {
        // The controller is kept so that recreate() can be called on the same activity.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup().visible();
        controller.get().switchTab(R.id.item_bottom_library);
        SignedIn.await(() -> SignedIn.texts(controller.get()).contains("Cotton skirt"));

        // As after a rotation, or the app's process brought back: the tabs come back from the saved state.
        controller.recreate();
        // After recreate(), controller.get() returns the new instance. References taken before the
        // recreate point at the old one.
        HomeActivity home = controller.get();
        assertTrue(home.getCurrentFragment() instanceof LibraryFragment);
        // A count of exactly 1 rules out a second visible tab fragment in the container after the
        // restore.
        assertEquals(1, home.getSupportFragmentManager().getFragments().stream()
                .filter(tab -> tab.getId() == R.id.fragment_container && !tab.isHidden()).count());
    }

    @Test
    public void theShapePagesFilterKeepsTheGoodsInThePriceRange() throws Exception {
        synchronized (server.state) {
            Goods silk = server.state.addGoods("Silk shirt", "Maison");
            // GoodsDetailJobTest shows 39900 as ¥399, so prices are in hundredths. Silk costs 500
            // here, and Linen costs 100 to 120 on the next line.
            silk.priceRange = new PriceRange(50000, 50000);
            silk.goodsCounter = new GoodsCounter();
            silk.shapes = "齐胸";
            // get() assumes "Linen shirt" exists, which setUp guarantees.
            server.state.goods.values().stream().filter(g -> g.name.equals("Linen shirt")).findFirst().get().priceRange = new PriceRange(10000, 12000);
        }
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        home.switchTab(R.id.item_bottom_library);
        SignedIn.await(() -> SignedIn.texts(home).contains("Cotton skirt"));
        ShapeResultActivity.start(home, "齐胸");
        Activity shape = Robolectric.buildActivity(ShapeResultActivity.class, SignedIn.next()).setup().visible().get();
        // Before filtering, both goods with the first shape are listed, Silk included.
        SignedIn.await(() -> SignedIn.texts(shape).contains("Silk shirt"));

        ShapeResultFragment results = (ShapeResultFragment) ((ShapeResultActivity) shape).getFragment();
        // A tap beside the open filter closes it.
        shape.findViewById(R.id.tv_shape_result_filter).performClick();
        // Idling the main looper runs the work that the click posted, so the popup is showing
        // before the mask is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        shape.findViewById(R.id.mask_layer).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(results.mFilterPopupWindow.isShowing());

        shape.findViewById(R.id.tv_shape_result_filter).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View filter = results.mFilterPopupWindow.getContentView();
        SignedIn.laidOut(filter);
        ((EditText) filter.findViewById(R.id.et_price_max)).setText("200");
        filter.findViewById(R.id.btn_confirm).performClick();
        // The test waits for Silk to disappear, then confirms that Linen, still within the range,
        // is listed.
        SignedIn.await(() -> !SignedIn.texts(shape).contains("Silk shirt"));
        assertTrue(SignedIn.texts(shape), SignedIn.texts(shape).contains("Linen shirt"));
    }

    @Test
    public void theAlbumCardAndTheBrandWallEachShowAMoreThatOpensItsList() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        home.switchTab(R.id.item_bottom_library);
        SignedIn.await(() -> SignedIn.texts(home).contains("Cotton skirt"));
        ArrayList<View> mores = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the string, ignoring case. The
        // search is limited to the library's app bar.
        home.findViewById(R.id.library_appbar_layout).findViewsWithText(mores, home.getString(R.string.common_more_action), View.FIND_VIEWS_WITH_TEXT);
        // The two are expected to be the album card's and the brand wall's.
        assertEquals(2, mores.size());
        assertFalse(SignedIn.texts(home).contains(home.getString(R.string.post_show_more_text)));

        assertEquals("GoodsAlbumList", pageOpenedBy(home.findViewById(R.id.goods_album_view).findViewById(R.id.tv_goods_album_more)));
        assertEquals("BrandList", pageOpenedBy(home.findViewById(R.id.goods_brand_wall).findViewById(R.id.tv_brand_more)));
    }

    @Test
    public void aRecreatedHomeStillListsTheLibrarysGoodsOfEveryPageShown() throws Exception {
        synchronized (server.state) {
            // These 20 goods plus the 2 from setUp make 22. The first page holds 20, and scrolling
            // to the end loads the last 2.
            for (int i = 0; i < 20; i++) {
                Goods item = server.state.addGoods("Wool coat " + i, "Maison");
                item.priceRange = new PriceRange();
                item.goodsCounter = new GoodsCounter();
            }
        }
        ActivityController<HomeActivity> screen = Robolectric.buildActivity(HomeActivity.class).setup().visible();
        screen.get().switchTab(R.id.item_bottom_library);
        LibraryFragment library = screen.get().mLibraryFragment;
        SignedIn.await(() -> library.mLibraryAdapter.getData().size() == 20);
        // Scrolling to the last item is what triggers loading the next page.
        library.mRecyclerView.scrollToPosition(library.mLibraryAdapter.getItemCount() - 1);
        SignedIn.await(() -> library.mLibraryAdapter.getData().size() == 22);
        // The test switches away from the library tab, so the library is not the current tab when
        // the activity is recreated.
        screen.get().switchTab(R.id.item_bottom_home);

        screen.recreate();
        screen.get().switchTab(R.id.item_bottom_library);
        LibraryFragment restored = screen.get().mLibraryFragment;
        // The wait needs only a first page. The assertion then needs all 22, so both pages must
        // come back after the recreate.
        SignedIn.await(() -> restored.mLibraryAdapter.getData().size() >= 20);
        assertEquals(22, restored.mLibraryAdapter.getData().size());
    }

    /** Taps a shown "more" and gives the name of the Flutter page that it opened. */
    private static String pageOpenedBy(View more) throws InterruptedException {
        // The view must be both shown and laid out with a height, not merely present in the tree.
        assertTrue(more.isShown() && more.getHeight() > 0);
        assertEquals(more.getContext().getString(R.string.common_more_action), ((TextView) more).getText().toString());
        more.performClick();
        // The default of 0 applies when the extra is missing. The long value is the key under
        // which FlutterRouterHelper holds the page's fragment.
        long page = SignedIn.next().getLongExtra("key_flutter_fragment", 0);
        return ((HYFlutterFragment) FlutterRouterHelper.getFragment(page)).getPageName();
    }

    /** The list row (a child of a RecyclerView) that shows the text. */
    private static View itemShowing(View view, String text) {
        // contentEquals compares characters, so styled text with the same characters still
        // matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            View row = view;
            // The text must sit inside a RecyclerView. Otherwise the walk climbs past the view
            // tree's root and the cast to View fails.
            while (!(row.getParent() instanceof RecyclerView)) {
                row = (View) row.getParent();
            }
            return row;
        }
        // The search is depth-first in child order, so the first match found is returned.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = itemShowing(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // null tells the caller that this subtree has no match, so the search moves on to the next
        // sibling.
        return null;
    }
}
