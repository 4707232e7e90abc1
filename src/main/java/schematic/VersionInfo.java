package schematic;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Retained in class files but not visible through reflection at runtime.
 */
@DocumentedMarker
@Documented
@Retention(RetentionPolicy.CLASS)
@SinceVersion(version = "2.2")
public @interface VersionInfo {
}
