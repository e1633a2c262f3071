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
		config.preferencesDirectory = Paths.get(System.getProperty("user.home"))
				.relativize(Paths.get("../target/prefs").toAbsolutePath()).toString();
		app = new HeadlessApplication(new ApplicationAdapter() {}, config);
		GL20 gl = mock(GL20.class);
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
		Gdx.audio = mock(com.badlogic.gdx.Audio.class);
		when(Gdx.audio.newSound(any())).thenAnswer(call -> mock(Sound.class));
		when(Gdx.audio.newMusic(any())).thenAnswer(call -> mock(Music.class));
		game = new QuizGame();
		game.create();
		SaveManager.instance.prefs.clear();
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
		Vector2 point = stage.stageToScreenCoordinates(
				actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2)));
		stage.touchDown((int) point.x, (int) point.y, 0, Input.Buttons.LEFT);
		stage.act(0);
		stage.touchUp((int) point.x, (int) point.y, 0, Input.Buttons.LEFT);
	}

	/** Frames until popups have scaled and boxes have shaken. */
	public void settle() {
		for (int i = 0; i < 20; i++) stage.act(0.5f);
	}

	public Image button(Group parent, String texture) {
		for (Actor actor : parent.getChildren()) {
			if (actor instanceof Image && ((TextureRegionDrawable) ((Image) actor).getDrawable()).getRegion()
					.getTexture() == UiAssets.instance.getTexture(texture)) return (Image) actor;
		}
		throw new AssertionError("no " + texture);
	}

	public Group box(boolean correct) {
		for (Group box : GameScreen.instance.answerBoxes) {
			String text = ((Label) box.getChildren().get(1)).getText().toString();
			if (box.isVisible() && text.equals(LevelModel.instance.choices[0]) == correct) return box;
		}
		throw new AssertionError("no box");
	}

	public void play() {
		click(button(MainMenuScreen.instance.panel, "btn_play"));
	}

	public void lose() {
		play();
		LevelModel.instance.lives = 1;
		click(box(false));
	}

	public String text(Label label) {
		return label.getText().toString();
	}

	@Test
	public void playShowsLevelOneWithThreeLives() {
		play();
		settle();
		assertFalse(MainMenuScreen.instance.isVisible());
		assertEquals("1", text(GameScreen.instance.levelLabel));
		assertEquals("Số lượt: 3", text(GameScreen.instance.livesLabel));
		assertNotNull(box(true));
	}

	@Test
	public void backKeyPromptsByState() throws InterruptedException {
		game.render();
		GameManager.instance.confirmQuit();
		assertFalse(ConfirmPopup.instance.isVisible());
		when(Gdx.input.isKeyJustPressed(Input.Keys.BACK)).thenReturn(true);
		when(Gdx.input.isKeyPressed(Input.Keys.BACK)).thenReturn(true);
		play();
		game.render();
		assertEquals("TRỞ VỀ MENU?", text(ConfirmPopup.instance.messageLabel));
		click(ConfirmPopup.instance.yesButton);
		settle();
		assertTrue(MainMenuScreen.instance.isVisible());

		SaveManager.putInt("best", 7);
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
}
