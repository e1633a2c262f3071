/*
 * Loads every file under Sounds/ as a sound keyed by its name without extension, plays looping
 * background music, and handles mute. toggleSound flips muted, swaps the image on each registered
 * toggle button and pauses or resumes music, while playSound does nothing while muted. It reads
 * textures from UiAssets.instance, so UiAssets must exist first.
 */
package app.ui;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

import com.badlogic.gdx.files.FileHandle;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import com.badlogic.gdx.Gdx;

import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import com.badlogic.gdx.scenes.scene2d.ui.Image;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SoundManager {
	public static SoundManager instance;
	public Map<String, Sound> sounds;
	public Music music;
	public boolean muted = false;
	public TextureRegionDrawable soundDrawable;
	public TextureRegionDrawable soundOffDrawable;
	public List<Image> toggleButtons;

	public SoundManager() {
		instance = this;
		toggleButtons = new ArrayList<Image>();
		// initialize creates music, so it must run before these two calls.
		initialize();
		music.setLooping(true);
		music.play();

	}
	public static void addToggleButton(Image image) {
		instance.toggleButtons.add(image);
	}

	public static void playSound(String name) {
		if (instance.muted)
			return;
		// A name with no loaded sound gets null from the map, and the play call then throws.
		instance.sounds.get(name).play();
	}

	public final void loadSound(FileHandle handle) {
		Sound sound = Gdx.audio.newSound(handle);
		// A file named hit.wav is stored under hit, the name playSound takes.
		sounds.put(handle.nameWithoutExtension(), sound);
	}
	// ==================================================================
	public static void toggleSound() {
		instance.muted = !instance.muted;
		if (instance.muted) {
			instance.setToggleImage(instance.soundOffDrawable);
		} else {
			instance.setToggleImage(instance.soundDrawable);
		}
		if (instance.muted) {
			instance.music.pause();
		} else {
			instance.music.play();
		}

	}

	// ==================================================================
	// GIẢI THÍCHH: Phần này load tất cả âm thanh từ folder Sounds sau đó cất vào hash map dựa theo tên file
	// ==================================================================

	public final void initialize() {

		soundDrawable = new TextureRegionDrawable(new TextureRegion(UiAssets.instance.getTexture("btn_sound")));
		soundOffDrawable = new TextureRegionDrawable(new TextureRegion(UiAssets.instance.getTexture("btn_soundOff")));
		sounds = new HashMap<String, Sound>();
		FileHandle directory = Gdx.files.internal("Sounds/");
		FileHandle[] files = directory.list();
		for (FileHandle handle : files) {
			loadSound(handle);
		}
		music = Gdx.audio.newMusic(Gdx.files.internal("bg.mp3"));

	}

	// * Chuyển đổi hình ảnh cho các nút âm thanh
	public final void setToggleImage(TextureRegionDrawable drawable) {
		// Buttons registered later keep the drawable they were made with until the next toggle.
		for (Image button : toggleButtons) {
			button.setDrawable(drawable);
		}
	}
}
