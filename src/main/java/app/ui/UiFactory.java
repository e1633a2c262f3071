package app.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

// ? ------------------------------------------------------------
// ? UiFactory
// ? Tạo hầu hết elements trong UI ví dụ như thao tác khi nhấn vào 1 button,
public class UiFactory {

	// * Đổi màu actor khi pointer đi vào và đi ra
	public static void addPressFeedback(Actor actor) {
		// Only pointer 0 changes the tint. Exit always sets Color.WHITE, so any color set on the actor
		// earlier is replaced after the first hover.
		actor.addListener(new ClickListener() {
			@Override
			public void enter(InputEvent event, float x, float y, int pointer, Actor fromActor) {
				if (pointer != 0) return;
				actor.setColor(Color.LIGHT_GRAY);
				super.enter(event, x, y, pointer, fromActor);
			}

			@Override
			public void exit(InputEvent event, float x, float y, int pointer, Actor toActor) {
				if (pointer != 0) return;
				actor.setColor(Color.WHITE);
				super.exit(event, x, y, pointer, toActor);
			}
		});
	}

	// * Tạo button chứa texture
	// Phương thức này là cho các button có textures để nhấn vô và show lên màn hình
	public static Image addImageButton(Texture texture, float x, float y, int align, Group parent) {
		
		Image image = addSizedImage(texture, x, y, align, texture.getWidth(), texture.getHeight(), parent);

		addPressFeedback(image);

		return image;
	}

	// * Tạo image một màu với kích thước width x height
	public static Image addColorImage(Color color, float x, float y, int align, int width, int height,
			Group parent) {
		// A new white texture on every call, so setColor yields exactly the requested color; the
		// stage background uses 720 by 1280.
		Texture texture = createBlankTexture(width, height);
		Image image = new Image(texture);
		image.setColor(color);
		image.setPosition(x, y, align);
		parent.addActor(image);
		return image;
	}

	// * Phương thức này dùng cho các image
	public static Image addSizedImage(Texture texture, float x, float y, int align, float width, float height,
			Group parent) {

		Image image = new Image(texture);
		// Size must be set before the aligned setPosition, which offsets by the current size.
		image.setSize(width, height);
		image.setPosition(x, y, align);
		parent.addActor(image);

		return image;
	}
	// * Tạo image theo kích thước gốc của texture
	public static Image addImage(Texture texture, float x, float y, int align, Group parent) {
		return addSizedImage(texture, x, y, align, texture.getWidth(), texture.getHeight(), parent);
	}

	// * Tạo label theo khung (x, y, width, height), có xuống dòng
	public static Label addBoundedLabel(String text, Color color, float scale, float x, float y, int align,
			float width, float height, Group parent) {

		Label.LabelStyle style = new Label.LabelStyle(UiAssets.instance.font, color);
		Label label = new Label(text, style);
		// The font is generated at 46, so scale 1 draws at 23.
		label.setFontScale(0.5f * scale);
		// setBounds takes x and y as the lower-left corner; align only places the text inside the
		// box.
		label.setBounds(x, y, width, height);
		label.setAlignment(align);
		// Labels ignore touch so presses reach the image or panel beneath.
		label.setTouchable(Touchable.disabled);
		label.setWrap(true);
		parent.addActor(label);
		return label;
	}

	// * Tạo label đặt tại vị trí (x, y)
	public static Label addLabel(String text, Color color, float scale, float x, float y, int align,
			Group parent) {

		Label.LabelStyle style = new Label.LabelStyle(UiAssets.instance.font, color);
		Label label = new Label(text, style);
		label.setFontScale(0.5f * scale);
		label.setPosition(x, y, align);
		label.setAlignment(align);
		label.setTouchable(Touchable.disabled);
		parent.addActor(label);
		return label;
	}

	// * Tạo một label có kích thước cố định
	public static Label addSizedLabel(String text, Color color, float scale, int textAlign, float x, float y, int align,
			float width, float height, Group parent) {

		Label.LabelStyle style = new Label.LabelStyle(UiAssets.instance.font, color);

		Label label = new Label(text, style);

		label.setFontScale(0.5f * scale);
		// Size comes before the aligned position, as in addSizedImage. Here textAlign aligns the
		// text and align places the label.
		label.setSize(width, height);
		label.setPosition(x, y, align);
		label.setAlignment(textAlign);
		label.setTouchable(Touchable.disabled);
		label.setWrap(true);
		parent.addActor(label);
		return label;
	}

	// * Tạo một PANEL cho UI
	public static Group addPanel(String text, float scale, Color color, Texture texture, float x, float y, int align,
			Group parent) {
		float width = texture.getWidth();
		float height = texture.getHeight();

		Group panel = new Group();
		panel.setSize(width, height);
		panel.setPosition(x, y, align);

		Image image = addSizedImage(texture, 0, 0, Align.bottomLeft, width, height, panel);

		// The text box is 30 narrower than the texture, e.g. 270 wide for a 300 texture, and wraps
		// within it.
		addBoundedLabel(text, color, scale, 0, 0, Align.center, width - 30, height, panel);

		// Feedback tints only the image, not the label.
		addPressFeedback(image);

		parent.addActor(panel);

		return panel;
	}

	// * Tạo một texture màu trắng
	public static Texture createBlankTexture(int width, int height) {
		Pixmap pixmap = new Pixmap(width, height, Pixmap.Format.RGBA8888);
		pixmap.setColor(1f, 1f, 1f, 1f);
		pixmap.fillRectangle(0, 0, width, height);
		Texture texture = new Texture(pixmap);
		// The pixmap is no longer needed once the texture has been created from it.
		pixmap.dispose();
		return texture;
	}
}
