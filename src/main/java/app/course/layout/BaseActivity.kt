/*
 * Base screen that the app's activities extend. It prepares the billing client in onCreate and
 * then runs the view setup and data setup hooks in that order. It provides the shared header,
 * footer, side menu, an in-layout alert panel with a blurred background, and helpers that start
 * other screens with a slide transition. Several fields are shared between methods: findRootView
 * sets rootView and overlayLayout, which the blur setups and the overlay toggles need.
 * startPurchase stores pending values that onPurchase reads back. BaseApplication.proVersion is
 * written by getProPurchaseData and read by the banner, course, playlist and subscription helpers.
 */
package app.course.layout

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewpager.widget.ViewPager
import app.account.AccountPresenter
import app.audio.CourseAudio
import app.billing.BillingActivity
import app.billing.BillingManager
import app.billing.BillingTask
import app.course.Course
import app.decoration.SpacingDecoration
import app.device.DeviceUtils
import app.misc.CompatHelper
import app.media.ImageUrlResolver
import app.network.ErrorParser
import app.network.ErrorResponse
import app.billing.PriceLists
import com.androidnetworking.error.ANError
import app.session.SessionManager
import app.transition.ActivityTransitions
import app.ui.adapter.ShopListAdapter
import app.user.UserStorage
import app.util.ViewUtils
import app.video.VideoExtra
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.cyrodor.camera.APECameraGalleryView
import app.util.UiHelper
import com.google.android.gms.common.GoogleApiAvailability
import com.sylafen.mypo.R
import com.sylafen.mypo.application.BaseApplication
import com.sylafen.mypo.view.audio.AudioView
import com.sylafen.mypo.view.course.CoursePackView
import com.sylafen.mypo.view.home.HomeView
import com.sylafen.mypo.view.legal.LegalView
import com.sylafen.mypo.view.playlist.PlayListsView
import com.sylafen.mypo.view.shop.ShopListView
import com.sylafen.mypo.view.shop.ShopView
import com.sylafen.mypo.view.shop.SubscriptionView
import com.sylafen.mypo.view.video.VideoPlayerView
import de.hdodenhof.circleimageview.CircleImageView
import eightbitlab.com.blurview.BlurView
import eightbitlab.com.blurview.RenderScriptBlur
import org.json.JSONObject
import provider.ContextProvider
import storage.AppPreferences
import java.util.Locale

/**
 * Screens extend this class. Their layouts must contain the ids that the helpers they call look
 * up, such as rootView, overlayLayout, the header, footer and menu views, and the alert panel; a
 * missing id gives a null view.
 */
abstract class BaseActivity : BillingActivity(), ToolbarListener {
    /**
     * Built during field initialisation with this activity, so it exists before onCreate. It
     * receives create, restart and resume from the lifecycle methods below, plus signOut and
     * purchase calls.
     */
    @JvmField var presenter: AccountPresenter = AccountPresenter(this)
    /**
     * Set by findRootView. The blur setups in setupFooter, setupMenu and showAlert cast it to
     * RelativeLayout, so they must run after setupViews; a null root makes the cast throw, and
     * inside showAlert that throw is caught and no alert appears.
     */
    var rootView: RelativeLayout? = null
    /**
     * Becomes true on the first showAlert and is never reset here, so the alert blur is configured
     * once per activity instance.
     */
    var blurShown = false
    @JvmField var listTopOffset = 0
    var scrollOffsetY = 0
    var scrollOffsetX = 0

    /**
     * Not assigned in this class. Every use goes through a safe call, so the list helpers do
     * nothing until a subclass sets it.
     */
    @JvmField var recyclerView: RecyclerView? = null
    /**
     * A non-null adapter marks the card grid as built; after that, setupCardsAdapter only
     * refreshes it.
     */
    var adapter: ShopListAdapter? = null
    /**
     * Written by setupCardsAdapter. attachScrollListener chooses the helper mode from its concrete
     * type.
     */
    @JvmField var layoutManager: RecyclerView.LayoutManager? = null
    /**
     * Cleared each time setupCardsAdapter runs.
     */
    @JvmField var lastRequestTag: String? = null

    /** Taps on the header logo, counted for the hidden switch of environments. */
    @JvmField var tapCount = 0

    /** How far the header buttons have moved with the list. */
    @JvmField var savedOffset = 0

    /**
     * Empty hooks for subclasses; nothing in this class calls them.
     */
    open fun showContent(view: View) {}
    open fun hideContent(view: View) {}

    /**
     * A null drawable hides the icon and also the lblListTop label. The label is looked up on the
     * whole activity, not inside the icon's parent, so the first view with that id in the window
     * is hidden. A non-null drawable only sets the image and leaves visibility as it was.
     */
    fun setupListTopIcon(imageView: ImageView, drawable: Int?) {
        val handled = if (drawable != null) {
            imageView.setImageResource(drawable)
            true
        } else null

        if (handled == null) {
            imageView.visibility = View.GONE
            findViewById<TextView>(R.id.lblListTop).visibility = View.GONE
        }
    }

    /**
     * Shows icon and title. hideListTopIconAndTitle uses INVISIBLE rather than GONE, so hiding
     * keeps their space and the list top keeps its height.
     */
    open fun showListTopIconAndTitle(viewListTop: View) {
        val imgListTop = viewListTop.findViewById<ImageView>(R.id.imgListTop)
        imgListTop.visibility = View.VISIBLE
        val lblListTop = viewListTop.findViewById<TextView>(R.id.lblListTop)
        lblListTop.visibility = View.VISIBLE
    }

    open fun hideListTopIconAndTitle(viewListTop: View) {
        val imgListTop = viewListTop.findViewById<ImageView>(R.id.imgListTop)
        imgListTop.visibility = View.INVISIBLE
        val lblListTop = viewListTop.findViewById<TextView>(R.id.lblListTop)
        lblListTop.visibility = View.INVISIBLE
    }

    /**
     * Always shows the container, but the click handler is attached only when a btnShop view
     * exists inside it.
     */
    open fun setupShopButton(viewShopButton: View) {
        viewShopButton.visibility = View.VISIBLE
        val btnShop = viewShopButton.findViewById<ImageView>(R.id.btnShop)
        btnShop?.setOnClickListener(MenuClickHandler(this, 4))
    }

