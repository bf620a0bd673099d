package com.app.main;

import java.util.ArrayList;
import java.util.HashMap;

public final class ListOfMapTypeToken4 extends u639u643ufeedufed9.ufeddu628u640u642_2<ArrayList<HashMap<String, Object>>> {}
