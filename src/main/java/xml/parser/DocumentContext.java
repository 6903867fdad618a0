/*
 * Declares lookups by name against a document: base URI, notation and unparsed-entity checks, and
 * namespace prefix resolution.
 */
package xml.parser;

public interface DocumentContext {
    String getBaseUri();

    boolean isNotation(String name);

    boolean isUnparsedEntity(String name);

    String resolveNamespacePrefix(String prefix);
}
