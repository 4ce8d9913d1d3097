/*
 * Converts DataStore preferences between a MutablePreferences map and the protobuf PreferenceMap,
 * and runs DataStore migrations together with their clean-up actions. Alongside this sit unrelated
 * helpers for value interpolation, image transitions, Crashlytics-tagged logging, process details,
 * onboarding fragments and required-view checks. readFrom and writeTo are the two directions of
 * one format: writeTo emits one Value per key name, and readFrom rebuilds a key from each name and
 * a value from its value case. The class has no properties, so every instance, including each
 * named one in the companion object, behaves the same, and the companion's sharedInstance is the
 * only mutable shared field.
 */
package app.prefs

import android.app.ActivityManager
import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.datastore.preferences.StringSet
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferencesKey
import androidx.datastore.preferences.core.PreferencesPair
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException
import androidx.datastore.preferences.protobuf.GeneratedMessageLiteBuilder
import androidx.datastore.preferences.protobuf.OutputStreamEncoder
import androidx.viewpager.widget.ViewPager
import app.onboarding.OnboardingFragment
import onboarding.OnboardingItem
import b9.k_2
import com.bumptech.glide.load.DataSource
import com.sylafen.mypo.R
import java.io.FileInputStream
import java.io.IOException
import java.util.Collections
import com.google.firebase.crashlytics.internal.model.ProcessDetailsBuilder
import s8.x0_2
import tc.g_2
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.CorruptionHandler
import androidx.datastore.core.InitializerApi
import androidx.datastore.core.RunMigrationsTransform
import androidx.datastore.core.Serializer
import androidx.datastore.core.UncloseableOutputStream
import androidx.datastore.preferences.PreferenceMap
import androidx.datastore.preferences.Value
import imagetarget.NoTransition
import imagetarget.Transition
import imagetarget.TransitionFactory
import com.google.firebase.crashlytics.internal.model.ProcessDetails
import app.prefs.CollectionSizes
import app.prefs.EnumUnboxingUtility
import app.util.UiHelper

/**
 * One class implements several interfaces, so the same object can be handed to DataStore as
 * Serializer and CorruptionHandler and to image-loading code as TransitionFactory, each role using
 * only its own methods.
 */
class PreferencesSerializer() : k_2, x0_2, g_2, CorruptionHandler, TransitionFactory, Serializer, zb.a_2 {

    /**
     * Both secondary constructors ignore their argument and delegate to the no-argument one, so
     * kind and owner leave no trace in the instance.
     */
    constructor(kind: Int) : this()

    constructor(owner: Any?) : this()

    /**
     * updateData must return before any clean-up runs; if it throws, that exception propagates and
     * none of the collected clean-ups run.
     */
    suspend fun runMigrations(migrations: List<*>, api: InitializerApi) {
        val cleanUps = ArrayList<suspend () -> Unit>()
        // cleanUps is passed in empty. Whatever it holds once updateData returns is run below, in list
        // order, whether or not any migration did anything.
        api.updateData(RunMigrationsTransform(migrations, cleanUps, null))

        // Holds the first clean-up failure. With three clean-ups where the second throws A and the
        // third throws B, A is thrown at the end with B in its suppressed list, and the first
        // clean-up's success is unaffected.
        var cleanUpFailure: Throwable? = null
        // Every clean-up runs; later failures are attached to the first one
        for (cleanUp in cleanUps) {
            try {
                cleanUp()
            } catch (exception: Throwable) {
                val failure = cleanUpFailure
                if (failure == null) {
                    cleanUpFailure = exception
                } else {
                    failure.addSuppressed(exception)
                }
            }
        }
        // The failure is rethrown only after the loop, so one failing clean-up never stops the
        // ones after it.
        val failure = cleanUpFailure
        if (failure != null) {
            throw failure
        }
    }

    /**
     * Both bounds are cast to non-null Float, so a null start or end throws before any arithmetic;
     * the Int result is returned boxed as Any.
     */
    override fun f(fraction: Float, startValue: Float?, endValue: Float?): Any {
        val start = startValue as Float
        val end = endValue as Float
        // This is a linear blend of the floats, truncated toward zero by toInt. Fraction 0.5 from
        // 10 to 20 gives 15, and fraction 0.3 from 0 to 1 gives 0.
        return (fraction * (end - start) + start).toInt()
    }

