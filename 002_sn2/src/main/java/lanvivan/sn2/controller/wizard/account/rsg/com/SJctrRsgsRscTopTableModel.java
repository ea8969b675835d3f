/*
 * Builds the top-level resource group table, giving each group the number of user groups able to
 * use it. makeModelDirect appends an unfiltered fetch of all resource groups to the parent's
 * requests. getBasicDataList reads that result from the basic data map and narrows it through
 * SJctrResourceGroupUtility for the controller's owner. It counts user groups per group ID and
 * wraps each group in SJctrRsgUserInfo, sorted by name. initTable defines a linked name column, a
 * hidden ID column, resource count columns and a hidden virtual storage system column.
 */
package lanvivan.sn2.controller.wizard.account.rsg.com;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.SJctrRsgUtility;
import lanvivan.sn2.controller.com.column.rsg.SJctrNumOfHgsColumnFromRsgInfo;
import lanvivan.sn2.controller.com.column.rsg.SJctrNumOfIscsisColumnFromRsgInfo;
import lanvivan.sn2.controller.com.column.rsg.SJctrNumOfLdevsColumnFromRsgInfo;
import lanvivan.sn2.controller.com.column.rsg.SJctrNumOfPgsColumnFromRsgInfo;
import lanvivan.sn2.controller.com.column.rsg.SJctrNumOfPortsColumnFromRsgInfo;
import lanvivan.sn2.controller.com.column.rsg.SJctrNumOfUsgsColumnFromRsgInfo;
import lanvivan.sn2.controller.com.column.rsg.SJctrRsgIdColumnFromRsgInfo;
import lanvivan.sn2.controller.com.column.rsg.SJctrRsgNameColumnFromRsgInfo;
import lanvivan.sn2.controller.com.column.rsg.SJctrRsgNameIdColumnCellObject;
import lanvivan.sn2.controller.com.column.rsg.SJctrRsgNameIdLinkAction;
import lanvivan.sn2.controller.com.column.rsg.SJctrVirtualStorageSystemColumnFromRsgInfo;
import lanvivan.sn2.controller.com.comparator.SJctrRsgInfoRsgNameComparator;
import lanvivan.sn2.controller.wizard.account.com.SJctrUserGrpInfoDetail;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetRsg;

/**
 * @dttl リソースグループ名一覧モデルクラス<br>
 * リソースグループごとに、所属するユーザーグループ数と各リソースの数を表示する。
 */

public class SJctrRsgsRscTopTableModel extends SJctrRsgsTableModel {

	/**
	 * 動的にモデルクラスを生成する。
	 */
	@Override
	protected void makeModelDirect() {
		//スーパークラスの情報を設定する。
		super.makeModelDirect();
		//リソースグループ一覧を取得するクラスインスタンスを生成
		SJmoGetKind_IF rsgKindType = new SJmoGetRSGgetAllRsgs();
		//検索範囲指定は設定しない。
		SJmoGetRange_IF rsgRangeType = null;
		//絞り込みオブジェクト設定用リスト
		ArrayList<SJmoSearchTerm_IF> rsgFilterList = new ArrayList<SJmoSearchTerm_IF>();
		//取得オブジェクトを生成する。
		SJmoGetDirect getRsgObj = new SJmoGetDirect(rsgKindType, rsgRangeType, rsgFilterList);
		//ラッパーを生成する。
		directList.add(new SJctrGetDirectWrapper(getRsgObj));
	}

