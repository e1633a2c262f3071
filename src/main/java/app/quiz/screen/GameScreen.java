package app.quiz.screen;

import Model.LevelModel;

import platform.PlatformBridge;
import app.ui.EffectFactory;
import ui.LayerManager;
import app.ui.LeftClickListener;
import app.ui.SaveManager;
import app.ui.SoundManager;
import app.ui.UiAssets;
import app.ui.UiFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import o.i_2;

import s.v_2;

/**
 * Each new GameScreen overwrites instance, so static callers reach the most recently built one.
 */
public class GameScreen extends o.e_2 {
	public boolean adShown = false;
	public q.b_2 bonusButton;
	public q.c_2 livesLabel;
	public q.c_2 levelLabel;
	public q.c_2 questionLabel;
	public List<Integer> order;
	public o.e_2[] answerBoxes;
	public static GameScreen instance;

	public GameScreen () {
		instance = this;
		Q(0, 0, 720, 1280);

		// Shuffle answer
		order = new ArrayList<Integer>();
		// Five answer slots are shuffled, though only four boxes exist, so showQuestion needs
		// answer to hold at least five entries.
		for (int i = 0; i < 5; i++)
			order.add(i);

		// Background
		UiFactory.addCenteredImage(UiAssets.instance.getTexture("background_game"), 0, 0, 12, this);
		UiFactory.addCenteredImage(UiAssets.instance.getTexture("header"), 360, 1280, 2, this);
		UiFactory.addCenteredImage(UiAssets.instance.getTexture("box_question"), 360, 1000, 1, this);

		questionLabel = UiFactory.addSizedButton("", i.b_2.i, 1, 1, 360, 1000, 1, 680, 443 + 20, this);

		UiFactory.addTextureImage(UiAssets.instance.getTexture("btn_menu"), 0, 1280, 10, this)
				.k(new LeftClickListener() {
					@Override
					public void l (o.f_2 event, float x, float y) {
						if (!leftPressed) return;
						SoundManager.playSound("pop");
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
		q.b_2 soundButton = UiFactory.addTextureImage(UiAssets.instance.getTexture("btn_sound"), 720, 1280, 18, this);
		soundButton.k(new LeftClickListener() {
			@Override
			public void l (o.f_2 event, float x, float y) {
				if (!leftPressed) return;
				SoundManager.toggleSound();
				SoundManager.playSound("pop");
			}
		});
		SoundManager.addToggleButton(soundButton);
		// The initial text must keep the same prefix that updateLives writes.
		livesLabel = UiFactory.addSimpleButton("Số lượt: 3", i.b_2.e, 1.6f, 400, 800, 8, this);
		UiFactory.addSimpleButton("CẤP ĐỘ", i.b_2.h, 1.6f, 360, 1240, 1, this);
		levelLabel = UiFactory.addSimpleButton("0", i.b_2.h, 3f, 360, 1180, 1, this);
		answerBoxes = new o.e_2[4];
		answerBoxes[0] = UiFactory.addPanel("", 1f, i.b_2.e, UiAssets.instance.getTexture("box_answer"), 360, 250, 1, this);
		answerBoxes[1] = UiFactory.addPanel("", 1f, i.b_2.e, UiAssets.instance.getTexture("box_answer"), 360, 400, 1, this);
		answerBoxes[2] = UiFactory.addPanel("", 1f, i.b_2.e, UiAssets.instance.getTexture("box_answer"), 360, 550, 1, this);
		answerBoxes[3] = UiFactory.addPanel("", 1f, i.b_2.e, UiAssets.instance.getTexture("box_answer"), 360, 700, 1, this);
		for (o.e_2 box : answerBoxes) {
			box.W(1);
		}

		LayerManager.instance.addToGameLayer(0, this);
	}

	public LeftClickListener createAnswerListener (final int index) {
		return new LeftClickListener() {
			@Override
			public void l (o.f_2 event, float x, float y) {
				if (!leftPressed) return;
				// The listener keeps the box index and reads order only when clicked, so it
				// follows the current question's shuffle.
				int answer = order.get(index);
				if (LevelModel.instance.isStart(answer)) {
					int newBest = LevelModel.instance.level + 1;
					// A best of 1 is assumed when none has been saved, and the stored value is
					// only ever raised.
					int olderBest = SaveManager.getInt("best", 1);
					if (newBest > olderBest) {
						SaveManager.putInt("best", newBest);
					}
					SoundManager.playSound("win");
					WinPopup.instance.show();
				} else {
					LevelModel.instance.lives--;
					updateLives(LevelModel.instance.lives);
					// The box is set to i_2.disabled here and goes back to i_2.enabled only when
					// shakeBox finishes.
					answerBoxes[index].e0(i_2.disabled);
					shakeBox(answerBoxes[index], 5, answerBoxes[index].F(), answerBoxes[index].H(), 30);

					// At zero or fewer lives the lose popup shows, and showAd is handed to v_2.c
					// with 0.6f instead of being called at once.
					if (LevelModel.instance.lives <= 0) {
						SoundManager.playSound("lose");
						LosePopup.instance.show();
						v_2.c(new v_2.a_2() {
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
	 * Moves the box alternately right and left of x by amount, one step per call. With shakes 5
	 * and amount 30 the steps are x+30, x-30, x+30, x-30, x+30, then back to x.
	 */
	public final void shakeBox (final o.b_2 box, final int shakes, final float x, final float y, final float amount) {
		// The last call puts the box back at its starting position and applies i_2.enabled.
		if (shakes <= 0) {
			box.f0(false);
			box.e0(i_2.enabled);
			box.Y(x, y);
			return;
		}
		float dx = shakes % 2 == 0 ? x - amount : x + amount;
		float dy = y;
		EffectFactory.spawnParticles(box, dx, dy, 0.1f, l.c_2.a, new o.a_2() {
			@Override
			public boolean b (float d) {
				// Continue shaking the actor this action ran on
				shakeBox(a, shakes - 1, x, y, amount);
				return true;
			}
		});
	}

	public void updateLives (int lives) {
		livesLabel.s0("Số lượt: " + lives);
	}

	public void showQuestion (int level, String question, String answer[]) {
		levelLabel.s0(String.valueOf(level));
		questionLabel.p0(0.6f);
		// Questions over 100 characters get 0.5. Setting 0.6 first keeps a short question from
		// staying at the small scale after a long one.
		if (question.length() > 100) questionLabel.p0(0.5f);
		questionLabel.s0(question);
		Collections.shuffle(order);
		// Only the first four entries are shown, so keep answer 0 out of the last slot
		if (order.get(4) == 0) {
			order.set(4, order.get(0));
			order.set(0, 0);
		}
		for (int i = 0; i < answerBoxes.length; i++) {
			int index = order.get(i);
			answerBoxes[i].f0(true);
			answerBoxes[i].l();
			q.c_2 answerLabel = (q.c_2)answerBoxes[i].r0().i(1);
			answerLabel.p0(0.8f);
			// Answers get the same reset: 0.8, or 0.7 beyond 40 characters.
			if (answer[index].length() > 40) answerLabel.p0(0.7f);
			answerLabel.s0(answer[index]);
			// The listener is given the box index i, not the answer index.
			answerBoxes[i].k(createAnswerListener(i));
		}

	}

	public void showBonusIfReady () {
		if (!adShown && PlatformBridge.instance.isAdReady()) {
			bonusButton.f0(true);
		}
	}
}
