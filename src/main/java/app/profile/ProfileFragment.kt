/*
 * Profile editing screen. On create, it loads the card at the "cardIndex" argument from the cached
 * card list into the view model's field LiveData. Once the activity exists, it wires up the
 * toolbar, the observers and the listeners. Submitting reads only the email field, copies the
 * original profile with that email, validates it, and routes the outcome to ProfileChangedHandler
 * or ValidationErrorHandler. Those handlers set view-model LiveData, which ValidationObserver and
 * ProfileUpdatedObserver turn into field errors, dialogs or closing the activity. Views are looked
 * up with findCachedView, and viewCache is cleared when the view goes away.
 */
package app.profile

import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import app.core.BaseFragment
import app.core.BaseActivity.Callback
import app.ui.alert.AlertFactory
import app.error.codes.ProfileError
import app.error.exception.ErrorException as ErrorCodeException
import app.error.exception.ErrorException
import app.error.exception.MultiErrorException
import app.event.SingleEventObserver
import com.t2p.developer.BBQ.R
import com.t2p.developer.BBQ.model.card.Profile
import com.t2p.developer.BBQ.widget.edittext.CustomEditText
import java.util.HashMap
import javax.inject.Inject

class ProfileFragment : BaseFragment(),
    Callback {

    companion object {
        val INITIAL_INDEX = 0
    }

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var dialogHelper: AlertFactory
    /**
     * This is assigned in onCreate, and every later callback reads it, so nothing may use it
     * before onCreate has run.
     */
    lateinit var viewModel: ProfileViewModel
    /**
     * It is cleared in onDestroyView and clearViews, so views from a destroyed layout are not
     * kept.
     */
    var viewCache: HashMap<Int, View>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getInt returns 0 for a missing key, so index is null only when there is no
        // arguments bundle at all.
        val index = arguments?.getInt("cardIndex")
        viewModel = ViewModelProvider(this, viewModelFactory).get(ProfileViewModel::class.java).apply {
            if (index != null) {
                cardIndex = index
                // If any step in this chain yields null (no cached list, no entry, or a failed
                // conversion), originalProfile stays null and the field LiveData stay unset.
                originalProfile = profileRepository.cardsPreference.get()?.get(index)
                    ?.convertTo(Profile::class.java)?.also {
                        fullName.value = it.fullName
                        birthDate.value = it.birthDate
                        mobileNo.value = it.phone
                        email.value = it.email
                    }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_profile, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The activity is cast to AppCompatActivity so that setSupportActionBar can be used, and
        // the mobile field also gets Thai ("TH") number formatting.
        with(activity as AppCompatActivity) {
            setSupportActionBar(findCachedView(R.id.toolbar) as Toolbar)
            (findCachedView(R.id.toolbar) as Toolbar).findViewById<AppCompatTextView>(R.id.tvTitle).text =
                    this@ProfileFragment.getString(R.string.txt_profile_title)
            (findCachedView(R.id.edtMobileNo) as CustomEditText).addTextChangedListener(
                PhoneNumberFormattingTextWatcher("TH")
            )
            // Each field LiveData gets its own ProfileFieldObserver with a distinct index from 0
            // to 3, tied to viewLifecycleOwner so observation ends with the view.
            viewModel.fullName.observe(viewLifecycleOwner, ProfileFieldObserver(0, this@ProfileFragment))
            viewModel.birthDate.observe(viewLifecycleOwner, ProfileFieldObserver(1, this@ProfileFragment))
            viewModel.mobileNo.observe(viewLifecycleOwner, ProfileFieldObserver(2, this@ProfileFragment))
            viewModel.email.observe(viewLifecycleOwner, ProfileFieldObserver(3, this@ProfileFragment))
            // updateProfile sets updateSucceeded to true after a successful update, which brings
            // up the success dialog.
            viewModel.updateSucceeded.observe(viewLifecycleOwner, ProfileUpdatedObserver(this@ProfileFragment))
            // ValidationErrorHandler sets validationError on failure, and ProfileChangedHandler
            // resets it to null, so ValidationObserver handles both outcomes.
            viewModel.validationError.observe(viewLifecycleOwner, ValidationObserver(this@ProfileFragment))
            // Error alerts from the ERROR branch of updateProfile arrive through this event
            // LiveData.
            viewModel.validationErrorEvent.observe(
                viewLifecycleOwner,
                SingleEventObserver(AlertDialogHandler(this@ProfileFragment))
            )
            (findCachedView(R.id.edtEmail) as CustomEditText).addTextChangedListener(EmailTextWatcher(this@ProfileFragment))
            (findCachedView(R.id.toolbar) as Toolbar).findViewById<AppCompatButton>(R.id.btnUpdate).setOnClickListener(
                EditProfileClickListener(0, this@ProfileFragment)
            )
            (findCachedView(R.id.toolbar) as Toolbar).findViewById<AppCompatImageView>(R.id.btnBack).setOnClickListener(
                EditProfileClickListener(1, this@ProfileFragment)
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache?.clear()
    }

    /**
     * This callback from the hosting activity re-runs the same submit and validate flow.
     */
    override fun onResult() {
        submitProfile()
    }

    override fun clearViews() {
        viewCache?.clear()
    }

    /**
     * Validates the edited email and passes the result to the view-model handlers; no network call
     * happens here.
     */
    fun submitProfile() {
        with (viewModel) {
            // The email is read straight from the edit text rather than from the email LiveData,
            // so unsaved typing is included.
            val email = (findCachedView(R.id.edtEmail) as CustomEditText).text.toString()
            // Only the email is replaced, and every other field keeps its loaded value; a null
            // originalProfile makes profile null and skips validation.
            val profile = originalProfile?.copy()?.apply { this.email = email }
            val onSaved = ProfileChangedHandler(this)
            val onFailed = ValidationErrorHandler(this)
            try {
                // Errors are collected by field name so that a single MultiErrorException can
                // carry all of them.
                hashMapOf<String, ErrorException>().apply {
                    // The email must be present and well-formed before the profile is saved
                    if (profile != null) {
                        val profileEmail = profile.email
                        // A null or empty email gives EMPTY_EMAIL, and any other value that fails
                        // the full-string pattern, which also caps the whole address at 255
                        // characters, gives INVALID_EMAIL.
                        if (profileEmail.isNullOrEmpty()) put("email", ErrorCodeException(ProfileError.EMPTY_EMAIL))
                        else if (!Regex("^(?=(((?=[^<>()\\[\\]\\\\.,;:\\s@\"]+(\\.[^<>()\\[\\]\\\\.,;:\\s@\"]+)*)|(\".+\")).{2,64})@(?=(\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}])|(([a-zA-Z\\-0-9]+\\.)+[a-zA-Z]{2,}))).{0,255}$").matches(profileEmail)) put("email", ErrorCodeException(ProfileError.INVALID_EMAIL))
                    }
                    // Throwing jumps to the catch below, so onSaved runs only when no error was
                    // added.
                    if (this.isNotEmpty()) throw MultiErrorException(this)
                    // For example, with no loaded profile, profile is null and no error is added,
                    // so onSaved(null) sets hasChanges to false because originalProfile is null
                    // too.
                    onSaved(profile)
                }
            } catch (ex: MultiErrorException) {
                ex.printStackTrace()
                // The exception ends up in validationError, where ValidationObserver shows it on
                // the email field.
                onFailed(ex)
            }
        }
    }
}
