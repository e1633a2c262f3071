/*
 * Small 652 by 643 titled panel whose only control is a close button near its top-right corner.
 */
package app.quiz.screen;

import app.ui.LeftClickListener;
import app.ui.SoundManager;
import app.ui.UiAssets;
import app.ui.UiFactory;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.utils.Align;

public class MoreGamesPopup extends Popup {

	public MoreGamesPopup () {
		// Popup centres this size on the 720 by 1280 screen, placing the panel at (34, 318.5).
		super(652, 643);

		// Background
		UiFactory.addSizedImage(UiAssets.instance.getTexture("popup"), 0, 0, Align.bottomLeft, 652, 643, panel);
		UiFactory.addLabel("GAME KHÁC", Color.WHITE, 2, 326, 480, Align.center, panel);

		// The close button's top-right corner is inset 56 from the panel's top-right.
		UiFactory.addImageButton(UiAssets.instance.getTexture("btn_x"), 652 - 56, 643 - 56, Align.topRight, panel)
				.addListener(new LeftClickListener() {
					@Override
					public void clicked (InputEvent event, float x, float y) {
						SoundManager.playSound("pop");
						MoreGamesPopup.this.hide();
					}
				});
	}
}
