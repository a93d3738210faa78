/*
 * Agent-operated variant of the capture fragment. It inflates its own layout and finds portrait
 * and landscape copies of the instruction text and indicator views. On each configureUI call it
 * points the inherited instruction_text, iv_indicator and tv_indicator fields at one of those
 * sets: agent hand and finger modes get the landscape set with a 90 degree rotation, and other
 * modes get the portrait set with none. setIndicatorAgent writes to tv_indicator, so it relies on
 * configureUI having assigned it first.
 */
package com.drateria.sdk.fourf.ui;

import com.quadevio.miclaro.R;

import android.graphics.RectF;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drateria.sdk.fourf.FourFUIInterface;

public class FourFAgentUIFragment extends FourFUIFragment {
    protected TextView instruction_text_portrait;
    protected TextView instruction_text_landscape;
    protected ImageView iv_indicator_landscape;
    protected ImageView iv_indicator_portrait;
    protected TextView tv_indicator_portrait;
    protected TextView tv_indicator_landscape;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.drateria_fourf_agent_layout, container, false);
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);

        // Both orientation sets are looked up once here; configureUI later decides which set is
        // shown.
        instruction_text_portrait = rootView.findViewById(R.id.tv_instruction_portrait);
        instruction_text_landscape  = rootView.findViewById(R.id.tv_instruction);
        iv_indicator_landscape = rootView.findViewById(R.id.iv_indicator);
        iv_indicator_portrait = rootView.findViewById(R.id.iv_indicator_protrait);
        tv_indicator_landscape = rootView.findViewById(R.id.tv_indicator);
        tv_indicator_portrait  = rootView.findViewById(R.id.tv_indicator_protrait);


        // INVISIBLE rather than GONE hides the top bar text but keeps its space in the layout.
        View title_top_bar_text = rootView.findViewById(R.id.tv_top_bar_text);
        title_top_bar_text.setVisibility(View.INVISIBLE);
    }

    /**
     * Only the landscape arrow is rotated, 180 degrees for a left-hand digit and 0 otherwise. For
     * a digit, the label is capitalised (for example "index" becomes "Index"), which needs a
     * non-empty name. For a non-digit capture, all four indicator views are hidden in both
     * orientations.
     */
    protected void setIndicatorAgent(FourFUIInterface.printToCapture agent_capture) {
        if (agent_capture.isDigit()) {
            if (agent_capture.isLeftHand()) {
                iv_indicator_landscape.setRotation(180);
            } else {
                iv_indicator_landscape.setRotation(0);
            }
        }
        setIndicatorImage(agent_capture);

        if (agent_capture.isDigit()) {
            tv_indicator.setVisibility(View.VISIBLE);
            String digitName = getDigitDisplayString(agent_capture);
            digitName = digitName.substring(0, 1).toUpperCase() + digitName.substring(1);
            tv_indicator.setText(digitName);
        } else {
            tv_indicator_portrait.setVisibility(View.INVISIBLE);
            tv_indicator_landscape.setVisibility(View.INVISIBLE);
            iv_indicator_landscape.setVisibility(View.INVISIBLE);
            iv_indicator_portrait.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Does nothing here; in this class the indicator is set through setIndicatorAgent, which
     * configureUI calls.
     */
    @Override
    protected void setIndicator(FourFUIInterface.printToCapture agent_capture) {

    }

    @Override
    public void onDestroy() {
        // Clearing these fields after super.onDestroy drops this subclass's references to the
        // inflated views.
        super.onDestroy();
        instruction_text_portrait = null;
        instruction_text_landscape = null;
        iv_indicator_portrait = null;
        iv_indicator_landscape = null;
        tv_indicator_portrait = null;
        tv_indicator_landscape = null;
    }

    @Override
    public void configureUI(FourFUIInterface.captureMode agent_mode, FourFUIInterface.printToCapture agent_capture, RectF target, boolean thermal_enabled) {
        super.configureUI(agent_mode, agent_capture, target, thermal_enabled);
        // For a left hand in agent hand or finger mode, both scales are negated (for example 1,1
        // becomes -1,-1), which turns the hint image by 180 degrees.
        float iv_scale_x = iv_img_finger_hint.getScaleX();
        float iv_scale_y = iv_img_finger_hint.getScaleY();
        // Both instruction texts are hidden first, so only the one chosen below becomes visible.
        instruction_text_landscape.setVisibility(View.INVISIBLE);
        instruction_text_portrait.setVisibility(View.INVISIBLE);
        if (agent_mode == FourFUIInterface.captureMode.AgentHand || agent_mode == FourFUIInterface.captureMode.AgentFinger) {
            iv_img_finger_hint.setScaleX(agent_capture.isLeftHand()? -iv_scale_x : iv_scale_x);
            iv_img_finger_hint.setScaleY(agent_capture.isLeftHand()? -iv_scale_y : iv_scale_y);
            instruction_text = instruction_text_landscape;
            iv_indicator = iv_indicator_landscape;
            tv_indicator = tv_indicator_landscape;
            // This angle is applied below to the hand switch, the instruction text and the retry
            // dialog's layout.
            dialog_orientation = 90;
        } else {
            instruction_text = instruction_text_portrait;
            iv_indicator = iv_indicator_portrait;
            tv_indicator = tv_indicator_portrait;
            dialog_orientation = 0;
        }
        instruction_text.setVisibility(View.VISIBLE);
        // Must follow the tv_indicator assignment above, because setIndicatorAgent writes to
        // tv_indicator.
        setIndicatorAgent(agent_capture);
        l_switch_hand.setRotation(dialog_orientation);
        instruction_text.setRotation(dialog_orientation);
        LinearLayout ll_retry_dialog  = retry_dialog.findViewById(R.id.ll_retry_dialog);
        ll_retry_dialog.setRotation(dialog_orientation);


    }


    @Override
    protected void setMeter(FourFUIInterface.captureMode mode, FourFUIInterface.printToCapture printToCapture) {

        // All arrows and meters are hidden first, so none is shown when useMeter() is false.
        // Otherwise the right-side meter is always chosen, and its too-close and too-far labels
        // stay upright for a thumb and turn 90 degrees for any other print.
        iv_arrowRight.setVisibility(View.INVISIBLE);
        rl_meterRight.setVisibility(View.INVISIBLE);
        iv_arrowLeft.setVisibility(View.INVISIBLE);
        rl_meterLeft.setVisibility(View.INVISIBLE);
        if(!useMeter()){
            return;
        }
        iv_arrowChosen = iv_arrowRight;
        rl_meterChosen = rl_meterRight;
        tv_tooCloseChosen= tv_tooCloseRight;
        tv_tooFarChosen= tv_tooFarRight;
        if (printToCapture.isThumb()) {
            tv_tooCloseChosen.setRotation(0f);
            tv_tooFarChosen.setRotation(0f);
        } else {
            tv_tooCloseChosen.setRotation(90f);
            tv_tooFarChosen.setRotation(90f);
        }
        rl_meterChosen.setVisibility(View.VISIBLE);
        iv_arrowChosen.setVisibility(View.VISIBLE);



    }
}
