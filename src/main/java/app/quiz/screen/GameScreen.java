/*
 * Builds the in-game quiz screen: a question box, four answer boxes, a level number, a lives
 * counter, and menu and sound buttons. showQuestion fills the boxes from a shuffled order list and
 * binds one listener per box. That listener checks the mapped answer with LevelModel: when correct
 * it saves the best level and opens WinPopup, otherwise it takes a life, shakes the box and, at
 * zero lives, opens LosePopup. The single instance is kept in a static field and added to game
 * layer 0 at construction.
 */
package app.quiz.screen;

import Model.LevelModel;

import platform.PlatformBridge;
import app.ui.EffectFactory;
import app.ui.StageManager;
import app.ui.LeftClickListener;
import app.ui.SaveManager;
import app.ui.SoundManager;
import app.ui.UiAssets;
import app.ui.UiFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.badlogic.gdx.scenes.scene2d.Touchable;

import com.badlogic.gdx.utils.Timer;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

public class GameScreen extends Group {
	public boolean adShown = false;
	public Image bonusButton;
	public Label livesLabel;
	public Label levelLabel;
	public Label questionLabel;
	/**
	 * Maps each answer box slot to an index in the answer array; it holds five indices although
	 * only four boxes exist.
	 */
	public List<Integer> order;
	public Group[] answerBoxes;
	public static GameScreen instance;

	public GameScreen () {
		instance = this;
		setBounds(0, 0, 720, 1280);

		// Shuffle answer
		order = new ArrayList<Integer>();
		// Five entries, 0 to 4, so one answer is left out of the four boxes on each question.
		for (int i = 0; i < 5; i++)
			order.add(i);

		// Background
		UiFactory.addImage(UiAssets.instance.getTexture("background_game"), 0, 0, Align.bottomLeft, this);
		UiFactory.addImage(UiAssets.instance.getTexture("header"), 360, 1280, Align.top, this);
		UiFactory.addImage(UiAssets.instance.getTexture("box_question"), 360, 1000, Align.center, this);

		questionLabel = UiFactory.addSizedLabel("", Color.BLACK, 1, Align.center, 360, 1000, Align.center, 680, 443 + 20, this);

		UiFactory.addImageButton(UiAssets.instance.getTexture("btn_menu"), 0, 1280, Align.topLeft, this)
				.addListener(new LeftClickListener() {
					@Override
					public void clicked (InputEvent event, float x, float y) {
						if (!pointerOver) return;
						SoundManager.playSound("pop");
						// On confirm, both result popups are hidden before the menu shows, so
						// neither stays open over it.
						ConfirmPopup.instance.showConfirm("TRỞ VỀ MENU?", new Runnable() {
							@Override
							public void run () {
								WinPopup.instance.hide();
								LosePopup.instance.hide();
								MainMenuScreen.instance.show();
							}
						});
					}
				});
		Image soundButton = UiFactory.addImageButton(UiAssets.instance.getTexture("btn_sound"), 720, 1280, Align.topRight, this);
		soundButton.addListener(new LeftClickListener() {
			@Override
			public void clicked (InputEvent event, float x, float y) {
				if (!pointerOver) return;
				SoundManager.toggleSound();
				SoundManager.playSound("pop");
			}
		});
		SoundManager.addToggleButton(soundButton);
		livesLabel = UiFactory.addLabel("Số lượt: 3", Color.WHITE, 1.6f, 400, 800, Align.left, this);
		UiFactory.addLabel("CẤP ĐỘ", Color.DARK_GRAY, 1.6f, 360, 1240, Align.center, this);
		levelLabel = UiFactory.addLabel("0", Color.DARK_GRAY, 3f, 360, 1180, Align.center, this);
		// Box 0 sits lowest at y 250 and each next box is 150 higher, up to 700; no listeners are
		// attached until showQuestion.
		answerBoxes = new Group[4];
		answerBoxes[0] = UiFactory.addPanel("", 1f, Color.WHITE, UiAssets.instance.getTexture("box_answer"), 360, 250, Align.center, this);
		answerBoxes[1] = UiFactory.addPanel("", 1f, Color.WHITE, UiAssets.instance.getTexture("box_answer"), 360, 400, Align.center, this);
		answerBoxes[2] = UiFactory.addPanel("", 1f, Color.WHITE, UiAssets.instance.getTexture("box_answer"), 360, 550, Align.center, this);
		answerBoxes[3] = UiFactory.addPanel("", 1f, Color.WHITE, UiAssets.instance.getTexture("box_answer"), 360, 700, Align.center, this);
		for (Group box : answerBoxes) {
			box.setOrigin(Align.center);
		}

		StageManager.instance.addToGameLayer(0, this);
	}

