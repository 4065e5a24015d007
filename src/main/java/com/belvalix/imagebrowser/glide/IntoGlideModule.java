/*
 * Configures the app's Glide instance at startup: it turns off manifest module scanning and sizes
 * the in-memory LRU cache for two screens' worth of pixels.
 */
package com.belvalix.imagebrowser.glide;

import android.content.Context;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public class IntoGlideModule extends AppGlideModule {

    @Override
    public boolean isManifestParsingEnabled() {
        // Returning false stops Glide from scanning AndroidManifest.xml for module entries, so
        // only this annotated module applies.
        return false;
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // Sizes come from a MemorySizeCalculator built with factor 2f.
        MemorySizeCalculator calculator = new MemorySizeCalculator.Builder(context)
            .setMemoryCacheScreens(2f)
            .build();
        // The size is in bytes, as computed by the calculator from screen size and device memory.
        builder.setMemoryCache(new LruResourceCache(calculator.getMemoryCacheSize()));
    }
}
