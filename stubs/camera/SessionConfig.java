/* Stand-in for the camera library's session configuration. */
package camera;

public class SessionConfig
{
    public final int operatingMode;

    public SessionConfig(int operatingMode)
    {
        this.operatingMode = operatingMode;
    }
}
