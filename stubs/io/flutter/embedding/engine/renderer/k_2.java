/* Stand-in for a Flutter engine part that PluginBindings only holds. */
package io.flutter.embedding.engine.renderer;

public class k_2
{
}
