/*
 * Supplies a LoggerFactory together with a name for the provider.
 */
package logging;

import log.LoggerFactory;

public interface LoggerFactoryProvider {
	
	LoggerFactory getFactory();
	
	String getName();

}
