/*
 * Builds the home screen as one RecyclerView whose rows come from a single mixed list. The runtime
 * class of each element (banner carousel, popular games, mini games, promotions) picks a view
 * type, a layout and a holder. updateItems replaces the rows. updateAds stores a separate ad list
 * that is handed to the popular-games row on every bind, and both calls trigger a full rebind.
 * Each holder creates its inner adapter, layout manager and listeners on its first bind only, and
 * after that just pushes fresh data into them, because RecyclerView recycles holders and binds
 * them many times.
 */
package app.home.adapter

import android.graphics.Rect
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.vallera.cardpackage.modulebaselib.model.MiniGameModel
import com.vallera.cardpackage.modulebaselib.model.response.GetMerchantsRes
import com.vallera.cardpackage.modulebaselib.router.RouterManger
import com.vallera.cardpackage.modulebaselib.utils.BlurImageLoader
import com.vallera.cardpackage.modulebaselib.utils.DeviceUtils
import com.vallera.cardpackage.modulemain.model.PopularGamesItem
import com.vallera.cardpackage.modulemain.model.response.GetAdsRes
import imageloader.ImageLoader
import logging.Logger
import res.R

/**
 * The click handlers are kept as adapter fields and passed into the holders' bind calls rather
 * than their constructors, so a recycled holder always runs the handlers of the adapter that binds
 * it.
 */
