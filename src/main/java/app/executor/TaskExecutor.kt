/*
 * Defines the contract for running a no-argument task that returns nothing.
 */
package app.executor

interface TaskExecutor {
    fun execute(task: () -> Unit)
}
