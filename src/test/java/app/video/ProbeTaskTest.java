/*
 * Drives ProbeTask's camera-graph path with a recording GraphFactory and hand-built GraphInputs
 * whose lazies return plain values. When validation says valid, the factory gets the config's mode
 * and the config itself; when it says invalid, the config lazy is never forced and the factory
 * gets mode 0 and a null config. Callbacks and both parameter maps pass through unchanged in both
 * cases.
 */
package app.video;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import camera.SessionConfig;
import camera.SessionValidation;

import graph.GraphFactory;

import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.junit.Test;

import pipe.GraphCallbacks;
import pipe.GraphInputs;

/** The camera graph call of ProbeTask, made as its caller makes it. */
public class ProbeTaskTest
{
    /**
     * Holds the factory's seven arguments from the latest call, in order; each create call
     * overwrites it.
     */
    private Object[] got;
    private final GraphFactory factory = (mode, config, flag, callbacks, extra, parameters, extraParameters) ->
    {
        got = new Object[] {mode, config, flag, callbacks, extra, parameters, extraParameters};
        return "graph";
    };
    private final GraphCallbacks callbacks = new GraphCallbacks() {};
    private final Map<String, Integer> parameters = Map.of("a", 1), extraParameters = Map.of("b", 2);

    /**
     * The valid flag becomes the validation answer, so each test picks only the check's outcome
     * and the config lazy.
     */
    private Object create(boolean valid, Lazy<SessionConfig> config)
    {
        GraphInputs inputs = new GraphInputs(LazyKt.lazy(() -> (SessionValidation) () -> valid), config,
                                             LazyKt.lazy(() -> parameters), LazyKt.lazy(() -> extraParameters));
        return new ProbeTask(inputs, factory, callbacks, 1).invoke();
    }

    @Test
    public void validConfigHandsItsModeAndTheInputsToTheFactory()
    {
        SessionConfig config = new SessionConfig(1);
        assertEquals("graph", create(true, LazyKt.lazy(() -> config)));
        assertArrayEquals(new Object[] {1, config, false, callbacks, null, parameters, extraParameters}, got);

        create(true, LazyKt.lazy(() -> new SessionConfig(7)));
        assertEquals(7, got[0]);
    }

    @Test
    public void failedValidationLeavesTheConfigUnreadAndTheModeZero()
    {
        Lazy<SessionConfig> config = LazyKt.lazy(() -> new SessionConfig(1));
        assertEquals("graph", create(false, config));
        // Still false, which shows the config lazy is never evaluated once validation fails.
        assertFalse(config.isInitialized());
        assertArrayEquals(new Object[] {0, null, false, callbacks, null, parameters, extraParameters}, got);
    }
}
