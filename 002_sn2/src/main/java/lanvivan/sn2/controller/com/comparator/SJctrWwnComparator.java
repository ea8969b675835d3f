/*
 * Orders WWN objects by casting both arguments and delegating to SJmoWwn's own compareTo.
 */
package lanvivan.sn2.controller.com.comparator;

import java.util.Comparator;

import lanvivan.sn2.model.data.lu.SJmoWwn;

public class SJctrWwnComparator implements Comparator<Object>
{
	@Override
	public int compare(Object o1, Object o2)
	{
		SJmoWwn wwn1 = (SJmoWwn)o1;
		SJmoWwn wwn2 = (SJmoWwn)o2;
		
		return wwn1.compareTo(wwn2);
	}
}
