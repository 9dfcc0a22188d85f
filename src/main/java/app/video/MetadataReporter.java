/*
 * Posted to the UI thread to deliver the metadata that ProbeTask read as a success reply, a map of
 * durationMs, width, height and rotation.
 */
package app.video;

import channel.Reply;

import java.util.HashMap;
import java.util.Map;

/**
 * 切回主线程后回复视频元数据
 * */
public final class MetadataReporter implements Runnable
{
    public final Reply result;
    public final long durationMs;
    public final int width;
    public final int height;
    public final int rotation;

    public MetadataReporter(Reply result, long durationMs, int width, int height, int rotation)
    {
        this.result = result;
        this.durationMs = durationMs;
        this.width = width;
        this.height = height;
        this.rotation = rotation;
    }

    @Override
    public void run()
    {
        Map<String, Object> map = new HashMap<>();
        map.put("durationMs", durationMs);
        map.put("width", width);
        map.put("height", height);
        map.put("rotation", rotation);
        result.success(map);
    }
}
