package com.t2p.developer.BBQ.ui.main.settings.password.change

import android.os.Bundle
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.core.BaseActivity
import app.settings.password.CardsViewModel
import app.settings.password.ChangePasswordClickListener
import com.t2p.developer.BBQ.R
import kotlinx.android.synthetic.main.activity_change_password.*

class ChangePasswordActivity : BaseActivity() {

    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModel: CardsViewModel

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_change_password)

        // viewModelFactory must already be assigned, or the lateinit access throws.
        viewModel = ViewModelProvider(this, viewModelFactory)[CardsViewModel::class.java]

        // Toolbar and graph are set on every creation: a recreated activity has new views, and its
        // restored navigation state needs the graph set again.
        setSupportActionBar(toolbar)

        with(toolbar) {
            setNavigationOnClickListener(ChangePasswordClickListener(this@ChangePasswordActivity))
            findViewById<AppCompatTextView>(R.id.tvTitle).text =
                getString(R.string.txt_change_password_title)
        }

        (supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment)
            .navController
            .apply {
                val graph = navInflater.inflate(R.navigation.nav_change_password).apply {
                    // With more than one card the user picks a card first
                    val numCards = viewModel.cardsRepository.getCards()?.size ?: 0
                    // Zero cards, one card, or a null list all start at password confirmation.
                    startDestination = if (numCards > 1) R.id.fragmentSelectCard
                    else R.id.fragmentConfirmPassword
                }
                // The start destination is set before setGraph, so navigation opens on the
                // chosen screen.
                setGraph(graph, null)
            }
    }
}
