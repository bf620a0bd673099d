package com.app.main;

public final class R$styleable {
    public static final int[] EMPTY_ATTRS = {};
}
