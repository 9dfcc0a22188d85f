/*
 * Runs one of two jobs chosen by kind and casts the three untyped fields differently for each. For
 * kind 0 they are a file path, the activity and a reply: the task reads the video's duration, size
 * and rotation in the background, then posts a MetadataReporter or ErrorReporter to the UI thread
 * and returns Unit. For any other kind they are graph inputs, a graph factory and callbacks: the
 * task reads the session config only if validation passes, derives a mode and returns whatever the
 * factory creates.
 */
package app.video;

import camera.SessionConfig;
import camera.SessionValidation;

import channel.Reply;

import android.media.MediaMetadataRetriever;
import android.util.Log;

import graph.GraphFactory;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import name.gudong.picdong.MainActivity;

import pipe.GraphCallbacks;
import pipe.GraphInputs;

/**
 * 按类别执行的任务：
 * 0 读取视频元数据并在主线程回复结果，其他类别按会话配置创建相机图
 * */
public final class ProbeTask implements Function0<Object>
{
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Chooses the branch in invoke and therefore how first, second and third are cast; a
     * mismatched combination fails with a ClassCastException.
     */
    public final int kind;

    public ProbeTask(Object first,
                     Object second,
                     Object third,
                     int kind) // 任务类别
    {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public Object invoke()
    {
        switch (kind)
        {
            case  0:
                String path = (String) first;
                MainActivity activity = (MainActivity) second;
                Reply reply = (Reply) third;

                // The retriever is released in the finally block whether reading succeeds or
                // throws, and any error from release is swallowed so it cannot override the reply
                // already posted.
                MediaMetadataRetriever r = new MediaMetadataRetriever();
                try
                {
                    r.setDataSource(path);

                    String dur = r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    Long durationMs = dur != null ? StringsKt.toLongOrNull(dur) : null;

                    String ws  = r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                    Integer  w = ws  != null ? StringsKt.toIntOrNull(ws) : null;
                    String hs  = r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                    Integer  h = hs  != null ? StringsKt.toIntOrNull(hs) : null;
                    String rs  = r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
                    Integer  rot = rs != null ? StringsKt.toIntOrNull(rs) : null;

                    // Any missing or unparsable value becomes 0, so a file without a rotation tag
                    // is treated as unrotated and an unknown size reports as 0.
                    int wi = w   != null ? w   : 0;
                    int hi = h   != null ? h   : 0;
                    int ro = rot != null ? rot : 0;

                    // 旋转 90°/270° 时宽高对调
                    boolean swap = (ro == 90 || ro == 270);
                    // Example: width 1920, height 1080 and rotation 90 report 1080 by 1920, while
                    // rotation 180 keeps 1920 by 1080.
                    int rw = swap ? hi : wi;
                    int rh = swap ? wi : hi;

                    long durMs = durationMs != null ? durationMs : 0L;
                    activity.runOnUiThread(new MetadataReporter(
                        reply, durMs, rw, rh, ro));
                } catch (Exception e)
                {
                    // A failure from setDataSource or any read is reported on the UI thread as a
                    // kind 0 error instead of propagating out of invoke.
                    activity.runOnUiThread(new ErrorReporter(reply, e, 0));
                }
                finally
                {
                    try{ r.release(); } catch (Exception ignored) {}
                }
                return Unit.INSTANCE;

            default:
                GraphInputs inputs = (GraphInputs) first;
                SessionConfig sessionConfig = null;
                SessionValidation validation = (SessionValidation) inputs.validation.getValue();
                // The config is read only when validation passes; otherwise it stays null and the
                // graph is created without a session config.
                if (validation.isValid()) sessionConfig = (SessionConfig) inputs.sessionConfig.getValue();

                // 标准模式 0/1 原样保留，其他值作为自定义模式传入
                int mode = (sessionConfig != null) ? sessionConfig.operatingMode : 0;
                // Without a config the mode is 0, the same value passed for a config that asks for
                // mode 0.
                if (sessionConfig != null)
                {
                    if (mode == 1) mode = 1;
                    else if (mode == 0) mode = 0;
                    else if (mode == 0 || mode == 1)
                    {
                        Log.e("CXCP", "Custom operating mode " + mode + " conflicts with standard modes");
                        throw new IllegalArgumentException(Unit.INSTANCE.toString());
                    }
                }

                GraphFactory factory = (GraphFactory) second;
                GraphCallbacks callbacks = (GraphCallbacks) third;

                // Returns the factory's result directly; the false and null arguments are the same
                // on every call, and both parameter maps are passed straight from the inputs.
                return factory.create(
                    mode, sessionConfig, false,
                    callbacks, null,
                    (Map) inputs.parameters.getValue(), (Map) inputs.extraParameters.getValue());
        }
    }
}
