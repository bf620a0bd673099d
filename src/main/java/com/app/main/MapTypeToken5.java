package com.app.main;

import java.util.HashMap;

import reflect.GenericResultBase;

public final class MapTypeToken5 extends GenericResultBase<HashMap<String, Object>> {}
