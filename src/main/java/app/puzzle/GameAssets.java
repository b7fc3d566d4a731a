/*
 * Loads every asset through one AssetManager while the object is built: the fonts in field
 * initialisers, then the pipe and flower regions and five panel styles in the constructor. Regions
 * are kept in a map by name. Buttons, button styles and solid-colour sprites are made new on each
 * call, and each sprite is the white texture tinted to a colour. Screens take fonts and styles
 * from the fields and build their buttons with createButton and getButtonStyle.
 */
package app.puzzle;

import app.game.screens.widgets.ScreenBase;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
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
    public static final com.badlogic.gdx.graphics.Color PRESSED_TINT = new com.badlogic.gdx.graphics.Color(0xbbbbbbff);

    /**
     * Each of these names has a matching "-shadow" file that the constructor also loads.
     */
    public static final String[] REGIONS = {
            "pipe", "bridge", "corner", "corner02", "t-section", "end-right", "end", "end-circle", "end-rotate",
            "faucet", "faucet-rotate"
    };
    /**
     * These names are loaded without shadows.
     */
    public static final String[] FLOWERS = {
            "flower-blue", "flower-green", "flower-orange", "flower-purple", "flower-red", "flower-yellow",
            "level-locked", "ball02"
    };

    /**
     * Declared before the font fields because their initialisers call it, and field initialisers
     * run in the order they are written.
     */
    public final AssetManager assets = new AssetManager();
    public final Map<String, com.badlogic.gdx.graphics.g2d.TextureRegion> regions = new HashMap<>();

    /**
     * Border insets of the level-button nine-patches: left, right, top, bottom.
     */
    public final int[] margins = {20, 20, 20, 20};

    /**
     * font, font32 and regularFont name the same file, as do font40, labelFont and boldFont, so
     * each group gets the font stored under that one name.
     */
    public final BitmapFont font = assets.get("fonts/font32.fnt", BitmapFont.class);
    public final BitmapFont font32 = assets.get("fonts/font32.fnt", BitmapFont.class);
    public final BitmapFont font40 = assets.get("fonts/font40.fnt", BitmapFont.class);
    public final BitmapFont font60 = assets.get("fonts/font60.fnt", BitmapFont.class);
    public final BitmapFont titleFont = assets.get("fonts/font48.fnt", BitmapFont.class);
    public final BitmapFont timeFont = assets.get("fonts/font24.fnt", BitmapFont.class);
    public final BitmapFont labelFont = assets.get("fonts/font40.fnt", BitmapFont.class);
    public final BitmapFont boldFont = assets.get("fonts/font40.fnt", BitmapFont.class);
    public final BitmapFont regularFont = assets.get("fonts/font32.fnt", BitmapFont.class);

    public final ScreenBase.Style popupStyle;
    public final ScreenBase.Style panelStyle;
    public final ScreenBase.Style dialogStyle;
    public final ScreenBase.Style screenStyle;
    public final ScreenBase.Style background;

    public GameAssets() {
        for (String name : REGIONS) {
            // For "corner" this stores pipes/corner.png under "corner" and pipes/corner-shadow.png
            // under "corner-shadow".
            regions.put(name, new com.badlogic.gdx.graphics.g2d.TextureRegion(assets.get("pipes/" + name + ".png", com.badlogic.gdx.graphics.Texture.class)));
            regions.put(name + "-shadow", new com.badlogic.gdx.graphics.g2d.TextureRegion(assets.get("pipes/" + name + "-shadow.png", com.badlogic.gdx.graphics.Texture.class)));
        }
        for (String name : FLOWERS) {
            regions.put(name, new com.badlogic.gdx.graphics.g2d.TextureRegion(assets.get("pipes/" + name + ".png", com.badlogic.gdx.graphics.Texture.class)));
        }
        // Each style takes a padding and two colours: one for the panel and one for the backdrop
        // behind it.
        popupStyle = createStyle(40, new com.badlogic.gdx.graphics.Color(0xffffffee), new com.badlogic.gdx.graphics.Color(0x00000099));
        panelStyle = createStyle(40, new com.badlogic.gdx.graphics.Color(0x2b5d8cee), new com.badlogic.gdx.graphics.Color(0x00000099));
        dialogStyle = createStyle(40, new com.badlogic.gdx.graphics.Color(0x2b5d8cee), new com.badlogic.gdx.graphics.Color(0x00000099));
        screenStyle = createStyle(30, new com.badlogic.gdx.graphics.Color(0x1d3f60ff), new com.badlogic.gdx.graphics.Color(0x000000cc));
        background = createStyle(20, new com.badlogic.gdx.graphics.Color(0x1d3f60ff), new com.badlogic.gdx.graphics.Color(0x000000cc));
    }

    public final ScreenBase.Style createStyle(float pad, com.badlogic.gdx.graphics.Color panel, com.badlogic.gdx.graphics.Color backdrop) {
        ScreenBase.Style style = new ScreenBase.Style();
        // The chained assignment sets all four paddings to the same value.
        style.padTop = style.padRight = style.padBottom = style.padLeft = pad;
        // The panel colour becomes the normal background and the backdrop colour becomes the
        // checked background.
        style.background = new com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable(createRegion(panel));
        style.checkedBackground = new com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable(createRegion(backdrop));
        return style;
    }

    public com.badlogic.gdx.graphics.g2d.TextureRegion findRegion(String name) {
        // Returns null for a name that is in neither REGIONS nor FLOWERS and has no "-shadow" form
        // of one.
        return regions.get(name);
    }

    /**
     * A plain white texture; callers tint what they draw with it.
     */
    public com.badlogic.gdx.graphics.Texture getEmptyTexture() {
        return assets.get("white.png", com.badlogic.gdx.graphics.Texture.class);
    }

    public com.badlogic.gdx.graphics.Texture getTexture() {
        return getEmptyTexture();
    }

    /**
     * A sprite of one solid colour.
     */
    public com.badlogic.gdx.graphics.g2d.Sprite createRegion(com.badlogic.gdx.graphics.Color color) {
        // Every solid colour comes from the one white texture, with the colour applied as the
        // sprite tint.
        com.badlogic.gdx.graphics.g2d.Sprite sprite = new com.badlogic.gdx.graphics.g2d.Sprite(getEmptyTexture());
        sprite.setColor(color);
        return sprite;
    }

    public com.badlogic.gdx.audio.Sound getSound(String name) {
        return assets.get(name, com.badlogic.gdx.audio.Sound.class);
    }

    public TextButtonStyle getButtonStyle() {
        // Each call builds a new style with new sprites, so a caller can change it without
        // affecting other buttons.
        TextButtonStyle style = new TextButtonStyle();
        style.up = new com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable(createRegion(new com.badlogic.gdx.graphics.Color(0x2e7d32ff)));
        style.down = new com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable(createRegion(new com.badlogic.gdx.graphics.Color(0x1b5e20ff)));
        style.font = font40;
        return style;
    }

    public com.badlogic.gdx.scenes.scene2d.ui.TextButton createButton(String text, TextButtonStyle style) {
        com.badlogic.gdx.scenes.scene2d.ui.TextButton button = new com.badlogic.gdx.scenes.scene2d.ui.TextButton(text, style);
        // Adds an empty cell with 10 units of padding on each side after the button's label.
        button.add(null).pad(10);
        return button;
    }

    /**
     * A button showing the image file.
     */
    public com.badlogic.gdx.scenes.scene2d.ui.Button createImageButton(String asset) {
        // The same drawable is used for the up and down states, so the button looks the same when
        // pressed.
        com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable image = new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(new com.badlogic.gdx.graphics.g2d.TextureRegion(assets.get(asset, com.badlogic.gdx.graphics.Texture.class)));
        return new com.badlogic.gdx.scenes.scene2d.ui.Button(new com.badlogic.gdx.scenes.scene2d.ui.Button.ButtonStyle(image, image, null));
    }

    public com.badlogic.gdx.scenes.scene2d.ui.Button.ButtonStyle getPanelBackground() {
        return new com.badlogic.gdx.scenes.scene2d.ui.Button.ButtonStyle(new com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable(createRegion(new com.badlogic.gdx.graphics.Color(0x2b5d8cff))),
                new com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable(createRegion(new com.badlogic.gdx.graphics.Color(0x1d3f60ff))), null);
    }

    public com.badlogic.gdx.graphics.Texture getDivider() {
        return getEmptyTexture();
    }

    public com.badlogic.gdx.graphics.g2d.NinePatch tintedNinePatch(String asset, com.badlogic.gdx.graphics.Color tint, int[] margins) {
        // The margins array is read as left, right, top, bottom, the same order the NinePatch
        // constructor expects.
        return new com.badlogic.gdx.graphics.g2d.NinePatch(assets.get(asset, com.badlogic.gdx.graphics.Texture.class), margins[0], margins[1], margins[2], margins[3]);
    }
}
