/*
 * Keeps a map of PlayedEvent records (imported as MixPanel), keyed by merchant, country, city and
 * cue name, and persists it as a JSON array through ConfigFileStore. The single instance comes
 * from the companion SingletonHolder and loads the file while it is being built. saveMixPanel
 * queues records, then moves them into the map and rewrites the file when nothing else is running.
 * shouldSync uses a stored record to decide whether a sync is due, and startSync merges the map
 * with the file, passes the JSON to a callback and empties the map. A busy flag, copied into a
 * StateStore, guards file work, and blocking coroutine calls make callers wait for the IO work.
 */
package com.sylatix.sonic.analytics.mixpanel

import android.content.Context
import android.util.Log
import app.calendar.CalendarPart
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sylatix.sonic.model.SonicMerchant
import haptics.analytics.PlayedEvent as MixPanel
import java.util.Calendar
import java.util.Date
import java.util.LinkedList
import java.util.Queue
import java.util.TimeZone
import java.util.UUID
import kotlin.properties.Delegates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import state.OperationState
import state.StateStore
import util.ConfigFileStore
import util.DateUtil
import util.SingletonHolder

internal class MixPanelFileManager private constructor(private val context: Context) {

    @Volatile
    lateinit var mixPanelMap: MutableMap<String, MixPanel>
        private set
    /**
     * The notNull delegate throws if this is read before its first assignment, so the init block
     * below must set it before ensureLoaded reads it.
     */
    private var isMixPanelFileReadWriteInProgress by Delegates.notNull<Boolean>()
    @Volatile
    private var mixPanelFileStore = StateStore("mix_panel_file")

    /**
     * Initializers and init blocks run in declaration order, so this runs after the flag and the
     * store above exist. It sets the flag to false and the store state to NOT_INITIALIZED.
     */
    init {
        setReadWriteInProgress(false, OperationState.NOT_INITIALIZED)
    }

    private val scope = Dispatchers.IO
    /**
     * Holds the last record passed to saveMixPanel until it is queued. If the map was not loaded
     * yet, the record stays here until mergeAndSync moves it into the queue.
     */
    private var pendingMixPanel: MixPanel? = null
    /**
     * Records waiting to enter the map; both the add and the drain helper lock on this instance.
     */
    private val pendingMixPanels: Queue<MixPanel> = LinkedList()
    private var syncInProgress = false

    companion object : SingletonHolder<MixPanelFileManager,Context>(::MixPanelFileManager) {


    }

    /**
     * Declared after scope and the pending fields, so the blocking load, which switches to scope,
     * finds them initialized.
     */
    init {
        ensureLoaded()
    }

    private fun ensureLoaded() {
        // Loads only when the map was never assigned and no file work is flagged. runBlocking
        // waits for the launched child, so the caller blocks until the read ends.
        val shouldFirstSync = !isMixPanelInitialized() && !isReadWriteInProgress()
        if (shouldFirstSync) {
            runBlocking {
                launch {
                    readMixPanelsFromFile()
                }
            }
        }
    }

    private fun isMixPanelInitialized():Boolean{
        return ::mixPanelMap.isInitialized
    }

    private fun isReadWriteInProgress():Boolean {
        return isMixPanelFileReadWriteInProgress
    }

    fun isSyncInProgress():Boolean {
        return syncInProgress
    }

    fun getFileStore():StateStore{
        return mixPanelFileStore
    }

    /**
     * Passes whatever ConfigFileStore.getFileContent returns for this context to
     * deleteFileContent.
     */
    fun clearFileContent(){
        ConfigFileStore.deleteFileContent(ConfigFileStore.getFileContent(context))
    }

    /**
     * Returns true only when the record reached the map and the file was rewritten. Before the
     * first load it starts a load and returns false without queuing. During a sync or file work
     * the record stays queued for a later drain and the busy flag is set.
     */
    fun saveMixPanel(mixPanel: MixPanel): Boolean {
        this.pendingMixPanel = mixPanel
        if(!isMixPanelInitialized()) {
            ensureLoaded()
            return false
        } else {
            addPendingMixPanel(mixPanel)
            val canWriteAndSaveToFile = !syncInProgress && !isReadWriteInProgress()
            if(canWriteAndSaveToFile) {
                movePendingIntoMap()
                runBlocking {launch {
                    writeMixPanelsToFile()
                } }
                return true
            }
            setReadWriteInProgress(true, OperationState.OPERATION_IN_PROGRESS)
            return false
        }
    }

