/*
 * Full-screen start menu with a logo, a play button that starts a game through GameManager and
 * hides the menu, and a rate button that hands off to PlatformBridge.rateApp. It reuses Popup for
 * its scale-in and scale-out, and its show calls GameManager.showMenu before the panel animates
 * in.
 */
package app.quiz.screen;

import app.game.GameManager;
import platform.PlatformBridge;
import app.ui.LeftClickListener;
import app.ui.SoundManager;
import app.ui.UiAssets;
import app.ui.UiFactory;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.utils.Align;

public class MainMenuScreen extends Popup {
	public static MainMenuScreen instance;

	public MainMenuScreen () {
		super(720, 1280);
		instance = this;
		// Background
		UiFactory.addSizedImage(UiAssets.instance.getTexture("background"), 0, 0, Align.bottomLeft, 720, 1280, panel);
		// Texture
		UiFactory.addImage(UiAssets.instance.getTexture("logo"), 300, 1000, Align.center, panel);
		UiFactory.addImageButton(UiAssets.instance.getTexture("btn_play"), 360, 620, Align.center, panel)
				.addListener(new LeftClickListener() {
					@Override
					public void clicked (InputEvent event, float x, float y) {
						// Ignores the click unless pointerOver is set, as the other screen buttons
						// do.
						if (!pointerOver) return;
						SoundManager.playSound("pop");
						GameManager.instance.startGame();
						hide();
					}
				});
		UiFactory.addImageButton(UiAssets.instance.getTexture("btn_rate"), 360, 480, Align.center, panel)
				.addListener(new LeftClickListener() {
					@Override
					public void clicked (InputEvent event, float x, float y) {
						if (!pointerOver) return;
						SoundManager.playSound("pop");
						PlatformBridge.instance.rateApp();
					}
				});
	}

	@Override
	public void show () {
		GameManager.instance.showMenu();
		super.show();
	}
}
