package app.image

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.transition.DrawableCrossFadeTransition
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.request.transition.TransitionFactory

class DrawableTransitionFactory(private val duration: Int) : TransitionFactory<Drawable?> {
    override fun build(dataSource: DataSource, isFirstResource: Boolean): Transition<Drawable?> {
        // Every image cross-fades over the given duration with cross-fade enabled, whatever its
        // data source and whether it is the first resource.
        return DrawableCrossFadeTransition(duration, true);
    }
}
