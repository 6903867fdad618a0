/*
 * Serializes XML node objects to a Writer without any formatting. writeNode dispatches on the
 * node's type. writeParentElement writes the start tag, the namespace declarations and each
 * non-null child through writeNode, then a closing tag or "/>". writeEscaped escapes text and
 * attribute values. setOutput must be called before any write, because every method writes to the
 * writer field.
 */
package xml;

import xmlnode.NodeReadException;
import xmlnode.XmlEndElement;
import xmlnode.XmlNodeWriter;
import xmlnode.XmlParentElement;
import xmlnode.XmlRawNode;
import xmlnode.XmlStartElement;

import java.io.IOException;
import java.io.Writer;

/**
 * XmlWriter
 *
 * XmlWriter writes the XML as it is in relation to the nesting of nodes. It does not apply formatting(indentation
 * and line breaks), and it does not check the validity of the XML(also if the nesting of an XmlParentElement is
 * broken by XmlStartElement and XmlEndElement then the XML might become broken too).
 */
public class XmlWriter implements XmlNodeWriter{

    /**
     * Scratch buffers reused across parent elements. They only grow, and slots past the current
     * element's namespace count may hold entries from earlier elements.
     */
    public String[] prefixes;
    public String[] uris;

    public Writer writer;

    /****************** XmlNodeWriter methods ********************/
    @Override
    public Writer getWriter() {
        return this.writer;
    }

    @Override
    public void writeEndTag(XmlStartElement node) throws IOException, NodeReadException {
        // Closes an element given its start-element node; writeParentElement uses this after
        // writing the children.
        if(node.getRawName() == null)
            throw new NodeReadException("raw name of XML end tag can not be null");
        writer.write("</");
        writer.write(node.getRawName());
        writer.write('>');
    }

    @Override
    public void writeStartElement(XmlStartElement node) throws IOException, NodeReadException {
        // writeStartTag writes the name and attributes; this only adds '>' and writes no namespace
        // declarations or children.
        writeStartTag(node);
        writer.write('>');
    }

    @Override
    public void writeStartTag(XmlStartElement node) throws IOException, NodeReadException {
        if(node.getRawName() == null)
            throw new NodeReadException("raw name of XML element can not be null");

        writer.write('<');
        writer.write(node.getRawName());
        // Namespace-declaration attributes are skipped here; only writeParentElement writes xmlns
        // entries, taken from the node's namespace data. Values are single-quoted, so
        // attribute-mode escaping turns ' into &apos;.
        for(int i = 0; i < node.getAttributeCount(); i++){
            if(!node.isAttributeNamespaceDeclaration(i)){
                writer.write(' ');
                writer.write(node.getAttributeRawName(i));
                writer.write("='");
                writeEscaped(node.getAttributeValue(i), true);
                writer.write('\'');
            }
        }
    }

    @Override
    public void writeParentElement(XmlParentElement node) throws IOException, NodeReadException {
        //start tag
        writeStartTag(node);

        //namespace
        int namespaceCount = node.getNamespaceCount();
        // Grows both buffers to the namespace count plus ten spare slots and copies the old
        // entries. For example, 3 namespaces with no buffer yet allocate 13 slots each.
        if(namespaceCount > 0){
            if(uris == null || namespaceCount > uris.length){
                String[] nPrefixes = new String[namespaceCount + 10];
                String[] nUris = new String[namespaceCount + 10];
                int oldArraySize = uris != null ? uris.length : 0;

                for(int i = 0; i < oldArraySize; i++){
                    nPrefixes[i] = prefixes[i];
                    nUris[i] = uris[i];
                }
                prefixes = nPrefixes;
                uris = nUris;
            }
            // Only slots 0 to namespaceCount-1 are filled, and only those are written.
            node.copyPrefixes(prefixes, 0, namespaceCount);
            node.copyUris(uris, 0, namespaceCount);
            for(int i = 0; i < namespaceCount; i++){
                writer.write(" xmlns:");
                writer.write(prefixes[i]);
                writer.write("='");
                writeEscaped(uris[i], true);
                writer.write('\'');
            }
        }
        //default namespace
        String defaultNamespace = node.getDefaultNamespace();
        if(defaultNamespace != null){
            XmlParentElement parent = node.getParentNode();
            // xmlns is written when the default namespace differs from the parent's, or at the
            // root when it is non-empty. A child sharing its parent's namespace therefore writes
            // none.
            if((parent != null && !defaultNamespace.equals(parent.getDefaultNamespace())) || (parent == null && !"".equals(defaultNamespace))){
                writer.write(" xmlns='");
                writeEscaped(defaultNamespace, true);
                writer.write('\'');
            }
        }

        //content
        int count = node.getChildCount();
        // The '>' that ends the start tag waits for the first non-null child, so an element with
        // no children, or only null ones, is closed with "/>".
        boolean contentWritten = false;
        for(int i = 0; i < count; i++){
            Object child = node.getChildAt(i);
            if(child != null){
                if(!contentWritten){
                    writer.write('>');
                    contentWritten = true;
                }
                // Recursion passes through writeNode, so children of any type are written by the
                // same dispatch.
                writeNode(child);
            }
        }

        //end tag
        if(contentWritten)
            writeEndTag(node);
        else
            writer.write("/>");
    }

