/*
 * Shows a yes/no question over the screen and runs a caller-supplied action when yes is pressed.
 * One shared instance is kept in a static field; callers pass the message and action to
 * showConfirm, which rebinds the yes button each time, while the no button only closes the popup.
 */
package app.quiz.screen;

import app.ui.LeftClickListener;
import app.ui.SoundManager;
import app.ui.UiAssets;
import app.ui.UiFactory;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

public class ConfirmPopup extends Popup {
	public Image yesButton;
	public Image noButton;
	public Label messageLabel;
	public static ConfirmPopup instance;

	public ConfirmPopup () {
		super(720, 1280);

		instance = this;

		// Background
		UiFactory.addImage(UiAssets.instance.getTexture("popup"), 360, 640, Align.center, panel);

		messageLabel = UiFactory.addSizedLabel("VỀ MENU?", Color.WHITE, 2.2f, Align.center, 360, 780, Align.center, 600, 600, panel);
		yesButton = UiFactory.addImageButton(UiAssets.instance.getTexture("btn_co"), 360, 600, Align.center, panel);

		noButton = UiFactory.addImageButton(UiAssets.instance.getTexture("btn_khong"), 360, 600 - 150, Align.center, panel);
		noButton.addListener(new LeftClickListener() {
			@Override
			public void clicked (InputEvent event, float x, float y) {
				SoundManager.playSound("pop");
				hide();
			}
		});
	}

	public void showConfirm (String message, final Runnable action) {
		messageLabel.setText(message);
		// Removing old listeners first means only the action from the latest call runs; without it
		// every earlier action would fire too.
		yesButton.clearListeners();
		yesButton.addListener(new LeftClickListener() {
			@Override
			public void clicked (InputEvent event, float x, float y) {
				SoundManager.playSound("pop");
				// The action runs before hide starts the closing animation.
				action.run();
				hide();
			}
		});
		show();
	}
}
