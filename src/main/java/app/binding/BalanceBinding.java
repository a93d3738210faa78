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

public final class BalanceBinding {
    private final LinearLayout rootView;

    public final View cycleCard;

    public final View dataCard;

    public final ImageView dataDetailIcon;

    public final View voiceCard;

    public final ImageView voiceDetailIcon;

    public final View smsCard;

    public final ImageView smsDetailIcon;

    public final View balanceCard;

    public final Button rechargeInfoButton;

    public final NestedScrollView contentScroll;

    public final BalanceMaintenanceViewBinding maintenanceView;

    public final NestedScrollView serviceStateScroll;

    public final ImageView serviceStateImage;

    public final TextView serviceStateMessage;

    public final TextView serviceStatePayButton;

    public final TextView serviceStateExtraButton;

    public final BalanceChatbotBinding chatbot;

    public final TextView noBalanceTitleText;

    public final TextView noBalanceSubtitleText;

    public final View bannerCard;

    public final TextView bannerMessage;

    public final ImageView bannerIcon;

    public final TextView updatedDateText;

    public final View degradedDataCard;

    public final View minSmsCard;

    public final LinearLayout consumptionSection;

    public final ProgressBar cycleProgressBar;

    public final ImageView speedIcon;

    public final LinearLayout remainingSpeedLayout;

    public final LinearLayout degradedLayout;

    public final Button buySpeedButton;

    public final TextView speedAvailableText;

    public final ProgressBar degradedProgressBar;

    public final ImageView dataIcon;

    public final ImageView voiceIcon;

    public final ImageView smsIcon;

    public final LinearLayout dataAlertLayout;

    public final LinearLayout voiceAlertLayout;

    public final LinearLayout smsAlertLayout;

    public final LinearLayout noBalanceLayout;

    public final TextView noBalanceUpdatedText;

    public final LinearLayout dataProgressLayout;

    public final LinearLayout voiceProgressLayout;

    public final LinearLayout smsProgressLayout;

    public final LinearLayout dataConsumedLayout;

    public final LinearLayout voiceConsumedLayout;

    public final LinearLayout smsConsumedLayout;

    public final TextView voiceTotalText;

    public final TextView dataTotalText;

    public final TextView smsTotalText;

    public final TextView dataConsumedText;

    public final TextView dataAlertTitle;

    public final TextView dataAlertMessage;

    public final TextView dataAvailableText;

    public final LinearLayout fairUseLayout;

    public final TextView voiceConsumedText;

    public final TextView voiceAlertTitle;

    public final TextView voiceAlertMessage;

    public final TextView voiceAvailableText;

    public final TextView smsConsumedText;

    public final TextView smsAlertTitle;

    public final TextView smsAlertMessage;

    public final TextView smsAvailableText;

    public final Button smsBuyButton;

    public final View receiptAlertCard;

    public final ProgressBar dataProgressBar;

    public final ProgressBar voiceProgressBar;

    public final ProgressBar smsProgressBar;

    public final TextView expiryText;

    public final TextView cycleDateText;

    public final TextView cycleDaysText;

    public final TextView cycleDaysLabel;

    public final TextView balanceLabel;

    public final TextView balanceText;

    public final LinearLayout additionalServicesLayout;

    public final RecyclerView additionalServicesList;

    public final TextView myAppsTitle;

    public final LinearLayout myAppsLayout;

    public final RecyclerView myAppsList;

    public final Button myAppsDetailButton;

    public final Button dataBuyButton;

    public final Button buyButton;

    public final Button voiceBuyButton;

    public final BalanceReceiptAlertBinding receiptAlert;