    @Override
    public void writeText(String text) throws IOException, NodeReadException {
        // Text is escaped in content mode, which leaves \n, \t and ' unescaped.
        if(text == null)
            throw new NodeReadException("null string can not be written as XML element content");
        writeEscaped(text, false);
    }

    @Override
    public void writeEndElement(XmlEndElement node) throws IOException, NodeReadException {
        if(node.getRawName() == null)
            throw new NodeReadException("raw name of XML element can not be null");
        writer.write("</");
        writer.write(node.getRawName());
        writer.write('>');
    }

    @Override
    public void writeRawNode(XmlRawNode node) throws IOException, NodeReadException {
        // The raw node writes itself straight to the output, with no escaping.
        node.writeTo(writer);
    }

    /**
     * The implementation calls the write methods of the interface.
     * @param node
     * @throws IOException
     */
    @Override
    public void writeNode(Object node) throws IOException, NodeReadException {
        // XmlParentElement must be tested before XmlStartElement, since it is passed where a start
        // element is expected; in the other order a parent would get only its start tag. Any other
        // non-null object is written as escaped text from toString(), and null is ignored.
        if(node instanceof XmlParentElement)
            writeParentElement((XmlParentElement)node);
        else if(node instanceof XmlStartElement)
            writeStartElement((XmlStartElement)node);
        else if(node instanceof XmlEndElement)
            writeEndElement((XmlEndElement)node);
        else if(node instanceof XmlRawNode)
            ((XmlRawNode)node).writeTo(writer);
        else if(node != null)
            writeText(node.toString());
    }

    /**
     * Writes string to out, escapes '&lt;', '&amp;' and '\r', in attribute values also '\'', '\n' and '\t'.
     * @param str
     * @param contentAttribute
     * @throws IOException
     */
    public void writeEscaped(String str, boolean contentAttribute) throws IOException, NodeReadException {
        // out marks the start of the run not yet written. That run is flushed before each escape.
        // For example, "a<b" writes "a", then "&lt;", then "b".
        int out = 0;
        // A null str throws NullPointerException here; writeText rejects null text earlier with
        // NodeReadException.
        int len = str.length();
        // After the loop, a string with no escapes is written whole; otherwise only the tail after
        // the last escape is written, such as "b" in "a<b".
        for(int i = 0; i < len; i++){
            char c = str.charAt(i);
            switch(c){
                case '&':
                    if(i > out)
                        writer.write(str, out, i - out);
                    out = i + 1;
                    writer.write("&amp;");
                    break;
                case '<':
                    if(i > out)
                        writer.write(str, out, i - out);
                    out = i + 1;
                    writer.write("&lt;");
                    break;
                // \n and \t are escaped only in attribute values, where an XML parser would
                // otherwise turn them into spaces; in text they pass through unchanged.
                case '\n':
                    if(contentAttribute){
                        if(i > out)
                            writer.write(str, out, i - out);
                        out = i + 1;
                        writer.write("&#xA;");
                    }
                    break;
                // \r is escaped in both modes, because parsers rewrite line endings and a literal
                // \r would not survive reading.
                case '\r':
                    if(i > out)
                        writer.write(str, out, i - out);
                    out = i + 1;
                    writer.write("&#xD;");
                    break;
                case '\t':
                    if(contentAttribute){
                        if(i > out)
                            writer.write(str, out, i - out);
                        out = i + 1;
                        writer.write("&#x9;");
                    }
                    break;
                // Attribute values are wrapped in single quotes, so a literal ' there would end
                // the value early; '>' and '"' are never escaped.
                case '\'':
                    if(contentAttribute){
                        if(i > out)
                            writer.write(str, out, i - out);
                        out = i + 1;
                        writer.write("&apos;");
                    }
                    break;
            }
        }

        //nothing was escaped
        if(out == 0)
            writer.write(str);
        else
            writer.write(str, out, len - out);
    }

    /**
     * Replaces the output target; the namespace buffers are kept between outputs.
     */
    @Override
    public void setOutput(Writer writer) {
        this.writer = writer;
    }


}
