/*
 * Takes character runs through appendChars; finish may throw ParseException, and isValid reports
 * validity.
 */
package xml.parser;

public interface TextBuffer {
    void appendChars(char[] chars, int start, int length);

    void finish() throws ParseException;

    boolean isValid();
}
