package com.milebex.android;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.milebex.android";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "googleplay";
  public static final int VERSION_CODE = 389;
  public static final String VERSION_NAME = "3.8.9";
  public static final boolean FOR_OVERSEA = true;
  public static final boolean DISABLE_UPDATE = true;
  public static final String FLAVORS_GOOGLE = "googleplay";
  public static final String API = "http://api.novelreader.example";
  public static final String API_CHAPTER = "http://chapter.novelreader.example";
  public static final String API_TOC = "http://toc.novelreader.example";
}