    private BalanceBinding(LinearLayout rootView, View cycleCard, View dataCard, ImageView dataDetailIcon, View voiceCard, ImageView voiceDetailIcon, View smsCard, ImageView smsDetailIcon, View balanceCard, Button rechargeInfoButton, NestedScrollView contentScroll, BalanceMaintenanceViewBinding maintenanceView, NestedScrollView serviceStateScroll, ImageView serviceStateImage, TextView serviceStateMessage, TextView serviceStatePayButton, TextView serviceStateExtraButton, BalanceChatbotBinding chatbot, TextView noBalanceTitleText, TextView noBalanceSubtitleText, View bannerCard, TextView bannerMessage, ImageView bannerIcon, TextView updatedDateText, View degradedDataCard, View minSmsCard, LinearLayout consumptionSection, ProgressBar cycleProgressBar, ImageView speedIcon, LinearLayout remainingSpeedLayout, LinearLayout degradedLayout, Button buySpeedButton, TextView speedAvailableText, ProgressBar degradedProgressBar, ImageView dataIcon, ImageView voiceIcon, ImageView smsIcon, LinearLayout dataAlertLayout, LinearLayout voiceAlertLayout, LinearLayout smsAlertLayout, LinearLayout noBalanceLayout, TextView noBalanceUpdatedText, LinearLayout dataProgressLayout, LinearLayout voiceProgressLayout, LinearLayout smsProgressLayout, LinearLayout dataConsumedLayout, LinearLayout voiceConsumedLayout, LinearLayout smsConsumedLayout, TextView voiceTotalText, TextView dataTotalText, TextView smsTotalText, TextView dataConsumedText, TextView dataAlertTitle, TextView dataAlertMessage, TextView dataAvailableText, LinearLayout fairUseLayout, TextView voiceConsumedText, TextView voiceAlertTitle, TextView voiceAlertMessage, TextView voiceAvailableText, TextView smsConsumedText, TextView smsAlertTitle, TextView smsAlertMessage, TextView smsAvailableText, Button smsBuyButton, View receiptAlertCard, ProgressBar dataProgressBar, ProgressBar voiceProgressBar, ProgressBar smsProgressBar, TextView expiryText, TextView cycleDateText, TextView cycleDaysText, TextView cycleDaysLabel, TextView balanceLabel, TextView balanceText, LinearLayout additionalServicesLayout, RecyclerView additionalServicesList, TextView myAppsTitle, LinearLayout myAppsLayout, RecyclerView myAppsList, Button myAppsDetailButton, Button dataBuyButton, Button buyButton, Button voiceBuyButton, BalanceReceiptAlertBinding receiptAlert) {
        this.rootView = rootView;
        this.cycleCard = cycleCard;
        this.dataCard = dataCard;
        this.dataDetailIcon = dataDetailIcon;
        this.voiceCard = voiceCard;
        this.voiceDetailIcon = voiceDetailIcon;
        this.smsCard = smsCard;
        this.smsDetailIcon = smsDetailIcon;
        this.balanceCard = balanceCard;
        this.rechargeInfoButton = rechargeInfoButton;
        this.contentScroll = contentScroll;
        this.maintenanceView = maintenanceView;
        this.serviceStateScroll = serviceStateScroll;
        this.serviceStateImage = serviceStateImage;
        this.serviceStateMessage = serviceStateMessage;
        this.serviceStatePayButton = serviceStatePayButton;
        this.serviceStateExtraButton = serviceStateExtraButton;
        this.chatbot = chatbot;
        this.noBalanceTitleText = noBalanceTitleText;
        this.noBalanceSubtitleText = noBalanceSubtitleText;
        this.bannerCard = bannerCard;
        this.bannerMessage = bannerMessage;
        this.bannerIcon = bannerIcon;
        this.updatedDateText = updatedDateText;
        this.degradedDataCard = degradedDataCard;
        this.minSmsCard = minSmsCard;
        this.consumptionSection = consumptionSection;
        this.cycleProgressBar = cycleProgressBar;
        this.speedIcon = speedIcon;
        this.remainingSpeedLayout = remainingSpeedLayout;
        this.degradedLayout = degradedLayout;
        this.buySpeedButton = buySpeedButton;
        this.speedAvailableText = speedAvailableText;
        this.degradedProgressBar = degradedProgressBar;
        this.dataIcon = dataIcon;
        this.voiceIcon = voiceIcon;
        this.smsIcon = smsIcon;
        this.dataAlertLayout = dataAlertLayout;
        this.voiceAlertLayout = voiceAlertLayout;
        this.smsAlertLayout = smsAlertLayout;
        this.noBalanceLayout = noBalanceLayout;
        this.noBalanceUpdatedText = noBalanceUpdatedText;
        this.dataProgressLayout = dataProgressLayout;
        this.voiceProgressLayout = voiceProgressLayout;
        this.smsProgressLayout = smsProgressLayout;
        this.dataConsumedLayout = dataConsumedLayout;
        this.voiceConsumedLayout = voiceConsumedLayout;
        this.smsConsumedLayout = smsConsumedLayout;
        this.voiceTotalText = voiceTotalText;
        this.dataTotalText = dataTotalText;
        this.smsTotalText = smsTotalText;
        this.dataConsumedText = dataConsumedText;
        this.dataAlertTitle = dataAlertTitle;
        this.dataAlertMessage = dataAlertMessage;
        this.dataAvailableText = dataAvailableText;
        this.fairUseLayout = fairUseLayout;
        this.voiceConsumedText = voiceConsumedText;
        this.voiceAlertTitle = voiceAlertTitle;
        this.voiceAlertMessage = voiceAlertMessage;
        this.voiceAvailableText = voiceAvailableText;
        this.smsConsumedText = smsConsumedText;
        this.smsAlertTitle = smsAlertTitle;
        this.smsAlertMessage = smsAlertMessage;
        this.smsAvailableText = smsAvailableText;
        this.smsBuyButton = smsBuyButton;
        this.receiptAlertCard = receiptAlertCard;
        this.dataProgressBar = dataProgressBar;
        this.voiceProgressBar = voiceProgressBar;
        this.smsProgressBar = smsProgressBar;
        this.expiryText = expiryText;
        this.cycleDateText = cycleDateText;
        this.cycleDaysText = cycleDaysText;
        this.cycleDaysLabel = cycleDaysLabel;
        this.balanceLabel = balanceLabel;
        this.balanceText = balanceText;
        this.additionalServicesLayout = additionalServicesLayout;
        this.additionalServicesList = additionalServicesList;
        this.myAppsTitle = myAppsTitle;
        this.myAppsLayout = myAppsLayout;
        this.myAppsList = myAppsList;
        this.myAppsDetailButton = myAppsDetailButton;
        this.dataBuyButton = dataBuyButton;
        this.buyButton = buyButton;
        this.voiceBuyButton = voiceBuyButton;
        this.receiptAlert = receiptAlert;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static BalanceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BalanceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.balance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BalanceBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.cycleCard;
            View cycleCard = ViewBindings.findChildViewById(rootView, id);
            if (cycleCard == null) {
                break missingId;
            }

            id = R.id.dataCard;
            View dataCard = ViewBindings.findChildViewById(rootView, id);
            if (dataCard == null) {
                break missingId;
            }

            id = R.id.dataDetailIcon;
            ImageView dataDetailIcon = ViewBindings.findChildViewById(rootView, id);
            if (dataDetailIcon == null) {
                break missingId;
            }

            id = R.id.voiceCard;
            View voiceCard = ViewBindings.findChildViewById(rootView, id);
            if (voiceCard == null) {
                break missingId;
            }

            id = R.id.voiceDetailIcon;
            ImageView voiceDetailIcon = ViewBindings.findChildViewById(rootView, id);
            if (voiceDetailIcon == null) {
                break missingId;
            }

            id = R.id.smsCard;
            View smsCard = ViewBindings.findChildViewById(rootView, id);
            if (smsCard == null) {
                break missingId;
            }

            id = R.id.smsDetailIcon;
            ImageView smsDetailIcon = ViewBindings.findChildViewById(rootView, id);
            if (smsDetailIcon == null) {
                break missingId;
            }

            id = R.id.balanceCard;
            View balanceCard = ViewBindings.findChildViewById(rootView, id);
            if (balanceCard == null) {
                break missingId;
            }

            id = R.id.rechargeInfoButton;
            Button rechargeInfoButton = ViewBindings.findChildViewById(rootView, id);
            if (rechargeInfoButton == null) {
                break missingId;
            }

            id = R.id.contentScroll;
            NestedScrollView contentScroll = ViewBindings.findChildViewById(rootView, id);
            if (contentScroll == null) {
                break missingId;
            }

            id = R.id.maintenanceView;
            View maintenanceViewView = ViewBindings.findChildViewById(rootView, id);
            if (maintenanceViewView == null) {
                break missingId;
            }
            BalanceMaintenanceViewBinding maintenanceView = BalanceMaintenanceViewBinding.bind(maintenanceViewView);

            id = R.id.serviceStateScroll;
            NestedScrollView serviceStateScroll = ViewBindings.findChildViewById(rootView, id);
            if (serviceStateScroll == null) {
                break missingId;
            }

            id = R.id.serviceStateImage;
            ImageView serviceStateImage = ViewBindings.findChildViewById(rootView, id);
            if (serviceStateImage == null) {
                break missingId;
            }

            id = R.id.serviceStateMessage;
            TextView serviceStateMessage = ViewBindings.findChildViewById(rootView, id);
            if (serviceStateMessage == null) {
                break missingId;
            }

            id = R.id.serviceStatePayButton;
            TextView serviceStatePayButton = ViewBindings.findChildViewById(rootView, id);
            if (serviceStatePayButton == null) {
                break missingId;
            }

            id = R.id.serviceStateExtraButton;
            TextView serviceStateExtraButton = ViewBindings.findChildViewById(rootView, id);
            if (serviceStateExtraButton == null) {
                break missingId;
            }

            id = R.id.chatbot;
            View chatbotView = ViewBindings.findChildViewById(rootView, id);
            if (chatbotView == null) {
                break missingId;
            }
            BalanceChatbotBinding chatbot = BalanceChatbotBinding.bind(chatbotView);

            id = R.id.noBalanceTitleText;
            TextView noBalanceTitleText = ViewBindings.findChildViewById(rootView, id);
            if (noBalanceTitleText == null) {
                break missingId;
            }

            id = R.id.noBalanceSubtitleText;
            TextView noBalanceSubtitleText = ViewBindings.findChildViewById(rootView, id);
            if (noBalanceSubtitleText == null) {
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

            id = R.id.updatedDateText;
            TextView updatedDateText = ViewBindings.findChildViewById(rootView, id);
            if (updatedDateText == null) {
                break missingId;
            }

            id = R.id.degradedDataCard;
            View degradedDataCard = ViewBindings.findChildViewById(rootView, id);
            if (degradedDataCard == null) {
                break missingId;
            }

            id = R.id.minSmsCard;
            View minSmsCard = ViewBindings.findChildViewById(rootView, id);
            if (minSmsCard == null) {
                break missingId;
            }

            id = R.id.consumptionSection;
            LinearLayout consumptionSection = ViewBindings.findChildViewById(rootView, id);
            if (consumptionSection == null) {
                break missingId;
            }

            id = R.id.cycleProgressBar;
            ProgressBar cycleProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (cycleProgressBar == null) {
                break missingId;
            }

            id = R.id.speedIcon;
            ImageView speedIcon = ViewBindings.findChildViewById(rootView, id);
            if (speedIcon == null) {
                break missingId;
            }

            id = R.id.remainingSpeedLayout;
            LinearLayout remainingSpeedLayout = ViewBindings.findChildViewById(rootView, id);
            if (remainingSpeedLayout == null) {
                break missingId;
            }

            id = R.id.degradedLayout;
            LinearLayout degradedLayout = ViewBindings.findChildViewById(rootView, id);
            if (degradedLayout == null) {
                break missingId;
            }

            id = R.id.buySpeedButton;
            Button buySpeedButton = ViewBindings.findChildViewById(rootView, id);
            if (buySpeedButton == null) {
                break missingId;
            }

            id = R.id.speedAvailableText;
            TextView speedAvailableText = ViewBindings.findChildViewById(rootView, id);
            if (speedAvailableText == null) {
                break missingId;
            }

            id = R.id.degradedProgressBar;
            ProgressBar degradedProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (degradedProgressBar == null) {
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

            id = R.id.dataAlertLayout;
            LinearLayout dataAlertLayout = ViewBindings.findChildViewById(rootView, id);
            if (dataAlertLayout == null) {
                break missingId;
            }

            id = R.id.voiceAlertLayout;
            LinearLayout voiceAlertLayout = ViewBindings.findChildViewById(rootView, id);
            if (voiceAlertLayout == null) {
                break missingId;
            }

            id = R.id.smsAlertLayout;
            LinearLayout smsAlertLayout = ViewBindings.findChildViewById(rootView, id);
            if (smsAlertLayout == null) {
                break missingId;
            }

            id = R.id.noBalanceLayout;
            LinearLayout noBalanceLayout = ViewBindings.findChildViewById(rootView, id);
            if (noBalanceLayout == null) {
                break missingId;
            }

            id = R.id.noBalanceUpdatedText;
            TextView noBalanceUpdatedText = ViewBindings.findChildViewById(rootView, id);
            if (noBalanceUpdatedText == null) {
                break missingId;
            }

            id = R.id.dataProgressLayout;
            LinearLayout dataProgressLayout = ViewBindings.findChildViewById(rootView, id);
            if (dataProgressLayout == null) {
                break missingId;
            }

            id = R.id.voiceProgressLayout;
            LinearLayout voiceProgressLayout = ViewBindings.findChildViewById(rootView, id);
            if (voiceProgressLayout == null) {
                break missingId;
            }

            id = R.id.smsProgressLayout;
            LinearLayout smsProgressLayout = ViewBindings.findChildViewById(rootView, id);
            if (smsProgressLayout == null) {
                break missingId;
            }

            id = R.id.dataConsumedLayout;
            LinearLayout dataConsumedLayout = ViewBindings.findChildViewById(rootView, id);
            if (dataConsumedLayout == null) {
                break missingId;
            }

            id = R.id.voiceConsumedLayout;
            LinearLayout voiceConsumedLayout = ViewBindings.findChildViewById(rootView, id);
            if (voiceConsumedLayout == null) {
                break missingId;
            }

            id = R.id.smsConsumedLayout;
            LinearLayout smsConsumedLayout = ViewBindings.findChildViewById(rootView, id);
            if (smsConsumedLayout == null) {
                break missingId;
            }

            id = R.id.voiceTotalText;
            TextView voiceTotalText = ViewBindings.findChildViewById(rootView, id);
            if (voiceTotalText == null) {
                break missingId;
            }

            id = R.id.dataTotalText;
            TextView dataTotalText = ViewBindings.findChildViewById(rootView, id);
            if (dataTotalText == null) {
                break missingId;
            }

            id = R.id.smsTotalText;
            TextView smsTotalText = ViewBindings.findChildViewById(rootView, id);
            if (smsTotalText == null) {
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

            id = R.id.dataAvailableText;
            TextView dataAvailableText = ViewBindings.findChildViewById(rootView, id);
            if (dataAvailableText == null) {
                break missingId;
            }

            id = R.id.fairUseLayout;
            LinearLayout fairUseLayout = ViewBindings.findChildViewById(rootView, id);
            if (fairUseLayout == null) {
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

            id = R.id.voiceAvailableText;
            TextView voiceAvailableText = ViewBindings.findChildViewById(rootView, id);
            if (voiceAvailableText == null) {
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

            id = R.id.smsAvailableText;
            TextView smsAvailableText = ViewBindings.findChildViewById(rootView, id);
            if (smsAvailableText == null) {
                break missingId;
            }

            id = R.id.smsBuyButton;
            Button smsBuyButton = ViewBindings.findChildViewById(rootView, id);
            if (smsBuyButton == null) {
                break missingId;
            }

            id = R.id.receiptAlertCard;
            View receiptAlertCard = ViewBindings.findChildViewById(rootView, id);
            if (receiptAlertCard == null) {
                break missingId;
            }

            id = R.id.dataProgressBar;
            ProgressBar dataProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (dataProgressBar == null) {
                break missingId;
            }

            id = R.id.voiceProgressBar;
            ProgressBar voiceProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (voiceProgressBar == null) {
                break missingId;
            }

            id = R.id.smsProgressBar;
            ProgressBar smsProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (smsProgressBar == null) {
                break missingId;
            }

            id = R.id.expiryText;
            TextView expiryText = ViewBindings.findChildViewById(rootView, id);
            if (expiryText == null) {
                break missingId;
            }

            id = R.id.cycleDateText;
            TextView cycleDateText = ViewBindings.findChildViewById(rootView, id);
            if (cycleDateText == null) {
                break missingId;
            }

            id = R.id.cycleDaysText;
            TextView cycleDaysText = ViewBindings.findChildViewById(rootView, id);
            if (cycleDaysText == null) {
                break missingId;
            }

            id = R.id.cycleDaysLabel;
            TextView cycleDaysLabel = ViewBindings.findChildViewById(rootView, id);
            if (cycleDaysLabel == null) {
                break missingId;
            }

            id = R.id.balanceLabel;
            TextView balanceLabel = ViewBindings.findChildViewById(rootView, id);
            if (balanceLabel == null) {
                break missingId;
            }

            id = R.id.balanceText;
            TextView balanceText = ViewBindings.findChildViewById(rootView, id);
            if (balanceText == null) {
                break missingId;
            }

            id = R.id.additionalServicesLayout;
            LinearLayout additionalServicesLayout = ViewBindings.findChildViewById(rootView, id);
            if (additionalServicesLayout == null) {
                break missingId;
            }

            id = R.id.additionalServicesList;
            RecyclerView additionalServicesList = ViewBindings.findChildViewById(rootView, id);
            if (additionalServicesList == null) {
                break missingId;
            }

            id = R.id.myAppsTitle;
            TextView myAppsTitle = ViewBindings.findChildViewById(rootView, id);
            if (myAppsTitle == null) {
                break missingId;
            }

            id = R.id.myAppsLayout;
            LinearLayout myAppsLayout = ViewBindings.findChildViewById(rootView, id);
            if (myAppsLayout == null) {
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

            id = R.id.dataBuyButton;
            Button dataBuyButton = ViewBindings.findChildViewById(rootView, id);
            if (dataBuyButton == null) {
                break missingId;
            }

            id = R.id.buyButton;
            Button buyButton = ViewBindings.findChildViewById(rootView, id);
            if (buyButton == null) {
                break missingId;
            }

            id = R.id.voiceBuyButton;
            Button voiceBuyButton = ViewBindings.findChildViewById(rootView, id);
            if (voiceBuyButton == null) {
                break missingId;
            }

            id = R.id.receiptAlert;
            View receiptAlertView = ViewBindings.findChildViewById(rootView, id);
            if (receiptAlertView == null) {
                break missingId;
            }
            BalanceReceiptAlertBinding receiptAlert = BalanceReceiptAlertBinding.bind(receiptAlertView);

            return new BalanceBinding((LinearLayout) rootView, cycleCard, dataCard, dataDetailIcon, voiceCard, voiceDetailIcon, smsCard, smsDetailIcon, balanceCard, rechargeInfoButton, contentScroll, maintenanceView, serviceStateScroll, serviceStateImage, serviceStateMessage, serviceStatePayButton, serviceStateExtraButton, chatbot, noBalanceTitleText, noBalanceSubtitleText, bannerCard, bannerMessage, bannerIcon, updatedDateText, degradedDataCard, minSmsCard, consumptionSection, cycleProgressBar, speedIcon, remainingSpeedLayout, degradedLayout, buySpeedButton, speedAvailableText, degradedProgressBar, dataIcon, voiceIcon, smsIcon, dataAlertLayout, voiceAlertLayout, smsAlertLayout, noBalanceLayout, noBalanceUpdatedText, dataProgressLayout, voiceProgressLayout, smsProgressLayout, dataConsumedLayout, voiceConsumedLayout, smsConsumedLayout, voiceTotalText, dataTotalText, smsTotalText, dataConsumedText, dataAlertTitle, dataAlertMessage, dataAvailableText, fairUseLayout, voiceConsumedText, voiceAlertTitle, voiceAlertMessage, voiceAvailableText, smsConsumedText, smsAlertTitle, smsAlertMessage, smsAvailableText, smsBuyButton, receiptAlertCard, dataProgressBar, voiceProgressBar, smsProgressBar, expiryText, cycleDateText, cycleDaysText, cycleDaysLabel, balanceLabel, balanceText, additionalServicesLayout, additionalServicesList, myAppsTitle, myAppsLayout, myAppsList, myAppsDetailButton, dataBuyButton, buyButton, voiceBuyButton, receiptAlert);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
