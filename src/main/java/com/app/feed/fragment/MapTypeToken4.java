package com.app.feed.fragment;

import java.util.HashMap;

/**
 * Names HashMap<String, Object> in the extends clause so the type argument survives erasure.
 */
public final class MapTypeToken4 extends u639u643ufeedufed9.ufeddu628u640u642_2<HashMap<String, Object>> {
}