    open fun setupBannerCodeRedeem(viewBannerRedeemCode: View) {}
    /**
     * Reads BaseApplication.proVersion at call time, so the banner follows the last
     * getProPurchaseData result. Pro users never see it; for others the subscribe button gets
     * MenuClickHandler code 3.
     */
    open fun setupBannerSubscribe(viewBannerSubscribe: View) {
        if (BaseApplication.proVersion) {
            viewBannerSubscribe.visibility = View.GONE
        } else {
            viewBannerSubscribe.visibility = View.VISIBLE
            val btnSubscribe = viewBannerSubscribe.findViewById<Button>(R.id.btnSubscribe)
            btnSubscribe?.setOnClickListener(MenuClickHandler(this, 3))
        }
    }
    open fun setupOffset(viewOffset: View) { viewOffset.visibility = View.VISIBLE }

    /**
     * Each call registers one more ScrollTranslateListener, because the RecyclerView keeps every
     * listener added. Calling it twice leaves two listeners on the list.
     */
    open fun setupListScrollListener(viewTopList: View) {
        recyclerView?.addOnScrollListener(ScrollTranslateListener(viewTopList, this))
    }

    /**
     * Sign-out is left entirely to the presenter.
     */
    open fun logout() {
        presenter.signOut()
    }

    /**
     * The first call builds the grid. It inserts an empty Course at index 0 of the caller's list,
     * so 5 courses become 6 with the placeholder first. It then installs a two-column
     * GridLayoutManager, a spacing decoration and a new ShopListAdapter. Later calls only run
     * notifyDataSetChanged and leave the cards argument untouched. The progress overlay is hidden
     * in both cases.
     */
    fun setupCardsAdapter(cards: ArrayList<Course>, categoryTag: String) {
        lastRequestTag = null
        val refreshed = adapter?.let {
            it.notifyDataSetChanged()
            true
        }

        if (refreshed == null) {
            // The first position holds an empty course
            cards.add(0, Course(JSONObject()))

            // The span lookup gets 1. The manager is also kept in the field so that
            // attachScrollListener can inspect it later.
            layoutManager = GridLayoutManager(this, 2).apply {
                spanSizeLookup = HeaderSpanSizeLookup(1)
            }

            recyclerView?.layoutManager = layoutManager
            recyclerView?.itemAnimator = DefaultItemAnimator()

            val itemOffset = resources.getDimensionPixelSize(R.dimen.size_8dp)
            // Added only in the first-build branch, so repeated calls never stack decorations.
            recyclerView?.addItemDecoration(SpacingDecoration(itemOffset))
            recyclerView?.setHasFixedSize(true)
            adapter = ShopListAdapter(categoryTag, cards)
            recyclerView?.adapter = adapter
        }
        hideProgress()
    }

    /**
     * Needs both recyclerView and layoutManager. Call it after setupCardsAdapter, or after a
     * subclass sets both fields; otherwise it returns without doing anything.
     */
    fun attachScrollListener() {
        if (recyclerView == null || layoutManager == null) return

        // The order of the checks matters. GridLayoutManager extends LinearLayoutManager, so
        // testing the linear type first would give a grid mode 2 instead of 1.
        // StaggeredGridLayoutManager extends neither.
        layoutManager?.let { layoutMgr ->
            if (layoutMgr is StaggeredGridLayoutManager) {
                scrollListener = CourseLayoutManagerHelper(this, layoutMgr, 0)
            } else if (layoutMgr is GridLayoutManager) {
                scrollListener = CourseLayoutManagerHelper(this, layoutMgr, 1)
            } else if (layoutMgr is LinearLayoutManager) {
                scrollListener = CourseLayoutManagerHelper(this, layoutMgr, 2)
            }
            // With a manager of another type, scrollListener keeps its earlier value, and this
            // cast needs that value to be non-null. Each call adds the listener again.
            recyclerView?.addOnScrollListener(scrollListener as CourseLayoutManagerHelper)
        }
    }

    /**
     * Handles a failed request. Progress is hidden first. A missing connection takes priority over
     * anything in the error body: the alert offers retry and go back with code 100, and the method
     * returns.
     */
    override fun handleEvent(response: ANError?, requestTag: Int) {
        hideProgress()

        if (!DeviceUtils.isNetworkAvailable(this)) {
            showAlert(getString(R.string.ooops),
                    getString(R.string.errorNoInternetConnection),
                    applicationContext.getString(R.string.retry),
                    applicationContext.getString(R.string.goBack),
                    100)
            return
        }

        val strError: String
        val message: String
        val confirmButton: String
        val cancelButton: String

        // The body is parsed into an ErrorResponse, and only code 400 changes the outcome. A 400
        // labels the single button accept; any other code, or none, labels it ok. For example, a
        // body with code 401 gives an ok button. Title and message are built the same way in both
        // branches.
        val errorCode = ErrorResponse(ViewUtils.parseJson(response?.errorBody)).code
        if (errorCode == null || errorCode != 400) {
            strError = getString(R.string.ooops)
            message = ErrorParser.instance.parseMessage(ErrorResponse(ViewUtils.parseJson(response?.errorBody)))!!
            confirmButton = applicationContext.getString(R.string.ok)
            cancelButton = ""
        } else {
            strError = getString(R.string.ooops)
            message = ErrorParser.instance.parseMessage(ErrorResponse(ViewUtils.parseJson(response?.errorBody)))!!
            confirmButton = applicationContext.getString(R.string.accept)
            cancelButton = ""
        }

        // The empty cancel label makes showAlert use its one-button layout. Code 101 is not 123,
        // so the default onAlertResult just hides the alert.
        showAlert(
                strError,
                message,
                confirmButton,
                cancelButton,
                101)
    }

    /**
     * Combines the stored user's premium flag with billing state. When the server flag is false,
     * any subscription id that BillingManager reports as purchased makes the user pro. The result
     * overwrites BaseApplication.proVersion and is saved to preferences. With an empty
     * subscription list, any returns false and only the server flag counts.
     */
    fun getProPurchaseData() {
        var isSubscriptionPurchased = UserStorage.loadUser(this).premium

        /**
         * The user is premium when the server says so or when
         * a subscription has been purchased on the Play Store
         */
        if (!isSubscriptionPurchased) {
            // Each id is cast to String before the lookup, and the scan stops at the first
            // purchased id.
            if (PriceLists.SUBSCRIPTION_PRICE_IDS.any { BillingManager.isPurchased(it as String) }) {
                isSubscriptionPurchased = true
            }
        }

        BaseApplication.proVersion = isSubscriptionPurchased

        // The preference mirrors the in-memory flag as it stands right after this call.
        AppPreferences.putBoolean(this, "KEY_USER_PREMIUM_GOOGLE_PLAY", BaseApplication.proVersion)
    }

