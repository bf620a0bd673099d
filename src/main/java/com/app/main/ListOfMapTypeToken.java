package com.app.main;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Subclassing keeps ArrayList<HashMap<String, Object>> in the generic superclass, where it
 * survives erasure.
 */
public final class ListOfMapTypeToken extends u639u643ufeedufed9.ufeddu628u640u642_2<ArrayList<HashMap<String, Object>>> {}
