/*
 * Two constants whose value field and getValue hold 0 for L0 and 1 for L1.
 */
package app.bridge2;

public enum Toggle {
    L0(0), L1(1);

    public final int value;

    Toggle(int val) {
        value = val;
    }

    public int getValue() {
        return value;
    }
}
