/*
 * Table of LDEV details limited to the selected PG and the PGs concatenated with it. The range and
 * filter hooks return nothing, so fetched data is not narrowed, and makeModelDirect adds requests
 * for PG scattered info and resource groups to the base ones. getBasicDataList then keeps only the
 * LDEVs whose FB4 and PG match an entry of the index list that getPGSc builds from the scattered
 * info. initTable defines the LDEV columns plus a group of virtual storage columns that start
 * hidden.
 */
package lanvivan.sn2.controller.topwindow.arraygroup.ldev;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevAttributeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevColumnCellObject;
import lanvivan.sn2.controller.com.column.SJctrLdevIdFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevLinkActionFromLdevIndex;
import lanvivan.sn2.controller.com.column.SJctrLdevNameFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevStatusFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrVirtSpaceUsedFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrVssAttributeColumnFromVirtualLdev;
import lanvivan.sn2.controller.com.column.SJctrVssDeviceNameColumnFromVirtualLdev;
import lanvivan.sn2.controller.com.column.SJctrVssHUVMModeColumnFromVirtualLdev;
import lanvivan.sn2.controller.com.column.SJctrVssLdevIdColumnFromVirtualLdev;
import lanvivan.sn2.controller.com.column.SJctrVssModelSNoLdevColumnFromVirtualDKC;
import lanvivan.sn2.controller.com.column.SJctrVssSSIDColumnFromVirtualLdev;
import lanvivan.sn2.controller.com.column.SJctrVssTitleColumn;
import lanvivan.sn2.controller.com.column.cvs.SJctrCapacityColumnFromVdevLdevDetail;
import lanvivan.sn2.controller.com.column.cvs.SJctrEmulationTypeFromVdevLdevDetailColumn;
import lanvivan.sn2.controller.com.column.cvs.SJctrRsgFromLdevDetailColumn;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPgScatteredInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;
import lanvivan.sn2.model.data.volume.SJmoPgScatteredInfo;

/**
 * PGに属するLDEV詳細情報を設定するためのテーブルモデル
 */
public class SJctrPgLdevTableModel extends SJctrTableDataModel {
	// --- 定数
	/** ID */
	public static final String KEY_COL_LDEVID = "COM_COL_LDEVID";
	/** Name */
	public static final String KEY_COL_LDEVNAME = "COM_COL_LDEVNAME";
	/** EmuType */
	public static final String KEY_COL_EMUTYPE = "COM_COL_EMUTYPE";
	/** LDEV容量 */
	public static final String KEY_COL_LDEVCAP = "COM_COL_LDEVCAP";
	/** 属性 */
	public static final String KEY_COL_ATTRI = "COM_COL_ATTR";
	/** ステータス */
	public static final String KEY_COL_STATUS = "COM_COL_STATUS";

	/** RGP */
	public static final String KEY_COL_RGP = "COM_COL_RSGNAME";

	/**
	 * Returns an empty list for every kind, so nothing is filtered at fetch time; narrowing to the
	 * selected PG happens in getBasicDataList.
	 */
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(
			Class<? extends SJmoGetKind_IF> kindClass) {
		List<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();
		// フィルタ指定はしない
		return retList;
	}
	
	@Override
	protected void makeModelDirect(){
		// The base requests are kept and the two below are appended; getPGSc reads the scattered
		// info fetched here.
		super.makeModelDirect();

		//PG間の連結を確認するためには、SJmoGetPgScatteredInfoが必要
		SJmoGetKind_IF kind = new SJmoGetPgScatteredInfo();
		SJmoGetRange_IF range = null;
		List<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
		this.directList.add(new SJctrGetDirectWrapper(direct));

		//リソースグループ名の取得に必要
		kind = new SJmoGetRSGgetAllRsgs();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind, range, filterList);
		this.directList.add(new SJctrGetDirectWrapper(direct));

	}

	
	/**
	 *【機能説明】
	 *　　　PGのMO型を前提にしているので、PG表示として
	 *      個別にPGのLDEV一覧を取得する。
	 *
	 *
	 * @param cls クラス型
	 * @return 選択PG（連結PGを含む）に属するLDEV詳細のリスト
	 */
	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		// Narrows for any cls: every element of the base result is treated as an SJmoLdevDetail.
		// If the data controller is not an SJctrPgLdevDC, the returned list is empty.
		List<?> ret = super.getBasicDataList(cls);

		//カーソルPGが所有するLDEVDetailのみに
		//絞り込むのが本クラスの目的

		//   現在のカーソルPGのLDEV詳細のみに変更
		@SuppressWarnings("unchecked")
		List<SJmoLdevDetail> rtn = new ArrayList();
		SJctrDataController dc = this.getDataController();
		//指定PGID{FB4,PG}のLDEVのみに限定
		if (dc instanceof SJctrPgLdevDC ){
			SJctrPgLdevDC pg = (SJctrPgLdevDC)dc;
			//多段RAID対応
			//連結PGのPGIndex一覧を取得
			ArrayList<SJmoPgIndex> pgList = getPGSc(pg.selectFB4,pg.selectPG);
			// Each LDEV is added at most once: the inner loop stops at the first index whose FB4
			// and PG both equal the LDEV's, so a PG that appears twice in pgList does not add the
			// LDEV twice.
			for(int i=0;i<ret.size();i++){
				//選択のPGと同一のPG抜き出し
				SJmoLdevDetail ldev =(SJmoLdevDetail)ret.get(i);
				for(int j=0;j< pgList.size();j++){
					SJmoPgIndex wkPgIndex = pgList.get(j);
					if(wkPgIndex.getFB4() == ldev.getIFB4()
							&& wkPgIndex.getPG() == ldev.getIPG() ){
						rtn.add(ldev);
						break;
					}
				}
			}
		}
		return rtn;
	}

