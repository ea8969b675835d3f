/*
 * Orders RSG entries alphabetically by RSG name using String.compareTo. It accepts either a direct
 * SJmoRSGgetRsg or an SJctrRsgUserInfo, which wraps the RSG info one level deeper.
 */
package lanvivan.sn2.controller.com.comparator;

import java.util.Comparator;

import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgUserInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetRsg;

public class SJctrRsgInfoRsgNameComparator implements Comparator<Object>{
	@Override
	public int compare(Object o1, Object o2) {
		// Stays 0 when the two objects are not both the same supported type, so such pairs count
		// as equal.
		int ret = 0;
		if( o1 instanceof SJmoRSGgetRsg  &&  o2 instanceof SJmoRSGgetRsg ){
			SJmoRSGgetRsg info1 = (SJmoRSGgetRsg)o1;
			SJmoRSGgetRsg info2 = (SJmoRSGgetRsg)o2;
			String rsgName1 = info1.getRsgInfo().getRsgName();
			String rsgName2 = info2.getRsgInfo().getRsgName();
			ret = rsgName1.compareTo(rsgName2);
		}else if( o1 instanceof SJctrRsgUserInfo && o2 instanceof SJctrRsgUserInfo ){
			SJctrRsgUserInfo info1 = (SJctrRsgUserInfo)o1;
			SJctrRsgUserInfo info2 = (SJctrRsgUserInfo)o2;
			String rsgName1 = info1.getRsgInfo().getRsgInfo().getRsgName();
			String rsgName2 = info2.getRsgInfo().getRsgInfo().getRsgName();
			ret = rsgName1.compareTo(rsgName2);
		}
		return ret;
	}
}
