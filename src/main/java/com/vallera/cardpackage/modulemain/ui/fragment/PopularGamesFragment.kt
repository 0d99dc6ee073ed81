/*
 * Shows popular games in a RecyclerView with ads mixed in, and swaps in an empty-state row when no
 * games arrive. The base fragment's hooks drive setup: initViews builds the header and the
 * adapter, initData wires the discover button, and initListeners starts the ViewModel loads and
 * observes the results. Games and ads are observed separately, and each observer pushes ads into
 * the adapter, so ads reach it whichever response lands first. Tapping a game passes it to the
 * ViewModel, and both the back and discover buttons finish the host activity.
 */
package com.vallera.cardpackage.modulemain.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ButtonListBinding
import app.home.adapter.PopularGamesAdapter
import com.vallera.cardpackage.modulebaselib.model.response.GetMerchantsRes
import com.vallera.cardpackage.modulebaselib.ui.BaseMvvmFragment
import com.vallera.cardpackage.modulemain.viewmodel.PopularGamesViewModel
import logging.Logger
import listener.OnMultiClickListener

/**
 * Popular games fragment
 */
class PopularGamesFragment : BaseMvvmFragment<PopularGamesViewModel>() {
    companion object {
        private const val TAG = "PopularGamesFragment"
    }
    
    // View binding
    private lateinit var binding: ButtonListBinding
    
    // Adapter
    private lateinit var popularGamesAdapter: PopularGamesAdapter
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
    
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is lateinit, so every later hook that touches views depends on this
        // inflation having run first. attachToRoot is false because the fragment manager adds the
        // returned root to the container.
        binding = ButtonListBinding.inflate(inflater, container, false)
        return binding.root
    }
    
    override fun createViewModel(): PopularGamesViewModel {
        // Using the fragment as owner scopes the ViewModel to this fragment, so it survives
        // configuration changes but is not shared with the activity.
        return ViewModelProvider(this)[PopularGamesViewModel::class.java]
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // Set background
        binding.contentLayout.background = getBGDrawable()
    }
    
    override fun initViews() {
        super.initViews()
        
        // Set up title
        setupHeader()
        
        // Set up game list
        setupGameList()
    }
    
    override fun initData() {
        super.initData()
        setupDiscoverButton()
    }
    
    /**
     * The observers below call the lateinit adapter, so setupGameList in initViews must have run
     * before any result is delivered.
     */
    override fun initListeners() {
        super.initListeners()
        
        // Load popular games
        viewModel.loadPopularGames()

        // Query ads
        viewModel.queryAds()
        
        // Observe popular games changes
        viewModel.popularGamesLiveData.observe(viewLifecycleOwner) { games ->
            Logger.debug(TAG, "Popular games loaded: ${games.size} items")
            popularGamesAdapter.updateMerchants(games)
            // If the ads have not arrived yet, this passes null, and the ad observer below
            // supplies them later.
            val adsRes = viewModel.adsResLiveData.value
            popularGamesAdapter.updateAds(adsRes?.data?.queryAdsRsp?.adsList)
            // Update list visibility state
            updateGamesVisibility(games)
        }
        // Null responses, failed responses and responses without an ad list return early, so the
        // adapter keeps the ads it already has.
        viewModel.adsResLiveData.observe(viewLifecycleOwner) { adsRes ->
            if (adsRes == null || !adsRes.isSuccess()) return@observe
            if (adsRes.data?.queryAdsRsp?.adsList == null) return@observe
            Logger.debug(TAG, "Ads loaded: ${adsRes.data.queryAdsRsp?.adsList?.size}")
            popularGamesAdapter.updateAds(adsRes.data.queryAdsRsp?.adsList)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clean up LiveData observers to avoid memory leaks
        viewModel.popularGamesLiveData.removeObservers(this)
    }

    /**
     * Set up header
     */
    private fun setupHeader() {
        setupTitleView()
    }
    
    /**
     * Set up discover button
     */
    private fun setupDiscoverButton() {
        binding.button.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                Logger.debug(TAG, "Discover games button clicked")
                // Close page and switch to game tab
                closePage()
            }
        })
    }
    
    /**
     * Set up game list
     */
    private fun setupGameList() {
        // Create adapter
        popularGamesAdapter = PopularGamesAdapter { game ->
            Logger.debug(TAG, "Game clicked: ${game.merchantName}")
            // Launch game
            startGame(game)
        }

        // Configure RecyclerView
        binding.listView.apply {
            // A LinearLayoutManager with the default vertical orientation shows one game per row.
            layoutManager = LinearLayoutManager(requireContext())
            adapter = popularGamesAdapter
        }
    }
    
    /**
     * Update game visibility
     */
    private fun updateGamesVisibility(merchants: List<GetMerchantsRes.DataDTO.MerchantListDTO>) {
        // With 0 games, hasGames is false, so listView is hidden and rowLayout is shown as the
        // empty state. With 3 games, the reverse happens.
        val hasGames = merchants.isNotEmpty()
        Logger.debug(TAG, "Updating popular games display - Has games: $hasGames, Count: ${merchants.size}")
        
        if (hasGames) {
            // Show list
            binding.listView.visibility = View.VISIBLE
            binding.rowLayout.visibility = View.GONE
        } else {
            // Show empty state
            binding.listView.visibility = View.GONE
            binding.rowLayout.visibility = View.VISIBLE
        }
    }
    
    /**
     * Close current page and switch to game tab
     */
    private fun closePage() {
        // The safe call means nothing happens if the fragment is no longer attached to an
        // activity.
        Logger.debug(TAG, "Closing current page and switching to game tab")
        
        // Finish current Activity and return to previous page
        activity?.finish()
    }
    
    /**
     * Launch game
     */
    private fun startGame(merchant: GetMerchantsRes.DataDTO.MerchantListDTO) {
        // Use ViewModel to launch game
        viewModel.playGame(merchant)
    }
    
    /**
     * Set up TitleView
     */
    private fun setupTitleView() {
        // Set title bar properties for popular games page
        binding.titleView.setBackButtonVisible(true)
        binding.titleView.setOnBackClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                Logger.debug(TAG, "Back button clicked from TitleView")
                // Unlike closePage, requireActivity throws IllegalStateException if the fragment
                // is detached when the click arrives.
                requireActivity().finish()
            }
        })
        
        // Hide logo
        binding.titleView.setLogoVisible(false)
    }
}
