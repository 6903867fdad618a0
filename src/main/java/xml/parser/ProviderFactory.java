/*
 * Builds a ParserProvider for an input string without declaring a checked exception.
 */
package xml.parser;

public interface ProviderFactory {
    ParserProvider createProvider(String input);
}
