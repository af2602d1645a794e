package upload

/** A scheduled upload job: its holder carries (in 㣑) the delivery context to upload for. */
class UploadTask(@JvmField val contextHolder: ContextHolder) {
    class ContextHolder(@JvmField val 㣑: Any?)
}
