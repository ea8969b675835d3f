/*
 * Supplies a table column that shows the IPv6 subnet prefix size of an iSCSI port, read from the
 * row's SJmoPortDetail, which is the model kind this column asks for in getNeedModelKind.
 * getNumber supplies the numeric value and toDispString the text, and both test the port with
 * SJctrPortUtility.isIscsiPort first.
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

public class SJctrTCPIPv6SubnetPrefixColumnFromPortDetail extends SJctrColumn
{
	public SJctrTCPIPv6SubnetPrefixColumnFromPortDetail( String key )
	{
		super( key );
		setPartsId( "IPV6_SUBNET_PREFIX" );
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
	 * Any port that is not iSCSI yields -1, so all such ports get one shared value below any real
	 * prefix size; IPv6 mode is not checked here.
	 */
	protected long getNumber( Map<String,Object> dat )
	{
		SJmoPortDetail portInfo = ( SJmoPortDetail )getPrimaryKeyObject( dat );
		if( SJctrPortUtility.isIscsiPort( portInfo ) == false )
		{
			return -1L;
		}
		return portInfo.getIV6SubnetPrefixSize();
	}

	public String toDispString( List<?> dataList )
	{
		SJmoPortDetail portInfo = ( SJmoPortDetail )dataList.get( 0 );

		// The hyphen is shown when the port is not iSCSI, when IPv6 mode is off, or when the
		// V-port mode is 1; only otherwise is the prefix size printed.
		if( SJctrPortUtility.isIscsiPort( portInfo ) == false
		 || portInfo.getBV6Mode() == false
		 )
		{
			return SJctrPortUtility.STR_HYPHEN;
		}

		if( portInfo.getIVPortMode() == 1 )
		{
			return SJctrPortUtility.STR_HYPHEN;
		}

		return String.valueOf( portInfo.getIV6SubnetPrefixSize() );
	}
}
