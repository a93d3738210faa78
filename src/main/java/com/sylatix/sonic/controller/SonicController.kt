package com.sylatix.sonic.controller

import haptics.analytics.TrackEvent
import android.content.Context
import android.util.Log
import callback.OnCompleteListener
import callback.OnPrepareListener
import com.sylatix.sonic.R
import com.sylatix.sonic.analytics.mixpanel.MixPanelAnalyticsManager
import com.sylatix.sonic.model.SonicMerchant
import com.sylatix.sonic.sonicasset.SonicAsset
import com.sylatix.sonic.sonicasset.SonicAssetFactory
import com.sylatix.sonic.sonicasset.SonicUpgradeManager
import com.sylatix.sonic.widget.SonicView
import config.AssetState
import config.ConfigFileStore
import config.ConfigTimestampStore
import config.JsonConfig
import haptics.HapticsManager
import java.util.Locale
import kotlin.properties.Delegates

/**
 * Coordinates preparation and playback of sonic cue assets (animation, sound, haptics/audio).
 *
 * Responsibilities:
 *  - Tracks readiness/state of each subsystem (animation, sound, audio/haptics) and overall cue status.
 *  - Prepares assets asynchronously and reports lifecycle callbacks ([OnPrepareListener]).
 *  - Plays prepared assets in isolation (animation-only, sound-only) or together, and fires
 *    [OnCompleteListener] with a computed status code.
 *  - Sends completion analytics via [mMixPanelAnalyticsManager].
 *  - Supports upgrades of the cue assets through [mSonicUpgradeManager].
 *
 * Lifecycle:
 *  1. [prepare] configures cue name/type, the soundEnabled flag, merchant info and analytics, and prepares assets.
 *  2. [playSonic] attempts an upgrade check/prepare, then plays the available assets and reports status via callbacks.
 */
class SonicController {

    private var isRunning: Boolean = false

    private lateinit var mSonicAnimationController: SonicAnimationController
    private lateinit var mSonicSoundController: SonicSoundController
    private var audioController: HapticsManager? = null
    private lateinit var mSonicUpgradeManager: SonicUpgradeManager

    private lateinit var mSharedPreferenceUtils: ConfigTimestampStore
    private lateinit var mMixPanelAnalyticsManager: MixPanelAnalyticsManager
    private lateinit var mSonicType: FeedbackMode
    private lateinit var mContext: Context
    private lateinit var mCueName: String

    private lateinit var mSonicMerchantInfo: SonicMerchant

    private lateinit var mCueVersion: String
    private lateinit var mSonicEnvironment: Environment2
    private val nonAlphanumericPattern =
        Regex("[^A-Za-z0-9]") // Regex to strip non-alphanumeric characters from cue names

    /**
     * This is the ConfigFileStore object itself, so its cue name and loaded config are shared by
     * every controller instance.
     */
    private val sonicSettings = ConfigFileStore

    private var isHapticsSupportedByDevice: Boolean by Delegates.notNull()
    private var mStatusCode: Int by Delegates.notNull()

    private var soundState: AssetState = AssetState.NOT_READY
    private var animationState: AssetState = AssetState.NOT_READY
    private var audioState: AssetState = AssetState.NOT_READY
    /**
     * Turns false only in prepareCue's single retry and is never set back. After that, a fully
     * played cue reports 801 instead of 800.
     */
    private var firstLaunch: Boolean = true
    private var soundEnabled: Boolean = true

    /**
     * Initializes the states of animation and sound based on the [FeedbackMode] (sonicType).
     *
     * If the [sonicType] is [FeedbackMode.SOUND_AND_ANIMATION], both sound and animation states are set to [AssetState.NOT_READY].
     * If the [sonicType] is [FeedbackMode.ANIMATION_ONLY], the animation state is set to [AssetState.NOT_READY] and
     * the sound state is set to [AssetState.NOT_REQUIRED]. If the [sonicType] is [FeedbackMode.SOUND_ONLY], the
     * animation state is set to [AssetState.NOT_REQUIRED] and the sound state is set to [AssetState.NOT_READY].
     * The audio state is set to [AssetState.NOT_READY] until prepareAssets settles it.
     *
     * @param sonicType Specifies the type of feedback mode for the sonic asset.
     */
    private fun setInitialStates(sonicType: FeedbackMode) {
        when (sonicType) {
            // The also block sets soundState to NOT_READY, then the same value goes to
            // animationState.
            FeedbackMode.SOUND_AND_ANIMATION -> animationState = AssetState.NOT_READY.also { soundState = it }
            FeedbackMode.ANIMATION_ONLY -> {
                animationState = AssetState.NOT_READY
                soundState = AssetState.NOT_REQUIRED
            }
            FeedbackMode.SOUND_ONLY -> {
                animationState = AssetState.NOT_REQUIRED
                soundState = AssetState.NOT_READY
            }
        }
        audioState = AssetState.NOT_READY
    }