	/**
	 * テーブルに表示するデータ情報を取得する。
	 * @return テーブルに表示するデータ情報。
	 */
	@Override
	public List<?> getBasicDataList(Class<?> dataClass) {
		//返却リスト定義
		List<SJctrRsgUserInfo> tableDataList = new ArrayList<SJctrRsgUserInfo>();
		//DataControllerの受信
		SJctrDataController dc = getDataController();
		// 取得オブジェクトを取得する。
		List<SJmoRSGgetAllRsgs> rsgsinfo = (List<SJmoRSGgetAllRsgs>)getBasicDataMap().get(SJmoGetRSGgetAllRsgs.class);
		//取得チェック
		if(null == rsgsinfo) {
			// 取得情報が存在しない場合。
			logUty.putlog("getBasicDataList", "Information of SJmoRSGgetAllRsgs is null.");
			//処理を終了する。
			return tableDataList;
		}
		else if(0 == rsgsinfo.size()) {
			// 取得情報リストのサイズが０の場合。
			logUty.putlog("getBasicDataList", "Size of SJmoRSGgetAllRsgs data list is zero.");
			//処理を終了する。
			return tableDataList;
		}
		// Only the first element is read, and a null element gives an empty table.
		SJmoRSGgetAllRsgs allRsgs = (SJmoRSGgetAllRsgs)rsgsinfo.get(0);
		//取得チェック
		if(null == allRsgs) {
			// 取得情報が存在しない場合。
			logUty.putlog("getBasicDataList", "Information of SJmoRSGgetRsg is null.");
			//処理を終了する。
			return tableDataList;
		}
		// The owner from the data controller is passed with the full group list, and the extracted
		// subset, not the full list, becomes the table rows.
		SJctrResourceGroupUtility rsgUtil = new SJctrResourceGroupUtility(dc.getOwner(),allRsgs);
		List<SJmoRSGgetRsg> rsgInfoList = rsgUtil.extractRsg();

		//ユーザーグループの情報を取得する。
		Map<String , SJctrUserGrpInfoDetail> userGrpInfoDetailMap = SJctrRsgUtility.getUserGroupsInfo(logUty);
		// Counts user groups flagged as covering all resource groups; each of those adds one to
		// every row, so this count is kept apart from the per-ID map.
		int allRsgCount = 0;
		//RSG情報に含まれるユーザグループ数を取得する。
		Map<Integer, Integer> numOfUgCounts = new HashMap<Integer, Integer>();
		// A null user group map skips counting entirely, so every row then shows zero.
		if(userGrpInfoDetailMap != null) {
			Collection<SJctrUserGrpInfoDetail> userGroupColect = userGrpInfoDetailMap.values();
			for(SJctrUserGrpInfoDetail userGroupInfo : userGroupColect) {
				// A user group with the all-groups flag is counted once in the shared total, and
				// its listed IDs are not read.
				if(userGroupInfo.getAllRsrcGroup()) {
					//ALL用リソースグループの場合
					allRsgCount++;
				}
				else {
					//個別用リソースグループに対しての処理
					int[] rsgIds = userGroupInfo.getRsrcGroupID();
					// IDs are not deduplicated, so a user group listing the same ID twice counts
					// twice for that group.
					for(int rsgId : rsgIds) {
						//ユーザグループ数を加算する。
						Integer numOfUser = numOfUgCounts.get(rsgId);
						// The first sighting of an ID starts its count at one, and later sightings
						// increment it; user groups listing {1,2} and {2} give 1→1 and 2→2.
						if(null == numOfUser) {
							numOfUser = 1;
						}
						else {
							numOfUser++;
						}
						// The put is required because the count is a boxed Integer: incrementing
						// the local variable does not change the value stored in the map.
						numOfUgCounts.put(rsgId , numOfUser);
					}
				}
			}
		}
		//データを設定する。
		for(SJmoRSGgetRsg rsgInfo : rsgInfoList) {
			SJctrRsgUserInfo tableData = new SJctrRsgUserInfo(rsgInfo);
			//ユーザーグループ数を取得して設定する情報を設定する。
			int numOfUser = allRsgCount;
			// With one all-groups user group and the map entry 2→2, group 2 shows 3 and a group
			// with no entry shows 1.
			Integer numOfUserGroups = numOfUgCounts.get(rsgInfo.getRsgInfo().getRsgId());
			if(null != numOfUserGroups) {
				numOfUser +=numOfUserGroups.intValue();
			}
			tableData.setNumOfUserGroups(numOfUser);
			
			//テーブルモデル作成
			tableDataList.add(tableData);
		}
		//リソースグループ名でソートする。
		Collections.sort(tableDataList, new SJctrRsgInfoRsgNameComparator());

		//返却オブジェクトの返却
		return tableDataList;
	}

	/**
	 * カラム情報の定義
	 */
	@Override
	protected void initTable() {
		// RSG名称のインスタンスを作成する。
		SJctrRsgNameColumnFromRsgInfo rsgNameColumn = new SJctrRsgNameColumnFromRsgInfo("COM_COL_RSGNAME_NAME");
		rsgNameColumn.setItemInfo(3);
		//アクションを設定する
		SJctrRsgNameIdLinkAction action = new SJctrRsgNameIdLinkAction();
		// The name column gets a link action and its own cell object before it is added; it is
		// also the primary column named at the end.
		rsgNameColumn.setLinkAction(action);
		//リンク用オブジェクトを生成する。
		SJctrRsgNameIdColumnCellObject cell = new SJctrRsgNameIdColumnCellObject();
		rsgNameColumn.setCellObj(cell);
		//カラムを追加する。
		addColumn(rsgNameColumn);
		//RSG IDカラム（初期状態では非表示）
		SJctrRsgIdColumnFromRsgInfo rsgIdColumn = new SJctrRsgIdColumnFromRsgInfo("COM_COL_RSGNAME_ID");
		rsgIdColumn.setShowColumnDefault(false);
		addColumn(rsgIdColumn);
		//UGカラム
		addColumn(new SJctrNumOfUsgsColumnFromRsgInfo("COM_COL_UG_NUM"));
		//PGカラム
		addColumn(new SJctrNumOfPgsColumnFromRsgInfo("COM_COL_PG_NUM"));
		//LDEVカラム
		addColumn(new SJctrNumOfLdevsColumnFromRsgInfo("COM_COL_LDEV_NUM"));
		//Portカラム
		addColumn(new SJctrNumOfPortsColumnFromRsgInfo("COM_COL_PT_NUM"));
		//HGカラム
		addColumn(new SJctrNumOfHgsColumnFromRsgInfo("COM_COL_HG_NUM"));
		//ISCSIカラム
		addColumn(new SJctrNumOfIscsisColumnFromRsgInfo("COM_COL_ISCSI_NUM"));
		//V-Storage Systemカラム（初期状態では非表示）
		SJctrVirtualStorageSystemColumnFromRsgInfo vssColumn = new SJctrVirtualStorageSystemColumnFromRsgInfo("COM_COL_V_STORAGE_SYSTEM");
		vssColumn.setShowColumnDefault(false);
		addColumn(vssColumn);

		
		//主キーはRSG名にする
		setPrimaryColumn("COM_COL_RSGNAME_NAME");
		// テーブルデータ格納用オブジェクトは、SJctrRsgUserInfo
		setPrimaryClass(SJctrRsgUserInfo.class);
	}


}
