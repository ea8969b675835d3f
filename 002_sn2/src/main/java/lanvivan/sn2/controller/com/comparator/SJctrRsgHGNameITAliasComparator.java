/*
 * Orders a mixed list of resource-group host groups and iSCSI targets by one name: the host group
 * nickname or the iSCSI target alias. Both arguments must implement
 * SJctrRsgHostGroupIscsiTargetInfo for names to be read. Otherwise, or when the inner info is
 * null, the name stays empty. Non-empty names come first in String order, and empty names follow.
 */
package lanvivan.sn2.controller.com.comparator;

import java.util.Comparator;

import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgHostGroupInfo;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgHostGroupIscsiTargetInfo;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgIscsiTargetInfo;

public class SJctrRsgHGNameITAliasComparator implements Comparator {

	public SJctrRsgHGNameITAliasComparator() {
		super();
	}
	
	public int compare(Object o1, Object o2) {
		int ret = 0;
		String checkName1 = "";
		String checkName2 = "";
		if ((o1 instanceof SJctrRsgHostGroupIscsiTargetInfo) 
				&& (o2 instanceof SJctrRsgHostGroupIscsiTargetInfo)){
			// Each side is resolved on its own, so a host group nickname can be compared directly
			// against an iSCSI alias.
			if(o1 instanceof SJctrRsgHostGroupInfo){
				SJctrRsgHostGroupInfo info1 = (SJctrRsgHostGroupInfo)o1;
				if(info1.getHgInfo() != null){
					checkName1 = info1.getHgInfo().getStrHostgroupNickName();
				}
			} else if(o1 instanceof SJctrRsgIscsiTargetInfo){
				SJctrRsgIscsiTargetInfo info1 = (SJctrRsgIscsiTargetInfo)o1;
				if(info1.getIscsiInfo() != null){
					checkName1 = info1.getIscsiInfo().getStrIscsiTargetAlias();
				}
			}
			if(o2 instanceof SJctrRsgHostGroupInfo){
				SJctrRsgHostGroupInfo info2 = (SJctrRsgHostGroupInfo)o2;
				if(info2.getHgInfo() != null){
					checkName2 = info2.getHgInfo().getStrHostgroupNickName();
				}
			} else if(o2 instanceof SJctrRsgIscsiTargetInfo){
				SJctrRsgIscsiTargetInfo info2 = (SJctrRsgIscsiTargetInfo)o2;
				if(info2.getIscsiInfo() != null){
					checkName2 = info2.getIscsiInfo().getStrIscsiTargetAlias();
				}
			}
		}
		// This runs even when the type check failed. Unsupported pairs then compare as two empty
		// names and give 0.
		if ( !checkName1.equals("") && checkName2.equals("")){
			ret = -1;
		} else if ( checkName1.equals("") && !checkName2.equals("")){
			ret = 1;
		} else {
			ret = checkName1.compareTo(checkName2);
		}
		return ret;
	}
}
