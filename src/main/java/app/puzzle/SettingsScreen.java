package app.puzzle;

import com.zalnonex.waterflow.R;

import app.game.BackKeyInputListener;
import app.game.GameConstants;
import app.game.screens.widgets.ScreenBase;
import i.d.a.l.k_2;
import i.d.a.l.q.n;
import i.d.a.p.a.k.b;
import app.ui.colors.f_2;
import i.d.a.p.a.k.o;
import app.ui.colors.u;
import i.d.a.p.a.l.d_2;
import i.d.a.p.a.l.m_2;

/**
 * Settings dialog with sound and animation toggles. Each change is written to preferences right
 * away and relabels both toggles.
 */
public class SettingsScreen extends ScreenBase {

    public Game game;

    public f_2 soundToggle;

    public f_2 animationToggle;

    public SettingsScreen(final Game game) {
        super(game, game.localizer.dialogStyle);
        this.game = game;

        o content = new o();
        b style = content.G;
        style.q = b.O;
        style.r = b.N;
        style.m(20.0f);
        setContent(content);

        soundToggle = createToggle(
                game.localizer.assets.r("sound-off.png", k_2.class),
                game.localizer.assets.r("sound-on.png", k_2.class));

        animationToggle = createToggle(
                game.localizer.assets.r("animation-off.png", k_2.class),
                game.localizer.assets.r("animation-on.png", k_2.class));

        // The toggle starts from the game's current flag.
        soundToggle.E0(game.soundEnabled, soundToggle.u0);
        soundToggle.l(new d_2() {
            @Override
            public void b(d_2.a event, i.d.a.p.a.b actor) {
                // The flag is taken from the toggle's checked state after the click. apply() then
                // stores it asynchronously under "SoundEnabled".
                game.soundEnabled = soundToggle.q0;

                // persist
                game.settings.preferences.edit().putBoolean("SoundEnabled", game.soundEnabled).apply();

                // The label text depends on the flag, so it is refreshed after every change.
                refreshLabels();
            }
        });

        animationToggle.E0(game.animationsEnabled, animationToggle.u0);
        animationToggle.l(new d_2() {
            @Override
            public void b(d_2.a event, i.d.a.p.a.b actor) {
                // Same as sound, stored under "AnimationsEnabled".
                game.animationsEnabled = animationToggle.q0;

                // persist
                game.settings.preferences.edit().putBoolean("AnimationsEnabled", game.animationsEnabled).apply();

                refreshLabels();
            }
        });

        // The labels are set once before layout, so the first text matches the loaded flags.
        refreshLabels();

        b cell = content.n0(soundToggle);
        // All three rows get the same 500 value and should stay alike.
        cell.n(500.0f);
        cell.B.z0();

        game.getGameComponent().getClass();
        cell = content.n0(animationToggle);
        cell.n(500.0f);
        cell.B.z0();

        i.d.a.p.a.k.p button = game.createLargePanel(R.string.continue_game);
        button.l(new d_2() {
            @Override
            public void b(d_2.a event, i.d.a.p.a.b actor) {
                SettingsScreen.this.close();
            }
        });
        cell = content.n0(button);
        cell.n(500.0f);
        cell.B.z0();

        Runnable dispatcher = new Runnable() {
            @Override
            public void run() {
                SettingsScreen.this.close();
            }
        };
        int backKey = GameConstants.BACK_KEY;
        l(new BackKeyInputListener(dispatcher));

        F(0, 0,
                game.getWidth(), game.getHeight());
    }

    /**
     * Builds a toggle whose unchecked and checked images are the two given textures.
     */
    public final f_2 createToggle(k_2 disabledTexture, k_2 enabledTexture) {
        f_2.a style = new f_2.a(game.localizer.getButtonStyle());
        style.v = new m_2(
                new n(disabledTexture));
        style.w = new m_2(
                new n(enabledTexture));

        f_2 toggle = new f_2("", style);
        toggle.a0 = 8;

        final float padMargin = 50.0f;

        toggle.X = u.g_2.b(padMargin);
        toggle.J = true;

        game.getGameComponent().getClass();
        b cell = toggle.v0(toggle.w0);
        // The same -44 value is applied to both sizes of both inner cells.
        final float wrapCellSize = -44.0f;
        cell.k(wrapCellSize);
        cell.i(wrapCellSize);

        cell = toggle.v0(toggle.v0);
        cell.k(wrapCellSize);
        cell.i(wrapCellSize);

        return toggle;
    }

    /**
     * Each label is three spaces followed by the localized on or off text for the current flag.
     */
    public final void refreshLabels() {
        String label;
        label = "   ";
        label += game.getText(
                game.soundEnabled ? R.string.sound_on : R.string.sound_off);
        soundToggle.w0.b0(label);

        label = "   ";
        label += game.getText(
                game.animationsEnabled ? R.string.animations_on : R.string.animations_off);
        animationToggle.w0.b0(label);
    }
}
