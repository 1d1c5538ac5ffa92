package app.executor

import java.util.concurrent.Executors

object AppExecutor: TaskExecutor {
    // One thread per CPU entry; falls back to a single thread if the listing fails
    private val NUMBER_OF_THREADS = try {
        java.io.File("/sys/devices/system/cpu/").listFiles(
            CpuFileFilter()
        )?.size?.coerceAtLeast(1) ?: 1
    } catch (e: Exception) { 1 }

    private object PoolExecutor: TaskExecutor {
        /**
         * Fixed-size pool: tasks may run concurrently and finish in any order.
         */
        private val threadPool = Executors.newFixedThreadPool(NUMBER_OF_THREADS)

        override fun execute(task: () -> Unit) {
            threadPool.execute(TaskRunnable(task))
        }
    }

    private var executor: TaskExecutor = PoolExecutor

    override fun execute(task: () -> Unit) {
        executor.execute(task)
    }
}
