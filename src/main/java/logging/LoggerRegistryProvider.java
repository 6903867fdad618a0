/*
 * Supplies a LoggerRegistry together with a name for the provider.
 */
package logging;

import log.LoggerRegistry;

public interface LoggerRegistryProvider {
	
	LoggerRegistry getRegistry();
	
	String getName();

}
