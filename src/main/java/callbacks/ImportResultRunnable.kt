package callbacks

import importer.ImportListener

/**
 * Tells [listener] how an import ended: [result] 1 is success; 0 (the copy failed) and 2 (an
 * error) are failures.
 */
class ImportResultRunnable(private val listener: ImportListener?, private val result: Int) : Runnable {
    override fun run() {
        listener?.invoke(result == 1)
    }
}
