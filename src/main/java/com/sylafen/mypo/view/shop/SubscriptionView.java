/*
 * Subscription screen that offers a monthly and an annual plan, shows a four-page onboarding pager
 * and fills in store prices once billing data arrives. onCreate inflates the layout, checks that
 * every required view exists and builds the binding before calling super.onCreate. The other
 * callbacks all work through that binding. onSetupViews puts "-" placeholders in the price labels
 * and wires the pager and its indicator. onPurchasesFetched later swaps the placeholders for
 * prices taken from the two SKUs. Clicks on the plan cards and the subscribe button, and completed
 * purchases, are handed to listener and runnable objects with integer codes.
 */
package com.sylafen.mypo.view.shop;

import api.ApiUrls;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import viewbinding.HeaderBinding;
import androidx.fragment.app.FragmentManager;
import viewbinding.ListTopBinding;
import androidx.viewpager.widget.ViewPager;

import app.course.layout.BaseActivity;
import app.course.layout.ItemClickListener;
import app.billing.BillingActivity;
import app.billing.BillingManager;
import app.onboarding.OnboardingFragment;
import app.prefs.PreferencesSerializer;
import app.shop.SubscriptionClickListener;
import com.sylafen.mypo.databinding.ActivitySubscriptionBinding;
import ui.listeners.PagerPrevListener;
import ui.listeners.TabLayoutListener;

import androidx.core.content.ContextCompat;

import indicator.IndicatorHelper;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import app.util.UiHelper;
import com.sylafen.mypo.R;
import com.sylafen.mypo.view.home.HomeView;

import tasks.PurchaseRunnable;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import app.transition.ActivityTransitions;

import ui.ScreenDecor;

import adapters.OnboardingPagerAdapter;

import presenters.SubscriptionPresenter;

import viewbinding.FooterBinding;

public final class SubscriptionView extends BaseActivity {

  public static final int INITIAL_PAGE = 0;
  /**
   * Holds the same product id that onPurchasesFetched looks up for the annual plan.
   */
  public String annualSkuId = "price_sub_a";
  /**
   * Set in onPurchasesFetched; null before that call, or when the store returns no details for the
   * id.
   */
  public SkuDetails monthlySku;
  public SkuDetails annualSku;
  /**
   * Assigned only when every checked view is found, so the later callbacks can rely on it being
   * non-null once onCreate has returned.
   */
  public ActivitySubscriptionBinding binding;

  /**
   * Only decimals that are all zeros go: "9,00 €" becomes "9 €", while "10,05 €" stays as it is.
   * Both separators are handled because prices can come formatted with
   * either.
   */
  public static String removeZeroDecimals(String priceString) {
    // The lookahead keeps a zero pair that is followed by a digit, so "1,000.00 €" becomes "1,000
    // €" rather than losing its thousands group. The optional second zero means a single trailing
    // zero also goes: "9.0 €" becomes "9 €".
    return priceString.replaceAll("[,.]00?(?!\\d)", "");
  }

