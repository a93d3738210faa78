/*
 * Shows one customer line as a pager card and lets the user rename it through an alias dialog. The
 * card's texts, icon and action caption are chosen by the line's type. onCreate recovers the line,
 * and onCreateView builds the dialogs, loads the feature set, binds the view and wires the icon
 * and caption clicks. onDestroyView drops the binding, so card-view lookups return null until the
 * view is rebuilt. Before a web section's token request, the card registers itself as the session
 * presenter's webview view; openWebview, onAlternateTokenResponse and showTokenError each close
 * the overlay shown for that request. Alias saves write the new name into the shared list at
 * CardPagerAdapter's static current position, then hand it to the alias presenter, whose view is
 * this card.
 */
package app.cards;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.quadevio.domain.bean.Sucursal;
import com.quadevio.domain.bean.features.ClaroWebOsiptel;
import com.quadevio.domain.bean.jwtoken.JsonWebToken;
import com.quadevio.miclaro.R;
import com.quadevio.miclaro.view.activity.LoginActivity;
import com.quadevio.miclaro.view.activity.ModoConsumoActivity;
import com.quadevio.miclaro.view.activity.WebviewActivity;
import com.quadevio.miclaro.view.util.DebouncedClickListener;
import com.quadevio.miclaro.view.util.ViewUtils;
import com.google.android.material.snackbar.Snackbar;

import app.analytics.FirebaseManager;
import app.banner.LoginPromptDialog;
import app.binding.CardItemBinding;
import app.dashboard.BaseFragment;
import app.di.AppComponent;
import app.di.AppComponent2;
import app.di.factory.ActivityHolder;
import app.di.factory.RepositoryBindings;
import app.presenter.AliasPresenter;
import app.presenter.MainPresenter;
import app.presenter.UserInfoPresenter;
import view.ActivityCallbacks;
import view.AnalyticsTracker;
import view.CardActionListener;
import view.OtherManagementView;
import view.PageCallback;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * One pager page showing a single Sucursal from the shared list. "position" and a copy of the
 * list travel in the arguments Bundle, from which a card recreated by the system reads its line
 * back. The pager and listener are held only in fields set by the five-argument constructor.
 */
public class CardFragment extends BaseFragment implements AnalyticsTracker, CardActionListener, OtherManagementView {
   /**
    * Set by injectDependencies or through CardInjector: cardPresenter supplies the user checked
    * when tagging an alias, presenter saves aliases, and session refreshes the user and requests
    * web tokens.
    */
   @Inject
   UserInfoPresenter cardPresenter;
   @Inject
   AliasPresenter presenter;
   @Inject
   FirebaseManager firebaseManager;
   @Inject
   MainPresenter session;
   /**
    * The line this card shows, set by the five-argument constructor or, after recreation, by
    * onCreate; it stays null on a card built with the empty constructor and no arguments.
    */
   private Sucursal sucursal;
   /**
    * Holds the caller's list itself when the five-argument constructor ran, or the deserialized
    * copy from the arguments after recreation.
    */
   List sucursales;
   LinearLayout layout;
   ViewPager pager;
   /**
    * Static, so one value serves all cards; each newInstance call overwrites it.
    */
   public static PageCallback sharedCallback;
   View rootView;
   /**
    * Generic "Cargando..." spinner toggled by showProgress and hideProgress; it is created in
    * onCreateView, so those calls need the view built first.
    */
   private ProgressDialog loadingDialog;
   /**
    * Static: the last saved alias outlives this card and is shared by all cards.
    */
   private static String lastAlias;
   /**
    * Set up through setupProgressDialog in onCreateView and dismissed when showAliasSaved or
    * showAliasError runs.
    */
   ProgressDialog progressDialog;
   /**
    * This card's index in sucursales; onActivityResult writes the new consumption mode into that
    * entry.
    */
   int selectedIndex;
   public CardFragment() {
   }

   /**
    * Returns null once onDestroyView has cleared the binding, and on a card whose view was never
    * created, so callers such as CardPageListener must check for null.
    */
   public CardView getCardView() {
      if (binding != null){
         return binding.cardView;
      }
      return null;
   }



