package app.executor

import java.io.File
import java.io.FileFilter
import java.util.regex.Pattern

/**
 * Accepts the per-CPU entries of /sys/devices/system/cpu, named "cpu" plus digits.
 */
class CpuFileFilter : FileFilter {
    override fun accept(pathname: File): Boolean {
        return Pattern.matches("cpu[0-9]+", pathname.name)
    }
}