  @Override
  public final void onCreate(Bundle bundle) {
    // The presenter is created before anything else because onCreate logs an event through it once
    // setup succeeds.
    presenter = new SubscriptionPresenter(this, 1);
    View view = getLayoutInflater().inflate(R.layout.activity_subscription, null, false);
    // The layout is bound view by view; the first missing one is reported by its id.
    int missingId;
    lookup:
    {
      missingId = R.id.bottomCurveImgOffset;
      if (UiHelper.findChildViewById(view, R.id.bottomCurveImgOffset) == null) {
        break lookup;
      }
      missingId = R.id.btnSubscribe;
      RelativeLayout btnSubscribe = (RelativeLayout) UiHelper.findChildViewById(view, R.id.btnSubscribe);
      if (btnSubscribe == null) {
        break lookup;
      }
      missingId = R.id.containerAnnual;
      RelativeLayout containerAnnual = (RelativeLayout) UiHelper.findChildViewById(view, R.id.containerAnnual);
      if (containerAnnual == null) {
        break lookup;
      }
      missingId = R.id.containerCards;
      if ((LinearLayout) UiHelper.findChildViewById(view, R.id.containerCards) == null) {
        break lookup;
      }
      missingId = R.id.containerMonthly;
      RelativeLayout containerMonthly = (RelativeLayout) UiHelper.findChildViewById(view, R.id.containerMonthly);
      if (containerMonthly == null) {
        break lookup;
      }
      missingId = R.id.content;
      if ((LinearLayout) UiHelper.findChildViewById(view, R.id.content) == null) {
        break lookup;
      }
      missingId = R.id.footer;
      View footer = UiHelper.findChildViewById(view, R.id.footer);
      if (footer == null) {
        break lookup;
      }
      FooterBinding.bind(footer);
      missingId = R.id.header;
      View header = UiHelper.findChildViewById(view, R.id.header);
      if (header == null) {
        break lookup;
      }
      HeaderBinding.bind(header);
      missingId = R.id.imgBanner;
      if ((ImageView) UiHelper.findChildViewById(view, R.id.imgBanner) == null) {
        break lookup;
      }
      missingId = R.id.imgBottomBackground;
      if ((ImageView) UiHelper.findChildViewById(view, R.id.imgBottomBackground) == null) {
        break lookup;
      }
      missingId = R.id.lblAnnualPriceAnual;
      TextView lblAnnualPriceAnual = (TextView) UiHelper.findChildViewById(view, R.id.lblAnnualPriceAnual);
      if (lblAnnualPriceAnual == null) {
        break lookup;
      }
      missingId = R.id.lblAnnualPriceContainer;
      if ((LinearLayout) UiHelper.findChildViewById(view, R.id.lblAnnualPriceContainer) == null) {
        break lookup;
      }
      missingId = R.id.lblAnnualPriceMonth;
      TextView lblAnnualPriceMonth = (TextView) UiHelper.findChildViewById(view, R.id.lblAnnualPriceMonth);
      if (lblAnnualPriceMonth == null) {
        break lookup;
      }
      missingId = R.id.lblAnnualPriceMonthText;
      if ((TextView) UiHelper.findChildViewById(view, R.id.lblAnnualPriceMonthText) == null) {
        break lookup;
      }
      missingId = R.id.lblAnnualTitle;
      if ((TextView) UiHelper.findChildViewById(view, R.id.lblAnnualTitle) == null) {
        break lookup;
      }
      missingId = R.id.lblMonthlyPrice;
      TextView lblMonthlyPrice = (TextView) UiHelper.findChildViewById(view, R.id.lblMonthlyPrice);
      if (lblMonthlyPrice == null) {
        break lookup;
      }
      missingId = R.id.lblMonthlyTitle;
      if ((TextView) UiHelper.findChildViewById(view, R.id.lblMonthlyTitle) == null) {
        break lookup;
      }
      missingId = R.id.lblSubscriptionButtonPrice;
      TextView lblSubscriptionButtonPrice = (TextView) UiHelper.findChildViewById(view, R.id.lblSubscriptionButtonPrice);
      if (lblSubscriptionButtonPrice == null) {
        break lookup;
      }
      missingId = R.id.lblSubscriptionCardsBillingPeriod;
      TextView lblSubscriptionCardsBillingPeriod = (TextView) UiHelper.findChildViewById(view, R.id.lblSubscriptionCardsBillingPeriod);
      if (lblSubscriptionCardsBillingPeriod == null) {
        break lookup;
      }
      missingId = R.id.lblSubscriptionDescription;
      if ((TextView) UiHelper.findChildViewById(view, R.id.lblSubscriptionDescription) == null) {
        break lookup;
      }
      missingId = R.id.lblSubscriptionOnboardingTitle;
      if ((TextView) UiHelper.findChildViewById(view, R.id.lblSubscriptionOnboardingTitle) == null) {
        break lookup;
      }
      missingId = R.id.lblSubscriptionTermAndConditions;
      if ((TextView) UiHelper.findChildViewById(view, R.id.lblSubscriptionTermAndConditions) == null) {
        break lookup;
      }
      missingId = R.id.lblSubscriptionTermAndConditionsText;
      if ((TextView) UiHelper.findChildViewById(view, R.id.lblSubscriptionTermAndConditionsText) == null) {
        break lookup;
      }
      missingId = R.id.lblSubscriptionTitle;
      if ((TextView) UiHelper.findChildViewById(view, R.id.lblSubscriptionTitle) == null) {
        break lookup;
      }
      missingId = R.id.lblSubscriptionTryIt;
      TextView lblSubscriptionTryIt = (TextView) UiHelper.findChildViewById(view, R.id.lblSubscriptionTryIt);
      if (lblSubscriptionTryIt == null) {
        break lookup;
      }
      // The inflated view itself is the root and is cast to RelativeLayout, so the layout's top
      // element must be one.
      RelativeLayout root = (RelativeLayout) view;
      missingId = R.id.scrollView;
      if ((ScrollView) UiHelper.findChildViewById(view, R.id.scrollView) == null) {
        break lookup;
      }
      missingId = R.id.viewListTop;
      View viewListTop = UiHelper.findChildViewById(view, R.id.viewListTop);
      if (viewListTop == null) {
        break lookup;
      }
      ListTopBinding.bind(viewListTop);
      missingId = R.id.viewOffset;
      if (UiHelper.findChildViewById(view, R.id.viewOffset) == null) {
        break lookup;
      }
      missingId = R.id.view_pager;
      if ((ViewPager) UiHelper.findChildViewById(view, R.id.view_pager) == null) {
        break lookup;
      }
      // Only the views that later callbacks change are kept in the binding; the others are just
      // checked for presence.
      binding = new ActivitySubscriptionBinding(btnSubscribe, containerAnnual, containerMonthly, lblAnnualPriceAnual,
          lblAnnualPriceMonth, lblMonthlyPrice, lblSubscriptionButtonPrice, lblSubscriptionCardsBillingPeriod,
          lblSubscriptionTryIt, root);
      // The content view and binding are both set before super.onCreate runs.
      setContentView(root);
      super.onCreate(bundle);
      tag = "SubscriptionView";
      presenter.logEvent("entra_suscripcion", null);
      return;
    }
    // getResourceName gives the "package:type/name" form of the id, which makes the exception
    // message readable.
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public final void onSetupComplete() {
    // The three listeners are identical except for the integer: 0 for the monthly card, 1 for the
    // annual card and 2 for the subscribe button.
    binding.containerMonthly.setOnClickListener(new SubscriptionClickListener(this, 0));
    binding.containerAnnual.setOnClickListener(new SubscriptionClickListener(this, 1));
    binding.btnSubscribe.setOnClickListener(new SubscriptionClickListener(this, 2));
  }

  @Override
  public final void onAlertResult(int id) {
    super.onAlertResult(id);
    // Only id 122 is handled here and leads back to HomeView; every other id is handled only by
    // the base class.
    if (id == 122) {
      Intent intent = new Intent(this, HomeView.class);
      // Starts a new task and clears the back stack.
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
      this.startActivity(intent);
      this.finish();
      ActivityTransitions.slideOut(this);
    }
  }

  @Override
  public final void onSetupViews() {
    ScreenDecor.colorStatusBar(this);
    this.findRootView();
    ScreenDecor.colorNavigationBar(this);
    View listTop = this.findViewById(R.id.viewListTop);
    hideListTopIconAndTitle(listTop);
    this.setupFooter(1);

    // These placeholders stay until onPurchasesFetched finds the matching SKU. If a SKU is never
    // found, its labels keep showing "-".
    binding.lblMonthlyPrice.setText("-");
    binding.lblAnnualPriceAnual.setText("-");
    binding.lblAnnualPriceMonth.setText("-");
    binding.lblSubscriptionButtonPrice.setText("-");

    ArrayList pages = new ArrayList<>();
    int defaultPosition = OnboardingFragment.DEFAULT_POSITION;
    // All four pages use the same layout and differ only by their index, 0 to 3.
    pages.add(PreferencesSerializer.newOnboardingFragment(R.layout.item_subscription_onboarding, 0, null, true, false, false));
    pages.add(PreferencesSerializer.newOnboardingFragment(R.layout.item_subscription_onboarding, 1, null, true, false, false));
    pages.add(PreferencesSerializer.newOnboardingFragment(R.layout.item_subscription_onboarding, 2, null, true, false, false));
    pages.add(PreferencesSerializer.newOnboardingFragment(R.layout.item_subscription_onboarding, 3, null, true, false, false));

    ViewPager pager = findViewById(R.id.view_pager);
    // With the limit equal to the page count, all four fragments stay alive while the user swipes
    // instead of being recreated.
    pager.setOffscreenPageLimit(pages.size());
    FragmentManager fragmentManager = this.getSupportFragmentManager();
    pager.setAdapter(new OnboardingPagerAdapter(fragmentManager, pages));
    View view = findViewById(R.id.footerIndicators);
    int pageCount = pages.size();

    view.setBackgroundColor(ContextCompat.getColor(this, R.color.paleLavender));
    IndicatorHelper vh = new IndicatorHelper(1);
    FrameLayout indicatorContainer = (FrameLayout) view.findViewById(R.id.indicatorContainer);
    LinearLayout indicatorLayout = (LinearLayout) View.inflate(view.getContext(), R.layout.default_indicator, null);
    // The container is assigned before setup(), so the indicator dots are created inside the
    // inflated layout, which has just been added to the footer frame.
    vh.container = indicatorLayout;
    indicatorContainer.addView(indicatorLayout);
    vh.setup(pageCount, R.drawable.indicator_on, R.drawable.indicator_off);
    // The page-change listener moves the on and off drawables as the user swipes, using the same
    // two drawables given to setup().
    pager.addOnPageChangeListener(new TabLayoutListener(vh, R.drawable.indicator_on, R.drawable.indicator_off, 1));
    view.setVisibility(View.VISIBLE);
    view.findViewById(R.id.btnPrevious).setOnClickListener(new PagerPrevListener(pager, 1));
    // The next button is given the page count so it knows how many pages the pager has.
    view.findViewById(R.id.btnNext).setOnClickListener(new ItemClickListener(pager, pageCount, 11));
  }

  @Override
  public final void onPurchasesFetched(List purchases) {
    super.onPurchasesFetched(purchases);
    // Each lookup is by product id; a missing SKU leaves its field null and its labels untouched
    // below.
    monthlySku = BillingActivity.findSkuDetails("price_sub_m");
    annualSku = BillingActivity.findSkuDetails("price_sub_a");
    SkuDetails monthlySku = this.monthlySku;
    if (monthlySku != null) {
      String monthlyText = removeZeroDecimals(monthlySku.getPrice());
      binding.lblMonthlyPrice.setText(monthlyText);
    }

    SkuDetails annualSku = this.annualSku;
    if (annualSku != null) {
      String annualText = removeZeroDecimals(annualSku.getPrice());
      binding.lblAnnualPriceAnual.setText(annualText);

      BillingManager billingManager = BillingManager.instance;
      // Yearly price in micros spread over twelve months.
      String monthlyPrice = new DecimalFormat("0.00")
          .format((float) annualSku.getPriceAmountMicros() / 12000000);
      String perMonthText = removeZeroDecimals(monthlyPrice + " €");
      binding.lblAnnualPriceMonth.setText(perMonthText);

      // The cleaned annual price and the year-suffix string are combined by ApiUrls.withPath, and
      // the result is shown on the subscribe button.
      String buttonText = ApiUrls.withPath(removeZeroDecimals(annualSku.getPrice()),
          getString(R.string.subscriptionYearText));
      binding.lblSubscriptionButtonPrice.setText(buttonText);
    }

  }

  @Override
  public final void onPurchase(Purchase purchase) {
    super.onPurchase(purchase);
    // The base class handles the purchase first. runOnUiThread then makes the PurchaseRunnable,
    // code 18, touch the UI on the main thread: it runs at once if already there, or is posted
    // there otherwise.
    this.runOnUiThread(new PurchaseRunnable(18, purchase, this));
  }
}
