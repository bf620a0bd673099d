package com.app.feed.fragment;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Names ArrayList<HashMap<String, Object>> in the extends clause so it survives erasure.
 */
public final class ListOfMapTypeToken3 extends u639u643ufeedufed9.ufeddu628u640u642_2<ArrayList<HashMap<String, Object>>> {
}
