/*
 * Plugin list entry for a system that also carries the agent running it and an essential flag.
 * Both setters log their start and end to the system log, setAgent at trace level and setEssential
 * at info level, through a logger obtained when the item is built. The flag stays false until it
 * is set.
 */
package lanvivan.sn2.base.system;

import lanvivan.sn2.com.plugin.SJcPluginItem;

public class SJbaseSystemItem extends SJcPluginItem
{
	private final String LOG_FUNCTION = "SystemManager";
	private final String LOG_TITLE = getClass().getSimpleName();
	
	private lanvivan.sn2.base.system.SJbaseSystemAgent
		agent;
	private boolean essential;
    private lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface stdLogger = lanvivan.sn2.com.utility.SJcLogUty.getLogger( "SN_System.log" );
	public SJbaseSystemAgent getAgent()
	{
		return this.agent;
	}
	public void setAgent( lanvivan.sn2.base.system.SJbaseSystemAgent agent )
	{
		final String LOG_SUBTITLE = "setAgent";
		
		this.stdLogger.trace( this.LOG_FUNCTION, this.LOG_TITLE, LOG_SUBTITLE,
			  "Start."
			+ " - agent:" + agent );
		
		this.agent = agent;
		this.stdLogger.trace( this.LOG_FUNCTION, this.LOG_TITLE, LOG_SUBTITLE,
			  "End" );
	}
	public boolean isEssential()
	{
		return( this.essential );
	}
	public void setEssential( boolean essential )
	{
		final String LOG_SUBTITLE = "setEssential";

		this.stdLogger.info( this.LOG_FUNCTION, this.LOG_TITLE, LOG_SUBTITLE,
			  "Start."
			+ " - essential:" + essential );
		
		this.essential = essential;
		this.stdLogger.info( this.LOG_FUNCTION, this.LOG_TITLE, LOG_SUBTITLE,
			  "End" );
	}
}
