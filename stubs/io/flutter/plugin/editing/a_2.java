/* Stand-in for a Flutter engine part that PluginBindings only holds. */
package io.flutter.plugin.editing;

public class a_2
{
}
