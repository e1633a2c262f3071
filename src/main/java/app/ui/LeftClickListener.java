/*
 * A ClickListener that ignores every pointer except 0, so extra touches on a multi-touch screen
 * neither hover nor click. pointerOver records whether pointer 0 is over the actor.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

// * Click listener chỉ phản hồi pointer đầu tiên (pointer 0)
public class LeftClickListener extends ClickListener {

	public boolean pointerOver = false;

	@Override
	public void enter(InputEvent event, float x, float y, int pointer, Actor fromActor) {
		if (pointer != 0)
			return;
		pointerOver = true;
		super.enter(event, x, y, pointer, fromActor);
	}

	@Override
	public void exit(InputEvent event, float x, float y, int pointer, Actor toActor) {
		if (pointer != 0)
			return;
		pointerOver = false;
		super.exit(event, x, y, pointer, toActor);
	}

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		if (pointer != 0)
			return false;
		return super.touchDown(event, x, y, pointer, button);
	}

	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		if (pointer != 0)
			return;
		super.touchUp(event, x, y, pointer, button);
	}
}
