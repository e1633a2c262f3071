package app.ui;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;

import com.badlogic.gdx.math.Interpolation;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;

// ? ------------------------------------------------------------
// ? EffectFactory
// ? Gắn action hiệu ứng cho UI element
public class EffectFactory {

	// * Gắn action MoveToAction lên actor, nối thêm callback phía sau nếu có

	public static void addMoveAction(Actor actor, float x, float y, float duration, Interpolation interpolation,
			Action callback) {
		// Duration, position and interpolation are all set before the action is attached to actor.
		MoveToAction action = Actions.action(MoveToAction.class);
		action.setDuration(duration);
		action.setPosition(x, y);
		action.setInterpolation(interpolation);

		// With a callback, the action is wrapped in SequenceAction and only the wrapper is added to
		// actor.
		if (callback == null) {
			actor.addAction(action);
		} else {
			actor.addAction(new SequenceAction(action, callback));
		}

	}

	// * Gắn action ScaleToAction lên actor, nối thêm callback phía sau nếu có

	public static void addScaleAction(Actor actor, float x, float y, float duration, Interpolation interpolation,
			Action callback) {

		// Same setup as addMoveAction but with ScaleToAction; keep the two in step.
		ScaleToAction action = Actions.action(ScaleToAction.class);
		action.setDuration(duration);
		action.setScale(x, y);
		action.setInterpolation(interpolation);

		if (callback == null) {
			actor.addAction(action);
		} else {
			actor.addAction(new SequenceAction(action, callback));
		}

	}
}
