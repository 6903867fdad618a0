/*
 * Parse failure carrying an optional index; NO_INDEX (-1) is used when the constructor gets none,
 * and the message may be null.
 */
package xml.parser;

public class ParseException extends Exception {
    public static final int NO_INDEX = -1;
    private final int index;

    public ParseException() {
        this(NO_INDEX, null);
    }

    public ParseException(int index, String message) {
        super(message);
        this.index = index;
    }

    public ParseException(String message) {
        this(NO_INDEX, message);
    }

    public int getIndex() {
        return index;
    }
}
