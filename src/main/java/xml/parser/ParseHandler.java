/*
 * Handler returned by a ParserSource, covering node comparison and indexing, entities checked
 * against a DocumentContext, the line number and TextBuffer creation. declareEntity is its only
 * method that throws ParseException.
 */
package xml.parser;

public interface ParseHandler {
    int STATE_NONE = 0;
    int STATE_ONE = 1;
    int STATE_TWO = 2;
    int STATE_THREE = 3;

    boolean isSame(Object a, Object b);

    Object resolveEntity(String name, DocumentContext context);

    int getLineNumber();

    TextBuffer createBuffer(DocumentContext context);

    boolean hasEntity(String name, DocumentContext context);

    boolean isFinished();

    int indexOfNode(Object node);

    void declareEntity(String name, DocumentContext context) throws ParseException;
}
