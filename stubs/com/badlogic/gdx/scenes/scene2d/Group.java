// Stand-in for libGDX scene2d Group: children s, transform flag w, culling area x.
package com.badlogic.gdx.scenes.scene2d;

public class Group extends Actor {
    public final i.d.a.q.a<Actor> children = new i.d.a.q.a<>();
    public boolean transform = true;
    public i.d.a.n.j_2 cullingArea;

    /** addActor: takes the actor from its old parent. */
    public void addActor(Actor actor) {
        if (actor.parent != null) {
            if (actor.parent == this) return;
            actor.parent.removeActor(actor);
        }
        children.a(actor);
        actor.parent = this;
        actor.setStage(stage);
        childrenChanged();
    }

    public boolean removeActor(Actor actor) {
        if (!children.q(actor, true)) return false;
        if (stage != null) stage.unfocus(actor);
        actor.parent = null;
        actor.setStage(null);
        childrenChanged();
        return true;
    }

    public void clearChildren() {
        for (Actor child : children) removeActor(child);
    }

    protected void childrenChanged() {
    }

    public i.d.a.q.a<Actor> getChildren() { return children; }

    public void setCullingArea(i.d.a.n.j_2 cullingArea) { this.cullingArea = cullingArea; }

    @Override
    public void act(float delta) {
        super.act(delta);
        for (Actor child : children) child.act(delta);
    }

    @Override
    public void draw(i.d.a.l.q.b batch, float parentAlpha) {
        for (Actor child : children) {
            if (child.visible) child.draw(batch, parentAlpha * actorColor.d);
        }
    }

    @Override
    public void setStage(Stage stage) {
        super.setStage(stage);
        for (Actor child : children) child.setStage(stage);
    }

    @Override
    public Actor hit(float x, float y, boolean touchable) {
        if (touchable && this.touchable == Touchable.disabled) return null;
        if (!visible) return null;
        for (int i = children.b - 1; i >= 0; i--) {
            Actor child = children.get(i);
            float[] p = child.parentToLocal(x, y);
            Actor hit = child.hit(p[0], p[1], touchable);
            if (hit != null) return hit;
        }
        return super.hit(x, y, touchable);
    }
}
