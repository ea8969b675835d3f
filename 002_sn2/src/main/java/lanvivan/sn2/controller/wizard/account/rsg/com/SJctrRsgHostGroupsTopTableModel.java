/*
 * Builds the host group and iSCSI target table for the one resource group selected in the data
 * controller. makeModelDirect queues four more Get requests after the parent model's requests: all
 * resource groups, port details, port host group info and port iSCSI target info. getBasicDataList
 * later reads their results from the basic data map, finds the selected group, and merges its host
 * groups with the port data into one sorted list. initTable defines the columns shown for those
 * rows.
 */
package lanvivan.sn2.controller.wizard.account.rsg.com;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrRsgUtility;
import lanvivan.sn2.controller.com.column.iscsi.SJctrHgIdItIdColumnFromRsgHgItInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrHgNameItAliasColumnFromRsgHgItInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrItNameColumnFromRsgHgItInfo;
import lanvivan.sn2.controller.com.column.rsg.SJctrPortNameColumnFromRsgHgItInfo;
import lanvivan.sn2.controller.com.column.rsg.SJctrTypeColumnFromHgItInfo;
import lanvivan.sn2.controller.com.comparator.SJctrRsgHGNameITAliasComparator;
import lanvivan.sn2.controller.topwindow.account.rsg.rsgs.SJctrRsgIdSelectDC;
import lanvivan.sn2.controller.topwindow.port.hostgroup.SJctrHostGroupTableModel;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetRsg;

public class SJctrRsgHostGroupsTopTableModel extends SJctrHostGroupTableModel {

	/**
	 * Set information to acquire the data (<code>SJmoGetDirect</code>)
	 */
	@Override
	protected void makeModelDirect() {
		// The parent's requests stay first, and the ones added here follow in this order.
		super.makeModelDirect();

		// Add Get() Direct for getting all Rsgs id

		SJmoGetKind_IF kind = new SJmoGetRSGgetAllRsgs();
		SJmoGetRange_IF range = null;
		// A new filter list is made for each request, so no two requests share one list.
		List<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();

		SJmoGetDirect direct = new SJmoGetDirect( kind, range, filterList );
		directList.add( new SJctrGetDirectWrapper( direct ) );

		kind = new SJmoGetPortDetail();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();

		direct = new SJmoGetDirect( kind, range, filterList );
		directList.add( new SJctrGetDirectWrapper( direct ) );

		kind = new SJmoGetPortHostGroupInfo();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();

		direct = new SJmoGetDirect( kind, range, filterList );
		directList.add( new SJctrGetDirectWrapper( direct ) );

		kind = new SJmoGetPortIscsiTargetInfo();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();

		direct = new SJmoGetDirect( kind, range, filterList );
		directList.add( new SJctrGetDirectWrapper( direct ) );

	}