    /**
     * Only the first SKU of the purchase is examined, and subscription SKUs are skipped. For any
     * other item, the overlay covers the screen, home is marked for update, and the presenter
     * records the purchase using pendingType and pendingId saved by startPurchase. If
     * startPurchase never ran, these still hold their initial values, with pendingId at -1.
     */
    override fun onPurchase(purchase: Purchase) {
        if (purchase.skus.size > 0) {
            val sku = purchase.skus[0]
            // Subscriptions are not consumed here
            if (!PriceLists.SUBSCRIPTION_PRICE_IDS.contains(sku)) {
                showOverlay()
                SessionManager.markUpdateHome(this)
                presenter.purchase(pendingType, pendingId.toString())
            }
        }
    }

    /**
     * Puts the header in its main form: start and end buttons shown, back button and title label
     * hidden. logo set to true hides the centre button; false shows it. The end button gets code
     * 15 and the start button code 16.
     */
    fun setupHeader(logo: Boolean, listScrollListener: Boolean) {
        findViewById<View>(R.id.btnHeaderStart).visibility = View.VISIBLE
        findViewById<View>(R.id.btnHeaderEnd).visibility = View.VISIBLE
        findViewById<View>(R.id.btnHeaderBack).visibility = View.GONE
        findViewById<View>(R.id.lblHeader).visibility = View.GONE

        if (logo) {
            findViewById<View>(R.id.btnHeaderCenter).visibility = View.GONE
        } else {
            findViewById<View>(R.id.btnHeaderCenter).visibility = View.VISIBLE
        }

        findViewById<View>(R.id.btnHeaderEnd).setOnClickListener(MenuClickHandler(this, 15))

        findViewById<View>(R.id.btnHeaderStart).setOnClickListener(MenuClickHandler(this, 16))

        // The avatar URL comes from the last logged user. A resolved value not starting with http
        // keeps the round placeholder icon; otherwise the image is loaded into the same
        // btnHeaderEnd view. The user and URL are read twice, once for the test and once for
        // loading.
        if (!ImageUrlResolver.resolveUrl(ContextProvider.get(), UserStorage.loadLastLoggedUser(this).avatarUrl).startsWith("http")) {
            findViewById<CircleImageView>(R.id.btnHeaderEnd).setImageResource(R.drawable.ico_avatar_round)
        } else {
            CompatHelper.loadImageInstantly(findViewById<ImageView>(R.id.btnHeaderEnd),
                    ImageUrlResolver.resolveUrl(ContextProvider.get(), UserStorage.loadLastLoggedUser(this).avatarUrl),
                    null, false)
        }

        // ScrollSyncListener mode 0 is used here and mode 1 in setupBackHeader. Each call adds a
        // new listener.
        if (listScrollListener) {
            recyclerView?.addOnScrollListener(ScrollSyncListener(this, 0))
        }
    }

    /**
     * The opposite header form: only the back button shows, wired to code 18. A mode 1 scroll
     * listener is added on every call.
     */
    fun setupBackHeader() {
        findViewById<ImageView>(R.id.btnHeaderBack).setImageResource(R.drawable.ico_btn_back)
        findViewById<View>(R.id.btnHeaderBack).visibility = View.VISIBLE
        findViewById<View>(R.id.btnHeaderStart).visibility = View.GONE
        findViewById<View>(R.id.btnHeaderEnd).visibility = View.GONE
        findViewById<View>(R.id.btnHeaderCenter).visibility = View.GONE
        findViewById<View>(R.id.btnHeaderBack).setOnClickListener(MenuClickHandler(this, 18))
        recyclerView?.addOnScrollListener(ScrollSyncListener(this, 1))
    }

    /**
     * Set by attachScrollListener to the helper that matches layoutManager's type.
     */
    var scrollListener: CourseLayoutManagerHelper? = null

    /**
     * Set to true in onCreate when there is no network at creation; nothing here sets it back to
     * false.
     */
    @JvmField var offline: Boolean = false

    /**
     * Pending purchase data. startPurchase writes it before the billing flow, and onPurchase reads
     * it when the store reports the result.
     */
    var pendingSku: String = ""
    var pendingId: Int = -1
    var pendingType: String = ""

