/*
 * Sets up one tutorial step on a LevelScreen. run clears the screen's panel and picks a layout
 * from the ordinal of the step at stepIndex. It then adds an OK button that carries the onDone
 * callback. Most steps show a message, assemble a small board from row strings and byte rows
 * through AdConfig.Builder, install it as the screen's board and start a demonstration animation
 * kept in activeAnimation. Two steps only propagate flow, and one shows an image instead of a
 * board.
 */
package app.puzzle;

import com.zalnonex.waterflow.R;

import app.util.Outlines;
import helpers.Asserts;
import com.badlogic.gdx.scenes.scene2d.Actor;

public final class TutorialStepRunnable implements Runnable {
    public final Game session;
    public final Runnable onDone;
    public final LevelScreen game;
    public final LevelScreen.TutorialStep[] steps;
    /**
     * stepIndex must be a valid index into steps. Otherwise run throws
     * ArrayIndexOutOfBoundsException after the panel has already been cleared.
     */
    public final int stepIndex;

    public TutorialStepRunnable(final LevelScreen owner, final LevelScreen.TutorialStep[] steps, final int stepIndex, final Game session, final Runnable onDone) {
        this.game = owner;
        this.steps = steps;
        this.stepIndex = stepIndex;
        this.session = session;
        this.onDone = onDone;
    }