    /**
     * Parses the whole stream as one PreferenceMap, then copies each entry into a
     * MutablePreferences keyed by its name. The result is a fresh copy built with the frozen flag
     * set, so callers get a snapshot rather than the working map.
     */
    fun readFrom(input: FileInputStream): MutablePreferences {
        val preferencesProto = try {
            PreferenceMap.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            // A parse failure is rethrown as a CorruptionException wrapping the original exception.
            throw CorruptionException(exception)
        }

        val pairs = arrayOf<PreferencesPair>()
        // The working map is built unfrozen so the set calls in the loop are allowed;
        // checkNotFrozen confirms that before any entry is added.
        val mutablePreferences = MutablePreferences(false)
        mutablePreferences.checkNotFrozen()
        if (pairs.isNotEmpty()) {
            throw NullPointerException()
        }

        // Names are the proto map's keys, so each name is visited once and produces exactly one
        // entry.
        val prefsMap = preferencesProto.getPreferencesMap()

        for (entry in prefsMap.entries) {
            val name = entry.key
            val value = entry.value
            // A value case of 0 is handled before the table lookup and maps to -1, the "Value case
            // is null" branch; every other case is looked up through its ordinal.
            val valueCase = value.getValueCase()
            val key: PreferencesKey
            val preferenceValue: Any
            // Maps the proto's value case to the stored value type
            when (if (valueCase == 0) -1 else PreferencesSerializerWhenMappings.enumSwitchMapping[EnumUnboxingUtility.ordinal(valueCase)]) {
                -1 -> throw CorruptionException("Value case is null.")
                1 -> {
                    // Every branch builds the key from the name alone, so the key carries no type;
                    // the value's runtime type is what writeTo later branches on.
                    key = PreferencesKey(name)
                    preferenceValue = value.getBoolean()
                }
                2 -> {
                    key = PreferencesKey(name)
                    preferenceValue = value.getFloat()
                }
                3 -> {
                    key = PreferencesKey(name)
                    preferenceValue = value.getDouble()
                }
                4 -> {
                    key = PreferencesKey(name)
                    preferenceValue = value.getInteger()
                }
                5 -> {
                    key = PreferencesKey(name)
                    preferenceValue = value.getLong()
                }
                6 -> {
                    key = PreferencesKey(name)
                    preferenceValue = value.getString()
                }
                7 -> {
                    key = PreferencesKey(name)
                    // toSet keeps the first occurrence of each string in list order, so a stored
                    // list with repeats reads back as a smaller set.
                    val stringsList = value.getStringSet().getStringsList()
                    preferenceValue = stringsList.toSet()
                }
                // Case 8 is rejected as unset, and any other result throws NoWhenBranchMatchedException.
                8 -> throw CorruptionException("Value not set.")
                else -> throw NoWhenBranchMatchedException()
            }
            mutablePreferences.set(key, preferenceValue)
        }

        // The working map is copied into a new LinkedHashMap, so later changes to
        // mutablePreferences cannot reach the returned object.
        val preferencesMap = Collections.unmodifiableMap(mutablePreferences.preferencesMap)
        return MutablePreferences(LinkedHashMap(preferencesMap), true)
    }

