package app.repository.session

import android.os.Looper
import com.google.firebase.iid.FirebaseInstanceId
import java.io.IOException

internal object InstanceIdReset : () -> Unit {

    override fun invoke() {
        val instanceId = FirebaseInstanceId.getInstance()
        FirebaseInstanceId.d(instanceId.b_3);
        // Must run off the main thread. On the main looper it throws IOException("MAIN_THREAD")
        // before any reset.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            throw IOException("MAIN_THREAD")
        }
        instanceId.a(instanceId.f.b())
        instanceId.p();
    }
}
