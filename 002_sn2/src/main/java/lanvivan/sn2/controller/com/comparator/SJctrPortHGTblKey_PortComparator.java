/*
 * Orders port/host-group table keys by the port number held in their host group info.
 */
package lanvivan.sn2.controller.com.comparator;

import java.util.Comparator;

import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupTableKey;

public class SJctrPortHGTblKey_PortComparator implements Comparator<Object>{

	public int compare(Object o1, Object o2) {

		int result = 0;

		SJctrPortHostGroupTableKey portHG1 = (SJctrPortHostGroupTableKey)o1;
		SJctrPortHostGroupTableKey portHG2 = (SJctrPortHostGroupTableKey)o2;

		short port1 = portHG1.getPortHostGroupInfo().getSPort();
		short port2 = portHG2.getPortHostGroupInfo().getSPort();

		// Both shorts widen to int before subtracting, so the difference keeps its sign; port 3
		// against port 7 yields -4.
		result = port1 -  port2;

		return result;
	}

}
