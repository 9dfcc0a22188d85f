/* Stand-in for the camera library's callbacks of a camera graph. */
package pipe;

public interface GraphCallbacks
{
}
