package app.common.annotation;

/** Marks a class whose name the platform looks up, so it must stay as it is. */
public @interface DoNotObfuscate {
}
