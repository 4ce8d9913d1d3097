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
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException
import androidx.datastore.preferences.protobuf.a0_2
import androidx.fragment.app.u_2
import androidx.viewpager.widget.ViewPager
import app.onboarding.OnboardingFragment
import onboarding.OnboardingItem
import b9.k_2
import com.bumptech.glide.load.DataSource
import com.sylafen.mypo.R
import java.io.FileInputStream
import java.io.IOException
import java.util.Collections
import k8.n_2
import s8.x0_2
import sc.m_2
import tc.g_2
import u0.d0_2
import u0.q_2
import w0.f_2
import w0.j_2
import w3.e_2
import w7.t0_2
import app.prefs2.i_2

class PreferencesSerializer() : k_2, x0_2, g_2, u0.b_2, e_2, u0.k_2, zb.a_2 {

    /**
     * The kind argument is ignored; this builds the same object as the no-argument constructor.
     */
    constructor(kind: Int) : this()

    /**
     * The owner argument is ignored.
     */
    constructor(owner: Any?) : this()

    suspend fun runMigrations(migrations: List<*>, api: d0_2) {
        val cleanUps = ArrayList<suspend () -> Unit>()
        // cleanUps is passed in empty. Whatever it holds once api.a returns is run below, in list
        // order, whether or not any migration did anything.
        api.a(u0.g_2(migrations, cleanUps, null))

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
        val failure = cleanUpFailure
        // With no clean-ups, or none failing, this returns normally. Otherwise only the first
        // failure is thrown, carrying the later ones.
        if (failure != null) {
            throw failure
        }
    }

    override fun f(fraction: Float, startValue: Float?, endValue: Float?): Any {
        val start = startValue as Float
        val end = endValue as Float
        // This is a linear blend of the floats, truncated toward zero by toInt. Fraction 0.5 from
        // 10 to 20 gives 15, and fraction 0.3 from 0 to 1 gives 0.
        return (fraction * (end - start) + start).toInt()
    }

    fun readFrom(input: FileInputStream): x0.a_2 {
        val preferencesProto = try {
            f_2.m(input)
        } catch (exception: InvalidProtocolBufferException) {
            // A parse failure is rethrown as u0.a_2 wrapping the original exception.
            throw u0.a_2(exception)
        }

        val pairs = arrayOf<x0.f_2>()
        val mutablePreferences = x0.a_2(false)
        mutablePreferences.b()
        if (pairs.isNotEmpty()) {
            throw NullPointerException()
        }

        val prefsMap = preferencesProto.k()

        for (entry in prefsMap.entries) {
            val name = entry.key as String
            val value = entry.value as j_2
            val valueCase = value.y()
            val key: x0.e_2
            val preferenceValue: Any
            // Maps the proto's value case to the stored value type
            when (if (valueCase == 0) -1 else i_2.a[r.h_2.c(valueCase)]) {
                -1 -> throw u0.a_2("Value case is null.")
                1 -> {
                    key = x0.e_2(name)
                    preferenceValue = value.q()
                }
                2 -> {
                    key = x0.e_2(name)
                    preferenceValue = value.t()
                }
                3 -> {
                    key = x0.e_2(name)
                    preferenceValue = value.s()
                }
                4 -> {
                    key = x0.e_2(name)
                    preferenceValue = value.u()
                }
                5 -> {
                    key = x0.e_2(name)
                    preferenceValue = value.v()
                }
                6 -> {
                    key = x0.e_2(name)
                    preferenceValue = value.w()
                }
                7 -> {
                    key = x0.e_2(name)
                    val stringsList = value.x().l()
                    preferenceValue = sc.k_2.x0(stringsList)
                }
                // Case 8 is rejected as unset, and any other result throws u_2.
                8 -> throw u0.a_2("Value not set.")
                else -> throw u_2(0)
            }
            mutablePreferences.c(key, preferenceValue)
        }

        val preferencesMap = Collections.unmodifiableMap(mutablePreferences.a)
        // LinkedHashMap copies the entries in their current order, so the returned object does not
        // see later changes to mutablePreferences.
        return x0.a_2(LinkedHashMap(preferencesMap), true)
    }

