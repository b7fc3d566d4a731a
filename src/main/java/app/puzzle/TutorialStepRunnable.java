package app.puzzle;

import com.zalnonex.waterflow.R;

import app.util.Outlines;
import helpers.Asserts;
import i.d.a.p.a.b;

public final class TutorialStepRunnable implements Runnable {
    public final Game session;
    public final Runnable onDone;
    public final LevelScreen game;
    public final LevelScreen.TutorialStep[] steps;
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
        levelScreen.panel.a0();
        switch (allSteps[this.stepIndex].ordinal()) {
            case 0: {
                levelScreen.showMessage(R.string.tutorial_tap);
                final AdConfig.Builder builder = AdConfig.newBuilder();
                builder.addStrings("RIIr");
                final i.f.d.f_2 emptyBytes = i.f.d.f_2.b;
                final AdConfig level = (AdConfig) Outlines.buildWithBytes(new byte[]{2, 1, 1, 0}, 0, 4, builder);
                grid = (levelScreen.board = new PipeGrid(levelScreen.game2, level));
                levelScreen.panel.n0(grid.build()).B.z0();
                final i.d.a.p.a.a check = levelScreen.createCheckAction();
                final i.d.a.p.a.a firstMove = levelScreen.createMoveAction(0, 1, -90.0f);
                final i.d.a.p.a.a secondMove = levelScreen.createMoveAction(0, 2, -90.0f);
                final i.d.a.p.a.a delay = levelScreen.createDelay();
                // Each action joins the sequence and is bound to the sequence's actor, if it has one.
                final i.d.a.p.a.j.k_2 sequence = Asserts.action(i.d.a.p.a.j.k_2.class);
                sequence.d.a(check);
                b parent = sequence.a_4;
                if (parent != null) {
                    check.c(parent);
                }
                sequence.d.a(firstMove);
                b parent2 = sequence.a_4;
                if (parent2 != null) {
                    firstMove.c(parent2);
                }
                sequence.d.a(secondMove);
                b parent3 = sequence.a_4;
                if (parent3 != null) {
                    secondMove.c(parent3);
                }
                sequence.d.a(delay);
                b parent4 = sequence.a_4;
                if (parent4 != null) {
                    delay.c(parent4);
                }
                levelScreen.k(levelScreen.activeAnimation = Asserts.wrap(sequence));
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
                levelScreen.panel.n0(grid.build()).B.z0();
                levelScreen.k(levelScreen.activeAnimation = Asserts.wrap(Asserts.sequenceOf(levelScreen.createCheckAction(),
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
                levelScreen.panel.n0(grid.build()).B.z0();
                levelScreen.k(levelScreen.activeAnimation = Asserts.wrap(Asserts.sequence(levelScreen.createCheckAction(),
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
                levelScreen.panel.n0(grid.build()).B.z0();
                levelScreen.k(levelScreen.activeAnimation = Asserts.wrap(Asserts.sequence(levelScreen.createCheckAction(),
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
                levelScreen.panel.n0(grid.build()).B.z0();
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
                builder.addPlacements(i.f.d.f_2.g(new byte[]{1, 0, 0, 0}, 0, 4));
                final AdConfig level = builder.h();
                grid = (levelScreen.board = new PipeGrid(levelScreen.game2, level));
                levelScreen.panel.n0(grid.build()).B.z0();
                levelScreen.k(levelScreen.activeAnimation = Asserts.wrap(Asserts.sequence(levelScreen.createCheckAction(),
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
                levelScreen.panel.n0(grid.build()).B.z0();
                levelScreen.k(levelScreen.activeAnimation = Asserts.wrap(Asserts.sequenceOf(levelScreen.createCheckAction(),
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
                levelScreen.panel.n0(grid.build()).B.z0();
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
                levelScreen.panel.n0(grid.build()).B.z0();
                levelScreen.board.propagateFlow();
                levelScreen.k(levelScreen.activeAnimation = Asserts.wrap(Asserts.sequenceOf(levelScreen.createCheckAction(),
                        levelScreen.createDelay(), levelScreen.createMoveAction(1, 2, -90.0f), levelScreen.createDelay(),
                        levelScreen.createMoveAction(0, 2, 90.0f), levelScreen.createDelay(), levelScreen.createDelay())));
                break;
            }
            case 9: {
                levelScreen.showMessage(R.string.tutorial_hint_click);
                final i.d.a.p.a.e_2 group = new i.d.a.p.a.e_2();
                final i.d.a.l.k_2 cornerTexture = levelScreen.game2.localizer.assets.r("corner-btn.png", i.d.a.l.k_2.class);
                final i.d.a.l.q.n cornerRegion = new i.d.a.l.q.n(cornerTexture);
                cornerRegion.a(true, false);
                final b cornerActor = new i.d.a.p.a.k.d_2(cornerRegion);
                final i.d.a.l.k_2 hintTexture = levelScreen.game2.localizer.assets.r("hint.png", i.d.a.l.k_2.class);
                final b hintActor = new i.d.a.p.a.k.d_2(hintTexture);
                // Place the hint icon centred on the corner button.
                hintActor.M(cornerActor.w(1), cornerActor.x(1), 1);
                group.W(cornerActor);
                group.W(hintActor);
                group.R(cornerActor.k);
                group.J(cornerActor.l_3);
                levelScreen.panel.n0(group).B.z0();
                levelScreen.showMessage(R.string.tutorial_hint_limited);
                break;
            }
            default:
                break;
        }
        final b button = g.createButton(R.string.ok);
        button.l(new ActionCallback(levelScreen, cb));
        levelScreen.panel.n0(button).a();
    }
}
