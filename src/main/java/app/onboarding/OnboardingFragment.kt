/*
 * Shows one page of an onboarding pager. onCreate copies the page's settings from the fragment
 * arguments into fields. onCreateView inflates the layout named by layoutResId and keeps it in
 * rootView. onViewCreated then fills that view's title, subtitle, image, colors and play button.
 * Content comes from a serialized OnboardingItem when one was passed; otherwise fixed string and
 * drawable resources are picked by position, from the subscription set or the tutorial set
 * depending on a boolean argument. The arguments must be set before onCreate, and onViewCreated
 * relies on onCreateView having stored rootView.
 */
package app.onboarding

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import provider.ContextProvider
import app.media.ImageUrlResolver
import app.misc.CompatHelper
import onboarding.OnboardingItem
import tutorial.BaseOnBoardingView
import com.sylafen.mypo.R

class OnboardingFragment: Fragment() {

    companion object {
        /**
         * Used as position when the arguments carry no "position" key, so such a page shows the
         * first subscription or tutorial page.
         */
        const val DEFAULT_POSITION: Int = 0
    }

    /**
     * Holds the view inflated in onCreateView. onViewCreated looks up every child through it
     * rather than through its view parameter; both are the same object because onCreateView
     * returns it.
     */
    var rootView: View? = null
        private set

    /**
     * Layout resource id read from the "layoutResId" argument; stays 0 when the key is missing.
     */
    var layoutResId = 0
        private set

    /**
     * Page index from the "position" argument. It picks the resource set in onViewCreated only
     * when no OnboardingItem was passed; indices outside the handled range leave the layout's own
     * text and image.
     */
    var position: Int = DEFAULT_POSITION
        private set

    /**
     * Stays null when the argument is missing, holds another type, or fails to deserialize; a null
     * value sends onViewCreated down the position-based branches.
     */
    var onboardingData: OnboardingItem? = null
        private set

    /**
     * Checked in this order in onViewCreated, so the first true flag wins. With these initial
     * values the blue-purple colors apply to every page built from an OnboardingItem.
     */
    private var useBluePurpleTheme: Boolean = true
    private var useLavenderTheme: Boolean = false
    private var useWhiteTextTheme: Boolean = false
    /**
     * From the "isSubscriptionOnboarding" argument; chooses the subscription resource set over the
     * tutorial set when no OnboardingItem is present.
     */
    private var isSubscriptionOnboarding: Boolean = false