    /**
     * Reset running flag after a play cycle completes (successful or not).
     */
    private fun markNotRunning() {
        isRunning = false
    }

    /**
     * Mark active asset states (ANIMATION / SOUND / AUDIO) that have been PLAYED back to READY
     * so that subsequent playback attempts in the same session can proceed without re-preparation.
     *
     * State mapping changes:
     *  - PLAYED -> READY (ready for a future play event)
     *  - Other states (READY / ERROR / NOT_READY / NOT_REQUIRED) are left untouched.
     */
    private fun resetPlayedStates() {
        animationState = if (animationState == AssetState.PLAYED) AssetState.READY else animationState
        soundState = if (soundState == AssetState.PLAYED) AssetState.READY else soundState
        audioState = if (audioState == AssetState.PLAYED) AssetState.READY else audioState
    }

    /**
     * Standardized error handling: marks animation, sound & audio as ERROR (used when asset config parsing/loading fails).
     *
     * @param listener callback that receives the resulting preparation status.
     */
    private fun handleError(listener: OnPrepareListener) {
        animationState = AssetState.ERROR.also { soundState = it; audioState = it }
        // All three states are set first so prepareCue's NOT_READY gate lets this through. On the first
        // failure prepareCue re-inits the config store and runs prepareAssets once more. After
        // that it reports 901, even in modes where one of the two is NOT_REQUIRED.
        prepareCue(listener)
    }

    /**
     * Stores whether haptics are supported by the device so analytics and playback logic can adapt.
     */
    private fun setHapticsSupported(value: Boolean) {
        isHapticsSupportedByDevice = value
    }

    /**
     * Stores last overall status code (used for analytics).
     */
    private fun setStatusCode(value: Int) {
        mStatusCode = value
    }

    /**
     * Sends analytics event describing playback result, haptics capability and audio state.
     * Skips sending unless the stored preferences report themselves as valid.
     *
     * Side effects:
     *  - Builds and transmits analytics payload via MixPanelAnalyticsManager.
     *  - Uses current animation/sound/audio states to derive composite status code.
     */
    private fun sendAnalytics(cueVersion: String) {
        // mStatusCode and isHapticsSupportedByDevice use Delegates.notNull. This needs a status
        // code already set and a prepareAssets run that got past parsing, otherwise reading them
        // throws IllegalStateException.
        if (mSharedPreferenceUtils.isValid()) {
            // Combine subsystem states to enrich analytics status code
            val soundStatusCode = when (mStatusCode) {
                // 800, 801, 904 and 908 pass through, and every other code is rebuilt from the
                // sound and animation states. For example, 910 with both of those PLAYED is
                // reported as 905. 906 or 907 survive only when the other of the two is
                // NOT_REQUIRED.
                800, 801, 904, 908 -> mStatusCode
                else -> {
                    when {
                        soundState == AssetState.NOT_REQUIRED && animationState == AssetState.ERROR -> 907
                        animationState == AssetState.NOT_REQUIRED && soundState == AssetState.ERROR -> 906
                        else -> 905
                    }
                }
            }

            val audioCode =
                when (audioState) {
                    // Audio NOT_REQUIRED (no haptics) and audio still READY both map to 905 here.
                    AssetState.ERROR -> 910
                    AssetState.PLAYED -> 800
                    else -> 905
                }

            val hapticsAnalytics = TrackEvent.HapticsAnalytics(
                isEnabled = soundEnabled,
                isSupported = isHapticsSupportedByDevice,
                hapticsStatus = audioCode
            )

            val hapticsVolume = JsonConfig.getVolumeLevel(mContext)
            val cueAnalytics = TrackEvent(
                sonicType = mSonicType,
                statusCode = soundStatusCode,
                hapticsAnalytics = hapticsAnalytics,
                cueName = mCueName,
                cueVersion = cueVersion,
                volumeLevel = hapticsVolume
            )

            mMixPanelAnalyticsManager.track(cueAnalytics)
        }
    }

