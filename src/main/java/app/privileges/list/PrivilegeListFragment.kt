/*
 * Shows the privileges of one card and brand in a RecyclerView with pull-to-refresh. onCreate
 * copies cardNo, cardToken and brandId from the arguments into the view model and creates the
 * adapter. onActivityCreated then attaches the adapter and connects the view model's LiveData, the
 * DAO query, refresh gestures and row clicks to their observer and listener classes.
 * updateEmptyState toggles the not-found view by asking the DAO whether any privilege exists for
 * the card and brand.
 */
package app.privileges.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.BaseFragment
import app.ui.alert.AlertFactory
import app.ui.alert.SnackbarHelper
import app.event.SingleEventObserver
import com.t2p.developer.BBQ.R
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_privilege_list.*

class PrivilegeListFragment :
    BaseFragment() {

    companion object {
        /**
         * Passed to the observer of refreshSucceeded, while the observer of refreshRequested gets
         * 1.
         */
        private const val DEFAULT_FLAG = 0
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var snackbarHelper: SnackbarHelper

    @Inject
    lateinit var dialogHelper: AlertFactory

    internal var adapter: PrivilegeAdapter? = null
    // Checked only in onActivityCreated. It must be set before then to start a refresh and an
    // animated empty-state check.
    var shouldRefresh: Boolean = false
    internal lateinit var viewModel: PrivilegeListViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_privilege_list, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val cardNo = arguments?.getString("cardNo")
        val cardToken = arguments?.getString("cardToken")
        // getInt returns 0 when the key is absent, so brandId is null only when there are no
        // arguments at all.
        val brandId = arguments?.getInt("brandId")

        // viewModelFactory must already be injected here, or reading the lateinit property throws.
        viewModel = ViewModelProvider(
            this,
            viewModelFactory
        ).get(PrivilegeListViewModel::class.java)

        // Created once per fragment instance, so the same adapter is reattached whenever the view
        // is recreated.
        adapter = PrivilegeAdapter()

        viewModel.apply {
            this.brandId = brandId
            this.cardNo = cardNo
            this.cardToken = cardToken
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        rvPrivileges.layoutManager = LinearLayoutManager(context)
        rvPrivileges.adapter = adapter

        // The empty state is checked right away with animation, before the DAO list arrives.
        if (shouldRefresh) {
            viewModel.requestRefresh()
            updateEmptyState(true)
        }

        viewModel.apply {
            // All observers are bound to viewLifecycleOwner, so they are removed when the view is
            // destroyed and added again on recreation.
            statusLiveData.observe(viewLifecycleOwner, LoadingObserver(this@PrivilegeListFragment))

            // A missing cardNo becomes an empty string and a missing brandId becomes 1.
            // updateEmptyState uses the same fallbacks, so both queries read the same rows.
            privilegeRepository
                .privilegeDao
                .loadPrivileges(cardNo ?: "", brandId ?: 1)
                .observe(viewLifecycleOwner, PrivilegesObserver(this@PrivilegeListFragment))

            refreshSucceeded.observe(viewLifecycleOwner, PrivilegeListStateObserver(DEFAULT_FLAG, this@PrivilegeListFragment))
            refreshRequested.observe(
                viewLifecycleOwner,
                PrivilegeListStateObserver(1, this@PrivilegeListFragment)
            )

            alerts.observe(
                viewLifecycleOwner,
                SingleEventObserver(AlertHandler(this@PrivilegeListFragment))
            )
        }

        srlPrivilegesRefresher.setOnRefreshListener(
            PrivilegeRefreshListener(
                this@PrivilegeListFragment
            )
        )

        adapter?.let {
            it.onItemClickListener = PrivilegeQrClickListener(this@PrivilegeListFragment)
        }
    }

    fun updateEmptyState(animate: Boolean) {
        // For example, a null brandId checks brand 1, matching the list query above.
        val cardNo = viewModel.cardNo ?: ""
        val brandId = viewModel.brandId ?: 1
        vNotFound.visibility =
            if (viewModel.privilegeRepository
                    .privilegeDao
                    .hasPrivilege(cardNo, brandId)
            ) View.GONE else View.VISIBLE
        // The not-found view fades in over 250 ms with an accelerating curve.
        if (animate) {
            vNotFound.startAnimation(AlphaAnimation(0.0f, 1.0f).apply {
                this.interpolator = AccelerateInterpolator()
                this.duration = 250L
            })
        }
    }
}
