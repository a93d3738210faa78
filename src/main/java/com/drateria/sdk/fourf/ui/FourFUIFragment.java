/*
 * Drives the on-screen side of a fingerprint capture. It holds the camera preview container, a
 * transparent SurfaceView stacked above it on which the per-frame finger regions are painted, a
 * distance meter with an arrow, hint images, instruction text and several modal dialogs. A host
 * first passes a ready listener through onReady; onStart then checks the camera permission and
 * fires that listener once. After that the capture engine calls configureUI for each target print,
 * streams displayRealTimeInformation and handleUIInstruction for live feedback, and brackets its
 * work with the processing and take-picture callbacks. User actions flow back through static
 * requests on FourFUIIntegrationWrapper, such as cancel, help, switch hand and force capture.
 */
package com.drateria.sdk.fourf.ui;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.drateria.sdk.fourf.FourFUIIntegrationWrapper;
import com.drateria.sdk.fourf.FourFUIInterface;
import com.drateria.sdk.fourf.SupportDefinition;
import com.drateria.sdk.fourf.UICustomization;
import com.drateria.sdk.fourf.onFourFFragmentReadyListener;
import com.drateria.sdk.support.ui.AspectRatioSafeFrameLayout;

/**
 * Capture UI fragment for the 4F integration.
 * It shows the capture guides, meter and instructions, and draws the detected
 * finger regions on a transparent surface above the camera preview.
 */
public class FourFUIFragment extends Fragment implements FourFUIInterface, SurfaceHolder.Callback {

    private static final String LOGTAG = "FourFUIFragment";
    /**
     * Set from the target print in configureUI; it is true whenever that print is not a left-hand
     * one.
     */
    public boolean usingRightHand;
    /**
     * Full-screen overlay that initView makes visible. It is hidden on the first configureUI when
     * no instruction screen is requested, or when an instruction or help dialog cannot be shown
     * for lack of a context.
     */
    public RelativeLayout screen_overlay;
    /**
     * Last capture mode passed to configureUI. handleUIInstruction and the blocking dialogs branch
     * on it, so it is null until the first configureUI.
     */
    protected FourFUIInterface.captureMode mCaptureMode;
    protected TextView tv_tooFarLeft;
    protected TextView tv_tooCloseLeft;
    protected TextView tv_tooFarRight;
    protected TextView tv_tooCloseRight;
    protected RelativeLayout rl_meterRight;
    protected RelativeLayout rl_meterLeft;
    protected TextView tv_indicator;
    protected ImageView iv_arrowLeft;
    protected ImageView iv_arrowRight;
    protected ImageView iv_digit_rotate;
    protected ImageView iv_help;
    protected LayoutSwitchHand l_switch_hand;
    protected TextView instruction_text;
    /**
     * The four Chosen fields alias either the left or the right meter views. initView points them
     * at the left set and setMeter re-points them per hand, so the feedback methods never test the
     * hand themselves.
     */
    protected TextView tv_tooFarChosen;
    protected TextView tv_tooCloseChosen;
    protected ImageView iv_img_finger_hint;
    protected ImageView iv_indicator;
    protected ImageView iv_close;
    protected ImageView iv_arrowChosen;
    protected RelativeLayout rl_meterChosen;
    /**
     * Checked means a forced capture has been requested. The button is disabled while checked, and
     * onImageAcceptance unchecks and re-enables it.
     */
    protected ToggleButton btn_toggle_force_capture;
    /**
     * Built once in setupRetryDialog and reused for every rejection.
     */
    protected Dialog retry_dialog;
    /**
     * Registered in the constructor because AndroidX requires activity-result launchers to be
     * registered before the fragment reaches the created state. Its callback either reports
     * readiness or explains the missing camera permission.
     */
    private final ActivityResultLauncher<String> cameraPermissionLauncher;
    /**
     * Drives the sweep in the processing dialog, running from 0 to 1 and back while processing is
     * shown.
     */
    private final ValueAnimator processing_animator = ValueAnimator.ofFloat(0.0f, 1.0f);
    /**
     * One-shot listener. It is set by onReady and nulled right after readiness is reported or
     * initView fails, so each registration reports readiness at most once.
     */
    private onFourFFragmentReadyListener mOnFourFFragmentReadyListener;
    private AspectRatioSafeFrameLayout cameraLayout;
    private ImageView iv_focus_icon;
    /**
     * Rotation in degrees applied to the message dialogs' box; it stays 0 unless a subclass
     * changes it.
     */
    protected float dialog_orientation = 0.0f;
    /**
     * Pulses the focus icon's scale between half and full size while a picture is being taken.
     */
    private final ValueAnimator focus_animator = ValueAnimator.ofFloat(0.5f, 1.0f);
    /**
     * Created in initView from the main looper. The engine callbacks post their view changes
     * through it so those changes run on the main thread.
     */
    private Handler mainHandler;
    /**
     * Holder of the overlay surface that displayRealTimeInformation and clear_rois draw into.
     */
    private SurfaceHolder roisSurfaceHolder;
    private Dialog processing_dialog;
    /**
     * Volatile so that the flag written by the surface callbacks is visible to whichever thread
     * draws the regions.
     */
    private volatile boolean surfaceAvailable = false;
    /**
     * True after a Yes or Wait instruction; it turns the drawn regions green instead of red.
     */
    private boolean shouldStayStill = false;
    /**
     * Number of outstanding onProcessingStart calls. It is read and written only while holding
     * this fragment's monitor.
     */
    private int processing_counter = 0;
    /**
     * Stops the processing dialog from being posted again while it is already up.
     */
    private boolean showing_processing = false;
    private boolean shouldShowInstructionScreen = false;
    private boolean allowForceCapture = false;

    protected FourFUIInterface.printToCapture print_to_capture = FourFUIInterface.printToCapture.HAND_LEFT;
    /**
     * Makes the instruction-screen decision in configureUI happen on the first call only.
     */
    private boolean isConfigureFirstTime = true;

