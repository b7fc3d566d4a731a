package app.puzzle;

import android.app.Activity;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import com.zalnonex.libpipes.MainActivity;
import com.zalnonex.waterflow.R;
import com.zalnonex.waterflow.WaterFlowApplication;

import app.game.BackKeyInputListener;
import app.game.screens.widgets.ScreenBase;
import app.billing.SkuInfo;
import app.billing.SkuInfoImpl;

import i.d.a.p.a.k.b;
import app.ui.colors.u;

/**
 * Store screen listing a rewarded-video offer and the billing products, rebuilt on open, on U and
 * whenever the inventory listener fires.
 */
public class StoreScreen extends ScreenBase {
    public final Game host;
    public i.d.a.p.a.k.o rootView;
    /**
     * One fixed Runnable instance, so the remove in onClosed drops exactly what onOpened added.
     */
    public final Runnable inventoryListener = this::refreshStore;

    public StoreScreen(Game host) {
        super(host, host.localizer.background);
        this.host = host;

        rootView = new i.d.a.p.a.k.o();
        rootView.G.q = b.O;
        rootView.G.d();
        setContent(rootView);

        l(new BackKeyInputListener(this::close));
    }

    @Override
    public void onClosed() {
        // Unregisters on close so a hidden screen stops rebuilding its list.
        host.billing.preConnectTasks.remove(inventoryListener);
        host.billing.postPurchaseTasks.remove(inventoryListener);
    }

    @Override
    public void onOpened() {
        host.billing.preConnectTasks.add(inventoryListener);
        host.billing.postPurchaseTasks.add(inventoryListener);
        host.gameData.loadGame();
        refreshStore();
    }

    @Override
    public void U() {
        l0();
        refreshStore();
    }

    public final void refreshStore() {
        rootView.a0();
        Activity activity = host.activity;
        // Defaults to 0 when no video was ever watched, so the ten-minute check passes on first
        // use.
        long lastRewardedVideo = PreferenceManager.getDefaultSharedPreferences(activity).getLong("last_rewarded_video", 0L);

        // offer a rewarded video at most every ten minutes, while hints can still be earned
        if (host.adProvider != null && host.adProvider.isReady(activity) && System.currentTimeMillis() - lastRewardedVideo > 600 * 1000L && MainActivity.getRewardedVideoHints(activity) > 0) {
            Resources resources = activity.getResources();
            int hints = MainActivity.getRewardedVideoHints(activity);
            // The video card is the only one with a description; hints also sets the plural form.
            i.d.a.p.a.k.a videoListener = createItemCard(host.getText(R.string.price_free), resources.getQuantityString(R.plurals.hints, hints, hints), host.getText(R.string.watch_a_video_to_earn_hints));
            videoListener.l(new RewardedVideoListener(this, activity));
        }

        switch (host.billing.state) {
            case NONE:
                rootView.n0(createLabel(host.getText(R.string.billing_store_not_available), WaterFlowApplication.textColor, true)).o = b.L;
                // no available billing service
                break;
            case INITIALIZING:
                rootView.n0(createLabel(host.getText(R.string.loading), WaterFlowApplication.textColor, true)).o = b.L;
                break;
            case CONNECTION_ERROR:
                rootView.n0(createLabel(host.getText(R.string.billing_error_store), WaterFlowApplication.textColor, true)).o = b.L;
                break;
            case READY:
                final boolean adsRemoved = host.gameData.saveStore.areAdsHidden();
                for (final String sku : host.billing.productIds) {
                    // Once ads are hidden, the ad-removal products are left out of the list.
                    if (("no_ads".equals(sku) || "super_pack".equals(sku)) && adsRemoved)
                        continue;
                    SkuInfo details = host.billing.getDetails(sku);
                    String priceLabel = "";
                    // Without details the card shows the raw sku as its title and an empty price.
                    String titleLabel = sku;
                    String descriptionLabel = "";
                    if (details != null) {
                        SkuInfoImpl info = (SkuInfoImpl) details;
                        priceLabel = info.details.b.optString("price");
                        titleLabel = info.details.b.optString("title");
                        descriptionLabel = info.details.b.optString("description");
                    }
                    // Drops one trailing parenthesised suffix, e.g. "10 Hints (Game)" becomes "10
                    // Hints " with the space kept.
                    String title = titleLabel.replaceAll("\\([^)]+\\)$", "");
                    // Puts a space before the first digit of the price, e.g. "US$0.99" becomes
                    // "US$ 0.99". No change when the price starts with a digit, already has a
                    // space or has no digit, including "".
                    int p = -1;
                    for (int i = 0; i < priceLabel.length(); i++) {
                        if (Character.isDigit(priceLabel.charAt(i))) {
                            p = i;
                            break;
                        }
                    }
                    if (p > 0 && priceLabel.charAt(p - 1) != ' ')
                        priceLabel = priceLabel.substring(0, p) + " " + priceLabel.substring(p);
                    // Product cards pass an empty description, so they get only a title row.
                    i.d.a.p.a.k.a itemView = createItemCard(priceLabel, title, "");
                    itemView.l(new PurchaseClickListener(this, sku));
                }
                break;
        }
    }

    /**
     * The white flag chooses the bold font; the colour comes only from color.
     */
    public final i.d.a.p.a.k.g_2 createLabel(String text, i.d.a.l.a color, boolean white) {
        i.d.a.p.a.k.g_2.a style = new i.d.a.p.a.k.g_2.a();
        style.a = white ? host.localizer.boldFont : host.localizer.regularFont;
        style.b = color;
        i.d.a.p.a.k.g_2 label = new i.d.a.p.a.k.g_2(text, style);
        label.Z(1);
        label.C = true;
        label.d();
        return label;
    }

    public final i.d.a.p.a.k.a createItemCard(String price, String title, String description) {
        i.d.a.p.a.k.a panel = new i.d.a.p.a.k.a(host.localizer.getPanelBackground());
        // The price column is at least 145 wide, e.g. 1000 / 5 = 200 on a 1000-wide host.
        panel.n0(createLabel(price, i.d.a.l.a.e, true)).n(Math.max(145.0F, host.getWidth() / 5.0F));

        i.d.a.p.a.b bar = new i.d.a.p.a.k.d_2(host.localizer.getDivider());
        bar.r.e(i.d.a.l.a.e);
        b barCell = panel.n0(bar);
        barCell.p = b.L;
        barCell.f();
        barCell.j(10.0F);

        i.d.a.p.a.k.o textTable = new i.d.a.p.a.k.o();
        b titleCell = textTable.n0(createLabel(title, i.d.a.l.a.e, true));
        titleCell.r = b.N;
        titleCell.o = b.L;
        titleCell.B.z0();
        if (description != null && description.length() > 0) {
            b descriptionCell = textTable.n0(createLabel(description, i.d.a.l.a.e, false));
            descriptionCell.r = b.N;
            descriptionCell.o = b.L;
        }
        b textCell = panel.n0(textTable);
        textCell.f();
        textCell.r = b.N;
        textCell.o = b.L;

        panel.W = u.g_2.b(panel.x0() - 44.0F);
        panel.J = true;
        panel.Y = u.g_2.b(panel.w0() - 44.0F);
        panel.J = true;
        b panelCell = rootView.n0(panel);
        panelCell.o = b.L;
        panelCell.r = b.N;
        panelCell.B.z0();
        return panel;
    }
}
