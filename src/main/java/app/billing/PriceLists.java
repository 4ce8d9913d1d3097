/*
 * Defines the product identifiers the billing code works with, split into one list for course and
 * pack purchases and one list for subscriptions.
 */
package app.billing;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public abstract class PriceLists {

    public static final ArrayList COURSE_PRICE_IDS = CollectionsKt.arrayListOf(new String[]{"price_course_s", "price_course_m", "price_course_l", "price_course_xl", "price_course_s_promo", "price_course_m_promo", "price_course_l_promo", "price_course_xl_promo", "price_pack_m", "price_pack_l", "price_pack_xxl"});

    /**
     * Unlike the course list, this list also holds the two plain period names alongside the
     * prefixed price IDs.
     */
    public static final ArrayList SUBSCRIPTION_PRICE_IDS = CollectionsKt.arrayListOf(new String[]{"month", "year", "price_sub_m", "price_sub_a", "price_sub_a_promo_10", "price_sub_a_promo_15", "price_sub_a_promo_20"});
}
