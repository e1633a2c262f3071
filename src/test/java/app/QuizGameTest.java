/*
 * Drives the whole game through its real singletons. Before each test, a headless backend supplies
 * Gdx.app, files and preferences, GL is mocked so shaders compile and link, and input and audio
 * are mocked; QuizGame.create and resize then run. Tests click actors by converting their centres
 * to screen coordinates and feeding touches to the stage. Helpers find buttons by the texture they
 * draw, and answer boxes by whether their label matches choices[0], which the tests treat as the
 * right answer.
 */
package app;

import static org.junit.jupiter.api.Assertions.*;
import static org.mockito.Mockito.*;

import Model.LevelModel;
import app.game.GameManager;
import app.quiz.screen.ConfirmPopup;
import app.quiz.screen.GameScreen;
import app.quiz.screen.LosePopup;
import app.quiz.screen.MainMenuScreen;
import app.quiz.screen.WinPopup;
import app.ui.SaveManager;
import app.ui.SoundManager;
import app.ui.StageManager;
import app.ui.UiAssets;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.LifecycleListener;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import java.nio.IntBuffer;
import java.nio.file.Paths;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.mockito.stubbing.Answer;

import platform.PlatformBridge;

/** The game as QuizGame joins it, under the headless backend with GL and audio mocked. */
public class QuizGameTest {
	public HeadlessApplication app;
	public QuizGame game;
	public Stage stage;

