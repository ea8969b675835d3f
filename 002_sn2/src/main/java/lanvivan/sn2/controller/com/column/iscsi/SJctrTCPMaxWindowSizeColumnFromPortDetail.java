/*
 * Supplies a table column that shows the TCP window size of an iSCSI port, taken from the row's
 * SJmoPortDetail. getNumber gives the window size, or -1 for a port that is not iSCSI.
 * toDispString prints the same value, or SJctrPortUtility.STR_HYPHEN when the port is not iSCSI or
 * its V-port mode is 1.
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

public class SJctrTCPMaxWindowSizeColumnFromPortDetail extends SJctrColumn
{
	public SJctrTCPMaxWindowSizeColumnFromPortDetail( String key )
	{
		super( key );
		setPartsId( "MAX_WINDOW_SIZE_KB" );
	}

	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind()
	{
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add( SJmoGetPortDetail.class );
		return list;
	}

	/**
	 * This column returns 2, whereas the sibling numeric port columns in this package return 0.
	 */
	public int getFilterType()
	{
		return 2;
	}

	public int getSortType()
	{
		return 1;
	}

	/**
	 * Only iSCSI ports report their real window size; every other port reports -1.
	 */
	protected long getNumber( Map<String,Object> dat )
	{
		SJmoPortDetail portInfo = ( SJmoPortDetail )getPrimaryKeyObject( dat );
		if( SJctrPortUtility.isIscsiPort( portInfo ) == true )
		{
			return portInfo.getITcpWindowSize();
		}
		else
		{
			return -1L;
		}
	}

	public String toDispString( List<?> dataList )
	{
		SJmoPortDetail portInfo = ( SJmoPortDetail )dataList.get( 0 );

		if( SJctrPortUtility.isIscsiPort( portInfo ) == false )
		{
			return SJctrPortUtility.STR_HYPHEN;
		}

		// A port in V-port mode 1 shows a hyphen here even though getNumber still returns its
		// window size.
		if( portInfo.getIVPortMode() == 1 )
		{
			return SJctrPortUtility.STR_HYPHEN;
		}

		return String.valueOf( portInfo.getITcpWindowSize() );
	}
}