    /**
     * Highlights the tab given by tabId: 0 home, 1 shop, 2 my courses, 3 playlists. That tab's
     * icon switches to its on drawable and its label turns rosyPink with the highlight typeface;
     * the other three labels get the purple light style from styleTextViews. A tabId outside 0 to
     * 3 skips the highlighting, but the listeners and blur below are still set up.
     */
    fun setupFooter(tabId: Int) {
        if (((tabId >= 0) and (tabId < 4))) {
            when (tabId) {
                0 -> {
                    findViewById<ImageView>(R.id.imgFooterHome).setImageResource(R.drawable.ico_home_on)
                    findViewById<ImageView>(R.id.imgFooterShop).setImageResource(R.drawable.ico_catalogo_off)
                    findViewById<ImageView>(R.id.imgFooterMyCourses).setImageResource(R.drawable.ico_courses_off)
                    findViewById<ImageView>(R.id.imgFooterPlaylist).setImageResource(R.drawable.ico_playlist_off)
                    findViewById<TextView>(R.id.lblFooterHome).setTextColor(ContextCompat.getColor(this@BaseActivity, R.color.rosyPink))
                    DeviceUtils.setTypeface(findViewById<TextView>(R.id.lblFooterHome), BaseApplication.highlightTypeface)

                    styleTextViews(arrayListOf<TextView>(
                            findViewById(R.id.lblFooterShop),
                            findViewById(R.id.lblFooterMyCourses),
                            findViewById(R.id.lblFooterPlaylists)))
                }
                1 -> {
                    findViewById<ImageView>(R.id.imgFooterHome).setImageResource(R.drawable.ico_home_off)
                    findViewById<ImageView>(R.id.imgFooterShop).setImageResource(R.drawable.ico_catalogo_on)
                    findViewById<ImageView>(R.id.imgFooterMyCourses).setImageResource(R.drawable.ico_courses_off)
                    findViewById<ImageView>(R.id.imgFooterPlaylist).setImageResource(R.drawable.ico_playlist_off)
                    findViewById<TextView>(R.id.lblFooterShop).setTextColor(ContextCompat.getColor(this@BaseActivity, R.color.rosyPink))
                    DeviceUtils.setTypeface(findViewById<TextView>(R.id.lblFooterShop), BaseApplication.highlightTypeface)

                    styleTextViews(arrayListOf<TextView>(
                            findViewById(R.id.lblFooterHome),
                            findViewById(R.id.lblFooterMyCourses),
                            findViewById(R.id.lblFooterPlaylists)))
                }
                2 -> {
                    findViewById<ImageView>(R.id.imgFooterHome).setImageResource(R.drawable.ico_home_off)
                    findViewById<ImageView>(R.id.imgFooterShop).setImageResource(R.drawable.ico_catalogo_off)
                    findViewById<ImageView>(R.id.imgFooterMyCourses).setImageResource(R.drawable.ico_courses_on)
                    findViewById<ImageView>(R.id.imgFooterPlaylist).setImageResource(R.drawable.ico_playlist_off)
                    findViewById<TextView>(R.id.lblFooterMyCourses).setTextColor(ContextCompat.getColor(this@BaseActivity, R.color.rosyPink))
                    DeviceUtils.setTypeface(findViewById<TextView>(R.id.lblFooterMyCourses), BaseApplication.highlightTypeface)

                    styleTextViews(arrayListOf<TextView>(
                            findViewById(R.id.lblFooterHome),
                            findViewById(R.id.lblFooterShop),
                            findViewById(R.id.lblFooterPlaylists)))
                }
                3 -> {
                    findViewById<ImageView>(R.id.imgFooterHome).setImageResource(R.drawable.ico_home_off)
                    findViewById<ImageView>(R.id.imgFooterShop).setImageResource(R.drawable.ico_catalogo_off)
                    findViewById<ImageView>(R.id.imgFooterMyCourses).setImageResource(R.drawable.ico_courses_off)
                    findViewById<ImageView>(R.id.imgFooterPlaylist).setImageResource(R.drawable.ico_playlist_on)
                    findViewById<TextView>(R.id.lblFooterPlaylists).setTextColor(ContextCompat.getColor(this@BaseActivity, R.color.rosyPink))
                    DeviceUtils.setTypeface(findViewById<TextView>(R.id.lblFooterPlaylists), BaseApplication.highlightTypeface)

                    styleTextViews(arrayListOf<TextView>(
                            findViewById(R.id.lblFooterHome),
                            findViewById(R.id.lblFooterShop),
                            findViewById(R.id.lblFooterMyCourses)))
                }
            }
        }

        // Icons use listener indices 0 to 3 and labels 4 to 7, and each listener also receives the
        // current tabId.
        findViewById<View>(R.id.imgFooterHome).setOnClickListener(ItemClickListener(tabId, this, 0))
        findViewById<View>(R.id.imgFooterShop).setOnClickListener(ItemClickListener(tabId, this, 1))
        findViewById<View>(R.id.imgFooterMyCourses).setOnClickListener(ItemClickListener(tabId, this, 2))
        findViewById<View>(R.id.imgFooterPlaylist).setOnClickListener(ItemClickListener(tabId, this, 3))

        findViewById<View>(R.id.lblFooterHome).setOnClickListener(ItemClickListener(tabId, this, 4))
        findViewById<View>(R.id.lblFooterShop).setOnClickListener(ItemClickListener(tabId, this, 5))
        findViewById<View>(R.id.lblFooterMyCourses).setOnClickListener(ItemClickListener(tabId, this, 6))
        findViewById<View>(R.id.lblFooterPlaylists).setOnClickListener(ItemClickListener(tabId, this, 7))

        // The footer blur samples rootView, so findRootView must have run first; a null rootView
        // makes the cast throw.
        val bottomBlurView = findViewById<BlurView>(R.id.bottomBlurView)
        bottomBlurView
                .setupWith(rootView as RelativeLayout)
                .setFrameClearDrawable(window.decorView.background)
                .setBlurAlgorithm(RenderScriptBlur(this))
                .setBlurRadius(8f)
                .setHasFixedTransformationMatrix(true)
    }

    /**
     * Gives the six menu labels the menu typeface, then sets up the shared blurView and positions
     * the menu container. Menu click codes run from 5 (close) through 13 (logout). The logout
     * button is wired but not restyled.
     */
    fun setupMenu() {
        val menuLabels = arrayOf<TextView>(
                findViewById(R.id.btnMenuNews),
                findViewById(R.id.btnMenuCoursesWellness),
                findViewById(R.id.btnMenuCoursesFree),
                findViewById(R.id.btnMenuCoursesFeatured),
                findViewById(R.id.btnMenuSettings),
                findViewById(R.id.btnMenuHelp))
        for (label in menuLabels) {
            DeviceUtils.setTypeface(label, BaseApplication.menuTypeface)
        }

        val blurView = findViewById<BlurView>(R.id.blurView)
        blurView
                .setupWith(rootView as RelativeLayout)
                .setFrameClearDrawable(window.decorView.background)
                .setBlurAlgorithm(RenderScriptBlur(this))
                .setBlurRadius(8f)
                .setHasFixedTransformationMatrix(true)

        // The container height is read at this point. Before the first layout pass a view's height
        // is 0, so calling setupMenu too early passes 0.
        ViewUtils.translateVertically(findViewById<View>(R.id.menuScrollContainer),
                findViewById<RelativeLayout>(R.id.menuScrollContainer).height, 0, 0, 0, -1)

        findViewById<View>(R.id.btnMenuClose).setOnClickListener(MenuClickHandler(this, 5))
        findViewById<View>(R.id.menuContainer).setOnClickListener(MenuClickHandler(this, 6))
        findViewById<View>(R.id.btnMenuNews).setOnClickListener(MenuClickHandler(this, 7))
        findViewById<View>(R.id.btnMenuCoursesWellness).setOnClickListener(MenuClickHandler(this, 8))
        findViewById<View>(R.id.btnMenuCoursesFree).setOnClickListener(MenuClickHandler(this, 9))
        findViewById<View>(R.id.btnMenuCoursesFeatured).setOnClickListener(MenuClickHandler(this, 10))
        findViewById<View>(R.id.btnMenuSettings).setOnClickListener(MenuClickHandler(this, 11))
        findViewById<View>(R.id.btnMenuHelp).setOnClickListener(MenuClickHandler(this, 12))
        findViewById<View>(R.id.btnMenuLogout).setOnClickListener(MenuClickHandler(this, 13))
    }

