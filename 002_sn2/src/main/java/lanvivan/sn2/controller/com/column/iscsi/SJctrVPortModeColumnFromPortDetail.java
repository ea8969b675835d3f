/*
 * Supplies a column that shows the V-port mode of an iSCSI port, read from the row's
 * SJmoPortDetail. The mode is mapped to text: 1 shows the "ENABLED" guidance, 2 shows "DISABLED",
 * and 0 shows a hyphen, as does a port that is not iSCSI. Any other value shows "?". initGuidance
 * must run first, or mode 1 and mode 2 also show "?".
 */
package lanvivan.sn2.controller.com.column.iscsi;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortDetail;

public class SJctrVPortModeColumnFromPortDetail extends SJctrColumn
{
	private String strEnabled = "?";
	private String strDisabled = "?";

	public SJctrVPortModeColumnFromPortDetail( String key )
	{
		super( key );
		setPartsId( "MODE" );
	}

	public void initGuidance( SJctrComUtility util )
	{
		super.initGuidance( util );
		strEnabled = util.getGuidance( "ENABLED" );
		strDisabled = util.getGuidance( "DISABLED" );
	}

	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind()
	{
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add( SJmoGetPortDetail.class );
		return list;
	}

	public int getFilterType()
	{
		return 3;
	}

	public String toDispString( List<?> dataList )
	{
		SJmoPortDetail portInfo = ( SJmoPortDetail )dataList.get( 0 );

		if( SJctrPortUtility.isIscsiPort( portInfo ) == false )
		{
			return SJctrPortUtility.STR_HYPHEN;
		}

		// Mode 1 is the same value that the other port columns in this package test to show a
		// hyphen instead of their TCP values.
		if( portInfo.getIVPortMode() == 1 )
		{
			return strEnabled;
		}
		else if( portInfo.getIVPortMode() == 2 )
		{
			return strDisabled;
		}
		else if( portInfo.getIVPortMode() == 0 )
		{
			return SJctrPortUtility.STR_HYPHEN;
		}
		// Reached only for a mode outside 0, 1 and 2, for example 3.
		return "?";
	}
}
