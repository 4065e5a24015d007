/*
 * Declares an HTTP transporter whose subclasses supply an initial NSStat, which may be null.
 */
package com.dallevex.mtp.hyns;

import com.dallevex.mtp.data.transporter.http.HttpTransporter;

import androidx.annotation.Nullable;

public abstract class NSTransporter extends HttpTransporter {

    @Nullable
    public abstract NSStat initStat();
}
