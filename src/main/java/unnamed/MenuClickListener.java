/*
 * Runs one of many MainActivity actions on a click, chosen by the kind fixed at construction, so
 * one listener class serves favourite, playback, search, login, live TV and back views. Most kinds
 * forward to a single activity method. Kind 7 builds a subscription panel from the activity's
 * adapter fields, kind 11 checks the login form and starts a worker thread, and kind 21 resets the
 * live TV screen and may queue loading on the activity's background executor. Current movie,
 * channel and series are read at click time, not at construction.
 */
package unnamed;

import android.view.ViewGroup;
import android.graphics.Typeface;
import android.view.Gravity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.concurrent.Executor;

import online.sinalpremium.player.R;
import online.evsaza.tv.MainActivity;

public final class MenuClickListener implements android.view.View.OnClickListener {
   /**
    * A value outside 0 to 28 reaches the default case, which calls handleBack just like kinds 20,
    * 24 and 26 to 28.
    */
   public final int kind;
   public final MainActivity activity;

   public MenuClickListener(MainActivity activity, int index) {
      super();
      this.kind = index;
      this.activity = activity;
   }

   public final void onClick(View view) {
      // Fetched before the switch so several cases can share them.
      ContentType2 type = ContentType2.MOVIES;
      ContentType2 type_s = ContentType2.SERIES;
      ContentType2 type_lt = ContentType2.LIVE_TV;
      switch(kind) {
         case 0: {
            MovieInfo movie = activity.currentMovie;
            // Kinds 0, 10, 12 and 25 read the current item at click time, and with none loaded
            // their favourite toggle silently does nothing.
            if (movie != null) {
               activity.toggleMovieFavorite(movie);
            }
            return;
         }
         case 1: {
            MovieInfo movie = activity.currentMovie;
            if (movie != null) {
               activity.playMovie(movie);
            } else {
               // This shows while no movie details are loaded yet.
               Toast.makeText(activity, R.string.movie_player_loading, Toast.LENGTH_SHORT).show();
            }
            return;
         }
         case 2:
         case 3:
         case 4:
            // Kinds 2 to 4 only show a notice and navigate nowhere.
            Toast.makeText(activity, R.string.section_navigation_ready, Toast.LENGTH_SHORT).show();
            return;
         case 5:
            // Passes null as the favourite kind together with the HOME type, while kinds 9, 15 and
            // 16 pass a specific kind.
            activity.bindFavorites(null, ContentType2.HOME);
            return;
         case 6:
            activity.showSettingsDialog(0);
            return;
         case 7: {
            AppRouter router = activity.adapter;
            // Without an adapter there is no subscription data, so a plain alert with a single
            // dismiss button takes the place of the panel.
            if (router == null) {
               new AlertDialog.Builder(activity)
                  .setTitle("CENTRAL DO CLIENTE")
                  .setMessage("Não foi possível carregar os dados da assinatura. Verifique a conexão e entre novamente no aplicativo.")
                  .setPositiveButton("ENTENDI", null)
                  .show();
               return;
            }
            // Everywhere in this panel, an expiresAt of 0 or less counts as not set.
            long expiresAt = router.expiresAt;
            int blue = Color.rgb(0, 123, 255);
            int darkBg = Color.rgb(2, 6, 15);
            int cardBg = Color.rgb(7, 20, 38);
            int rowBg = Color.rgb(11, 28, 52);
            int labelColor = Color.rgb(169, 184, 204);
            Dialog dialog = new Dialog(activity);
            dialog.setCancelable(true);
            Window window = dialog.getWindow();
            if (window != null) {
               // A transparent window background leaves root's rounded, bordered drawable as the
               // only visible frame.
               window.setBackgroundDrawable(new ColorDrawable(0));
            }

            LinearLayout root = new LinearLayout(activity);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setPadding(activity.dpToPx(28), activity.dpToPx(22), activity.dpToPx(28), activity.dpToPx(22));
            root.setBackground(MainActivity.createBorderedDrawable(activity, darkBg, blue, 2, 22));

            LinearLayout header = new LinearLayout(activity);
            header.setOrientation(LinearLayout.HORIZONTAL);
            header.setGravity(Gravity.CENTER_VERTICAL);
            TextView avatar = new TextView(activity);
            avatar.setText("👤");
            avatar.setTextSize(28.0F);
            avatar.setGravity(Gravity.CENTER);
            avatar.setBackground(MainActivity.createBorderedDrawable(activity, Color.rgb(11, 35, 64), blue, 1, 14));
            LinearLayout.LayoutParams headerParams = new LinearLayout.LayoutParams(activity.dpToPx(58), activity.dpToPx(58));
            header.addView(avatar, headerParams);

            LinearLayout titleCol = new LinearLayout(activity);
            titleCol.setOrientation(LinearLayout.VERTICAL);
            titleCol.setPadding(activity.dpToPx(16), 0, 0, 0);
            TextView title = MainActivity.createLabelText(24.0F, blue, "CENTRAL DO CLIENTE", activity, true);
            titleCol.addView(title);

            TextView subtitle = MainActivity.createLabelText(13.0F, labelColor, "Informações da assinatura e atendimento Aurora Stream TV", activity, false);
            subtitle.setPadding(0, activity.dpToPx(5), 0, 0);
            titleCol.addView(subtitle);
            // A width of 0 with weight 1 lets the title column take all the width left after the
            // 58dp avatar.
            header.addView(titleCol, new LinearLayout.LayoutParams(0, -2, 1.0F));
            root.addView(header);

            LinearLayout subCard = new LinearLayout(activity);
            subCard.setOrientation(LinearLayout.VERTICAL);
            subCard.setPadding(activity.dpToPx(20), activity.dpToPx(15), activity.dpToPx(20), activity.dpToPx(15));
            subCard.setBackground(MainActivity.createBorderedDrawable(activity, cardBg, Color.rgb(34, 95, 168), 1, 16));
            LinearLayout.LayoutParams cardParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            cardParams.topMargin = activity.dpToPx(16);
            root.addView(subCard, cardParams);

            TextView subTitle = MainActivity.createLabelText(15.0F, blue, "MINHA ASSINATURA", activity, true);
            subCard.addView(subTitle);

            String statusValue = router.status;
            // Expiry is checked first, so a past expiresAt shows "Vencido" even when the adapter
            // reports active. An active adapter whose status equals Active in any letter case
            // shows "Ativo", and a blank status shows "Indisponível". Any other status is shown as
            // received.
            if (expiresAt > 0L && expiresAt <= router.currentTime) {
               statusValue = "Vencido";
            } else if (router.active && statusValue.equalsIgnoreCase("Active")) {
               statusValue = "Ativo";
            } else if (StringUtils.isBlank(statusValue)) {
               statusValue = "Indisponível";
            }

            // Amber is the fallback colour. A label starting with ATIV turns blue and one starting
            // with VENC or EXPIR turns red, as tested by StringUtils.startsWith with its flag
            // argument set to true. For example, a raw status Expired with no expiry time passes
            // the three checks above unchanged and then reaches the EXPIR test.
            int statusColor = Color.rgb(245, 158, 11);
            if (StringUtils.startsWith(statusValue, "ATIV", true)) {
               statusColor = blue;
            } else if (StringUtils.startsWith(statusValue, "VENC", true) || StringUtils.startsWith(statusValue, "EXPIR", true)) {
               statusColor = Color.rgb(239, 68, 68);
            }
            subCard.addView(MainActivity.createTwoColumnRow(activity, labelColor, "Status", statusValue, statusColor));

            // -1 is the int value of Color.WHITE.
            subCard.addView(MainActivity.createTwoColumnRow(activity, labelColor, "Tempo restante", activity.getAlertPrefs().remainingTime(router), -1));
            String dueText;
            if (expiresAt > 0L) {
               dueText = activity.getAlertPrefs().formatDateTime(expiresAt);
            } else {
               dueText = "Não informado";
            }
            subCard.addView(MainActivity.createTwoColumnRow(activity, labelColor, "Vencimento", dueText, -1));

            // A count of zero or less shows as not informed, and the in-use row is added only when
            // at least one connection is active.
            int maxConnections = router.maxConnections;
            String connectionsText;
            if (maxConnections > 0) {
               connectionsText = String.valueOf(maxConnections);
            } else {
               connectionsText = "Não informado";
            }
            subCard.addView(MainActivity.createTwoColumnRow(activity, labelColor, "Conexões permitidas", connectionsText, -1));

            int activeConnections = router.activeConnections;
            if (activeConnections > 0) {
               subCard.addView(MainActivity.createTwoColumnRow(activity, labelColor, "Conexões em uso", String.valueOf(activeConnections), -1));
            }

            LinearLayout brandCard = new LinearLayout(activity);
            brandCard.setOrientation(LinearLayout.VERTICAL);
            brandCard.setGravity(Gravity.CENTER);
            brandCard.setPadding(activity.dpToPx(22), activity.dpToPx(15), activity.dpToPx(22), activity.dpToPx(15));
            brandCard.setBackground(MainActivity.createBorderedDrawable(activity, rowBg, Color.rgb(34, 95, 168), 1, 16));
            TextView brandLine = MainActivity.createLabelText(15.0F, Color.WHITE, "Aplicativo desenvolvido para uso exclusivo da", activity, false);
            brandLine.setGravity(Gravity.CENTER);
            brandCard.addView(brandLine);

            LinearLayout.LayoutParams brandParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            brandParams.topMargin = activity.dpToPx(14);
            root.addView(brandCard, brandParams);

            LinearLayout brandRow = new LinearLayout(activity);
            brandRow.setOrientation(LinearLayout.HORIZONTAL);
            brandRow.setGravity(Gravity.CENTER);
            brandRow.setPadding(0, activity.dpToPx(7), 0, 0);

            ImageView logo = new ImageView(activity);
            logo.setImageResource(R.drawable.sinal_premium_ls_symbol);
            logo.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            logo.setContentDescription("LS");
            brandRow.addView(logo, new LinearLayout.LayoutParams(activity.dpToPx(62), activity.dpToPx(48)));

            TextView brandName = MainActivity.createLabelText(18.0F, Color.WHITE, "Aurora Stream TV.", activity, true);
            brandName.setPadding(activity.dpToPx(8), 0, 0, 0);
            brandName.setGravity(Gravity.CENTER_VERTICAL);
            brandRow.addView(brandName);
            brandCard.addView(brandRow);

            TextView slogan = MainActivity.createLabelText(14.0F, blue, "ENTRETENIMENTO SEM LIMITES", activity, true);
            slogan.setPadding(0, activity.dpToPx(8), 0, 0);
            slogan.setGravity(Gravity.CENTER);
            slogan.setLetterSpacing(0.08F);
            brandCard.addView(slogan);

            Button closeButton = new Button(activity);
            closeButton.setText("VOLTAR");
            closeButton.setTextSize(14.0F);
            closeButton.setAllCaps(true);
            closeButton.setFocusable(true);
            closeButton.setFocusableInTouchMode(true);
            closeButton.setTextColor(Color.WHITE);
            closeButton.setTypeface(closeButton.getTypeface(), Typeface.BOLD);
            closeButton.setBackground(MainActivity.createBorderedDrawable(activity, rowBg, blue, 1, 12));
            closeButton.setOnFocusChangeListener(new FocusHighlightListener(false, blue, activity));
            closeButton.setOnClickListener(new DismissClickListener(dialog, 1));

            LinearLayout.LayoutParams closeParams = new LinearLayout.LayoutParams(activity.dpToPx(190), activity.dpToPx(46));
            // 8388613 is Gravity.END, so the button sits at the end edge of root.
            closeParams.gravity = 8388613;
            closeParams.topMargin = activity.dpToPx(14);
            root.addView(closeButton, closeParams);

            dialog.setContentView(root);
            // The show and dismiss listeners are attached before show() so they are in place for
            // the first display.
            dialog.setOnShowListener(new DialogShowFocusListener(closeButton, 0));
            dialog.setOnDismissListener(new DialogDismissListener2(activity, 0));
            dialog.show();
            // Window settings are applied after show(): a transparent background again, 78%
            // dimming behind the dialog, a width of 700dp, and a height of -2 (WRAP_CONTENT),
            // centred on screen.
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
               dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
               dialogWindow.setDimAmount(0.78F);
               dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
               dialogWindow.setLayout(activity.dpToPx(700), -2);
               dialogWindow.setGravity(Gravity.CENTER);
               return;
            }
            return;
         }
         case 8:
            activity.showSearch(SearchScope.LIVE, type_lt, false);
            return;
         case 9:
            activity.bindFavorites(FavoriteKind.LIVE, type_lt);
            return;
         case 10: {
            // The channel selected in the list takes precedence over the one playing.
            LiveChannel channel = activity.selectedChannel;
            if (channel == null) {
               channel = activity.currentChannel;
            }

            if (channel != null) {
               activity.toggleFavoriteChannel(channel);
            }
            return;
         }
         case 11: {
            // The server value is trimmed and loses its trailing '/', and the username is trimmed.
            // The password is used exactly as typed, so any spaces in it are kept.
            String server = StringUtils.trimEnd(StringUtils.trim(activity.serverInput.getText().toString()).toString(), '/');
            String username = StringUtils.trim(activity.userInput.getText().toString()).toString();
            String password = activity.passwordInput.getText().toString();
            if (!StringUtils.isBlank(server) && !StringUtils.isBlank(username) && !StringUtils.isBlank(password)) {
               if (!server.startsWith("http://") && !server.startsWith("https://")) {
                  activity.showStatus(R.string.login_status_invalid_server);
                  activity.serverInput.requestFocus();
                  return;
               } else {
                  // The form is locked before the worker starts, and nothing in this listener
                  // unlocks it again.
                  activity.setLoginFormLocked(true);
                  activity.statusText2.setText("Validando servidor...");
                  // Login runs on a new plain thread, not on the backgroundExecutor that kind 21
                  // uses.
                  Thread loginThread = new Thread(new BackgroundLoader(activity, server, username, password, 0));
                  loginThread.start();
               }
            } else {
               activity.showStatus(R.string.login_status_fill_fields);
            }
            return;
         }
         case 12: {
            LiveChannel channel = activity.currentChannel;
            // The favourite button is flashed even when no channel is playing and nothing was
            // toggled.
            if (channel != null) {
               activity.toggleFavoriteChannel(channel);
            }
            activity.flashLiveFavoriteButton();
            return;
         }
         case 13:
            activity.showSearch(SearchScope.MOVIES, type, false);
            return;
         case 14:
            activity.showSearch(SearchScope.SERIES, type_s, false);
            return;
         case 15:
            activity.bindFavorites(FavoriteKind.MOVIE, type);
            return;
         case 16:
            activity.bindFavorites(FavoriteKind.SERIES, type_s);
            return;
         case 17:
            activity.returnToBrowse();
            return;
         case 18:
            activity.startVoiceSearch();
            return;
         case 19:
            activity.showHome(null);
            return;
         case 20:
            activity.handleBack();
            return;
         case 21: {
            Executor executor = activity.backgroundExecutor;
            // Kind 21 first resets the live TV screen to its no-selection state: pending
            // favourites are cleared, the focus level is set to 0, the preview texts and logo are
            // replaced, and the channel list is emptied.
            activity.favoritesPending = false;
            activity.playerState.liveFocusLevel = 0;
            // The screen is switched to LIVE_TV, and its container is shown and animated before
            // its contents are filled.
            activity.setCurrentScreen(type_lt);
            activity.showOnlyContainer(activity.liveTvContainer);
            MainActivity.animateIn(activity.liveTvContainer);
            activity.livePreviewTitle.setText(activity.getString(R.string.live_select_channel));
            activity.livePreviewInfo.setText(activity.getString(R.string.live_preview_hint));
            activity.liveEpgInfoText.setText("Selecione um canal para carregar a programação");
            activity.livePreviewLogo.setImageResource(R.drawable.brand_wordmark);
            activity.livePreviewPlaceholder.setVisibility(View.VISIBLE);
            // 0 is View.VISIBLE and 8 is View.GONE, so the player view shows only when a live
            // player exists.
            activity.livePlayerView.setVisibility(activity.playerHolder.livePlayer != null ? 0 : 8);
            LiveChannel channel = activity.currentChannel;
            String channelName = channel != null ? channel.name : null;
            // A missing channel or name leaves the now-playing text empty instead of null.
            activity.liveNowPlayingText.setText(channelName == null ? "" : channelName);
            activity.liveChannelsList.removeAllViews();
            // Credentials are read from the credential store under three fixed keys on each click,
            // not from the login form.
            String server = activity.getCredentialStore().get("server_enc");
            String user = activity.getCredentialStore().get("user_enc");
            String password = activity.getCredentialStore().get("password_enc");
            // All three stored values must be non-blank; otherwise nothing is loaded and focus
            // moves to the live search button.
            if (!StringUtils.isBlank(server) && !StringUtils.isBlank(user) && !StringUtils.isBlank(password)) {
               // The activity's list already in memory is used first, and loadLiveCategories is
               // tried only when that list is empty.
               if (activity.liveCategories.isEmpty()) {
                  activity.liveCategories = MainActivity.loadLiveCategories(activity);
               }

               // With categories at hand, the groups render at once and BackgroundLoader mode 4
               // runs on the executor. With none, six loading placeholders are shown and mode 3
               // runs instead.
               if (!activity.liveCategories.isEmpty()) {
                  activity.showLiveGroups(activity.liveCategories);
                  executor.execute(new BackgroundLoader(activity, server, user, password, 4));
                  return;
               } else {
                  activity.liveStatusText.setText(activity.getString(R.string.live_loading_groups));
                  activity.showLoadingPlaceholders(activity.liveGroupsList, 6);
                  executor.execute(new BackgroundLoader(activity, server, user, password, 3));
                  return;
               }
            } else {
               activity.liveStatusText.setText(activity.getString(R.string.live_no_connection));
               activity.liveSearchButton.requestFocus();
               return;
            }
         }
         case 22:
            activity.enterLiveFullscreen();
            return;
         case 23:
            activity.showSectionForState();
            return;
         case 24:
            activity.handleBack();
            return;
         case 25: {
            SeriesDetails series = activity.currentSeries;
            if (series != null) {
               activity.toggleSeriesFavorite(series);
            }
            return;
         }
         case 26:
            activity.handleBack();
            return;
         case 27:
            activity.handleBack();
            return;
         case 28:
            activity.handleBack();
            return;
         default:
            activity.handleBack();
            return;
      }
   }
}