    /**
     * Moves the menu container by minus its height with the 250 value passed here. It then posts
     * DelayedAction 5 after 250 ms, so that step follows the same span.
     */
    fun hideMenu() {
        ViewUtils.translateVertically(findViewById<View>(R.id.menuScrollContainer), 0,
                -findViewById<RelativeLayout>(R.id.menuScrollContainer).height, 250, 0, 2)
        Handler(Looper.getMainLooper()).postDelayed(DelayedAction(this, 5), 250L)
    }

    companion object Extra {
        @JvmField
        val DEFAULT_FLAG: Int = 0

        /**
         * applyPrimaryTypeface and applyBoldTypeface both set boldTypeface, so they give the same
         * result.
         */
        @JvmStatic
        fun applyPrimaryTypeface(views: ArrayList<TextView>) {
            for (i in views.indices)
                views[i].typeface = BaseApplication.boldTypeface
        }

        @JvmStatic
        fun applySecondaryTypeface(views: ArrayList<TextView>) {
            for (i in views.indices)
                views[i].typeface = BaseApplication.regularTypeface
        }

        @JvmStatic
        fun applyLightTypeface(views: ArrayList<TextView>) {
            for (i in views.indices)
                views[i].typeface = BaseApplication.lightTypeface
        }

        @JvmStatic
        fun applyBoldTypeface(views: ArrayList<TextView>) {
            for (i in views.indices)
                views[i].typeface = BaseApplication.boldTypeface
        }

        /**
         * Sets the icon and text and makes the whole list top visible. Unlike setupListTopIcon, it
         * never hides anything.
         */
        @JvmStatic
        fun setupListTop(viewListTop: View, iconId: Int, text: String) {
            viewListTop.findViewById<ImageView>(R.id.imgListTop).setImageResource(iconId)
            viewListTop.findViewById<TextView>(R.id.lblListTop).text = text
            viewListTop.visibility = View.VISIBLE
        }

        /**
         * All binding is done by CompatHelper.bindCardsSection with both flags set to true.
         */
        @JvmStatic
        fun setupPackPager(
                viewItemPack: View,
                vpCardsScrollView: ViewPager,
                cards: ArrayList<Course>,
                categoryTag: String
        ) {
            CompatHelper.bindCardsSection(
                    viewItemPack, vpCardsScrollView,
                    cards, categoryTag,
                    true, true
            )
        }

        /**
         * Uses a global layout listener, so ProgressLayoutListener runs once the bar views have
         * been laid out. Each call adds one more listener to the observer.
         */
        @JvmStatic
        fun animateProgress(viewItem: View, progress: Int) {
            val progressView = viewItem.findViewById<View>(R.id.progression)
            val maxProgressView = viewItem.findViewById<View>(R.id.progressBackground)
            // Progressive transition for new progress
            progressView.viewTreeObserver?.apply {
                addOnGlobalLayoutListener(
                        ProgressLayoutListener(progressView, maxProgressView, progress, viewItem))
            }
        }
    }

    /**
     * Billing is prepared before super.onCreate. The SKU sets in BillingManager are replaced,
     * cleared and then refilled, so recreating the activity never duplicates ids. A client is
     * built only when none exists or the current one is not ready. A Play services status other
     * than 0 (success) blocks the client; if the status is resolvable, the error dialog is shown
     * first. In either failing case BillingTask(1) is posted to the main thread instead.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Hands the SKU lists to the billing manager and connects the billing client when it isn't ready
        val subscriptionSkus = PriceLists.SUBSCRIPTION_PRICE_IDS
        val courseSkus = PriceLists.COURSE_PRICE_IDS
        if (subscriptionSkus != null) {
            BillingManager.subscriptionSkus.clear()
            BillingManager.subscriptionSkus.addAll(subscriptionSkus)
        }
        if (courseSkus != null) {
            BillingManager.inAppSkus.clear()
            BillingManager.inAppSkus.addAll(courseSkus)
        }
        val currentClient = BillingManager.billingClient
        if (currentClient == null || !currentClient.isReady) {
            // The activity is handed to BillingManager only when a new connection may be
            // attempted.
            BillingManager.activity = this
            val apiAvailability = GoogleApiAvailability.getInstance()
            val status = apiAvailability.isGooglePlayServicesAvailable(this)
            val servicesAvailable = if (status != 0) {
                if (apiAvailability.isUserResolvableError(status)) {
                    apiAvailability.getErrorDialog(this, status, 2404)?.show()
                }
                false
            } else {
                true
            }
            if (servicesAvailable) {
                val client = BillingClient.newBuilder(this)
                        .enablePendingPurchases()
                        .setListener(BillingManager.instance)
                        .build()
                BillingManager.billingClient = client
                // BillingManager.instance is both the purchase listener and the connection state
                // listener.
                client.startConnection(BillingManager.instance)
            } else {
                Handler(Looper.getMainLooper()).post(BillingTask(1))
            }
        }

        // tag and offline are set before the platform creation runs.
        tag = BaseActivity::class.java.simpleName
        if (!DeviceUtils.isNetworkAvailable(this)) {
            offline = true
        }

        // After the platform creation, the presenter is created, the screen size is computed, and
        // then setupViews and setupData run in that order. rootView and overlayLayout exist only
        // once setupViews has finished.
        super.onCreate(savedInstanceState)

        presenter.create()
        UiHelper.screenSize(this)
        setupViews()
        setupData()
    }

    /**
     * The presenter hears about restart before the superclass callback runs, and the same holds
     * for resume below.
     */
    override fun onRestart() {
        presenter.restart()
        super.onRestart()
    }

