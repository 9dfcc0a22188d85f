/*
 * Runs MainActivity under Robolectric and calls its video channel through the in-process
 * messenger, with ShadowMediaMetadataRetriever supplying metadata or an exception for each path.
 * getMetadata is answered from a background thread and posted back, so call polls and idles the
 * main looper until the Recorder holds an answer. The tests cover the width and height swap for
 * rotations, zero defaults for unreadable values, the error codes with their fallback messages,
 * and notImplemented for other methods.
 */
package name.gudong.picdong;

import static org.junit.Assert.assertEquals;

import android.media.MediaMetadataRetriever;

import app.video.ErrorReporter;

import channel.Reply;

import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

/** Starts MainActivity in Robolectric and plays the Flutter side of the video channel. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
    static final class Recorder implements Reply
    {
        /**
         * volatile so that a write made on the background thread is seen by the polling loop in
         * call.
         */
        volatile String answer;

        /**
         * TreeMap sorts the keys, so the map prints in a fixed order that a plain string
         * comparison can match.
         */
        public void success(Object result) { answer = "success " + new TreeMap<>((Map<?, ?>) result); }

        public void error(String code, String message, Object details) { answer = code + ": " + message; }

        public void notImplemented() { answer = "notImplemented"; }
    }

    private static String call(String method, String path) throws InterruptedException
    {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Recorder reply = new Recorder();
        activity.bindings.messenger.invokeMethod("video", method, path, reply);
        // Runs at most 500 rounds of 10 ms, about five seconds, then returns null; each round runs
        // whatever the worker has posted to the main looper.
        for (int i = 0; i < 500 && reply.answer == null; i++)
        {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        return reply.answer;
    }

    private static void video(String path, String width, String height, String rotation, String duration)
    {
        DataSource source = DataSource.toDataSource(path);
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, width);
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, height);
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, rotation);
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, duration);
    }

    @Test
    public void getMetadataAnswersTheRotatedSizeAndDuration() throws Exception
    {
        video("/sdcard/a.mp4", "1920", "1080", "90", "5000");
        // A 90-degree rotation swaps the sizes: 1920 wide by 1080 high comes back as width 1080
        // and height 1920.
        assertEquals("success {durationMs=5000, height=1920, rotation=90, width=1080}", call("getMetadata", "/sdcard/a.mp4"));
    }

    @Test
    public void sizeSwapsOnlyForQuarterTurnsAndBadValuesAreZero() throws Exception
    {
        video("/sdcard/b.mp4", "1920", "1080", "180", "5000");
        assertEquals("success {durationMs=5000, height=1080, rotation=180, width=1920}", call("getMetadata", "/sdcard/b.mp4"));
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource("/sdcard/c.mp4"),
            MediaMetadataRetriever.METADATA_KEY_DURATION, "5 s");
        // Only an unparseable duration is registered for this path, and all four values come back
        // as 0.
        assertEquals("success {durationMs=0, height=0, rotation=0, width=0}", call("getMetadata", "/sdcard/c.mp4"));
    }

    @Test
    public void failuresAnswerErrorsAndOtherMethodsAreNotImplemented() throws Exception
    {
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource("/sdcard/d.mp4"), new IllegalArgumentException("bad file"));
        assertEquals("metadata_failed: bad file", call("getMetadata", "/sdcard/d.mp4"));
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource("/sdcard/e.mp4"), new IllegalStateException());
        // An exception with no message gets the fixed default text after the same code.
        assertEquals("metadata_failed: 读取视频元数据失败", call("getMetadata", "/sdcard/e.mp4"));
        assertEquals("notImplemented", call("getFrame", "/sdcard/a.mp4"));

        Recorder reply = new Recorder();
        new ErrorReporter(reply, new IllegalStateException("no frame"), 1).run();
        // ErrorReporter answers with the extract_failed code and its exception's message, or its
        // own default text when that message is null.
        assertEquals("extract_failed: no frame", reply.answer);
        new ErrorReporter(reply, new IllegalStateException(), 2).run();
        assertEquals("extract_failed: 抽帧失败", reply.answer);
    }
}
