/*
 * Adapts a Kotlin function to Runnable so that it can be passed to executors.
 */
package app.executor

class TaskRunnable(private val task: () -> Unit) : Runnable {
    override fun run() {
        task()
    }
}
