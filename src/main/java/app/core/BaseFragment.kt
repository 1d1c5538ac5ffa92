package app.core

abstract class BaseFragment: v.a.e.c() {

    /**
     * clearViews runs after super.U(). By default it does nothing.
     */
    override fun U() {
        super.U()
        clearViews()
    }

    open fun clearViews() {
    }
}
