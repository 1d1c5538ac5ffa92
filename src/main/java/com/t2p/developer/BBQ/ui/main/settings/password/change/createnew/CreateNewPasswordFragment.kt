/*
 * Hosts the step where the user enters and confirms a new password, copying the reference, old
 * password and card number from its arguments into CreateNewPasswordViewModel. Text watchers and
 * the confirm button pass input to handler objects that receive this fragment. Four view-model
 * streams drive loading state, validation errors, the success result and alerts. A back press
 * opens a discard confirmation dialog instead of leaving at once.
 */
package com.t2p.developer.BBQ.ui.main.settings.password.change.createnew

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.ViewModelProvider
import app.core.BaseFragment
import app.settings.password.createnew.AlertDialogHandler
import app.settings.password.createnew.ConfirmClickListener
import app.settings.password.createnew.CreateNewPasswordViewModel
import app.settings.password.createnew.DialogCloseAction
import app.settings.password.createnew.LoadingStateObserver
import app.settings.password.createnew.NewPasswordWatcher
import app.settings.password.createnew.ConfirmPasswordWatcher
import app.settings.password.createnew.PasswordUpdatedHandler
import app.settings.password.createnew.ValidationErrorObserver
import app.ui.alert.AlertFactory
import app.event.SingleEventObserver
import com.t2p.developer.BBQ.R
import com.t2p.developer.BBQ.widget.edittext.CustomEditText

class CreateNewPasswordFragment : BaseFragment() {

    /**
     * Must be assigned before onCreate runs; reading this lateinit property earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Read only when back is pressed, so it must be set by then.
     */
    lateinit var dialogHelper: AlertFactory
    lateinit var viewModel: CreateNewPasswordViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to this fragment, so it outlives configuration changes, and the
        // values below are written again on each onCreate.
        viewModel = ViewModelProvider(this, viewModelFactory).get(CreateNewPasswordViewModel::class.java)

        // Each value is null when the fragment has no arguments or the key is missing; the
        // "cardNo" key is stored in cardId.
        viewModel.reference = arguments?.getString("reference")
        viewModel.oldPassword = arguments?.getString("oldPassword")
        viewModel.cardId = arguments?.getString("cardNo")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_create_new_password, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Observers are tied to viewLifecycleOwner, so they are dropped when the view is destroyed
        // and are not duplicated when it is recreated.
        viewModel.state.observe(this.viewLifecycleOwner, LoadingStateObserver(this))

        // passwordUpdated and alerts go through SingleEventObserver, while state and errors are
        // observed directly.
        viewModel.passwordUpdated.observe(viewLifecycleOwner, SingleEventObserver(PasswordUpdatedHandler(this@CreateNewPasswordFragment)))

        viewModel.errors.observe(this.viewLifecycleOwner, ValidationErrorObserver(this))

        viewModel.alerts.observe(this.viewLifecycleOwner, SingleEventObserver(AlertDialogHandler(this@CreateNewPasswordFragment)))

        // requireView succeeds here because onCreateView has already returned the inflated layout.
        requireView().findViewById<CustomEditText>(R.id.edtNewPassword).addTextChangedListener(NewPasswordWatcher(this@CreateNewPasswordFragment))
        requireView().findViewById<CustomEditText>(R.id.edtConfirmNewPassword).addTextChangedListener(ConfirmPasswordWatcher(this@CreateNewPasswordFragment))
        requireView().findViewById<AppCompatButton>(R.id.btnConfirm).setOnClickListener(ConfirmClickListener(this@CreateNewPasswordFragment))

        // Ask the user to confirm discarding the change before leaving
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            // The callback is owned by this fragment, so it is removed when the fragment is
            // destroyed, and while active it consumes every back press. If createDialog returns
            // null, no dialog appears and the press is still consumed.
            val dialog = dialogHelper.createDialog(context)
            dialog?.let {
                it.setTitle(getString(R.string.alert_change_password_discard_title))
                it.supportText(getString(R.string.alert_change_password_discard_supporting))
                // Only the positive button gets an action here, DialogCloseAction. The negative
                // button is just made visible.
                it.positiveButton(getString(R.string.action_confirm), DialogCloseAction(this@CreateNewPasswordFragment))
                it.findViewById<AppCompatButton>(R.id.btnNegative).visibility = View.VISIBLE
                it.show()
            }
        }
    }

    override fun clearViews() {}

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }

}
