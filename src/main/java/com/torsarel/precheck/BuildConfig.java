package com.torsarel.precheck;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.torsarel.precheck.experian";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "experianProduction";
    public static final String FLAVOR_brand = "experian";
    public static final String FLAVOR_stage = "production";
    public static final String RESOURCE_SERVER_URL = "https://api.candidate-service.example/";
    public static final int VERSION_CODE = 42;
    public static final String VERSION_NAME = "1.6.5";
    public static final String biometricHelpUrl = "https://support.candidate-service.example/space/HELP/1000000001/Biometrics+Capture+-+How+to+read+your+passport+chip";
    public static final boolean flagSecureEnabled = false;
    public static final String policyUrl = "https://candidate-service.example/privacy.html";
    public static final String providerIdWithSuffix = "com.torsarel.precheck.experian";
    public static final boolean rootedDeviceAllowed = false;
    public static final String supportUrl = "https://support.candidate-service.example/";
}
