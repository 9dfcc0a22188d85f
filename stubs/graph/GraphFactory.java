/* Stand-in for the camera library's factory of camera graphs. */
package graph;

import camera.SessionConfig;

import java.util.Map;

import pipe.GraphCallbacks;

public interface GraphFactory
{
    Object create(int operatingMode, SessionConfig sessionConfig, boolean flag,
                  GraphCallbacks callbacks, Object extra,
                  Map<?, ?> parameters, Map<?, ?> extraParameters);
}
