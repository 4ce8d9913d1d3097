/*
 * Bundles many small adapters and static helpers in one class that implements a long list of
 * library and app callback interfaces; most interface members either do nothing, return their
 * input or return a fixed value. The companion object holds the shared state: reflective handles
 * for hidden View members, which are looked up once and then reused, and a set of separately
 * created instances. Its static helpers move OkHttp stream allocations between pooled connections,
 * bind course data into card views, fill a ViewPager with paired course cards and page indicators,
 * rebuild a SavedStateHandle from a Bundle, start image loads and manage SharedPreferences files.
 * bindCardsSection installs the CardPagerAdapter before setupIndicators runs, because
 * setupIndicators reads that adapter back from the pager and stores the indicator state on it for
 * later refreshes.
 */
package app.misc

import android.animation.ValueAnimator
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Paint
import android.os.Bundle
import android.os.Parcelable
import android.text.Spannable
import android.text.method.KeyListener
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPresenter
import viewbinding.HeaderBinding
import compat.CardViewDelegate
import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import compat.DiagnosticsCallback
import compat.GlideBitmapPool
import compat.GlideDiskCache
import compat.GlideModelLoaderFactory
import compat.RoundRectDrawable
import compat.RoundRectDrawableWithShadow
import compat.ViewModelFactory
import androidx.viewpager.widget.ViewPager

import com.google.android.gms.internal.measurement.zzng
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar
import com.google.firebase.components.ComponentFactory
import com.google.firebase.encoders.config.EncoderConfig
import com.google.firebase.encoders.json.JsonDataEncoderBuilder
import com.sylafen.mypo.R

import com.google.android.datatransport.cct.internal.AndroidClientInfo
import com.google.android.datatransport.cct.internal.AndroidClientInfoEncoder
import com.google.android.datatransport.cct.internal.AutoValue_AndroidClientInfo
import com.google.android.datatransport.cct.internal.AutoValue_BatchedLogRequest
import com.google.android.datatransport.cct.internal.AutoValue_ClientInfo
import com.google.android.datatransport.cct.internal.AutoValue_LogEvent
import com.google.android.datatransport.cct.internal.AutoValue_LogRequest
import com.google.android.datatransport.cct.internal.AutoValue_NetworkConnectionInfo
import com.google.android.datatransport.cct.internal.BatchedLogRequest
import com.google.android.datatransport.cct.internal.BatchedLogRequestEncoder
import com.google.android.datatransport.cct.internal.ClientInfo
import com.google.android.datatransport.cct.internal.ClientInfoEncoder
import com.google.android.datatransport.cct.internal.LogEvent
import com.google.android.datatransport.cct.internal.LogEventEncoder
import com.google.android.datatransport.cct.internal.LogRequest
import com.google.android.datatransport.cct.internal.LogRequestEncoder
import com.google.android.datatransport.cct.internal.NetworkConnectionInfo
import com.google.android.datatransport.cct.internal.NetworkConnectionInfoEncoder

import ee.c0_2

import com.bumptech.glide.load.Encoder
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.Option
import com.bumptech.glide.load.Options

import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.cache.DiskCache
import com.bumptech.glide.load.engine.executor.GlideExecutor


import compat.TextDirectionAlgorithm

import java.io.File
import java.io.IOException
import java.lang.ref.Reference
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.net.Socket
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.ArrayDeque

import kotlin.math.ceil

import compat.GlideModelLoader
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import com.bumptech.glide.util.ByteBufferUtil

import app.ui.r3_2

import okhttp3.Route
import okhttp3.ConnectionPool
import app.http.o_2
import app.http.p_2

import app.ui.adapter.CardPagerAdapter
import app.course.layout.BaseActivity
import com.sylafen.mypo.application.BaseApplication
import app.course.Course
import app.course.CoursePair
import app.course.CourseUtils
import app.ui.ClickDispatcher
import indicator.IndicatorHelper
import ui.listeners.CourseClickListener
import ui.listeners.CourseCardClickListener
import ui.listeners.ImageViewListener
import ui.listeners.TabLayoutListener
import ui.listeners.PagerPrevListener
import ui.listeners.RoundOutlineProvider
import app.media.ImageUrlResolver
import app.util.UiHelper
import pricing.PriceFormatter
import io.fotoapparat.log.Logger
import okhttp3.internal.connection.RealConnection
import okhttp3.internal.connection.StreamAllocation
import okhttp3.internal.io.FileSystem

/**
 * The class has no instance fields, so every instance behaves the same; all shared state lives in
 * the companion object below.
 */
