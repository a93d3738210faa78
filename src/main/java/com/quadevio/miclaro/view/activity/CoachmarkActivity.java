/*
 * Shows a walkthrough of coachmark overlays read as JSON from remote config, keeping only entries
 * flagged as shown. currentIndex selects the entry whose position string decides which overlay row
 * or panel becomes visible, and nextView advances it while two image views take turns showing the
 * current image and preloading the next. When the list is empty or used up, finishCoachmarks
 * records in preferences that coachmarks should not show again, broadcasts a banner refresh within
 * this app and closes with a fade. It extends Activity directly and injects its own dependencies
 * in onCreate.
 */
package com.quadevio.miclaro.view.activity;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.load.DataSource;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.analytics.FirebaseManager;
import app.binding.PlayerScreenBinding;
import app.di.AppComponent;
import app.di.AppComponent2;
import app.di.factory.ActivityHolder;
import app.di.factory.RepositoryBindings;
import app.presenter.MainPresenter;

import com.bumptech.glide.load.engine.GlideException;
import com.quadevio.domain.bean.OtherPreferences;
import com.quadevio.domain.bean.features.CoachmarkPreferences;
import com.quadevio.domain.bean.features.Coachmarks;
import com.quadevio.miclaro.AndroidApplication;
import com.quadevio.miclaro.R;
import com.quadevio.miclaro.view.util.GlideUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class CoachmarkActivity extends Activity {

    MainPresenter sessionManager;
    FirebaseManager configStorage;
    MainPresenter preferencesManager;

    PlayerScreenBinding binding;
    List<Coachmarks> coachmarks;
    /**
     * Index into coachmarks of the overlay on screen; reset to 0 when the walkthrough ends.
     */
    int currentIndex = 0;
    /**
     * Counts images that finished loading for indices 0 and 1; reaching 2 makes iconFive visible.
     */
    int shownCount = 0;
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = PlayerScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Injection has to happen before showFirstCoachmark, which reads remote config and the
        // session through the injected fields.
        injectDependencies(getAppComponent());

        // Set before showFirstCoachmark because an empty list finishes at once and the banner
        // broadcast sends through this field.
        context = this;
        showFirstCoachmark();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    protected void injectDependencies(AppComponent appComponent) {
        appComponent.inject(this);

        AppComponent2.builder().appComponent(appComponent)
                .activityHolder(new ActivityHolder(this))
                .repositoryBindings(new RepositoryBindings())
                .build()
                .inject(this);

    }

    public void nextView(View v) {

        hideAllCoachmarks();
        currentIndex++;
        // The two image views alternate: the next coachmark's image is preloaded into the hidden one
        int nextIndex = currentIndex + 1;
        if (currentIndex < coachmarks.size()) {
            showCoachmarkByPosition();
            if (v != null) {
                v.setVisibility(View.GONE);
            }
            // Example with four entries: from index 0 the first call moves to 1 with nextIndex 2,
            // makes iconFour visible and preloads entry 2 into iconFive; the next call moves to 2
            // with nextIndex 3, makes iconFive visible and preloads entry 3 into iconFour.
            // iconFive thus carries even indices and iconFour odd ones, matching the loads in
            // loadCoachmarks.
            if (nextIndex % 2 == 0) {
                binding.iconFour.setVisibility(View.VISIBLE);
                if (nextIndex < coachmarks.size()) {
                    loadCoachmarkImage(nextIndex, binding.iconFive);
                }
            } else {
                binding.iconFive.setVisibility(View.VISIBLE);
                if (nextIndex < coachmarks.size()) {
                    loadCoachmarkImage(nextIndex, binding.iconFour);
                }
            }

        } else {
            // Past the last entry the index resets and the walkthrough closes.
            currentIndex = 0;
            finishCoachmarks();
        }

    }

    private void hideAllCoachmarks() {
        binding.topPanel.setVisibility(View.INVISIBLE);
        binding.bottomPanel.setVisibility(View.INVISIBLE);
        binding.rowTwo.setVisibility(View.INVISIBLE);
        // When isPostpaidLine is false, rowFour is GONE instead of INVISIBLE so it takes no layout
        // space.
        binding.rowFour.setVisibility(isPostpaidLine() ? View.INVISIBLE : View.GONE);
        binding.rowOne.setVisibility(View.INVISIBLE);
        binding.rowThree.setVisibility(View.INVISIBLE);
        binding.rowFive.setVisibility(View.INVISIBLE);
    }

    private void finishCoachmarks() {
        // Preferences are written and the broadcast sent before finish; overridePendingTransition
        // comes right after finish so the fade applies to this exit.
        preferencesManager.setSessionFull(false);
        markCoachmarksSeen();
        sendShowBannersBroadcast();
        finish();
        overridePendingTransition(R.anim.modal_fade_in, R.anim.fade_out);
    }

    private AppComponent getAppComponent() {
        return ((AndroidApplication) getApplication()).getAppComponent();
    }

    private void loadIcons() {
        GlideUtils.getRequestManager(this).load(R.drawable.ic_home_small).into(
                binding.iconNine);
        GlideUtils.getRequestManager(this).load(R.drawable.ic_coach_shop).into(
                binding.iconOne);
        binding.rowFour.setVisibility(isPostpaidLine() ? View.INVISIBLE : View.GONE);
    }

    private void showFirstCoachmark() {
        loadIcons();
        loadCoachmarks();
        // loadCoachmarks must run first since it assigns the list; an empty result closes the
        // screen without showing any overlay.
        if (coachmarks.isEmpty()) {
            finishCoachmarks();
            return;
        }
        binding.iconFive.setVisibility(View.VISIBLE);
        showCoachmarkByPosition();
    }

    private void removeUnseenCoachmarks() {
        // Walks from the end so a removal never shifts entries not yet checked; for [shown, not
        // shown, not shown] it removes index 2, then index 1, leaving one entry.
        for (int i = coachmarks.size() - 1; i >= 0; i--) {
            if (!coachmarks.get(i).isShown()) {
                coachmarks.remove(i);
            }
        }
    }

    private void sendShowBannersBroadcast() {
        Intent intent = new Intent("com.quadevio.miclaro.view.fragments.CONSULTAS_FRAGMENT_ACTION");
        // setPackage limits delivery to receivers in this app.
        intent.setPackage(context.getPackageName());
        intent.putExtra("validate_sorted_primary_banners_to_show", true);
        context.sendBroadcast(intent);
    }

    private boolean isPostpaidLine() {

        // A full session always counts as true; otherwise every customer type except prepago and
        // corporativo, compared ignoring case, does.
        if (sessionManager.refreshUser().isSesionFull())
            return true;

        return !sessionManager.getTipoCliente4().equalsIgnoreCase("prepago") && !sessionManager.getTipoCliente4().equalsIgnoreCase("corporativo");
    }

    private void loadCoachmarkImage(int index, ImageView image) {
        GlideUtils.getRequestManager(this).load(coachmarks.get(index).getImage()).listener(new RequestListener<Drawable>() {

            // Both callbacks return false, so Glide still delivers the drawable or its error
            // handling to the target.
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // Only the two images loaded up front in loadCoachmarks count, since nextView
                // preloads from index 2 on; with a single entry the count stops at 1, but
                // showFirstCoachmark already makes iconFive visible.
                if (index < 2) {
                    shownCount++;
                    if (shownCount == 2) {
                        binding.iconFive.setVisibility(View.VISIBLE);
                    }
                }
                return false;
            }

        }).into(image);
    }

    private void showCoachmarkByPosition() {

        switch (coachmarks.get(currentIndex).getPosition()) {
            case "shop":
                binding.rowOne.setVisibility(View.VISIBLE);
                break;
            case "home":
                binding.rowTwo.setVisibility(View.VISIBLE);
                break;
            case "payments":
                // When isPostpaidLine is false the payments entry is skipped: the row stays GONE
                // and nextView(null) advances straight to the following entry, or closes the
                // walkthrough if it was the last.
                binding.rowFour.setVisibility(!isPostpaidLine() ? View.GONE : View.VISIBLE);
                if (!isPostpaidLine()) {
                    nextView(null);
                }
                break;
            case "operations":
                binding.bottomPanel.setVisibility(View.VISIBLE);
                break;
            case "foryou":
                binding.rowFive.setVisibility(View.VISIBLE);
                break;
            case "notifications":
                binding.topPanel.setVisibility(View.VISIBLE);
                break;
            case "more":
                binding.rowThree.setVisibility(View.VISIBLE);
                break;
            // Unknown positions leave every overlay hidden.
            default:
                hideAllCoachmarks();
                break;
        }

    }

    private void loadCoachmarks() {
        String jsonCoachmarks = configStorage.getString(FirebaseManager.RemoteConfigKey.MICLARO_COACHMARKS);
        com.google.gson.Gson gson = new com.google.gson.Gson();
        // The anonymous TypeToken subclass keeps the List<Coachmarks> element type that erasure
        // would drop, so Gson builds Coachmarks objects.
        Type listType = new com.google.gson.reflect.TypeToken<List<Coachmarks>>() {
        }.getType();
        // A missing or fully filtered list loads no images. Index 0 is read by
        // showCoachmarkByPosition, and any size above 1 also reads index 1.
        coachmarks = gson.fromJson(jsonCoachmarks, listType);
        // A null result from Gson becomes an empty list so the later size checks and removals
        // work.
        if (coachmarks == null) {
            coachmarks = new ArrayList<>();
        }
        removeUnseenCoachmarks();
        if (coachmarks.isEmpty()) {
            return;
        }
        if (coachmarks.size() == 1) {
            loadCoachmarkImage(0, binding.iconFive);
        } else {
            loadCoachmarkImage(0, binding.iconFive);
            loadCoachmarkImage(1, binding.iconFour);
        }

    }

    private void markCoachmarksSeen() {
        OtherPreferences otherPreferences = preferencesManager.getOtherPreferences();
        // Missing preference objects are created so the flag can always be written, then the whole
        // OtherPreferences is saved back.
        otherPreferences = otherPreferences == null ? new OtherPreferences() : otherPreferences;
        CoachmarkPreferences coachmarkPreferences = otherPreferences.getCoachmarkPreferences();
        coachmarkPreferences = coachmarkPreferences == null ? new CoachmarkPreferences() : coachmarkPreferences;
        coachmarkPreferences.setShowCoachmark(false);
        otherPreferences.setCoachmarkPreferences(coachmarkPreferences);
        preferencesManager.savePreferences(otherPreferences);
    }

}