    /**
     * Single completion point for a prepared play invocation.
     * Re-evaluates states, computes status code, notifies caller, emits analytics.
     * Also resets running flag.
     */
    private fun playPrepared(listener: OnCompleteListener) {
        // Finalize only once none of sound, animation and audio is still waiting in READY.
        if (soundState != AssetState.READY && animationState != AssetState.READY && audioState != AssetState.READY) {
            // Every subsystem completion calls playPrepared, and this finishes once none of sound,
            // animation and audio is still READY.
            setStatusCode(computeStatusCode())

            listener.onComplete(mStatusCode)
            markNotRunning()

            //Sends analytics only when playSonic is called
            sendAnalytics(mCueVersion)
            // Log when the upgraded cue is not valid and the default cue is played
            if (!mSonicUpgradeManager.getAssetStatus().isValid()) {
                Log.i("SonicController", "***** Provided cue $mCueName is not valid hence playing default cue *****")
            }
        }
    }

    /**
     * Ensures required assets for the selected sonic type are prepared before playback.
     *
     * Behavior:
     * 1. If any component (sound/animation/audio) is still [AssetState.NOT_READY], the call is ignored (pending preparation running elsewhere).
     * 2. If required sound & animation states are both ready (or not required), stores the cue version and reports 800.
     * 3. On first launch, re-initializes the config store and triggers full asset preparation.
     * 4. Otherwise (after a prior attempted load) reports an error state via [reportErrorState].
     * 5. Resets [isRunning] if the assets are neither ready nor all played after this evaluation.
     *
     * @param listener Callback used to deliver a status code back to the caller.
     */
    private fun prepareCue(listener: OnPrepareListener) {
        // Each load callback calls back into here, so returning while sound, animation or audio is
        // still NOT_READY lets only the last of them go on.
        if (soundState == AssetState.NOT_READY || animationState == AssetState.NOT_READY || audioState == AssetState.NOT_READY) return

        //Check if the required states for sound and animation are completed
        if (areSoundsReady()) {
            mCueVersion = mSharedPreferenceUtils.getCueVersion(mCueName)
            listener.onPrepare(800)
        } else if (firstLaunch) {
            firstLaunch = false
            setInitialStates(mSonicType)
            sonicSettings.init(mContext)
            prepareAssets(listener)
        } else {
            reportErrorState(listener)
        }

        //If isRunning is still true and the assets are neither ready nor played, set the flag to false
        if (isRunning && !areSoundsReady() && (AssetState.PLAYED != animationState || AssetState.PLAYED != soundState)) {
            markNotRunning()
        }
    }

    /**
     * Determines whether all required sub-cue assets (sound & animation) are in a READY or NOT_REQUIRED state.
     * @return true if both sound and animation subsystems are ready (or not needed) and subsequently preparation can continue.
     */
    private fun areSoundsReady(): Boolean {
        val isSoundReadyOrNotRequired =
            (soundState == AssetState.READY || soundState == AssetState.NOT_REQUIRED)

        val isAnimationReadyOrNotRequired =
            (animationState == AssetState.READY || animationState == AssetState.NOT_REQUIRED)

        return isSoundReadyOrNotRequired && isAnimationReadyOrNotRequired
    }