    /**
     * Start, resume, pause and stop are final, so subclasses cannot hook them; onRestart and
     * onDestroy stay open.
     */
    final override fun onStart() {
        super.onStart()
    }

    final override fun onResume() {
        presenter.resume()
        super.onResume()
    }

    final override fun onPause() {
        super.onPause()
    }

    final override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * text is a string resource id and is resolved with getString.
     */
    fun setupButtonIcon(viewItem: View, imageDrawable: Int, text: Int) {
        viewItem.findViewById<ImageView>(R.id.imgButton).setImageResource(imageDrawable)
        viewItem.findViewById<TextView>(R.id.lblButton).text = getString(text)
    }

    /**
     * When disabled, btnButton is hidden and the label uses the bold typeface at half alpha. When
     * enabled, full alpha is restored, the button is shown and the regular typeface is used.
     * hideBottomLine only ever hides the line, so a reused view keeps a line that was hidden
     * earlier.
     */
    fun setupButton(viewItem: View, text: String, hideBottomLine: Boolean,
                                                        disabled: Boolean) {
        val view = viewItem.findViewById<TextView>(R.id.lblButton)
        view.text = text

        if (hideBottomLine) viewItem.findViewById<View>(R.id.bottomLine).visibility = View.INVISIBLE
        if (disabled) {
            viewItem.findViewById<View>(R.id.btnButton).visibility = View.INVISIBLE
            DeviceUtils.setTypeface(view, BaseApplication.boldTypeface)
            view.alpha = 0.5f
        } else {
            view.alpha = 1f
            viewItem.findViewById<View>(R.id.btnButton).visibility = View.VISIBLE
            DeviceUtils.setTypeface(view, BaseApplication.regularTypeface)
        }
    }

    /**
     * Sets a white background and the label on btnButton, makes the item visible, and wires clicks
     * to code 17.
     */
    open fun setupBannerButton(viewItem: View, label: String) {
        viewItem.setBackgroundColor(Color.WHITE)
        viewItem.findViewById<Button>(R.id.btnButton).text = label
        viewItem.visibility = View.VISIBLE
        viewItem.findViewById<Button>(R.id.btnButton).setOnClickListener(MenuClickHandler(this, 17))
    }

    /**
     * Fills the shared alert panel. The title is set only when it is non-null; message and OK
     * labels are set when those views exist. A non-empty cancel label shows the two-button row. A
     * null or empty one hides the row and shows btnYesOneButton instead. All three buttons get a
     * listener carrying iAlertCode, with indices 8 for the single button, 9 for yes and 10 for no.
     */
    fun showAlert(strAlertTitle: String?, strAlertMessage: String?, strBtnOkLabel: String?, strBtnCancelLabel: String?, iAlertCode: Int, showOnlyAlphaTextForUserInput: String? = null) {
        try {
            val btnYes = findViewById<Button>(R.id.btnYes)
            val btnNo = findViewById<Button>(R.id.btnNo)
            val btnYesOneButton = findViewById<Button>(R.id.btnYesOneButton)
            val llAlertButtonContainer = findViewById<LinearLayout>(R.id.alertButtonContainer)
            val txtAlert = findViewById<EditText>(R.id.txtAlert)

            val alertPanelRootContainer =
            findViewById<RelativeLayout>(R.id.layoutAlertDialog)
            val alertDialogContainer =
            findViewById<LinearLayout>(R.id.alertDialogContainer)
            if (strAlertTitle != null) findViewById<TextView>(R.id.lblAlertTitle).text = strAlertTitle
            val message = findViewById<TextView>(R.id.lblAlertMessage)
            if (message != null) {
                message.text = strAlertMessage
            }
            if (btnYes != null) {
                btnYes.text = strBtnOkLabel
            }
            if (btnYesOneButton != null) {
                btnYesOneButton.text = strBtnOkLabel
            }
            strBtnCancelLabel?.let {
                if (it.isNotEmpty()) {
                    btnYesOneButton?.visibility = View.GONE
                    btnNo.text = strBtnCancelLabel

                    btnYes?.visibility = View.VISIBLE
                    btnNo.visibility = View.VISIBLE
                    llAlertButtonContainer?.visibility = View.VISIBLE
                } else {
                    llAlertButtonContainer?.visibility = View.GONE
                    btnYes?.visibility = View.GONE
                    btnNo?.visibility = View.GONE
                    btnYesOneButton?.visibility = View.VISIBLE
                }
            } ?: kotlin.run {
                llAlertButtonContainer?.visibility = View.GONE
                btnYes?.visibility = View.GONE
                btnNo?.visibility = View.GONE
                btnYesOneButton?.visibility = View.VISIBLE
            }

            btnYesOneButton?.setOnClickListener(ItemClickListener(this, iAlertCode, 8))
            btnYes?.setOnClickListener(ItemClickListener(this, iAlertCode, 9))
            btnNo?.setOnClickListener(ItemClickListener(this, iAlertCode, 10))

            // A non-null value shows txtAlert with that hint. Nothing in this method hides it
            // again, so a later alert without the value leaves it as it was.
            showOnlyAlphaTextForUserInput?.let {
                txtAlert?.hint = it
                txtAlert?.visibility = View.VISIBLE
            }

            // The panel is made visible. The dialog container is then translated from a
            // screen-width offset to 0, using the 350 value passed.
            alertPanelRootContainer?.visibility = View.VISIBLE
            ViewUtils.animateTranslation(alertDialogContainer, UiHelper.screenSize(this).widthPixels, 0, 350, 4)

            // The blur is only set up the first time the alert is shown
            val blurView = findViewById<BlurView>(R.id.blurView)
            if (!blurShown) {
                blurView
                        .setupWith(rootView as RelativeLayout)
                        .setFrameClearDrawable(window.decorView.background)
                        .setBlurAlgorithm(RenderScriptBlur(this))
                        .setBlurRadius(8f)
                        .setHasFixedTransformationMatrix(true)
            }

            // blurView is made visible on every call, even though it is configured only once.
            blurShown = true
            blurView.visibility = View.VISIBLE
        } catch (e: Exception) {
            // A missing alert layout leaves the screen as it is
        }
    }

