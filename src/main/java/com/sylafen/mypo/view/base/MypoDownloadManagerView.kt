/*
 * Advances a download queue held by MypoDownloadManagerPresenter, whose items, downloadedCount and
 * totalDownloads this activity reads and changes. Each broadcast the receiver gets counts as one
 * finished file: the head of items is removed, the progress dialog is updated, and then either the
 * next download starts or the final step runs. The final step unregisters the receiver, copies
 * /temp/ files into /audios/, empties /temp/, merges storedCourseJson into the
 * KEY_DOWNLOADED_COURSES_DATA preference unless a copy failed, and shows a result alert. The
 * receiver must stay registered only while items is non-empty.
 */
package com.sylafen.mypo.view.base

import android.app.ProgressDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import model.BaseItem
import app.course.layout.BaseActivity
import com.sylafen.mypo.R
import coursepart.CoursePart
import app.course.CourseUtils
import di.AppComponent
import com.sylafen.mypo.presenter.downloadmanager.MypoDownloadManagerPresenter
import logging.Logger
import courses.CourseObjective
import onboarding.OnboardingParser
import org.json.JSONArray
import org.json.JSONObject
import app.session.SessionManager
import util.JsonUtils
import storage.AppPreferences
import java.io.File

/**
 * Runs a queue of downloads one at a time. Each completed file triggers onDownloadFinished, which
 * starts the next download or, after the last one, finalises the course.
 */
open class MypoDownloadManagerView : BaseActivity() {
    /** Registered while a queue downloads; each finished file moves the queue on. */
    val downloadReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        // The intent is not read, so any broadcast delivered to this receiver advances the queue
        // by one; it passes the activity's own progressDialog.
        override fun onReceive(context: Context, intent: Intent) {
            onDownloadFinished(progressDialog)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        tag = "MypoDownloadManagerView"
        super.onCreate(savedInstanceState)
        // The presenter is created only after super.onCreate has returned.
        presenter = MypoDownloadManagerPresenter(this)
    }

