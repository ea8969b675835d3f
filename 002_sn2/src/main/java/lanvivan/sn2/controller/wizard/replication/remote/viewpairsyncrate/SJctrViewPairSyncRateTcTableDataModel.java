/*
 * Defines the column layout of a pair sync rate table and supplies the lookup lists its columns
 * read. initTable builds a two-level header: a local group with eight sub-columns, then copy type,
 * status and sync rate columns, a remote group with five sub-columns, and a path group ID column.
 * It then names the row key. Five lists (LDEV detail, LDEV nickname, CLPR, virtual DKC, virtual
 * LDEV) live in fields filled through setters. getBasicDataList hands each list to the base class
 * under a connector-kind class key before delegating, so the lists should be set before the table
 * requests basic data, or the empty defaults are passed.
 */
package lanvivan.sn2.controller.wizard.replication.remote.viewpairsyncrate;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.column.replication.SJctrCopyTypeColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalClprColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalDeviceNameColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalLdevIdColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalLdevNameColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalPairPositionColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalStorageSysColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalVssLdevIdColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalVssModelSNoColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalVssSsidColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPathGroupIdColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteLdevIdColumnFromReplicaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteModelSNoColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteSsidColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteStorageSysColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteSyncrateColumnFromTcPairSyncRateInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteVssLdevIdColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteVssModelSNoColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrStatusColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRcPairTableDataModelBase;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualDkc;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualLdev;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualDkc;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualLdev;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyPairVolInfo;
import lanvivan.sn2.model.data.system.SJmoClprInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;

/**
 * Viewペア同期レートテーブルモデルクラス<br>
 *
 *
 */
public class SJctrViewPairSyncRateTcTableDataModel extends SJctrRcPairTableDataModelBase {

	/**
	 * ホスト装置LDEV情報のリスト
	 */
	private List<SJmoLdevDetail>						infoLdev				= new ArrayList<SJmoLdevDetail>();

	/**
	 * ホスト装置LDEVニックネーム情報のリスト
	 */
	private List<SJmoLdevNicknameInfo>					infoLdevNickname		= new ArrayList<SJmoLdevNicknameInfo>();

	/**
	 * ホスト装置CLPR詳細情報のリスト
	 */
	private List<SJmoClprInfo>							infoClpr				= new ArrayList<SJmoClprInfo>();

	/**
	 * 仮想ストレージ装置情報
	 */
	private List<SJmoHUVMVirtualDkc>					infoHuvmDkc				= new ArrayList<SJmoHUVMVirtualDkc>();

	/**
	 * 仮想ストレージLDEV情報のリスト
	 */
	private List<SJmoHUVMVirtualLdev>					infoHuvmLdev			= new ArrayList<SJmoHUVMVirtualLdev>();