    /**
     * Reverses the slide of showAlert, from 0 to minus the screen width. It then posts
     * DelayedAction 0 at 250 ms and DelayedAction 1 at 500 ms, so the two delayed steps always run
     * in that order.
     */
    fun hideAlertDialog() {
        ViewUtils.animateTranslation(findViewById<View>(R.id.alertDialogContainer), 0, -UiHelper.screenSize(this).widthPixels, 350, 4)
        Handler(Looper.getMainLooper()).postDelayed(DelayedAction(this, 0), 250L)
        Handler(Looper.getMainLooper()).postDelayed(DelayedAction(this, 1), 500L)
    }

    /**
     * Code 123, which showSubscriptionNeededAlert uses, opens the subscription screen and leaves
     * the alert on screen. Every other code, such as 100 or 101 from handleEvent, hides the alert.
     */
    open fun onAlertResult(alertCode: Int) {
        if (alertCode == 123) {
            openSubscription()
        } else {
            hideAlertDialog()
        }
    }

    fun showSubscriptionNeededAlert() {
        showAlert(getString(R.string.ooops),
                getString(R.string.subscriptionNeededToUseThisContent),
                getString(R.string.alright),
                getString(R.string.goBack),
                123)
    }

    /**
     * When the alert panel is visible, back closes the alert instead of the screen. Otherwise, and
     * whenever the layout has no alert panel, the screen finishes with the slide-out transition.
     */
    override fun onBackPressed() {
        val alertLayout: View? = findViewById(R.id.layoutAlertDialog)
        if (alertLayout != null && alertLayout.visibility == View.VISIBLE) {
            hideAlertDialog()
        } else {
            finish()
            this.let {
                ActivityTransitions.slideOut(it)
            }
        }
    }

    /**
     * Does nothing by default. It is the last step of the setup chain that onCreate starts.
     */
    override fun onSetupComplete() {}

    /** A second setup hook; screens that load their data late override it and call it themselves. */
    open fun loadContent() {}

    /** Java screens name their view setup this; by default the root view is found, then onSetupViews. */
    open fun setupViews() {
        findRootView()
        onSetupViews()
    }

    /**
     * Runs after setupViews in onCreate; by default it only forwards to setupListeners.
     */
    open fun setupData() {
        setupListeners()
    }

    /** Java screens name their listener setup this; it is onSetupComplete by default. */
    open fun setupListeners() {
        onSetupComplete()
    }

    /** Leaves this screen for the app's first screen; the splash screen does it. */
    open fun navigateToRoot() {}

    /** The backend could not be reached: says so, then carries on to the first screen. */
    open fun showNetworkError() {
        // The default navigateToRoot is empty, so without an override only the toast appears.
        Toast.makeText(this, getString(R.string.errorNoInternetConnection), Toast.LENGTH_SHORT).show()
        navigateToRoot()
    }

    /**
     * Does the same as the non-alert branch of onBackPressed.
     */
    override fun close() {
        finish()
        ActivityTransitions.slideOut(this)
    }

    /** The screen shows fresh data: the loading overlay goes away. */
    override fun refresh() {
        hideProgress()
    }

    /**
     * Must run before anything that uses rootView or the overlay: the blur setups, showOverlay and
     * hideProgress. Until then the overlay calls do nothing and the blur casts throw.
     */
    fun findRootView() {
        rootView = findViewById(R.id.rootView)
        overlayLayout = findViewById(R.id.overlayLayout)
    }

    /**
     * The pending fields are written before the throttle check, so even an ignored request
     * replaces them. The SKU is lowercased with the default locale before the lookup.
     */
    fun startPurchase(id: Int, inAppId: String, type: String) {
        pendingSku = inAppId
        pendingId = id
        pendingType = type

        val sku = inAppId.lowercase(Locale.getDefault())

        // Ignores purchase requests that follow each other too quickly
        if ((System.currentTimeMillis() - startTime) > delayMillis) {
            // startTime and delayMillis come from BillingActivity. A call at time t passes and
            // sets startTime to t. A call at t plus x, with x no greater than delayMillis, returns
            // without moving startTime. The next call after t plus delayMillis passes again.
            startTime = System.currentTimeMillis()
        } else return

        // If no SkuDetails is known for the lowercased id, or no billing client exists, nothing is
        // launched and the pending values stay as written.
        val skuDetails: SkuDetails? = BillingActivity.findSkuDetails(sku)
        skuDetails?.let {
            val purchaseParams = BillingFlowParams.newBuilder()
                    .setSkuDetails(it)
                    .build()
            BillingManager.billingClient?.launchBillingFlow(this, purchaseParams)
        }
    }

    /**
     * The camera and gallery screen receives this app's drawables for its buttons as extras; its
     * result comes back with request code 103.
     */
    fun openCamera() {
        startActivityForResult(Intent(this, APECameraGalleryView::class.java).apply {
            putExtra("btnTakePictureResourceNormal", R.drawable.ico_camera_custom)
            putExtra("btnFlashAutoResource", R.drawable.ico_camera_flash_auto_custom)
            putExtra("btnFlashOnResource", R.drawable.ico_camera_flash_custom)
            putExtra("btnFlashOffResource", R.drawable.ico_camera_flash_off_custom)
            putExtra("btnGalleryResource", R.drawable.ico_camera_gallery_custom)
            putExtra("btnFlipCameraFrontResource", R.drawable.ico_camera_flip_front_custom)
            putExtra("btnFlipCameraRearResource", R.drawable.ico_camera_flip_back_custom)
        }, 103)
    }

    /**
     * Final. This and showOverlay only toggle overlayLayout, which findRootView sets.
     */
    final override fun hideProgress() {
        overlayLayout?.visibility = View.GONE
    }

    var overlayLayout: RelativeLayout? = null
    fun showOverlay() {
        overlayLayout?.visibility = View.VISIBLE
    }

    /**
     * Each field gets its own HintTextWatcher, which receives the whole list and that field's
     * index.
     */
    fun setupEditTextWatchers(views: ArrayList<EditText>) {
        for (i in views.indices) {
            views[i].addTextChangedListener(HintTextWatcher(views, i, this))
        }
    }

    /**
     * Starts the player with the new-task flag and passes the extra even when it is null.
     */
    fun openVideoPlayer(videoExtra: VideoExtra?) {
        val intent = Intent(this, VideoPlayerView::class.java).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK
            putExtra("APE_YOUTUBE_VIDEO", videoExtra)
        }