    /**
     * Computes composite status code from subsystem outcome matrix.
     * Precedence: all played > all failed > individual failure codes.
     */
    private fun computeStatusCode() = when {
        // All subsystems PLAYED or NOT_REQUIRED
        (
            (soundState == AssetState.PLAYED || soundState == AssetState.NOT_REQUIRED) &&
                (animationState == AssetState.PLAYED || animationState == AssetState.NOT_REQUIRED) &&
                (audioState == AssetState.PLAYED || audioState == AssetState.NOT_REQUIRED)
            ) -> if (firstLaunch) 800 else 801

        // All subsystems ERROR or NOT_REQUIRED
        ((soundState == AssetState.ERROR || soundState == AssetState.NOT_REQUIRED) &&
                (animationState == AssetState.ERROR || animationState == AssetState.NOT_REQUIRED) &&
                (audioState == AssetState.ERROR || audioState == AssetState.NOT_REQUIRED)) ->
            905

        // Sound is checked before animation and audio, so sound and animation both ERROR with
        // audio PLAYED gives 906.
        soundState == AssetState.ERROR -> 906
        animationState == AssetState.ERROR -> 907
        audioState == AssetState.ERROR -> 910
        else -> 905
    }

    /**
     * Emits failure callbacks based on partial component states.
     */
    private fun reportErrorState(listener: OnPrepareListener) {
        when {
            // Sound and Animation both failed or one is not required
            (soundState == AssetState.ERROR || soundState == AssetState.NOT_REQUIRED) &&
                (animationState == AssetState.ERROR || animationState == AssetState.NOT_REQUIRED) ->
                listener.onPrepare(901)

            // Only sound failed
            soundState == AssetState.ERROR ->
                listener.onPrepare(902)

            // Only animation failed
            animationState == AssetState.ERROR ->
                listener.onPrepare(903)

            // Reached only when neither sound nor animation is ERROR. If audio is not ERROR
            // either, no callback is made.
            audioState == AssetState.ERROR ->
                listener.onPrepare(909)
        }
    }

    /**
     * Initializes internal [ConfigTimestampStore] if not already done.
     */
    private fun initSharedPreferences() {
        if (!::mSharedPreferenceUtils.isInitialized) {
            // Created once with the first context, and later prepares reuse it.
            mSharedPreferenceUtils = ConfigTimestampStore(mContext)
        }
    }

    /**
     * Lazily creates or updates MixPanelAnalyticsManager with current merchant & environment.
     */
    private fun initAnalytics() {
        if (!::mMixPanelAnalyticsManager.isInitialized) {
            mMixPanelAnalyticsManager = MixPanelAnalyticsManager(
                mContext,
                mSonicMerchantInfo,
                mCueName,
                if (::mCueVersion.isInitialized) mCueVersion else null,
                mSonicEnvironment
            )
        } else {
            // Later prepares only update the merchant. Cue name, version and environment keep the
            // values from the first construction.
            mMixPanelAnalyticsManager.setMerchant(mSonicMerchantInfo)
        }
    }

    /**
     * Plays the animation on [view]; [completion] runs after success or failure.
     */
    private fun playAnimation(
        view: SonicView,
        completion: () -> Unit
    ) {
        // If animation controller is not initialized set the state to error and trigger completion to continue flow.
        if (!::mSonicAnimationController.isInitialized) {
            animationState = AssetState.ERROR

            completion()

            return
        }

        mSonicAnimationController.playAnimation(
            view,
            {
                animationState = AssetState.PLAYED
                completion()
            },
            {
                animationState = AssetState.ERROR
                completion()
            }
        )
    }

    /**
     * Plays sound asset asynchronously chaining [completion] for both success and error callbacks.
     */
    private fun playSound(completion: () -> Unit) {
        if (!::mSonicSoundController.isInitialized) {
            soundState = AssetState.ERROR

            completion()

            return
        }

        mSonicSoundController.play(
            {
                soundState = AssetState.PLAYED
                completion()
            },
            {
                soundState = AssetState.ERROR
                completion()
            }
        )
    }

    /**
     * Plays audio/haptics effect asynchronously. Marks audioState NOT_REQUIRED if there is no audio controller, then triggers [completion] callback.
     */
    private fun playAudio(completion: () -> Unit) {
        if (audioController == null) {
            // In case Haptics are off or not supported, mark as NOT_REQUIRED
            // In `playPrepared` we will ignore "NOT_REQUIRED" state and mark status
            // with SUCCESSFUL
            audioState = AssetState.NOT_REQUIRED

            completion()

            return
        }

        audioController!!.playEffect(
            {
                audioState = AssetState.PLAYED
                completion()
            },
            {
                audioState = AssetState.ERROR
                completion()
            }
        )
    }

