package task

/** Captures a generic type for Gson, as `object : BaseTask<T>() {}.type`. */
typealias BaseTask<T> = com.google.gson.reflect.TypeToken<T>