	@BeforeEach
	public void startGame() {
		HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
		// The headless backend resolves preferencesDirectory against the user's home, so
		// relativizing from home makes the prefs land in ../target/prefs from the working
		// directory.
		config.preferencesDirectory = Paths.get(System.getProperty("user.home"))
				.relativize(Paths.get("../target/prefs").toAbsolutePath()).toString();
		// The adapter is empty because QuizGame is built by hand below, so its create and render
		// calls happen on the test's own thread.
		app = new HeadlessApplication(new ApplicationAdapter() {}, config);
		GL20 gl = mock(GL20.class);
		// Shader and program handles come back as 1, and the answer writes 1 into the IntBuffer
		// third argument. Compile and link status therefore read as success; other program queries
		// leave the buffer untouched.
		when(gl.glCreateShader(anyInt())).thenReturn(1);
		when(gl.glCreateProgram()).thenReturn(1);
		Answer<Void> ok = call -> {
			call.<IntBuffer>getArgument(2).put(0, 1);
			return null;
		};
		doAnswer(ok).when(gl).glGetShaderiv(anyInt(), anyInt(), any());
		doAnswer(ok).when(gl).glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any());
		Gdx.gl = Gdx.gl20 = gl;
		Gdx.input = mock(Input.class);
		Gdx.audio = mock(Audio.class);
		// Each call returns a fresh mock, so a test can verify one sound or the music without
		// counting the others' calls.
		when(Gdx.audio.newSound(any())).thenAnswer(call -> mock(Sound.class));
		when(Gdx.audio.newMusic(any())).thenAnswer(call -> mock(Music.class));
		game = new QuizGame();
		game.create();
		// Cleared after create, so a saved best from an earlier run does not leak into this test.
		SaveManager.instance.prefs.clear();
		// This is double the 360 by 640 window.
		game.resize(720, 1280);
		stage = StageManager.instance.stage;
	}

	@AfterEach
	public void stopGame() {
		app.exit();
	}

	/** Frames for what is moving to settle, then press, one frame, release on the actor's centre. */
	public void click(Actor actor) {
		settle();
		// Stage.touchDown takes screen coordinates, so the actor's centre goes from local to stage
		// space, then to screen space.
		Vector2 point = stage.stageToScreenCoordinates(
				actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2)));
		stage.touchDown((int) point.x, (int) point.y, 0, Input.Buttons.LEFT);
		// One zero-length frame passes between press and release, as a real tap would have.
		stage.act(0);
		stage.touchUp((int) point.x, (int) point.y, 0, Input.Buttons.LEFT);
	}

	/** Frames until popups have scaled and boxes have shaken. */
	public void settle() {
		// 20 frames of 0.5 s give ten seconds of stage time for actions to finish.
		for (int i = 0; i < 20; i++) stage.act(0.5f);
	}

	public Image button(Group parent, String texture) {
		for (Actor actor : parent.getChildren()) {
			// Buttons are matched by texture identity with UiAssets. An Image whose drawable is
			// not a TextureRegionDrawable would throw ClassCastException here.
			if (actor instanceof Image && ((TextureRegionDrawable) ((Image) actor).getDrawable()).getRegion()
					.getTexture() == UiAssets.instance.getTexture(texture)) return (Image) actor;
		}
		throw new AssertionError("no " + texture);
	}

	public Group box(boolean correct) {
		for (Group box : GameScreen.instance.answerBoxes) {
			// Child 1 of each box is taken as its answer label; hidden boxes are skipped.
			String answer = text((Label) box.getChildren().get(1));
			if (box.isVisible() && answer.equals(LevelModel.instance.choices[0]) == correct) return box;
		}
		throw new AssertionError("no box");
	}

	public void play() {
		click(button(MainMenuScreen.instance.panel, "btn_play"));
	}

	public void lose() {
		play();
		// With one life left, a single wrong click reaches the lose popup.
		LevelModel.instance.lives = 1;
		click(box(false));
	}

	public String text(Label label) {
		return label.getText().toString();
	}

	@Test
	public void playShowsLevelOneWithThreeLives() {
		// Replacing the static instance after create makes the game call this mock instead of the
		// stub built in startGame.
		PlatformBridge.instance = mock(PlatformBridge.class);
		when(PlatformBridge.instance.isAdReady()).thenReturn(true);
		play();
		settle();
		assertFalse(MainMenuScreen.instance.isVisible());
		assertEquals("1", text(GameScreen.instance.levelLabel));
		assertEquals("Số lượt: 3", text(GameScreen.instance.livesLabel));
		assertNotNull(box(true));
	}

	@Test
	public void rightAnswerRaisesBestAndShowsWin() {
		play();
		click(box(true));
		assertTrue(WinPopup.instance.isVisible());
		// Prefs were cleared, so clearing level 1 raises best from its default 1 to 2.
		assertEquals(2, SaveManager.getInt("best", 1));
		// When best is already 9, clearing level 2 leaves it at 9, so best only ever rises.
		SaveManager.putInt("best", 9);
		WinPopup.instance.hide();
		settle();
		click(box(true));
		assertEquals(9, SaveManager.getInt("best", 1));
	}

	@Test
	public void nextShowsNextLevel() {
		play();
		click(box(true));
		click(button(WinPopup.instance.panel, "btn_next"));
		settle();
		assertFalse(WinPopup.instance.isVisible());
		assertEquals("2", text(GameScreen.instance.levelLabel));
		assertEquals(LevelModel.instance.question, text(GameScreen.instance.questionLabel));
	}

	@Test
	public void wrongAnswerTakesLifeAndShakesBoxAway() {
		play();
		Group wrong = box(false);
		float x = wrong.getX();
		click(wrong);
		assertEquals("Số lượt: 2", text(GameScreen.instance.livesLabel));
		// During the shake the box ignores touches. After settling it is hidden, touchable again
		// and back at its starting x.
		assertEquals(Touchable.disabled, wrong.getTouchable());
		settle();
		assertFalse(wrong.isVisible());
		assertEquals(Touchable.enabled, wrong.getTouchable());
		assertEquals(x, wrong.getX());
		click(box(true));
		click(button(WinPopup.instance.panel, "btn_next"));
		// The next level shows every box again, including the one hidden by the wrong answer.
		for (Group box : GameScreen.instance.answerBoxes) assertTrue(box.isVisible());
	}

	@Test
	public void lastLifeShowsLoseThenAsksForAd() {
		PlatformBridge bridge = PlatformBridge.instance = mock(PlatformBridge.class);
		lose();
		assertTrue(LosePopup.instance.isVisible());
		// No ad is requested within 300 ms of losing, but one is within 3 s, so showAd is delayed
		// rather than immediate.
		verify(bridge, after(300).never()).showAd();
		verify(bridge, timeout(3000)).showAd();
	}

	@Test
	public void loseButtonsReplayOrGoToMenu() {
		lose();
		click(button(LosePopup.instance.panel, "btn_replay"));
		settle();
		assertFalse(LosePopup.instance.isVisible());
		assertEquals("1", text(GameScreen.instance.levelLabel));
		assertEquals("Số lượt: 3", text(GameScreen.instance.livesLabel));
		assertEquals(3, LevelModel.instance.lives);
		LevelModel.instance.lives = 1;
		click(box(false));
		click(button(LosePopup.instance.panel, "btn_menu2"));
		assertTrue(MainMenuScreen.instance.isVisible());
		assertEquals(GameManager.GameState.Menu, GameManager.instance.state);
	}

	@Test
	public void menuButtonAsksBeforeReturningToMenu() {
		play();
		click(button(GameScreen.instance, "btn_menu"));
		assertEquals("TRỞ VỀ MENU?", text(ConfirmPopup.instance.messageLabel));
		click(ConfirmPopup.instance.noButton);
		settle();
		assertFalse(ConfirmPopup.instance.isVisible());
		assertEquals(GameManager.GameState.Playing, GameManager.instance.state);
		click(button(GameScreen.instance, "btn_menu"));
		// These popups are shown under the prompt to check that choosing yes hides them too.
		WinPopup.instance.show();
		LosePopup.instance.show();
		click(ConfirmPopup.instance.yesButton);
		settle();
		assertTrue(MainMenuScreen.instance.isVisible());
		assertFalse(WinPopup.instance.isVisible());
		assertFalse(LosePopup.instance.isVisible());
	}

	@Test
	public void soundButtonMutesAndUnmutes() {
		play();
		Music music = SoundManager.instance.music;
		Sound pop = SoundManager.instance.sounds.get("pop");
		// This drops the play and pop calls made while starting, so the checks below count only
		// the toggle.
		clearInvocations(music, pop);
		click(button(GameScreen.instance, "btn_sound"));
		verify(music).pause();
		verify(pop, never()).play();
		for (Image button : SoundManager.instance.toggleButtons) {
			assertSame(SoundManager.instance.soundOffDrawable, button.getDrawable());
		}
		// Clicking the first toggle flips the drawable of every toggle button, not just this one.
		click(SoundManager.instance.toggleButtons.get(0));
		verify(music).play();
		verify(pop).play();
		for (Image button : SoundManager.instance.toggleButtons) {
			assertSame(SoundManager.instance.soundDrawable, button.getDrawable());
		}
	}

	@Test
	public void rateAsksTheStore() {
		PlatformBridge bridge = PlatformBridge.instance = mock(PlatformBridge.class);
		click(button(MainMenuScreen.instance.panel, "btn_rate"));
		verify(bridge).rateApp();
	}

	@Test
	public void backKeyPromptsByState() throws InterruptedException {
		game.render();
		// While the mocked back key reads as not pressed, calling confirmQuit directly shows no
		// prompt.
		GameManager.instance.confirmQuit();
		assertFalse(ConfirmPopup.instance.isVisible());
		when(Gdx.input.isKeyJustPressed(Input.Keys.BACK)).thenReturn(true);
		// Both stubs are needed: render checks the just-pressed key and the prompt checks the held
		// key.
		when(Gdx.input.isKeyPressed(Input.Keys.BACK)).thenReturn(true);
		play();
		game.render();
		assertEquals("TRỞ VỀ MENU?", text(ConfirmPopup.instance.messageLabel));
		click(ConfirmPopup.instance.yesButton);
		settle();
		assertTrue(MainMenuScreen.instance.isVisible());

		// This best of 7 must still read back after the quit below has disposed the app.
		SaveManager.putInt("best", 7);
		// The latch opens when the backend disposes its listeners, proving that yes on the quit
		// prompt ends the app within 3 s.
		CountDownLatch disposed = new CountDownLatch(1);
		Gdx.app.addLifecycleListener(new LifecycleListener() {
			public void pause() {}
			public void resume() {}
			public void dispose() {
				disposed.countDown();
			}
		});
		game.render();
		assertEquals("THOÁT GAME?", text(ConfirmPopup.instance.messageLabel));
		click(ConfirmPopup.instance.yesButton);
		assertTrue(disposed.await(3, TimeUnit.SECONDS));
		assertEquals(7, SaveManager.getInt("best", 1));
	}

	@Test
	public void showQuestionKeepsAnswerZeroOnScreenAndResetsScale() {
		String[] answers = {"a0", "a1", "a2", "a3", "a4"};
		// Over 100 calls, a0, the right answer, must land in some visible box every time.
		for (int i = 0; i < 100; i++) {
			GameScreen.instance.showQuestion(1, "q", answers);
			boolean shown = false;
			for (Group box : GameScreen.instance.answerBoxes) shown |= text((Label) box.getChildren().get(1)).equals("a0");
			assertTrue(shown);
		}
		// A 101-character question shrinks the font scale to 0.5. The next short one restores 0.6,
		// so the scale is reset on each call rather than only ever shrunk.
		GameScreen.instance.showQuestion(1, "x".repeat(101), answers);
		assertEquals(0.5f, GameScreen.instance.questionLabel.getFontScaleX());
		GameScreen.instance.showQuestion(1, "q", answers);
		assertEquals(0.6f, GameScreen.instance.questionLabel.getFontScaleX());
	}
}
