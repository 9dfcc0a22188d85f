/* Stand-in for the camera library's check of a session configuration. */
package camera;

public interface SessionValidation
{
    boolean isValid();
}
