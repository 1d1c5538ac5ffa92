/*
 * Deletes the device's Firebase instance ID when invoked as a plain function.
 */
package app.data.repository.session

import android.os.Looper
import com.google.firebase.iid.FirebaseInstanceId
import java.io.IOException

internal object InstanceIdReset : () -> Unit {

    override fun invoke() {
        val instanceId = FirebaseInstanceId.getInstance()
        // This is a blocking call, so on the main looper it throws IOException instead.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            throw IOException("MAIN_THREAD")
        }
        instanceId.deleteInstanceId()
    }
}
