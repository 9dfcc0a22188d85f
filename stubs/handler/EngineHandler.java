/* Stand-in for a Flutter engine part that PluginBindings only holds. */
package handler;

public class EngineHandler
{
}
