/*
 * Orders resource-group iSCSI target entries by target alias. Named targets come first; targets
 * whose alias is empty or whose iSCSI info is null come last.
 */
package lanvivan.sn2.controller.com.comparator;

import java.util.Comparator;

import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgIscsiTargetInfo;

public class SJctrRsgITAliasComparator implements Comparator<Object> {

	public SJctrRsgITAliasComparator() {
		super();
	}
	
	public int compare(Object o1, Object o2) {
		int ret = 0;
		String iscsiAlias1 = null;
		String iscsiAlias2 = null;
		// Arguments of other types leave ret at 0, making them equal to everything.
		if (o1 instanceof SJctrRsgIscsiTargetInfo && o2 instanceof SJctrRsgIscsiTargetInfo){
			SJctrRsgIscsiTargetInfo info1 = (SJctrRsgIscsiTargetInfo)o1;
			SJctrRsgIscsiTargetInfo info2 = (SJctrRsgIscsiTargetInfo)o2;
			if(info1.getIscsiInfo() == null){
				iscsiAlias1 = "";
			} else {
				iscsiAlias1 = info1.getIscsiInfo().getStrIscsiTargetAlias();
			}
			if(info2.getIscsiInfo() == null){
				iscsiAlias2 = "";
			} else {
				iscsiAlias2 = info2.getIscsiInfo().getStrIscsiTargetAlias();
			}
			// For example, aliases "b" and "" give -1, "" and "a" give 1, and "a" and "b" give the
			// negative compareTo result.
			if ( !iscsiAlias1.equals("") && iscsiAlias2.equals("")){
				ret = -1;
			} else if ( iscsiAlias1.equals("") && !iscsiAlias2.equals("")){
				ret = 1;
			} else {
				ret = iscsiAlias1.compareTo(iscsiAlias2);
			}
		}
		return ret;
	}
}