    /**
     * Actualizar el progreso tras cada descarga. Al terminar la última,
     * mover los audios de "/temp/" a "/audios/", borrar los temporales,
     * guardar la información del curso y mostrar el mensaje de descarga.
     *
     * @param dialog el dialog de progreso.
     */
    final override fun onDownloadFinished(dialog: ProgressDialog?) {
        (presenter as MypoDownloadManagerPresenter).let {

            var text:String = it.context.getString(R.string.downloadNotificationStatus)
            // The count is raised before the message is built, so the third completion of five
            // shows the status text followed by 3/5.
            it.downloadedCount = it.downloadedCount + 1
            dialog?.setMessage(text + " " + it.downloadedCount + "/" + it.totalDownloads)

            // The bar restarts at zero for the next file.
            dialog?.setProgress(0)

            // Removing the head needs a non-empty queue; with one item left it empties the list
            // and the else branch finalises.
            it.items.removeAt(0)
            if (it.items.size > 0) {
                // The receiver stays registered, so the next file's broadcast returns to this
                // method.
                it.startDownload()
            } else {

                // On the last file the dialog shows the copying message at 100 before any copying
                // starts.
                dialog?.setMessage(it.context.getString(R.string.downloadCopyingFile))
                dialog?.setProgress(100)

                val view = it.view
                // Unregistering only in the final branch matters, since Android's
                // unregisterReceiver throws IllegalArgumentException for a receiver that is not
                // registered.
                view.unregisterReceiver(view.downloadReceiver)

                (view.presenter as MypoDownloadManagerPresenter).let {
                    // Copiar los archivos de "/temp/" a "/audios/"
                    val tempPath = "/temp/"
                    val folder: File = it.getFolder(tempPath)

                    // The destination folder is resolved through the same presenter helper as the
                    // temp folder.
                    val folderFiles: File = it.getFolder("/audios/")
                    // mkdir creates only the last path level, so the parent returned by getFolder
                    // must already exist.
                    if(!folderFiles.exists()){
                        folderFiles.mkdir()
                    }
                    // Any exception in the copy loop sets this, and it decides both whether course
                    // data is stored and which message the alert shows.
                    var copyFailed = false
                    if(folder.exists()){
                        // listFiles returns null when the folder cannot be listed; then nothing is
                        // copied and copyFailed stays false.
                        val files:Array<File>? = folder.listFiles()
                        files?.let{ files ->
                            for(i: File in files) {
                                // Subfolders of /temp/ are not copied.
                                if (!i.isDirectory) {
                                    val absFilename = i.getAbsolutePath()
                                    var filename = "tempFile"
                                    // The name is the text after the last slash, so a path ending
                                    // in /temp/a1.mp3 gives a1.mp3 and a destination of
                                    // /audios/a1.mp3; a path with no slash keeps the name
                                    // tempFile.
                                    if(absFilename != null && absFilename.length > 0 && absFilename.contains("/")){
                                        val pos = absFilename.lastIndexOf("/")
                                        filename = absFilename.substring(pos + 1)

                                    }

                                    val destinationFilePath = "/audios/".plus(filename)
                                    var destinationFile= it.getFolder(destinationFilePath)

                                    // A failed copy is printed and the loop moves on to the next
                                    // file. The temp file is still deleted in the next step, but
                                    // the course is then not stored as downloaded.
                                    try {
                                        Logger.debug(it.tag,"-> Copying file from\n ->" + i + "\n to ->" + destinationFile)
                                        // Passing true lets copyTo replace a file already at the
                                        // destination instead of failing on it.
                                        i.copyTo(destinationFile, true)
                                    } catch (e:Exception){
                                        e.printStackTrace()
                                        copyFailed = true
                                    }  
                                }
                            }
                        }
                        
                    }

                    // Borrar los archivos temporales
                    val tempFolder: File = it.getFolder(tempPath)
                    Logger.debug(it.tag,"-> Deleteing Directory Files = " + tempFolder.absolutePath)
                    // Only the direct entries of /temp/ are deleted; the folder itself is kept.
                    if (tempFolder.exists()) {
                        val files:Array<File>? = tempFolder.listFiles()
                        files?.let{ files ->
                            for(i: File in files) {
                                i.delete()
                                Logger.debug(it.tag,"-> Deleted file = " + i.absolutePath)
                            }
                        }

                        if(tempFolder.isDirectory() == false){
                        }
                    }

                    // Guardar la información del curso descargado
                    AppComponent.getSessionManager()
                    val context = it.context
                    // The active course is used only for its id in the duplicate check below.
                    val course: BaseItem? = it.activeCourse
                    val objectV: String? = it.storedCourseJson
                    // When storedCourseJson is null, no course data is stored, but the completion
                    // dialog is still shown. A failed copy stores nothing and says so.
                    if (objectV != null && !copyFailed) {
                        // JSONObject throws JSONException if storedCourseJson is not valid JSON.
                        val jsonObject = JSONObject(objectV)
                        var jsonArray:JSONArray
                        var objectExists:Boolean = false
                        // With no stored data the list starts fresh with just this course;
                        // otherwise the saved list is loaded and walked.
                        if(SessionManager.getDownloadedCoursesData(context).length > 0){
                            jsonArray = SessionManager.getDownloadedCourseList(context)
                            // Every saved entry is read field by field on each pass. The loop does
                            // not stop at a match, so all entries also go through the course and
                            // onboarding parsers below.
                            for(i in 0 until jsonArray.length()){
                                val obj: JSONObject = jsonArray.getJSONObject(i)
                                // dataId is the saved entry's id field and is the value compared
                                // in the duplicate check.
                                val dataId = JsonUtils.getInt(obj, "id")
                                val tempId = JsonUtils.getInt(obj, "tempId")
                                val datetimeCreated:String? = JsonUtils.getString(obj, "datetime_c")
                                val datetimeUpdated:String? = JsonUtils.getString(obj, "datetime_u")
                                val name:String? = JsonUtils.getString(obj, "name")
                                
                                // Exceptions from reading published and order are caught and
                                // dropped so the loop goes on; an exception from any other read in
                                // this block leaves onDownloadFinished before the preference is
                                // written and before the alert.
                                try {
                                    val published = JsonUtils.getInt(obj, "published")
                                } catch(e:Exception){
                                }
                                
                                val premium = JsonUtils.getBoolean(obj, "premium")
                                
                                try {
                                    val orderNumber = JsonUtils.getInt(obj, "order")
                                } catch(e:Exception){
                                }
                                
                                val category:String? = JsonUtils.getString(obj, "category")
                                val title:String? = JsonUtils.getString(obj, "title")
                                val body:String? = JsonUtils.getString(obj, "body")
                                val video:String? = JsonUtils.getString(obj, "video")
                                // The image object feeds the nested versions, id3 and dimensions
                                // lookups that follow.
                                val image = JsonUtils.getObject(obj, "image")
                                
                                val imageId = JsonUtils.getInt(image, "id")
                                val tempImageId = JsonUtils.getInt(image, "tempId")
                                val imageDatatimeCreated:String? = JsonUtils.getString(image, "datetime_c")
                                val imageDatatimeUpdated:String? = JsonUtils.getString(image, "datetime_u")
                                val imageName:String? = JsonUtils.getString(image, "name")
                                val imageUser:String? = JsonUtils.getString(image, "user")
                                val imageObject:String? = JsonUtils.getString(image, "object")
                                val imageObjectId:String? = JsonUtils.getString(image, "objectId")
                                val imageType:String? = JsonUtils.getString(image, "type")
                                val imageAttributeName:String? = JsonUtils.getString(image, "attributeName")
                                val imageFolder:String? = JsonUtils.getString(image, "folder")
                                val imageTitleLANG:String? = JsonUtils.getString(image, "titleLANG")
                                val imageHash:String? = JsonUtils.getString(image, "hash")
                                val imageExtension:String? = JsonUtils.getString(image, "extension")
                                val imageSize = JsonUtils.getInt(image, "size")
                                val imageHeight = JsonUtils.getInt(image, "height")
                                val imageWidth = JsonUtils.getInt(image, "width")
                                val imageDuration = JsonUtils.getInt(image, "duration")
                                val imageStatus:String? = JsonUtils.getString(image, "status")
                                val imageTitle:String? = JsonUtils.getString(image, "title")
                                val imageTitleLANG1:String? = JsonUtils.getString(image, "titleLANG1")
                                val imageRootPath:String? = JsonUtils.getString(image, "rootPath")
                                val imageSizeLabel:String? = JsonUtils.getString(image, "sizeLabel")
                                val imageMime:String? = JsonUtils.getString(image, "mime")
                                val imageIsImage = JsonUtils.getBoolean(image, "isImage")
                                val imageIsDocument = JsonUtils.getBoolean(image, "isDocument")
                                val imageIsVideo = JsonUtils.getBoolean(image, "isVideo")
                                val imageIsAudio = JsonUtils.getBoolean(image, "isAudio")
                                val imageTypeText:String? = JsonUtils.getString(image, "typeText")
                                val imageVersions = JsonUtils.getObject(image, "versions")
                                
                                // Version paths are read from fixed keys of versions, one of them
                                // named by a single underscore.
                                val thumbPath:String? = JsonUtils.getString(imageVersions, "SIZE_ICO")
                                val rowPath:String? = JsonUtils.getString(imageVersions, "_")
                                val sPath:String? = JsonUtils.getString(imageVersions, "SIZE_S")
                                val mPath:String? = JsonUtils.getString(imageVersions, "SIZE_M")
                                val lPath:String? = JsonUtils.getString(imageVersions, "SIZE_L")
                                val imageId3 = JsonUtils.getObject(image, "id3")
                                
                                val filesize = JsonUtils.getInt(imageId3, "filesize")
                                val fileformat:String? = JsonUtils.getString(imageId3, "fileformat")
                                val mimeType:String? = JsonUtils.getString(imageId3, "mime_type")
                                val playtimeSeconds:String? = JsonUtils.getString(imageId3, "playtimeSeconds")
                                val bitrate:String? = JsonUtils.getString(imageId3, "bitrate")
                                val playtimeString:String? = JsonUtils.getString(imageId3, "playtimeString")
                                val dimensions = JsonUtils.getObject(image, "dimensions")
                                
                                val dimensionsWidth = JsonUtils.getInt(dimensions, "width")
                                val dimensionsHeight = JsonUtils.getInt(dimensions, "height")
                                
                                val trackJsonArray = JsonUtils.getArray(obj, "parts")
                                
                                // One CoursePart is built per element of parts, in array order.
                                val tracks = mutableListOf<CoursePart>()
                                for(i in 0 until trackJsonArray.length()){
                                    val track:JSONObject = trackJsonArray.getJSONObject(i)
                                    val courseAux = CoursePart(track)
                                    tracks.add(courseAux)
                                }
                                
                                val numAudios = JsonUtils.getInt(obj, "numAudios")
                                val numAudiosListened = JsonUtils.getInt(obj, "numAudiosListened")
                                val progress = JsonUtils.getInt(obj, "progress")
                                val unLocked = JsonUtils.getBoolean(obj, "unLocked")
                                val pendingSelection = JsonUtils.getBoolean(obj, "pendingSelection")
                                
                                val objectivesJsonArray = JsonUtils.getArray(obj, "objectives")
                                
                                // One CourseObjective is built per element of objectives, in array
                                // order.
                                val objectives = mutableListOf<CourseObjective>()
                                for(i in 0 until objectivesJsonArray.length()){
                                    val objective:JSONObject = objectivesJsonArray.getJSONObject(i)
                                    val obAux = CourseObjective(objective)
                                    objectives.add(obAux)
                                }

                                val price:String? = JsonUtils.getString(obj, "price")
                                val pricePromo:String? = JsonUtils.getString(obj, "pricePromo")
                                val levelCategory:String? = JsonUtils.getString(obj, "level")
                                val atYourOwnPace = JsonUtils.getBoolean(obj, "atYourOwnPace")
                                val unlimitedAccess = JsonUtils.getBoolean(obj, "unlimitedAccess")
                                val willAchieve:String? = JsonUtils.getString(obj, "willAchieve")
                                val included:String? = JsonUtils.getString(obj, "included")
                                val addressed:String? = JsonUtils.getString(obj, "addressed")
                                val requirements:String? = JsonUtils.getString(obj, "requirements")
                                val rating = JsonUtils.getInt(obj, "rating")
                                
                                // Each saved entry's courses array goes to parseCourseList with
                                // the course utilities from AppComponent.
                                CourseUtils.parseCourseList(AppComponent.getCourseUtils(), JsonUtils.getArray(obj, "courses"))

                                // The parser factory is read before the static parse call, which
                                // gets the entry id as a string and that entry's onboardings
                                // array.
                                OnboardingParser.parserFactory.getValue() as OnboardingParser
                                val onBoardingJsonArray = JsonUtils.getArray(obj, "onboardings")
                                OnboardingParser.parse(dataId.toString(),null,onBoardingJsonArray)

                                // An Int is compared with a nullable Int, so with no active course
                                // nothing matches and the new course is appended. With saved ids
                                // 12 and 40, an active id of 40 leaves the list at two entries,
                                // while 7 makes it three. The check uses activeCourse's id, not
                                // the id inside storedCourseJson.
                                if (dataId == course?.id) {
                                    objectExists = true
                                }
                            }
                            if (!objectExists) {
                                // The new course goes at the end of the saved list.
                                jsonArray.put(jsonObject)
                            }
                        } else {
                            jsonArray = JSONArray()
                            jsonArray.put(jsonObject)
                        }

                        // The whole list is serialised and written under the key, replacing its
                        // previous value.
                        var strName:String? = jsonArray.toString()
                        AppPreferences.putString(context, "KEY_DOWNLOADED_COURSES_DATA", strName)
                    }

                    val message:String? = view.getString(R.string.downbloads)
                    // copyFailed picks the error text, otherwise the success text; the alert
                    // appears whether or not course data was stored.
                    val strMsg:String = view.getString(if (copyFailed) R.string.downloadCourseAudiosError else R.string.downloadCourseAudiosOk)
                    val strOK:String = view.getString(R.string.accept)

                    view.showAlert(message, strMsg, strOK, null,-1)
                    // The progress dialog is hidden only after the alert has been requested, and
                    // only when the queue is finished.
                    view.progressDialog?.hide()
                }
            }

        }
    }
}
