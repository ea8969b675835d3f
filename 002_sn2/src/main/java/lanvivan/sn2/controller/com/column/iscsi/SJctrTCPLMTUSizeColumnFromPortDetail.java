/*
 * Reuses the column behaviour of SJctrTCPEMTUSizeColumnFromPortDetail but shows the linked MTU
 * size of an iSCSI port. Its getNumber and toDispString follow the same rules as the other port
 * columns: -1 or a hyphen for a port that is not iSCSI, and a hyphen when the V-port mode is 1.
 */
package lanvivan.sn2.controller.com.column.iscsi;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.model.data.device.SJmoPortDetail;

public class SJctrTCPLMTUSizeColumnFromPortDetail extends SJctrTCPEMTUSizeColumnFromPortDetail
{
	public SJctrTCPLMTUSizeColumnFromPortDetail( String key )
	{
		super( key );
		// This call runs after the parent constructor has finished.
		setPartsId( "LINKED_MTU" );
	}

	protected long getNumber( Map<String,Object> dat )
	{
		SJmoPortDetail portInfo = ( SJmoPortDetail )getPrimaryKeyObject( dat );
		if( SJctrPortUtility.isIscsiPort( portInfo ) == true )
		{
			return portInfo.getILinkedMtuSize();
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

		if( portInfo.getIVPortMode() == 1 )
		{
			return SJctrPortUtility.STR_HYPHEN;
		}

		return String.valueOf( portInfo.getILinkedMtuSize() );
	}
}
