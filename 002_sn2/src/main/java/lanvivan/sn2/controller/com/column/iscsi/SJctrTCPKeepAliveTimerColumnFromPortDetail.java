/*
 * Supplies a table column that shows the TCP keep-alive timer of an iSCSI port, taken from the
 * row's SJmoPortDetail. getNumber gives the raw timer value, or -1 for a port that is not iSCSI.
 * toDispString prints the timer as text, or SJctrPortUtility.STR_HYPHEN when the port is not iSCSI
 * or its V-port mode is 1.
 */
package lanvivan.sn2.controller.com.column.iscsi;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortDetail;

public class SJctrTCPKeepAliveTimerColumnFromPortDetail extends SJctrColumn
{
	public SJctrTCPKeepAliveTimerColumnFromPortDetail( String key )
	{
		super( key );
		setPartsId( "KEEP_ALIVE_TIME_SEC" );
	}

	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind()
	{
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add( SJmoGetPortDetail.class );
		return list;
	}

	public int getFilterType()
	{
		return 0;
	}

	public int getSortType()
	{
		return 1;
	}

	/**
	 * The -1 for non-iSCSI ports keeps them together as one value in number handling, separate
	 * from real timer values.
	 */
	protected long getNumber( Map<String,Object> dat )
	{
		SJmoPortDetail portInfo = ( SJmoPortDetail )getPrimaryKeyObject( dat );
		if( SJctrPortUtility.isIscsiPort( portInfo ) == false )
		{
			return -1L;
		}
		return portInfo.getiKeepAliveTimer();
	}

	public String toDispString( List<?> dataList )
	{
		SJmoPortDetail portInfo = ( SJmoPortDetail )dataList.get( 0 );

		if( SJctrPortUtility.isIscsiPort( portInfo ) == false )
		{
			return SJctrPortUtility.STR_HYPHEN;
		}

		// A V-port mode of 1 is the value that SJctrVPortModeColumnFromPortDetail shows as
		// enabled; for such a port this column shows a hyphen instead of the timer.
		if( portInfo.getIVPortMode() == 1 )
		{
			return SJctrPortUtility.STR_HYPHEN;
		}

		return String.valueOf( portInfo.getiKeepAliveTimer() );
	}
}
