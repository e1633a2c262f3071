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

	public static void spawnParticles(Actor parent, float x, float y, float scale, Interpolation interpolation,
			Action callback) {
		// Scale, position and interpolation are all set before the action is attached to parent.
		MoveToAction spawn = Actions.action(MoveToAction.class);
		spawn.setDuration(scale);
		spawn.setPosition(x, y);
		spawn.setInterpolation(interpolation);

		// With a callback, the spawn is wrapped in SequenceAction and only the wrapper is added to
		// parent.
		if (callback == null) {
			parent.addAction(spawn);
		} else {
			parent.addAction(new SequenceAction(spawn, callback));
		}

	}

	// * Gắn action ScaleToAction lên actor, nối thêm callback phía sau nếu có

	public static void spawnRipples(Actor parent, float x, float y, float scale, Interpolation interpolation,
			Action callback) {

		// Same setup as spawnParticles but with ScaleToAction; keep the two in step.
		ScaleToAction spawn = Actions.action(ScaleToAction.class);
		spawn.setDuration(scale);
		spawn.setScale(x, y);
		spawn.setInterpolation(interpolation);

		if (callback == null) {
			parent.addAction(spawn);
		} else {
			parent.addAction(new SequenceAction(spawn, callback));
		}

	}
}
