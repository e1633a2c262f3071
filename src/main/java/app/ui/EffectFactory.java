package app.ui;

import actions.Actions;
import actions.CallbackEffect;
import actions.ParticleSpawn;
import actions.RippleSpawn;

import math.Interpolation;

import scene2d.Action;
import scene2d.Actor;

// ? ------------------------------------------------------------
// ? EffectFactory
// ? Gắn action hiệu ứng cho UI element
public class EffectFactory {

	// * Gắn action ParticleSpawn lên actor, nối thêm callback phía sau nếu có

	public static void spawnParticles(Actor parent, float x, float y, float scale, Interpolation interpolation,
			Action callback) {
		// Scale, position and interpolation are all set before the action is attached to parent.
		ParticleSpawn spawn = Actions.action(ParticleSpawn.class);
		spawn.setScale(scale);
		spawn.setPosition(x, y);
		spawn.setInterpolation(interpolation);

		// With a callback, the spawn is wrapped in CallbackEffect and only the wrapper is added to
		// parent.
		if (callback == null) {
			parent.addAction(spawn);
		} else {
			parent.addAction(new CallbackEffect(spawn, callback));
		}

	}

	// * Gắn action RippleSpawn lên actor, nối thêm callback phía sau nếu có

	public static void spawnRipples(Actor parent, float x, float y, float scale, Interpolation interpolation,
			Action callback) {

		// Same setup as spawnParticles but with RippleSpawn; keep the two in step.
		RippleSpawn spawn = Actions.action(RippleSpawn.class);
		spawn.setScale(scale);
		spawn.setPosition(x, y);
		spawn.setInterpolation(interpolation);

		if (callback == null) {
			parent.addAction(spawn);
		} else {
			parent.addAction(new CallbackEffect(spawn, callback));
		}

	}
}