    /** Where the page sits in its pager; set by PreferencesSerializer.newOnboardingFragment. */
    var isFirstPage: Boolean = false
    var isMiddlePage: Boolean = false
    var isLastPage: Boolean = false
    var isSubscriptionPage: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each key is read only if present, so a missing key keeps the field's initial value; null
        // arguments leave every field as initialized.
        arguments?.let {
            if(it.containsKey("layoutResId")) {
                layoutResId = it.getInt("layoutResId")
            }

            if(it.containsKey("position")) {
                position = it.getInt("position")
            }

            if(it.containsKey("isSubscriptionOnboarding")) {
                isSubscriptionOnboarding = it.getBoolean("isSubscriptionOnboarding")
            }

            try {
                if (it.containsKey("ONBOARDING_DATA")) {
                    // On API 33 and up the typed overload checks the class itself. Below that the
                    // untyped result is cast with as?, which yields null rather than throwing when
                    // the stored object has another type.
                    val newData = if (Build.VERSION.SDK_INT >= 33) {
                        it.getSerializable("ONBOARDING_DATA", OnboardingItem::class.java)
                    } else {
                        // Fallback for older versions
                        @Suppress("DEPRECATION")
                        it.getSerializable("ONBOARDING_DATA") as? OnboardingItem
                    }

                    newData?.let { item ->
                        onboardingData = item
                    }

                }
            } catch (e: Exception) {
                // A deserialization failure is only logged, leaving onboardingData null and the
                // page on the resource-based path.
                e.printStackTrace()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The let block ends in a Unit-valued expression, so the elvis branch below runs only when
        // onboardingData is null.
        onboardingData?.let { incomingData ->
            (rootView?.findViewById<TextView>(R.id.lblIntroTitle) as TextView).text = incomingData.title
            (rootView?.findViewById<TextView>(R.id.lblIntroSubtitle) as TextView).text = incomingData.subtitle

            // Colors are set here only for pages built from an OnboardingItem; if every flag were
            // false, the layout's own colors would remain.
            if (useBluePurpleTheme) {
                (rootView?.findViewById<RelativeLayout>(R.id.bgOnBoarding) as RelativeLayout).setBackgroundColor(
                    ContextCompat.getColor(requireContext(), R.color.bluePurple))
                (rootView?.findViewById<TextView>(R.id.lblIntroTitle) as TextView).setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.tutorialTextColor))
                (rootView?.findViewById<TextView>(R.id.lblIntroSubtitle) as TextView).setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.tutorialTextColor))
            } else if (useLavenderTheme){
                (rootView?.findViewById<RelativeLayout>(R.id.bgOnBoarding) as RelativeLayout).setBackgroundColor(
                    ContextCompat.getColor(requireContext(), R.color.paleLavender))
                (rootView?.findViewById<TextView>(R.id.lblIntroTitle) as TextView).setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.darkIndigo))
                (rootView?.findViewById<TextView>(R.id.lblIntroSubtitle) as TextView).setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.darkIndigo))
            } else if (useWhiteTextTheme) {
                (rootView?.findViewById<TextView>(R.id.lblIntroTitle) as TextView).setTextColor(
                    Color.WHITE)
                (rootView?.findViewById<TextView>(R.id.lblIntroSubtitle) as TextView).setTextColor(
                    Color.WHITE)
                (rootView?.findViewById<RelativeLayout>(R.id.bgOnBoarding) as RelativeLayout).setBackgroundColor(
                    ContextCompat.getColor(requireContext(), R.color.darkIndigo))
            }

            // A non-null image whose source URL ImageUrlResolver accepts is loaded with a fade
            // from the resolved address. An invalid URL falls back to bg_onboarding_audio in the
            // else branch, and a null image gets the same drawable through the elvis.
            incomingData.image?.let {
                if (ImageUrlResolver.isValidImageUrl(it.source?.url)) {
                    CompatHelper.loadFadingImage(rootView?.findViewById<ImageView>(R.id.imgIntro) as ImageView, ImageUrlResolver.resolveUrl(ContextProvider.get(), it), null, false)
                } else {
                    (rootView?.findViewById<ImageView>(R.id.imgIntro) as ImageView).setImageResource(R.drawable.bg_onboarding_audio)
                }
            }?: (rootView?.findViewById<ImageView>(R.id.imgIntro) as ImageView).setImageResource(R.drawable.bg_onboarding_audio)

            // A null or empty video hides the play button. The click handler requires the host
            // activity to be an BaseOnBoardingView, or the cast throws.
            incomingData.video?.let { video ->
                if (video.isNotEmpty()) {
                    (rootView?.findViewById<ImageView>(R.id.btnPlayVideo) as ImageView).visibility = View.VISIBLE
                    (rootView?.findViewById<ImageView>(R.id.btnPlayVideo) as ImageView).setOnClickListener {
                        (requireActivity() as BaseOnBoardingView).loadYouTubePlayer(video)
                    }
                } else {
                    (rootView?.findViewById<ImageView>(R.id.btnPlayVideo) as ImageView).visibility = View.GONE
                }
            } ?: run {
                (rootView?.findViewById<ImageView>(R.id.btnPlayVideo) as ImageView).visibility = View.GONE
            }

        } ?: if (isSubscriptionOnboarding) {
            // Positions 0 to 3 each map to a numbered title, text and image; any other position
            // returns with the layout untouched. This branch sets no colors and leaves the play
            // button as the layout defines it.
            when (position) {
                0 -> {
                    (rootView?.findViewById<TextView>(R.id.lblIntroTitle) as TextView).text = getString(R.string.subscriptionOnboardingTitle1)
                    (rootView?.findViewById<TextView>(R.id.lblIntroSubtitle) as TextView).text = getString(R.string.subscriptionOnboardingText1)
                    (rootView?.findViewById<ImageView>(R.id.imgIntro) as ImageView).setImageResource(R.drawable.img_subscription_onboarding_1)
                }

                1 -> {
                    (rootView?.findViewById<TextView>(R.id.lblIntroTitle) as TextView).text = getString(R.string.subscriptionOnboardingTitle2)
                    (rootView?.findViewById<TextView>(R.id.lblIntroSubtitle) as TextView).text = getString(R.string.subscriptionOnboardingText2)
                    (rootView?.findViewById<ImageView>(R.id.imgIntro) as ImageView).setImageResource(R.drawable.img_subscription_onboarding_2)
                }

                2 -> {
                    (rootView?.findViewById<TextView>(R.id.lblIntroTitle) as TextView).text = getString(R.string.subscriptionOnboardingTitle3)
                    (rootView?.findViewById<TextView>(R.id.lblIntroSubtitle) as TextView).text = getString(R.string.subscriptionOnboardingText3)
                    (rootView?.findViewById<ImageView>(R.id.imgIntro) as ImageView).setImageResource(R.drawable.img_subscription_onboarding_3)
                }

                3 -> {
                    (rootView?.findViewById<TextView>(R.id.lblIntroTitle) as TextView).text = getString(R.string.subscriptionOnboardingTitle4)
                    (rootView?.findViewById<TextView>(R.id.lblIntroSubtitle) as TextView).text = getString(R.string.subscriptionOnboardingText4)
                    (rootView?.findViewById<ImageView>(R.id.imgIntro) as ImageView).setImageResource(R.drawable.img_subscription_onboarding_4)
                }

                else -> return
            }
        } else {
            (rootView?.findViewById<RelativeLayout>(R.id.bgOnBoarding) as RelativeLayout).setBackgroundColor(
                ContextCompat.getColor(requireContext(), R.color.bluePurple))
            (rootView?.findViewById<TextView>(R.id.lblIntroTitle) as TextView).setTextColor(
                ContextCompat.getColor(requireContext(), R.color.tutorialTextColor))
            (rootView?.findViewById<TextView>(R.id.lblIntroSubtitle) as TextView).setTextColor(
                ContextCompat.getColor(requireContext(), R.color.tutorialTextColor))
            // Colors are applied before the position check. An unhandled position such as 3
            // therefore still gets the blue-purple colors, but it returns before the play button
            // is hidden, keeping the layout's text, image and button visibility.
            when (position) {
                0 -> {
                    (rootView?.findViewById<TextView>(R.id.lblIntroTitle) as TextView).text = getString(R.string.tutorialTitle1)
                    (rootView?.findViewById<TextView>(R.id.lblIntroSubtitle) as TextView).text = getString(R.string.tutorialText1)
                    (rootView?.findViewById<ImageView>(R.id.imgIntro) as ImageView).setImageResource(R.drawable.bg_onboarding1)
                }
                1 -> {
                    (rootView?.findViewById<TextView>(R.id.lblIntroTitle) as TextView).text = getString(R.string.tutorialTitle2)
                    (rootView?.findViewById<TextView>(R.id.lblIntroSubtitle) as TextView).text = getString(R.string.tutorialText2)
                    (rootView?.findViewById<ImageView>(R.id.imgIntro) as ImageView).setImageResource(R.drawable.bg_onboarding2)
                }
                2 -> {
                    (rootView?.findViewById<TextView>(R.id.lblIntroTitle) as TextView).text = getString(R.string.tutorialTitle3)
                    (rootView?.findViewById<TextView>(R.id.lblIntroSubtitle) as TextView).text = getString(R.string.tutorialText3)
                    (rootView?.findViewById<ImageView>(R.id.imgIntro) as ImageView).setImageResource(R.drawable.bg_onboarding3)
                }
                else -> return
            }
            (rootView?.findViewById<ImageView>(R.id.btnPlayVideo) as ImageView).visibility = View.GONE
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself; the view is also kept in rootView for onViewCreated.
        rootView = inflater.inflate(layoutResId, container, false)
        return rootView
    }

}
