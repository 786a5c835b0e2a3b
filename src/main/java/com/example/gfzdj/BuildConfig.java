package com.example.gfzdj;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.ralvolor.zdjczb";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "flavor";
  public static final int VERSION_CODE = 24;
  public static final String VERSION_NAME = "1.2.5";
  public static final String baseUrl = "https://iot.example/";
  public static final String corpNo = "CO1524100773815";
  public static final String webSocketUrl = "wss://iot.example/ws/charge-service/websocket/user/";
  public static final Boolean useBle = false;
}
