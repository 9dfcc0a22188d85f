/* Stand-in for the Flutter method-call result: the answer to one call from the Flutter side. */
package channel;

public interface Reply
{
    void success(Object result);

    void error(String code, String message, Object details);

    void notImplemented();
}
