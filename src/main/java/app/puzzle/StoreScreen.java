/*
 * Builds the store as a scene2d table of cards and messages. The first card is a free
 * rewarded-video offer, shown only when an ad is ready. After it comes either a status message or
 * one card per purchasable product, depending on the billing state. onOpened registers
 * inventoryListener on the billing pre-connect and post-purchase task lists, and onClosed removes
 * it. Each billing event, open or resize therefore rebuilds the table through refreshStore. That
 * method clears rootView, and createItemCard appends each card as a new row.
 */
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

import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Value;

/**
 * Store screen listing a rewarded-video offer and the billing products, rebuilt on open, on sizeChanged and
 * whenever the inventory listener fires.
 */
public class StoreScreen extends ScreenBase {
    public final Game host;
    public com.badlogic.gdx.scenes.scene2d.ui.Table rootView;
    /**
     * Held in a field so that the identical instance is passed to both add and remove; a fresh
     * method reference would not match on removal.
     */
    public final Runnable inventoryListener = this::refreshStore;

    public StoreScreen(Game host) {
        super(host, host.localizer.background);
        this.host = host;

        rootView = new com.badlogic.gdx.scenes.scene2d.ui.Table();
        rootView.cellDefaults.align = Cell.centeri;
        rootView.cellDefaults.fill();
        setContent(rootView);

        addListener(new BackKeyInputListener(this::close));
    }

    @Override
    public void onClosed() {
        host.billing.preConnectTasks.remove(inventoryListener);
        host.billing.postPurchaseTasks.remove(inventoryListener);
    }

    @Override
    public void onOpened() {
        host.billing.preConnectTasks.add(inventoryListener);
        host.billing.postPurchaseTasks.add(inventoryListener);
        // Loads saved data before refreshStore reads saveStore.areAdsHidden().
        host.gameData.loadGame();
        refreshStore();
    }

    @Override
    public void sizeChanged() {
        invalidate();
        refreshStore();
    }

    public final void refreshStore() {
        // Clearing first keeps repeated rebuilds from stacking duplicate cards.
        rootView.clear();
        Activity activity = host.activity;
        // A default of 0 means no video has been watched yet, so the ten-minute check passes.
        long lastRewardedVideo = PreferenceManager.getDefaultSharedPreferences(activity).getLong("last_rewarded_video", 0L);

        // offer a rewarded video at most every ten minutes, while hints can still be earned
        if (host.adProvider != null && host.adProvider.isReady(activity) && System.currentTimeMillis() - lastRewardedVideo > 600 * 1000L && MainActivity.getRewardedVideoHints(activity) > 0) {
            Resources resources = activity.getResources();
            int hints = MainActivity.getRewardedVideoHints(activity);
            // createItemCard already places the card in rootView; the returned button is kept only
            // to attach the click listener.
            com.badlogic.gdx.scenes.scene2d.ui.Button videoListener = createItemCard(host.getText(R.string.price_free), resources.getQuantityString(R.plurals.hints, hints, hints), host.getText(R.string.watch_a_video_to_earn_hints));
            videoListener.addListener(new RewardedVideoListener(this, activity));
        }

        // Each state adds at most a label or the product cards; the status labels span the full
        // width.
        switch (host.billing.state) {
            case NONE:
                rootView.add(createLabel(host.getText(R.string.billing_store_not_available), WaterFlowApplication.textColor, true)).fillX = Cell.onef;
                // no available billing service
                break;
            case INITIALIZING:
                rootView.add(createLabel(host.getText(R.string.loading), WaterFlowApplication.textColor, true)).fillX = Cell.onef;
                break;
            case CONNECTION_ERROR:
                rootView.add(createLabel(host.getText(R.string.billing_error_store), WaterFlowApplication.textColor, true)).fillX = Cell.onef;
                break;
            case READY:
                // Read once before the loop so every product card sees the same flag.
                final boolean adsRemoved = host.gameData.saveStore.areAdsHidden();
                for (final String sku : host.billing.productIds) {
                    // Ad-removal products are hidden once ads are already off.
                    if (("no_ads".equals(sku) || "super_pack".equals(sku)) && adsRemoved)
                        continue;
                    SkuInfo details = host.billing.getDetails(sku);
                    // With no details, the card shows the raw product id as its title and an empty
                    // price.
                    String priceLabel = "";
                    String titleLabel = sku;
                    String descriptionLabel = "";
                    if (details != null) {
                        SkuInfoImpl info = (SkuInfoImpl) details;
                        priceLabel = info.details.b.optString("price");
                        titleLabel = info.details.b.optString("title");
                        descriptionLabel = info.details.b.optString("description");
                    }
                    // Strips a trailing parenthesised suffix, for example "Pack (Game)" becomes
                    // "Pack " with its trailing space kept.
                    String title = titleLabel.replaceAll("\\([^)]+\\)$", "");
                    // Finds the index of the first digit, or -1 if there is none.
                    int p = -1;
                    for (int i = 0; i < priceLabel.length(); i++) {
                        if (Character.isDigit(priceLabel.charAt(i))) {
                            p = i;
                            break;
                        }
                    }
                    // Inserts a space between a leading symbol and the amount: "$1.99" gives p=1
                    // and becomes "$ 1.99". A price that starts with a digit (p=0) or has no digit
                    // stays unchanged.
                    if (p > 0 && priceLabel.charAt(p - 1) != ' ')
                        priceLabel = priceLabel.substring(0, p) + " " + priceLabel.substring(p);
                    com.badlogic.gdx.scenes.scene2d.ui.Button itemView = createItemCard(priceLabel, title, "");
                    itemView.addListener(new PurchaseClickListener(this, sku));
                }
                break;
        }
    }

