package com.dallevex.mtp.api.impl;

public final class R {
}
