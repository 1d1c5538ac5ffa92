package kotlinx.android.synthetic.main.fragment_privilege_list

import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.t2p.developer.BBQ.R
import com.t2p.developer.BBQ.widget.foodpassion.FoodPassionSwipeRefreshLayout

// Stand-in for the Kotlin Android Extensions properties of res/layout/fragment_privilege_list.xml that the
// app uses: each one looks its view up in the fragment's view.
val Fragment.rvPrivileges: RecyclerView get() = requireView().findViewById(R.id.rvPrivileges)
val Fragment.srlPrivilegesRefresher: FoodPassionSwipeRefreshLayout get() = requireView().findViewById(R.id.srlPrivilegesRefresher)
val Fragment.vNotFound: LinearLayout get() = requireView().findViewById(R.id.vNotFound)