    /**
     * Begins actual playback for the preferred feedback type.
     * - Resets internal played states (unless running).
     * - Validates readiness. If suitable assets are ready, plays animation (if applicable), sound (if applicable), and audio/haptics.
     * - Handles different feedback combinations:
     *   - IF animation AND sound → play animation, sound and audio
     *   - IF animation ONLY → play animation + audio
     *   - IF sound ONLY → play sound + audio
     * - Each launched subsystem callback goes through `playPrepared`, which evaluates the final status.
     * - Publishes completion immediately if assets never reached READY OR if already running.
     * @param listener Completion callback receiving final status code.
     */
    private fun startPlayback(
        listener: OnCompleteListener,
        view: SonicView?
    ) {
        // If already running, reject the request and track it
        if (isRunning) {
            // The rejected caller and analytics get 904. The running cycle still reports to its
            // own listener.
            listener.onComplete(904)

            setStatusCode(904)
            sendAnalytics(mCueVersion)
            return
        } else {
            // Runs only when no cycle is active, so a running cycle's PLAYED states are untouched.
            // ERROR is kept, so a failed subsystem is not played again until it is prepared again.
            resetPlayedStates()
        }

        // If no assets are ready yet -> sonic not loaded -> report it and return
        if (soundState != AssetState.READY && animationState != AssetState.READY) {
            // Returns without sending analytics and without touching isRunning.
            listener.onComplete(908)
            return
        }

        // Set only after the 908 check, so a call that finds nothing READY leaves the flag alone.
        // Any play request from here until the flag is cleared gets 904.
        isRunning = true

        // Proceed to play sonic BUT WAIT for the launched subsystem completions before we call `listener.onComplete()`.
        //   IF animation AND sound ARE READY -> play animation && sound && audio
        //   IF animation ONLY IS READY -> play animation && audio
        //   IF sound ONLY IS READY -> play sound && audio
        if (animationState == AssetState.READY && soundState == AssetState.READY) {
            if (view == null) {
                animationState = AssetState.ERROR
                playPrepared(listener)
                return
            }
            // Animation, sound and audio are started in that order without waiting for each other.
            // A completion that runs at once, such as an uninitialized controller marking ERROR,
            // does not end the cycle, because sound is still READY at that point.
            playAnimation(view) {
                playPrepared(listener)
            }

            playSound {
                playPrepared(listener)
            }

            playAudio {
                playPrepared(listener)
            }
        } else if (animationState == AssetState.READY) {
            // For example, with sound NOT_REQUIRED and audio READY this finishes with 907 once
            // audio ends; with audio NOT_REQUIRED it gives 905.
            if (view == null) {
                animationState = AssetState.ERROR
                playAudio {
                    playPrepared(listener)
                }
                return
            }
            playAnimation(view) {
                playPrepared(listener)
            }

            playAudio {
                playPrepared(listener)
            }
        } else if (soundState == AssetState.READY) {
            playSound {
                playPrepared(listener)
            }

            playAudio {
                playPrepared(listener)
            }
        }
    }

    /**
     * Loads animation asset and triggers [prepared] once initialized.
     *
     * @param prepared Completion callback invoked post animation load; success or failure.
     */
    private fun prepareAnimation(
        asset: SonicAsset,
        prepared: () -> Unit
    ) {
        // If animation controller is not yet initiated, initialize it.
        if (!::mSonicAnimationController.isInitialized) {
            mSonicAnimationController = SonicAnimationController()
        }
        mSonicAnimationController.loadAnimation(
            asset,
            // On Success
            {
                animationState = AssetState.READY
                prepared()
            },
            // On Failure
            {
                animationState = AssetState.ERROR
                prepared()
            }
        )
    }

