package app.ui

import android.app.Activity
import android.app.DownloadManager
import android.os.Build

import viewbinding.HeaderBinding
import androidx.activity.ComponentActivity
import androidx.activity.continueSettling
import androidx.activity.k_2
import androidx.activity.o_2
import androidx.activity.setStateInternal
import androidx.activity.viewDragHelper
import androidx.lifecycle.Lifecycle
import compat.ProcessLifecycleOwner

import com.google.android.material.sidesheet.SideSheetBehavior
import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.views.YouTubePlayerSeekBar
import com.sylafen.mypo.view.home.HomeView

import animation.ValueController
import compat.ActivityRecreator
import compat.RecreationCallbacks
import app.account.AccountPresenter
import app.billing.BillingActivity
import app.billing.BillingManager
import app.course.CoursePackPresenter
import data.HomeUpdateFlag
import executors.SerialExecutor
import installations.CrossProcessLock
import installations.Installations
import installations.InstallationsTask
import screen.BaseFragment
import persisted.RegistrationStatus
import app.home.HomePresenter
import tasks.TaskRunnable
import textfield.ClearTextEndIconDelegate
import textfield.DropdownMenuEndIconDelegate
import logging.Logger
import work.WorkScheduler

/**
 * Runs one of several actions chosen by kind; target is cast to the type that action needs, so a
 * kind that does not match the target's type throws ClassCastException when run.
 */
