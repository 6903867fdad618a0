/*
 * Type annotation kept at runtime so reflection can read it; unset arrays default to empty and k
 * defaults to 1.
 */
package app.meta;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a class generated for Kotlin code with the versions it was made with: bv the bytecode
 * version, mv the metadata version, k the kind of class (3: a synthetic class).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ClassMetadata {
    int[] bv() default {};

    int k() default 1;

    int[] mv() default {};
}
