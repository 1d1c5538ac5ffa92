/*
 * Hosts the home screen for a loyalty-card app and shows one card's points, spending, level
 * progress and next-level image, with a pager to switch cards. onCreate builds the view model from
 * the injected factory, and onActivityCreated wires LiveData observers and helper listener classes
 * that call back into this fragment. showCard is the central method: it looks up a card in the
 * view model's repository and fills the toolbar, the texts, the progress bar, the image and the
 * click handlers. reloadCards asks the view model to refresh in the background, and its results
 * return through the observers.
 */
package app.home

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.t2p.developer.BBQ.R
import com.t2p.developer.BBQ.ui.main.profile.ProfileActivity
import app.main.CallbackForwarder
import app.ui.alert.AlertFactory
import app.util.formatAmount
import app.util.formatPoints
import app.event.SingleEventObserver
import app.image.DrawableTransitionFactory
import app.util.convertDateFormat
import kotlinx.android.synthetic.main.fragment_home.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HomeFragment :
    CallbackForwarder() {
    companion object{
        const val DEFAULT_INDEX = 0
    }
    /**
     * Must be assigned before onCreate runs, because onCreate reads it at once; reading it while
     * unset throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var dialogHelper: AlertFactory
    lateinit var viewModel: HomeViewModel
    lateinit var pagerAdapter: CardsPagerAdapter
    /**
     * Lazy, so requireContext is first called in showCard, while the fragment is attached, and not
     * at construction time.
     */
    private val glideManager by lazy { Glide.with(requireContext()) }

   override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProvider(this, viewModelFactory).get(HomeViewModel::class.java)
        pagerAdapter = CardsPagerAdapter(context)

        // Bundle.getBoolean returns false for a missing key, so the reload is skipped both when
        // there are no arguments and when the flag is absent or false.
        arguments?.getBoolean("refreshOnStart")?.let {
            if (it) {
                reloadCards()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_home, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val contentView = this.view

        (contentView?.parent as? ViewGroup)?.apply {
            // Runs CardsPagerSetupRunnable once, just before the parent's next draw, when the
            // inflated layout is already attached and measured.
            OneShotPreDrawListener.add(this, CardsPagerSetupRunnable(this, this@HomeFragment))
        }

        // Bound to viewLifecycleOwner, so these observers stop when the view is destroyed and a
        // new set is registered for a new view.
        viewModel.lastRefreshDate.observe(viewLifecycleOwner, LatestFetchDateObserver(this))
        viewModel.refreshState.observe(viewLifecycleOwner, RefreshStateObserver(this))
        viewModel.cardsRefreshed.observe(viewLifecycleOwner, CardsLoadedObserver(this))
        viewModel.alerts.observe(viewLifecycleOwner, SingleEventObserver(AlertDialogHandler(this)))

        // One listener class serves both buttons, and the index passed in (0 or 1) tells them
        // apart.
        btnGetPoint.setOnClickListener(HomeClickListener(0, this))
        btnBenefits.setOnClickListener(HomeClickListener(1, this))

        srlCardRefresher.setOnRefreshListener(HomeRefreshListener(this))
        scrollView.setOnScrollChangedListener(NestedScrollListener(this))
        cardPager.addOnPageChangeListener(PagerPageListener(this))
    }

    override fun onDestroyView() {

        super.onDestroyView()


    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Reload all cards when ProfileActivity returns successfully
        if (requestCode == 2000 && resultCode == Activity.RESULT_OK) {
            reloadCards()
        }
    }

    // Force refresh cards
    fun reloadCards() {

        // Runs on the IO dispatcher in viewModelScope, so the repository read stays off the main
        // thread and outlives this fragment's view. Every stored card is refreshed in one call.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.callRefreshCardsService()
        }
    }

    // Scrolls to the top and flips the card at the given position
    fun flipCard(position: Int) {
        scrollView.smoothScrollTo(0, 0)
        // The tag is built from the position, so position 2 looks up "card2"; nothing happens if
        // no page with that tag exists yet.
        cardPager.findViewWithTag<View>("card$position")?.let { cardView ->
            cardView.animate()
                .scaleX(0.0f)
                .scaleY(1.0f)
                .setInterpolator(AccelerateInterpolator())
                .setDuration(100)
                .withEndAction(CardFlipRunnable(cardView))

            // This runs at once, before the animation ends, so it reads the face visible before
            // the flip: a hidden back sets the info icon and label. showCard uses the opposite
            // mapping when it reads the state after the flip.
            if (!cardView.findViewById<View>(R.id.vCardBack).isVisible) {
                btnGetPoint.apply {
                    setIconResource(R.drawable.ic_info)
                    label = getString(R.string.btn_card_info)
                }
            } else {
                btnGetPoint.apply {
                    setIconResource(R.drawable.ic_accumulate)
                    label = getString(R.string.btn_get_point)
                }
            }
            cardPager.invalidate()
        }
    }

    fun showCard(position: Int) {
        // An unknown position falls back to the card at DEFAULT_INDEX, but the code below still
        // uses the requested position for the pager item, the view tag and the click handlers.
        val card =
            viewModel.cardsRepository.getCard(position) ?: viewModel.cardsRepository.getCard(
                DEFAULT_INDEX
            )

        card?.run {
            // The assignment is skipped when the pager already shows this page.
            if (cardPager.currentItem != position) {
                cardPager.currentItem = position
            }

            toolbar.findViewById<AppCompatTextView>(R.id.tvFirstName).apply {
                text = getString(R.string.txt_home_app_bar_name_with_prefix, firstName)
            }

            // Selection is cleared here and set again 1500 ms later by SelectionDelayTask mode 0.
            toolbar.findViewById<AppCompatTextView>(R.id.tvFirstName).isSelected=false
            // Tags crash reports with this card: the user id is the prefixed card number, and
            // email is only set when it is non-null.
            FirebaseCrashlytics.getInstance().apply {
                setUserId(this@run.prefixedCardNo)
                setCustomKey("name", this@run.fullName)
                this@run.email?.let { setCustomKey("email", it) }
            }
            // Handler() binds to the calling thread's looper, so showCard must run on the main
            // thread for this delayed task.
            Handler().postDelayed(SelectionDelayTask(0,position,this@HomeFragment,card),1500)

            toolbar.findViewById<AppCompatImageView>(R.id.ivTransactions)
                .setOnClickListener(CardClickListener(0,position,this,this@HomeFragment,card))

            toolbar.findViewById<AppCompatImageView>(R.id.ivProfile).setOnClickListener(){
                if(position!=null){
                    val intent = Intent(context, ProfileActivity::class.java)
                    intent.putExtra("cardIndex", position)
                    startActivityForResult(intent,2000)
                }
            }

            btnPrivileges.setOnClickListener(CardClickListener(1,position,this,this@HomeFragment,card))

            tvTotalSpending.text = accumulateSpending?.formatAmount(true)
            tvTotalPoint.text = pointsTotal?.formatAmount(true)

            // Null pointsExpired leaves the warning's visibility as the previous card set it; only
            // an explicit zero hides it.
            pointsExpired?.let {
                if (it != 0L) {
                    tvExpiringPoint.isVisible = true
                    tvExpiringPoint.text = getString(
                        R.string.txt_home_point_expiring_warning,
                        it.formatPoints(),
                        pointsExpiredDate.convertDateFormat("yyyy-MM-dd", "dd/MM/yyyy")
                    )
                } else {
                    tvExpiringPoint.isVisible = false
                }
            }

            tvCardNextLevel.isSelected = false
            Handler().postDelayed(SelectionDelayTask(1,position,this@HomeFragment,card),1500)

            // Three outcomes: max level reached hides the label and congratulates; isMaxLevel true
            // shows the spending needed to keep the level; anything else, including null, shows
            // the spending needed for the next level.
            if (isMaxLevelReached) {
                tvNextSpendingLabel.isVisible = false
                tvNextSpending.text =
                    getString(R.string.txt_home_next_spending_congratulations)
                tvCardNextLevel.text = getString(
                    R.string.txt_home_card_max_level_retained,
                    nextCardClass
                )
            } else {
                if (isMaxLevel == true) {
                    tvNextSpendingLabel.isVisible = true
                    tvNextSpending.text =
                        getString(R.string.txt_home_next_spending, nextSpending?.formatPoints())
                    tvCardNextLevel.text = getString(
                        R.string.txt_home_card_keep_level,
                        nextCardClass
                    )
                } else {
                    tvNextSpendingLabel.isVisible = true
                    tvNextSpending.text =
                        getString(R.string.txt_home_next_spending, nextSpending?.formatPoints())
                    tvCardNextLevel.text = getString(
                        R.string.txt_home_card_next_level,
                        nextCardClass
                    )
                }
            }

            btnPrivileges.setNotificationCount(privilegeCount)


            // Null values become 0, so a card without spending data shows an empty bar.
            pbSpending.max = maxSpending?.toInt() ?: 0
            // The animated setProgress(int, boolean) overload exists only from API 24 (N); older
            // versions set progress directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                pbSpending.setProgress((accumulateSpending?.toInt() ?: 0), true)
            } else {
                pbSpending.progress = (accumulateSpending?.toInt() ?: 0)
            }

            // A placeholder shows until the image loads, then a 200 ms drawable transition
            // applies.
            val options = RequestOptions()
                .placeholder(R.drawable.bg_card_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)

            val fadeFactory = DrawableTransitionFactory(duration = 200)
            val transition = DrawableTransitionOptions().transition(fadeFactory)
            glideManager
                .load(nextLevelCardImage)
                .apply(options)
                .transition(transition).into(ivCardNextLevel)

            val selectedView = cardPager.findViewWithTag<View>("card$position")
            selectedView?.let { cardView ->

                if (cardView.findViewById<View>(R.id.vCardBack).isVisible) {
                    btnGetPoint.apply {
                        setIconResource(R.drawable.ic_info)
                        label = getString(R.string.btn_card_info)
                    }
                } else {
                    btnGetPoint.apply {
                        setIconResource(R.drawable.ic_accumulate)
                        label = getString(R.string.btn_get_point)
                    }

                }

                // Mode 2 of CardClickListener receives the page view itself, unlike modes 0 and 1,
                // which get the toolbar icon or the privileges button.
                cardView.setOnClickListener(CardClickListener(2,position,cardView,this@HomeFragment,card))

                // Fade the card details back in
                val fadeInAnimation = AlphaAnimation(0.0f, 1.0f).apply {
                    interpolator = AccelerateInterpolator()
                    duration = 250
                }

                tvTotalSpending.isGone = true
                tvTotalSpending.isVisible = true

                tvTotalPoint.isGone = true
                tvTotalPoint.isVisible = true

                toolbar.findViewById<AppCompatTextView>(R.id.tvFirstName)
                    .startAnimation(fadeInAnimation)
                tvTotalSpending.startAnimation(fadeInAnimation)
                tvTotalPoint.startAnimation(fadeInAnimation)
                tvExpiringPoint.startAnimation(fadeInAnimation)
                tvNextSpending.startAnimation(fadeInAnimation)
                tvCardNextLevel.startAnimation(fadeInAnimation)
            }
        }
    }

    override fun onResult() {
        // The safe call skips everything when the synthetic view lookup returns null, such as
        // after the view is gone.
        scrollView?.let { scrollView ->
            if (scrollView.scrollY != 0) {
                scrollView.smoothScrollTo(0, 0)
            } else {
                // At the top of the scroll, finishAffinity closes this activity and those below it
                // in the same task.
                activity?.finishAffinity()
            }
        }
    }
}