    /**
     * True when the earliest startTime, day-normalized in UTC, is before the start of the current
     * month or quarter, the one holding today. False when the map is empty.
     */
    private fun isDueForSync(frequencyToSyncCalendarPart:CalendarPart): Boolean {
        findEarliestTimestamp()?.let { earliestTimestamp ->
            val earliestCalendarDateInMixPanel =  Calendar.getInstance(TimeZone.getTimeZone("UTC")).also {
                it.time = DateUtil.parseDate(earliestTimestamp)
                DateUtil.normalizeDay(it)
            }
            val currentCalendarDate = Calendar.getInstance(TimeZone.getTimeZone("UTC")).also {
                it.time = Date(DateUtil.currentTimeMillis())
                DateUtil.normalizeDay(it)
            }
            val startOfCurrentWindow = Calendar.getInstance(TimeZone.getTimeZone("UTC")).also {
                it.time = if( CalendarPart.QUARTER ==  frequencyToSyncCalendarPart) {
                    DateUtil.startOfQuarter(currentCalendarDate).time
                } else {
                    DateUtil.startOfMonth(currentCalendarDate).time
                }
            }
            return earliestCalendarDateInMixPanel.before(startOfCurrentWindow)
        }
        return false
    }

    fun shouldSync(frequencyToSyncCalendarPart:CalendarPart, sonicMerchant: SonicMerchant, cueName:String, cueVersion:String?):Boolean {
        // Try to read from file
        ensureLoaded()
        if(isMixPanelInitialized() || mixPanelMap.isNotEmpty()) {
            // Only the record under this merchant and cue key is checked; with no such record the
            // result is false.
            val key = buildKey(sonicMerchant.merchantId, sonicMerchant.countryCode, sonicMerchant.city, cueName)
            mixPanelMap[key]?.let {
                // A null or empty cueVersion never counts as a change.
                val cueVersionChanged = cueVersion != null && cueVersion.isNotEmpty() && it.properties.cueVersion != cueVersion
                val sdkVersionChanged = "1.5.0" != it.properties.sdkVersion
                // isDueForSync looks at the earliest startTime across the whole map, not only this
                // record. With matching versions, an earliest record from an earlier month gives
                // true under monthly frequency.
                return  cueVersionChanged || sdkVersionChanged || isDueForSync(frequencyToSyncCalendarPart)
            }
        }
        return false
    }

    fun startSync(callback: (content:String) -> Unit): Boolean {
        // Returns false while file work or another sync is flagged. Otherwise it drains the queue
        // so queued records are included, then blocks until mergeAndSync has invoked the callback.
        if (!isReadWriteInProgress() && !syncInProgress) {
            syncInProgress = true
            movePendingIntoMap()
            runBlocking {
                launch {
                    mergeAndSync(callback)
                }
            }
            return true
        }
        return false
    }

    /**
     * Keeps the boolean flag and the StateStore entry in step.
     */
    private fun setReadWriteInProgress(value:Boolean,state:OperationState) {
        isMixPanelFileReadWriteInProgress = value
        mixPanelFileStore.setState("mix_panel_file", state)
    }

    /**
     * Writes the content reported for this context back under the file name and returns it;
     * mergeAndSync passes the result to saveFileContent.
     */
    private fun readFileContent(): String {
        val existingFile = ConfigFileStore.getFileContent(context)
        ConfigFileStore.writeFileContent(ConfigFileStore.getFileName(context), existingFile)
        return existingFile
    }

    private fun saveFileContent(existingFile:String, content:String) {
        ConfigFileStore.saveValue(content, existingFile)
    }

    private fun parseMixPanel(mixPanelJson:JsonObject): MixPanel {
        val gson = Gson()
        return gson.fromJson(mixPanelJson, MixPanel::class.java)
    }

    /**
     * Non-array roots and non-object elements are skipped, and a later element with the same key
     * replaces an earlier one. A parse failure is printed, and the map keeps whatever was added
     * before it.
     */
    private fun parseFileJson(content: String) {
        try {
            val root: JsonElement = JsonParser.parseString(content)
            if (root.isJsonArray) {
                val array = root as JsonArray
                for (index in 0 until array.size()) {
                    val el = array[index]
                    if (el.isJsonObject) {
                        parseMixPanel(el as JsonObject).let { m ->
                            val key = buildKey(
                                m.properties.merchantId,
                                m.properties.country,
                                m.properties.city,
                                m.properties.cueName
                            )
                            mixPanelMap[key] = m
                        }
                    }
                }
            }
            Log.i("MixPanelFileHandling", "file.json contains ${mixPanelMap.size} MixPanel objects")
        } catch (e:Exception) {
            e.printStackTrace()
        }
    }

