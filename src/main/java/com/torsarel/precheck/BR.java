/*
 * Maps each data-binding variable name to a distinct int id from 0 to 10, with _all at 0; the
 * binding library uses these ids as keys for variables and change notifications.
 */
package com.torsarel.precheck;

public class BR {
    public static final int _all = 0;
    public static final int contactNumberViewModel = 1;
    public static final int dateOfBirthViewModel = 2;
    public static final int emailViewModel = 3;
    public static final int introViewModel = 4;
    public static final int model = 5;
    public static final int nameViewModel = 6;
    public static final int portraitViewModel = 7;
    public static final int viewModel = 8;
    public static final int viewModel22 = 9;
    public static final int workViewModel = 10;
}