   /**
    * small selects the mobile icon, otherwise the home icon; nothing happens while no view is
    * bound.
    */
   private void setIconFit(boolean small) {
      if (binding == null) return;

      if (small) {
         // FIT_START anchors the icon at the start of its box
         binding.thumbnailImage.setScaleType(ImageView.ScaleType.FIT_START);
         binding.thumbnailImage.setImageDrawable(ViewUtils.getDrawable(getContext(), R.drawable.conversion_mobile));
      } else {


         // FIT_END anchors the home icon at the end of its box instead.
         binding.thumbnailImage.setScaleType(ImageView.ScaleType.FIT_END);
         binding.thumbnailImage.setImageDrawable(ViewUtils.getDrawable(getContext(), R.drawable.conversion_home));
      }
   }

   /**
    * The host activity, cast in onCreateView, so that activity has to implement ActivityCallbacks;
    * it shows and hides the loading overlay around token requests.
    */
   ActivityCallbacks host;

   /**
    * Web feature set for the user's segment, loaded in onCreateView before binding; bindSucursal
    * reads the IFI transfer flag from it and openIfiTransfer its card title.
    */
   ClaroWebOsiptel features;

   CardItemBinding binding;

   /**
    * Always this card once onCreateView has run; loadSection hands it to the session presenter as
    * the webview view.
    */
   CardFragment owner;

   @Override
   public void trackUserName(String app) {

   }

   /**
    * Closes the overlay shown by loadSection, then opens the section URL carried in the token
    * together with its JWT.
    */
   @Override
   public void openWebview(JsonWebToken token, String section, String title, WebviewActivity.Section sec) {
      host.hideLoadingOverlay();
      ViewUtils.openWebview(getActivity(), token.getUrlSeccion(), sec.getName(), title, token.getJwtToken(), true);
   }

   @Override
   public void showProgress() {
      loadingDialog.show();
   }

   @Override
   public void hideProgress() {
      loadingDialog.dismiss();
   }

   public void onEmpty() {

   }

   /**
    * Reached when the section needs a login: the overlay closes and the login prompt opens, with
    * app passed on as the business transaction and section as the microfront title.
    */
   @Override
   public void onAlternateTokenResponse(String app, String section, WebviewActivity.Section sec) {
      host.hideLoadingOverlay();
      showSlideshowDialog(getResources().getString(R.string.oi_need_login_otros_aplicativos), app, section, sec, session.refreshUser().isSesionFull());
   }

   /**
    * Closes the overlay and shows a long snackbar asking the user to retry in a few minutes.
    */
   @Override
   public void showTokenError() {
      host.hideLoadingOverlay();
      Snackbar snackbar = Snackbar
              .make(getActivity().findViewById(android.R.id.content), "Por favor, vuelve a intentarlo en unos minutos", Snackbar.LENGTH_LONG);
      View snackBarView = snackbar.getView();
      TextView tv = snackBarView.findViewById(R.id.snackbar_text);
      // Both alignment and gravity are set so the snackbar message sits centred.
      tv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
      tv.setGravity(Gravity.CENTER_HORIZONTAL);
      snackbar.show();
   }

   /**
    * Static and shared by every card. A new instance with the current arguments is created
    * whenever the previous one is not added.
    */
   public static LoginPromptDialog infoDialog;

   /**
    * Packs the prompt's arguments and shows it under the tag "slideshow" in the child fragment
    * manager. loginType follows isFull: true gives the full JWT login, false the lite one.
    */
   public void showSlideshowDialog(String txt, String transaccionNegocio, String titleMicrofront, WebviewActivity.Section sec, boolean isFull) {
      Bundle args = new Bundle();
      args.putBoolean("withCallbacks", false);
      args.putString("section", "");
      args.putString("message", txt);
      args.putBoolean("isSessionFull", isFull);
      args.putString("transaccionNegocio", transaccionNegocio);
      args.putString("titleMicrofront", titleMicrofront);
      // This second put replaces the empty "section" written above, so the dialog receives sec's
      // name.
      args.putString("section", sec.getName());
      args.putString("loginType", isFull ? LoginActivity.LoginType.LOGIN_JWT_FULL.getName() : LoginActivity.LoginType.LOGIN_JWT_LITE.getName());
      // Arguments reach only a newly created dialog; a dialog that is still added keeps the
      // arguments it was built with.
      if (infoDialog == null || !infoDialog.isAdded()) {
         infoDialog = LoginPromptDialog.newInstance();
         infoDialog.setArguments(args);
         infoDialog.setCancelable(false);
      }
      infoDialog.show(getChildFragmentManager(), "slideshow");
   }

