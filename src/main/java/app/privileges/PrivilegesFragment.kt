/*
 * Shows one privilege list page per brand in a tabbed pager and loads a card's privileges from the
 * remote repository into the local store. onCreate builds the view model, the page fragments and
 * the adapter, then starts the fetch unless the view model already reports it done.
 * onActivityCreated runs later, attaches that adapter to the pager and tabs, and observes the view
 * model. Success sets fetched to true, which FetchedObserver uses to refresh the pages; failure
 * sets it to false and posts an alert event.
 */
package app.privileges

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.core.BaseFragment
import com.t2p.developer.BBQ.R
import app.ui.alert.AlertFactory
import app.ui.alert.SnackbarHelper
import app.error.codes.ErrorCode.ApiUtils
import app.event.Event
import app.event.SingleEventObserver
import com.t2p.developer.BBQ.model.brand.Brand
import com.t2p.developer.BBQ.model.common.State as ResultState
import app.privileges.list.PrivilegeListFragment
import com.t2p.developer.BBQ.widget.foodpassion.FoodPassionBrandsTabLayout
import com.t2p.developer.BBQ.widget.viewpager.SwipeableViewPager
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Inject

class PrivilegesFragment : BaseFragment() {

    companion object {
        const val INITIAL_PAGE = 0
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var snackbarHelper: SnackbarHelper

    @Inject
    lateinit var dialogHelper: AlertFactory

    /**
     * This order fixes both the tab order and the page order, so page i always belongs to
     * brands[i].
     */
    private val brands = arrayOf(Brand.BBQ_PLAZA, Brand.CHARNA, Brand.JOOM_ZAP_HUT, Brand.POCHA)

    private lateinit var viewModel: PrivilegesViewModel
    /**
     * Public because FetchedObserver reads it to reach every page; it is set in onCreate, before
     * onActivityCreated attaches it to the pager.
     */
    lateinit var pagesAdapter: PrivilegesPagerAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        inflater.inflate(R.layout.fragment_privileges, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Set up the toolbar.
        (activity as AppCompatActivity).run {
            val toolbar = requireView().findViewById<Toolbar>(R.id.toolbar)
            setSupportActionBar(toolbar)
            supportActionBar?.setDisplayShowTitleEnabled(false)
            toolbar.setNavigationOnClickListener(BackClickListener(this@PrivilegesFragment))
            toolbar.findViewById<AppCompatTextView>(R.id.tvTitle).text =
                this@PrivilegesFragment.getString(R.string.txt_privileges_title)
        }

        requireView().findViewById<FoodPassionBrandsTabLayout>(R.id.tabBar).run {
            tabs = brands
            val viewPager = requireView().findViewById<SwipeableViewPager>(R.id.viewPager)
            viewPager.run {
                adapter = pagesAdapter
                // With four brands the limit is 4, above the three other pages, so the pager keeps
                // every page alive.
                offscreenPageLimit = brands.size
            }
            setupWithViewPager(viewPager, false)
        }

        // Observe whether the privileges have been fetched, unless they already are.
        // Then update the privileges list UI.
        viewModel.fetched.takeIf { it.value != true }?.observe(
            viewLifecycleOwner,
            FetchedObserver(this)
        )

        // Present alert info.
        viewModel.alerts.observe(
            viewLifecycleOwner,
            SingleEventObserver(AlertObserver(this))
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel =
            ViewModelProvider(this, viewModelFactory).get(PrivilegesViewModel::class.java)

        // Missing arguments leave both card values null; they go unchanged to every page and to
        // the view model.
        val cardNo = arguments?.getString("cardNo")

        val cardToken = arguments?.getString("cardToken")

        // Set up the adapter to load the privilege list items for each menu tab item into the viewPager.
        pagesAdapter = PrivilegesPagerAdapter(childFragmentManager)
        // One new page per brand, each given its brand id and the card values as arguments.
        val fragments = CopyOnWriteArrayList<PrivilegeListFragment>().apply {
            addAll(brands.map { brand ->
                val brandId = brand.id
                PrivilegeListFragment().apply {
                    val args = Bundle().apply {
                        putInt("brandId", brandId)
                        putString("cardNo", cardNo)
                        putString("cardToken", cardToken)
                    }
                    arguments = args
                }
            })
        }
        // Replaces the adapter's pages with this list; because getItemPosition returns
        // POSITION_NONE, the pager rebuilds its pages after notifyDataSetChanged.
        pagesAdapter.fragments.clear()
        pagesAdapter.fragments.addAll(fragments)
        pagesAdapter.notifyDataSetChanged()

        // Request privileges fetching from remote.
        viewModel.run {
            viewModel.cardNo = cardNo
            viewModel.cardToken = cardToken
            // Skips the network call when the view model already holds a successful fetch.
            if (fetched.value != true) {
                // Runs on the main thread, which setting LiveData through value requires.
                viewModelScope.launch(Dispatchers.Main) {
                    // A null token becomes an empty string, and a null result skips all handling;
                    // states other than SUCCESS and ERROR are ignored.
                    privilegeRepository.callGetPrivileges(cardToken ?: "")?.apply {
                        when (state) {
                            ResultState.SUCCESS -> {
                                with(privilegeRepository.privilegeDao) {
                                    // The store is wiped first, so it ends up holding only this
                                    // response; a success with no data leaves it empty.
                                    clear()
                                    data?.forEach { brandGroup ->
                                        with(brandGroup) {

                                            // The predicate always returns true, so this copies
                                            // every item into a new list while stamping each one
                                            // with the card number and its group's brand id; a
                                            // null list stays null and inserts nothing.
                                            val privileges =
                                                privileges?.filterTo(
                                                    ArrayList()
                                                ) { privilegesItem ->
                                                    with(privilegesItem) {
                                                        this.cardNo = viewModel.cardNo
                                                        this.brandId = brandGroup.brandId
                                                        true
                                                    }
                                                }

                                            if (!privileges.isNullOrEmpty()) {
                                                privilegeRepository.privilegeDao.insertPrivileges(
                                                    privileges
                                                )
                                            }
                                        }
                                    }
                                }
                                // Set after the insert calls, which triggers FetchedObserver to
                                // refresh the pages.
                                fetched.value = true
                            }
                            ResultState.ERROR -> {
                                fetched.value = false
                                // Here this is the failed result, turned into an alert and wrapped
                                // in an Event for the alerts observer.
                                alerts.value = Event(ApiUtils.toAlert(this))
                            }
                            else -> {}
                        }
                    }
                }
            }
        }
    }

}
