/*
 * Typed accessors for the settings screen's views, each a fresh requireView().findViewById on the
 * calling fragment. They work only while that fragment has a view; otherwise requireView throws
 * IllegalStateException. A toolbar extension with the same name exists in fragment_home, so the
 * import decides which one is used.
 */
package kotlinx.android.synthetic.main.fragment_settings

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.t2p.developer.BBQ.R
import com.t2p.developer.BBQ.widget.settings.SettingsContainerLayout
import com.t2p.developer.BBQ.widget.settings.SettingsItemView

// Stand-in for the Kotlin Android Extensions properties of res/layout/fragment_settings.xml that the
// app uses: each one looks its view up in the fragment's view.
val Fragment.toolbar: Toolbar get() = requireView().findViewById(R.id.toolbar)
val Fragment.sclLogin: SettingsContainerLayout get() = requireView().findViewById(R.id.sclLogin)
val Fragment.sclSecurity: SettingsContainerLayout get() = requireView().findViewById(R.id.sclSecurity)
/**
 * The six SettingsItemView rows share one type, so a mix-up between their ids still type-checks
 * and shows only at run time.
 */
val Fragment.sivLogin: SettingsItemView get() = requireView().findViewById(R.id.sivLogin)
val Fragment.sivChangePassword: SettingsItemView get() = requireView().findViewById(R.id.sivChangePassword)
val Fragment.sivConnectFacebook: SettingsItemView get() = requireView().findViewById(R.id.sivConnectFacebook)
val Fragment.sivBenefits: SettingsItemView get() = requireView().findViewById(R.id.sivBenefits)
val Fragment.sivContactUs: SettingsItemView get() = requireView().findViewById(R.id.sivContactUs)
val Fragment.sivLogout: SettingsItemView get() = requireView().findViewById(R.id.sivLogout)
val Fragment.tvAppVersion: AppCompatTextView get() = requireView().findViewById(R.id.tvAppVersion)