   @Override
   public void showAliasSaved() {
      progressDialog.dismiss();
   }

   /**
    * The position and a copy of the list go into the arguments. Calling this also replaces the
    * static sharedCallback.
    */
   public static Fragment newInstance(int position, List sucursales, LinearLayout tabLayout, ViewPager viewPager, CardSelectionListener cardListener, PageCallback callback) {
      // The constructor reads sucursales.get(position) at once, so position must be a valid index.
      Fragment fragment = new CardFragment(sucursales, tabLayout, viewPager, cardListener, position);
      Bundle args = new Bundle();
      args.putInt("position", position);
      // The arguments get an ArrayList copy, which is Serializable; the fragment's own field keeps
      // the live list.
      args.putSerializable("sucursales", new ArrayList(sucursales));
      fragment.setArguments(args);
      sharedCallback = callback;
      return fragment;
   }

   /**
    * Dismisses the alias progress dialog first, then shows a centred snackbar saying the name
    * could not be saved.
    */
   @Override
   public void showAliasError() {
      progressDialog.dismiss();
      Snackbar snackbar = Snackbar
              .make(getActivity().findViewById(android.R.id.content), "No pudimos guardar tu nombre. Vuelve a intentarlo más tarde", Snackbar.LENGTH_LONG);
      View snackBarView = snackbar.getView();
      TextView tv = snackBarView.findViewById(R.id.snackbar_text);
      tv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
      tv.setGravity(Gravity.CENTER_HORIZONTAL);
      snackbar.show();
   }

   public void onCancel() {

   }

   public void onReset() {

   }

   /**
    * Injects through two graphs: first the app component, then a component built on it with an
    * ActivityHolder for the current activity and new RepositoryBindings, which injects this
    * fragment again.
    */
   @Override
   protected void injectDependencies(AppComponent component) {
      component.inject(this);
      AppComponent2.builder().appComponent(component).activityHolder(new ActivityHolder(getActivity())).repositoryBindings(new RepositoryBindings()).build().inject(this);
   }


   @Override
   public void identifyUser(String aniv, String ani, String alias) {
   }

   /**
    * Opens the rename dialog prefilled with the shown alias. The save button, removeButton, starts
    * grey and disabled and is enabled only while the trimmed text is non-empty and differs from
    * that alias; acceptButton only closes the dialog.
    */
   private void showAliasDialog() {
      // Captured once; onTextChanged compares against this value, not against later edits.
      String alias = binding.valueText.getText().toString();
      final Dialog dialog = new Dialog(getContext());
      dialog.setContentView(R.layout.dialog_alias);
      dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
      WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
      // Keeps the soft keyboard open while the dialog shows.
      dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
      dialog.getWindow().setAttributes(lp);
      EditText editCardAlias = dialog.findViewById(R.id.editCardAlias);
      Button removeButton = dialog.findViewById(R.id.removeButton);
      removeButton.setEnabled(false);
      removeButton.setBackgroundResource(R.drawable.boton_secondary_gris_material);
      removeButton.setTextColor(ViewUtils.getColor(this.getContext(), R.color.gris8));
      View acceptButton = (LinearLayout) dialog.findViewById(R.id.acceptButton);

      // This cap applies to the setText just below, so a longer alias is cut to 10 characters
      // before it reaches the field.
      editCardAlias.setFilters(new InputFilter[] { new InputFilter.LengthFilter(10)});

      editCardAlias.setText(binding.valueText.getText().toString());
      // The cursor goes to the end of the prefilled text, which the cap keeps at 10 characters at
      // most.
      if (editCardAlias.getText().length() < 10){
         editCardAlias.setSelection(editCardAlias.getText().length());
      }else{
         editCardAlias.setSelection(10);
      }
      String[] inappropriateWords = {"aaa", "bbb", "ccc"};
      // setFilters replaces the whole filter array, so from here on only this character filter
      // applies to typing; the 10-character limit is then kept by afterTextChanged.
      editCardAlias.setFilters(new InputFilter[]{new InputFilter() {
         @Override
         public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Deletions arrive as an empty source and pass. Each inserted chunk is accepted or
            // dropped whole: pasting "Ana!" inserts nothing, because "!" is not among the allowed
            // letters, digits, spaces, accented vowels, ü and ñ.
            if (source.equals("") || source.toString().matches("[a-zA-Z 0-9 áéíóúüÁÉÍÓÚÜñÑ]+"))  // returns the input if it qualifies, empty string ("") if not
               return source;
            return "";
         }}});


