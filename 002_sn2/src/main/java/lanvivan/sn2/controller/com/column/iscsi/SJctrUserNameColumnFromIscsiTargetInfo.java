/*
 * Supplies a column that shows the user name of an iSCSI target. It takes the SJmoIscsiTargetInfo
 * at position 0 of the data list and formats it with
 * SJctrIscsiUtility.getIscsiTargetUserNameString, with "USER_ID" guidance as the label. No model
 * kinds are requested, so the row supplies the target info itself.
 */
package lanvivan.sn2.controller.com.column.iscsi;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;

public class SJctrUserNameColumnFromIscsiTargetInfo extends SJctrColumn
{
	public SJctrUserNameColumnFromIscsiTargetInfo( String key )
	{
		super( key );
	}

	@Override
	public void initGuidance( SJctrComUtility util )
	{
		super.initGuidance( util );
		setLabel( util.getGuidance( "USER_ID" ) );
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind()
	{
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<>( 0 );
		return list;
	}

	@Override
	public String toDispString( List<?> dataList )
	{
		String ret = "?";

		// There is no check for an empty list; with no element at position 0, get throws before
		// the "?" default could be returned.
		SJmoIscsiTargetInfo iscsiTargetInfo = ( SJmoIscsiTargetInfo )dataList.get( 0 );
		ret = SJctrIscsiUtility.getIscsiTargetUserNameString( iscsiTargetInfo );

		return ret;
	}

}
