/*
 * Column that shows the reservation status of the LUN behind one SJctrPortLunTableKey row. It
 * requests no model kinds of its own. Instead it reads the reservation records that the model data
 * map holds under SJctrGetHostReserve.class and picks the record whose host group and LUN match
 * the row. It then renders that record's reserved value as text through the port utility. Rows are
 * ordered by comparing their port LUN info.
 */
package lanvivan.sn2.controller.wizard.lunm.relhostreserve.com;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import lanvivan.serverux.dataimpl.LUNMgetHostReserved;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.comparator.SJctrPortIndexComparator;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * SJctrPortLunTableKey からホスト予約へを返すカラム定義
 * 1：1
 */
public class SJctrRsvStatusColumnFromPortLunTableKey extends SJctrColumn {

	public SJctrRsvStatusColumnFromPortLunTableKey( String name ) {
		super(name);
		setPartsId( "HOST_RESERVED_STATUS" );
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		// The empty list means this column starts no fetch itself; getNeedModelData only reads
		// what the map already holds under SJctrGetHostReserve.class.
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<>();
		return list;
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<?> getNeedModelData(Object index,Map<Class<?>, List<?>> modelData)
	{
		ArrayList<Object> list = new ArrayList<>();

		SJctrPortLunTableKey ptLunTblKey = (SJctrPortLunTableKey)index;

		// A missing map entry gives null here, and the method then returns an empty list.
		List<LUNMgetHostReserved> htRsvList = (List<LUNMgetHostReserved>)modelData.get( SJctrGetHostReserve.class );

		if ( htRsvList != null )
		{
			for ( LUNMgetHostReserved htRsv : htRsvList )
			{
				// ホストグループとLUNが一致する最初の予約情報を返す
				if( htRsv.getSHostGroupId() == ptLunTblKey.getPortLunDetail().getSHostGroup()
					&& htRsv.getSLUN() == ptLunTblKey.getPortLunDetail().getSLUN() )
				{
					list.add( htRsv );
					// Stopping at the first match keeps the result at zero or one element, which
					// is the 1:1 mapping the class comment describes.
					break;
				}
			}
		}

		return list;
	}

	@Override
	protected Comparator<Object> createObjectComparator() {
		return new SJctrPortIndexComparator() {
			@Override
			public int compare(Object o1, Object o2) {
				SJctrPortLunTableKey port1 = (SJctrPortLunTableKey)o1;
				SJctrPortLunTableKey port2 = (SJctrPortLunTableKey)o2;
				return super.compare( port1.getPortLunInfo(), port2.getPortLunInfo() );
			}
		};
	}

	@Override
	public String toDispString( List<?> dataList ) {

		// Only the first element is read: the single record getNeedModelData returned for this
		// row.
		LUNMgetHostReserved getHstRsv = (LUNMgetHostReserved)dataList.get(0);
		long hstRsv = getHstRsv.getLHostReserved();

		// Stays null when isHostRsv rejects the value, so such rows get no status text.
		String result = null;
		SJctrPortUtility portUtil = getTable().getComUtility().getPortUtility();
		if( portUtil.isHostRsv( hstRsv ) )
		{
			List<String> gidList = portUtil.getHostRsvStatusGuidanceId( hstRsv );
			result = portUtil.getHostRsvDispString( gidList );
		}

		return result;
	}

}