    @Override
    public final void run() {
        PipeGrid grid;
        final LevelScreen levelScreen = this.game;
        final LevelScreen.TutorialStep[] allSteps = this.steps;
        final Game g = this.session;
        final Runnable cb = this.onDone;
        // Clearing first removes whatever the previous step put in the panel, so only this step's
        // board or image and its button remain there.
        levelScreen.panel.clear();
        // Dispatch is by enum ordinal, so case numbers follow the declaration order of
        // TutorialStep. Reordering or inserting constants moves steps to other cases. Ordinals
        // above 9 reach default and get only the OK button.
        switch (allSteps[this.stepIndex].ordinal()) {
            case 0: {
                levelScreen.showMessage(R.string.tutorial_tap);
                final AdConfig.Builder builder = AdConfig.newBuilder();
                builder.addStrings("RIIr");
                final i.f.d.f_2 emptyBytes = i.f.d.f_2.b;
                // In every case the row strings and byte rows of one board share the same length,
                // 3 or 4. The offset 0 and length passed always equal that array length, here 4.
                final AdConfig level = (AdConfig) Outlines.buildWithBytes(new byte[]{2, 1, 1, 0}, 0, 4, builder);
                // Storing the grid in levelScreen.board lets the screen's own methods, such as
                // propagateFlow in later cases, work on the board this step built. The local is
                // used only for build().
                grid = (levelScreen.board = new PipeGrid(levelScreen.game2, level));
                // row() ends the table row after the board, so the OK button added after the
                // switch goes on the next row.
                levelScreen.panel.add(grid.build()).table.row();
                final com.badlogic.gdx.scenes.scene2d.Action check = levelScreen.createCheckAction();
                final com.badlogic.gdx.scenes.scene2d.Action firstMove = levelScreen.createMoveAction(0, 1, -90.0f);
                final com.badlogic.gdx.scenes.scene2d.Action secondMove = levelScreen.createMoveAction(0, 2, -90.0f);
                final com.badlogic.gdx.scenes.scene2d.Action delay = levelScreen.createDelay();
                // Each action joins the sequence and is bound to the sequence's actor, if it has one.
                final com.badlogic.gdx.scenes.scene2d.actions.SequenceAction sequence = Asserts.action(com.badlogic.gdx.scenes.scene2d.actions.SequenceAction.class);
                sequence.actions.add(check);
                Actor parent = sequence.actor;
                if (parent != null) {
                    check.setActor(parent);
                }
                sequence.actions.add(firstMove);
                Actor parent2 = sequence.actor;
                if (parent2 != null) {
                    firstMove.setActor(parent2);
                }
                sequence.actions.add(secondMove);
                Actor parent3 = sequence.actor;
                if (parent3 != null) {
                    secondMove.setActor(parent3);
                }
                sequence.actions.add(delay);
                Actor parent4 = sequence.actor;
                if (parent4 != null) {
                    delay.setActor(parent4);
                }
                // The assignment inside the argument runs before addAction. The screen therefore
                // keeps a handle to the same wrapped sequence it is running.
                levelScreen.addAction(levelScreen.activeAnimation = Asserts.wrap(sequence));
                break;
            }
            case 1: {
                levelScreen.showMessage(R.string.tutorial_swipe);
                final AdConfig.Builder builder = AdConfig.newBuilder();
                builder.addStrings("BIIL");
                builder.addStrings("bIIL");
                final i.f.d.f_2 emptyBytes = i.f.d.f_2.b;
                builder.addUnits(i.f.d.f_2.g(new byte[]{2, 1, 1, 0}, 0, 4));
                final AdConfig level = (AdConfig) Outlines.buildWithBytes(new byte[]{2, 1, 0, 3}, 0, 4, builder);
                grid = (levelScreen.board = new PipeGrid(levelScreen.game2, level));
                levelScreen.panel.add(grid.build()).table.row();
                // Same order as case 0 — check action first, delay last — but built in one
                // sequenceOf call. The timed actions take a fourth argument true, and two of them
                // pass -180 instead of -90.
                levelScreen.addAction(levelScreen.activeAnimation = Asserts.wrap(Asserts.sequenceOf(levelScreen.createCheckAction(),
                        levelScreen.createTimedAction(0, 1, -90.0f, true), levelScreen.createTimedAction(0, 2, -90.0f, true),
                        levelScreen.createTimedAction(0, 3, -180.0f, true), levelScreen.createTimedAction(1, 3, -180.0f, true),
                        levelScreen.createTimedAction(1, 1, -90.0f, true), levelScreen.createDelay())));
                break;
            }
            case 2: {
                levelScreen.showMessage(R.string.tutorial_two_corners);
                final AdConfig.Builder builder = AdConfig.newBuilder();
                builder.addStrings(".B.");
                builder.addStrings("R%b");
                builder.addStrings(".r.");
                final i.f.d.f_2 emptyBytes = i.f.d.f_2.b;
                builder.addUnits(i.f.d.f_2.g(new byte[]{0, 1, 0}, 0, 3));
                builder.addUnits(i.f.d.f_2.g(new byte[]{2, 1, 0}, 0, 3));
                final AdConfig level = (AdConfig) Outlines.buildWithBytes(new byte[]{0, 3, 0}, 0, 3, builder);
                grid = (levelScreen.board = new PipeGrid(levelScreen.game2, level));
                levelScreen.panel.add(grid.build()).table.row();
                // Cases 2 and 3 run identical action lists on different boards, both passing 1, 1
                // to createMoveAction. A change to either board affects what that shared move
                // shows.
                levelScreen.addAction(levelScreen.activeAnimation = Asserts.wrap(Asserts.sequence(levelScreen.createCheckAction(),
                        levelScreen.createDelay(), levelScreen.createMoveAction(1, 1, -90.0f), levelScreen.createDelay(),
                        levelScreen.createDelay())));
                break;
            }
            case 3: {
                levelScreen.showMessage(R.string.tutorial_t_section);
                final AdConfig.Builder builder = AdConfig.newBuilder();
                builder.addStrings(".r..");
                builder.addStrings("RTIr");
                final i.f.d.f_2 emptyBytes = i.f.d.f_2.b;
                builder.addUnits(i.f.d.f_2.g(new byte[]{0, 1, 0, 0}, 0, 4));
                final AdConfig level = (AdConfig) Outlines.buildWithBytes(new byte[]{2, 0, 0, 0}, 0, 4, builder);
                grid = (levelScreen.board = new PipeGrid(levelScreen.game2, level));
                levelScreen.panel.add(grid.build()).table.row();
                levelScreen.addAction(levelScreen.activeAnimation = Asserts.wrap(Asserts.sequence(levelScreen.createCheckAction(),
                        levelScreen.createDelay(), levelScreen.createMoveAction(1, 1, -90.0f), levelScreen.createDelay(),
                        levelScreen.createDelay())));
                break;
            }
            case 4: {
                levelScreen.showMessage(R.string.tutorial_bridge);
                final AdConfig.Builder builder = AdConfig.newBuilder();
                builder.addStrings(".B.");
                builder.addStrings("R#r");
                builder.addStrings(".b.");
                final i.f.d.f_2 emptyBytes = i.f.d.f_2.b;
                builder.addUnits(i.f.d.f_2.g(new byte[]{0, 1, 0}, 0, 3));
                builder.addUnits(i.f.d.f_2.g(new byte[]{2, 0, 0}, 0, 3));
                final AdConfig level = (AdConfig) Outlines.buildWithBytes(new byte[]{0, 3, 0}, 0, 3, builder);
                grid = (levelScreen.board = new PipeGrid(levelScreen.game2, level));
                levelScreen.panel.add(grid.build()).table.row();
                // This step animates nothing: flow is propagated once on the new board. Clearing
                // activeAnimation means the field no longer refers to an earlier step's animation.
                levelScreen.board.propagateFlow();
                levelScreen.activeAnimation = null;
                break;
            }
            case 5: {
                levelScreen.showMessage(R.string.tutorial_rotate_ends);
                final AdConfig.Builder builder = AdConfig.newBuilder();
                builder.addStrings("RIIr");
                final i.f.d.f_2 emptyBytes = i.f.d.f_2.b;
                builder.addUnits(i.f.d.f_2.g(new byte[]{2, 1, 1, 1}, 0, 4));
                // Unlike the other board steps, this one adds an extra byte row through
                // addPlacements. It then finishes the builder with its own h() call rather than
                // through Outlines.buildWithBytes.
                builder.addPlacements(i.f.d.f_2.g(new byte[]{1, 0, 0, 0}, 0, 4));
                final AdConfig level = builder.h();
                grid = (levelScreen.board = new PipeGrid(levelScreen.game2, level));
                levelScreen.panel.add(grid.build()).table.row();
                levelScreen.addAction(levelScreen.activeAnimation = Asserts.wrap(Asserts.sequence(levelScreen.createCheckAction(),
                        levelScreen.createMoveAction(0, 1, -90.0f), levelScreen.createMoveAction(0, 2, -90.0f),
                        levelScreen.createMoveAction(0, 3, -90.0f), levelScreen.createDelay())));
                break;
            }
            case 6: {
                levelScreen.showMessage(R.string.tutorial_mixing1);
                final AdConfig.Builder builder = AdConfig.newBuilder();
                builder.addStrings(".R..");
                builder.addStrings("rLLb");
                builder.addStrings("..B.");
                final i.f.d.f_2 emptyBytes = i.f.d.f_2.b;
                builder.addUnits(i.f.d.f_2.g(new byte[]{0, 1, 0, 0}, 0, 4));
                builder.addUnits(i.f.d.f_2.g(new byte[]{2, 3, 1, 0}, 0, 4));
                final AdConfig level = (AdConfig) Outlines.buildWithBytes(new byte[]{0, 0, 3, 0}, 0, 4, builder);
                grid = (levelScreen.board = new PipeGrid(levelScreen.game2, level));
                levelScreen.panel.add(grid.build()).table.row();
                // The moves come in pairs with a delay between them: two with 1, 1 and -90, then
                // two with 1, 2 and +90, ending with a double delay.
                levelScreen.addAction(levelScreen.activeAnimation = Asserts.wrap(Asserts.sequenceOf(levelScreen.createCheckAction(),
                        levelScreen.createDelay(), levelScreen.createMoveAction(1, 1, -90.0f), levelScreen.createDelay(),
                        levelScreen.createMoveAction(1, 1, -90.0f), levelScreen.createDelay(),
                        levelScreen.createMoveAction(1, 2, 90.0f), levelScreen.createDelay(),
                        levelScreen.createMoveAction(1, 2, 90.0f), levelScreen.createDelay(), levelScreen.createDelay())));
                break;
            }
            case 7: {
                levelScreen.showMessage(R.string.tutorial_mixing2);
                final AdConfig.Builder builder = AdConfig.newBuilder();
                builder.addStrings("RTIY");
                builder.addStrings("BITR");
                builder.addStrings("b.r.");
                final i.f.d.f_2 emptyBytes = i.f.d.f_2.b;
                builder.addUnits(i.f.d.f_2.g(new byte[]{2, 1, 0, 0}, 0, 4));
                builder.addUnits(i.f.d.f_2.g(new byte[]{1, 1, 1, 0}, 0, 4));
                final AdConfig level = (AdConfig) Outlines.buildWithBytes(new byte[]{3, 0, 3, 0}, 0, 4, builder);
                grid = (levelScreen.board = new PipeGrid(levelScreen.game2, level));
                levelScreen.panel.add(grid.build()).table.row();
                // As in case 4, flow is propagated and activeAnimation cleared, so no
                // demonstration runs for this step.
                levelScreen.board.propagateFlow();
                levelScreen.activeAnimation = null;
                break;
            }
            case 8: {
                levelScreen.showMessage(R.string.tutorial_dont_use_all);
                final AdConfig.Builder builder = AdConfig.newBuilder();
                builder.addStrings("LILr");
                builder.addStrings("RILI");
                final i.f.d.f_2 emptyBytes = i.f.d.f_2.b;
                builder.addUnits(i.f.d.f_2.g(new byte[]{0, 0, 2, 0}, 0, 4));
                final AdConfig level = (AdConfig) Outlines.buildWithBytes(new byte[]{2, 0, 2, 1}, 0, 4, builder);
                grid = (levelScreen.board = new PipeGrid(levelScreen.game2, level));
                levelScreen.panel.add(grid.build()).table.row();
                // Unlike cases 4 and 7, flow is propagated before an animation is started. The
                // board's flow state is therefore computed before the first action runs.
                levelScreen.board.propagateFlow();
                levelScreen.addAction(levelScreen.activeAnimation = Asserts.wrap(Asserts.sequenceOf(levelScreen.createCheckAction(),
                        levelScreen.createDelay(), levelScreen.createMoveAction(1, 2, -90.0f), levelScreen.createDelay(),
                        levelScreen.createMoveAction(0, 2, 90.0f), levelScreen.createDelay(), levelScreen.createDelay())));
                break;
            }
            case 9: {
                levelScreen.showMessage(R.string.tutorial_hint_click);
                // This step shows no board, so levelScreen.board keeps whatever the previous step
                // stored there.
                final com.badlogic.gdx.scenes.scene2d.Group group = new com.badlogic.gdx.scenes.scene2d.Group();
                final com.badlogic.gdx.graphics.Texture cornerTexture = levelScreen.game2.localizer.assets.get("corner-btn.png", com.badlogic.gdx.graphics.Texture.class);
                final com.badlogic.gdx.graphics.g2d.TextureRegion cornerRegion = new com.badlogic.gdx.graphics.g2d.TextureRegion(cornerTexture);
                // TextureRegion.flip(true, false) mirrors the region horizontally. Only this
                // region is flipped; the texture fetched from the assets is left as it is.
                cornerRegion.flip(true, false);
                final Actor cornerActor = new com.badlogic.gdx.scenes.scene2d.ui.Image(cornerRegion);
                final com.badlogic.gdx.graphics.Texture hintTexture = levelScreen.game2.localizer.assets.get("hint.png", com.badlogic.gdx.graphics.Texture.class);
                final Actor hintActor = new com.badlogic.gdx.scenes.scene2d.ui.Image(hintTexture);
                // Place the hint icon centred on the corner button.
                hintActor.setPosition(cornerActor.getX(1), cornerActor.getY(1), 1);
                group.addActor(cornerActor);
                group.addActor(hintActor);
                // A plain Group does no layout of its own. Sizing it to the corner image gives the
                // table a real size for the cell holding both images.
                group.setWidth(cornerActor.width);
                group.setHeight(cornerActor.height);
                levelScreen.panel.add(group).table.row();
                // A second message is shown after the image group has been added to the panel.
                levelScreen.showMessage(R.string.tutorial_hint_limited);
                break;
            }
            default:
                break;
        }
        // Every path, including default, reaches here, so each step ends with an OK button. Here
        // alone onDone is used: it is handed to ActionCallback together with the screen.
        final Actor button = g.createButton(R.string.ok);
        button.addListener(new ActionCallback(levelScreen, cb));
        // expandX lets the button's cell take the panel's spare horizontal space.
        levelScreen.panel.add(button).expandX();
    }
}
