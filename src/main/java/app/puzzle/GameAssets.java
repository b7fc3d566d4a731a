package app.puzzle;

import app.game.screens.widgets.ScreenBase;
import i.d.a.AssetManager;
import i.d.a.l.q.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton.TextButtonStyle;

import java.util.HashMap;
import java.util.Map;

/**
 * Textures, pipe regions, sounds, fonts and the widget styles the screens share. Files come from
 * the assets folder; the pipe regions are one file each under pipes/.
 */
public class GameAssets {
    /**
     * Tint of a pressed level button.
     */
    public static final i.d.a.l.a PRESSED_TINT = new i.d.a.l.a(0xbbbbbbff);

    public static final String[] REGIONS = {
            "pipe", "bridge", "corner", "corner02", "t-section", "end-right", "end", "end-circle", "end-rotate",
            "faucet", "faucet-rotate"
    };
    public static final String[] FLOWERS = {
            "flower-blue", "flower-green", "flower-orange", "flower-purple", "flower-red", "flower-yellow",
            "level-locked", "ball02"
    };

    public final AssetManager assets = new AssetManager();
    public final Map<String, i.d.a.l.q.n> regions = new HashMap<>();

    /**
     * Border insets of the level-button nine-patches: left, right, top, bottom.
     */
    public final int[] margins = {20, 20, 20, 20};

    public final BitmapFont font = assets.r("fonts/font32.fnt", BitmapFont.class);
    public final BitmapFont font32 = assets.r("fonts/font32.fnt", BitmapFont.class);
    public final BitmapFont font40 = assets.r("fonts/font40.fnt", BitmapFont.class);
    public final BitmapFont font60 = assets.r("fonts/font60.fnt", BitmapFont.class);
    public final BitmapFont titleFont = assets.r("fonts/font48.fnt", BitmapFont.class);
    public final BitmapFont timeFont = assets.r("fonts/font24.fnt", BitmapFont.class);
    public final BitmapFont labelFont = assets.r("fonts/font40.fnt", BitmapFont.class);
    public final BitmapFont boldFont = assets.r("fonts/font40.fnt", BitmapFont.class);
    public final BitmapFont regularFont = assets.r("fonts/font32.fnt", BitmapFont.class);

    public final ScreenBase.Style popupStyle;
    public final ScreenBase.Style panelStyle;
    public final ScreenBase.Style dialogStyle;
    public final ScreenBase.Style screenStyle;
    public final ScreenBase.Style background;

    public GameAssets() {
        for (String name : REGIONS) {
            regions.put(name, new i.d.a.l.q.n(assets.r("pipes/" + name + ".png", i.d.a.l.k_2.class)));
            regions.put(name + "-shadow", new i.d.a.l.q.n(assets.r("pipes/" + name + "-shadow.png", i.d.a.l.k_2.class)));
        }
        for (String name : FLOWERS) {
            regions.put(name, new i.d.a.l.q.n(assets.r("pipes/" + name + ".png", i.d.a.l.k_2.class)));
        }
        popupStyle = createStyle(40, new i.d.a.l.a(0xffffffee), new i.d.a.l.a(0x00000099));
        panelStyle = createStyle(40, new i.d.a.l.a(0x2b5d8cee), new i.d.a.l.a(0x00000099));
        dialogStyle = createStyle(40, new i.d.a.l.a(0x2b5d8cee), new i.d.a.l.a(0x00000099));
        screenStyle = createStyle(30, new i.d.a.l.a(0x1d3f60ff), new i.d.a.l.a(0x000000cc));
        background = createStyle(20, new i.d.a.l.a(0x1d3f60ff), new i.d.a.l.a(0x000000cc));
    }

    public final ScreenBase.Style createStyle(float pad, i.d.a.l.a panel, i.d.a.l.a backdrop) {
        ScreenBase.Style style = new ScreenBase.Style();
        style.padTop = style.padRight = style.padBottom = style.padLeft = pad;
        style.background = new com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable(createRegion(panel));
        style.checkedBackground = new com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable(createRegion(backdrop));
        return style;
    }

    public i.d.a.l.q.n findRegion(String name) {
        return regions.get(name);
    }

    /**
     * A plain white texture; callers tint what they draw with it.
     */
    public i.d.a.l.k_2 getEmptyTexture() {
        return assets.r("white.png", i.d.a.l.k_2.class);
    }

    public i.d.a.l.k_2 getTexture() {
        return getEmptyTexture();
    }

    /**
     * A sprite of one solid colour.
     */
    public i.d.a.l.q.k_2 createRegion(i.d.a.l.a color) {
        i.d.a.l.q.k_2 sprite = new i.d.a.l.q.k_2(getEmptyTexture());
        sprite.m(color);
        return sprite;
    }

    public i.d.a.i.b getSound(String name) {
        return assets.r(name, i.d.a.i.b.class);
    }

    public TextButtonStyle getButtonStyle() {
        TextButtonStyle style = new TextButtonStyle();
        style.up = new com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable(createRegion(new i.d.a.l.a(0x2e7d32ff)));
        style.down = new com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable(createRegion(new i.d.a.l.a(0x1b5e20ff)));
        style.font = font40;
        return style;
    }

    public com.badlogic.gdx.scenes.scene2d.ui.TextButton createButton(String text, TextButtonStyle style) {
        com.badlogic.gdx.scenes.scene2d.ui.TextButton button = new com.badlogic.gdx.scenes.scene2d.ui.TextButton(text, style);
        button.add(null).pad(10);
        return button;
    }

    /**
     * A button showing the image file.
     */
    public com.badlogic.gdx.scenes.scene2d.ui.Button createImageButton(String asset) {
        com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable image = new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(new i.d.a.l.q.n(assets.r(asset, i.d.a.l.k_2.class)));
        return new com.badlogic.gdx.scenes.scene2d.ui.Button(new com.badlogic.gdx.scenes.scene2d.ui.Button.ButtonStyle(image, image, null));
    }

    public com.badlogic.gdx.scenes.scene2d.ui.Button.ButtonStyle getPanelBackground() {
        return new com.badlogic.gdx.scenes.scene2d.ui.Button.ButtonStyle(new com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable(createRegion(new i.d.a.l.a(0x2b5d8cff))),
                new com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable(createRegion(new i.d.a.l.a(0x1d3f60ff))), null);
    }

    public i.d.a.l.k_2 getDivider() {
        return getEmptyTexture();
    }

    public i.d.a.l.q.f_2 tintedNinePatch(String asset, i.d.a.l.a tint, int[] margins) {
        return new i.d.a.l.q.f_2(assets.r(asset, i.d.a.l.k_2.class), margins[0], margins[1], margins[2], margins[3]);
    }
}
