package app.core

import android.view.View
import dagger.android.support.DaggerFragment

abstract class BaseFragment: DaggerFragment() {

    /**
     * clearViews runs after super.onDestroyView(). By default it does nothing.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
        viewCache?.clear()
    }

    open fun clearViews() {
    }

    /* CACHED VIEWS */
    private var viewCache: HashMap<Int, View?>? = null
    /**
     * A failed lookup returns null and is not cached. onDestroyView empties the map.
     */
    fun findCachedView(resId: Int): View? {
        viewCache ?: run { viewCache = hashMapOf() }
        return viewCache?.get(resId) ?: view?.findViewById<View>(resId)?.apply { viewCache?.put(resId, this) }
    }
}
