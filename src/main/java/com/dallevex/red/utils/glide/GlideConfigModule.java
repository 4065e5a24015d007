package com.dallevex.red.utils.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.DecodeFormat;

import h.f.a.e.b.b.k_2;
import h.f.a.e.b.b.n_2;
import h.f.a.e.b.b.q_2;
import h.f.a.e_2;
import h.f.a.g.a_2;
import h.f.a.i.g_2;

public class GlideConfigModule extends a_2 {

    /**
     * One eighth of the maximum heap, e.g. a 256 MB heap gives 32 MB.
     */
    public static final int MEMORY_CACHE_SIZE = (int) Runtime.getRuntime().maxMemory() / 8;
    /**
     * 300 MB, i.e. 314,572,800 bytes.
     */
    public static final int DISK_CACHE_SIZE = 300 * 1024 * 1024;


    @Override
    public void applyOptions(@NonNull Context context, @NonNull e_2 builder) {
        super.applyOptions(context, builder);

        // ARGB_8888 costs 4 bytes per pixel, which matters when sizing the caches above.
        builder.a(new g_2().a(DecodeFormat.PREFER_ARGB_8888));
        builder.a(new k_2(context,DISK_CACHE_SIZE));
        builder.a(new n_2(MEMORY_CACHE_SIZE));

        q_2 calculator = new q_2.a_2(context)
                .a(3.0f)
                .a();
        builder.a(new h.f.a.e.b.a.k_2(calculator.b()));
    }


    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        super.registerComponents(context, glide, registry);

        // 如果需要什么特别处理的，可在此处加入
    }
}
