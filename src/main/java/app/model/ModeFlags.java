/*
 * Three integer mode constants with the values 1, 2 and 3.
 */
package app.model;

public class ModeFlags {
    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;
    public static final int MODE_THREE = 3;
}
