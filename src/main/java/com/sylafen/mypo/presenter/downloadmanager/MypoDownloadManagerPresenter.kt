package com.sylafen.mypo.presenter.downloadmanager

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import app.account.AccountPresenter
import app.audio.CourseAudio
import app.billing.BillingActivity
import com.sylafen.mypo.R
import com.sylafen.mypo.view.base.MypoDownloadManagerView
import app.course.Course
import app.course.CourseUtils
import di.AppComponent
import logging.Logger
import util.JsonUtils
import org.json.JSONObject
import screen.ScreenController
import java.io.File

/**
 * Presenter for course audio downloads. It expects the screen to be a MypoDownloadManagerView and
 * reads its Context from that view.
 */
open class MypoDownloadManagerPresenter(view: ScreenController) : AccountPresenter(view) {

    val view: MypoDownloadManagerView
    var selectedCourse: Course? = null
    var items: ArrayList<CourseAudio?> = arrayListOf()
    var queueSize = 1
    var lastUrl: String? = null
    var retryCount = 0
    // Set up before a course's download: the course answer's raw JSON (courseJson), the pack
    // number, the queue's progress and what is stored once every audio is in.
    @JvmField var courseJson: String? = null
    var courseId = 0
    var downloadedCount = 0
    var totalDownloads = 0
    var activeCourse: Course? = null
    var storedCourseJson: String? = null


    init {
        // Throws ClassCastException when the screen is not a MypoDownloadManagerView.
        this.view = view as MypoDownloadManagerView
        tag = MypoDownloadManagerPresenter::class.java.simpleName
    }

    /**
     * Downloads only items[0] and throws if items is empty. The file name comes from the audio's
     * fileName. A present audio with a null fileName throws, and a null audio gives an empty name.
     */
    fun startDownload() {
        val currentCourseAudio = items[0]
        val url = "${currentCourseAudio?.audio?.baseUrl}${currentCourseAudio?.audio?.path}/${currentCourseAudio?.audio?.fileName}"
        val destination = currentCourseAudio?.audio?.let { it.fileName!! } ?: ""
        val title: String = context.getString(R.string.downloadTitle)
        val description: String = context.getString(R.string.downloadTitle)
        downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

        val uri = Uri.parse(url)
        val request = DownloadManager.Request(uri)

        // Wi-Fi or mobile data is allowed, but never while roaming.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or
                DownloadManager.Request.NETWORK_MOBILE)
        request.setAllowedOverRoaming(false)
        request.setTitle(title)
        request.setDescription(description)
        // The file is saved under the app's external files dir, in "temp".
        request.setDestinationInExternalFilesDir(context, null, "/temp/" + destination)

        downloadId = downloadManager?.enqueue(request)!!

        (screenController as BillingActivity).showProgress(title, description)

        val path = "${context.getExternalFilesDir(null)}/temp/"
        Logger.debug(tag, "-> Download Path -> $path")
        // Progress is followed on a new thread, so this call returns at once.
        Thread(Runnable { updateProgress() }).start()
    }


    /**
     * Deletes only the course's audio file names inside "/audios/". It does nothing when that
     * folder is missing, and a missing file is skipped silently.
     */
    fun deleteDownloadedFiles(course: Course) {
        AppComponent.getInstance()
        val audios = CourseUtils.collectMediaUrls(course).map { (it as String).substringAfterLast('/') }
        val audioDir = getFolder("/audios/")
        if (audioDir.exists()) {
            for (audioUrl in audios) {
                val file = File("${audioDir.absolutePath}/$audioUrl")
                file.delete()
                Logger.debug(tag, "-> Deleted file = ${file.absolutePath}")
            }
        }
    }

    /**
     * Starts a course's queue over: items (set by the caller) are counted, and the course is kept
     * with the JSON to store, made from the "item" of the course answer in courseJson: the
     * course's own keys, which the download list and deleteDownload match by "id", and the course
     * again under "item", which My Courses reads offline with CourseUtils.parseCourse.
     */
    fun prepareDownload(course: Course?) {
        totalDownloads = items.size
        downloadedCount = 0
        activeCourse = course
        storedCourseJson = courseJson?.let { JsonUtils.getObject(JsonUtils.parse(it), "item") }
            ?.let { JSONObject(it.toString()).put("item", it).toString() }
    }

    final override fun getContext(): Context {
        return this.view.applicationContext
    }
}
