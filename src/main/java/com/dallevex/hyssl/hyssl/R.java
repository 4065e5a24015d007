package com.dallevex.hyssl.hyssl;

public final class R {
}
