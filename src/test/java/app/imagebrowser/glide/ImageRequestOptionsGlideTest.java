package app.imagebrowser.glide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The image browser's request options rest on Glide's option methods: a preset is built once and
 * shared, and an option call on it hands back a changed copy instead of changing the preset.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImageRequestOptionsGlideTest {

    @Test
    public void sharedPresetIsCopiedByLaterOptionCalls() {
        ImageRequestOptions preset = ImageRequestOptions.centerCropOptions();
        assertSame(preset, ImageRequestOptions.centerCropOptions());
        assertTrue(preset.isTransformationSet());

        ImageRequestOptions sized = preset.override(10, 20);
        assertNotSame(preset, sized);
        assertEquals(10, sized.getOverrideWidth());
        assertEquals(20, sized.getOverrideHeight());
        assertEquals(-1, preset.getOverrideWidth());

        ImageRequestOptions cached = ImageRequestOptions.diskCacheOf(DiskCacheStrategy.NONE).timeout(500);
        assertSame(DiskCacheStrategy.NONE, cached.getDiskCacheStrategy());
        assertEquals(500, cached.getOptions().get(HttpGlideUrlLoader.TIMEOUT).intValue());
    }
}
