/*
 * Supplies a text column that shows whether selective ACK is available on an iSCSI port, as the
 * guidance strings for "ENABLED" or "DISABLED". initGuidance must run before toDispString, or the
 * two fields still hold "?". The class sets no sort type and no getNumber, so the column works
 * from the display text alone.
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

public class SJctrTCPSelectiveACKColumnFromPortDetail extends SJctrColumn
{
	/**
	 * These fields are protected so subclasses can read or replace them, and initGuidance
	 * overwrites both.
	 */
	protected String strEnabled = "?";
	protected String strDisabled = "?";

	public SJctrTCPSelectiveACKColumnFromPortDetail( String key )
	{
		super( key );
		setPartsId( "SEL_ACK" );
	}

	@Override
	public void initGuidance( SJctrComUtility util )
	{
		// The parent's guidance is set up first, and then both texts are loaded from the same
		// utility.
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

		// Ports that are not iSCSI and ports in V-port mode 1 both show a hyphen, never the
		// enabled or disabled text.
		if( portInfo.getIVPortMode() == 1 )
		{
			return SJctrPortUtility.STR_HYPHEN;
		}

		if( portInfo.getBAvailableSelectiveACK() == true )
		{
			return strEnabled;
		}
		else
		{
			return strDisabled;
		}
	}
}
