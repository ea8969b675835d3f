/*
 * Plugin list entry for a startup plugin, adding one slot that holds the plugin instance, set
 * through setInstance and read through getInstance.
 */
package lanvivan.sn2.base.system;

import lanvivan.sn2.com.plugin.SJcPluginItem;

public class SJbaseStartupPluginItem extends SJcPluginItem
{

	/**
	 * インスタンス設定領域。
	 */
	private	lanvivan.sn2.base.system.inf.SJbasePluginInterface
		plugin;

	public lanvivan.sn2.base.system.inf.SJbasePluginInterface
		getInstance()
	{
		return( this.plugin );
	}
	public void setInstance( lanvivan.sn2.base.system.inf.SJbasePluginInterface pg )
	{
		this.plugin = pg;
	}
}
