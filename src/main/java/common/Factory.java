package common;

/**
 * Makes a new T from the given arguments on each call.
 */
public interface Factory<T> {
    T create(Object... args);
}
