/*
 * Shows the lose screen over a lighter dim, with a menu button that returns to MainMenuScreen and
 * a replay button that restarts through GameManager.startGame. Its single instance is stored in a
 * static field so GameScreen can open it.
 */
package app.quiz.screen;

import app.game.GameManager;
import app.ui.LeftClickListener;
import app.ui.SoundManager;
import app.ui.UiAssets;
import app.ui.UiFactory;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.utils.Align;

public class LosePopup extends Popup {
	public static LosePopup instance;

	public LosePopup () {
		super(720, 1280);
		instance = this;
		// Overrides the 0.8 alpha set by Popup so the game shows through more.
		dimOverlay.setColor(0, 0, 0, 0.6f);
		// Texture
		UiFactory.addImage(UiAssets.instance.getTexture("cry"), 360, 640, Align.center, panel);

		UiFactory.addImage(UiAssets.instance.getTexture("thua"), 360, 1180 - 140, Align.center, panel);

		// The two buttons sit 160 either side of the centre, at x 200 and 520.
		UiFactory.addImageButton(UiAssets.instance.getTexture("btn_menu2"), 360 - 160, 200, Align.center, panel).addListener(new LeftClickListener() {
			@Override
			public void clicked (InputEvent event, float x, float y) {
				SoundManager.playSound("pop");
				MainMenuScreen.instance.show();
				hide();
			}
		});

		UiFactory.addImageButton(UiAssets.instance.getTexture("btn_replay"), 360 + 160, 200, Align.center, panel).addListener(new LeftClickListener() {
			@Override
			public void clicked (InputEvent event, float x, float y) {
				SoundManager.playSound("pop");
				GameManager.instance.startGame();
				hide();
			}
		});
	}
}
