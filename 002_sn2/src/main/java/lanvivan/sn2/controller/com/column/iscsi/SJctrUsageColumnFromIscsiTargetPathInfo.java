/*
 * Supplies a column that tells, for an iSCSI target path row, whether that path is used by an
 * external target path group. getNeedModelData packs the row's SJmoIscsiTargetPathInfo and the
 * SJmoExdTargetPortInfoMgr list into a two-element list, in a fixed order. toDispString unpacks
 * that list by the two index fields, checks the path against the first manager's port list, and
 * turns the resulting boolean into text through the table's SJctrIscsiUtility.
 */
package lanvivan.sn2.controller.com.column.iscsi;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdTargetPortInfoMgr;
import lanvivan.sn2.model.data.exdevice.SJmoExdTargetPortInfo;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdTargetPortInfoMgr;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetPathInfo;

public class SJctrUsageColumnFromIscsiTargetPathInfo extends SJctrColumn
{
	/**
	 * These index fields must match the order in which getNeedModelData adds its elements: the
	 * path goes in first, at 0, and the manager list second, at 1.
	 */
	private int LIST_ISCSI_PATH = 0;
	private int LIST_EXD_PATH_GROUP_MGR = 1;

	public SJctrUsageColumnFromIscsiTargetPathInfo( String key )
	{
		super( key );
	}

	@Override
	public void initGuidance( SJctrComUtility util )
	{
		super.initGuidance( util );
		setLabel( util.getGuidance( "ISCSI_TARGET_PATH_USED" ) );
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind()
	{
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<>();
		list.add( SJmoGetExdTargetPortInfoMgr.class );
		return list;
	}

	@Override
	public List<?> getNeedModelData( Object index, Map<Class<?>,List<?>> modelData )
	{
		List<Object> retList = new ArrayList<>( 2 );

		// リスト(の行)のインデックス(引数 index) とiSCSIパス(SJmoIscsiTargetPathInfo) が引数とは別に指定されているのでそのまま取得。
		SJmoIscsiTargetPathInfo iscsiPathInfo = ( SJmoIscsiTargetPathInfo )index;
		retList.add( iscsiPathInfo );

		// SJmoExdTargetPortInfoMgr List を渡す。 ここではListの先頭のみしか使わないが、参照をリストにそのまま渡すだけなので構わない。
		List<SJmoExdTargetPortInfoMgr> exdPathGrouMgr = ( List<SJmoExdTargetPortInfoMgr> )modelData.get( SJmoGetExdTargetPortInfoMgr.class );
		retList.add( exdPathGrouMgr );

		return retList;
	}

	@Override
	public String toDispString( List<?> dataList )
	{
		// "?" is returned when the data list is null or empty, or when there is no manager list or
		// it is empty.
		String ret = "?";

		if( ( null == dataList ) || 0 == dataList.size() )
		{
			return ret;
		}

		// dataList 引数は、値の順序をわかっているので、ハードコーディングして可読性維持。
		SJmoIscsiTargetPathInfo iscsiPathInfo = ( SJmoIscsiTargetPathInfo )dataList.get( LIST_ISCSI_PATH ); // 0
		List<SJmoExdTargetPortInfoMgr> exdPathGroupMgr = ( List<SJmoExdTargetPortInfoMgr> )dataList.get( LIST_EXD_PATH_GROUP_MGR ); // 1

		// 外部ターゲットパスグループ（パス）が存在しない場合は、'?'
		if( ( null == exdPathGroupMgr ) || 0 == exdPathGroupMgr.size() )
		{
			return ret;
		}

		// exdPathGroupMgrの先頭要素からパスグループの一覧を取得
		List<SJmoExdTargetPortInfo> pathGrpList = exdPathGroupMgr.get( 0 ).getAlExdTargetPortInfo(); // パスグループ（パス）
		// The used or unused decision depends only on the first manager's list of target port
		// info; any later managers in the list are ignored.
		boolean usePathGrp = SJctrIscsiUtility.isUsedUvmIscsiPath( iscsiPathInfo, pathGrpList );

		// getTable must return a table whose com utility is set by the time this method runs.
		SJctrIscsiUtility iscsiUty = getTable().getComUtility().getIscsiUtility();
		ret = iscsiUty.getIscsiPathUsageString( usePathGrp );

		return ret;
	}

	@Override
	public int getFilterType()
	{
		return 3;
	}
}