	/**
	 * Columns appear in the order they are added, and a group's sub-columns must be attached after
	 * the group itself is registered.
	 */
	@Override
	protected void initTable() {
		//------------------------------------
		//1.カラム情報構築
		//-------------------------------------

		//ALLET第1階層カラム設定①(ローカルホストデバイス)
		addColumn(new SJctrLocalStorageSysColumn("COM_COL_LOCAL"));

		//ALLET第2階層カラム設定①(ローカルホストデバイス＞LDEVID)
		SJctrLocalStorageSysColumn localColumn
		= (SJctrLocalStorageSysColumn) super.getColumnInfo("COM_COL_LOCAL");
		// getColumnInfo only finds the group because addColumn ran just above. The cast matches
		// the type added there, and sub-columns go onto the group object rather than the top level
		// of the table.
		localColumn.addColumn(new SJctrLocalLdevIdColumnFromTcPairVolInfo("COM_COL_LOCAL_LDEVID"));

		//ALLET第2階層カラム設定②(ローカルホストデバイス＞LDEVネーム)
		localColumn.addColumn(new SJctrLocalLdevNameColumnFromTcPairVolInfo("COM_COL_LOCAL_LDEVNAME"));

		//ALLET第2階層カラム設定③(ローカルホストデバイス＞位置)
		localColumn.addColumn(new SJctrLocalPairPositionColumnFromTcPairVolInfo("COM_COL_LOCAL_PAIR_POS"));

		//ALLET第2階層カラム設定④(ローカルホストデバイス＞CLPR)
		localColumn.addColumn(new SJctrLocalClprColumnFromTcPairVolInfo("COM_COL_LOCAL_CLPR"));

		//ALLET第2階層カラム設定⑤(ローカルホストデバイス＞VストレージS/N)
		localColumn.addColumn(new SJctrLocalVssModelSNoColumnFromTcPairVolInfo("COM_COL_V_STORAGE_SYSTEM"));

		//ALLET第2階層カラム設定⑥(ローカルホストデバイス＞VLDEVID)
		localColumn.addColumn(new SJctrLocalVssLdevIdColumnFromTcPairVolInfo("COM_COL_VSS_LDEVID"));

		//ALLET第2階層カラム設定⑦(ローカルホストデバイス＞Vデバイス名)
		localColumn.addColumn(new SJctrLocalDeviceNameColumnFromTcPairVolInfo("COM_COL_V_DEVICE_NAME"));

		//ALLET第2階層カラム設定⑧(ローカルホストデバイス＞VSSID)
		localColumn.addColumn(new SJctrLocalVssSsidColumnFromTcPairVolInfo("COM_COL_VSSID"));

		//ALLET第1階層カラム設定②(ペアタイプ)
		addColumn(new SJctrCopyTypeColumnFromTcPairVolInfo("COM_COL_COPYTYPE"));

		//ALLET第1階層カラム設定③(ステータス)
		addColumn(new SJctrStatusColumnFromTcPairVolInfo("COM_COL_STATUS"));

		//ALLET第1階層カラム設定④(同期レート)
		addColumn(new SJctrRemoteSyncrateColumnFromTcPairSyncRateInfo("COM_COL_SYNCRATE"));

		//ALLET第1階層カラム設定⑤カラム(リモートホストデバイス)
		addColumn(new SJctrRemoteStorageSysColumn("COM_COL_REMOTE"));

		//ALLET第2階層カラム設定①（機種名＆S/N）
		SJctrRemoteStorageSysColumn remoteColumn
		= (SJctrRemoteStorageSysColumn) super.getColumnInfo("COM_COL_REMOTE");
		// Same pattern as the local group: the remote group is fetched by its key after
		// registration, then given five sub-columns in display order.
		remoteColumn.addColumn(new SJctrRemoteModelSNoColumnFromTcPairVolInfo("COM_COL_REMOTE_MODEL_SERIAL"));

		//ALLET第2階層カラム設定②（SSID)
		remoteColumn.addColumn(new SJctrRemoteSsidColumnFromTcPairVolInfo("COM_COL_REMOTE_SSID"));

		//ALLET第2階層カラム設定③（LDEVID)
		remoteColumn.addColumn(new SJctrRemoteLdevIdColumnFromReplicaPairVolInfo("COM_COL_REMOTE_LDEVID"));

		//ALLET第2階層カラム設定④（VDKC)
		remoteColumn.addColumn(new SJctrRemoteVssModelSNoColumnFromTcPairVolInfo("COM_COL_REMOTE_VDKC"));

		//ALLET第2階層カラム設定⑤（VLDEVID)
		remoteColumn.addColumn(new SJctrRemoteVssLdevIdColumnFromTcPairVolInfo("COM_COL_VSS_LDEVID"));

		//ALLET第1階層カラム設定⑥カラム(パスグループID)
		addColumn(new SJctrPathGroupIdColumnFromTcPairVolInfo("COM_COL_PATH_GROUP_ID"));

		//１行の情報を識別するカラムを設定
		setPrimaryColumn("COM_COL_LOCAL_LDEVID");
		// The primary column key must match a key added above; together with the class it
		// identifies one row.
		setPrimaryClass(SJmoTrueCopyPairVolInfo.class);

	}

