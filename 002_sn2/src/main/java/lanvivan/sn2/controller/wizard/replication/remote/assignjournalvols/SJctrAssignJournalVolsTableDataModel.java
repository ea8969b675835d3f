/*
 * Table model for the journal volumes not yet selected in the assignment wizard. It is also the
 * base of the selected-volume and confirmation models. makeModelDirect appends an
 * SJmoGetRSGgetAllRsgs fetch request to the requests the base registers. setBasicDataMap then
 * hands each fetched list to the model, looked up by the fetch-kind class name. initTable fixes
 * the column layout, with LDEV ID as the primary column and SJmoLdevDetail as the row class. A
 * kind that is fetched but not listed in setBasicDataMap never reaches setBasicData.
 */
package lanvivan.sn2.controller.wizard.replication.remote.assignjournalvols;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.column.SJctrCapacityColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrClprFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrEncryptionColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrLdevAttributeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevIdFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevNameFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrPoolNameColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrRaidLevelFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.cvs.SJctrRsgFromLdevDetailColumn;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRcLdevTableDataModelBase;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetHDPRelation;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolNameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetSnapshotVvolRelation;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

// 未選択ジャーナルボリューム用のテーブルモデル
public class SJctrAssignJournalVolsTableDataModel extends SJctrRcLdevTableDataModelBase {

	/**
	 * ＜概要＞<br>
	 * 取得対象を登録する。
	 */
	protected void makeModelDirect(){
		// The parent's requests are registered first, and the SJmoGetRSGgetAllRsgs request is
		// appended after them in directList.
		super.makeModelDirect();
		// RSG情報を取得対象に追加
		SJmoGetKind_IF kind = new SJmoGetRSGgetAllRsgs();
		SJmoGetRange_IF range = null;
		ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
		// The request is wrapped before it is added, because directList holds
		// SJctrGetDirectWrapper entries.
		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
		directList.add(new SJctrGetDirectWrapper(direct));
	}
	
	@Override
	protected void initTable() {
		this.addColumn(new SJctrLdevIdFromLdevDetailColumn("COM_COL_LDEVID"));
		this.addColumn(new SJctrLdevNameFromLdevDetailColumn("COM_COL_LDEVNAME"));
		this.addColumn(new SJctrPoolNameColumnFromLdevDetail("COM_COL_QS_POOLNAME"));
		this.addColumn(new SJctrRaidLevelFromLdevDetailColumn("COM_COL_RAIDLEV"));
		this.addColumn(new SJctrLdevAttributeFromLdevDetailColumn("COM_COL_ATTR"));
		this.addColumn(new SJctrCapacityColumnFromLdevDetail("COM_COL_LDEVCAP"));
		this.addColumn(new SJctrClprFromLdevDetailColumn("COM_COL_CLPR"));
		this.addColumn(new SJctrEncryptionColumnFromLdevDetail("COM_COL_ENCRYPTION"));
		this.addColumn(new SJctrRsgFromLdevDetailColumn("COM_COL_RSGNAME"));
		
		// The key must match the id given to the LDEV ID column above, or the primary column will
		// not resolve to it.
		super.setPrimaryColumn("COM_COL_LDEVID");
		
		super.setPrimaryClass(SJmoLdevDetail.class);
	}

	/**
	 * ＜概要＞<br>
	 * 取得データの設定。<br>
	 * 対応したテーブルカラムに対して、どのALゲッターロジックからイベントを受け取るかを直接指定します。
	 */
	public void setBasicDataMap(Map<String, List<?>> dataMap) {

		// 取得種別クラスのリスト
		List<Class<?>> classList = new ArrayList<Class<?>>();
		// [HDC制御基本情報] LDEV情報のDataModelを指定
		classList.add(SJmoGetLdevDetail.class);
		// [ニックネーム情報] LDEV情報のDataModelを指定
		classList.add(SJmoGetLdevNicknameInfo.class);
		// [CLPR情報] CLPR情報のDataModelを指定
		classList.add(SJmoGetClprInfo.class);
		// [LUSE情報] LDEV情報のDataModelを指定
		classList.add(SJmoGetLdevLuseInfo.class);
		// [仮想LDEV情報] 仮想LDEVのDataModelを指定
		classList.add(SJmoGetHDPRelation.class);
		// [プール情報] プール情報のDataModelを指定
		classList.add(SJmoGetPoolNameInfo.class);
		// [スナップショットVVOL情報]
		classList.add(SJmoGetSnapshotVvolRelation.class);
		// [RSG情報]
		classList.add(SJmoGetRSGgetAllRsgs.class);
		// Each kind receives the list stored under its fully qualified class name, for example the
		// key for SJmoGetClprInfo is its getName() value. A kind missing from dataMap passes null
		// to setBasicData, and entries in dataMap for kinds not in classList are ignored. Calls
		// follow classList order, so LDEV details are set first.
		for(Class<?> clazz : classList){
			this.setBasicData(clazz, dataMap.get(clazz.getName()));
		}
	}

}
