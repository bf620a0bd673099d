package com.app.main;

import java.util.HashMap;

import reflect.GenericResultBase;

public final class MapTypeTokenSecond extends GenericResultBase<HashMap<String, Object>> {}
