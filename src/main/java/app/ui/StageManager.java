/*
 * Owns the scene2d stage on a 720 by 1280 FitViewport with its three root layers, and forwards
 * act, draw and resize to it. createStage also routes input to the stage and paints a dark gray
 * backdrop into the background layer.
 */
package app.ui;

import com.badlogic.gdx.Gdx;

import com.badlogic.gdx.graphics.Color;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;

import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.Align;

public class StageManager {
	public static StageManager instance;
	public Stage stage;
	public Group background;
	public Group gameLayer;
	public Group overlay;

	// root group [background, gameLayer, overlay]
	// gameLayer gồm 2 group con, thêm actor qua addToGameLayer

	public StageManager() {
		instance = this;
		createStage();
	}

	public void act() {
		stage.act(SaveManager.getElapsed());

	}

	public void addToOverlay(Actor actor) {
		overlay.addActor(actor);
	}

	public void addToGameLayer(int index, Actor actor) {
		// index must be 0 or 1, and the later group draws over the earlier; any other index
		// throws.
		Group layer = (Group) gameLayer.getChildren().get(index);
		layer.addActor(actor);
	}

	public final void createStage() {
		background = new Group();
		gameLayer = new Group();
		gameLayer.addActor(new Group());
		gameLayer.addActor(new Group());
		overlay = new Group();
		FitViewport viewport = new FitViewport(720, 1280);
		stage = new Stage(viewport);
		stage.addActor(background);
		stage.addActor(gameLayer);
		// Actors added later draw on top, so overlay covers the other two layers.
		stage.addActor(overlay);
		UiFactory.addColorImage(Color.DARK_GRAY, 0, 0, Align.bottomLeft, 720, 1280, background);
		Gdx.input.setInputProcessor(stage);
		// Catching the back key keeps it available to SaveManager.isBackKeyPressed instead of
		// letting it leave the app.
		Gdx.input.setCatchBackKey(true);
	}

	public void draw() {
		stage.draw();
	}

	public void resize(int width, int height) {
		stage.getViewport().update(width, height);
	}
}
