package com.belvalix.imagebrowser.glide;

import android.content.Context;

import g.f.a.a.c_2;
import g.f.a.e.b.b.n_2;
import g.f.a.e.b.b.q_2;
import g.f.a.f_2;
import g.f.a.g.a_2;

@c_2
public class IntoGlideModule extends a_2 {

    /**
     * Turns off manifest parsing, so modules declared in the manifest are not picked up.
     */
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }

    @Override
    public void applyOptions(Context context, f_2 builder) {
        // Sizes come from q_2 built with factor 2f.
        q_2 calculator = new q_2.a_2(context)
            .d(2f)
            .a();
        builder.a(new n_2(calculator.c()));
    }
}
