/* Stand-in for the camera library's lazily computed inputs of a camera graph. */
package pipe;

import kotlin.Lazy;

public class GraphInputs
{
    public final Lazy<?> validation, sessionConfig, parameters, extraParameters;

    public GraphInputs(Lazy<?> validation, Lazy<?> sessionConfig, Lazy<?> parameters, Lazy<?> extraParameters)
    {
        this.validation = validation;
        this.sessionConfig = sessionConfig;
        this.parameters = parameters;
        this.extraParameters = extraParameters;
    }
}