class CompatHelper() : MenuPresenter.Callback, DiagnosticsCallback, z3.a_2, GlideDiskCache, GlideExecutor.UncaughtThrowableStrategy, GlideModelLoaderFactory, Encoder<Any>, ViewModelFactory, Logger, Option.CacheKeyUpdater<Any>, f5.a_2, i8.a_2,
    ComponentFactory, GlideBitmapPool, TextDirectionAlgorithm, yd.b_2, p_2, c0_2, tc.g_2, ob.b_2, o_2, FileSystem, ResourceTranscoder<Any, Any>, r5.g_2, r3_2 {

    /**
     * The argument is not stored or used; the result is the same as CompatHelper().
     */
    constructor(value: Any?) : this()

    /**
     * Neither the values nor the animator are kept, so this also yields a plain CompatHelper().
     */
    constructor(values: IntArray?, animator: ValueAnimator?) : this()

    // Calls the hidden View.setFrame through reflection
    fun setLeftTopRightBottom(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        // setFrameMethod and setFrameFetched are companion fields, so the reflective lookup runs
        // at most once for all instances, even when it fails.
        if (!setFrameFetched) {
            try {
                // Looks up setFrame(int, int, int, int) declared on View itself; getDeclaredMethod
                // does not search subclasses.
                setFrameMethod = View::class.java.getDeclaredMethod(
                    "setFrame", *arrayOf<Class<*>>(
                        Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE
                    )
                )
                // The method is not public, so access must be enabled before invoke can call it.
                setFrameMethod!!.isAccessible = true
            } catch (e: NoSuchMethodException) {
                Log.i("ViewUtilsBase", "Failed to retrieve setFrame method", e)
            }

            // Set even after a failed lookup, so a missing method is not searched for again and
            // every later call becomes a no-op.
            setFrameFetched = true
        }

        val method = setFrameMethod
        if (method != null) {
            try {
                // The four ints are boxed for the reflective call, and the method's return value
                // is discarded.
                method.invoke(view, left, top, right, bottom)
            } catch (e: IllegalAccessException) {
                // Do nothing
            } catch (e: InvocationTargetException) {
                // An exception thrown inside setFrame arrives wrapped; its cause is rethrown
                // inside a RuntimeException, so the caller sees the original error as the cause.
                throw RuntimeException(e.cause)
            }
        }
    }

    // Applies the maximum elevation to the card drawable and updates the card's shadow padding
    fun setMaxElevation(
        cardViewDelegate: CardViewDelegate,
        maxElevation: Float
    ) {
        // Both casts throw ClassCastException unless the background is a RoundRectDrawable and the
        // delegate's view is a CardView.
        val cardDrawable = cardViewDelegate.cardBackground as RoundRectDrawable
        val useCompatPadding = (cardViewDelegate.cardView as CardView).useCompatPadding
        val preventCornerOverlap = (cardViewDelegate.cardView as CardView).preventCornerOverlap
        // Fields are written and the drawable invalidated only when the elevation or a padding flag
        // actually changed.
        if (maxElevation != cardDrawable.padding || cardDrawable.insetForPadding != useCompatPadding || cardDrawable.insetForRadius != preventCornerOverlap) {
            cardDrawable.padding = maxElevation
            cardDrawable.insetForPadding = useCompatPadding
            cardDrawable.insetForRadius = preventCornerOverlap
            cardDrawable.updateBounds(null)
            cardDrawable.invalidateSelf()
        }
        // Without compat padding the shadow takes no extra space, so all four paddings are zero.
        if (!(cardViewDelegate.cardView as CardView).useCompatPadding) {
            cardViewDelegate.setShadowPadding(0, 0, 0, 0)
        } else {
            // Read again after the update above, so padding here already equals maxElevation.
            val cardDrawable = cardViewDelegate.cardBackground as RoundRectDrawable
            val elevation = cardDrawable.padding
            val cornerRadius = cardDrawable.radius
            var horizontalPadding: Float
            if ((cardViewDelegate.cardView as CardView).preventCornerOverlap) {
                // With preventCornerOverlap on, the corner radius adds to the horizontal padding;
                // with it off, the padding equals the elevation alone.
                horizontalPadding = ((1.0 - RoundRectDrawableWithShadow.COS_45) * cornerRadius + elevation).toFloat()
            } else {
                horizontalPadding = elevation
            }
            // Rounding up means a fractional padding is never cut short. Example with
            // preventCornerOverlap off and elevation 4.3: horizontalPadding is 4.3 and
            // paddingHorizontal becomes 5.
            val paddingHorizontal = ceil(horizontalPadding.toDouble()).toInt()
            val paddingVertical = ceil(
                RoundRectDrawableWithShadow.calculateVerticalPadding(elevation, cornerRadius, (cardViewDelegate.cardView as CardView).preventCornerOverlap).toDouble()
            ).toInt()
            // Left and right get the same value, and top and bottom get the same value.
            cardViewDelegate.setShadowPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical)
        }
    }

    /**
     * Nothing is pooled: a bitmap handed back is recycled at once, so a caller must not touch it
     * afterwards. get and getDirty below always allocate new bitmaps.
     */
    override fun put(bitmap: Bitmap) {
        bitmap.recycle()
    }

    /**
     * The bitmap is returned unchanged; roundedCornerPercentage is ignored.
     */
    override fun B(bitmap: Bitmap, roundedCornerPercentage: Float): Bitmap {
        return bitmap
    }

    override fun clearMemory() {
    }

    /**
     * Always returns null, whatever the arguments.
     */
    override fun a(packageName: String?, extraLibs: String?): String? {
        return null
    }

    /**
     * Messages are dropped, so the text built by recordMethod also goes nowhere on this class.
     */
    override fun log(message: String) {
    }

    /**
     * The cast throws ClassCastException for any data that is not a ByteBuffer. The method returns
     * true only when the whole buffer was written; an IOException gives false and is logged only
     * when debug logging is enabled for the tag.
     */
    override fun encode(data: Any, file: File, options: Options): Boolean {
        val byteBuffer = data as ByteBuffer
        var result = false
        try {
            ByteBufferUtil.toFile(byteBuffer, file)
            result = true
        } catch (e: IOException) {
            if (Log.isLoggable("ByteBufferEncoder", Log.DEBUG)) {
                Log.d("ByteBufferEncoder", "Failed to write data", e)
            }
        }
        return result
    }

    /**
     * A new loader is built on each call, wrapping this object; the factory argument is not used.
     */
    override fun build(factory: MultiModelLoaderFactory): GlideModelLoader {
        return l3.e_2(q8.c_2(this, 15), 0)
    }

    /**
     * Nothing is written into the digest, so an option using this updater does not change the
     * cache key.
     */
    override fun update(bytesToHash: ByteArray, value: Any, messageDigest: MessageDigest) {
    }

    /**
     * Lookups always miss, and put(key, writer) below stores nothing, so this disk cache never
     * holds data.
     */
    override fun get(key: Key): File? {
        return null
    }

    /**
     * Identity transcode: the same resource object comes back and the options are ignored.
     */
    override fun transcode(resource: Resource<Any>, options: Options): Resource<Any> {
        return resource
    }

    override fun recordMethod() {
        // Index 0 is recordMethod itself and 1 is its caller, so index 2 names the caller's caller. The stack
        // must be at least three frames deep.
        val stack = Exception().stackTrace
        val caller = stack[2]
        // Keeps only the text after the last dot of the class name. Example: a caller's caller in
        // app.misc.Foo.bar yields "Foo: bar".
        val fileName = caller.className.split('.').last()
        log("$fileName: ${caller.methodName}")
    }

    override fun zza(): Any {
        return zzng.zzak()
    }

    override fun l(): Any {
        return h3.d0_2()
    }

    override fun teardown() {
    }

    override fun trimMemory(value: Int) {
    }

    // Returns 0 for a right-to-left first strong character, 1 for left-to-right, 2 when none is found
    override fun checkRtl(charSequence: CharSequence, count: Int): Int {
        // count is used as an end index starting from 0. A count of 0 returns 2 without reading
        // anything, and a count past the sequence length throws IndexOutOfBoundsException.
        val end = count
        var result = 2
        var index = 0
        // The loop stops at the first strong character, because any result other than 2 ends it.
        while (index < end && result == 2) {
            // Only strong characters decide, with the LTR and RTL embedding/override marks. Neutral
            // and weak characters leave the result at 2 so scanning continues. Example: "12 abc"
            // skips the digits and the space and returns 1 at 'a'.
            result = when (Character.getDirectionality(charSequence[index])) {
                Character.DIRECTIONALITY_LEFT_TO_RIGHT -> 1
                Character.DIRECTIONALITY_RIGHT_TO_LEFT, Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC -> 0
                Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING, Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE -> 1
                Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING, Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE -> 0
                else -> 2
            }
            index++
        }
        return result
    }

    override fun clear() {

    }

    override fun create(modelClass: Class<*>): ViewModel {
        return try {
            // The class needs a no-argument constructor accessible from here and must be a ViewModel.
            // Exceptions thrown by the constructor are not caught here.
            modelClass.getDeclaredConstructor().newInstance() as ViewModel
        } catch (e: NoSuchMethodException) {
            // All three reflective failures are wrapped with the same message, which names the
            // requested class.
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        } catch (e: InstantiationException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        } catch (e: IllegalAccessException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        }
    }

    override fun create(modelClass: Class<*>, extras: CreationExtras): ViewModel {
        // extras are ignored; creation is the same as without them.
        return create(modelClass)
    }

    /**
     * The cast throws unless the registry is a JsonDataEncoderBuilder. Each encoder singleton is
     * registered twice, once for the interface type and once for its AutoValue class, so a value
     * typed either way finds the same encoder.
     */
    fun configure(registry: EncoderConfig) {
        val batchRequestEncoder = BatchedLogRequestEncoder.INSTANCE
        val config: JsonDataEncoderBuilder = registry as JsonDataEncoderBuilder
        config.registerEncoder(BatchedLogRequest::class.java, batchRequestEncoder)
        config.registerEncoder(AutoValue_BatchedLogRequest::class.java, batchRequestEncoder)
        val logRequestEncoder = LogRequestEncoder.INSTANCE
        config.registerEncoder(LogRequest::class.java, logRequestEncoder)
        config.registerEncoder(AutoValue_LogRequest::class.java, logRequestEncoder)
        val clientInfoEncoder = ClientInfoEncoder.INSTANCE
        config.registerEncoder(ClientInfo::class.java, clientInfoEncoder)
        config.registerEncoder(AutoValue_ClientInfo::class.java, clientInfoEncoder)
        val androidInfoEncoder = AndroidClientInfoEncoder.INSTANCE
        config.registerEncoder(AndroidClientInfo::class.java, androidInfoEncoder)
        config.registerEncoder(AutoValue_AndroidClientInfo::class.java, androidInfoEncoder)
        val logEventEncoder = LogEventEncoder.INSTANCE
        config.registerEncoder(LogEvent::class.java, logEventEncoder)
        config.registerEncoder(AutoValue_LogEvent::class.java, logEventEncoder)
        val networkInfoEncoder = NetworkConnectionInfoEncoder.INSTANCE
        config.registerEncoder(NetworkConnectionInfo::class.java, networkInfoEncoder)
        config.registerEncoder(AutoValue_NetworkConnectionInfo::class.java, networkInfoEncoder)
    }

    /**
     * The throwable is only logged, and only when error logging is enabled for the tag; it is not
     * rethrown from here.
     */
    override fun handle(e: Throwable) {
        if (Log.isLoggable("GlideExecutor", Log.ERROR)) {
            Log.e("GlideExecutor", "Request threw uncaught throwable", e)
        }
    }

    override fun put(key: Key, writer: DiskCache.Writer) {
    }

    /**
     * Codes 9, 0 and any unlisted code map to an empty message. Codes 6, 7 and 8 are logged as
     * errors with data as the throwable, so data must then be a Throwable or null, or the cast
     * fails. Example: code 7 with an IOException logs "RESULT_IO_EXCEPTION" at error level with
     * that exception, while code 1 logs at debug level with no throwable.
     */
    override fun onResultReceived(code: Int, data: Any?) {
        val msg = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        if (code == 6 || code == 7 || code == 8)
            Log.e("ProfileInstaller", msg, data as Throwable?)
        else Log.d("ProfileInstaller", msg)
    }

    override fun onDiagnosticReceived() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Closing a menu needs no action from this callback.
     */
    override fun onCloseMenu(menu: MenuBuilder, allMenusAreClosing: Boolean) {
    }

    override fun create(container: HeaderBinding): Any {
        return AnalyticsConnectorRegistrar.`_lambda$getComponents$0`(container)
    }

    /**
     * Returning false tells the menu that this callback did not handle the submenu.
     */
    override fun onOpenSubMenu(menu: MenuBuilder): Boolean {
        return false
    }

    /**
     * Always ARGB_8888, which uses four bytes per pixel.
     */
    override fun s(): Bitmap.Config {
        return Bitmap.Config.ARGB_8888
    }

    /**
     * The !! throws if config is null. A new bitmap is allocated on every call, because put
     * recycles everything it receives.
     */
    override fun get(width: Int, height: Int, config: Bitmap.Config?): Bitmap {
        return Bitmap.createBitmap(width, height, config!!)
    }

    /**
     * Behaves exactly like get: a fresh bitmap with the given size and config.
     */
    override fun getDirty(width: Int, height: Int, config: Bitmap.Config?): Bitmap {
        return Bitmap.createBitmap(width, height, config!!)
    }

    /**
     * Wall-clock time, which can jump when the device clock changes.
     */
    fun currentTimeMillis(): Long {
        return System.currentTimeMillis()
    }

    /**
     * Deleting a file that is already gone succeeds: delete returns false, but exists is also
     * false, so nothing is thrown. An IOException is thrown only when the file still exists
     * afterwards.
     */
    fun delete(file: File) {
        fun failOnError(file: File) {
            if (file.exists()) throw IOException("failed to delete $file")
        }
        if (!file.delete()) failOnError(file)
    }

    /**
     * listFiles gives null when dir is not a directory or cannot be read, and that case throws.
     * Subdirectories are emptied depth-first before they are deleted, and dir itself is kept. The
     * first entry that cannot be deleted throws and leaves the remaining entries in place.
     */
    fun deleteContents(dir: File) {
        val files: Array<File>? = dir.listFiles()
        if (files == null) {
            throw IOException("not a readable directory: $dir")
        }
        for (file in files) {
            if (file.isDirectory) {
                deleteContents(file)
            }
            if (!file.delete()) {
                throw IOException("failed to delete $file")
            }
        }
    }

    /**
     * The target is removed first so renameTo does not meet an existing file; a missing target is
     * fine because of how delete works. If the rename then fails, the old target is already gone.
     */
    fun rename(from: File, to: File) {
        delete(to)
        if (!from.renameTo(to)) {
            throw IOException("failed to rename $from to $to")
        }
    }

    /**
     * This member and the next three change nothing: enabling is ignored, the connection and the
     * listener are returned as given, and no span processing happens.
     */
    fun setEnabled(enabled: Boolean) {
    }

    fun onCreateInputConnection(connection: InputConnection?, editorInfo: EditorInfo?): InputConnection? {
        return connection
    }

    fun getKeyListener(listener: KeyListener?): KeyListener? {
        return listener
    }

    fun processSpannable(editable: Spannable?): Boolean {
        return false
    }

    fun setTransitionVisibility(
        view: View,
        visibility: Int
    ) {
        // Uses the same once-only lookup as setLeftTopRightBottom, cached in the companion for all
        // instances.
        if (!viewFlagsFetched) {
            try {
                viewFlagsField = View::class.java.getDeclaredField("mViewFlags")
                viewFlagsField!!.isAccessible = true
            } catch (e: NoSuchFieldException) {
                // On failure viewFlagsField stays null, and every later call skips the update.
                Log.i("ViewUtilsBase", "fetchViewFlagsField: ")
            }
            viewFlagsFetched = true
        }

        val field = viewFlagsField
        if (field != null) {
            try {
                // Example: oldFlags 0x1C and visibility 8 give 0x1C and not 0xC = 0x10, then 0x10
                // or 8 = 0x18. The field is written directly, so setVisibility and its callbacks
                // do not run.
                val oldFlags = field.getInt(view)
                // Replace the visibility bits (mask 0xC) with the given visibility
                viewFlagsField!!.setInt(view, visibility or (oldFlags and 0xc.inv()))
            } catch (ignored: IllegalAccessException) {
                // IllegalAccessException when we are unable to get/set view flags
            }
        }
    }

    /**
     * The reflective handles, their fetched flags and the singleton are companion fields, so every
     * CompatHelper instance shares them.
     */
    companion object {
        @JvmField
        var setFrameMethod: Method? = null

        @JvmField
        var setFrameFetched = false

        @JvmField
        var viewFlagsField: Field? = null

        @JvmField
        var viewFlagsFetched = false

        /**
         * Created lazily by getInstance.
         */
        @JvmField
        var instance: CompatHelper? = null

        @JvmField
        var sharedInstance: CompatHelper? = null

        /**
         * Each of these fields holds its own CompatHelper; since the class has no instance fields,
         * they differ only in identity.
         */
        @JvmField
        val bitmapPoolAdapter = CompatHelper()

        @JvmField
        val moduleLoggerAdapter = CompatHelper()

        @JvmField
        val sessionCacheAdapter = CompatHelper()

        @JvmField
        val storageAdapter = CompatHelper()

        @JvmField
        val networkAdapter = CompatHelper()

        @JvmField
        val dispatcherAdapter = CompatHelper()

        @JvmField
        val diskCacheAdapter = CompatHelper()

        @JvmField
        val viewModelFactory = CompatHelper()

        @JvmField
        val profileInstallerCallback = CompatHelper()

        @JvmField
        val textDirectionAlgorithm = CompatHelper()

        @JvmField
        val fileSystemAdapter = CompatHelper()

        @JvmField
        val clockAdapter = CompatHelper()

        @JvmField
        val encoderConfigurator = CompatHelper()

        @JvmStatic
        fun deduplicate(
            pool: ConnectionPool,
            address: okhttp3.Address,
            allocation: StreamAllocation
        ): Socket? {
            // Takes the first pooled connection that matches the address, has an HTTP/2 connection and is
            // not the connection the allocation already holds. With no match the allocation is
            // left as it was and null is returned.
            val iterator: Iterator<RealConnection> = (pool.connections as ArrayDeque<RealConnection>).iterator()
            // The pool is scanned in its iteration order, and the first connection that passes all
            // three tests is used.
            val candidate = iterator.asSequence().firstOrNull { item ->
                val candidate = item
                candidate.isEligible(address, null) && candidate.http2Connection != null && candidate !== allocation.connection()
            } ?: return null

            // The allocation must have no codec and exactly one entry in its current connection's
            // allocations list; anything else throws before any state is changed.
            if (allocation.codec != null || allocation.connection.allocations.size != 1) {
                throw IllegalStateException()
            }
            // The reference is read before deallocate runs and before the held connection is switched,
            // then appended to the candidate's allocations list, so the candidate ends up holding the
            // allocation's reference.
            val onlyAllocation = allocation.connection.allocations[0] as Reference<*>

            // Whatever socket deallocate returns, null included, becomes the result of this
            // method.
            val releasedSocket = allocation.deallocate(
                true,
                false,
                false
            )
            // The connection field is assigned directly instead of through acquire, so the
            // candidate receives the existing reference (next line) and no new reference is
            // created.
            allocation.connection = candidate
            candidate.allocations.add(onlyAllocation)
            return releasedSocket
        }

        @JvmStatic
        fun acquirePooledConnection(
            pool: ConnectionPool,
            address: okhttp3.Address,
            allocation: StreamAllocation,
            route: Route?
        ) {
            // The pool's connections must be an ArrayDeque, or the cast throws. The first eligible
            // connection in iteration order is acquired and the scan stops there; with no eligible
            // connection the allocation is left unchanged.
            for (connection in pool.connections as ArrayDeque<RealConnection>) {
                if (connection.isEligible(address, route)) {
                    allocation.acquire(connection, true)
                    break
                }
            }
        }

        @JvmStatic
        fun getInstance(): CompatHelper {
            // The first call creates and stores the instance; later calls return that same object.
            val p = if (instance == null) CompatHelper().also { instance = it } else instance!!
            return p
        }

        @JvmStatic
        fun bindCard(
            context: Context,
            rootView: View,
            course: Course?,
            compact: Boolean,
            horizontal: Boolean,
            isMyCourse: Boolean,
            hideInternalProgress: Boolean
        ) {
            // With no course the card is hidden: compact cards become GONE and free their space,
            // while others become INVISIBLE and keep their slot in the layout.
            val course = course ?: run {
                if (compact) rootView.visibility = View.GONE
                else rootView.visibility = View.INVISIBLE
                return
            }
            val imgHosting: ImageView? = rootView.findViewById(R.id.imgHeaderBackground)
            val imgHostingBig: ImageView? = rootView.findViewById(R.id.imgHeaderBackgroundBig)
            // Both header views get a rounded outline and clipping before the code chooses which
            // one is shown.
            imgHostingBig?.outlineProvider = RoundOutlineProvider()
            imgHostingBig?.clipToOutline = true
            imgHosting?.outlineProvider = RoundOutlineProvider()
            imgHosting?.clipToOutline = true
            val courseImage = course.image
            // Compact cards show the big header image and hide the small one, and full cards do
            // the reverse. Both views must exist in the layout, or the !! throws.
            if (compact) {
                loadImage(imgHostingBig, ImageUrlResolver.resolveUrl(context, courseImage))
                imgHostingBig!!.visibility = View.VISIBLE
                imgHosting!!.visibility = View.INVISIBLE
            } else {
                loadImage(imgHosting, ImageUrlResolver.resolveUrl(context, courseImage))
                imgHosting!!.visibility = View.VISIBLE
                imgHostingBig!!.visibility = View.GONE
            }
            val lblType: TextView = rootView.findViewById(R.id.lblType)
            lblType.text = course.category

            val lblTitle: TextView = rootView.findViewById(R.id.lblTitle)
            lblTitle.text = course.title

            val lblSessions: TextView = rootView.findViewById(R.id.lblSessions)
            val ss = context.getString(R.string.sessions)
            // Example: 12 audios give "12 " followed by the text of the sessions string.
            lblSessions.text = "${course.numAudios} $ss"

            val lblAffinity: TextView = rootView.findViewById(R.id.lblAffinity)
            val imgAffinity: ImageView = rootView.findViewById(R.id.imgAffinity)

            // A rating of 85 shows "85%" along with the icon; a null rating hides both.
            course.rating?.let {
                lblAffinity.text = "$it%"
                lblAffinity.visibility = View.VISIBLE
                imgAffinity.visibility = View.VISIBLE
            } ?: run {
                lblAffinity.visibility = View.GONE
                imgAffinity.visibility = View.GONE
            }
            // For the user's own course, progress must be non-null, or the !! throws. The progress
            // container is made invisible before animateProgress receives it, and the bottom
            // button is hidden in favour of the play button.
            if (isMyCourse) {

                rootView.findViewById<View>(R.id.progressBarContainer).visibility = View.INVISIBLE
                BaseActivity.animateProgress(
                    rootView.findViewById<View>(R.id.progressBarContainer),
                    course.progress!!
                )
                rootView.findViewById<View>(R.id.btnBottom).visibility = View.GONE
                val playCourse = rootView.findViewById<Button>(R.id.btnPlay)
                playCourse.setOnClickListener(
                    CourseClickListener(context, course)
                )
            }
            val lblPriceRegular: TextView? = rootView.findViewById(R.id.lblPriceRegular)
            val lblPricePromo: TextView? = rootView.findViewById(R.id.lblPricePromo)
            val lblBottom: TextView? = rootView.findViewById(R.id.lblBottom)

            // Prices appear only for non-pro users on locked courses. In that branch price must be
            // non-null, and promo is dereferenced with !! whenever price is empty or the first
            // test is reached with a non-empty price.
            if (!BaseApplication.proVersion && !course.unlocked) {
                val price = course.price!!
                val promo = course.pricePromo

                // Both prices empty: the card shows the free label and the bottom button instead
                // of a price.
                if (price.isEmpty() && promo!!.isEmpty()) {
                    lblBottom!!.text = context.getString(R.string.free)
                    rootView.findViewById<View>(R.id.btnBottom).visibility = View.VISIBLE
                } else {
                    // A distinct promo price is shown next to the regular price, which is struck
                    // through. Example: "9.99" and "4.99" show both. "9.99" and "9.99"
                    // (case-insensitive match) show only "9.99", in the promo label.
                    if (price.isNotEmpty() && promo!!.isNotEmpty() && !price.equals(promo, ignoreCase = true)) {
                        lblPriceRegular?.text = PriceFormatter.format(price)
                        // The strike-through flag is OR-ed in, so the label's other paint flags
                        // are kept.
                        lblPriceRegular!!.paintFlags = lblPriceRegular.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                        lblPricePromo?.text = PriceFormatter.format(promo)
                    } else {
                        lblPricePromo!!.text = PriceFormatter.format(price)
                    }
                    val btnBuy = rootView.findViewById<Button>(R.id.btnBuy)
                    btnBuy.visibility = View.VISIBLE
                    lblBottom!!.text = ""
                }
            } else {
                lblPriceRegular?.visibility = View.GONE
                lblPricePromo?.visibility = View.GONE
                lblBottom?.visibility = View.GONE
                val btnBuy = rootView.findViewById<Button>(R.id.btnBuy)
                btnBuy.visibility = View.GONE
                rootView.findViewById<View>(R.id.btnBottom).visibility = View.VISIBLE
            }
            // Tapping the card and tapping btnBuy go to different listeners. The buy listener is
            // set in every branch, even when the button is hidden.
            rootView.setOnClickListener(
                CourseCardClickListener(context, course, horizontal, hideInternalProgress)
            )
            rootView.findViewById<Button>(R.id.btnBuy)
                .setOnClickListener(
                    CourseClickListener(course, context)
                )
        }

        @JvmStatic
        fun bindCardsSection(
            view: View,
            vwCards: ViewPager,
            courses: ArrayList<*>,
            sectionTitle: String,
            horizontal: Boolean = false,
            progressSection: Boolean = false,
            whiteIndicators: Boolean = false,
            darkBackground: Boolean = false,
            progressExpandable: Boolean = false
        ) {
            // An empty course list hides the whole section, and nothing else is bound.
            if (courses.isEmpty()) {
                view.visibility = View.GONE
                return
            }
            view.findViewById<TextView>(R.id.lblSectionTitle).also {
                it?.text = sectionTitle
            }
            val context = view.context
            if (horizontal) vwCards.layoutParams.height =
                context.resources.getDimension(R.dimen.size_300dp).toInt()

            // Setting the limit to the number of courses keeps every page alive instead of
            // recreating pages while swiping.
            vwCards.offscreenPageLimit = courses.size
            val adapter = vwCards.adapter

            adapter?.let {

                // Vertical mode puts two courses on a page and horizontal mode one. Example: 5
                // courses give 5 % 2 + 5 / 2 = 3 pages vertically and 5 pages horizontally.
                val pageCount =
                    if (horizontal) courses.size else (courses.size % 2) + (courses.size / 2)
                // Adapter already set: rebuild the indicators when the page count changed
                if (it.count != pageCount) {
                    // The adapter must be a CardPagerAdapter; pageState is non-null only after
                    // setupIndicators has stored it.
                    val pageState = (vwCards.adapter as CardPagerAdapter).pageState

                    pageState?.let {
                        val currentItem = vwCards.currentItem
                        // Indicators are rebuilt only when they exist and there is at least one
                        // page; the previous current item is selected again afterwards.
                        if (pageState.indicators != null && pageCount > 0) {
                            pageState.container.removeAllViews()
                            pageState.indicators!!.clear()
                            pageState.count = pageCount
                            pageState.createIndicators()
                            pageState.select(
                                currentItem,
                                pageState.selectedRes,
                                pageState.unselectedRes
                            )
                        }
                    }
                }

                val cardPagerAdapter = adapter as CardPagerAdapter
                val cardsList = CourseUtils.pairCourses(courses, horizontal) as ArrayList<CoursePair>

                // Old fragments are removed with commitNow before the card list is swapped, so
                // notifyDataSetChanged does not reuse stale fragments; a saved state does not stop
                // the removal. Any failure here is printed and the refresh still continues.
                try {
                    val t = cardPagerAdapter.fragmentManager.beginTransaction()
                    for (fragment in cardPagerAdapter.fragments) t.remove(fragment)
                    cardPagerAdapter.fragments.clear()
                    t.commitNowAllowingStateLoss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // The adapter's own list is cleared and refilled rather than replaced, so the list
                // object the adapter holds stays the same.
                cardPagerAdapter.cards.apply {
                    clear()
                    addAll(cardsList)
                }

                cardPagerAdapter.notifyDataSetChanged()

            } ?: run {
                // The view's context must be a BaseActivity, or the cast throws; its support
                // fragment manager owns the card fragments.
                val ctx = view.context as BaseActivity
                val fm: FragmentManager = ctx.supportFragmentManager
                val cardsList = CourseUtils.pairCourses(courses, horizontal) as ArrayList<CoursePair>
                vwCards.adapter = CardPagerAdapter(
                    fm,
                    cardsList,
                    horizontal,
                    progressSection,
                    darkBackground,
                    progressExpandable
                )

                // Indicators appear only when there is more than one page. Example: vertical mode
                // with 2 courses gives 1 page and an invisible footer, while 3 courses give 2
                // pages and indicators.
                if ((horizontal && courses.size > 1) || (courses.size > 2)) {
                    val pageCount =
                        if (horizontal) courses.size else (courses.size % 2) + (courses.size / 2)

                    val drawableOnId =
                        if (whiteIndicators) R.drawable.indicator_on_white else R.drawable.indicator_on
                    val drawableOffId =
                        if (whiteIndicators) R.drawable.indicator_off_white else R.drawable.indicator_off

                    // Must run after the adapter is assigned above, because setupIndicators reads
                    // it back from vwCards.
                    setupIndicators(view, vwCards, pageCount, drawableOnId, drawableOffId)
                    view.findViewById<View>(R.id.footerIndicators).visibility = View.VISIBLE

                    view.findViewById<View>(R.id.btnPrevious)
                        .setOnClickListener(PagerPrevListener(vwCards, 0))
                    view.findViewById<View>(R.id.btnNext)
                        .setOnClickListener(ClickDispatcher(2, vwCards, courses))
                } else
                    view.findViewById<View>(R.id.footerIndicators).visibility = View.INVISIBLE
            }

            // Reached on both the refresh path and the first-bind path, so a section hidden
            // earlier for an empty list reappears.
            view.visibility = View.VISIBLE
        }

        @JvmStatic
        fun setupIndicators(view: View, vwCards: ViewPager, pageCount: Int, onDrawId: Int, offDrawId: Int) {
            // Each call inflates a new indicator layout into the container and registers another
            // page-change listener; earlier ones are not removed.
            val indicatorsHelper = IndicatorHelper(1)
            val container: FrameLayout = view.findViewById(R.id.indicatorContainer)
            val layoutInflater = View.inflate(view.context, R.layout.default_indicator, null) as LinearLayout
            indicatorsHelper.container = layoutInflater
            container.addView(layoutInflater)
            layoutInflater.let {
                indicatorsHelper.setup(pageCount, onDrawId, offDrawId)
            }
            val adapter = vwCards.adapter as CardPagerAdapter
            // Storing the helper on the adapter lets a later bindCardsSection refresh rebuild
            // these indicators when the page count changes.
            adapter.pageState = indicatorsHelper
            vwCards.addOnPageChangeListener(TabLayoutListener(indicatorsHelper, onDrawId, offDrawId, 0))
        }

        @JvmStatic
        fun createSavedStateHandle(savedStateHandle: Bundle?, defaultState: Bundle?): SavedStateHandle {
            // With no restored state, the defaults are copied key by key into a new map; with no
            // defaults either, the handle starts empty. When restored state exists, defaultState
            // is ignored.
            if (savedStateHandle == null) {
                return if (defaultState == null) {
                    SavedStateHandle()
                } else {
                    val map: MutableMap<String, Any?> = HashMap()
                    for (key in defaultState.keySet()) {
                        map[key] = defaultState[key]
                    }
                    SavedStateHandle(map)
                }
            }
            val keys: ArrayList<*>? = savedStateHandle.getParcelableArrayList<Parcelable>("keys")
            val values: ArrayList<*>? = savedStateHandle.getParcelableArrayList<Parcelable>("values")
            // keys and values are parallel lists and must both be present with equal sizes;
            // otherwise an IllegalStateException is thrown with this message.
            check(!(keys == null || values == null || keys.size != values.size)) { "Invalid bundle passed as restored state" }
            val map: MutableMap<String, Any?> = LinkedHashMap()
            // Pairs entries by index in a LinkedHashMap, so restored order is kept. Example: keys
            // ["a", "b"] and values [1, 2] give a→1 and b→2. A key that is not a String throws
            // ClassCastException.
            for (i in keys.indices) {
                map[keys[i] as String] = values[i]
            }
            return SavedStateHandle(map)
        }

        @JvmStatic
        fun loadFadingImage(imageView: ImageView?, url: String?, imageFile: File?, enabled: Boolean) {
            // With neither a URL nor a file path there is nothing to load, so the view is hidden
            // but keeps its space. Otherwise imageView must be non-null, or the !! throws.
            if (url.isNullOrEmpty() && imageFile?.absolutePath.isNullOrEmpty()) {
                imageView?.visibility = View.INVISIBLE
                return
            }
            // Differs from loadImageInstantly only in passing 300 where that method passes 0, and
            // in the listener's second argument.
            UiHelper.loadImage(imageView!!.context, imageView, url, imageFile, 300, enabled,
                ImageViewListener(imageView, 0)
            )
        }

        @JvmStatic
        fun loadImage(imageView: ImageView?, url: String?) {
            // Loads from the URL alone, with no file and with enabled set to true.
            loadFadingImage(imageView, url, null, true)
        }

        @JvmStatic
        fun loadImageInstantly(imageView: ImageView?, url: String?, imageFile: File?, enabled: Boolean) {
            // Same empty-source check and null rule as loadFadingImage.
            if (url.isNullOrEmpty() && imageFile?.absolutePath.isNullOrEmpty()) {
                imageView?.visibility = View.INVISIBLE
                return
            }
            UiHelper.loadImage(imageView!!.context, imageView, url, imageFile, 0, enabled,
                ImageViewListener(imageView, 1)
            )
        }

        @JvmStatic
        fun getBrowserSignInPrefs(context: Context, appIdName: String): SharedPreferences {
            // appIdName is placed into a fixed name prefix, so each app id gets its own private
            // preferences file.
            return context.getSharedPreferences(String.format("com.google.firebase.auth.internal.browserSignInSessionStore.%s", appIdName), Context.MODE_PRIVATE)
        }

        @JvmStatic
        fun clearPreferences(sharedPreferences: SharedPreferences) {
            // Every current key is removed through one editor. apply updates memory at once and
            // writes to disk in the background; with no keys it commits an empty edit.
            val editor = sharedPreferences.edit()
            for (key in sharedPreferences.all.keys) {
                editor.remove(key)
            }
            editor.apply()
        }
    }
}