	/** {@inheritDoc} */
	@Override
	public List<?> getBasicDataList(Class<?> cls) {

		// Every early return below hands back this empty list, so the table shows no rows instead
		// of failing when resource group data is missing.
		List<SJctrRsgHostGroupIscsiTargetInfo> tableDataList = new ArrayList<SJctrRsgHostGroupIscsiTargetInfo>();
		// Get RSG Information
		List<SJmoRSGgetAllRsgs> allRsgs = (List<SJmoRSGgetAllRsgs>)getBasicDataMap().get( SJmoGetRSGgetAllRsgs.class );
		// Resource group data is required, so a null or empty result is logged and gives no rows.
		if (null == allRsgs) {
			logUty.putlog( "getBasicDataList", "Information of SJmoRSGgetAllRsgs is null." );
			return tableDataList;
		} else {
			if (0 == allRsgs.size() ) {
				logUty.putlog( "getBasicDataList", "Size of SJmoRSGgetAllRsgs data list is zero." );
				return tableDataList;
			}
		}
		// Only the first entry is read, and its getRsgs supplies the list searched for the
		// selected group.
		SJmoRSGgetAllRsgs allRsg = allRsgs.get( 0 );
		if (null == allRsg) {
			logUty.putlog( "getBasicDataList", "Information of SJmoRSGgetRsg is null." );
			return tableDataList;
		}
		List<SJmoRSGgetRsg> rsgInfoList = allRsg.getRsgs();

		// The data controller must be a SJctrRsgIdSelectDC. The selected group's id is looked up
		// among all groups, and if there is no match, the table has no rows.
		SJmoRSGInfo rsgInfo = ((SJctrRsgIdSelectDC)this.getDataController()).getRsgInfo();
		SJmoRSGgetRsg rsgdata = SJctrRsgUtility.getRsgInfoByRsgId( rsgInfo.getRsgId(), rsgInfoList );
		if (null == rsgdata) {
			logUty.putlog( "getBasicDataList", "Information of selected resource group info is null." );
			return tableDataList;
		}

		// Get Port Detail Information
		List<SJmoPortDetail> portDetails = (List<SJmoPortDetail>)getBasicDataMap().get(SJmoGetPortDetail.class);
		// Unlike the resource group data, missing port, host group or iSCSI data is only logged
		// and replaced with an empty list, so the merge below still runs.
		if( portDetails == null ) {
			logUty.putlog("getBasicDataList", "Information of SJmoPortDetail is null.");
			// make blank List
			portDetails = new ArrayList<SJmoPortDetail>();
		}

		// host groups information
		List<SJmoPortHostGroupInfo> hgInfoList = (List<SJmoPortHostGroupInfo>)getBasicDataMap().get( SJmoGetPortHostGroupInfo.class );
		if( hgInfoList == null ) {
			logUty.putlog("getBasicDataList", "Information of SJmoPortHostGroupInfo is null.");
			// make blank List
			hgInfoList = new ArrayList<SJmoPortHostGroupInfo>();
		}

		// iSCSI target information
		List<SJmoPortIscsiTargetInfo> iscsiInfoList = (List<SJmoPortIscsiTargetInfo>)getBasicDataMap().get( SJmoGetPortIscsiTargetInfo.class );
		if( iscsiInfoList == null ) {
			logUty.putlog("getBasicDataList", "Information of SJmoPortIscsiTargetInfo is null.");
			// make blank List
			iscsiInfoList = new ArrayList<SJmoPortIscsiTargetInfo>();
		}

		// Only the selected resource group's host groups are passed here, together with the three
		// port-side lists gathered above.
		tableDataList = SJctrRsgUtility.createRsgHgIscsiInfoList(
				rsgdata.getHostGrps(),
				portDetails,
				hgInfoList,
				iscsiInfoList );

		Collections.sort(tableDataList, new SJctrRsgHGNameITAliasComparator());

		return tableDataList;
	}

	/** {@inheritDoc} */
	@Override
	protected void initTable() {

		//	ポート名
		addColumn(new SJctrPortNameColumnFromRsgHgItInfo("COM_COL_PTNAME"));

		// タイプ(ポートの状態)
		addColumn(new SJctrTypeColumnFromHgItInfo("COM_COL_TYPE"));

		// HG/iScsiターゲットの別名
		addColumn(new SJctrHgNameItAliasColumnFromRsgHgItInfo("COM_COL_HG_NAME_ISCSI_TARGET_ALIAS"));

		// HGID/iScsiターゲットID
		SJctrHgIdItIdColumnFromRsgHgItInfo hgIscsiColumnId
		= new SJctrHgIdItIdColumnFromRsgHgItInfo("COM_COL_HG_ID_ISCSI_TARGET_ID");
		// This ID column is added to the table but set not to show by default.
		hgIscsiColumnId.setShowColumnDefault(false);
		addColumn(hgIscsiColumnId);

		//iSCSIターゲット名
		addColumn(new SJctrItNameColumnFromRsgHgItInfo("COM_COL_ISCSI_TARGET_NAME"));

		// Primary Parameterは「HG/iScsiターゲットの別名」としている
		setPrimaryColumn( "COM_COL_HG_NAME_ISCSI_TARGET_ALIAS" );

		// The common parent type is used, so rows of both SJctrRsgHostGroupInfo and
		// SJctrRsgIscsiTargetInfo can share this table.
		setPrimaryClass(SJctrRsgHostGroupIscsiTargetInfo.class);

	}

}