    /**
     * Writes the map as one PreferenceMap message. Each value's runtime type picks the Value field
     * it is stored in, checked in the order Boolean, Float, Double, Int, Long, String, then Set;
     * any other type throws IllegalStateException naming its class.
     */
    @Throws(IOException::class)
    fun writeTo(t: Any?, output: UncloseableOutputStream) {
        // The cast requires t to be a MutablePreferences; anything else throws ClassCastException
        // before anything is written.
        val mutablePreferencesMap = Collections.unmodifiableMap((t as MutablePreferences).preferencesMap)

        val preferencesProtoBuilder = PreferenceMap.newBuilder()

        for (entry in mutablePreferencesMap.entries) {
            val preferenceKey = entry.key as PreferencesKey
            val value = entry.value
            val name = preferenceKey.name
            val protoValueBuilder: GeneratedMessageLiteBuilder
            // Each branch follows the same pattern: copyOnWrite is called on the builder before
            // the static setter writes into its instance.
            if (value is Boolean) {
                protoValueBuilder = Value.newBuilder()
                protoValueBuilder.copyOnWrite()
                Value.setBoolean(protoValueBuilder.instance as Value, value)
            } else if (value is Float) {
                protoValueBuilder = Value.newBuilder()
                protoValueBuilder.copyOnWrite()
                Value.setFloat(protoValueBuilder.instance as Value, value)
            } else if (value is Double) {
                protoValueBuilder = Value.newBuilder()
                protoValueBuilder.copyOnWrite()
                Value.setDouble(protoValueBuilder.instance as Value, value)
            } else if (value is Int) {
                protoValueBuilder = Value.newBuilder()
                protoValueBuilder.copyOnWrite()
                Value.setInteger(protoValueBuilder.instance as Value, value)
            } else if (value is Long) {
                protoValueBuilder = Value.newBuilder()
                protoValueBuilder.copyOnWrite()
                Value.setLong(protoValueBuilder.instance as Value, value)
            } else if (value is String) {
                protoValueBuilder = Value.newBuilder()
                protoValueBuilder.copyOnWrite()
                Value.setString(protoValueBuilder.instance as Value, value)
            } else {
                if (value !is Set<*>) {
                    throw IllegalStateException(
                        "PreferencesSerializer does not support type: " + value!!.javaClass.name
                    )
                }
                // A set is stored by first filling a StringSet builder and then attaching that
                // builder to the Value, so its elements end up in the StringSet's string list.
                protoValueBuilder = Value.newBuilder()
                val stringSetBuilder = StringSet.newBuilder()
                stringSetBuilder.copyOnWrite()
                StringSet.addAllStrings(stringSetBuilder.instance as StringSet, value)
                protoValueBuilder.copyOnWrite()
                Value.setStringSet(protoValueBuilder.instance as Value, stringSetBuilder)
            }
            val protoValue = protoValueBuilder.build() as Value
            preferencesProtoBuilder.copyOnWrite()
            PreferenceMap.getMutablePreferencesMap(preferencesProtoBuilder.instance as PreferenceMap).put(name, protoValue)
        }

        val preferenceMap = preferencesProtoBuilder.build() as PreferenceMap
        // The buffer never exceeds 4096 bytes but shrinks to the message size for small maps: a
        // 100-byte message gets a 100-byte buffer, a 10000-byte one gets 4096.
        val serializedSize = preferenceMap.getSerializedSize()
        val bufferSize = if (serializedSize > 4096) 4096 else serializedSize
        val encoder = OutputStreamEncoder(output, bufferSize)
        preferenceMap.writeTo(encoder)
        // Bytes still held in the encoder's buffer are pushed to the stream only if any remain;
        // the output stream itself is not closed here.
        if (encoder.position > 0) {
            encoder.doFlush()
        }
    }

    /**
     * The data source is ignored; every load gets the same no-animation transition.
     */
    override fun build(source: DataSource): Transition {
        return NoTransition.NO_ANIMATION
    }

    /**
     * Corruption is never recovered from: the exception given is thrown back unchanged, so no
     * replacement preferences are produced.
     */
    override fun handleCorruption(exception: CorruptionException): Any? {
        throw exception
    }

    /**
     * INFO and higher levels are always loggable; DEBUG and VERBOSE pass only when the platform
     * reports the FirebaseCrashlytics tag loggable at that level.
     */
    fun isLoggable(level: Int): Boolean {
        return Log.INFO <= level || Log.isLoggable("FirebaseCrashlytics", level)
    }