class HomeMultiTypeAdapter(
    private val onBannerClick: (GetAdsRes.AdsItem) -> Unit,
    private val onGameClick: (GetMerchantsRes.DataDTO.MerchantListDTO) -> Unit,
    private val onAllGamesClick: () -> Unit,
    // Callbacks for MiniGamesViewHolder
    private val onMiniGameClick: (MiniGameModel) -> Unit,
    private val onMiniGameShopClick: (MiniGameModel) -> Unit,
    private val onMiniGamePlayClick: (MiniGameModel) -> Unit,
    // Callbacks for the featured game in MiniGamesViewHolder
    private val onFeaturedGameShopClick: (MiniGameModel) -> Unit,
    private val onFeaturedGamePlayClick: (MiniGameModel) -> Unit,
    private val onPromotionGoClick: () -> Unit,
    private val onPromotionClick: (GetAdsRes.AdsItem) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Rows in display order. The list is typed as Any so any of the four row classes can sit here;
     * getItemViewType throws on anything else.
     */
    private val items = mutableListOf<Any>()
    /**
     * Kept apart from items because it is not a row of its own. onBindViewHolder forwards it only
     * to the popular-games row, and null is passed through unchanged.
     */
    private var ads: List<GetAdsRes.AdsItem>? = null

    /**
     * Replaces the ad list and rebinds every row through notifyDataSetChanged, which is how the
     * popular-games row picks up new ads; the log reports 0 when the list is null.
     */
    fun updateAds(newAds: List<GetAdsRes.AdsItem>?) {
        ads = newAds
        Logger.info("HomeMultiTypeAdapter", "Ads data updated with ${ads?.size ?: 0} items.")
        notifyDataSetChanged()
    }

    /**
     * Copies the given rows into items instead of keeping the caller's list, so later changes to
     * that list only show after the next call.
     */
    fun updateItems(newItems: List<Any>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
        Logger.info("HomeMultiTypeAdapter", "Home items updated with ${items.size} items.")
    }

    override fun getItemCount(): Int = items.size

    /**
     * Maps row class to a view type number. These numbers must stay in step with the branches of
     * onCreateViewHolder: a MiniGamesItem gives 2, which inflates item_gallery into a
     * MiniGamesViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is BannerCarouselItem -> 0
            is PopularGamesItem -> 1
            is MiniGamesItem -> 2
            is PromotionsItem -> 3
            else -> throw IllegalArgumentException("Unknown item type at $position")
        }
    }

    /**
     * Inflates with attachToRoot false so that RecyclerView attaches the view itself; an unknown
     * type number throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> BannerViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.fragment_banner_carousel,
                    parent,
                    false
                )
            )

            1 -> PopularGamesViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_new_games,
                    parent,
                    false
                )
            )

            2 -> MiniGamesViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_gallery,
                    parent,
                    false
                )
            )

            3 -> PromotionsViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_recommendation,
                    parent,
                    false
                )
            )

            else -> throw IllegalArgumentException("Unknown view type: $viewType")
        }

    }

    /**
     * The holder casts hold only because getItemViewType and onCreateViewHolder map each row class
     * to the same holder. There is no else branch because getItemViewType has already thrown for
     * an unknown class.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = items[position]) {
            is BannerCarouselItem -> (holder as BannerViewHolder).bind(item)
            is PopularGamesItem -> (holder as PopularGamesViewHolder).bind(
                item, onGameClick, onAllGamesClick, ads
            )
            is MiniGamesItem -> (holder as MiniGamesViewHolder).bind(
                item,
                onFeaturedGameShopClick,
                onFeaturedGamePlayClick,
                onMiniGameClick,
                onMiniGameShopClick,
                onMiniGamePlayClick
            )
            is PromotionsItem -> (holder as PromotionsViewHolder).bind(item, onPromotionClick)
        }
    }


    /**
     * Shows ads in a horizontal ViewPager2 with previous and next arrows and a dot row managed by
     * PageIndicator.
     */
    class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val viewPager: ViewPager2 = itemView.findViewById(R.id.viewPager)!!
        private val prevButton: ImageView = itemView.findViewById(R.id.btn_prev)!!
        private val nextButton: ImageView = itemView.findViewById(R.id.btn_next)!!
        private val indicatorLayout: LinearLayout =
            itemView.findViewById(R.id.carousel_indicator_container)!!

        /**
         * Stays null until the first bind and acts as the marker that one-time setup has run.
         */
        private var bannerAdapter: BannerCarouselAdapter? = null
        /**
         * Copied from the bound item on each bind; the arrow handlers read it to compute
         * wrap-around.
         */
        private var pageCount = 0
        private val indicatorHelper =
            PageIndicator(itemView.context, indicatorLayout)

        fun bind(item: BannerCarouselItem) {
            // The pager adapter, arrow listeners and page callback are attached only on the first
            // bind, so rebinding a recycled holder does not stack duplicate listeners.
            if (bannerAdapter == null) {
                bannerAdapter = BannerCarouselAdapter { ad ->
                    Logger.info("HomeMultiTypeAdapter", "Banner clicked: ${ad.title}")
                }
                viewPager.adapter = bannerAdapter

                // Setup button listeners only once
                prevButton.setOnClickListener { showPreviousPage() }
                nextButton.setOnClickListener { showNextPage() }
                // Whether the user swipes or an arrow moves the pager, the selected dot follows
                // the newly selected page.
                viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        indicatorHelper.selectDot(position)
                        onPageChange(position, item.adsList.size)
                    }
                })
            }

            pageCount = item.adsList.size
            bannerAdapter?.updateAds(item.adsList)

            // The dots are rebuilt on every bind to match pageCount, and the arrows are hidden
            // when there is nothing to step through (zero or one page).
            indicatorHelper.setupDots(pageCount)
            // Show/hide buttons based on page count
            val visibility = if (pageCount > 1) View.VISIBLE else View.GONE
            prevButton.visibility = visibility
            nextButton.visibility = visibility

            // The guard is needed because pageCount - 1 would be -1 with no ads. The current page
            // is clamped in case the new list is shorter: current page 4 with 3 ads selects dot 2.
            if (pageCount > 0) {
                // Set initial indicator position
                indicatorHelper.selectDot(viewPager.currentItem.coerceAtMost(pageCount - 1))
            }
        }

        /**
         * Steps forward with animation and wraps from the last page to the first. With 3 pages,
         * page 1 goes to 2 and page 2 goes to 0.
         */
        private fun showNextPage() {
            if (pageCount <= 1) return
            val currentItem = viewPager.currentItem
            val nextItem = if (currentItem < pageCount - 1) {
                currentItem + 1
            } else {
                0 // Wrap around to first page
            }
            viewPager.setCurrentItem(nextItem, true)
        }

        /**
         * Mirror of showNextPage. With 3 pages, page 2 goes to 1 and page 0 wraps to 2.
         */
        private fun showPreviousPage() {
            if (pageCount <= 1) return
            val currentItem = viewPager.currentItem
            val prevItem = if (currentItem > 0) {
                currentItem - 1
            } else {
                pageCount - 1 // Wrap around to last page
            }
            viewPager.setCurrentItem(prevItem, true)
        }

        private fun onPageChange(position: Int, totalItems: Int) {
            // Currently no action on page change.
        }
    }

    /**
     * Shows a horizontal strip of popular game cards plus a view-all link.
     */
    class PopularGamesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val gameList: RecyclerView = itemView.findViewById(R.id.rvRecommendation)!!
        private val viewAllButton: TextView = itemView.findViewById(R.id.tvAll)!!
        private var gameAdapter: PopularGameCardAdapter? = null

        fun bind(
            item: PopularGamesItem,
            onGameClick:
                (GetMerchantsRes.DataDTO.MerchantListDTO) -> Unit,
            onAllGamesClick: () -> Unit,
            list: List<GetAdsRes.AdsItem>?
        ) {
            if (gameAdapter == null) {
                // The value from the card adapter's click is cast to MerchantListDTO before being
                // forwarded; a value of any other type throws ClassCastException here.
                gameAdapter = PopularGameCardAdapter { game ->
                    onGameClick(game as GetMerchantsRes.DataDTO.MerchantListDTO)
                }
                gameList.layoutManager =
                    LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
                gameList.adapter = gameAdapter
            }
            // Merchants and ads are both pushed into the card adapter on every bind, so an update
            // to either list reaches the cards.
            gameAdapter?.updateMerchants(item.merchants)
            gameAdapter?.updateAds(list)
            // Reassigned on every bind so the listener calls the callback passed in the latest
            // bind.
            viewAllButton.setOnClickListener { onAllGamesClick() }
        }

    }

    // MiniGamesViewHolder with gallery and indicators
    class MiniGamesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val featuredIcon: ImageView = itemView.findViewById(R.id.gamePreview)!!
        private val backgroundImage: ImageView = itemView.findViewById(R.id.backgroundImg)!!
        private val videoPreview: ImageView = itemView.findViewById(R.id.imgVideoReadme)!!
        private val titleText: TextView = itemView.findViewById(R.id.title)!!
        private val shopButton: ConstraintLayout = itemView.findViewById(R.id.btnShop)!!
        private val playButton: ConstraintLayout = itemView.findViewById(R.id.btnPlayl)!!
        private val galleryRecycler: RecyclerView = itemView.findViewById(R.id.rvGallery)!!
        private val galleryIndicator: LinearLayout = itemView.findViewById(R.id.carousel_indicator_container1)!!
        private var miniGameGalleryAdapter: MiniGameGalleryAdapter? = null
        /**
         * Dot row for the gallery, rebuilt from the game count on each non-empty bind.
         */
        private val indicatorHelper = PageIndicator(itemView.context, galleryIndicator)

        /**
         * Refreshes the featured-game section on every bind. The gallery's adapter, snapping and
         * scroll effects are wired only on the first bind.
         */
        fun bind(
            item: MiniGamesItem,
            onFeaturedGameShopClick: (MiniGameModel) -> Unit,
            onFeaturedGamePlayClick: (MiniGameModel) -> Unit,
            onMiniGameClick: (MiniGameModel) -> Unit,
            onMiniGameShopClick: (MiniGameModel) -> Unit,
            onMiniGamePlayClick: (MiniGameModel) -> Unit
        ) {
            // Featured game
            ImageLoader.getInstance().loadImage(
                itemView.context,
                featuredIcon,
                item.featuredGame.miniGameIcon,
                20
            )
            // Background and preview fall back to built-in resources when the game has no URL for
            // them; see loadBackground and loadPreview.
            loadBackground(item.featuredGame)
            titleText.text = item.featuredGame.miniGameName
            loadPreview(item.featuredGame)
            // Tapping the preview image and tapping the play button both call the featured play
            // callback.
            videoPreview.setOnClickListener { onFeaturedGamePlayClick(item.featuredGame) }
            shopButton.setOnClickListener {
                Logger.debug("HomeMultiTypeAdapter", " btnShop.setOnClickListene")
                onFeaturedGameShopClick(item.featuredGame)
            }
            playButton.setOnClickListener { onFeaturedGamePlayClick(item.featuredGame) }

            // Gallery
            if (miniGameGalleryAdapter == null) {
                miniGameGalleryAdapter = MiniGameGalleryAdapter(
                    { onMiniGameClick(it) },
                    { onMiniGameShopClick(it) },
                    { onMiniGamePlayClick(it) }
                )
                val layoutManager = LinearLayoutManager(
                    itemView.context,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
                galleryRecycler.layoutManager = layoutManager
                galleryRecycler.adapter = miniGameGalleryAdapter
                // PagerSnapHelper makes each fling settle on a single gallery item, which lets one
                // dot stand for one item.
                val snapHelper = PagerSnapHelper()
                snapHelper.attachToRecyclerView(galleryRecycler)

                // On every scroll step the visible cards are rescaled and the card nearest the
                // center has its dot highlighted. snapToNearestItem only moves the indicator; the
                // snap helper does the actual scrolling.
                galleryRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        scaleGalleryItems(layoutManager)
                        snapToNearestItem(layoutManager, item.miniGames.size)
                    }
                })
            }
            // An empty gallery hides both the list and its dots and leaves the adapter's previous
            // data in place.
            if (item.miniGames.isNotEmpty()) {
                galleryRecycler.visibility = View.VISIBLE
                galleryIndicator.visibility = View.VISIBLE
                miniGameGalleryAdapter?.updateGames(item.miniGames)
                indicatorHelper.setupDots(item.miniGames.size)
                // Posted so it runs after the current main-thread work, so the reset to item 0 and
                // the scale pass happen once the new data has been handed to the list.
                galleryRecycler.post { scrollToStart() }
            } else {
                galleryRecycler.visibility = View.GONE
                galleryIndicator.visibility = View.GONE
            }
        }

        /**
         * Uses the local gradient drawable when there is no background URL; otherwise it loads the
         * URL blurred and darkened.
         */
        private fun loadBackground(game: MiniGameModel) {
            if (game.miniGameBackground.isNullOrEmpty()) {
                Logger.info("HomeMultiTypeAdapter", "No background image available for game: ${game.miniGameName}")
                backgroundImage.setImageResource(R.drawable.ic_mini_game_gradient)
            } else {
                Logger.info("HomeMultiTypeAdapter", "Loading background with glass effect: ${game.miniGameBackground}")
                BlurImageLoader.loadBlurredImage(
                    itemView.context,
                    game.miniGameBackground,
                    backgroundImage,
                    25f,        // Heavy blur for glass effect
                    0.5f,       // Moderate darkening for glass transparency
                    9f,
                    3,
                    1
                )
            }
        }

        /**
         * A null or empty URL gives the plain gradient_end color. Otherwise Glide center-crops the
         * image and rounds its corners by 9 dp, which is 27 px at density 3. The same color shows
         * while loading and on failure.
         */
        private fun loadPreview(game: MiniGameModel) {
            if (game.miniGameVideo.isNullOrEmpty()) {
                videoPreview.setImageResource(R.color.gradient_end)
                Logger.info("HomeMultiTypeAdapter", "No preview video available for game: ${game.miniGameName}")
            } else {
                // Load with rounded corners and a fallback color
                Glide.with(itemView.context)
                    .asDrawable()
                    .load(game.miniGameVideo)
                    .apply(
                        RequestOptions()
                            .transform(
                                CenterCrop(),
                                RoundedCorners((9 * itemView.context.resources.displayMetrics.density).toInt())
                            )
                    )
                    .placeholder(R.color.gradient_end)
                    .error(R.color.gradient_end)
                    .into(videoPreview)
                // Logged as soon as the load is queued, not when it finishes, since Glide loads
                // asynchronously.
                Logger.info("HomeMultiTypeAdapter", "Loading game preview video with rounded corners: ${game.miniGameVideo}")
            }
        }

        /**
         * Shrinks and fades each visible card by its distance from a reference point at width /
         * 1.5. Cards get at most 5% smaller and 20% fainter. Example: a 900 px gallery gives
         * reference 600. A card at left 0 and 600 wide has center 400, distance 200 and ratio 1/3,
         * so scale is about 0.983 and alpha about 0.933. Cards 600 px or more away get scale 0.95
         * and alpha 0.8.
         */
        private fun scaleGalleryItems(layoutManager: LinearLayoutManager) {
            val firstVisible = layoutManager.findFirstVisibleItemPosition()
            val lastVisible = layoutManager.findLastVisibleItemPosition()
            for (i in firstVisible..lastVisible) {
                val view = layoutManager.findViewByPosition(i)
                view?.let {
                    val center = galleryRecycler.width / 1.5f
                    val childCenter = it.left + it.width / 1.5
                    val distance = Math.abs(childCenter - galleryRecycler.width / 1.5).toFloat()
                    val scaleFactor = 1.0f - 0.05f * Math.min(1.0f, distance / center)
                    it.scaleX = scaleFactor
                    it.scaleY = scaleFactor
                    it.alpha = 1.0f - 0.2f * Math.min(1.0f, distance / center)
                }
            }
        }

        /**
         * Picks the visible item whose center is closest to the gallery's horizontal middle and
         * selects its dot, using integer halves. Example: width 1000 gives middle 500. Cards
         * centered at 300 and 650 are 200 and 150 away, so the second one wins. On a tie the
         * earlier position stays, because only a strictly smaller distance replaces it.
         */
        private fun snapToNearestItem(layoutManager: LinearLayoutManager, itemCount: Int) {
            val firstVisible = layoutManager.findFirstVisibleItemPosition()
            val lastVisible = layoutManager.findLastVisibleItemPosition()
            val center = galleryRecycler.width / 2
            // Falls back to the first visible position if none of the visible views can be
            // measured.
            var bestPosition = firstVisible
            var minDistance = Float.MAX_VALUE
            for (i in firstVisible..lastVisible) {
                val view = layoutManager.findViewByPosition(i)
                view?.let {
                    val childCenter = it.left + it.width / 2
                    val distance = Math.abs(childCenter - center).toFloat()
                    if (distance < minDistance) {
                        minDistance = distance
                        bestPosition = i
                    }
                }
            }
            indicatorHelper.selectDot(bestPosition)
        }

        /**
         * Jumps to the first item and reapplies scaling directly, rather than waiting for a scroll
         * event to do it.
         */
        private fun scrollToStart() {
            (galleryRecycler.layoutManager as LinearLayoutManager).scrollToPosition(0)
            scaleGalleryItems(galleryRecycler.layoutManager as LinearLayoutManager)
        }
    }

    /**
     * Lists promotion ads vertically with spacing between them; tapping one opens the promotion
     * web page.
     */
    class PromotionsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val promotionsList: RecyclerView = itemView.findViewById(R.id.rvRecommend)!!
        private var promotionsAdapter: AdsAdapter? = null

        fun bind(item: PromotionsItem, onPromotionClick: (GetAdsRes.AdsItem) -> Unit) {
            if (promotionsAdapter == null) {
                // The click reads the tapped ad from the adapter, appends the device language code
                // to its href as the lang query parameter, and routes to the promotion web
                // activity with the result under EXTRA_WEB_URL. Example: href p?id=1 with code en
                // becomes p?id=1&lang=en.
                promotionsAdapter = AdsAdapter(null).apply {
                    setOnItemClickListener { view, position ->
                        val ad = promotionsAdapter?.getItem(position)

                        val uri =
                            Uri.parse(ad?.href).buildUpon()
                                .appendQueryParameter("lang", DeviceUtils.getLanguageCode())
                                .toString()

                        RouterManger.getInstance()
                            .build("/main/PromotionWebActivity")
                            .withString("EXTRA_WEB_URL", uri)
                            .navigation()
                    }
                }
                promotionsList.layoutManager =
                    LinearLayoutManager(itemView.context, RecyclerView.VERTICAL, false)
                promotionsList.adapter = promotionsAdapter
                // Added inside the one-time block so the spacing is not added again on every
                // rebind.
                promotionsList.addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        // Converts 20 dp to pixels with rounding: at density 2.75, 55 + 0.5
                        // truncates to 55. Position 0 and views without an adapter position (-1)
                        // get no top offset, so the spacing appears only between items.
                        val spacingPx = (20 * itemView.context.resources.displayMetrics.density + 0.5f).toInt()
                        val position = parent.getChildAdapterPosition(view)
                        if (position > 0) {
                            outRect.top = spacingPx
                        }
                    }
                })
            }
            // Passes a copy of the promotions so the inner adapter does not share the row's list.
            promotionsAdapter?.setDataList(item.promotions.toList())
        }
    }

    /**
     * Row marker matched by getItemViewType. As a data class, two rows with equal content compare
     * equal.
     */
    data class BannerCarouselItem(val adsList: List<GetAdsRes.AdsItem>)

    data class PromotionsItem(val promotions: List<GetAdsRes.AdsItem>)

    data class MiniGamesItem(val featuredGame: MiniGameModel, val miniGames: List<MiniGameModel>)

    companion object
}
