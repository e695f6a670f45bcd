package annotations

/**
 * The key a DeviceInfo field is reported under, in place of its name.
 */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class FieldKey(val value: String)