    /**
     * Prepares haptics/audio controller (audioController is [HapticsManager]), creating it if needed.
     * On successful load, audioState READY & runs completion. On failure ERROR & completion.
     *
     * @param prepared Callback executed regardless of success/failure.
     */
    private fun prepareAudio(
        asset: SonicAsset,
        prepared: () -> Unit
    ) {
        // If audio controller is not yet initiated, initialize it.
        if (audioController == null) {
            // Created once with the first asset. Later prepares reuse it and only call prepare,
            // unless prepareAssets has dropped it.
            audioController = HapticsManager(mContext, asset)
        }
        audioController!!.prepare(
            // Audio is prepared successfully
            // Set audio state to READY
            // Execute supplied callback.
            {
                audioState = AssetState.READY

                prepared()
            },
            // Audio preparation ended with error
            // Set audio state to ERROR
            // Execute supplied callback.
            {
                audioState = AssetState.ERROR

                prepared()
            }
        )
    }

    /**
     * Executes asset preparation pipeline.
     * Loads the version config, loads & parses the sonic cue asset, prepares animation and/or sound/audio based on configuration and feedback mode.
     * Reports failures via [handleError]; success culminates when required sub-assets reach READY/NOT_REQUIRED and [prepareCue] emits a success code.
     * If haptics audio is not needed, audioState is NOT_REQUIRED and the audio controller is dropped.
     *
     * @param listener Final listener for prepare lifecycle.
     */
    private fun prepareAssets(listener: OnPrepareListener) {
        // Try to load the version config
        try {
            // A failure here or in parse goes to handleError, which on the first launch runs this
            // method once more.
            val configStore = mSonicUpgradeManager.getConfigStore()
            configStore.load()
        } catch (e: Exception) {
            Log.e("SonicController", "Error while setting version config json, ${e.message}")
            handleError(listener)
            return
        }

        // Read the config json and build the sonic asset from it
        val configJson = sonicSettings.readConfig(mContext)

        val sonicAsset: SonicAsset = SonicAssetFactory.create(configJson, mContext)
        try {
            sonicAsset.parse()
        } catch (e: Exception) {
            Log.e("SonicController", "Error while setting play config json, ${e.message}")
            handleError(listener)
            return
        }

        // Load animation
        if (mSonicType == FeedbackMode.SOUND_AND_ANIMATION || mSonicType == FeedbackMode.ANIMATION_ONLY) {
            prepareAnimation(sonicAsset) {
                //Called by other callbacks on success/error
                //Can be called more than once
                prepareCue(listener)
            }
        }

        // Load sound
        if (mSonicType == FeedbackMode.SOUND_AND_ANIMATION || mSonicType == FeedbackMode.SOUND_ONLY) {
            prepareSound(sonicAsset) {
                //Called by other callbacks on success/error
                //Can be called more than once
                prepareCue(listener)
            }
        }

        // Load haptics audio
        val hasSound = sonicAsset.hasSound()

        //Set value for device supporting haptics
        setHapticsSupported(JsonConfig.isHapticsSupported(mContext))

        // Haptics do not depend on mSonicType, so an ANIMATION_ONLY cue whose asset has sound
        // still prepares audio.
        if (hasSound && soundEnabled && isHapticsSupportedByDevice) {
            prepareAudio(sonicAsset) {
                //Called by other callbacks on success/error
                //Can be called more than once
                prepareCue(listener)
            }
        } else {
            audioState = AssetState.NOT_REQUIRED
            // With no controller, playAudio marks audio NOT_REQUIRED, which computeStatusCode
            // counts as success.
            audioController = null
            // Show all reasons for logging convenience
            Log.i("SonicController", mContext.resources.getString(R.string.haptics_status_format, hasSound.toString(), soundEnabled.toString(), isHapticsSupportedByDevice.toString()))
            // Audio is settled here, so this goes on if sound and animation have already called back
            prepareCue(listener)
        }
    }

    /**
     * Loads sound assets, creating the sound controller if needed.
     *
     * @param prepared Callback executed regardless of success/failure.
     */
    private fun prepareSound(
        asset: SonicAsset,
        prepared: () -> Unit
    ) {
        // If sound controller is not yet initiated, initialize it.
        if (!::mSonicSoundController.isInitialized) {
            mSonicSoundController = SonicSoundController()
        }
        mSonicSoundController.load(
            asset,
            // On Success
            {
                soundState = AssetState.READY
                prepared()
            },
            // On Failure
            {
                soundState = AssetState.ERROR
                prepared()
            }
        )
    }