class RunnableDispatcher(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : Runnable {
    /**
     * Runs the action for kind on the calling thread. Each action uses only target and shared
     * static state, so the same instance can be run again.
     */
    override fun run() {
        when (kind) {
            // Kind 0 invalidates the options menu, so the activity rebuilds it.
            0 -> (target as ComponentActivity).invalidateOptionsMenu()
            1 -> k_2.b(target as k_2)
            2 -> (target as o_2).b()
            // Kind 3 recreates the activity unless it is finishing. Below API 28 it first tries a
            // reflective relaunch. Any path that returns false falls back to a plain recreate().
            3 -> {
                val activity = target as Activity
                if (!activity.isFinishing) {
                    val sdk = Build.VERSION.SDK_INT
                    val relaunchMethod = ActivityRecreator.relaunchMethod
                    // recreated is true once one of the paths has requested recreation. When it is
                    // false, the check after this block calls recreate() instead.
                    val recreated =
                        when {
                            // API 28 and above skip the reflective path and call recreate()
                            // directly.
                            sdk >= 28 -> {
                                activity.recreate()
                                true
                            }

                            (sdk != 26 && sdk != 27) || relaunchMethod != null -> {
                                // This branch covers API levels below 28 other than 26 and 27. It
                                // also covers 26 and 27 when a relaunch method was found. It still
                                // needs one of the two performStop methods, or it returns false.
                                // Example: on SDK 26 with a null relaunchMethod, the else branch
                                // returns false, and a plain recreate() follows.
                                if (ActivityRecreator.performStopMethod != null || ActivityRecreator.performStopMethodCompat != null) {
                                    try {
                                        // The token and the activity thread are read through
                                        // reflective fields. If either is null, this path returns
                                        // false and the plain recreate() is used.
                                        val token = ActivityRecreator.tokenField[activity]
                                        val activityThread = ActivityRecreator.mainThreadField[activity]
                                        if (token == null || activityThread == null) {
                                            false
                                        } else {
                                            val application = activity.application
                                            val callbacks = RecreationCallbacks(activity)
                                            // The callbacks are registered before the relaunch, so
                                            // they can see the recreated activity's lifecycle. The
                                            // runnable posted in the finally block later receives
                                            // them together with the application.
                                            application.registerActivityLifecycleCallbacks(callbacks)
                                            val handler = ActivityRecreator.mainHandler
                                            try {
                                                // Posting to the main handler means this runnable
                                                // runs on a later pass of the main looper, not
                                                // during this call.
                                                handler.post(compat.RecreationRunnable(callbacks, token, 2))
                                                // Only API 26 and 27 take the reflective relaunch.
                                                // Other levels below 28 call recreate() with the
                                                // callbacks registered.
                                                val scheduled = sdk == 26 || sdk == 27
                                                try {
                                                    if (scheduled) {
                                                        // On API 26/27 the activity is relaunched through its activity thread
                                                        relaunchMethod!!.invoke(
                                                            activityThread,
                                                            token,
                                                            null,
                                                            null,
                                                            0,
                                                            false,
                                                            null,
                                                            null,
                                                            false,
                                                            false,
                                                        )
                                                    } else {
                                                        activity.recreate()
                                                    }
                                                } finally {
                                                    // Because this runs in finally, the second runnable
                                                    // is posted even when the relaunch call or
                                                    // recreate() throws.
                                                    handler.post(compat.RecreationRunnable(application, callbacks, 3))
                                                }
                                                true
                                            } catch (th: Throwable) {
                                                // Any throwable from posting, relaunching or
                                                // recreating makes this path return false. That
                                                // leads to one more plain recreate().
                                                false
                                            }
                                        }
                                    } catch (th: Throwable) {
                                        // A failure while reading the reflective fields also falls
                                        // back to recreate().
                                        false
                                    }
                                } else {
                                    false
                                }
                            }

                            else -> {
                                false
                            }
                        }
                    if (!recreated) {
                        activity.recreate()
                    }
                }
            }

            // Kind 4 sends the process-wide pause and stop events. Example: if resumedCounter is 0
            // and startedCounter is 1, only ON_PAUSE is sent. If both are 0, ON_PAUSE is sent and
            // then ON_STOP, in that order.
            4 -> {
                val owner = target as ProcessLifecycleOwner
                // ON_PAUSE is sent only when the resumed counter is 0.
                if (owner.resumedCounter == 0) {
                    owner.pauseSent = true
                    owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                }
                // ON_STOP also needs pauseSent to be set. The branch above sets it when it sends ON_PAUSE.
                if (owner.startedCounter == 0 && owner.pauseSent) {
                    owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                    // stopSent is set only after ON_STOP has been handed to the registry.
                    owner.stopSent = true
                }
            }

            5 -> {
                // Kind 5 expects the purchase token as a String target. If no listener is set,
                // nothing happens.
                val purchaseToken = target as String
                val listener = BillingManager.listener
                if (listener != null) {
                    // The consumed-purchase log line is built but not written anywhere
                    val tag: String = (listener as BillingActivity).tag
                    val log = "-> InAppBilling onIAPPurchaseConsumed PurchaseToken = $purchaseToken"
                }
            }

            6 -> {
                // Kind 6 polls the download manager with no delay between queries. It blocks the
                // calling thread until the loop ends.
                val presenter = target as AccountPresenter
                val id = presenter.downloadId
                var downloading = true
                // Polling stops when the download finishes, fails or is gone, or when
                // presenter.downloadId changes, so the loop never reports progress for a replaced
                // download.
                while (downloading && presenter.downloadId == id) {
                    try {
                        val query = DownloadManager.Query()
                        query.setFilterById(id)
                        // If downloadManager is null, the cursor is null and nothing is read. The
                        // loop then goes on for as long as downloadId is unchanged.
                        val cursor = presenter.downloadManager?.query(query)
                        if (cursor != null) try {
                            // No row: the download was removed or cancelled.
                            if (!cursor.moveToFirst()) {
                                downloading = false
                                // continue goes back to the loop condition, which is now false.
                                // The finally block still closes the cursor.
                                continue
                            }
                            val downloadedIndex = cursor.getColumnIndex("bytes_so_far")
                            val totalIndex = cursor.getColumnIndex("total_size")
                            // A missing column makes the value 0 rather than throwing.
                            val downloaded = if (downloadedIndex >= 0) cursor.getInt(downloadedIndex) else 0
                            val total = if (totalIndex >= 0) cursor.getInt(totalIndex) else 0
                            val statusIndex = cursor.getColumnIndex("status")
                            // A successful or failed download ends the loop. If both size columns
                            // are missing, both values are 0 and equal, which also ends the loop.
                            if (statusIndex >= 0 && cursor.getInt(statusIndex).let { it == DownloadManager.STATUS_SUCCESSFUL || it == DownloadManager.STATUS_FAILED } || downloaded == total) {
                                downloading = false
                            }
                            var progress = 0.0
                            if (downloaded > 0 && total > 0) {
                                // Example: 512 of 2048 bytes gives 25.0, and the dialog gets 25.
                                // If either value is 0, progress stays 0.
                                progress = downloaded.toDouble() / total.toDouble() * 100
                            }
                            // screenController must be a BillingActivity. A missing progress
                            // dialog just skips the update for this pass.
                            val view = presenter.screenController as BillingActivity
                            val progressDialog = view.progressDialog
                            if (progressDialog != null) {
                                progressDialog.setProgress(progress.toInt())
                            }
                        } finally {
                            cursor.close()
                        }
                    } catch (e: Exception) {
                        // Query and cursor errors are only printed, and the loop keeps polling.
                        e.printStackTrace()
                    }
                }
            }
            7 -> {
                val base = target as BaseFragment
                // Fails fast when the lifecycle helper has not been set
                base.lifecycleHelper!!
            }
            8 -> {
                // Kind 8 needs the scheduler's executor to be a SerialExecutor. It queues a
                // TaskRunnable of kind 8 for the same scheduler.
                val scheduler = target as WorkScheduler
                (scheduler.executor as SerialExecutor).post(TaskRunnable(scheduler, 8))
            }
            10 -> {
                val tracker = target as StateSettlingTracker
                // The posted flag is cleared first, so continueSettlingToState can post this
                // runnable again for the next step.
                tracker.isContinueSettlingRunnablePosted = false
                // behavior must be a SideSheetBehavior. A null drag helper is treated like a
                // finished settle.
                val dragHelper = (tracker.behavior as SideSheetBehavior<*>).viewDragHelper
                // While continueSettling() returns true, the action is repeated with the same
                // target state. Otherwise setStateInternal is called only when the state is 2
                // (settling).
                if (dragHelper != null && dragHelper.continueSettling()) {
                    tracker.continueSettlingToState(tracker.targetState)
                } else {
                    val behavior = tracker.behavior as SideSheetBehavior<*>
                    if (behavior.state == 2) {
                        behavior.setStateInternal(tracker.targetState)
                    }
                }
            }
            11 -> {
                (target as ClearTextEndIconDelegate).animateIcon(true)
            }
            12 -> {
                val delegate = target as DropdownMenuEndIconDelegate
                // Kind 12 reads the popup state once, so the icon and the flag cannot disagree.
                val isPopupShowing = delegate.autoCompleteTextView.isPopupShowing()
                // The end icon's checked state and the stored dropdownPopupDirty flag are both set from
                // the same popup state.
                delegate.setEndIconChecked(isPopupShowing)
                delegate.dropdownPopupDirty = isPopupShowing
            }
            13 -> {
                // Kind 13 reads, updates and writes the stored entry while holding both the
                // in-process lock and a cross-process lock. This keeps other threads and processes
                // from creating a second id.
                val installations = target as Installations
                val entry =
                    synchronized(Installations.lock) {
                        val app = installations.app
                        app.checkNotDeleted()
                        // acquire may return null. The update then goes ahead under the in-process
                        // lock only, and release is skipped.
                        val lock = CrossProcessLock.acquire(app.context)
                        try {
                            var current = installations.store.read()
                            val status = current.registrationStatus
                            // Only entries that are not generated yet or are marked for migration
                            // get a new id. An entry in any other status is returned as read.
                            if (status == RegistrationStatus.NOT_GENERATED || status == RegistrationStatus.ATTEMPT_MIGRATION) {
                                val id = installations.createId(current)
                                val store = installations.store
                                // The builder starts from the current entry. It gets the new id
                                // and the UNREGISTERED status, and the result is written before
                                // the lock is released.
                                val builder = HeaderBinding(current)
                                builder.installationId = id
                                builder.setRegistrationStatus(RegistrationStatus.UNREGISTERED)
                                current = builder.build()
                                store.write(current)
                            }
                            current
                        } finally {
                            if (lock != null) {
                                lock.release()
                            }
                        }
                    }
                // onEntryReady is called after both locks are released. It receives the entry as
                // written or as read. An InstallationsTask for the same instance is then queued on
                // its executor.
                installations.onEntryReady(entry)
                installations.executor.execute(InstallationsTask(installations))
            }
            14 -> {
                val controller = target as ValueController
                // Kind 14 sets the controller's value back to 0.
                controller.setValue(0.0f)
            }
            15 -> {
                val youTubePlayerSeekBar = target as YouTubePlayerSeekBar
                // Kind 15 clears the seek bar's duration text.
                youTubePlayerSeekBar.videoDurationTextView.setText("")
            }
            16 -> {
                val presenter = target as CoursePackPresenter
                presenter.packView.let {
                    // Kind 16 logs each step of a course reload under the presenter's tag.
                    Logger.debug(presenter.tag, "-> onRestart getCourse TRY")
                    // An offline course is not fetched again.
                    if (!presenter.isOffline) {
                        Logger.debug(presenter.tag, "-> onRestart getCourse OK!")
                        // A course that is not loaded yet has no id to fetch.
                        presenter.course?.id?.let { presenter.loadCourse(it.toString()) }
                    } else {
                        Logger.debug(presenter.tag, "-> onRestart getCourse LOCKED!")
                    }
                }
            }
            else -> {
                // Any kind not matched above, including 9, negative values and values above 16,
                // treats target as a HomePresenter. It clears HomeUpdateFlag for the presenter's
                // context, then refreshes the view, then reloads the data.
                val presenter = target as HomePresenter
                val context = presenter.getContext()
                HomeUpdateFlag.clear(context)
                (presenter.view as HomeView).refresh()
                presenter.loadData()
            }
        }
    }
}
