package com.app.feed.fragment;

import java.util.ArrayList;

/**
 * Names ArrayList<String> in the extends clause so the type argument survives erasure.
 */
public final class StringListTypeToken extends u639u643ufeedufed9.ufeddu628u640u642_2<ArrayList<String>> {
}