    private suspend fun writeMixPanelsToFile() = withContext(scope) {
        setReadWriteInProgress( true,OperationState.OPERATION_IN_PROGRESS)
        // The whole file is rewritten from the map values.
        val content = toJson(mixPanelMap.values.toList())
        val existingFile = ConfigFileStore.getFileName(context)
        saveFileContent(existingFile, content)
        setReadWriteInProgress( false,OperationState.INITIALIZED)
    }

    private suspend fun readMixPanelsFromFile() = withContext(scope) {
        setReadWriteInProgress( true,OperationState.OPERATION_IN_PROGRESS)
        val content = ConfigFileStore.readFileContent(ConfigFileStore.getFileName(context))
        // The fresh map is assigned before parsing, so isMixPanelInitialized becomes true even
        // when the file content is null.
        mixPanelMap = mutableMapOf()
        content?.let {
            parseFileJson(it)
        }
        setReadWriteInProgress(false,OperationState.INITIALIZED)
    }

    private suspend fun mergeAndSync(callback: (content:String) -> Unit) = withContext(scope) {
        setReadWriteInProgress(true,OperationState.OPERATION_IN_PROGRESS)
        // Every record gets the same insertId and the same time before serialization.
        assignSessionIdsAndTime()
        val root: JsonElement = JsonParser.parseString(toJson(mixPanelMap.values.toList()))
        //read file
        val content = ConfigFileStore.readFileContent(ConfigFileStore.getFileContent(context))
        content?.let {
            try {
                val fileElement = JsonParser.parseString(it)
                if (fileElement.isJsonArray && !fileElement.asJsonArray.isEmpty) {
                    // File records are appended after the in-memory ones without matching keys, so
                    // one key can appear twice in the merged array.
                    root.asJsonArray.addAll(fileElement.asJsonArray)
                }
            } catch (e:Exception) {
                e.printStackTrace()
            }
        }
        val existingFile = readFileContent()
        saveFileContent(existingFile, root.toString())

        // After this, shouldSync finds no record for any key until new saves are moved into the
        // map.
        mixPanelMap = mutableMapOf()
        // Re-queues a record saved before the map had loaded.
        pendingMixPanel?.let{pendingMixPanels.add(it)}
        pendingMixPanel = null
        syncInProgress = false

        // Both flags are cleared before the callback runs, so the callback can start new saves or
        // syncs.
        setReadWriteInProgress(false,OperationState.READY_FOR_SYNC)
        callback(root.toString())
    }

    private fun findEarliestTimestamp(): String? {
        // startTime values are compared as strings, in lexical order. An empty map yields null.
        return mixPanelMap.entries.minWithOrNull(
            Comparator { e1, e2 ->
                e1.value.properties.startTime.compareTo(e2.value.properties.startTime)
            }
        )?.value?.properties?.startTime
    }

    fun buildKey(merchantId:String, country:String, city:String?, cueName:String):String{
        // For example, merchantId m1, country US, city null and cueName intro give
        // m1_US_null_intro. A city spelled "null" gives the same key.
        return "${merchantId}_${country}_${city ?: "null"}_${cueName}"
    }

    private fun assignSessionIdsAndTime() {
        val currentTime = DateUtil.currentTimeMillis()
        val insertId = UUID.randomUUID().toString()
        // mapValues is used only to change each record; the map it returns is discarded.
        mixPanelMap.mapValues { mp ->
            mp.value.properties.insertId = insertId
            mp.value.properties.time = currentTime

        }
    }

    private fun addPendingMixPanel(mixPanel: MixPanel) {
        synchronized(this) {
            pendingMixPanels.add(mixPanel)
            // Clearing pendingMixPanel marks the last saved record as queued.
            pendingMixPanel = null
        }
    }

    private fun movePendingIntoMap() {
        synchronized(this) {
            val it = pendingMixPanels.iterator()
            while (it.hasNext()) {
                val mixPanel = it.next()
                // Drains in insertion order, so the latest queued record for a key overwrites
                // earlier ones.
                mixPanelMap[
                    buildKey(
                        mixPanel.properties.merchantId,
                        mixPanel.properties.country,
                        mixPanel.properties.city,
                        mixPanel.properties.cueName
                    )
                ] = mixPanel
                it.remove()
            }
        }
    }

    private fun toJson(mixPanelList: List<MixPanel>): String {
        return with(Gson()) {
            toJson(mixPanelList)
        }
    }
}
