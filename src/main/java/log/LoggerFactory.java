package log;

/**
 * A source of loggers, handed out under a name by a LoggerFactoryProvider.
 */
public interface LoggerFactory {
}
