/*
 * Switches the game between menu and play and starts levels. The constructor creates LevelFlow,
 * and with it the question model, before the screens. startGame and nextLevel pass a level number
 * to LevelFlow, which fills GameScreen.instance, and confirmQuit picks its prompt by state.
 */
package app.game;

import Model.LevelModel;

import app.quiz.screen.ConfirmPopup;
import app.quiz.screen.GameScreen;
import app.quiz.screen.LosePopup;
import app.quiz.screen.MainMenuScreen;
import app.quiz.screen.MoreGamesPopup;
import app.quiz.screen.WinPopup;
import app.stream.StreamHandler;
import app.ui.SaveManager;
import app.ui.SoundManager;

public class GameManager {
	public GameState state = GameState.Menu;
	public enum GameState {
		Menu, Playing
	}
	public static GameManager instance;
	public LevelFlow levelFlow;

	public GameManager(StreamHandler streamHandler) {
		instance = this;
		levelFlow = new LevelFlow();
		new SoundManager();
		initScreens();
		streamHandler.setEnabled(true);
	}

	public void initScreens() {
		new GameScreen();
		new MainMenuScreen().show();
		new LosePopup();
		new WinPopup();
		new MoreGamesPopup();
		new ConfirmPopup();
	}

	// * Đến màn tiếp theo
	public void nextLevel() {
		state = GameState.Playing;
		// The next number comes from the level the model last started.
		levelFlow.startLevel(LevelModel.instance.level + 1);
	}

	// * Show menu
	public void showMenu() {
		state = GameState.Menu;
	}

	// * Bắt đầu chơi
	public void startGame() {
		state = GameState.Playing;
		levelFlow.startLevel(1);
		// Lives are reset after the first question is shown, and the screen is given the new count
		// directly.
		LevelModel.instance.lives = 3;
		GameScreen.instance.updateLives(3);
		GameScreen.instance.adShown = false;
		GameScreen.instance.showBonusIfReady();
	}

	// * Kiểm tra exit
	public void confirmQuit() {
		
		// Prompts only while the back key is held; the prompt and its action depend on state.
		if(SaveManager.isBackKeyPressed() && state == GameState.Playing) {
			ConfirmPopup.instance.showConfirm("TRỞ VỀ MENU?", new Runnable() {
				@Override
				public void run() {
					WinPopup.instance.hide();
					LosePopup.instance.hide();
					MainMenuScreen.instance.show();
				}
			});
		}
		// The two checks are independent; with state Menu, confirming closes the app.
		if(SaveManager.isBackKeyPressed() && state == GameState.Menu) {
			ConfirmPopup.instance.showConfirm("THOÁT GAME?", new Runnable() {
				@Override
				public void run() {
					SaveManager.exitGame();
				}
			});
		}

	}
}
