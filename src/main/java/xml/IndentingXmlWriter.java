/*
 * An XmlWriter that can add line breaks after closing tags. When newline is set, both ways of
 * closing a tag append "\n" after the superclass output: closing a start element, and writing a
 * standalone end element. Start tags and empty elements written as "/>" get no line break.
 */
package xml;

import xmlnode.NodeReadException;
import xmlnode.XmlEndElement;
import xmlnode.XmlFormatter;
import xmlnode.XmlStartElement;

import java.io.IOException;

public class IndentingXmlWriter extends XmlWriter implements XmlFormatter {
    // when set, a line break follows every end tag
    public boolean newline;

    @Override
    public void writeEndTag(XmlStartElement node) throws IOException, NodeReadException {
        super.writeEndTag(node);
        if(newline)
            writer.write("\n");
    }

    @Override
    public void setNewline(boolean newline) {
        this.newline = newline;
    }

    @Override
    public boolean isNewline() {
        return newline;
    }

    @Override
    public void writeEndElement(XmlEndElement node) throws IOException, NodeReadException {
        super.writeEndElement(node);
        if(newline)
            writer.write("\n");
    }



}
