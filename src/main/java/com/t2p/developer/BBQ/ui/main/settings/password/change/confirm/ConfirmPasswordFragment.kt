package com.t2p.developer.BBQ.ui.main.settings.password.change.confirm

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.addCallback
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.core.BaseFragment
import app.ui.alert.AlertFactory
import app.settings.password.confirm.AlertDialogShower
import app.settings.password.confirm.ConfirmPasswordClickListener
import app.settings.password.confirm.ConfirmPasswordErrorObserver
import app.settings.password.confirm.ConfirmPasswordTextWatcher
import app.settings.password.confirm.ConfirmPasswordViewModel
import app.settings.password.confirm.CreateNewPasswordNavigator
import app.settings.password.confirm.ProcessingStateObserver
import app.event.SingleEventObserver
import app.util.insertSeparator
import com.t2p.developer.BBQ.R
import kotlinx.android.synthetic.main.fragment_confirm_password.*

class ConfirmPasswordFragment : BaseFragment() {

    companion object {
        const val REQUEST_CODE = 0
    }

    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var dialogHelper: AlertFactory

    lateinit var viewModel: ConfirmPasswordViewModel

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View? {
        return layoutInflater.inflate(R.layout.fragment_confirm_password,
                viewGroup, false)
    }

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        // Card number shown in groups of four digits
        edtCardNo.setText(viewModel.cardNo.insertSeparator(" ", 4))

        with(viewModel) {
            processingState.observe(
                viewLifecycleOwner,
                ProcessingStateObserver(this@ConfirmPasswordFragment)
            )
            navigateEvent.observe(
                viewLifecycleOwner,
                SingleEventObserver(CreateNewPasswordNavigator(this@ConfirmPasswordFragment))
            )
            errorEvent.observe(
                viewLifecycleOwner,
                ConfirmPasswordErrorObserver(this@ConfirmPasswordFragment)
            )
            alerts.observe(
                viewLifecycleOwner,
                SingleEventObserver(
                    AlertDialogShower(this@ConfirmPasswordFragment)
                )
            )
        }

        edtPassword.addTextChangedListener(ConfirmPasswordTextWatcher(this))

        btnConfirm.setOnClickListener(ConfirmPasswordClickListener(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onActivityCreated, which reads viewModel; otherwise the lateinit access throws.
        // viewModelFactory must be assigned before this point.
        viewModel = ViewModelProvider(this, viewModelFactory)[ConfirmPasswordViewModel::class.java]

        // A cardNo argument takes priority. Without one, prefixedCardNo from the repository's getCard(0)
        // is used, and if both are missing cardNo stays null.
        val cardNo = arguments?.getString("cardNo")
            ?: viewModel.cardsRepository.getCard(0)?.prefixedCardNo

        viewModel.apply {
            this.cardNo = cardNo
            // The counter restarts at 0 every time onCreate runs.
            counter.value = 0
        }

        // Unless this is the graph's start screen, back navigates up within the graph. A fragment
        // restored with its activity comes before the NavController, whose own back handling then serves.
        if (savedInstanceState == null && findNavController().graph.startDestination != findNavController().currentDestination?.id) {
            // The callback is bound to this fragment's lifecycle, so it stops handling back
            // presses once the fragment is destroyed.
            requireActivity().onBackPressedDispatcher.addCallback(this) {
                findNavController().navigateUp()
            }
        }
    }

    // Hides the soft keyboard for this fragment's window. With no view, the window token is null.
    override fun onPause() {
        super.onPause()
        (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view?.windowToken, 0)
    }
}
