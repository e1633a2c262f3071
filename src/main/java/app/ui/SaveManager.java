/*
 * Static helpers over a libGDX Preferences store named "Save", plus frame time, the back key and
 * app exit. The static int methods go through instance, so the constructor must run before them.
 */
package app.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Preferences;

// ? ------------------------------------------------------------
// ? SaveManager
// ? Quản lý file save của game

public class SaveManager {
	public static SaveManager instance;
	public Preferences prefs;
	public SaveManager() {
		instance = this;
		prefs = Gdx.app.getPreferences("Save");
	}
	// ==================================================================
	public static float getElapsed() {
		// This is the time of the last frame in seconds, not the total elapsed time.
		return Gdx.graphics.getDeltaTime();
	}
	// ==================================================================
	public static int getInt(String name, int def) {
		return instance.prefs.getInteger(name, def);
	}
	public static void putInt(String key, int value) {
		instance.prefs.putInteger(key, value);
		// Flushing on every write stores the value at once.
		instance.prefs.flush();
	}
	// ==================================================================
	// * Kiểm tra phím BACK đang được nhấn
	public static boolean isBackKeyPressed() {
		return Gdx.input.isKeyPressed(Input.Keys.BACK);
	}
	// ==================================================================
	public static void exitGame() {
		Gdx.app.exit();
	}
}
