/*
 * Base for all overlay screens: a full-screen dark image under a panel group that grows from scale
 * 0 to 1 when shown and shrinks back when hidden. Subclasses add their content to panel, and each
 * instance joins the overlay layer hidden.
 */
package app.quiz.screen;

import app.ui.EffectFactory;
import app.ui.StageManager;
import app.ui.UiFactory;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

public class Popup extends Group {
	public Group panel;
	public Image dimOverlay;
	public Action hideAction;

	public Popup (float width, float height) {
		dimOverlay = UiFactory.addColorImage(new Color(0, 0, 0, 0.8f), 0, 0, Align.bottomLeft, 720, 1280, this);

		panel = new Group();
		// Scaling about the panel's centre makes it grow and shrink in place rather than from a
		// corner.
		panel.setOrigin(width / 2, height / 2);
		panel.setScale(0);
		panel.setPosition((720 - width) / 2, (1280 - height) / 2);
		addActor(panel);

		hideAction = new Action() {
			@Override
			public boolean act (float delta) {
				Popup.this.setVisible(false);
				return true;
			}
		};

		// Every popup starts with setVisible(false) and is added to the overlay once, at construction.
		setVisible(false);
		StageManager.instance.addToOverlay(this);
	}

	public void hide () {
		// The popup is not switched off here. Only hideAction applies setVisible(false).
		EffectFactory.addScaleAction(panel, 0, 0, 0.2f, Interpolation.smooth2, hideAction);
	}

	public void show () {
		setVisible(true);
		EffectFactory.addScaleAction(panel, 1, 1, 0.4f, Interpolation.pow2, null);
	}
}
