package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.quadevio.miclaro.R;

public final class FragmentSaldosPrepagoBinding {
    private final LinearLayout rootView;

    public final LinearLayout inactivePlanLayout;

    public final LinearLayout activePlanLayout;

    public final TextView noBalanceTitle;

    public final TextView connectTitle;

    public final NestedScrollView scrollView;

    public final View consumptionModeCard;

    public final Button consumptionModeButton;

    public final View dataCard;

    public final View dataContent;

    public final View voiceCard;

    public final View voiceContent;

    public final View smsCard;

    public final View smsContent;

    public final TextView updatedText;

    public final TextView noBalanceUpdatedText;

    public final RecyclerView campaignsList;

    public final TextView opportunePurchaseMessage;

    public final TextView myAppsTitle;

    public final RecyclerView myAppsList;

    public final Button myAppsDetailButton;

    public final LinearLayout myAppsContainer;

    public final View opportunePurchaseCard;

    public final Button opportunePurchaseButton;

    public final Button inactivePlanBuyButton;

    public final ImageView dataIcon;

    public final ImageView voiceIcon;

    public final ImageView smsIcon;

    public final View dataAlert;

    public final View voiceAlert;

    public final View smsAlert;

    public final View noBalanceCard;

    public final LinearLayout dataAvailableLayout;

    public final LinearLayout voiceAvailableLayout;

    public final LinearLayout smsAvailableLayout;

    public final LinearLayout dataExhaustedLayout;

    public final LinearLayout voiceExhaustedLayout;

    public final LinearLayout smsExhaustedLayout;

    public final TextView voiceDefaultText;

    public final TextView dataDefaultText;

    public final TextView smsDefaultText;

    public final LinearLayout consumptionContainer;

    public final TextView smsConsumedText;

    public final TextView smsAlertTitle;

    public final TextView smsAlertMessage;

    public final TextView smsValue;

    public final TextView smsPrefix;

    public final TextView voiceConsumedText;

    public final TextView voiceAlertTitle;

    public final TextView voiceAlertMessage;

    public final TextView voiceValue;

    public final TextView voicePrefix;

    public final TextView dataConsumedText;

    public final TextView dataAlertTitle;

    public final TextView dataAlertMessage;

    public final TextView consumptionModeText;

    public final TextView dataValue;

    public final TextView dataPrefix;

    public final Button smsAlertButton;

    public final FragmentSaldosPrepagoRechargeCardBinding rechargeCard;

    public final ProgressBar dataProgress;

    public final ProgressBar voiceProgress;

    public final ProgressBar smsProgress;

    public final View rechargePlaceholder;

    public final View bannerCard;

    public final TextView bannerMessage;

    public final ImageView bannerIcon;

    public final Button buyButton;

    public final Button dataAlertButton;

    public final Button voiceAlertButton;

    public final FragmentSaldosPrepagoLoadingLayoutBinding loadingLayout;