        startActivity(intent)
        ActivityTransitions.slideIn(this)
    }

    /**
     * audio must not be null, because the unLocked check uses a non-null assertion. Unlocked audio
     * opens without autoplay, and packTitle is used as an extra key set to true. Locked audio only
     * shows a toast.
     */
    fun openAudio(audio: CourseAudio?, packTitle: String?) {
        if (audio?.unLocked!!) {
            val intent = Intent(this, AudioView::class.java).apply {
                putExtra("audio", audio)
                putExtra("autoplay", false)
                putExtra(packTitle, true)
            }

            startActivity(intent)

            ActivityTransitions.slideIn(this)
        } else {
            Toast.makeText(this, getString(R.string.lockedAudioAlert), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Unlike openAudio, this does no lock check; the caller decides whether the audio may open.
     */
    fun openAudioWithProgress(audio: CourseAudio?, autoplay: Boolean, audioStartProgress: Boolean) {
        val intent = Intent(this, AudioView::class.java).apply {
            putExtra("audio", audio)
            putExtra("autoplay", autoplay)
            putExtra("audioStartProgress", audioStartProgress)
        }

        startActivity(intent)
        ActivityTransitions.slideIn(this)
    }

    /**
     * A null pack does nothing. The autoplay extra is added only when the user is pro, the pack is
     * unlocked, or both price and pricePromo print as empty text. Calling toString on a null value
     * gives the text null, which is not empty, so a null price counts as priced.
     */
    fun openCoursePack(coursePack: Course?, autoplay: Boolean, courseFromPack: Boolean, courseFromShop: Boolean) {
        if (coursePack != null) {
            // Locked paid courses are opened without autoplay
            val intent = if (BaseApplication.proVersion ||
                    coursePack.unlocked ||
                    (coursePack.price.toString().isEmpty() &&
                            coursePack.pricePromo.toString().isEmpty())) {
                Intent(this, CoursePackView::class.java).apply {
                    putExtra("course", coursePack)
                    putExtra("autoplay", autoplay)
                    putExtra("courseFromPack", courseFromPack)
                    putExtra("courseFromShop", courseFromShop)
                }
            } else {
                Intent(this, CoursePackView::class.java).apply {
                    putExtra("course", coursePack)
                    putExtra("courseFromPack", courseFromPack)
                    putExtra("courseFromShop", courseFromShop)
                }
            }

            startActivity(intent)
            ActivityTransitions.slideIn(this)
        }
    }

    /**
     * HIDE_FOOTER is added only when the screen is opened from the subscribe flow;
     * openLegalPrivacy works the same way with its own flag.
     */
    fun openLegalTerms(isFromSubscribe: Boolean) {
        val intent = Intent(this, LegalView::class.java).apply {
            putExtra("legalTerms", true)
            if (isFromSubscribe) {
                putExtra("HIDE_FOOTER", true)
            }
        }

        startActivity(intent)
        ActivityTransitions.slideIn(this)
    }

    fun openLegalPrivacy(isFromSubscribe: Boolean) {
        val intent = Intent(this, LegalView::class.java).apply {
            putExtra("legalPrivacy", true)
            if (isFromSubscribe) {
                putExtra("HIDE_FOOTER", true)
            }
        }

        startActivity(intent)
        ActivityTransitions.slideIn(this)
    }

    /**
     * The category may be null. openShopCategoryWithLabel adds the label extra on top of this.
     */
    fun openShopCategory(category: String?) {
        val intent = Intent(this, ShopListView::class.java).apply {
            putExtra("courseCategory", category)
        }

        startActivity(intent)
        ActivityTransitions.slideIn(this)
    }

    fun openShopCategoryWithLabel(category: String?, categoryLabel: String?) {
        val intent = Intent(this, ShopListView::class.java).apply {
            putExtra("courseCategory", category)
            putExtra("courseCategoryLabel", categoryLabel)
        }

        startActivity(intent)
        ActivityTransitions.slideIn(this)
    }

    /**
     * Non-pro users are sent to the subscription screen instead. For pro users, the audio extra is
     * added only when audio is non-null.
     */
    fun openPlaylist(audio: CourseAudio?) {
        if (BaseApplication.proVersion) {
            val intent = Intent(this, PlayListsView::class.java).apply {
                audio?.let {
                    putExtra("audio", it)
                }
            }

            startActivity(intent)
            ActivityTransitions.slideIn(this)
        } else {
            openSubscription()
        }
    }

    fun openSubscription() {
        val intent = Intent(this, SubscriptionView::class.java)

        startActivity(intent)
        ActivityTransitions.slideIn(this)
    }

    open fun openHome() {
        val intent = Intent(this, HomeView::class.java)

        startActivity(intent)
        ActivityTransitions.slideIn(this)
    }

    fun openShop() {
        val intent = Intent(this, ShopView::class.java)

        startActivity(intent)
        ActivityTransitions.slideIn(this)
    }

    /**
     * setupFooter uses this to reset the three labels that are not selected.
     */
    fun styleTextViews(views: ArrayList<TextView>) {
        for (textView in views) {
            textView.setTextColor(ContextCompat.getColor(this, R.color.purpleishBlue))
            DeviceUtils.setTypeface(textView, BaseApplication.lightTypeface)
        }
    }

    /**
     * Empty fields get red text, a red hint and the red-border background. Filled fields get
     * primary text and a white hint. Because the text is known to be non-empty in that branch,
     * they always get the txt_white background. For a filled field followed by an empty one, the
     * first is restored and the second marked red.
     */
    fun validateEditTexts(views: ArrayList<EditText>) {
        for (i in views.indices) {
            if (views[i].text.isEmpty()) {
                views[i].setTextColor(ContextCompat.getColor(this, R.color.redError))
                views[i].setHintTextColor(ContextCompat.getColor(this, R.color.redError))
                views[i].setBackgroundResource(R.drawable.txt_white_alpha_red_border)
            } else {
                views[i].setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
                views[i].setHintTextColor(ContextCompat.getColor(this, R.color.white))
                views[i].background = ContextCompat.getDrawable(this, if (views[i].text.isNotEmpty()) R.drawable.txt_white else R.drawable.txt_white_alpha)
            }
        }
    }
}
