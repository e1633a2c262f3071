/*
 * Builds the game's managers in create, which the rest of the code then reaches through their
 * static instance fields. Each render clears the screen, turns a back-key press into GameManager's
 * quit prompt, then steps and draws the single stage. resize passes the window size on to that
 * stage, and main opens a 360 by 640 desktop window.
 */
package app;

import app.game.GameManager;
import app.ui.SaveManager;
import app.ui.StageManager;
import app.ui.UiAssets;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;

import platform.PlatformBridge;

// ? ------------------------------------------------------------
// ? QuizGame
// ? Khởi tạo game và mở cửa sổ desktop
public class QuizGame extends ApplicationAdapter {

	@Override
	public void create() {
		// Order fixed by GameManager: assets before sounds, stage before screens.
		new UiAssets();
		new SaveManager();
		new StageManager();
		new GameManager(new PlatformBridge());
	}

	@Override
	public void render() {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// isKeyJustPressed is true only in the frame the key goes down, so holding back prompts
		// once rather than every frame.
		if (Gdx.input.isKeyJustPressed(Input.Keys.BACK)) {
			GameManager.instance.confirmQuit();
		}
		StageManager.instance.act();
		StageManager.instance.draw();
	}

	@Override
	public void resize(int width, int height) {
		StageManager.instance.resize(width, height);
	}

	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Quiz");
		config.setWindowedMode(360, 640);
		new Lwjgl3Application(new QuizGame(), config);
	}
}
