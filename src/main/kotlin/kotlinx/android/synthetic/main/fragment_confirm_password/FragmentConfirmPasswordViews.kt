package kotlinx.android.synthetic.main.fragment_confirm_password

import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import com.t2p.developer.BBQ.R
import com.t2p.developer.BBQ.widget.edittext.CustomEditText

// Stand-in for the Kotlin Android Extensions properties of res/layout/fragment_confirm_password.xml that the
// app uses: each one looks its view up in the fragment's view.
val Fragment.edtCardNo: CustomEditText get() = requireView().findViewById(R.id.edtCardNo)
val Fragment.edtPassword: CustomEditText get() = requireView().findViewById(R.id.edtPassword)
val Fragment.btnConfirm: AppCompatButton get() = requireView().findViewById(R.id.btnConfirm)
