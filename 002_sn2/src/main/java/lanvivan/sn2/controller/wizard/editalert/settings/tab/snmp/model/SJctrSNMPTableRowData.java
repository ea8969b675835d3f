/*
 * Holds one community name and one trap IP address as a single row of the SNMP trap tables, fixed
 * at construction.
 */
package lanvivan.sn2.controller.wizard.editalert.settings.tab.snmp.model;

public class SJctrSNMPTableRowData {

	private String community;
	private String ip;

	public SJctrSNMPTableRowData(String community,String ip){
		this.community = community;
		this.ip = ip;

	}

	public String getCommunity() {
		return community;
	}

	public String getIP() {
		return ip;
	}

}
