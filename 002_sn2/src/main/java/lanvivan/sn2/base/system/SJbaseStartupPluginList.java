/*
 * Builds startup plugin entries from parsed attribute maps. getItem makes a fresh
 * SJbaseStartupPluginItem, copies the .name and .class values into it, and logs start and end to
 * the system log.
 */
package lanvivan.sn2.base.system;

import java.util.HashMap;

import lanvivan.sn2.com.plugin.SJcPluginList;

public class SJbaseStartupPluginList extends SJcPluginList
{
	private final String	LOG_FUNCTION = "SystemList";
	private final String	LOG_TITLE = getClass().getSimpleName();
	@Override
	protected lanvivan.sn2.com.plugin.SJcPluginItem getItem( String name, HashMap< String,String >attributes )
	{
	 final String LOG_SUBTITLE = "getItem";
		// 返すアイテムの生成
		SJbaseStartupPluginItem item = new SJbaseStartupPluginItem();
		lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface
			stdLogger = lanvivan.sn2.com.utility.SJcLogUty.getLogger( "SN_System.log" );
		stdLogger.info( this.LOG_FUNCTION, this.LOG_TITLE,LOG_SUBTITLE,"Start."
			+ " - name:" + name );
		
		// The name argument is only logged; the entry's name comes from the .name attribute, and a
		// missing key leaves null in the item.
		String itemName = attributes.get( ".name" );
		item.setName( itemName );
		
		String className = attributes.get( ".class" );
		item.setClassName( className );
		
		stdLogger.info( this.LOG_FUNCTION, this.LOG_TITLE,LOG_SUBTITLE,"End."
			+ " - return:" + item.getClass().getName() );
		return( item );
	}
}