    /**
     * The white flag selects the bold font, not the colour; the colour always comes from the color
     * argument.
     */
    public final com.badlogic.gdx.scenes.scene2d.ui.Label createLabel(String text, com.badlogic.gdx.graphics.Color color, boolean white) {
        com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle style = new com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle();
        style.font = white ? host.localizer.boldFont : host.localizer.regularFont;
        style.fontColor = color;
        com.badlogic.gdx.scenes.scene2d.ui.Label label = new com.badlogic.gdx.scenes.scene2d.ui.Label(text, style);
        // 1 is libGDX's center alignment.
        label.setAlignment(1);
        label.wrap = true;
        // Forces the layout to be recomputed now that wrapping is on.
        label.invalidateHierarchy();
        return label;
    }

    /**
     * Lays out a price column, a vertical divider and a title/description column. It then appends
     * the panel as a new row of rootView and returns it.
     */
    public final com.badlogic.gdx.scenes.scene2d.ui.Button createItemCard(String price, String title, String description) {
        com.badlogic.gdx.scenes.scene2d.ui.Button panel = new com.badlogic.gdx.scenes.scene2d.ui.Button(host.localizer.getPanelBackground());
        // The price column is at least 145 wide, or a fifth of the host width: a width of 1000
        // gives 200.
        panel.add(createLabel(price, com.badlogic.gdx.graphics.Color.WHITE, true)).width(Math.max(145.0F, host.getWidth() / 5.0F));

        com.badlogic.gdx.scenes.scene2d.Actor bar = new com.badlogic.gdx.scenes.scene2d.ui.Image(host.localizer.getDivider());
        bar.actorColor.set(com.badlogic.gdx.graphics.Color.WHITE);
        Cell barCell = panel.add(bar);
        barCell.fillY = Cell.onef;
        barCell.expandY();
        barCell.padRight(10.0F);

        com.badlogic.gdx.scenes.scene2d.ui.Table textTable = new com.badlogic.gdx.scenes.scene2d.ui.Table();
        Cell titleCell = textTable.add(createLabel(title, com.badlogic.gdx.graphics.Color.WHITE, true));
        titleCell.expandX = Cell.onei;
        titleCell.fillX = Cell.onef;
        // Ends the row so that the description sits beneath the title.
        titleCell.table.row();
        if (description != null && description.length() > 0) {
            Cell descriptionCell = textTable.add(createLabel(description, com.badlogic.gdx.graphics.Color.WHITE, false));
            descriptionCell.expandX = Cell.onei;
            descriptionCell.fillX = Cell.onef;
        }
        Cell textCell = panel.add(textTable);
        textCell.expandY();
        textCell.expandX = Cell.onei;
        textCell.fillX = Cell.onef;

        // Shrinks the panel background's bottom and left padding by 44. Each padding change marks
        // the size invalid so the layout picks it up.
        panel.padBottom = Value.Fixed.valueOf(panel.getPadBottom() - 44.0F);
        panel.sizeInvalid = true;
        panel.padLeft = Value.Fixed.valueOf(panel.getPadLeft() - 44.0F);
        panel.sizeInvalid = true;
        Cell panelCell = rootView.add(panel);
        panelCell.fillX = Cell.onef;
        panelCell.expandX = Cell.onei;
        // Starts a new row so that the next card stacks below this one.
        panelCell.table.row();
        return panel;
    }
}
