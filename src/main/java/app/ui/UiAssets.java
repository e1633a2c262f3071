/*
 * Loads all files under UI/ as linearly filtered textures keyed by file name without extension,
 * then builds from font.ttf the one BitmapFont used by labels. The constructor does both, and the
 * last-created instance is shared through a static field that SoundManager and UiFactory read.
 */
package app.ui;

import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;

import com.badlogic.gdx.files.FileHandle;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

import com.badlogic.gdx.Gdx;

import com.badlogic.gdx.graphics.Texture;

import java.util.HashMap;
import java.util.Map;

// ? ------------------------------------------------------------
// ? UiAssets
// ? Lưu cách asset như texture,font của từng file riêng, để hiện lên UI elements của từng class

public class UiAssets {
	public static UiAssets instance;
	public Map<String, Texture> textures;
	public BitmapFont font;

	public UiAssets() {
		instance = this;
		loadTextures();
	}
	public final void loadTexture(FileHandle handle) {
		Texture tex = new Texture(handle);
		tex.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		// btn_sound.png is stored as btn_sound, the key SoundManager asks for; if two files differ
		// only by extension, only one of them is kept.
		textures.put(handle.nameWithoutExtension(), tex);
	}
	// ==================================================================
	public Texture getTexture(String name) {

		// Returns null for a name with no loaded texture.
		return textures.get(name);
	}
	// ==================================================================
	// GIẢI THÍCHH: Phần này load tất cả ảnh từ folder UI sau đó cất vào hash map dựa theo tên file
	// ==================================================================
	public final void loadTextures() {

		textures = new HashMap<String, Texture>();
		FileHandle dir = Gdx.files.internal("UI/");
		FileHandle[] files = dir.list();
		for (FileHandle handle : files) {
			loadTexture(handle);
		}
		
		loadFont();
	}
	// ? Load font .ttf và khởi tạo BitmapFont
	public final void loadFont() {
		FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("font.ttf"));
		FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
		parameter.minFilter = parameter.magFilter = Texture.TextureFilter.Linear;
		// UiFactory labels scale the font by 0.5 × scale, so scale 1 draws text at half this size.
		parameter.size = 46;
		// Only these glyphs are generated: digits, Latin letters, Vietnamese accented letters and
		// some punctuation. Any other character has no glyph.
		parameter.characters = "0123456789" 
		         + "ABCDEFGHIJKLMNOPQRSTUVWXYZ"
		         + "abcdefghijklmnopqrstuvwxyz"
		         + "ÀÁÂÃÈÉÊÌÍÒÓÔÕÙÚÝ"
		         + "àáâãèéêìíòóôõùúý"
		         + "ĂăĐđĨĩŨũƠơƯư"
		         + "Ạạ" + "Ảả" + "Ấấ" + "Ầầ" + "Ẩẩ" + "Ẫẫ" + "Ậậ"
		         + "Ắắ" + "Ằằ" + "Ẳẳ" + "Ẵẵ" + "Ặặ"
		         + "Ẹẹ" + "Ẻẻ" + "Ẽẽ" + "Ếế" + "Ềề" + "Ểể" + "Ễễ" + "Ệệ"
		         + "Ỉỉ" + "Ịị"
		         + "Ọọ" + "Ỏỏ" + "Ốố" + "Ồồ" + "Ổổ" + "Ỗỗ" + "Ộộ"
		         + "Ớớ" + "Ờờ" + "Ởở" + "Ỡỡ" + "Ợợ"
		         + "Ụụ" + "Ủủ" + "Ứứ" + "Ừừ" + "Ửử" + "Ữữ" + "Ựự"
		         + "Ỳỳ" + "Ỵỵ" + "Ỷỷ" + "Ỹỹ"
		         + ".,:!/?()+-='\"";
		font = generator.generateFont(parameter);
		// The generated font keeps its own glyph textures, so the generator can be freed here.
		generator.dispose();
	}
}
