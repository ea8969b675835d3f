/*
 * Builds system plugin entries. getItem creates a SJbaseSystemItem and fills its name, class and
 * essential flag from the attribute map, logging start and end to the system log.
 * getAdditionalSuffixKeys names .essential as the one extra key this list reads beyond name and
 * class.
 */
package lanvivan.sn2.base.system;

import java.util.HashMap;

import lanvivan.sn2.com.plugin.SJcPluginList;

public class SJbaseSystemList extends SJcPluginList
{
	private final String LOG_FUNCTION = "SystemList";
	private final String LOG_TITLE = getClass().getSimpleName();
	@Override
	protected String[] getAdditionalSuffixKeys()
	{
		return( new String[]{ ".essential" } );
	}
	@Override
	protected lanvivan.sn2.com.plugin.SJcPluginItem getItem( String name, HashMap< String,String >attributes )
	{
		final String LOG_SUBTITLE = "getItem";
		
		lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface
			stdLogger = lanvivan.sn2.com.utility.SJcLogUty.getLogger( "SN_System.log" );
		stdLogger.info( this.LOG_FUNCTION, this.LOG_TITLE,LOG_SUBTITLE,"Start."
			+ " - name:" + name );
		
		// 返すアイテムの生成
		SJbaseSystemItem item = new SJbaseSystemItem();
		
		String itemName = attributes.get( ".name" );
		item.setName( itemName );
		
		String className = attributes.get( ".class" );
		item.setClassName( className );
		
		String essential = attributes.get( ".essential" );
		// Boolean.valueOf is true only for "true" in any letter case, so "TRUE" gives true while
		// "yes", "1" or a missing key all give false.
		item.setEssential( Boolean.valueOf( essential ) );
		
		stdLogger.info( this.LOG_FUNCTION, this.LOG_TITLE,LOG_SUBTITLE,"End."
			+ " - return:" + item.getClass().getName() );
		return( item );
	}

}
