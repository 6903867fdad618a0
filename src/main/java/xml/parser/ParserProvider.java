/*
 * Creates a ParserSource or a ParseHandler from an input string; either may throw ParseException.
 */
package xml.parser;

public interface ParserProvider {
    ParserSource createSource(String input) throws ParseException;

    ParseHandler createHandler(String input) throws ParseException;
}
