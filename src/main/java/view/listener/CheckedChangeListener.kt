/*
 * Responds to a checked change according to kind: kind 0 only casts the view to Chip, and every
 * other kind treats the view as a CoursePackView and acts on its btnDownloadCourseAudios switch.
 * With the switch off, the last pack's download is deleted. With it on, a pro user with a network
 * gets the pack's lesson audios queued and downloaded, while a non-pro user has the switch turned
 * back off. Both of those last cases then call openSubscription once, guarded by isLoaded.
 */
package view.listener

import android.content.IntentFilter
import android.view.KeyEvent
import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat
import com.google.android.material.chip.Chip
import com.sylafen.mypo.R
import com.sylafen.mypo.application.BaseApplication
import com.sylafen.mypo.view.course.CoursePackView
import app.audio.CourseAudio
import app.courses.CourseRepository
import app.course.CoursePackPresenter
import coursepart.CoursePart
import com.sylafen.mypo.presenter.downloadmanager.MypoDownloadManagerPresenter
import app.device.DeviceUtils

/**
 * Handles checked-state changes of a chip or of the course audio download switch.
 */

class CheckedChangeListener(private val view: KeyEvent.Callback, val kind: Int) :
    CompoundButton.OnCheckedChangeListener
{
    // The isChecked argument is not read; every branch asks the switch itself for its state.
    override fun onCheckedChanged(dialog: CompoundButton, isChecked: Boolean) {
        // Kind 0 stands for the chip's own internal listener (library code, no app caller), which
        // has no public way in; any other kind treats view as a CoursePackView.
        when(kind){
            0 -> {
                view as Chip
            }
            else -> {
                with(view as CoursePackView)
                {
                    // An unchecked switch leads to deleteDownload for lastPack, skips the enable
                    // branch and reaches the subscription check at the end.
                    if (!findViewById<SwitchCompat>(R.id.btnDownloadCourseAudios).isChecked) {
                        deleteDownload((presenter as CoursePackPresenter).lastPack)
                    }
                    if (!findViewById<SwitchCompat>(R.id.btnDownloadCourseAudios).isChecked) {
                        deleteDownload((presenter as CoursePackPresenter).lastPack)
                    } else {
                        if (BaseApplication.proVersion && findViewById<SwitchCompat>(R.id.btnDownloadCourseAudios).isChecked) {
                            val coursePack = (presenter as CoursePackPresenter).lastPack
                            val courseJson = (presenter as CoursePackPresenter).courseJson
                            if (coursePack != null) {
                                if (DeviceUtils.isNetworkAvailable(this)) {
                                    // This cast throws ClassCastException unless the same
                                    // presenter is also a MypoDownloadManagerPresenter.
                                    val manager = presenter as MypoDownloadManagerPresenter
                                    manager.selectedCourse = coursePack
                                    manager.courseJson = courseJson
                                    manager.queueSize = 1
                                    manager.courseId = 0
                                    // Throws if the pack has no id.
                                    manager.courseId = coursePack.id!!
                                    CourseRepository.instance
                                    val pack = manager.selectedCourse
                                    // Collect the audios of all lessons of the pack
                                    val audios = ArrayList<CourseAudio>()
                                    if (pack != null) {
                                        val lessons = pack.parts as ArrayList<CoursePart>?
                                        if (lessons != null) {
                                            // Audios are flattened in lesson order, and lessons
                                            // with null audios add nothing; for example, lessons
                                            // holding 3 audios and null give 3 items.
                                            for (lesson in lessons) {
                                                val lessonAudios = lesson.audios
                                                if (lessonAudios != null) {
                                                    for (audio in lessonAudios) {
                                                        audios.add(audio)
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    manager.items = ArrayList(audios)
                                    manager.prepareDownload(manager.selectedCourse)
                                    val downloadView = manager.view
                                    // The DOWNLOAD_COMPLETE receiver is registered on the download
                                    // view before startDownload is called.
                                    val filter = IntentFilter("android.intent.action.DOWNLOAD_COMPLETE")
                                    downloadView.registerReceiver(downloadView.downloadReceiver, filter)
                                    manager.startDownload()
                                    return
                                }
                                this.showAlert(
                                    getString(R.string.errorLoginTitle),
                                    getString(R.string.errorNoInternetConnection),
                                    getString(R.string.ok),
                                    String(),
                                    100
                                )
                            }
                            // A pro user with the switch on always returns here or after starting
                            // the download, so the subscription check below never runs for them.
                            return
                        }
                        if (BaseApplication.proVersion || !findViewById<SwitchCompat>(R.id.btnDownloadCourseAudios).isChecked) {
                            return
                        }
                        // Only a non-pro user with the switch on gets here. The switch is turned
                        // back off and control falls through to the subscription check.
                        findViewById<SwitchCompat>(R.id.btnDownloadCourseAudios).isChecked = false
                    }
                    if (!isLoaded && !BaseApplication.proVersion) {
                        openSubscription()
                        isLoaded = true
                    }
                }
            }
        }
    }
}