      editCardAlias.addTextChangedListener(new TextWatcher() {
         @Override
         public void onTextChanged(CharSequence s, int start, int before, int count) {
            try {
               // Example: with alias "Casa", typing a trailing space gives "Casa ", which trims to
               // "Casa", so the button stays disabled.
               String txt = s.toString().trim();
               if (txt.equals("") || txt.equals(alias)) {
                  removeButton.setEnabled(false);
                  removeButton.setBackgroundResource(R.drawable.boton_secondary_gris_material);
                  removeButton.setTextColor(ViewUtils.getColor(getContext(), R.color.gris8));
               } else {
                  removeButton.setEnabled(true);
                  removeButton.setBackgroundResource(R.drawable.boton_secondary_azul_material);
                  removeButton.setTextColor(ViewUtils.getColor(getContext(), R.color.purple_200));
               }
            } catch (Exception e) {
               e.printStackTrace();
            }
         }

         @Override
         public void beforeTextChanged(CharSequence s, int start, int count, int after) {

         }

         // Drops the words listed in inappropriateWords and cuts the text to 10 characters
         @Override
         public void afterTextChanged(Editable editable) {
            // Splitting is on single spaces, matching ignores case, and each kept word is followed
            // by one space: "hola AAA tu" becomes "hola tu ". Editing the editable here fires this
            // method again; that pass finds no listed word and no excess length, so it stops.
            String text = editable.toString();
            boolean wordRemoved = false;
            final int len = text.length();
            SpannableStringBuilder builder = new SpannableStringBuilder();
            boolean isWordFinded = false;
            if (text.length() > 0) {
               String key = "";
               String[] splitEspace = text.split(" ");
               for (int k = 0; k < splitEspace.length; k++) {
                  for (int i = 0; i < inappropriateWords.length; i++) {
                     key = inappropriateWords[i];
                     isWordFinded = false;
                     if (key.equalsIgnoreCase(splitEspace[k])) {
                        isWordFinded = true;
                        wordRemoved = true;
                        break;
                     }
                  }
                  if (isWordFinded == false) {
                     builder.append(splitEspace[k] + " ");
                  }
               }
            }
            // Example: a 12-character text is cleared and refilled with its first 10 characters.
            if (len > 10) {
               editable.clear();
               editable.append(text.substring(0, 10));
            }
            if (wordRemoved == true) {
               editable.clear();
               editable.append(builder);
            }
         }
      });
      // acceptButton closes the dialog without saving.
      acceptButton.setOnClickListener(
              new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                    dialog.dismiss();
                 }
              });
      removeButton.setOnClickListener(
              new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                    // The keyboard hides before the checks, so it is gone whether or not the save
                    // goes ahead.
                    hideKeyboard(v);
                    try {
                       if (binding != null) {
                          // An empty field closes the dialog and shows a centred snackbar instead
                          // of saving.
                          if (editCardAlias.getText().toString().isEmpty()||editCardAlias.getText().toString().contains("\\s")) {
                             dialog.dismiss();
                              Snackbar snackbar = Snackbar
                                      .make(getActivity().findViewById(android.R.id.content), "Por favor ingrese correctamente el nombre.", Snackbar.LENGTH_LONG);
                          View snackBarView = snackbar.getView();
                          TextView tv = snackBarView.findViewById(R.id.snackbar_text);
                                  tv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                                  tv.setGravity(Gravity.CENTER_HORIZONTAL);
                          snackbar.show();
                          }else{
                          String tag = "";
                          // The tag is "hogar" only for a full session on a line whose type is not
                          // "movil"; every other case gives "móvil". Example: a lite session on a
                          // home line still tags "móvil" and saves under the number, while a full
                          // session on it saves under the customer id.
                          tag = cardPresenter.getUser().isSesionFull() && !sucursal.getTipo().equalsIgnoreCase("movil") ? "hogar" : "móvil";
                          // The trimmed alias goes into the shared list entry at the adapter's
                          // static current position, then onto the card's value text, before the
                          // presenter call.
                          lastAlias = editCardAlias.getText().toString().trim();
                          ((Sucursal) sucursales.get(CardPagerAdapter.getCurrentPosition())).setAlias(lastAlias);
                          binding.valueText.setText(lastAlias);
                          // Home aliases are keyed by customer id and mobile ones by number; coId
                          // and name travel with either.
                          presenter.saveAlias(tag.equals("hogar") ? sucursal.getCustomerId() : sucursal.getNumero(), lastAlias.trim(), tag, sucursal.getCoId(), sucursal.getNombre());
                          dialog.dismiss();
                       }
                       }
                    } catch (Exception e) {
                       // A failure, such as a missing line, is only printed; if it happens before
                       // dismiss, the dialog stays open.
                       e.printStackTrace();
                    }
                 }
              });
      dialog.show();
   }

   /**
    * Opens the consumption-mode screen for this number with request code 100, which
    * onActivityResult checks. The current mode is read from the label: text containing "manual"
    * sends 2, anything else sends 1.
    */
   public void openModoConsumo() {
      Intent intent = new Intent(getContext(), ModoConsumoActivity.class);
      intent.putExtra("isSesionFull", session.refreshUser().isSesionFull());
      intent.putExtra("modoConsumo", binding.labelText.getText().toString().contains("manual") ? 2 : 1);
      intent.putExtra("numero", sucursal.getNumero());
      startActivityForResult(intent, 100);
      // The slide-up transition applies only while the card is attached to an activity.
      if (getActivity() != null) getActivity().overridePendingTransition(R.anim.slide_up, R.anim.hold);
   }

   /**
    * Marks the card as the origin of the web request, then loads the IFI transfer section with its
    * title from the feature set.
    */
   public void openIfiTransfer() {
      ViewUtils.currentOrigin = ViewUtils.originCard;
      loadSection(WebviewActivity.Section.TRASLADO_IFI, features.getOtherManagement().getTransferIFI().getCard_title());
   }

   /**
    * Set only by the five-argument constructor, so a recreated card has none.
    */
   private CardSelectionListener listener;

   /**
    * Keeps references to the caller's list and views rather than copies; suc.get(position) throws
    * for an index outside the list.
    */
   public CardFragment(List suc, LinearLayout tabLayout, ViewPager vp, CardSelectionListener cardListener, int position) {
      this.sucursal = (Sucursal)suc.get(position);
      this.sucursales = suc;
      this.selectedIndex = position;
      this.layout = tabLayout;
      this.listener = cardListener;
      this.pager = vp;


   }

   
   /**
    * Chooses the layout by type, in this order: "movil" and "hogar" with case ignored, then
    * exactly "Postpago" or "Prepago". Any other type shows the add-new card. Nothing happens
    * without a bound view. An exception, for example from a null type, is logged after the fields
    * set so far, leaving the card partly bound.
    */
   public void bindSucursal(Sucursal sucursal){
      if (binding != null) {
         try {
            if (sucursal.getTipo().equalsIgnoreCase("movil")) {
               // Example: type "MOVIL", name "prepago", detail "Plan Control" shows footer "<name>
               // <number>", and the "ver_mas" feature flag decides whether the caption shows.
               // Without "auto" or "control" in the detail, only the number shows and the caption
               // is invisible.
               if (sucursal.getNombre().equalsIgnoreCase("prepago")){

                  binding.group.setVisibility(View.VISIBLE);
                  binding.titleText.setVisibility(View.GONE);
                  binding.valueText.setText(sucursal.getAlias());
                  binding.labelText.setText(sucursal.getDetalle());
                  if(sucursal.getDetalle().toLowerCase().contains("auto") || sucursal.getDetalle().toLowerCase().contains("control")){
                     binding.footerText.setText(sucursal.getNombre() + "  " + sucursal.getNumero());
                  }else{
                     binding.footerText.setText(sucursal.getNumero());
                  }

                  setIconFit(true);
                  binding.captionText.setVisibility(sucursal.getDetalle().toLowerCase().contains("auto") || sucursal.getDetalle().toLowerCase().contains("control")?ViewUtils.getFeatureVisibility("ver_mas",firebaseManager):View.INVISIBLE);
               }
               else{
                  // Other mobile lines always show "<name>  <number>" and hide the caption.
                  binding.labelText.setText(!sucursal.getDetalle().isEmpty() ? sucursal.getDetalle() : "");
                  binding.valueText.setText(sucursal.getAlias());

                  binding.group.setVisibility(View.VISIBLE);
                  binding.titleText.setVisibility(View.GONE);
                  binding.labelText.setText(sucursal.getDetalle());
                  binding.footerText.setText(sucursal.getNombre() + "  " + sucursal.getNumero());
                  setIconFit(true);
                  binding.captionText.setVisibility(View.INVISIBLE);
               }
            } else if (sucursal.getTipo().equalsIgnoreCase("hogar")) {
               binding.group.setVisibility(View.VISIBLE);
               binding.valueText.setText(sucursal.getAlias());
               binding.footerText.setText(sucursal.getNombre() + " | " + sucursal.getNumero());
               setIconFit(false);
               if (sucursal.getDetalle().length() >= 21) {
                  sucursal.setDetalle(sucursal.getDetalle());
               }
               binding.labelText.setText(!sucursal.getDetalle().isEmpty() ? sucursal.getDetalle() : "");
               binding.titleText.setVisibility(View.GONE);
               binding.captionText.setVisibility(View.INVISIBLE);
               // The caption becomes the IFI switch link only for IFI technology when the transfer
               // feature is not hidden, so features must be loaded first, as onCreateView does.
               if (sucursal.getTecnologia().equalsIgnoreCase("IFI") && !features.getOtherManagement().getTransferIFI().isIs_hidden()) {
                  binding.captionText.setVisibility(View.VISIBLE);
                  binding.captionText.setText(R.string.switch_abrir);
               }
            } else if (sucursal.getTipo().equals("Postpago") || sucursal.getTipo().equals("Prepago")) {
               binding.group.setVisibility(View.VISIBLE);
               binding.titleText.setVisibility(View.GONE);
               binding.labelText.setText(sucursal.getDetalle());
               binding.valueText.setText(sucursal.getAlias());
               // Only a "prepago" line on the "prepagado" plan shows the bare number; any other
               // plan, or a null plan, gets "<name>  <number>".
               if(sucursal.getTipo().equalsIgnoreCase("prepago") && sucursal.getTipoPlan()!=null && sucursal.getTipoPlan().equalsIgnoreCase("prepagado")){
                  binding.footerText.setText(sucursal.getNumero());
               }else{
                  binding.footerText.setText(sucursal.getNombre() + "  " + sucursal.getNumero());
               }
               setIconFit(true);
               // The caption is considered only for exactly "Prepago" with a non-empty detail, a
               // non-null plan other than "prepagado" and no "prepagado" in the detail. The
               // "ver_mas" flag then decides; otherwise the caption is invisible.
               binding.captionText.setVisibility(sucursal.getTipo().equals("Prepago") && !TextUtils.isEmpty(sucursal.getDetalle())
                  && sucursal.getTipoPlan()!=null && !sucursal.getTipoPlan().equalsIgnoreCase("prepagado")
                       && !sucursal.getDetalle().toLowerCase().contains("prepagado") ?ViewUtils.getFeatureVisibility("ver_mas",firebaseManager):View.INVISIBLE);
            } else {
               // Fallback card: hides the line details and shows the styled add-new title with the
               // assistance icon.
               binding.group.setVisibility(View.GONE);
               binding.captionText.setVisibility(View.GONE);
               ViewUtils.setStyledText(binding.titleText, getResources().getString(R.string.card_agrega_nuevo));
               binding.titleText.setVisibility(View.VISIBLE);
               binding.thumbnailImage.setImageDrawable(ViewUtils.getDrawable(getContext(), R.drawable.asistencia));
            }
         } catch (Exception e) {
            e.printStackTrace();
            e.getMessage();
            Log.i("CardFragment","CardFragment Linea 213");
         }
      }

   }

   @Override
   public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Recreated through the empty constructor: the line comes back from the arguments.
      if (sucursal == null && getArguments() != null) {
         // A card built by the five-argument constructor already has its line and skips this; the
         // stored position must index the stored list.
         sucursales = (List) getArguments().getSerializable("sucursales");
         selectedIndex = getArguments().getInt("position");
         sucursal = (Sucursal) sucursales.get(selectedIndex);
      }
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

      // attachToParent is false because the pager adds the returned root itself.
      binding = CardItemBinding.inflate(inflater, container, false);
      rootView = binding.getRoot();

      host = (ActivityCallbacks) getActivity();
      owner = this;

      // Loaded before bindSucursal, whose home branch reads the IFI transfer flag from it.
      features = ViewUtils.getWebFeatures(session.refreshUser().getSegmentoCliente(), firebaseManager);
      progressDialog = new ProgressDialog(getContext());
      setupProgressDialog(progressDialog);

      loadingDialog = new ProgressDialog(getContext());
      loadingDialog.setMessage("Cargando...");

      // Registers this card as the alias presenter's view before any save from the dialog can
      // happen.
      presenter.setView(this);
      View view = rootView;


      try {
         bindSucursal(sucursal);
      } catch (Exception ex) {
         ex.printStackTrace();
      }

      // Reserves shadow room for elevations up to eight times the resting one, such as the 20 that
      // CardPageListener sets during scrolling.
      binding.cardView.setMaxCardElevation(binding.cardView.getCardElevation() * 8.0F);
      cardPresenter.setStateListener(this);


      // Debounced icon taps run the empty onDetailClick hook, then open the alias dialog.
      binding.iconImage.setOnClickListener(new DebouncedClickListener() {
         @Override
         public void onSafeClick(View param1View) {
            onDetailClick();
            showAliasDialog();
         }
      });
      binding.captionText.setOnClickListener(new DebouncedClickListener() {
         @Override
         public void onSafeClick(View param1View) {
            // "movil" and "prepago" (case ignored) open the consumption mode and "hogar" opens the
            // IFI transfer; "Postpago" and other types do nothing.
            if (sucursal.getTipo().equalsIgnoreCase("movil") || sucursal.getTipo().equalsIgnoreCase("prepago")) {
                  openModoConsumo();
            } else if (sucursal.getTipo().equalsIgnoreCase("hogar")){
               openIfiTransfer();
            }
         }
      });

      return view;
   }

   private void hideKeyboard(View view) {
      InputMethodManager imm = (InputMethodManager)view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
      imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
   }

   /**
    * With a full session, registers this card as the webview view, builds the section params from
    * the user, shows the overlay and requests a token with the SSO token. Otherwise it shows the
    * login prompt with an empty transaction and title.
    */
   public void loadSection(WebviewActivity.Section section, String title) {
      if (session.refreshUser().isSesionFull()) {
          session.setWebviewView(owner);
         String sectionName = section.getName();
         List list = ViewUtils.getSectionParams(session.refreshUser(), sectionName);
         host.showLoadingOverlay();
          session.requestWebviewToken(session.getSsoToken(), sectionName, title, section, list);
      } else {
         showSlideshowDialog(getResources().getString(R.string.oi_need_login_servicios_lineadocorto), "", "", section, session.refreshUser().isSesionFull());
      }
   }

   /**
    * Handles only request 100 from openModoConsumo; a missing intent or an empty MODO_RESULTADO
    * changes nothing. A non-empty result replaces the detail on this card's line, on the list
    * entry at selectedIndex and on the label. The label then drives the "manual" check in
    * openModoConsumo.
    */
   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      if (requestCode == 100) {
         String resultadoModoConsumo = "";
         if (data != null) {
            resultadoModoConsumo = data.getStringExtra("MODO_RESULTADO");
         }
         if (!TextUtils.isEmpty(resultadoModoConsumo)){
            // Refrescar UI con el nuevo modo de consumo
            if (sucursal != null && binding != null) {
               sucursal.setDetalle(resultadoModoConsumo);
               ((Sucursal) sucursales.get(selectedIndex)).setDetalle(resultadoModoConsumo);
                  if (binding.labelText != null) binding.labelText.setText(resultadoModoConsumo);
            }
         }
      }
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
   }

   /**
    * Clearing the binding makes getCardView return null and stops bindSucursal and setIconFit
    * until the view is rebuilt.
    */
   @Override
   public void onDestroyView() {
      super.onDestroyView();
      binding = null;
   }
   /**
    * Shows a fixed, centred snackbar about the failed name update whatever message is passed;
    * nothing happens once detached from the activity.
    */
   @Override
   public void showError(String message) {
      if (getActivity() != null) {
         Snackbar snackbar = Snackbar
                 .make(getActivity().findViewById(android.R.id.content), "Ocurrió un error al actualizar el nombre.\n" + " Por favor inténtalo en unos minutos.", Snackbar.LENGTH_LONG);
         View snackBarView = snackbar.getView();
         TextView tv = snackBarView.findViewById(R.id.snackbar_text);
         tv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
         tv.setGravity(Gravity.CENTER_HORIZONTAL);
         snackbar.show();
      }
   }

   /**
    * Empty hook run before each alias dialog opens.
    */
   private void onDetailClick (){

   }


}
