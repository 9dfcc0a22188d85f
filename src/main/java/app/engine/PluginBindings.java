/*
 * Immutable holder that groups a context, messenger, handler and three engine components so they
 * travel as one object; every field is set once in the constructor and never reassigned.
 */
package app.engine;

import handler.EngineHandler;

import android.content.Context;

import io.flutter.embedding.engine.renderer.k_2;
import io.flutter.plugin.editing.a_2;
import io.flutter.plugin.platform.m_2;

import messaging.Messenger;

/**
 * 插件绑定：持有上下文及引擎相关组件
 * */
public final class PluginBindings
{
    public final Context context;
    public final Messenger messenger;
    public final EngineHandler handler;
    public final k_2 renderer;
    public final m_2 platformViews;
    public final a_2 textInput;

    /**
     * Stores each argument as given, with no null checks, so a null passed here only shows up when
     * that field is later used.
     */
    public PluginBindings(Context context, Messenger messenger,
                          EngineHandler handler, k_2 renderer,
                          m_2 platformViews, a_2 textInput)
    {
        this.context = context;
        this.messenger = messenger;
        this.handler = handler;
        this.renderer = renderer;
        this.platformViews = platformViews;
        this.textInput = textInput;
    }
}
