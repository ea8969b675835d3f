/*
 * Orders LDEV details by their SLU ID, written as an uppercase hex string, so the bytes compare as
 * unsigned values in array order.
 */
package lanvivan.sn2.controller.com.comparator;

import java.io.Serializable;
import java.util.Comparator;

import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;

public class SJctrSluIdLdevDetailComparator implements Comparator<Object> ,Serializable{

	@Override
	public int compare(Object obj1, Object obj2)
	{
		return getValue(obj1).compareTo(getValue(obj2));
	}

	private String getValue(Object obj)
	{
		// A non-matching object and a null SLU ID both give the empty string, which sorts before
		// any non-empty ID.
		String rtn = "";
		if( obj instanceof SJctrLDEVDetail)
		{
			SJctrLDEVDetail ldev = (SJctrLDEVDetail)obj;

			if( ldev.getBySluID() != null)
			{
				StringBuilder buf = new StringBuilder();
				for( byte st : ldev.getBySluID() )
					buf.append(String.format("%02X", st));

				rtn = buf.toString();
			}
		}
		return rtn;
	}

}