/*【機能説明】
 * 連続するPGのPGIndexのリストを生成する。
 * @param iFB4
 * @param iPG
 * @return ArrayList<SJmoPgIndex> pgの連結情報
 */
	private ArrayList<SJmoPgIndex> getPGSc(int iFB4, int iPG) {
		// Uses super.getBasicDataList so the scattered info is read unfiltered; the override in
		// this class would treat its elements as LDEV details.
		ArrayList<SJmoPgIndex> rtn = new ArrayList<SJmoPgIndex>();
		//取得するPGScatteredInfoは1つとは限らない。
		@SuppressWarnings("unchecked")
		List<SJmoPgScatteredInfo> PgScList = (List<SJmoPgScatteredInfo>) super.getBasicDataList(SJmoGetPgScatteredInfo.class);

		//自Pgを追加
		SJmoPgIndex baseIndex = new SJmoPgIndex();
		baseIndex.setFB4(iFB4);
		baseIndex.setPG(iPG);
		// The selected PG is always the first element, so the result is never empty, even when no
		// scattered info exists.
		rtn.add(baseIndex);
		boolean bTarget = false ;
		// An entry matches when its own FB4/PG is the selection or its index list contains the
		// selection. Only the first matching entry is used: its index list is appended and the
		// loop ends. E.g. selecting (1,2) with an entry for (1,2) listing (1,3) and (1,4) yields
		// [(1,2),(1,3),(1,4)].
		for (int i=0 ; i<PgScList.size();i++){
			SJmoPgScatteredInfo pgSc = PgScList.get(i);
			//基準の場合
			if (iFB4 == pgSc.getFB4() && iPG == pgSc.getPG() ){
				bTarget = true;
			}else{
				ArrayList<SJmoPgIndex> pglist = pgSc.getAlPgIndex();
				for (int j=0;j<pglist.size();j++){
					SJmoPgIndex wkPgSc = pglist.get(j);
				    if(iFB4 == wkPgSc.getFB4() && iPG == wkPgSc.getPG() ) {
				    	bTarget = true;
				    	break;
				    }
				}
			}
			//処理対象の場合、処理する。
			if(!bTarget){
				continue;
			}else{
				ArrayList<SJmoPgIndex> pglist = pgSc.getAlPgIndex();
				for (int j=0;j<pglist.size();j++){
					SJmoPgIndex wkPgSc = pglist.get(j);
					rtn.add(wkPgSc);
				}
				//列挙処理は完了
                break;
			}
		}
		return rtn;
	}



	/**
	 * No range is given for any kind, matching the empty filter from createModelFilter.
	 */
	@Override
	protected SJmoGetRange_IF createModelRange(
			Class<? extends SJmoGetKind_IF> kindClass) {
		// レンジ指定はしない
		return null;
	}

	@Override
	protected void initTable() {
		SJctrLdevIdFromLdevDetailColumn ldev;
		SJctrLdevNameFromLdevDetailColumn name;
		SJctrLdevStatusFromLdevDetailColumn ldevStatus;
		SJctrEmulationTypeFromVdevLdevDetailColumn emutype;
		SJctrCapacityColumnFromVdevLdevDetail cap;
		SJctrVssTitleColumn virtTitle;
		SJctrVssModelSNoLdevColumnFromVirtualDKC vssMdlSNo_Ldev;
		SJctrLdevAttributeFromLdevDetailColumn attr;
		SJctrVssLdevIdColumnFromVirtualLdev vssLdevId;
		SJctrVssDeviceNameColumnFromVirtualLdev vssDevName;
		SJctrVssSSIDColumnFromVirtualLdev vssSsid;
		SJctrVssAttributeColumnFromVirtualLdev vssAttr;
		SJctrVirtSpaceUsedFromLdevDetailColumn vssSpaceUsed;
		SJctrVssHUVMModeColumnFromVirtualLdev vssHuvmMode;
		SJctrColumn parentColumn;

		// ID
		ldev = new SJctrLdevIdFromLdevDetailColumn(KEY_COL_LDEVID);
		// The ID column alone gets a link action and its own cell object.
		ldev.setItemInfo(3);
		SJctrLdevLinkActionFromLdevIndex action = new SJctrLdevLinkActionFromLdevIndex();
		ldev.setLinkAction(action);
		SJctrLdevColumnCellObject cell = new SJctrLdevColumnCellObject();
		ldev.setCellObj(cell);
		this.addColumn(ldev);
		
		// Name
		name = new SJctrLdevNameFromLdevDetailColumn(KEY_COL_LDEVNAME);
		this.addColumn(name);

		// LDEV_Status
		ldevStatus = new SJctrLdevStatusFromLdevDetailColumn(KEY_COL_STATUS);
		this.addColumn(ldevStatus);

		// EmulationType
		emutype = new SJctrEmulationTypeFromVdevLdevDetailColumn(KEY_COL_EMUTYPE);
		this.addColumn(emutype);

		// Capacity
		cap = new SJctrCapacityColumnFromVdevLdevDetail(KEY_COL_LDEVCAP);
		this.addColumn(cap);

		// Attribute(Volume種別)
		attr = new SJctrLdevAttributeFromLdevDetailColumn(KEY_COL_ATTRI);
		this.addColumn(attr);

		// RGP
		SJctrRsgFromLdevDetailColumn rsg = new SJctrRsgFromLdevDetailColumn(SJctrPgLdevTableModel.KEY_COL_RGP);
		// This column relies on the resource group request appended in makeModelDirect.
		this.addColumn(rsg);


		// -----


		// 仮想ボリューム-------->
		// 仮想ボリューム関連情報（初期状態は非表示）
		vssSpaceUsed = new SJctrVirtSpaceUsedFromLdevDetailColumn("COM_COL_VIRTUAL_SPACE_USED");
		// The virtual space used and HUVM mode columns are added at top level but start hidden.
		vssSpaceUsed.setShowColumnDefault(false, true);
		this.addColumn(vssSpaceUsed);
		vssHuvmMode = new SJctrVssHUVMModeColumnFromVirtualLdev("COM_COL_HUVM_MODE");
		vssHuvmMode.setShowColumnDefault(false, true);
		this.addColumn(vssHuvmMode);

		// 仮想ストレージ | シリアル番号、デバイス名、SSID
		virtTitle = new SJctrVssTitleColumn("COM_COL_V_STORAGE_SYSTEM");
		this.addColumn(virtTitle);
		// The title column is looked up again by key to act as parent; the five virtual LDEV
		// columns below are nested under it rather than added to the table directly.
		parentColumn = this.getColumnInfo("COM_COL_V_STORAGE_SYSTEM");
		parentColumn.setShowColumnDefault(false, true);

		// 仮想ストレージ | 仮想LDEV | モデル - シリアル番号
		vssMdlSNo_Ldev = new SJctrVssModelSNoLdevColumnFromVirtualDKC("COM_COL_VSS_MDL_SN");
		vssMdlSNo_Ldev.setShowColumnDefault(false, true);
		parentColumn.addColumn(vssMdlSNo_Ldev);

		// 仮想ストレージ | 仮想LDEV | LDEV ID
		vssLdevId = new SJctrVssLdevIdColumnFromVirtualLdev("COM_COL_VSS_LDEVID");
		vssLdevId.setShowColumnDefault(false, true);
		parentColumn.addColumn(vssLdevId);

		// 仮想ストレージ | 仮想LDEV | デバイス名
		vssDevName = new SJctrVssDeviceNameColumnFromVirtualLdev("COM_COL_VSS_DEVNAME");
		vssDevName.setShowColumnDefault(false, true);
		parentColumn.addColumn(vssDevName);

		// 仮想ストレージ | 仮想LDEV | SSID
		vssSsid = new SJctrVssSSIDColumnFromVirtualLdev("COM_COL_VSS_SSID");
		vssSsid.setShowColumnDefault(false, true);
		parentColumn.addColumn(vssSsid);

		// 仮想ストレージ | 仮想LDEV | 属性
		vssAttr = new SJctrVssAttributeColumnFromVirtualLdev("COM_COL_VSS_LDEVATTR");
		vssAttr.setShowColumnDefault(false, true);
		parentColumn.addColumn(vssAttr);
	}
}