    /**
     * Logged with no throwable attached, and only when isLoggable allows DEBUG; verbose below
     * follows the same rule for VERBOSE.
     */
    fun debug(message: String) {
        if (isLoggable(Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", message, null)
        }
    }

    fun verbose(message: String) {
        if (isLoggable(Log.VERBOSE)) {
            Log.v("FirebaseCrashlytics", message, null)
        }
    }

    fun warn(message: String, exception: Exception?) {
        // WARN is above INFO, so warnings are always logged, with the exception attached when
        // it is not null.
        if (isLoggable(Log.WARN)) {
            Log.w("FirebaseCrashlytics", message, exception)
        }
    }

    /**
     * sharedInstance starts null and is the only mutable field; the other fields are fixed,
     * separate instances that differ only in name.
     */
    companion object {
        @JvmField
        var sharedInstance: PreferencesSerializer? = null

        @JvmField
        val DEFAULT = PreferencesSerializer()

        @JvmField
        val SERIALIZER = PreferencesSerializer()

        @JvmField
        val CORRUPTION_HANDLER = PreferencesSerializer()

        @JvmField
        val EVALUATOR = PreferencesSerializer()

        @JvmField
        val LOGGER = PreferencesSerializer()

        @JvmField
        val TRANSITION_FACTORY = PreferencesSerializer()

        @JvmField
        val MIGRATION_RUNNER = PreferencesSerializer()

        /**
         * pid and importance default to 0 when the caller omits them.
         */
        @JvmStatic
        fun buildProcessDetails(processName: String, pid: Int = 0, importance: Int = 0): ProcessDetails {
            val builder = ProcessDetailsBuilder(20)
            builder.processName = processName
            builder.pid = pid
            builder.importance = importance
            // Unlike runningAppProcessDetails, defaultProcess is never true here.
            builder.defaultProcess = false
            return builder.build()
        }

        @JvmStatic
        fun runningAppProcessDetails(context: Context): ArrayList<ProcessDetails> {
            // The app's own uid selects which running processes are reported, and its process name
            // decides which one is marked default.
            val uid = context.applicationInfo.uid
            val processName = context.applicationInfo.processName
            // "activity" is the activity-manager service name. A missing manager or a null process
            // list falls back to an empty list.
            val manager = context.getSystemService("activity") as? ActivityManager
            val runningAppProcesses = manager?.runningAppProcesses
            val processes = (runningAppProcesses ?: emptyList()).filterNotNull()
            val appProcesses = ArrayList<ActivityManager.RunningAppProcessInfo>()
            // Only entries whose uid equals the app's uid are kept, in the order the manager
            // returned them.
            for (process in processes) {
                if ((process as ActivityManager.RunningAppProcessInfo).uid == uid) {
                    appProcesses.add(process)
                }
            }
            val details = ArrayList<ProcessDetails>(CollectionSizes.collectionSizeOrDefault(appProcesses))
            for (info in appProcesses) {
                val builder = ProcessDetailsBuilder(20)
                // A matching process with a null name throws a NullPointerException and abandons
                // the whole list.
                val infoProcessName = info.processName ?: throw NullPointerException("Null processName")
                builder.processName = infoProcessName
                builder.pid = info.pid
                builder.importance = info.importance
                // defaultProcess is true for every entry whose name equals this app's own process name.
                builder.defaultProcess = info.processName == processName
                details.add(builder.build())
            }
            return details
        }

        @JvmStatic
        fun defaultInstance(): q9.g_2 {
            return q9.g_2.a.a() as q9.g_2
        }

        /**
         * Packs the layout, position, subscription flag and item data into the fragment's
         * arguments, then sets the page-kind flags. isFirstPage wins over isLastPage: with both
         * true, only isFirstPage is set among the position flags.
         */
        @JvmStatic
        fun newOnboardingFragment(
            layoutResId: Int,
            position: Int,
            data: OnboardingItem? = null,
            isSubscriptionOnboarding: Boolean = false,
            isFirstPage: Boolean = false,
            isLastPage: Boolean = false
        ): OnboardingFragment {
            val fragment = OnboardingFragment()
            val bundle = Bundle()
            bundle.putInt("layoutResId", layoutResId)
            bundle.putInt("position", position)
            bundle.putBoolean("isSubscriptionOnboarding", isSubscriptionOnboarding)
            bundle.putSerializable("ONBOARDING_DATA", data)
            fragment.arguments = bundle
            // First and last pages both end with isSubscriptionPage forced false below, whatever
            // isSubscriptionOnboarding was.
            if (isFirstPage) {
                fragment.isMiddlePage = false
                fragment.isFirstPage = true
                fragment.isLastPage = false
            } else {
                // A middle page returns early: with the subscription flag it becomes a
                // subscription page with all other page flags false; without it, none of the page
                // flags are touched.
                if (!isLastPage) {
                    if (isSubscriptionOnboarding) {
                        fragment.isMiddlePage = false
                        fragment.isFirstPage = false
                        fragment.isLastPage = false
                        fragment.isSubscriptionPage = true
                    }
                    return fragment
                }
                fragment.isMiddlePage = false
                fragment.isFirstPage = false
                fragment.isLastPage = true
            }
            fragment.isSubscriptionPage = false
            return fragment
        }

        /**
         * Throws NullPointerException naming the btnButton resource when that child is absent;
         * otherwise the view must be a RelativeLayout or the cast throws. The returned instance
         * keeps no reference to the view.
         */
        @JvmStatic
        fun bindButtonLayout(view: View): PreferencesSerializer {
            if (UiHelper.findChildViewById(view, R.id.btnButton) as Button? == null) {
                val resourceName = view.resources.getResourceName(R.id.btnButton)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            view as RelativeLayout
            return PreferencesSerializer()
        }

        @JvmStatic
        fun bindSectionPager1(view: View): PreferencesSerializer {
            // id always names the view looked up last, so the message reports the title when it is
            // missing and names the pager only when the title was found.
            var id = R.id.lblSectionTitle
            if (UiHelper.findChildViewById(view, R.id.lblSectionTitle) as TextView? != null) {
                id = R.id.viewPager1
                if (UiHelper.findChildViewById(view, R.id.viewPager1) as ViewPager? != null) {
                    view as RelativeLayout
                    return PreferencesSerializer()
                }
            }
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        /**
         * Same two-step check as bindSectionPager1, with viewPager2 as the pager.
         */
        @JvmStatic
        fun bindSectionPager2(view: View): PreferencesSerializer {
            var id = R.id.lblSectionTitle
            if (UiHelper.findChildViewById(view, R.id.lblSectionTitle) as TextView? != null) {
                id = R.id.viewPager2
                if (UiHelper.findChildViewById(view, R.id.viewPager2) as ViewPager? != null) {
                    view as RelativeLayout
                    return PreferencesSerializer()
                }
            }
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        /**
         * Same two-step check as bindSectionPager1, with viewPager3 as the pager.
         */
        @JvmStatic
        fun bindSectionPager3(view: View): PreferencesSerializer {
            var id = R.id.lblSectionTitle
            if (UiHelper.findChildViewById(view, R.id.lblSectionTitle) as TextView? != null) {
                id = R.id.viewPager3
                if (UiHelper.findChildViewById(view, R.id.viewPager3) as ViewPager? != null) {
                    view as RelativeLayout
                    return PreferencesSerializer()
                }
            }
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        /**
         * Same two-step check as bindSectionPager1, with viewPager4 as the pager.
         */
        @JvmStatic
        fun bindSectionPager4(view: View): PreferencesSerializer {
            var id = R.id.lblSectionTitle
            if (UiHelper.findChildViewById(view, R.id.lblSectionTitle) as TextView? != null) {
                id = R.id.viewPager4
                if (UiHelper.findChildViewById(view, R.id.viewPager4) as ViewPager? != null) {
                    view as RelativeLayout
                    return PreferencesSerializer()
                }
            }
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        /**
         * Same two-step check as bindSectionPager1, with viewPager5 as the pager.
         */
        @JvmStatic
        fun bindSectionPager5(view: View): PreferencesSerializer {
            var id = R.id.lblSectionTitle
            if (UiHelper.findChildViewById(view, R.id.lblSectionTitle) as TextView? != null) {
                id = R.id.viewPager5
                if (UiHelper.findChildViewById(view, R.id.viewPager5) as ViewPager? != null) {
                    view as RelativeLayout
                    return PreferencesSerializer()
                }
            }
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        /**
         * A thread with no Looper gets null from myLooper, which never equals the main looper, so
         * it reports false.
         */
        @JvmStatic
        fun isMainThread(): Boolean {
            return Looper.myLooper() == Looper.getMainLooper()
        }
    }
}
