/*
 * Shows the user's cards as a list for the password-change flow and passes taps to
 * CardSelectHandler. The adapter is built once in onCreate. Once the view exists, it is attached
 * to the RecyclerView and filled from the view model's repository.
 */
package com.t2p.developer.BBQ.ui.main.settings.password.change.selectcard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.BaseFragment
import app.settings.password.selectcard.CardAdapter
import app.settings.password.selectcard.CardSelectHandler
import app.settings.password.selectcard.SelectCardViewModel
import com.t2p.developer.BBQ.R

class SelectCardFragment : BaseFragment() {

    /**
     * Must be set before onCreate, where it is read to build the view model.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var viewModel: SelectCardViewModel

    /**
     * Created in onCreate rather than with the view, so the same instance is reattached if the
     * view is rebuilt.
     */
    var adapter: CardAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory).get(SelectCardViewModel::class.java)
        adapter = CardAdapter()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_select_card, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Without a layout manager the RecyclerView lays out no items.
        requireView().findViewById<RecyclerView>(R.id.rvCards).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.rvCards).adapter = adapter

        // getCards is called synchronously each time the view is created. The click handler is set
        // after the list is submitted.
        adapter?.submitList(viewModel.repository.getCards())
        adapter?.onCardClick = CardSelectHandler(this@SelectCardFragment)
    }

    override fun clearViews() {}

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }

}