    @Throws(IOException::class)
    fun writeTo(t: Any?, output: q_2) {
        val mutablePreferencesMap = Collections.unmodifiableMap((t as x0.g_2 as x0.a_2).a)

        val preferencesProtoBuilder = f_2.l()

        for (entry in mutablePreferencesMap.entries) {
            val preferenceKey = entry.key as x0.e_2
            val value = entry.value
            val name = preferenceKey.a
            val protoValueBuilder: a0_2
            // Types are tested in this order: Boolean, Float, Double, Int, Long, String, then Set.
            // Anything else throws IllegalStateException naming its class.
            if (value is Boolean) {
                protoValueBuilder = j_2.z()
                protoValueBuilder.c()
                j_2.n(protoValueBuilder.b as j_2, value)
            } else if (value is Float) {
                protoValueBuilder = j_2.z()
                protoValueBuilder.c()
                j_2.o(protoValueBuilder.b as j_2, value)
            } else if (value is Double) {
                protoValueBuilder = j_2.z()
                protoValueBuilder.c()
                j_2.l(protoValueBuilder.b as j_2, value)
            } else if (value is Int) {
                protoValueBuilder = j_2.z()
                protoValueBuilder.c()
                j_2.p(protoValueBuilder.b as j_2, value)
            } else if (value is Long) {
                protoValueBuilder = j_2.z()
                protoValueBuilder.c()
                j_2.i(protoValueBuilder.b as j_2, value)
            } else if (value is String) {
                protoValueBuilder = j_2.z()
                protoValueBuilder.c()
                j_2.j(protoValueBuilder.b as j_2, value)
            } else {
                // A null value fails on the !! below before any message is built.
                if (value !is Set<*>) {
                    throw IllegalStateException(
                        "PreferencesSerializer does not support type: " + value!!.javaClass.name
                    )
                }
                protoValueBuilder = j_2.z()
                val stringSetBuilder = w0.h_2.m()
                stringSetBuilder.c()
                w0.h_2.j(stringSetBuilder.b as w0.h_2, value)
                protoValueBuilder.c()
                j_2.k(protoValueBuilder.b as j_2, stringSetBuilder)
            }
            val protoValue = protoValueBuilder.a() as j_2
            preferencesProtoBuilder.c()
            f_2.j(preferencesProtoBuilder.b as f_2).put(name, protoValue)
        }

        val preferenceMap = preferencesProtoBuilder.a() as f_2
        val serializedSize = preferenceMap.a()
        // The encoder buffer is the serialized size capped at 4096. A 10000-byte map gets a
        // 4096-byte buffer, and a 120-byte map gets exactly 120.
        val bufferSize = if (serializedSize > 4096) 4096 else serializedSize
        val encoder = androidx.datastore.preferences.protobuf.p_2(output, bufferSize)
        preferenceMap.c(encoder)
        if (encoder.h > 0) {
            encoder.e0()
        }
    }

    override fun a(source: DataSource): w3.d_2 {
        return w3.b_2.a
    }

    /**
     * Corruption is never recovered here; the exception is rethrown as is.
     */
    override fun b(exception: u0.a_2): Any? {
        throw exception
    }

    fun isLoggable(level: Int): Boolean {
        // Levels 4 and above (INFO, WARN, ERROR, ASSERT) always pass. Verbose and debug pass only
        // when the tag is enabled through Log.isLoggable.
        return 4 <= level || Log.isLoggable("FirebaseCrashlytics", level)
    }

    fun debug(message: String) {
        if (isLoggable(3)) {
            Log.d("FirebaseCrashlytics", message, null)
        }
    }

    fun verbose(message: String) {
        if (isLoggable(2)) {
            Log.v("FirebaseCrashlytics", message, null)
        }
    }

    fun warn(message: String, exception: Exception?) {
        // Level 5 is at least 4, so warnings are always logged, with the exception attached when
        // it is not null.
        if (isLoggable(5)) {
            Log.w("FirebaseCrashlytics", message, exception)
        }
    }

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

        @JvmStatic
        fun buildProcessDetails(processName: String, pid: Int = 0, importance: Int = 0): t0_2 {
            val builder = n_2(20)
            builder.b = processName
            builder.d = pid
            builder.e = importance
            // Unlike runningAppProcessDetails, c is never true here.
            builder.c = false
            return builder.i()
        }

        @JvmStatic
        fun runningAppProcessDetails(context: Context): ArrayList<t0_2> {
            val uid = context.applicationInfo.uid
            val processName = context.applicationInfo.processName
            // "activity" is the activity-manager service name. A missing manager or a null process
            // list falls back to m_2.a.
            val manager = context.getSystemService("activity") as? ActivityManager
            val runningAppProcesses = manager?.runningAppProcesses
            val processes = sc.k_2.n0((runningAppProcesses ?: m_2.a) as Iterable<*>)
            val appProcesses = ArrayList<ActivityManager.RunningAppProcessInfo>()
            for (process in processes as Iterable<*>) {
                // Only processes running under this app's uid are kept.
                if ((process as ActivityManager.RunningAppProcessInfo).uid == uid) {
                    appProcesses.add(process)
                }
            }
            val details = ArrayList<t0_2>(kd.e_2.l0(appProcesses))
            for (info in appProcesses) {
                val builder = n_2(20)
                // One entry with a null processName throws and aborts the whole list.
                val infoProcessName = info.processName ?: throw NullPointerException("Null processName")
                builder.b = infoProcessName
                builder.d = info.pid
                builder.e = info.importance
                // c is true for every entry whose name equals this app's own process name.
                builder.c = info.processName == processName
                details.add(builder.i())
            }
            return details
        }