	/**
	 * All five lists are registered again on every call, so a list swapped in through a setter
	 * after initTable still reaches the base class. The type argument is used only by the base
	 * lookup.
	 */
	@Override
	public List<?> getBasicDataList(Class<?> type) {
		//ホスト装置LDEV情報を設定
		List<SJmoLdevDetail> ldev = getInfoLdev();
		// Each list is keyed by a connector-kind class, presumably the columns' lookup key.
		setBasicData(SJmoGetLdevDetail.class, ldev);

		//ホスト装置LDEVニックネーム情報を設定
		List<SJmoLdevNicknameInfo> ldevnickname = getInfoLdevNickname();
		setBasicData(SJmoGetLdevNicknameInfo.class, ldevnickname);

		//ホスト装置登録済みCLPR情報を設定
		List<SJmoClprInfo> clpr = getInfoClpr();
		setBasicData(SJmoGetClprInfo.class, clpr);

		//仮想ストレージ装置情報を設定
		List<SJmoHUVMVirtualDkc> virtualDkc = getInfoVirtualDkc();
		setBasicData(SJmoGetHUVMVirtualDkc.class, virtualDkc);

		//仮想ストレージLDEV情報を設定
		List<SJmoHUVMVirtualLdev> virtualLdev = getInfoVirtualLdev();
		setBasicData(SJmoGetHUVMVirtualLdev.class, virtualLdev);

		// Returns the base class result for the requested type, after all five lists are in place.
		return super.getBasicDataList(type);
	}

	/**
	 * ホスト装置LDEV情報のリストを取得します。
	 * @return
	 */
	public List<SJmoLdevDetail> getInfoLdev() {
		// Returns the field itself, not a copy, so caller edits show up in the next
		// getBasicDataList call.
		return infoLdev;
	}

	/**
	 * ホスト装置LDEV情報のリストを設定します。
	 * @param infoLdev
	 */
	public void setInfoLdev(List<SJmoLdevDetail> infoLdev) {
		// Replaces the list reference; no null check is made here.
		this.infoLdev = infoLdev;
	}

	/**
	 * ホスト装置LDEVニックネーム情報のリストを取得します
	 * @return
	 */
	public List<SJmoLdevNicknameInfo> getInfoLdevNickname() {
		// Returns the live list held in the field.
		return infoLdevNickname;
	}

	/**
	 * ホスト装置LDEVニックネーム情報のリストを設定します。
	 * @param infoLdevNickname
	 */
	public void setInfoLdevNickname(List<SJmoLdevNicknameInfo> infoLdevNickname) {
		// Replaces the reference used by the next getBasicDataList call.
		this.infoLdevNickname = infoLdevNickname;
	}

	/**
	 * ホスト装置CLPR詳細情報のリストを取得します。
	 * @return
	 */
	public List<SJmoClprInfo> getInfoClpr() {
		// Returns the live list, not a copy.
		return infoClpr;
	}

	/**
	 * ホスト装置CLPR詳細情報のリストを設定します。
	 * @param infoClpr
	 */
	public void setInfoClpr(List<SJmoClprInfo> infoClpr) {
		// Replaces the CLPR list reference; no null check is made here.
		this.infoClpr = infoClpr;
	}

	/**
	 * 仮想ストレージ装置情報を取得します。
	 * @return
	 */
	public List<SJmoHUVMVirtualDkc> getInfoVirtualDkc() {
		// Returns the infoHuvmDkc field.
		return infoHuvmDkc;
	}

	/**
	 * 仮想ストレージ装置情報を設定します。
	 * @param infoHuvmDkc
	 */
	public void setInfoVirtualDkc(List<SJmoHUVMVirtualDkc> infoHuvmDkc) {
		// Stores into infoHuvmDkc.
		this.infoHuvmDkc = infoHuvmDkc;
	}

	/**
	 * 仮想ストレージLDEV情報のリストを取得します。
	 * @return
	 */
	public List<SJmoHUVMVirtualLdev> getInfoVirtualLdev() {
		// Returns the infoHuvmLdev field.
		return infoHuvmLdev;
	}

	/**
	 * 仮想ストレージLDEV情報のリストを設定します。
	 * @param infoHuvmLdev
	 */
	public void setInfoVirtualLdev(List<SJmoHUVMVirtualLdev> infoHuvmLdev) {
		// Stores into infoHuvmLdev; it takes effect on the next getBasicDataList call.
		this.infoHuvmLdev = infoHuvmLdev;
	}
}
