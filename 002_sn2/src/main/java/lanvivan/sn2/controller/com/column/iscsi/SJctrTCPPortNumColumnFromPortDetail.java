/*
 * Supplies a table column that shows the TCP port number of an iSCSI port, taken from the row's
 * SJmoPortDetail. The number and the text follow the same rules as the other port columns here: a
 * port that is not iSCSI gets -1 from getNumber and a hyphen from toDispString. toDispString also
 * shows a hyphen when the V-port mode is 1.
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

public class SJctrTCPPortNumColumnFromPortDetail extends SJctrColumn
{
	public SJctrTCPPortNumColumnFromPortDetail( String key )
	{
		super( key );
		setPartsId( "TCP_PORT_NUM" );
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
	 * getNumber does not check V-port mode, so a mode-1 port still yields its real port number.
	 */
	protected long getNumber( Map<String,Object> dat )
	{
		SJmoPortDetail ptDetail = (SJmoPortDetail)getPrimaryKeyObject( dat );
		if( SJctrPortUtility.isIscsiPort( ptDetail ) == true )
		{
			return ptDetail.getITcpPortNumber();
		}
		else
		{
			return -1L;
		}
	}

	public String toDispString( List<?> dataList )
	{
		SJmoPortDetail portDetail = (SJmoPortDetail)dataList.get( 0 );

		if( SJctrPortUtility.isIscsiPort( portDetail ) == false )
		{
			return SJctrPortUtility.STR_HYPHEN;
		}

		// Mode 1 is checked only after the iSCSI test, so a port that is not iSCSI never reaches
		// this call.
		if( portDetail.getIVPortMode() == 1 )
		{
			return SJctrPortUtility.STR_HYPHEN;
		}

		return String.valueOf( portDetail.getITcpPortNumber() );
	}
}
