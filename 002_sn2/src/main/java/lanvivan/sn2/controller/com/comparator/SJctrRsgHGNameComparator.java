/*
 * Orders resource-group host group entries by host group nickname. Named entries come before
 * entries whose nickname is empty or whose host group info is null.
 */
package lanvivan.sn2.controller.com.comparator;

import java.util.Comparator;

import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgHostGroupInfo;

public class SJctrRsgHGNameComparator implements Comparator<Object> {

	public SJctrRsgHGNameComparator() {
		super();
	}
	
	public int compare(Object o1, Object o2) {
		int ret = 0;
		String hostName1 = null;
		String hostName2 = null;
		// When either argument is another type, the result stays 0, so such pairs compare as
		// equal.
		if (o1 instanceof SJctrRsgHostGroupInfo && o2 instanceof SJctrRsgHostGroupInfo){
			SJctrRsgHostGroupInfo info1 = (SJctrRsgHostGroupInfo)o1;
			SJctrRsgHostGroupInfo info2 = (SJctrRsgHostGroupInfo)o2;
			if(info1.getHgInfo() == null){
				hostName1 = "";
			} else {
				hostName1 = info1.getHgInfo().getStrHostgroupNickName();
			}
			if(info2.getHgInfo() == null){
				hostName2 = "";
			} else {
				hostName2 = info2.getHgInfo().getStrHostgroupNickName();
			}
			// A non-empty name sorts before an empty one. Two named entries fall to
			// String.compareTo, and two empty ones give 0.
			if ( !hostName1.equals("") && hostName2.equals("")){
				ret = -1;
			} else if ( hostName1.equals("") && !hostName2.equals("")){
				ret = 1;
			} else {
				ret = hostName1.compareTo(hostName2);
			}
		}
		return ret;
	}
}
