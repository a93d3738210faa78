/*
 * Shows a full-screen dialog that explains a capture mode. It picks an instruction text and a
 * looping video by mode and plays the video on a TextureView once that view's surface exists. The
 * user's choice goes to the integration wrapper: NEXT from the next button, CANCEL from any
 * cancel. The single MediaPlayer field is freed by destroy_media_player when the surface is
 * destroyed, when the dialog stops, or before a new player is made.
 */
package com.drateria.sdk.fourf.ui;

import com.quadevio.miclaro.R;

import android.app.Dialog;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.drateria.sdk.fourf.FourFUIIntegrationWrapper;
import com.drateria.sdk.fourf.FourFUIInterface;

public class InstructionalDialog extends Dialog {
    /**
     * Null when no player exists; only destroy_media_player and the surface listener assign it.
     */
    private MediaPlayer instructionMediaPlayer;

    public InstructionalDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Stops, resets and releases the player, then clears the field; a second call finds null and
     * does nothing.
     */
    private void destroy_media_player() {
        if (instructionMediaPlayer != null) {
            instructionMediaPlayer.stop();
            instructionMediaPlayer.reset();
            instructionMediaPlayer.release();
            instructionMediaPlayer = null;
        }
    }

    @Override
    public void onStop() {
        // Dialog.onStop runs when the dialog is dismissed, so the video player is freed along with
        // it.
        destroy_media_player();
        super.onStop();
    }

    public void setUpFourFInstructions(FourFUIFragment fourfFragment, FourFUIInterface.captureMode mode) {
        // requestWindowFeature must precede setContentView, so this setup has to run before the
        // dialog's content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        setContentView(R.layout.drateria_fourf_instructions_fragment);
        // Every cancel reports CANCEL through this listener, including the back key (the dialog is
        // made cancelable at the end) and the Go Back button, which calls cancel().
        setOnCancelListener(dialogInterface -> {
            FourFUIIntegrationWrapper.handledBlockingUIInstruction(FourFUIInterface.UserAction.CANCEL);
            dismiss();
        });
        Button button_next = getWindow().getDecorView().findViewById(R.id.button_next);
        Button button_Go_Back = getWindow().getDecorView().findViewById(R.id.button_Cancel);
        button_next.setOnClickListener(v -> {
            // Only the next button hides the fragment's screen overlay; cancelling leaves the
            // overlay as it is.
            fourfFragment.screen_overlay.setVisibility(View.INVISIBLE);
            FourFUIIntegrationWrapper.handledBlockingUIInstruction(FourFUIInterface.UserAction.NEXT);
            dismiss();
        });
        button_Go_Back.setOnClickListener(v -> {
            cancel();
        });
        TextView tv_instructions = getWindow().getDecorView().findViewById(R.id.tv_instructions);
        ImageView iv_fingers_together = getWindow().getDecorView().findViewById(R.id.iv_fingers_together);

        int anim_res_id;

        // Agent and non-agent modes share text and video. Thumb and finger modes hide the
        // fingers-together picture, while hand modes and any other mode use the four-finger video
        // and keep that picture.
        switch (mode){
            case Thumb:
            case AgentThumb:
                anim_res_id = R.raw.drateria_fourf_animation_thumb;
                tv_instructions.setText(R.string.drateria_fourf_instruction_text_thumb);
                iv_fingers_together.setVisibility(View.INVISIBLE);
                break;
            case Finger:
            case AgentFinger:
                anim_res_id = R.raw.drateria_fourf_animation_finger;
                tv_instructions.setText(R.string.drateria_fourf_instruction_text_finger);
                iv_fingers_together.setVisibility(View.INVISIBLE);
                break;
            case Hand:
            case AgentHand:
                anim_res_id = R.raw.drateria_fourf_animation_fourf;
                tv_instructions.setText(R.string.drateria_fourf_instruction_text_fourf);
                break;
            default:
                anim_res_id = R.raw.drateria_fourf_animation_fourf;
                tv_instructions.setText(R.string.drateria_fourf_instruction_text_fourf);
                break;
        }

        final int anim_res_id_fin = anim_res_id;

        // The video can start only once this view's surface exists, which the listener below
        // handles.
        final TextureView instructional_animation = getWindow().getDecorView().findViewById(R.id.instructional_animation);
        TextureView.SurfaceTextureListener listener = new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int arg1, int arg2) {
                try {
                    // Any earlier player is freed first, so a repeated callback never leaves two
                    // players alive.
                    destroy_media_player();
                    instructionMediaPlayer = MediaPlayer.create(fourfFragment.getContext(), anim_res_id_fin);
                    instructionMediaPlayer.setSurface(new Surface(surfaceTexture));
                    instructionMediaPlayer.setLooping(true);
                    instructionMediaPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
                    instructionMediaPlayer.setOnPreparedListener(MediaPlayer::start);
                } catch (Exception e) {
                    System.err.println("Error playing intro video: " + e.getMessage());
                }
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture arg0) {
                // Frees the player when the surface goes away, so it no longer draws to that
                // surface.
                destroy_media_player();
                return false;
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture arg0, int arg1, int arg2) {}

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture arg0) { }
        };
        instructional_animation.setSurfaceTextureListener(listener);
        getWindow().getAttributes().windowAnimations = R.style.Theme_AppCompat_Dialog;
        setCancelable(true);
    }
}
