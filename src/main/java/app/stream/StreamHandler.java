/*
 * Interface for enabling, checking readiness, sending string data at an offset, flushing and
 * closing.
 */
package app.stream;

public interface StreamHandler {
    public void setEnabled(boolean enabled);
    public boolean isReady();
    public int send(String data, int offset);
    public void flush();
    public void close();
}