    private FragmentSaldosPrepagoBinding(LinearLayout rootView, LinearLayout inactivePlanLayout, LinearLayout activePlanLayout, TextView noBalanceTitle, TextView connectTitle, NestedScrollView scrollView, View consumptionModeCard, Button consumptionModeButton, View dataCard, View dataContent, View voiceCard, View voiceContent, View smsCard, View smsContent, TextView updatedText, TextView noBalanceUpdatedText, RecyclerView campaignsList, TextView opportunePurchaseMessage, TextView myAppsTitle, RecyclerView myAppsList, Button myAppsDetailButton, LinearLayout myAppsContainer, View opportunePurchaseCard, Button opportunePurchaseButton, Button inactivePlanBuyButton, ImageView dataIcon, ImageView voiceIcon, ImageView smsIcon, View dataAlert, View voiceAlert, View smsAlert, View noBalanceCard, LinearLayout dataAvailableLayout, LinearLayout voiceAvailableLayout, LinearLayout smsAvailableLayout, LinearLayout dataExhaustedLayout, LinearLayout voiceExhaustedLayout, LinearLayout smsExhaustedLayout, TextView voiceDefaultText, TextView dataDefaultText, TextView smsDefaultText, LinearLayout consumptionContainer, TextView smsConsumedText, TextView smsAlertTitle, TextView smsAlertMessage, TextView smsValue, TextView smsPrefix, TextView voiceConsumedText, TextView voiceAlertTitle, TextView voiceAlertMessage, TextView voiceValue, TextView voicePrefix, TextView dataConsumedText, TextView dataAlertTitle, TextView dataAlertMessage, TextView consumptionModeText, TextView dataValue, TextView dataPrefix, Button smsAlertButton, FragmentSaldosPrepagoRechargeCardBinding rechargeCard, ProgressBar dataProgress, ProgressBar voiceProgress, ProgressBar smsProgress, View rechargePlaceholder, View bannerCard, TextView bannerMessage, ImageView bannerIcon, Button buyButton, Button dataAlertButton, Button voiceAlertButton, FragmentSaldosPrepagoLoadingLayoutBinding loadingLayout) {
        this.rootView = rootView;
        this.inactivePlanLayout = inactivePlanLayout;
        this.activePlanLayout = activePlanLayout;
        this.noBalanceTitle = noBalanceTitle;
        this.connectTitle = connectTitle;
        this.scrollView = scrollView;
        this.consumptionModeCard = consumptionModeCard;
        this.consumptionModeButton = consumptionModeButton;
        this.dataCard = dataCard;
        this.dataContent = dataContent;
        this.voiceCard = voiceCard;
        this.voiceContent = voiceContent;
        this.smsCard = smsCard;
        this.smsContent = smsContent;
        this.updatedText = updatedText;
        this.noBalanceUpdatedText = noBalanceUpdatedText;
        this.campaignsList = campaignsList;
        this.opportunePurchaseMessage = opportunePurchaseMessage;
        this.myAppsTitle = myAppsTitle;
        this.myAppsList = myAppsList;
        this.myAppsDetailButton = myAppsDetailButton;
        this.myAppsContainer = myAppsContainer;
        this.opportunePurchaseCard = opportunePurchaseCard;
        this.opportunePurchaseButton = opportunePurchaseButton;
        this.inactivePlanBuyButton = inactivePlanBuyButton;
        this.dataIcon = dataIcon;
        this.voiceIcon = voiceIcon;
        this.smsIcon = smsIcon;
        this.dataAlert = dataAlert;
        this.voiceAlert = voiceAlert;
        this.smsAlert = smsAlert;
        this.noBalanceCard = noBalanceCard;
        this.dataAvailableLayout = dataAvailableLayout;
        this.voiceAvailableLayout = voiceAvailableLayout;
        this.smsAvailableLayout = smsAvailableLayout;
        this.dataExhaustedLayout = dataExhaustedLayout;
        this.voiceExhaustedLayout = voiceExhaustedLayout;
        this.smsExhaustedLayout = smsExhaustedLayout;
        this.voiceDefaultText = voiceDefaultText;
        this.dataDefaultText = dataDefaultText;
        this.smsDefaultText = smsDefaultText;
        this.consumptionContainer = consumptionContainer;
        this.smsConsumedText = smsConsumedText;
        this.smsAlertTitle = smsAlertTitle;
        this.smsAlertMessage = smsAlertMessage;
        this.smsValue = smsValue;
        this.smsPrefix = smsPrefix;
        this.voiceConsumedText = voiceConsumedText;
        this.voiceAlertTitle = voiceAlertTitle;
        this.voiceAlertMessage = voiceAlertMessage;
        this.voiceValue = voiceValue;
        this.voicePrefix = voicePrefix;
        this.dataConsumedText = dataConsumedText;
        this.dataAlertTitle = dataAlertTitle;
        this.dataAlertMessage = dataAlertMessage;
        this.consumptionModeText = consumptionModeText;
        this.dataValue = dataValue;
        this.dataPrefix = dataPrefix;
        this.smsAlertButton = smsAlertButton;
        this.rechargeCard = rechargeCard;
        this.dataProgress = dataProgress;
        this.voiceProgress = voiceProgress;
        this.smsProgress = smsProgress;
        this.rechargePlaceholder = rechargePlaceholder;
        this.bannerCard = bannerCard;
        this.bannerMessage = bannerMessage;
        this.bannerIcon = bannerIcon;
        this.buyButton = buyButton;
        this.dataAlertButton = dataAlertButton;
        this.voiceAlertButton = voiceAlertButton;
        this.loadingLayout = loadingLayout;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentSaldosPrepagoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSaldosPrepagoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_saldos_prepago, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSaldosPrepagoBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.inactivePlanLayout;
            LinearLayout inactivePlanLayout = ViewBindings.findChildViewById(rootView, id);
            if (inactivePlanLayout == null) {
                break missingId;
            }

            id = R.id.activePlanLayout;
            LinearLayout activePlanLayout = ViewBindings.findChildViewById(rootView, id);
            if (activePlanLayout == null) {
                break missingId;
            }

            id = R.id.noBalanceTitle;
            TextView noBalanceTitle = ViewBindings.findChildViewById(rootView, id);
            if (noBalanceTitle == null) {
                break missingId;
            }

            id = R.id.connectTitle;
            TextView connectTitle = ViewBindings.findChildViewById(rootView, id);
            if (connectTitle == null) {
                break missingId;
            }

            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.consumptionModeCard;
            View consumptionModeCard = ViewBindings.findChildViewById(rootView, id);
            if (consumptionModeCard == null) {
                break missingId;
            }

            id = R.id.consumptionModeButton;
            Button consumptionModeButton = ViewBindings.findChildViewById(rootView, id);
            if (consumptionModeButton == null) {
                break missingId;
            }

            id = R.id.dataCard;
            View dataCard = ViewBindings.findChildViewById(rootView, id);
            if (dataCard == null) {
                break missingId;
            }

            id = R.id.dataContent;
            View dataContent = ViewBindings.findChildViewById(rootView, id);
            if (dataContent == null) {
                break missingId;
            }

            id = R.id.voiceCard;
            View voiceCard = ViewBindings.findChildViewById(rootView, id);
            if (voiceCard == null) {
                break missingId;
            }

            id = R.id.voiceContent;
            View voiceContent = ViewBindings.findChildViewById(rootView, id);
            if (voiceContent == null) {
                break missingId;
            }

            id = R.id.smsCard;
            View smsCard = ViewBindings.findChildViewById(rootView, id);
            if (smsCard == null) {
                break missingId;
            }

            id = R.id.smsContent;
            View smsContent = ViewBindings.findChildViewById(rootView, id);
            if (smsContent == null) {
                break missingId;
            }

            id = R.id.updatedText;
            TextView updatedText = ViewBindings.findChildViewById(rootView, id);
            if (updatedText == null) {
                break missingId;
            }

            id = R.id.noBalanceUpdatedText;
            TextView noBalanceUpdatedText = ViewBindings.findChildViewById(rootView, id);
            if (noBalanceUpdatedText == null) {
                break missingId;
            }

            id = R.id.campaignsList;
            RecyclerView campaignsList = ViewBindings.findChildViewById(rootView, id);
            if (campaignsList == null) {
                break missingId;
            }

            id = R.id.opportunePurchaseMessage;
            TextView opportunePurchaseMessage = ViewBindings.findChildViewById(rootView, id);
            if (opportunePurchaseMessage == null) {
                break missingId;
            }

            id = R.id.myAppsTitle;
            TextView myAppsTitle = ViewBindings.findChildViewById(rootView, id);
            if (myAppsTitle == null) {
                break missingId;
            }

            id = R.id.myAppsList;
            RecyclerView myAppsList = ViewBindings.findChildViewById(rootView, id);
            if (myAppsList == null) {
                break missingId;
            }

            id = R.id.myAppsDetailButton;
            Button myAppsDetailButton = ViewBindings.findChildViewById(rootView, id);
            if (myAppsDetailButton == null) {
                break missingId;
            }

            id = R.id.myAppsContainer;
            LinearLayout myAppsContainer = ViewBindings.findChildViewById(rootView, id);
            if (myAppsContainer == null) {
                break missingId;
            }

            id = R.id.opportunePurchaseCard;
            View opportunePurchaseCard = ViewBindings.findChildViewById(rootView, id);
            if (opportunePurchaseCard == null) {
                break missingId;
            }

            id = R.id.opportunePurchaseButton;
            Button opportunePurchaseButton = ViewBindings.findChildViewById(rootView, id);
            if (opportunePurchaseButton == null) {
                break missingId;
            }

            id = R.id.inactivePlanBuyButton;
            Button inactivePlanBuyButton = ViewBindings.findChildViewById(rootView, id);
            if (inactivePlanBuyButton == null) {
                break missingId;
            }

            id = R.id.dataIcon;
            ImageView dataIcon = ViewBindings.findChildViewById(rootView, id);
            if (dataIcon == null) {
                break missingId;
            }

            id = R.id.voiceIcon;
            ImageView voiceIcon = ViewBindings.findChildViewById(rootView, id);
            if (voiceIcon == null) {
                break missingId;
            }

            id = R.id.smsIcon;
            ImageView smsIcon = ViewBindings.findChildViewById(rootView, id);
            if (smsIcon == null) {
                break missingId;
            }

            id = R.id.dataAlert;
            View dataAlert = ViewBindings.findChildViewById(rootView, id);
            if (dataAlert == null) {
                break missingId;
            }

            id = R.id.voiceAlert;
            View voiceAlert = ViewBindings.findChildViewById(rootView, id);
            if (voiceAlert == null) {
                break missingId;
            }

            id = R.id.smsAlert;
            View smsAlert = ViewBindings.findChildViewById(rootView, id);
            if (smsAlert == null) {
                break missingId;
            }

            id = R.id.noBalanceCard;
            View noBalanceCard = ViewBindings.findChildViewById(rootView, id);
            if (noBalanceCard == null) {
                break missingId;
            }

            id = R.id.dataAvailableLayout;
            LinearLayout dataAvailableLayout = ViewBindings.findChildViewById(rootView, id);
            if (dataAvailableLayout == null) {
                break missingId;
            }

            id = R.id.voiceAvailableLayout;
            LinearLayout voiceAvailableLayout = ViewBindings.findChildViewById(rootView, id);
            if (voiceAvailableLayout == null) {
                break missingId;
            }

            id = R.id.smsAvailableLayout;
            LinearLayout smsAvailableLayout = ViewBindings.findChildViewById(rootView, id);
            if (smsAvailableLayout == null) {
                break missingId;
            }

            id = R.id.dataExhaustedLayout;
            LinearLayout dataExhaustedLayout = ViewBindings.findChildViewById(rootView, id);
            if (dataExhaustedLayout == null) {
                break missingId;
            }

            id = R.id.voiceExhaustedLayout;
            LinearLayout voiceExhaustedLayout = ViewBindings.findChildViewById(rootView, id);
            if (voiceExhaustedLayout == null) {
                break missingId;
            }

            id = R.id.smsExhaustedLayout;
            LinearLayout smsExhaustedLayout = ViewBindings.findChildViewById(rootView, id);
            if (smsExhaustedLayout == null) {
                break missingId;
            }

            id = R.id.voiceDefaultText;
            TextView voiceDefaultText = ViewBindings.findChildViewById(rootView, id);
            if (voiceDefaultText == null) {
                break missingId;
            }

            id = R.id.dataDefaultText;
            TextView dataDefaultText = ViewBindings.findChildViewById(rootView, id);
            if (dataDefaultText == null) {
                break missingId;
            }

            id = R.id.smsDefaultText;
            TextView smsDefaultText = ViewBindings.findChildViewById(rootView, id);
            if (smsDefaultText == null) {
                break missingId;
            }

            id = R.id.consumptionContainer;
            LinearLayout consumptionContainer = ViewBindings.findChildViewById(rootView, id);
            if (consumptionContainer == null) {
                break missingId;
            }

            id = R.id.smsConsumedText;
            TextView smsConsumedText = ViewBindings.findChildViewById(rootView, id);
            if (smsConsumedText == null) {
                break missingId;
            }

            id = R.id.smsAlertTitle;
            TextView smsAlertTitle = ViewBindings.findChildViewById(rootView, id);
            if (smsAlertTitle == null) {
                break missingId;
            }

            id = R.id.smsAlertMessage;
            TextView smsAlertMessage = ViewBindings.findChildViewById(rootView, id);
            if (smsAlertMessage == null) {
                break missingId;
            }

            id = R.id.smsValue;
            TextView smsValue = ViewBindings.findChildViewById(rootView, id);
            if (smsValue == null) {
                break missingId;
            }

            id = R.id.smsPrefix;
            TextView smsPrefix = ViewBindings.findChildViewById(rootView, id);
            if (smsPrefix == null) {
                break missingId;
            }

            id = R.id.voiceConsumedText;
            TextView voiceConsumedText = ViewBindings.findChildViewById(rootView, id);
            if (voiceConsumedText == null) {
                break missingId;
            }

            id = R.id.voiceAlertTitle;
            TextView voiceAlertTitle = ViewBindings.findChildViewById(rootView, id);
            if (voiceAlertTitle == null) {
                break missingId;
            }

            id = R.id.voiceAlertMessage;
            TextView voiceAlertMessage = ViewBindings.findChildViewById(rootView, id);
            if (voiceAlertMessage == null) {
                break missingId;
            }

            id = R.id.voiceValue;
            TextView voiceValue = ViewBindings.findChildViewById(rootView, id);
            if (voiceValue == null) {
                break missingId;
            }

            id = R.id.voicePrefix;
            TextView voicePrefix = ViewBindings.findChildViewById(rootView, id);
            if (voicePrefix == null) {
                break missingId;
            }

            id = R.id.dataConsumedText;
            TextView dataConsumedText = ViewBindings.findChildViewById(rootView, id);
            if (dataConsumedText == null) {
                break missingId;
            }

            id = R.id.dataAlertTitle;
            TextView dataAlertTitle = ViewBindings.findChildViewById(rootView, id);
            if (dataAlertTitle == null) {
                break missingId;
            }

            id = R.id.dataAlertMessage;
            TextView dataAlertMessage = ViewBindings.findChildViewById(rootView, id);
            if (dataAlertMessage == null) {
                break missingId;
            }

            id = R.id.consumptionModeText;
            TextView consumptionModeText = ViewBindings.findChildViewById(rootView, id);
            if (consumptionModeText == null) {
                break missingId;
            }

            id = R.id.dataValue;
            TextView dataValue = ViewBindings.findChildViewById(rootView, id);
            if (dataValue == null) {
                break missingId;
            }

            id = R.id.dataPrefix;
            TextView dataPrefix = ViewBindings.findChildViewById(rootView, id);
            if (dataPrefix == null) {
                break missingId;
            }

            id = R.id.smsAlertButton;
            Button smsAlertButton = ViewBindings.findChildViewById(rootView, id);
            if (smsAlertButton == null) {
                break missingId;
            }

            id = R.id.rechargeCard;
            View rechargeCardView = ViewBindings.findChildViewById(rootView, id);
            if (rechargeCardView == null) {
                break missingId;
            }
            FragmentSaldosPrepagoRechargeCardBinding rechargeCard = FragmentSaldosPrepagoRechargeCardBinding.bind(rechargeCardView);

            id = R.id.dataProgress;
            ProgressBar dataProgress = ViewBindings.findChildViewById(rootView, id);
            if (dataProgress == null) {
                break missingId;
            }

            id = R.id.voiceProgress;
            ProgressBar voiceProgress = ViewBindings.findChildViewById(rootView, id);
            if (voiceProgress == null) {
                break missingId;
            }

            id = R.id.smsProgress;
            ProgressBar smsProgress = ViewBindings.findChildViewById(rootView, id);
            if (smsProgress == null) {
                break missingId;
            }

            id = R.id.rechargePlaceholder;
            View rechargePlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (rechargePlaceholder == null) {
                break missingId;
            }

            id = R.id.bannerCard;
            View bannerCard = ViewBindings.findChildViewById(rootView, id);
            if (bannerCard == null) {
                break missingId;
            }

            id = R.id.bannerMessage;
            TextView bannerMessage = ViewBindings.findChildViewById(rootView, id);
            if (bannerMessage == null) {
                break missingId;
            }

            id = R.id.bannerIcon;
            ImageView bannerIcon = ViewBindings.findChildViewById(rootView, id);
            if (bannerIcon == null) {
                break missingId;
            }

            id = R.id.buyButton;
            Button buyButton = ViewBindings.findChildViewById(rootView, id);
            if (buyButton == null) {
                break missingId;
            }

            id = R.id.dataAlertButton;
            Button dataAlertButton = ViewBindings.findChildViewById(rootView, id);
            if (dataAlertButton == null) {
                break missingId;
            }

            id = R.id.voiceAlertButton;
            Button voiceAlertButton = ViewBindings.findChildViewById(rootView, id);
            if (voiceAlertButton == null) {
                break missingId;
            }

            id = R.id.loadingLayout;
            View loadingLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (loadingLayoutView == null) {
                break missingId;
            }
            FragmentSaldosPrepagoLoadingLayoutBinding loadingLayout = FragmentSaldosPrepagoLoadingLayoutBinding.bind(loadingLayoutView);

            return new FragmentSaldosPrepagoBinding((LinearLayout) rootView, inactivePlanLayout, activePlanLayout, noBalanceTitle, connectTitle, scrollView, consumptionModeCard, consumptionModeButton, dataCard, dataContent, voiceCard, voiceContent, smsCard, smsContent, updatedText, noBalanceUpdatedText, campaignsList, opportunePurchaseMessage, myAppsTitle, myAppsList, myAppsDetailButton, myAppsContainer, opportunePurchaseCard, opportunePurchaseButton, inactivePlanBuyButton, dataIcon, voiceIcon, smsIcon, dataAlert, voiceAlert, smsAlert, noBalanceCard, dataAvailableLayout, voiceAvailableLayout, smsAvailableLayout, dataExhaustedLayout, voiceExhaustedLayout, smsExhaustedLayout, voiceDefaultText, dataDefaultText, smsDefaultText, consumptionContainer, smsConsumedText, smsAlertTitle, smsAlertMessage, smsValue, smsPrefix, voiceConsumedText, voiceAlertTitle, voiceAlertMessage, voiceValue, voicePrefix, dataConsumedText, dataAlertTitle, dataAlertMessage, consumptionModeText, dataValue, dataPrefix, smsAlertButton, rechargeCard, dataProgress, voiceProgress, smsProgress, rechargePlaceholder, bannerCard, bannerMessage, bannerIcon, buyButton, dataAlertButton, voiceAlertButton, loadingLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
