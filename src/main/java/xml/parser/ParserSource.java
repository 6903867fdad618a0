/*
 * Provides its ParseHandler and parses a document given an encoding, base URI and DocumentContext.
 */
package xml.parser;

public interface ParserSource {
    ParseHandler getHandler() throws ParseException;

    void parseDocument(String encoding, String baseUri, DocumentContext context) throws ParseException;
}
