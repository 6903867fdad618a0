/*
 * Two display modes; all() returns a new array holding both.
 */
package player2;

public enum DisplaySize {
    Small, Full;

    public static DisplaySize[] all(){
        return new DisplaySize[] {Small, Full};
    }
}