    public FourFUIFragment() {
        // On denial, the callback chooses between the rationale dialog, when the system says an
        // explanation is due, and a dialog that sends the user to the app's settings page.
        cameraPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                isGranted -> {
                    // Permission is granted, the fragment is ready.
                    if (isGranted) {
                        // The listener is cleared after firing so a later onStart does not report
                        // readiness a second time.
                        if (mOnFourFFragmentReadyListener != null) {
                            mOnFourFFragmentReadyListener.onFourFFragmentReady();
                            mOnFourFFragmentReadyListener = null;
                        }
                    } else {
                        // Permission is not granted
                        // Should we show an explanation?
                        if (shouldShowRequestPermissionRationale(
                                Manifest.permission.CAMERA)) {
                            showCameraPermissionRationaleDialog();
                        } else {
                            // No explanation to show, send the user to the app settings.
                            showPermissionSettingsDialog();
                        }
                    }
                });

    }

    /**
     * Wipes the overlay surface to fully transparent so regions from the previous frame or target
     * disappear. lockCanvas returns null when the surface is not ready; nothing is drawn then and
     * unlockCanvasAndPost is not called.
     */
    private void clear_rois() {
        Canvas canvas = roisSurfaceHolder.lockCanvas();
        if (canvas == null) {
            return;
        }

        Paint paint = new Paint();

        paint.setStyle(Paint.Style.FILL);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));

        // CLEAR mode replaces every pixel with transparency rather than blending, which lets the
        // camera preview show through again.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

        // Each successful lockCanvas must be paired with this call to release the canvas and
        // display the frame.
        roisSurfaceHolder.unlockCanvasAndPost(canvas);
    }

    /**
     * Builds the switch-hand dialog text: the localized lead-in, a space, then the side-and-print
     * phrase from getDigitDisplayString for the current target.
     */
    private String getSwitchHandInstructionString() {
        String instruction = getString(R.string.drateria_fourf_present_your);
        instruction = instruction + " ";
        instruction = instruction + getDigitDisplayString(print_to_capture);
        return instruction;
    }

    /**
     * Prepares the pulsing focus icon, which stays hidden until onTakePictureStart. With REVERSE
     * and INFINITE repeat, the scale goes from 0.5 to 1.0 over 800 ms and back again until
     * onTakePictureStop pauses it.
     */
    private void setupFocusAnimation() {
        iv_focus_icon.setVisibility(View.INVISIBLE);
        focus_animator.setRepeatMode(ValueAnimator.REVERSE);
        focus_animator.setRepeatCount(ValueAnimator.INFINITE);
        focus_animator.setDuration(800);

        // The same animated value drives both axes, so the icon grows and shrinks uniformly.
        focus_animator.addUpdateListener(animation -> {
            iv_focus_icon.setScaleX((Float) animation.getAnimatedValue());
            iv_focus_icon.setScaleY((Float) animation.getAnimatedValue());
        });
    }

    /**
     * Builds the non-cancellable processing dialog once; onProcessingStart and onProcessingStop
     * only show, hide and animate it.
     */
    private void setupProcessingDialog() {
        processing_dialog = new Dialog(getActivity());

        processing_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background leaves only the layout's own content visible, without
        // the default dialog frame.
        processing_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        processing_dialog.setContentView(R.layout.drateria_fourf_dialog_processing);

        SlidingImageView processing_fingerprint_image = processing_dialog.findViewById(R.id.processing_fingerprint_image_authenticator);

        ImageView splash_line = processing_dialog.findViewById(R.id.splash_line_authenticator);

        processing_animator.setRepeatMode(ValueAnimator.REVERSE);
        processing_animator.setRepeatCount(ValueAnimator.INFINITE);
        processing_animator.setDuration(800);

        // Each tick sets the sliding image's percentage and centres the splash line on the
        // matching x position. Example: value 0.5, image width 400 and line width 20 give a
        // translation of 0.5*400 - 10 = 190 px.
        processing_animator.addUpdateListener(animation -> {
            processing_fingerprint_image.mPercent = (float) animation.getAnimatedValue();
            splash_line.setTranslationX((float) animation.getAnimatedValue() * processing_fingerprint_image.getWidth() - 0.5f * splash_line.getWidth());
        });

        // Not cancellable, so a back press cannot close it while processing is still counted as
        // running.
        processing_dialog.setCancelable(false);
    }

    /**
     * Shown when the system says a rationale is due. Granting relaunches the permission request,
     * whose callback runs the whole decision again; cancelling reports failure to the ready
     * listener.
     */
    private void showCameraPermissionRationaleDialog() {
        new AlertDialog.Builder(getContext()).setMessage(R.string.drateria_fourf_missing_permissions_explanation)
                .setPositiveButton(R.string.drateria_fourf_grant_permission, (dialog, which) -> {
                    cameraPermissionLauncher.launch(Manifest.permission.CAMERA);
                })
                .setNegativeButton(R.string.drateria_fourf_cancel,
                        (dialog, which) -> {
                            mOnFourFFragmentReadyListener.onFourFFragmentFail();
                        }
                ).show();
    }

    /**
     * Shown when the permission was denied and no rationale is due. The request is not repeated
     * here; the positive button opens this app's system details page instead.
     */
    private void showPermissionSettingsDialog() {
        new AlertDialog.Builder(getContext()).setMessage(R.string.drateria_fourf_missing_permissions_message)
                .setPositiveButton(R.string.drateria_fourf_settings, (dialog, which) -> {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // A package-scheme URI holding the app's own package name selects this
                    // application's entry in the settings.
                    Uri uri = Uri.fromParts("package", getContext().getPackageName(), null);
                    intent.setData(uri);
                    startActivity(intent);

                })
                .setNegativeButton(R.string.drateria_fourf_cancel,
                        (dialog, which) -> {
                            mOnFourFFragmentReadyListener.onFourFFragmentFail();
                        }
                )
                .show();
    }

    /**
     * Closes both dialogs that may still be attached to the activity window, then finishes the
     * host activity, which ends the capture screen.
     */
    protected void FourFUIFinish() {
        if (processing_dialog != null) {
            processing_dialog.dismiss();
        }
        if (retry_dialog != null) {
            retry_dialog.dismiss();
        }
        // getActivity is null once the fragment is detached; in that case there is nothing to
        // finish.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Prepares the screen for one capture target. It clears old regions, records the mode and
     * print, shows or hides the switch-hand control, and sets the meter and indicator. It then
     * zooms the preview and sizes and places the guide image for the mode. Any runtime exception
     * or out-of-memory error is logged and turned into a cancel request.
     */
    @Override
    public void configureUI(FourFUIInterface.captureMode mode, FourFUIInterface.printToCapture print_to_capture, RectF roi, boolean switches_hands) {
        try {
            clear_rois();

            // usingRightHand, mCaptureMode and print_to_capture are stored before any view work so
            // the feedback methods see the new target.
            usingRightHand = !print_to_capture.isLeftHand();
            this.mCaptureMode = mode;
            this.print_to_capture = print_to_capture;

            // Only the first call decides whether to request the instruction screen or drop the
            // overlay at once, so setShowInstructionScreen has to be called before it.
            if (isConfigureFirstTime) {
                isConfigureFirstTime = false;
                if (shouldShowInstructionScreen) {
                    FourFUIIntegrationWrapper.requestInstructions();
                } else {
                    screen_overlay.setVisibility(View.INVISIBLE);
                }
            }

            if (switches_hands) {
                l_switch_hand.isLeftHand(print_to_capture.isLeftHand());
                l_switch_hand.set_visible();
            } else {
                l_switch_hand.set_invisible();
            }

            // A force capture chosen by the user is requested again for each new target while the
            // toggle stays checked, which lasts until onImageAcceptance resets it.
            if (btn_toggle_force_capture.isChecked()) {
                FourFUIIntegrationWrapper.requestForceCapture();
            }

            // The meter comes first so the Chosen aliases already match this hand when live
            // instructions arrive.
            setMeter(mode, print_to_capture);
            setIndicator(print_to_capture);

            // Hand modes aim for a region half the preview high. The zoom is 0.5 divided by the
            // region height, never below 1, so only small regions get enlarged. Example: a height
            // of 0.25 gives a zoom of 2.0; a height of 0.6 gives 0.83, clamped to 1.0.
            if (mode == FourFUIInterface.captureMode.Hand || mode == FourFUIInterface.captureMode.AgentHand) {
                float zoomAt = 0.5f / roi.height();
                zoomAt = Math.max(zoomAt, 1.0f);

                // Without preview zoom support the preview stays unscaled, and the guide is sized
                // from the raw region height.
                if (!SupportDefinition.canPreviewZoom()) {
                    zoomAt = 1.0f;
                }

                // Scaling the container enlarges the camera preview and the region surface
                // together, since both are its children.
                cameraLayout.setScaleX(zoomAt);
                cameraLayout.setScaleY(zoomAt);

                // Region height after zoom, as a fraction of the preview. When the zoom was not
                // clamped this is exactly 0.5.
                float hand_correct = roi.height() * zoomAt;
                float expected_hand_height = 0.15f;

                float scale = hand_correct;

                // The mitten artwork assumes a taller hand fraction (4.6/24, about 0.19) than the
                // finger guide (0.15), so it ends up scaled smaller.
                if (useMitten()) {
                    iv_img_finger_hint.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.drateria_fourf_mitten, null));
                    expected_hand_height = (float) 4.6 / 24;
                } else {
                    iv_img_finger_hint.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.drateria_fourf_finger_guide, null));
                }

                // The guide scale is the zoomed region height relative to the height the artwork
                // assumes. Example: a zoom of 2 on a height of 0.25 gives 0.5/0.15 ≈ 3.33, or
                // 0.5/0.19 ≈ 2.6 with the mitten.
                scale = scale / expected_hand_height;
                // A negative X scale mirrors the artwork horizontally, so the left-hand guide is
                // flipped for a right hand.
                iv_img_finger_hint.setScaleX(print_to_capture.isLeftHand() ? scale : -scale);
                iv_img_finger_hint.setScaleY(scale);


                // Shifts the guide from the preview centre to the region centre, scaled by the
                // zoom. Example: centreY 0.6, a zoom of 2 and a 1000 px high layout move it
                // 0.1*2*1000 = 200 px down.
                iv_img_finger_hint.setTranslationY(
                        (float) ((roi.centerY() - 0.5) * zoomAt * cameraLayout.getHeight())
                );
                iv_img_finger_hint.setTranslationX(
                        (float) ((roi.centerX() - 0.5) * zoomAt * cameraLayout.getWidth())
                );

            } else if (mode == FourFUIInterface.captureMode.Thumb || mode == FourFUIInterface.captureMode.AgentThumb) {
                // Thumb mode uses the portrait digit guide, aims for a region 0.3 of the preview
                // high, and assumes the artwork shows the digit at 0.16. Example: a height of 0.1
                // gives a zoom of 3, a zoomed height of 0.3 and a scale of 0.3/0.16 = 1.875.
                iv_img_finger_hint.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.drateria_fourf_digit_portrait_guide, null));
                float zoomAt = 0.3f / roi.height();
                zoomAt = Math.max(zoomAt, 1.0f);

                if (!SupportDefinition.canPreviewZoom()) {
                    zoomAt = 1.0f;
                }

                cameraLayout.setScaleX(zoomAt);
                cameraLayout.setScaleY(zoomAt);

                float hand_correct = roi.height() * zoomAt;
                float expected_hand_height = 0.16f;

                float scale = hand_correct / expected_hand_height;

                // The thumb guide is not mirrored per hand, unlike the hand and finger guides.
                iv_img_finger_hint.setScaleX(scale);
                iv_img_finger_hint.setScaleY(scale);

                iv_img_finger_hint.setTranslationY(
                        (float) ((roi.centerY() - 0.5) * zoomAt * cameraLayout.getHeight())
                );

                iv_img_finger_hint.setTranslationX(
                        (float) ((roi.centerX() - 0.5) * zoomAt * cameraLayout.getWidth())
                );

            } else if (mode == FourFUIInterface.captureMode.Finger || mode == FourFUIInterface.captureMode.AgentFinger) {
                // Finger mode uses the landscape guide, aims for 0.15 of the preview height and
                // assumes 0.075 in the artwork. Example: a height of 0.05 gives a zoom of 3, a
                // zoomed height of 0.15 and a scale of 2.0.
                iv_img_finger_hint.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.drateria_fourf_digit_landscape_guide, null));
                float zoomAt = 0.15f / roi.height();
                zoomAt = Math.max(zoomAt, 1.0f);

                if (!SupportDefinition.canPreviewZoom()) {
                    zoomAt = 1.0f;
                }

                cameraLayout.setScaleX(zoomAt);
                cameraLayout.setScaleY(zoomAt);

                float hand_correct = roi.height() * zoomAt;
                float expected_hand_height = 0.075f;

                float scale = hand_correct / expected_hand_height;

                // As in hand mode, the right hand gets a mirrored guide.
                iv_img_finger_hint.setScaleX(print_to_capture.isLeftHand() ? scale : -scale);
                iv_img_finger_hint.setScaleY(scale);

                iv_img_finger_hint.setTranslationY(
                        (float) ((roi.centerY() - 0.5) * zoomAt * cameraLayout.getHeight())
                );

                iv_img_finger_hint.setTranslationX(
                        (float) ((roi.centerX() - 0.5) * zoomAt * cameraLayout.getWidth())
                );
            }
        } catch (RuntimeException e) {
            // A failure here leaves the screen only partly configured for the target, so the
            // capture is cancelled.
            Log.e(LOGTAG, "FourF Exception configuring the UI:", e);
            FourFUIIntegrationWrapper.requestCancel();
        } catch (OutOfMemoryError e) {
            Log.e(LOGTAG, "FourF Error configuring the UI:", e);
            FourFUIIntegrationWrapper.requestCancel();
        }


    }

    /**
     * Shows the final outcome as a single-button message dialog; pressing Next closes it and
     * finishes the host activity. SUCCESS_AUTHENTICATE and any unlisted reason skip the dialog and
     * finish immediately, and so does any runtime exception while building the dialog.
     */
    @Override
    public void dismiss(FourFUIInterface.FourFFinishReason reason) {
        try {
            Dialog dialog = new Dialog(getContext());
            dialog.setCancelable(false);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.drateria_fourf_dialog_message);

            TextView text = dialog.findViewById(R.id.tv_mainText);
            TextView message = dialog.findViewById(R.id.tv_smallMessage);

            Button button_cancel = dialog.findViewById(R.id.button_cancel);
            Button button_next = dialog.findViewById(R.id.button_next);
            ImageView icon1 = dialog.findViewById(R.id.imageView);
            ImageView icon2 = dialog.findViewById(R.id.imageView2);
            View line_across = dialog.findViewById(R.id.lineAcross2);
            LinearLayout l_linear_layout = dialog.findViewById(R.id.ll_dialog_box);

            button_next.setText(R.string.drateria_fourf_next);

            // Next is the only way out of this dialog, since it is not cancellable.
            button_next.setOnClickListener(v -> {
                if (dialog != null) {
                    dialog.dismiss();
                }
                FourFUIFinish();
            });

            // Rotates the message box by dialog_orientation degrees; 0 leaves it upright.
            l_linear_layout.setRotation(dialog_orientation);

            // Cancel and its divider are hidden, and the weight of the remaining Next button is
            // raised to 2.
            button_cancel.setVisibility(View.GONE);
            line_across.setVisibility(View.GONE);
            LinearLayout.LayoutParams buttonLayoutParam = (LinearLayout.LayoutParams) button_next.getLayoutParams();
            buttonLayoutParam.weight = (float) 2.0;
            button_next.setLayoutParams(buttonLayoutParam);

            // Every branch ends either in show, so the user must press Next, or in an immediate
            // finish.
            switch (reason) {
                case SUCCESS_EXPORT:
                    text.setText(R.string.drateria_fourf_success);
                    message.setText(R.string.drateria_fourf_capture_complete);

                    // Success icons are two layers tinted separately by UICustomization, one with
                    // the background colour and one with the foreground colour.
                    icon1.setImageDrawable(UICustomization.getImageWithBackgroundColor(ResourcesCompat.getDrawable(getResources(), R.drawable.drateria_fourf_complete_background, null)));
                    icon2.setImageDrawable(UICustomization.getImageWithForegroundColor(ResourcesCompat.getDrawable(getResources(), R.drawable.drateria_fourf_complete_foreground, null)));

                    dialog.show();
                    break;
                case SUCCESS_ENROLL:
                    text.setText(getString(R.string.drateria_fourf_success_all_scans_complete));
                    message.setText(getString(R.string.drateria_fourf_you_have_completed_enrollment));
                    icon1.setImageDrawable(UICustomization.getImageWithBackgroundColor(ResourcesCompat.getDrawable(getResources(), R.drawable.drateria_fourf_encrypting_background, null)));
                    icon2.setImageDrawable(UICustomization.getImageWithForegroundColor(ResourcesCompat.getDrawable(getResources(), R.drawable.drateria_fourf_encrypting_foreground, null)));
                    button_next.setText(getString(R.string.drateria_fourf_ok));
                    button_cancel.setVisibility(View.GONE);
                    line_across.setVisibility(View.GONE);
                    dialog.show();
                    break;
                case SUCCESS_AUTHENTICATE:
                    FourFUIFinish();
                    break;
                case FAIL_ENROLL:
                    text.setText(R.string.drateria_fourf_sorry);
                    message.setText(R.string.drateria_fourf_enrollment_failed);
                    // Failure reasons set a single untinted error image on the first icon and
                    // leave the second icon as the layout defines it.
                    icon1.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.drateria_fourf_authenticator_error, null));

                    dialog.show();
                    break;
                case FAIL_AUTHENTICATE:
                    text.setText(R.string.drateria_fourf_fail_authenticate);
                    message.setText(R.string.drateria_fourf_fingerprint_recognition_failed);
                    icon1.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.drateria_fourf_authenticator_error, null));

                    dialog.show();
                    break;
                case FAIL_LIVENESS:
                    text.setText(R.string.drateria_fourf_liveness_fail);
                    message.setText(R.string.drateria_fourf_fingerprint_recognition_failed);
                    icon1.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.drateria_fourf_authenticator_error, null));

                    dialog.show();
                    break;
                case ERROR:
                    text.setText(R.string.drateria_fourf_sorry);
                    message.setText(R.string.drateria_fourf_encountered_error);
                    icon1.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.drateria_fourf_authenticator_error, null));

                    dialog.show();
                    break;
                case TIMEOUT:
                    text.setText(R.string.drateria_fourf_sorry);
                    message.setText(R.string.drateria_fourf_timeout);
                    icon1.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.drateria_fourf_authenticator_error, null));

                    dialog.show();
                    break;
                default:
                    FourFUIFinish();
                    break;
            }
        } catch (RuntimeException e) {
            // If the dialog cannot be built or shown, the activity is finished anyway, so the
            // screen does not stay open without a way out.
            Log.w(LOGTAG, "FourF Dismiss dialog failed to show:", e);
            FourFUIFinish();
        }
    }

    /**
     * Shows the help dialog. Without a context it cannot, so the blocking step is acknowledged as
     * NEXT and the overlay is hidden, letting the capture continue.
     */
    protected void displayHelpDialog(FourFUIInterface.captureMode mode) {
        Context context = getContext();
        if (context != null) {
            HelpDialog helpDialog = new HelpDialog(context, R.style.Theme_AppCompat_Light_NoActionBar);
            helpDialog.setup();
            helpDialog.show();
        } else {
            Log.e(LOGTAG, "Failed to show InstructionDialog, null context");
            FourFUIIntegrationWrapper.handledBlockingUIInstruction(UserAction.NEXT);
            screen_overlay.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Uses the same fallback as displayHelpDialog; the instructional dialog receives this fragment
     * and the capture mode to build its content.
     */
    protected void displayInstructionDialog(FourFUIInterface.captureMode mode) {
        Context context = getContext();
        if (context != null) {
            InstructionalDialog instructionalDialog = new InstructionalDialog(context, R.style.Theme_AppCompat_Light_NoActionBar);
            instructionalDialog.setUpFourFInstructions(this, mode);
            instructionalDialog.show();
        } else {
            Log.e(LOGTAG, "Failed to show InstructionDialog, null context");
            FourFUIIntegrationWrapper.handledBlockingUIInstruction(UserAction.NEXT);
            screen_overlay.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Per-frame feedback: moves the meter arrow and repaints the finger regions on the overlay
     * surface. Region rectangles are normalized to 0..1 of the surface size, and entries 0 to 3
     * are drawn, so the array must hold at least four.
     */
    @Override
    public void displayRealTimeInformation(RectF[] rectProposals, float meter) {
        if (useMeter()) {
            try {
                // The arrow offset is proportional to both the meter value and the meter height,
                // and the int cast drops any fraction. Example: a meter of 5 on a 400 px meter
                // gives 5*400*0.102 = 204 px.
                iv_arrowChosen.setTranslationY((int) (meter * rl_meterChosen.getHeight() * 0.102f));
            } catch (RuntimeException e) {
                Log.e(LOGTAG, "FourF failed to update meter", e);
            }
        }

        // Drawing happens only between surfaceCreated and surfaceDestroyed, because a destroyed
        // surface cannot supply a canvas.
        if (useBlobs() && surfaceAvailable) {
            if (roisSurfaceHolder != null) {
                Canvas canvas = roisSurfaceHolder.lockCanvas();

                // A null canvas means the surface cannot be drawn right now; the frame is skipped
                // without unlocking.
                if (canvas == null)
                    return;

                Paint paint = new Paint();

                paint.setStyle(Paint.Style.FILL);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));

                // The previous frame's regions are erased first, so each frame shows only the
                // current proposals.
                canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

                float canvasHeight = canvas.getHeight();
                float canvasWidth = canvas.getWidth();

                Path roiPath = new Path();

                // Green at alpha 150 when the user should hold still, red at alpha 128 otherwise;
                // both are translucent so the preview shows through.
                if (shouldStayStill) {
                    paint.setColor(Color.argb(150, 0, 217, 0));
                } else {
                    paint.setColor(Color.argb(128, 153, 0, 0));
                }

                for (int i = 0; i <= 3; i++) {
                    RectF rectROI = rectProposals[i];
                    // Scales the normalized rectangle to pixels. Example: (0.1, 0.2, 0.3, 0.5) on
                    // a 1000x2000 canvas becomes (100, 400, 300, 1000), which is 200 wide and 600
                    // high.
                    RectF roi_to_draw = new RectF(rectROI.left * canvasWidth, rectROI.top * canvasHeight, rectROI.right * canvasWidth, rectROI.bottom * canvasHeight);
                    float min_dimension = Math.min(roi_to_draw.height(), roi_to_draw.width());

                    // A radius of half the shorter side rounds the short ends completely into a
                    // capsule; for the example above it is 100 px.
                    float cornerRadius = min_dimension / 2.0f;

                    // One path object is reused, and reset drops the previous rectangle so shapes
                    // do not pile up in it.
                    roiPath.reset();
                    roiPath.addRoundRect(roi_to_draw, cornerRadius, cornerRadius, Path.Direction.CW);

                    canvas.drawPath(roiPath, paint);
                }

                roisSurfaceHolder.unlockCanvasAndPost(canvas);
            }
        }
    }

    /**
     * Returns the localized side word and print word joined by a space for each of the twelve
     * listed prints; any other value yields an empty string.
     */
    protected String getDigitDisplayString(FourFUIInterface.printToCapture mode) {
        String instruction = "";

        switch (mode) {
            case THUMB_LEFT:
                // The side word comes first for every case, so mirrored cases differ only in that
                // word.
                instruction = getString(R.string.drateria_fourf_left) + " " + getString(R.string.drateria_fourf_thumb);
                break;
            case THUMB_RIGHT:
                instruction = getString(R.string.drateria_fourf_right) + " " + getString(R.string.drateria_fourf_thumb);
                break;
            case INDEX_LEFT:
                instruction = getString(R.string.drateria_fourf_left) + " " + getString(R.string.drateria_fourf_index);
                break;
            case INDEX_RIGHT:
                instruction = getString(R.string.drateria_fourf_right) + " " + getString(R.string.drateria_fourf_index);
                break;
            case MIDDLE_LEFT:
                instruction = getString(R.string.drateria_fourf_left) + " " + getString(R.string.drateria_fourf_middle);
                break;
            case MIDDLE_RIGHT:
                instruction = getString(R.string.drateria_fourf_right) + " " + getString(R.string.drateria_fourf_middle);
                break;
            case RING_LEFT:
                instruction = getString(R.string.drateria_fourf_left) + " " + getString(R.string.drateria_fourf_ring);
                break;
            case RING_RIGHT:
                instruction = getString(R.string.drateria_fourf_right) + " " + getString(R.string.drateria_fourf_ring);
                break;
            case LITTLE_LEFT:
                instruction = getString(R.string.drateria_fourf_left) + " " + getString(R.string.drateria_fourf_little);
                break;
            case LITTLE_RIGHT:
                instruction = getString(R.string.drateria_fourf_right) + " " + getString(R.string.drateria_fourf_little);
                break;
            case HAND_LEFT:
                instruction = getString(R.string.drateria_fourf_left) + " " + getString(R.string.drateria_fourf_hand);
                break;
            case HAND_RIGHT:
                instruction = getString(R.string.drateria_fourf_right) + " " + getString(R.string.drateria_fourf_hand);
                break;
        }
        return instruction;
    }

    /**
     * This is the container the camera preview is placed into. initView adds the region surface to
     * the same container, so configureUI zooms both together.
     */
    @Override
    public AspectRatioSafeFrameLayout getPreviewHolder() {
        return cameraLayout;
    }

    /**
     * Shows a modal step that the capture waits on. Instructions and help use their own dialogs;
     * every other instruction gets the shared message dialog, whose Next button reports
     * UserAction.NEXT back. If building that dialog fails, NEXT is reported immediately so the
     * capture is not left waiting.
     */
    @Override
    public void handleBlockingUIInstruction(FourFUIInterface.blockingUIInstruction instruction) {
        if (instruction == FourFUIInterface.blockingUIInstruction.DISPLAY_INSTRUCTIONS) {
            displayInstructionDialog(mCaptureMode);
        } else if (instruction == FourFUIInterface.blockingUIInstruction.DISPLAY_HELP) {
            displayHelpDialog(mCaptureMode);
        } else {
            try {
                final Dialog dialog = new Dialog(getContext());
                dialog.setCancelable(false);

                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

                dialog.setContentView(R.layout.drateria_fourf_dialog_message);

                TextView text = dialog.findViewById(R.id.tv_mainText);
                TextView message = dialog.findViewById(R.id.tv_smallMessage);

                Button button_cancel = dialog.findViewById(R.id.button_cancel);
                Button button_next = dialog.findViewById(R.id.button_next);

                ImageView icon1 = dialog.findViewById(R.id.imageView);
                ImageView icon2 = dialog.findViewById(R.id.imageView2);
                View line_across = dialog.findViewById(R.id.lineAcross2);
                LinearLayout l_linear_layout = dialog.findViewById(R.id.ll_dialog_box);

                button_next.setText(R.string.drateria_fourf_next);

                // The dialog is dismissed before the step is reported, so it is gone when the
                // capture resumes.
                button_next.setOnClickListener(v -> {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    FourFUIIntegrationWrapper.handledBlockingUIInstruction(UserAction.NEXT);
                });

                l_linear_layout.setRotation(dialog_orientation);

                button_cancel.setVisibility(View.GONE);
                line_across.setVisibility(View.GONE);
                LinearLayout.LayoutParams buttonLayoutParam = (LinearLayout.LayoutParams) button_next.getLayoutParams();
                buttonLayoutParam.weight = (float) 2.0;
                button_next.setLayoutParams(buttonLayoutParam);

                switch (instruction) {
                    // The main text announces the hand change, and the small line names the
                    // current target through getSwitchHandInstructionString.
                    case SWITCH_CAPTURE_TARGET:
                        text.setText(getString(R.string.drateria_fourf_next_change_hands));
                        message.setText(getSwitchHandInstructionString());

                        icon1.setImageDrawable(UICustomization.getImageWithBackgroundColor(ResourcesCompat.getDrawable(getResources(), R.drawable.drateria_fourf_switch_hand_background, null)));
                        icon2.setImageDrawable(UICustomization.getImageWithForegroundColor(ResourcesCompat.getDrawable(getResources(), R.drawable.drateria_fourf_switch_hand_foreground, null)));

                        dialog.show();
                        break;
                    // Only the main text is set here; the small message keeps whatever the layout
                    // provides.
                    case INTERNAL_MISMATCH:
                        text.setText(getString(R.string.drateria_fourf_requires_restart));

                        icon1.setImageDrawable(UICustomization.getImageWithBackgroundColor(ResourcesCompat.getDrawable(getResources(), R.drawable.drateria_fourf_complete_background, null)));
                        icon2.setImageDrawable(UICustomization.getImageWithForegroundColor(ResourcesCompat.getDrawable(getResources(), R.drawable.drateria_fourf_complete_foreground, null)));

                        dialog.show();
                        break;
                    case ENROLLMENT_STEP2_OF_2:
                        text.setText(getString(R.string.drateria_fourf_success_first_scan_complete));

                        icon1.setImageDrawable(UICustomization.getImageWithBackgroundColor(ResourcesCompat.getDrawable(getResources(), R.drawable.drateria_fourf_complete_background, null)));
                        icon2.setImageDrawable(UICustomization.getImageWithForegroundColor(ResourcesCompat.getDrawable(getResources(), R.drawable.drateria_fourf_complete_foreground, null)));

                        dialog.show();
                        break;
                    case ENROLLMENT_STEP2_OF_3:
                        text.setText(getString(R.string.drateria_fourf_success_first_scan_of_three_complete));

                        icon1.setImageDrawable(UICustomization.getImageWithBackgroundColor(ResourcesCompat.getDrawable(getResources(), R.drawable.drateria_fourf_complete_background, null)));
                        icon2.setImageDrawable(UICustomization.getImageWithForegroundColor(ResourcesCompat.getDrawable(getResources(), R.drawable.drateria_fourf_complete_foreground, null)));

                        dialog.show();
                        break;
                    case ENROLLMENT_STEP3_OF_3:
                        text.setText(getString(R.string.drateria_fourf_success_second_scan_of_three_complete));

                        icon1.setImageDrawable(UICustomization.getImageWithBackgroundColor(ResourcesCompat.getDrawable(getResources(), R.drawable.drateria_fourf_complete_background, null)));
                        icon2.setImageDrawable(UICustomization.getImageWithForegroundColor(ResourcesCompat.getDrawable(getResources(), R.drawable.drateria_fourf_complete_foreground, null)));

                        dialog.show();
                        break;
                    // An unlisted instruction is only logged; no dialog is shown.
                    default:
                        Log.e(LOGTAG, "Unknown blocking instruction");
                        break;
                }
            } catch (RuntimeException e) {
                Log.e(LOGTAG, "FourF blocking instruction failed to show", e);
                FourFUIIntegrationWrapper.handledBlockingUIInstruction(UserAction.NEXT);
            }
        }
    }

    /**
     * Updates the live guidance for one instruction. It sets the meter arrow's look, a glow on the
     * too-close or too-far label, the instruction text and the stay-still flag used for the region
     * colour. It also shows or hides the mode-specific indicator images.
     */
    @Override
    public void handleUIInstruction(FourFUIInterface.uiInstruction instruction) {
        try {
            // These four instructions hide the distance arrow; every other instruction shows it.
            if (instruction == uiInstruction.InvalidROIS || instruction == uiInstruction.FingersTooFarApart || instruction == uiInstruction.FingersHoldApart || instruction == uiInstruction.WrongHand) {
                iv_arrowChosen.setVisibility(View.INVISIBLE);
            } else {
                iv_arrowChosen.setVisibility(View.VISIBLE);
            }

            // Both glows are reset first, so at most the label matching the current instruction
            // stays highlighted.
            tv_tooCloseChosen.setShadowLayer(0, 0, 0, Color.WHITE);
            tv_tooFarChosen.setShadowLayer(0, 0, 0, Color.WHITE);
            // Too big highlights the too-close label and too small highlights the too-far label,
            // each with a white arrow; any other instruction uses a green arrow.
            if (instruction == uiInstruction.RoiTooBig) {
                tv_tooCloseChosen.setShadowLayer(20, 0, 0, Color.WHITE);
                iv_arrowChosen.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.drateria_fourf_triangle_white, null));
            } else if (instruction == uiInstruction.RoiTooSmall) {
                tv_tooFarChosen.setShadowLayer(20, 0, 0, Color.WHITE);
                iv_arrowChosen.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.drateria_fourf_triangle_white, null));
            } else {
                iv_arrowChosen.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.drateria_fourf_triangle_green, null));
            }
        } catch (RuntimeException e) {
            Log.e(LOGTAG, "FourF handleUIInstruction could not update arrows", e);
        }


        int resIndicatorImage = 0;
        boolean animate_indicator = false;
        boolean animate_thumb_image = false;
        float thumb_scale = 1.0f;
        String instruction_text_to_show = "";
        // Read by the next displayRealTimeInformation call to choose the region colour.
        shouldStayStill = ((instruction == uiInstruction.Yes) || (instruction == uiInstruction.Wait));

        switch (instruction) {
            case Yes:
                instruction_text_to_show = getString(R.string.drateria_fourf_taking_picture);
                break;
            case Wait:
                instruction_text_to_show = getString(R.string.drateria_fourf_hold_still);
                break;
            case RoiTooBig:
                instruction_text_to_show = getString(R.string.drateria_fourf_move_away);
                break;
            case RoiTooSmall:
                instruction_text_to_show = getString(R.string.drateria_fourf_move_closer);
                break;
            case FingersFarLeft:
                instruction_text_to_show = getString(R.string.drateria_fourf_move_right);
                break;
            case FingersFarRight:
                instruction_text_to_show = getString(R.string.drateria_fourf_move_left);
                break;

            case FingersLow:
                instruction_text_to_show = getString(R.string.drateria_fourf_move_up);
                break;
            case FingersHigh:
                instruction_text_to_show = getString(R.string.drateria_fourf_move_down);
                break;
            case OutOfFocus:
                instruction_text_to_show = getString(R.string.drateria_fourf_out_of_focus);
                break;
            case DigitYawedLeft:
                instruction_text_to_show = getString(R.string.drateria_fourf_turn_thumb);
                animate_thumb_image = true;
                thumb_scale = 1.0f;
                break;
            case DigitYawedRight:
                instruction_text_to_show = getString(R.string.drateria_fourf_turn_thumb);
                animate_thumb_image = true;
                thumb_scale = -1.0f;
                break;
            case FingersTooFarApart:
                animate_indicator = true;
                resIndicatorImage = R.drawable.drateria_fourf_indicator_hold_together;
                instruction_text_to_show = getString(R.string.drateria_fourf_hold_fingers_together);
                break;
            case FingersHoldApart:
                animate_indicator = true;
                resIndicatorImage = R.drawable.drateria_fourf_indicator_hold_apart;
                instruction_text_to_show = getString(R.string.drateria_fourf_hold_fingers_apart);
                break;
            case WrongHand:
                animate_indicator = true;
                resIndicatorImage = R.drawable.drateria_fourf_wrong_hand;
                instruction_text_to_show = getString(R.string.drateria_fourf_switch_hand);
                break;
            case ImageRequestedWaiting:
                instruction_text_to_show = getString(R.string.drateria_fourf_hold_still);
                break;
            // ImageTooDim keeps the empty default, so the instruction line is cleared.
            case ImageTooDim:
                break;
            case InvalidROIS:
                instruction_text_to_show = getString(R.string.drateria_fourf_searching);
                break;
            default:
                Log.w(LOGTAG, "FourF handleUIInstruction unknown instruction");
                break;
        }

        instruction_text.setText(instruction_text_to_show);

        try {
            // The hand indicator changes only in hand modes; other modes keep what
            // setIndicatorImage set in configureUI.
            if (mCaptureMode == FourFUIInterface.captureMode.Hand || mCaptureMode == FourFUIInterface.captureMode.AgentHand) {
                if (animate_indicator) {
                    iv_indicator.setImageDrawable(ResourcesCompat.getDrawable(getResources(), resIndicatorImage, null));
                    iv_indicator.setVisibility(View.VISIBLE);

                    // The artwork faces a left hand, and a negative X scale mirrors it for the
                    // right.
                    if (print_to_capture.isLeftHand())
                        iv_indicator.setScaleX(1.0f);
                    else
                        iv_indicator.setScaleX(-1.0f);
                } else {
                    iv_indicator.setVisibility(View.INVISIBLE);
                }
            }

            // The rotation hint shows only in thumb modes. A thumb_scale of -1 mirrors it for
            // DigitYawedRight.
            if (animate_thumb_image && (mCaptureMode == FourFUIInterface.captureMode.Thumb || mCaptureMode == FourFUIInterface.captureMode.AgentThumb)) {
                iv_digit_rotate.setScaleX(thumb_scale);
                iv_digit_rotate.setVisibility(View.VISIBLE);
            } else {
                iv_digit_rotate.setVisibility(View.INVISIBLE);
            }
        } catch (RuntimeException e) {
            Log.e(LOGTAG, "FourF handleUIInstruction could not update indicator", e);
        }
    }

    /**
     * Only initView reads this flag, so the force-capture button appears only if this is called
     * before the view is created.
     */
    @Override
    public void indicateForceCaptureAllowed() {
        allowForceCapture = true;
    }

    /**
     * Looks up every view and throws IllegalArgumentException if any is missing. It then wires
     * force capture, the default left meter aliases, the three dialogs, the region overlay surface
     * and the close, help and switch-hand buttons.
     */
    protected void initView(final View view) throws NullPointerException {
        mainHandler = new Handler(requireContext().getMainLooper());

        cameraLayout = view.findViewById(R.id.camera_preview);
        instruction_text = view.findViewById(R.id.tv_instruction);

        iv_arrowLeft = view.findViewById(R.id.iv_arrowLeft);

        rl_meterLeft = view.findViewById(R.id.rl_meterLeft);
        tv_tooFarLeft = view.findViewById(R.id.tv_tooFarLeft);
        tv_tooCloseLeft = view.findViewById(R.id.tv_tooCloseLeft);

        iv_arrowRight = view.findViewById(R.id.iv_arrowRight);

        rl_meterRight = view.findViewById(R.id.rl_meterRight);
        tv_tooFarRight = view.findViewById(R.id.tv_tooFarRight);
        tv_tooCloseRight = view.findViewById(R.id.tv_tooCloseRight);

        iv_img_finger_hint = view.findViewById(R.id.img_finger_hint);

        iv_indicator = view.findViewById(R.id.iv_indicator);
        tv_indicator = view.findViewById(R.id.tv_indicator);

        iv_digit_rotate = view.findViewById(R.id.iv_digit_rotate);

        iv_focus_icon = view.findViewById(R.id.iv_focus_icon);

        screen_overlay = view.findViewById(R.id.screen_overlay);

        l_switch_hand = view.findViewById(R.id.l_switch_hand);
        iv_close = view.findViewById(R.id.iv_close);
        iv_help = view.findViewById(R.id.iv_help);

        btn_toggle_force_capture = view.findViewById(R.id.btn_toggle_force_capture);

        // The methods that use these fields do not check them for null, so a layout missing any
        // one is rejected up front; onViewCreated turns the exception into a readiness failure.
        if (cameraLayout == null ||
                instruction_text == null ||
                iv_arrowLeft == null ||
                rl_meterLeft == null ||
                tv_tooFarLeft == null ||
                tv_tooCloseLeft == null ||
                iv_arrowRight == null ||
                rl_meterRight == null ||
                tv_tooFarRight == null ||
                tv_tooCloseRight == null ||
                iv_img_finger_hint == null ||
                iv_indicator == null ||
                tv_indicator == null ||
                iv_focus_icon == null ||
                screen_overlay == null ||
                l_switch_hand == null ||
                iv_close == null ||
                iv_help == null ||
                btn_toggle_force_capture == null ||
                iv_digit_rotate == null) {
            throw new IllegalArgumentException("FourF, A UI view could not be found");
        }

        if (allowForceCapture) {
            btn_toggle_force_capture.setVisibility(View.VISIBLE);
            btn_toggle_force_capture.setChecked(false);
            // Checking the toggle disables it so the request is sent once; onImageAcceptance
            // re-enables and unchecks it.
            btn_toggle_force_capture.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    btn_toggle_force_capture.setEnabled(false);
                    FourFUIIntegrationWrapper.requestForceCapture();
                }
            });
        }

        // The left meter is the default until setMeter picks the side for the first target.
        iv_arrowChosen = iv_arrowLeft;
        rl_meterChosen = rl_meterLeft;
        tv_tooCloseChosen = tv_tooCloseLeft;
        tv_tooFarChosen = tv_tooFarLeft;
        screen_overlay.setVisibility(View.VISIBLE);

        setupProcessingDialog();
        setupRetryDialog();
        setupFocusAnimation();

        // Inflated with the camera container as parent so it gets matching layout params, then
        // attached to it explicitly.
        SurfaceView roisSurface = (SurfaceView) LayoutInflater.from(getActivity()).inflate(R.layout.drateria_fourf_roi_surface, cameraLayout, false);

        cameraLayout.addView(roisSurface);
        cameraLayout.setFixedHeight(true);

        // Places the surface's window above the camera preview surface so the regions are visible
        // over it.
        roisSurface.setZOrderOnTop(true);

        roisSurfaceHolder = roisSurface.getHolder();
        // Registering this fragment as the callback lets surfaceCreated and surfaceDestroyed keep
        // surfaceAvailable in step with the surface.
        roisSurfaceHolder.addCallback(this);
        // A transparent format leaves untouched pixels showing the preview beneath.
        roisSurfaceHolder.setFormat(PixelFormat.TRANSPARENT);

        l_switch_hand.setOnClickListener(v -> {
            FourFUIIntegrationWrapper.requestSwitchHand();
        });

        iv_close.setOnClickListener(v -> {
            FourFUIIntegrationWrapper.requestCancel();
        });

        iv_help.setOnClickListener(v -> {
            FourFUIIntegrationWrapper.requestHelp();
        });

    }

    /**
     * Only inflates the capture layout; all lookups and wiring happen in initView, called from
     * onViewCreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.drateria_fourf_capture_fragment, container, false);
        return rootView;
    }

    /**
     * Posts to the main looper because it touches views. It resets the force-capture toggle for
     * the next target and vibrates for 300 ms; a failing vibration is logged and ignored.
     */
    @Override
    public void onImageAcceptance() {
        mainHandler.post(() -> {
            btn_toggle_force_capture.setChecked(false);
            btn_toggle_force_capture.setEnabled(true);

            try {
                Vibrator vibrator = (Vibrator) requireContext().getSystemService(Context.VIBRATOR_SERVICE);
                vibrator.vibrate(300);
            } catch (RuntimeException e) {
                Log.w(LOGTAG, "Exception on vibration");
            }
        });
    }

    /**
     * Builds the non-cancellable "try again" dialog once, with a slide window animation and tinted
     * error icons; onImageRejection shows it.
     */
    protected void setupRetryDialog() {
        retry_dialog = new Dialog(getActivity());
        retry_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        retry_dialog.setCancelable(false);
        retry_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        retry_dialog.setContentView(R.layout.drateria_fourf_dialog_alert);
        retry_dialog.getWindow().getAttributes().windowAnimations = R.style.drateria_fourf_dialog_slide;

        ImageView icon1 = retry_dialog.findViewById(R.id.imageView);
        ImageView icon2 = retry_dialog.findViewById(R.id.imageView2);
        icon1.setImageDrawable(UICustomization.getImageWithBackgroundColor(ResourcesCompat.getDrawable(getResources(), R.drawable.drateria_fourf_error_background, null)));
        icon2.setImageDrawable(UICustomization.getImageWithForegroundColor(ResourcesCompat.getDrawable(getResources(), R.drawable.drateria_fourf_error_foreground, null)));

        TextView text = retry_dialog.findViewById(R.id.tv_mainText);
        text.setText(R.string.drateria_fourf_try_again);
    }

    /**
     * Clears the regions, shows the retry dialog, then hides it 1.5 seconds later. The delayed
     * hide is posted from inside the show runnable, so it is always queued after the show.
     */
    @Override
    public void onImageRejection() {
        clear_rois();
        mainHandler.post(() -> {
            if (retry_dialog != null) {
                retry_dialog.show();
            }
            mainHandler.postDelayed(() -> {
                if (retry_dialog != null) {
                    retry_dialog.dismiss();
                }
            }, 1500);
        });
    }

    /**
     * Counts nested processing starts. Only a start that finds nothing showing posts the dialog
     * and the animation; later starts only raise the count.
     */
    @Override
    public synchronized void onProcessingStart() {
        processing_counter++;

        if (showing_processing) {
            return;
        }

        showing_processing = true;

        mainHandler.post(() -> {
            try {
                if (processing_dialog != null && processing_animator != null) {
                    processing_animator.start();
                    processing_dialog.show();
                }
            } catch (RuntimeException e) {
                Log.w(LOGTAG, "Exception showing processing dialog");
            }
        });

    }

    /**
     * Decrements at once but waits 300 ms before deciding, and hides the dialog only if no start
     * is still outstanding then. Example: start, start, stop leaves a count of 1 and the dialog
     * stays up; a second stop brings it to 0 and hides it. A new start within the 300 ms raises
     * the count again and keeps the dialog up.
     */
    @Override
    public synchronized void onProcessingStop() {
        processing_counter--;
        // Adding a small delay;
        mainHandler.postDelayed(() -> {
            // The delayed check takes the same monitor as both callbacks, so the count and the
            // flag are read together.
            synchronized (FourFUIFragment.this) {
            if (processing_counter <= 0) {
                showing_processing = false;
                try {
                    if (processing_animator != null) {
                        // The animator is paused rather than cancelled; the next onProcessingStart
                        // calls start, which runs it again from the beginning.
                        processing_animator.pause();
                    }
                    if (processing_dialog != null) {
                        processing_dialog.dismiss();
                    }
                } catch (RuntimeException e) {
                    Log.w(LOGTAG, "Exception dismissing processing dialog");
                }
            }
            }
        }, 300);
    }

    /**
     * Stores the listener that onStart, the permission callback or initView will report to.
     */
    @Override
    public void onReady(onFourFFragmentReadyListener callback) {
        mOnFourFFragmentReadyListener = callback;
    }

    /**
     * Each start with a pending listener rechecks the camera permission. If granted, readiness is
     * reported at once; otherwise a rationale dialog or the system request is shown. Once
     * readiness is reported the listener is null, and later starts do nothing here.
     */
    @Override
    public void onStart() {
        super.onStart();

        if (mOnFourFFragmentReadyListener != null) {
            // getActivity must be non-null here, which holds while the fragment is started.
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                mOnFourFFragmentReadyListener.onFourFFragmentReady();
                mOnFourFFragmentReadyListener = null;
            } else if (shouldShowRequestPermissionRationale(
                    Manifest.permission.CAMERA
            )) {
                showCameraPermissionRationaleDialog();
            } else {
                cameraPermissionLauncher.launch(Manifest.permission.CAMERA);
            }
        }
    }

    /**
     * Starts the focus pulse and shows its icon on the main thread.
     */
    @Override
    public void onTakePictureStart() {
        mainHandler.post(() -> {
            try {
                if (focus_animator != null) {
                    focus_animator.start();
                    iv_focus_icon.setVisibility(View.VISIBLE);
                }
            } catch (RuntimeException e) {
                Log.w(LOGTAG, "Exception showing focus animation");
            }
        });
    }

    /**
     * Pauses the pulse and hides the icon after 50 ms, so the icon stays up at least that long
     * after the picture ends.
     */
    @Override
    public void onTakePictureStop() {
        mainHandler.postDelayed(() -> {
            try {
                if (focus_animator != null) {
                    focus_animator.pause();
                }
                iv_focus_icon.setVisibility(View.INVISIBLE);
            } catch (RuntimeException e) {
                Log.w(LOGTAG, "Exception stopping focus animation");
            }
        }, 50);
    }

    /**
     * initView failures, including missing views, are reported to the ready listener as a failure
     * rather than left to crash the host.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            initView(view);
        } catch (RuntimeException e) {
            Log.e(LOGTAG, "FourF initView failed", e);
            mOnFourFFragmentReadyListener.onFourFFragmentFail();
            mOnFourFFragmentReadyListener = null;
        }
    }

    /**
     * Sets the indicator image and, for single digits only, a text label whose first character is
     * upper-cased with the rest unchanged.
     */
    protected void setIndicator(FourFUIInterface.printToCapture mode) {
        setIndicatorImage(mode);

        if (mode.isDigit()) {
            tv_indicator.setVisibility(View.VISIBLE);

            String text = getDigitDisplayString(mode);
            String firstLetterCapitalised = text.substring(0, 1).toUpperCase() + text.substring(1);

            tv_indicator.setText(firstLetterCapitalised);
        } else {
            tv_indicator.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Picks the indicator artwork for single digits, shared by both hands; hand prints and
     * anything else hide the indicator.
     */
    protected void setIndicatorImage(FourFUIInterface.printToCapture mode) {
        int resIndicatorImage = 0;
        boolean should_show = true;

        switch (mode) {
            case THUMB_LEFT:
            case THUMB_RIGHT:
                resIndicatorImage = R.drawable.drateria_fourf_indicator_thumb;
                break;
            case INDEX_LEFT:
            case INDEX_RIGHT:
                resIndicatorImage = R.drawable.drateria_fourf_indicator_index;
                break;
            case MIDDLE_LEFT:
            case MIDDLE_RIGHT:
                resIndicatorImage = R.drawable.drateria_fourf_indicator_middle;
                break;
            case RING_LEFT:
            case RING_RIGHT:
                resIndicatorImage = R.drawable.drateria_fourf_indicator_ring;
                break;
            case LITTLE_LEFT:
            case LITTLE_RIGHT:
                resIndicatorImage = R.drawable.drateria_fourf_indicator_little;
                break;
            default:
                should_show = false;
                break;
        }

        if (should_show) {
            // The artwork faces a left hand and is mirrored for a right-hand digit.
            iv_indicator.setImageDrawable(ResourcesCompat.getDrawable(getResources(), resIndicatorImage, null));
            iv_indicator.setVisibility(View.VISIBLE);

            if (mode.isLeftHand())
                iv_indicator.setScaleX(1.0f);
            else
                iv_indicator.setScaleX(-1.0f);
        } else
            iv_indicator.setVisibility(View.INVISIBLE);
    }

    /**
     * Hides both meters and both arrows, then, when the meter is used, points the Chosen aliases
     * at the side matching the hand and shows only that meter. The arrows stay hidden until
     * handleUIInstruction shows the chosen one.
     */
    protected void setMeter(FourFUIInterface.captureMode mode, FourFUIInterface.printToCapture hand) {
        try {
            iv_arrowRight.setVisibility(View.INVISIBLE);
            rl_meterRight.setVisibility(View.INVISIBLE);

            iv_arrowLeft.setVisibility(View.INVISIBLE);
            rl_meterLeft.setVisibility(View.INVISIBLE);

            if (useMeter()) {
                if (hand.isLeftHand()) {
                    iv_arrowChosen = iv_arrowLeft;
                    rl_meterChosen = rl_meterLeft;
                    tv_tooCloseChosen = tv_tooCloseLeft;
                    tv_tooFarChosen = tv_tooFarLeft;
                } else {
                    iv_arrowChosen = iv_arrowRight;
                    rl_meterChosen = rl_meterRight;
                    tv_tooCloseChosen = tv_tooCloseRight;
                    tv_tooFarChosen = tv_tooFarRight;
                }

                rl_meterChosen.setVisibility(View.VISIBLE);
            }
        } catch (RuntimeException e) {
            Log.e(LOGTAG, "FourF could not setup meter", e);
        }

    }

    /**
     * Read only during the first configureUI, so changing it later has no effect.
     */
    @Override
    public void setShowInstructionScreen(boolean isShowInstructionsScreen) {
        this.shouldShowInstructionScreen = isShowInstructionsScreen;
    }

    @Override
    public void setPreviewResolution(int width, int height) {
        // Intentionally empty.
    }

    /**
     * Records the holder and marks the surface as drawable for displayRealTimeInformation.
     */
    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        roisSurfaceHolder = holder;
        roisSurfaceHolder.addCallback(this);
        surfaceAvailable = true;
    }

    /**
     * Moves the callback registration onto the holder passed in, keeping roisSurfaceHolder
     * pointing at the current surface.
     */
    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
        if (roisSurfaceHolder != null) {
            roisSurfaceHolder.removeCallback(this);
        }
        roisSurfaceHolder = holder;
        roisSurfaceHolder.addCallback(this);
    }

    /**
     * After this, displayRealTimeInformation stops drawing regions until the surface is created
     * again.
     */
    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        surfaceAvailable = false;
    }

    /**
     * Subclasses can override these three hooks. Region drawing and the meter are on by default,
     * and the mitten guide is off.
     */
    protected boolean useBlobs() {
        return true;
    }

    protected boolean useMeter() {
        return true;
    }

    protected boolean useMitten() {
        return false;
    }
}
