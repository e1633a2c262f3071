package app.quiz.screen;

import app.ui.EffectFactory;
import ui.LayerManager;
import app.ui.UiFactory;

public class Popup extends o.e_2 {
	public o.e_2 panel;
	public q.b_2 dimOverlay;
	public o.a_2 hideListener;

	public Popup (float width, float height) {
		dimOverlay = UiFactory.addRegionImage(new i.b_2(0, 0, 0, 0.8f), 0, 0, 12, 720, 1280, this);

		panel = new o.e_2();
		panel.V(width / 2, height / 2);
		panel.a0(0);
		// Centres the panel on the 720x1280 screen. For 652x643 the arguments come to (34, 318.5),
		// and for full size they are (0, 0).
		panel.Y((720 - width) / 2, (1280 - height) / 2);
		j0(panel);

		final Popup popup = this;
		hideListener = new o.a_2() {
			@Override
			public boolean b (float delta) {
				popup.f0(false);
				return true;
			}
		};

		// Every popup starts with f0(false) and is added to the overlay once, at construction.
		f0(false);
		LayerManager.instance.addToOverlay(this);
	}

	public void hide () {
		// The popup is not switched off here. Only hideListener applies f0(false).
		EffectFactory.spawnRipples(panel, 0, 0, 0.2f, l.c_2.c, hideListener);
	}

	public void show () {
		f0(true);
		EffectFactory.spawnRipples(panel, 1, 1, 0.4f, l.c_2.f, null);
	}
}