        @JvmStatic
        fun defaultInstance(): q9.g_2 {
            return q9.g_2.a.a() as q9.g_2
        }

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
            // data may be null and is still stored under "ONBOARDING_DATA".
            bundle.putSerializable("ONBOARDING_DATA", data)
            fragment.arguments = bundle
            // isFirstPage wins over isLastPage. A last page always ends with isSubscriptionPage
            // false, even when isSubscriptionOnboarding is true.
            if (isFirstPage) {
                fragment.isMiddlePage = false
                fragment.isFirstPage = true
                fragment.isLastPage = false
            } else {
                // A middle page that is not a subscription page returns here without any of the
                // page flags being set.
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

        @JvmStatic
        fun bindButtonLayout(view: View): PreferencesSerializer {
            // A missing btnButton throws NullPointerException naming the resource, so the problem
            // shows up at bind time.
            if (com.bumptech.glide.d_2.i(view, R.id.btnButton) as Button? == null) {
                val resourceName = view.resources.getResourceName(R.id.btnButton)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            // This cast throws ClassCastException if the root is not a RelativeLayout. The
            // returned object is a new instance that keeps no view references.
            view as RelativeLayout
            return PreferencesSerializer()
        }

        @JvmStatic
        fun bindSectionPager1(view: View): PreferencesSerializer {
            // id tracks which lookup failed, so the message names lblSectionTitle when the title
            // is absent and viewPager1 only when the pager is absent.
            var id = R.id.lblSectionTitle
            if (com.bumptech.glide.d_2.i(view, R.id.lblSectionTitle) as TextView? != null) {
                id = R.id.viewPager1
                if (com.bumptech.glide.d_2.i(view, R.id.viewPager1) as ViewPager? != null) {
                    view as RelativeLayout
                    return PreferencesSerializer()
                }
            }
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        @JvmStatic
        fun bindSectionPager2(view: View): PreferencesSerializer {
            var id = R.id.lblSectionTitle
            if (com.bumptech.glide.d_2.i(view, R.id.lblSectionTitle) as TextView? != null) {
                id = R.id.viewPager2
                if (com.bumptech.glide.d_2.i(view, R.id.viewPager2) as ViewPager? != null) {
                    view as RelativeLayout
                    return PreferencesSerializer()
                }
            }
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        @JvmStatic
        fun bindSectionPager3(view: View): PreferencesSerializer {
            var id = R.id.lblSectionTitle
            if (com.bumptech.glide.d_2.i(view, R.id.lblSectionTitle) as TextView? != null) {
                id = R.id.viewPager3
                if (com.bumptech.glide.d_2.i(view, R.id.viewPager3) as ViewPager? != null) {
                    view as RelativeLayout
                    return PreferencesSerializer()
                }
            }
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        @JvmStatic
        fun bindSectionPager4(view: View): PreferencesSerializer {
            var id = R.id.lblSectionTitle
            if (com.bumptech.glide.d_2.i(view, R.id.lblSectionTitle) as TextView? != null) {
                id = R.id.viewPager4
                if (com.bumptech.glide.d_2.i(view, R.id.viewPager4) as ViewPager? != null) {
                    view as RelativeLayout
                    return PreferencesSerializer()
                }
            }
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        @JvmStatic
        fun bindSectionPager5(view: View): PreferencesSerializer {
            var id = R.id.lblSectionTitle
            if (com.bumptech.glide.d_2.i(view, R.id.lblSectionTitle) as TextView? != null) {
                id = R.id.viewPager5
                if (com.bumptech.glide.d_2.i(view, R.id.viewPager5) as ViewPager? != null) {
                    view as RelativeLayout
                    return PreferencesSerializer()
                }
            }
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        @JvmStatic
        fun isMainThread(): Boolean {
            // This is false on any thread other than the main one, including threads with no
            // Looper, where myLooper returns null.
            return Looper.myLooper() == Looper.getMainLooper()
        }
    }
}
