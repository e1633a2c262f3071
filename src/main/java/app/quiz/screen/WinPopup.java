/*
 * Shows the win screen with a next button that advances through GameManager.nextLevel and then
 * closes. Its single instance sits in a static field for GameScreen and the menu button's confirm
 * action to reach.
 */
package app.quiz.screen;

import app.game.GameManager;
import app.ui.SoundManager;
import app.ui.UiAssets;
import app.ui.UiFactory;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

public class WinPopup extends Popup {
	public static WinPopup instance;

	public WinPopup () {
		super(720, 1280);
		instance = this;

		UiFactory.addImage(UiAssets.instance.getTexture("good"), 360, 600, Align.center, panel);

		UiFactory.addImage(UiAssets.instance.getTexture("congrat"), 360, 1180 - 140, Align.center, panel);

		UiFactory.addImageButton(UiAssets.instance.getTexture("btn_next"), 360, 80 + 180, Align.center, panel)
				.addListener(new ClickListener() {
					@Override
					public void clicked (InputEvent event, float x, float y) {
						SoundManager.playSound("pop");
						// The next level is requested before the closing animation starts.
						GameManager.instance.nextLevel();
						hide();
					}
				});
	}
}
