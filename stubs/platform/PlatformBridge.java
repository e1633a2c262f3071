// Stand-in for the phone's ad network and app store, which are not here: ads are never
// ready and requests are only logged. As a StreamHandler it writes to standard output.
package platform;

import app.stream.StreamHandler;

import com.badlogic.gdx.Gdx;

public class PlatformBridge implements StreamHandler {
	public static PlatformBridge instance;
	public boolean enabled;
	public boolean closed;

	public PlatformBridge() {
		instance = this;
	}

	public void showAd() {
		Gdx.app.log("PlatformBridge", "showAd");
	}

	public boolean isAdReady() {
		return false;
	}

	public void rateApp() {
		Gdx.app.log("PlatformBridge", "rateApp");
	}

	@Override
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	@Override
	public boolean isReady() {
		return enabled && !closed;
	}

	@Override
	public int send(String data, int offset) {
		String part = data.substring(offset);
		System.out.print(part);
		return part.length();
	}

	@Override
	public void flush() {
		System.out.flush();
	}

	@Override
	public void close() {
		closed = true;
		System.out.close();
	}
}
