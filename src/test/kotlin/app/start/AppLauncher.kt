package app.start

import android.app.Activity
import android.content.Intent
import com.t2p.developer.BBQ.ui.splash.SplashScreenActivity
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File
import kotlin.system.exitProcess

/**
 * Starts the program as Android does, under Robolectric: the manifest's Application, then its launcher
 * activity, then each screen the app opens by itself, up to the first that waits for the user. Prints
 * each screen's name and saves a picture of it under target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {
    @Test
    fun start() {
        AppHost.boot()
        println("CRM server: " + AppHost.server.baseUrl())
        var activity: Activity? = AppHost.open(Intent(Intent.ACTION_MAIN).setClassName("com.t2p.developer.BBQ", SplashScreenActivity::class.java.name))
        var count = 0
        while (activity != null) {
            AppHost.settle(1000)
            println("screen: " + activity.javaClass.simpleName)
            AppHost.snapshot(activity, File("target/screens/%02d-%s.png".format(++count, activity.javaClass.simpleName)))
            activity = AppHost.nextStarted(8000)?.let { AppHost.open(it) }
        }
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val result = JUnitCore.runClasses(AppLauncher::class.java)
            result.failures.forEach { println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
