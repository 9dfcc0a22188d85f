/*
 * The app's start: creates the engine parts, groups them in PluginBindings and answers the video
 * channel, reading a file's metadata in the background with ProbeTask.
 */
package name.gudong.picdong;

import android.app.Activity;
import android.os.Bundle;

import app.engine.PluginBindings;
import app.video.ProbeTask;

import handler.EngineHandler;

import io.flutter.embedding.engine.renderer.k_2;
import io.flutter.plugin.editing.a_2;
import io.flutter.plugin.platform.m_2;

import messaging.Messenger;

/**
 * 主界面：注册 video 通道
 * */
public class MainActivity extends Activity
{
    public PluginBindings bindings;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        bindings = new PluginBindings(this, new Messenger(),
                                      new EngineHandler(), new k_2(),
                                      new m_2(), new a_2());
        bindings.messenger.setMethodCallHandler("video", (method, arguments, reply) ->
        {
            if ("getMetadata".equals(method))
            {
                String path = (String) arguments;
                new Thread(() -> new ProbeTask(path, this, reply, 0).invoke()).start();
            }
            else reply.notImplemented();
        });
    }
}
