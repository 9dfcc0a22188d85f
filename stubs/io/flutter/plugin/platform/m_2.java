/* Stand-in for a Flutter engine part that PluginBindings only holds. */
package io.flutter.plugin.platform;

public class m_2
{
}
