/*
 * Adds the serverType that the per-server columns test: 0 selects the primary server and any other
 * value selects the secondary.
 */
package lanvivan.sn2.controller.wizard.syslogbase.column;

public abstract class SJctrSyslogTableColumn extends SJctrSyslogSettingsColumn {

	protected final int serverType;
	public SJctrSyslogTableColumn(String key, String guidanceId,int serverType) {
		super(key, guidanceId);
		this.serverType = serverType;
	}
}
