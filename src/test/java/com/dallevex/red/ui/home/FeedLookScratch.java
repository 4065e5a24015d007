package com.dallevex.red.ui.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.dallevex.red.ui.HomeActivity;
import com.dallevex.red.ui.home.recommend.RecommendTabFragment;
import com.dallevex.red.ui.post.PostActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FeedLookScratch {
    @Test
    public void look() throws Exception {
        FeedServer world = new FeedServer();
        long a = world.user("writer");
        for (int i = 0; i < 3; i++) world.post(a, "look number " + i, i);
        world.signIn("reader");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecommendTabFragment tab = (RecommendTabFragment) home.getHomeFragment().getCurrentFragment();
        FeedServer.waitFor("feed", () -> tab.mAdapter.getData().size() == 3);
        shot(home, "/tmp/feed-home.png");
        tab.mRecyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        PostActivity post = Robolectric.buildActivity(PostActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        FeedServer.waitFor("x", () -> true);
        shot(post, "/tmp/feed-post.png");
        System.out.println("HOME " + FeedServer.texts(home.getWindow().getDecorView()));
        System.out.println("POST " + FeedServer.texts(post.getWindow().getDecorView()));
        world.stop();
    }
    static void shot(Activity activity, String file) throws Exception {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) { bitmap.compress(Bitmap.CompressFormat.PNG, 100, out); }
    }
}
