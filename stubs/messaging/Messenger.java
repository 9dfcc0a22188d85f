/* Stand-in for the Flutter engine's messenger, here in-process: hands each call to its channel's handler. */
package messaging;

import channel.Reply;

import java.util.HashMap;
import java.util.Map;

public class Messenger
{
    public interface Handler
    {
        void onMethodCall(String method, Object arguments, Reply reply);
    }

    private final Map<String, Handler> handlers = new HashMap<>();

    public void setMethodCallHandler(String channel, Handler handler)
    {
        handlers.put(channel, handler);
    }

    public void invokeMethod(String channel, String method, Object arguments, Reply reply)
    {
        Handler handler = handlers.get(channel);
        if (handler == null) reply.notImplemented();
        else handler.onMethodCall(method, arguments, reply);
    }
}
