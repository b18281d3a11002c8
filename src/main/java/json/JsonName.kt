package json

/** A model field's name in the server's JSON; ApiClient's Gson reads it as it reads SerializedName. */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class JsonName(val value: String)
