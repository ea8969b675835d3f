/*
 * Orders external path groups by path group ID. A plain Integer is also accepted as an ID, so a
 * group can be compared directly against a bare ID value.
 */
package lanvivan.sn2.controller.com.comparator;

import java.io.Serializable;
import java.util.Comparator;

import lanvivan.sn2.model.data.exdevice.SJmoExdPathGroupInfo;

public class SJctrPathGroupInfoComparator implements Comparator<Object>, Serializable {
	private static final long serialVersionUID = 5778922758491561129L;

	public int compare(Object obj1, Object obj2){

		return getValue(obj1) - getValue(obj2);
	}

	private int getValue(Object obj){
		int value;

		if(obj instanceof SJmoExdPathGroupInfo){
			SJmoExdPathGroupInfo data = (SJmoExdPathGroupInfo)obj;
			// The ID is read from the RMI group info object returned by getRmiExdPathGroupInfo.
			value = data.getRmiExdPathGroupInfo().getPathGroupID();

		}else if(obj instanceof Integer){
			value = ((Integer)obj).intValue();

		}else{
			throw new ClassCastException(obj.getClass().toString());
		}

		return value;
	}
}
