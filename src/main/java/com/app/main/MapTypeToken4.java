package com.app.main;

import java.util.HashMap;

/**
 * Subclassing keeps HashMap<String, Object> in the generic superclass, where it survives erasure.
 */
public final class MapTypeToken4 extends u639u643ufeedufed9.ufeddu628u640u642_2<HashMap<String, Object>> {}
