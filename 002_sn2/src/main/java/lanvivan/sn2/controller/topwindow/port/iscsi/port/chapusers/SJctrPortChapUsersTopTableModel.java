/*
 * Table model listing the CHAP users of the port selected on the screen. makeModelDirect queues
 * three extra fetches, for CHAP user info, iSCSI target info and port details, each with no range
 * and no filters. getBasicDataList then picks the selected port's entry out of the fetched CHAP
 * user info and returns its users sorted. initTable declares the port id, user name and iSCSI
 * target count columns, with user name as the primary column.
 */
package lanvivan.sn2.controller.topwindow.port.iscsi.port.chapusers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.com.column.SJctrChapUserNameLinkAction;
import lanvivan.sn2.controller.com.column.iscsi.SJctrNumberOfIscsiTargetsColumnFromChapUserInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrPortIdColumnFromChapUserInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrUserNameColumnFromChapUserInfo;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.topwindow.port.port.SJctrPortSelectDC;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortChapUserInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoChapUserInfo;
import lanvivan.sn2.model.data.lu.SJmoPortChapUserInfo;

public class SJctrPortChapUsersTopTableModel extends SJctrTableDataModel{
	
	/**
	 * Returns an empty filter list for every kind, so no search terms are applied.
	 */
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass){
		
		ArrayList<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();

		return retList;
	}

	/**
	 * Returns a null range for every kind.
	 */
	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass){

		return null;
	}
	
	@Override
	protected void makeModelDirect() {

		// The superclass fetches are queued first, and the three below are appended after them in
		// directList.
		super.makeModelDirect();
		
		/**
		 * CHAPユーザ情報を取得するモデル情報を作成する。
		 */
		SJmoGetKind_IF kind = new SJmoGetPortChapUserInfo();
		SJmoGetRange_IF range = null;
		ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();

		SJmoGetDirect direct = new SJmoGetDirect(kind , range , filterList);
		this.directList.add(new SJctrGetDirectWrapper(direct));
		
		/**
		 * iSCSIターゲット情報を取得するモデル情報を作成する。
		 */
		SJmoGetKind_IF kind1 = new SJmoGetPortIscsiTargetInfo();
		SJmoGetRange_IF range1 = null;
		ArrayList<SJmoSearchTerm_IF> filterList1 = new ArrayList<SJmoSearchTerm_IF>();

		SJmoGetDirect direct1 = new SJmoGetDirect(kind1 , range1 , filterList1);
		this.directList.add(new SJctrGetDirectWrapper(direct1));
		
		/**
		 * ポート詳細を取得するモデル情報を作成する。
		 */
		SJmoGetKind_IF kind2 = new SJmoGetPortDetail();
		SJmoGetRange_IF range2 = null;
		ArrayList<SJmoSearchTerm_IF> filterList2 = new ArrayList<SJmoSearchTerm_IF>();

		SJmoGetDirect direct2 = new SJmoGetDirect(kind2 , range2 , filterList2);
		this.directList.add(new SJctrGetDirectWrapper(direct2));
	}

	/**
	 * The cls argument is not consulted; the rows always come from the SJmoGetPortChapUserInfo
	 * data.
	 */
	@Override
	public List<?> getBasicDataList(Class<?> cls){	
		//選択されたポートのCHAPユーザー一覧を取得する。
		List<SJmoChapUserInfo> tableDataList = new ArrayList<SJmoChapUserInfo>();
		List<SJmoPortChapUserInfo> portChapUserInfoList 
			=(List<SJmoPortChapUserInfo>)(this.getBasicDataMap().get(SJmoGetPortChapUserInfo.class));
		// A missing data set is logged and yields an empty list rather than null.
		if(null == portChapUserInfoList){
			logUty.putlog("getBasicDataList", "Information of "
					+SJmoGetPortChapUserInfo.class.getSimpleName()+" data list is null.");
			return tableDataList;
		}

		SJctrDataController dc = this.getDataController();
		// Only a port-select controller knows which port is chosen; with any other controller the
		// result stays empty.
		if(dc instanceof SJctrPortSelectDC){	
			SJctrPortSelectDC iscsiSelDc = (SJctrPortSelectDC)dc;
			SJmoPortChapUserInfo portChapUserInfo 
				= (SJmoPortChapUserInfo)SJctrIscsiUtility.getPortInfoByPortId(portChapUserInfoList, iscsiSelDc.getSelectPort());
			if(null != portChapUserInfo){
				tableDataList = portChapUserInfo.getAlPortChapUser();
			}
		}
		// Collections.sort reorders the list in place using the natural ordering of
		// SJmoChapUserInfo.
		Collections.sort(tableDataList);
		return tableDataList;
	}

	@Override
	protected void initTable(){
		//ポートIDカラムを生成する
		this.addColumn(new SJctrPortIdColumnFromChapUserInfo(
				"COM_COL_PORT_ID"));

		//ユーザ名カラムを生成する
		SJctrUserNameColumnFromChapUserInfo chapUserColumn = new SJctrUserNameColumnFromChapUserInfo(
				"COM_COL_USER_NAME");
		// The user name cell is given a link action, so clicking it triggers
		// SJctrChapUserNameLinkAction.
		chapUserColumn.setLinkAction(new SJctrChapUserNameLinkAction());
		chapUserColumn.setItemInfo(2);
		this.addColumn(chapUserColumn);
		
		//iSCSIターゲット数カラムを生成する
		this.addColumn(new SJctrNumberOfIscsiTargetsColumnFromChapUserInfo(
				"COM_COL_ISCSI_NUM"));
		
		//一覧テーブルのプライマリカラムを設定する
		this.setPrimaryColumn("COM_COL_USER_NAME");
		this.setPrimaryClass(SJmoChapUserInfo.class);
	}
}
