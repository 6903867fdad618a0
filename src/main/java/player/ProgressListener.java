/*
 * Three-stage progress callback (start, each update, stop), each given the current progress.
 */
package player;

public interface ProgressListener {
    void onProgressStart(int progress);

    void onProgressUpdate(int progress);

    void onProgressStop(int progress);
}
