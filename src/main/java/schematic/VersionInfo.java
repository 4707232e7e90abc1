/*
 * Marker annotation with no members, kept in class files but not visible at run time, and included
 * in generated documentation.
 */
package schematic;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.SinceKotlin;
import kotlin.annotation.MustBeDocumented;

@MustBeDocumented
@Documented
@Retention(RetentionPolicy.CLASS)
@SinceKotlin(version = "2.2")
public @interface VersionInfo {
}
