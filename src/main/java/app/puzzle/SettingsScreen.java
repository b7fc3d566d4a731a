/*
 * Overlay with sound and animation toggles and a continue button. Each toggle shows an icon for
 * its state and a text label. A change saves the new value into game fields and preferences, then
 * rewrites both labels. Continue and the back key close the overlay.
 */
package app.puzzle;

import com.zalnonex.waterflow.R;

import app.game.BackKeyInputListener;
import app.game.GameConstants;
import app.game.screens.widgets.ScreenBase;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.Value;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class SettingsScreen extends ScreenBase {

    public Game game;

    public ImageTextButton soundToggle;

    public ImageTextButton animationToggle;

    public SettingsScreen(final Game game) {
        super(game, game.localizer.dialogStyle);
        this.game = game;

        Table content = new Table();
        Cell style = content.cellDefaults;
        style.align = Cell.centeri;
        style.expandX = Cell.onei;
        style.space(20.0f);
        setContent(content);

        soundToggle = createToggle(
                game.localizer.assets.get("sound-off.png", Texture.class),
                game.localizer.assets.get("sound-on.png", Texture.class));

        animationToggle = createToggle(
                game.localizer.assets.get("animation-off.png", Texture.class),
                game.localizer.assets.get("animation-on.png", Texture.class));

        // The initial state is set before any listener is added, so the current setting is not
        // written back to preferences.
        soundToggle.setChecked(game.soundEnabled, soundToggle.programmaticChangeEvents);
        soundToggle.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeListener.ChangeEvent event, com.badlogic.gdx.scenes.scene2d.Actor actor) {
                // Reads the new state from the button, keeps it in game, and saves it. apply()
                // writes preferences asynchronously.
                game.soundEnabled = soundToggle.isChecked;

                // persist
                game.settings.preferences.edit().putBoolean("SoundEnabled", game.soundEnabled).apply();

                refreshLabels();
            }
        });

        animationToggle.setChecked(game.animationsEnabled, animationToggle.programmaticChangeEvents);
        animationToggle.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeListener.ChangeEvent event, com.badlogic.gdx.scenes.scene2d.Actor actor) {
                game.animationsEnabled = animationToggle.isChecked;

                // persist
                game.settings.preferences.edit().putBoolean("AnimationsEnabled", game.animationsEnabled).apply();

                refreshLabels();
            }
        });

        // Labels are filled once at start. After that, only a toggle change updates them.
        refreshLabels();

        Cell cell = content.add(soundToggle);
        // All three rows use the same 500 width, so their edges line up.
        cell.width(500.0f);
        cell.table.row();

        game.getGameComponent().getClass();
        cell = content.add(animationToggle);
        cell.width(500.0f);
        cell.table.row();

        com.badlogic.gdx.scenes.scene2d.ui.TextButton button = game.createLargePanel(R.string.continue_game);
        button.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeListener.ChangeEvent event, com.badlogic.gdx.scenes.scene2d.Actor actor) {
                SettingsScreen.this.close();
            }
        });
        cell = content.add(button);
        cell.width(500.0f);
        cell.table.row();

        Runnable dispatcher = new Runnable() {
            @Override
            public void run() {
                SettingsScreen.this.close();
            }
        };
        int backKey = GameConstants.BACK_KEY;
        addListener(new BackKeyInputListener(dispatcher));

        setBounds(0, 0,
                game.getWidth(), game.getHeight());
    }

    public final ImageTextButton createToggle(Texture disabledTexture, Texture enabledTexture) {
        // The style copies the shared button style. The image is the off icon by default and the
        // on icon when the button is checked, so the icon follows isChecked.
        ImageTextButton.ImageTextButtonStyle style = new ImageTextButton.ImageTextButtonStyle(game.localizer.getButtonStyle());
        style.imageUp = new TextureRegionDrawable(
                new TextureRegion(disabledTexture));
        style.imageChecked = new TextureRegionDrawable(
                new TextureRegion(enabledTexture));

        ImageTextButton toggle = new ImageTextButton("", style);
        toggle.align = 8;

        final float padMargin = 50.0f;

        toggle.padTop = Value.Fixed.valueOf(padMargin);
        toggle.sizeInvalid = true;

        game.getGameComponent().getClass();
        Cell cell = toggle.getCell(toggle.label);
        final float wrapCellSize = -44.0f;
        // Negative padding above and below the label and image cells lowers the height they ask
        // for by 88 in total. This offsets the 50 of top padding on the button.
        cell.padTop(wrapCellSize);
        cell.padBottom(wrapCellSize);

        cell = toggle.getCell(toggle.image);
        cell.padTop(wrapCellSize);
        cell.padBottom(wrapCellSize);

        return toggle;
    }

    public final void refreshLabels() {
        String label;
        // Three leading spaces keep the text apart from the icon. The text is picked from the
        // current game flag, not from the button.
        label = "   ";
        label += game.getText(
                game.soundEnabled ? R.string.sound_on : R.string.sound_off);
        soundToggle.label.setText(label);

        label = "   ";
        label += game.getText(
                game.animationsEnabled ? R.string.animations_on : R.string.animations_off);
        animationToggle.label.setText(label);
    }
}