    /**
     * Plays the prepared cue. If an upgraded asset is ready, it is prepared first and then played.
     */
    fun playSonic(
        view: SonicView?,
        listener: OnCompleteListener
    ) {
        // Requires prepare to have run first, since mSonicUpgradeManager, mSonicType and mContext
        // are lateinit.
        val upgradeManager = mSonicUpgradeManager

        if (upgradeManager.isUpgradeAvailable() && upgradeManager.getAssetStatus().isReady()) {
            // Sound, animation and audio go back to NOT_READY so prepareCue waits for the new loads.
            // firstLaunch may already be false, so a failed upgrade load reports its error code
            // without a retry.
            setInitialStates(mSonicType)

            upgradeManager.getAssetStatus().setPending(false)

            upgradeManager.setUpgradeInProgress(false)
            prepareAssets(
                object : OnPrepareListener {
                    override fun onPrepare(code: Int) {
                        // On success prepareCue sends 800, once.
                        if (code == 800 || code == 801) {
                            startPlayback(listener, view)
                        } else {
                            Log.e("SonicController", " Error while preparing assets with $code ")
                            // On failure the config store is re-initialized and 905 is reported,
                            // whatever the prepare code was.
                            sonicSettings.init(mContext)
                            listener.onComplete(905)
                        }
                    }
                }
            )
        } else {
            startPlayback(listener, view)
        }
    }

    /**
     * Entry point to configure and (re)prepare sonic assets for a given cue.
     * @param sonicType Desired feedback combination (affects which controllers are created/prepared).
     * @param sonicCue Raw cue name; a normalized form (alphanumeric + lowercase) is used for comparison and upgrades.
     * @param sonicEnvironment Playback environment (used for analytics).
     * @param merchant Merchant metadata for analytics.
     * @param soundEnabled If sound mode is enabled or not.
     * @param context Android context for asset/system service access.
     * @param onPrepareListener Listener receiving preparation status codes.
     *
     * Flow:
     * 1. Reuse previously prepared cue if name unchanged and states already READY.
     * 2. Store configuration & initialize internal states.
     * 3. Initialize settings, shared preferences and upgrade manager.
     * 4. Trigger asset preparation pipeline.
     * 5. Cache version metadata, clear stored config when its json is empty, and initialize analytics.
     *
     * Note: Actual playback is initiated separately via [playSonic].
     */
    fun prepare(
        sonicType: FeedbackMode,
        sonicCue: String,
        sonicEnvironment: Environment2,
        merchant: SonicMerchant,
        soundEnabled: Boolean,
        context: Context,
        onPrepareListener: OnPrepareListener
    ) {
        // Remove any not alphanumeric characters from cue name
        val cueName = sonicCue.replace(nonAlphanumericPattern, "").lowercase(Locale.getDefault())

        if (::mCueName.isInitialized && this.mCueName == cueName && areSoundsReady()) {
            onPrepareListener.onPrepare(800)
            return
        }

        this.mSonicType = sonicType
        this.mContext = context
        this.mSonicMerchantInfo = merchant
        this.mSonicEnvironment = sonicEnvironment
        // The raw name, not the normalized one, goes to the config store and to the version lookup
        // below. Only the upgrade manager gets cueName.
        this.mCueName = sonicCue
        this.soundEnabled = soundEnabled

        // Pass the cue name on to the config store
        sonicSettings.setCueName(this.mCueName)

        // Initialize SharedPreferences
        initSharedPreferences()

        // These states and the store created above must be in place before prepareAssets, since
        // prepareCue reads both.
        setInitialStates(this.mSonicType)

        // Init asset upgrading tools
        mSonicUpgradeManager = SonicUpgradeManager(this.mContext)

        // Prepare assets
        prepareAssets(onPrepareListener)

        // Initialize the upgrade manager with the normalized cue name
        mSonicUpgradeManager.init(cueName, soundEnabled)

        // 1. Load version
        mCueVersion = mSharedPreferenceUtils.getCueVersion(sonicCue)

        // 2. If config json is empty, make sure we clear version
        if (mSharedPreferenceUtils.getConfigJson().isEmpty()) {
            mSharedPreferenceUtils.clearConfig()
        }

        initAnalytics()
    }
}