	public LeftClickListener createAnswerListener (final int index) {
		return new LeftClickListener() {
			@Override
			public void clicked (InputEvent event, float x, float y) {
				if (!pointerOver) return;
				int answer = order.get(index);
				if (LevelModel.instance.isCorrect(answer)) {
					// Example: clearing level 4 gives 5; if the saved best is 3 it becomes 5, and
					// if it is 6 it stays.
					int newBest = LevelModel.instance.level + 1;
					int olderBest = SaveManager.getInt("best", 1);
					if (newBest > olderBest) {
						SaveManager.putInt("best", newBest);
					}
					SoundManager.playSound("win");
					WinPopup.instance.show();
				} else {
					LevelModel.instance.lives--;
					updateLives(LevelModel.instance.lives);
					// The box is set to Touchable.disabled here and goes back to Touchable.enabled only when
					// shakeBox finishes.
					answerBoxes[index].setTouchable(Touchable.disabled);
					shakeBox(answerBoxes[index], 5, answerBoxes[index].getX(), answerBoxes[index].getY(), 30);

					// At zero or fewer lives the lose popup shows, and showAd is handed to Timer.schedule
					// with 0.6f instead of being called at once.
					if (LevelModel.instance.lives <= 0) {
						SoundManager.playSound("lose");
						LosePopup.instance.show();
						Timer.schedule(new Timer.Task() {
							@Override
							public void run () {
								PlatformBridge.instance.showAd();
							}
						}, 0.6f);
					} else {
						SoundManager.playSound("failure");
					}
				}
			}
		};
	}

	/**
	 * Moves the box sideways in alternating 0.1 second steps, calling itself from each move's
	 * completion action with one shake fewer. With shakes 5 and amount 30 the targets are x+30,
	 * x-30, x+30, x-30, x+30, then the zero case returns it to x, y, about half a second in all.
	 */
	public final void shakeBox (final Actor box, final int shakes, final float x, final float y, final float amount) {
		// The last call puts the box back at its starting position and applies Touchable.enabled.
		if (shakes <= 0) {
			box.setVisible(false);
			box.setTouchable(Touchable.enabled);
			box.setPosition(x, y);
			return;
		}
		float dx = shakes % 2 == 0 ? x - amount : x + amount;
		EffectFactory.addMoveAction(box, dx, y, 0.1f, Interpolation.linear, new Action() {
			@Override
			public boolean act (float d) {
				// Continue shaking the actor this action ran on
				shakeBox(actor, shakes - 1, x, y, amount);
				return true;
			}
		});
	}

	public void updateLives (int lives) {
		livesLabel.setText("Số lượt: " + lives);
	}

	public void showQuestion (int level, String question, String answer[]) {
		levelLabel.setText(String.valueOf(level));
		// The scale is reset on every call so a long previous question does not leave the smaller
		// size in place.
		questionLabel.setFontScale(0.6f);
		if (question.length() > 100) questionLabel.setFontScale(0.5f);
		questionLabel.setText(question);
		Collections.shuffle(order);
		// Only the first four entries are shown, so keep answer 0 out of the last slot
		if (order.get(4) == 0) {
			order.set(4, order.get(0));
			order.set(0, 0);
		}
		for (int i = 0; i < answerBoxes.length; i++) {
			int index = order.get(i);
			// Makes the box visible again, since the end of shakeBox hides it.
			answerBoxes[i].setVisible(true);
			// Drops the previous question's listener so each box keeps only the one bound to its
			// slot.
			answerBoxes[i].clearListeners();
			// Relies on the panel built by UiFactory.addPanel holding its Label as the second
			// child.
			Label answerLabel = (Label)answerBoxes[i].getChildren().get(1);
			answerLabel.setFontScale(0.8f);
			if (answer[index].length() > 40) answerLabel.setFontScale(0.7f);
			answerLabel.setText(answer[index]);
			answerBoxes[i].addListener(createAnswerListener(i));
		}

	}

	public void showBonusIfReady () {
		if (!adShown && PlatformBridge.instance.isAdReady() && bonusButton != null) {
			bonusButton.setVisible(true);
		}
	}
}
