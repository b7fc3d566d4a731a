/*
 * Empty marker interface with no members; GameStage implements it.
 */
package app.game;

public interface BackHandler {

}
