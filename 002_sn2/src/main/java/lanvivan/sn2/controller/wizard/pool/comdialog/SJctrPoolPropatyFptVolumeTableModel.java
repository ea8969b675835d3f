/*
 * Lists the FPT volumes of the pool shown in the pool property dialog. makeModelDirect adds two
 * fetch requests to the superclass's: one for all resource groups and one for HDP relations by
 * pool. getBasicDataList finds the current pool's relation entry by binary search on the pool ID
 * from the cached pool detail, then looks up each related LDEV in the sorted LDEV detail list. It
 * keeps only the LDEVs flagged as FPT volumes and sets the open and mainframe flags from those
 * rows. getDataObject returns null when the table has no rows.
 */
package lanvivan.sn2.controller.wizard.pool.comdialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.column.SJctrCapacityColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrLdevIdFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevNameFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrVolumeTypeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrVssModelSNoLdevColumnFromVirtualDKC;
import lanvivan.sn2.controller.com.column.rsg.SJctrRsgColumnFromLdevDetail;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.pool.com.SJctrFptSsidFromLdevDetailColumn;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetHDPRelationbyPool;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.group.SJmoHDPRelation;
import lanvivan.sn2.model.data.group.SJmoHDPRelationByPool;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * プールプロパティのFPTボリュームを表示するテーブルのモデルクラスです。
 *
 *
 */
public class SJctrPoolPropatyFptVolumeTableModel extends SJctrTableDataModel {

	/**
	 * コンストラクタです。
	 */
	public SJctrPoolPropatyFptVolumeTableModel() {
		super(false);
	}

	@Override
	protected void initTable() {

		// 1カラム目：LDEVID
		addColumn(new SJctrLdevIdFromLdevDetailColumn("COM_COL_VVOL_LDEVID"));

		// 2カラム目：LDEV名もしくはLUN
		addColumn(new SJctrLdevNameFromLdevDetailColumn("COM_COL_LDEVNAME"));

		// 3カラム目：容量
		addColumn(new SJctrCapacityColumnFromLdevDetail("COM_COL_LDEVCAP"));

		// 4カラム目：ﾎﾞﾘｭｰﾑﾀｲﾌﾟ
		addColumn(new SJctrVolumeTypeFromLdevDetailColumn("COM_COL_VOLTYPE"));

		// 5カラム目：SSIDもしくはLCU
		addColumn(new SJctrFptSsidFromLdevDetailColumn("COM_COL_SSID"));

		// 6カラム目：リソースグループ
		addColumn(new SJctrRsgColumnFromLdevDetail("COM_COL_RSG"));

		// 7カラム目：仮想情報
		SJctrVssModelSNoLdevColumnFromVirtualDKC vssMdlSNoLdev =
			new SJctrVssModelSNoLdevColumnFromVirtualDKC(
					"COM_COL_V_STORAGE_SYSTEM");
		// The virtual storage column gets its own parts ID, VDKC.
		vssMdlSNoLdev.setPartsId("VDKC");
		addColumn(vssMdlSNoLdev);

	}

	@Override
	protected void makeModelDirect() {

		// The superclass's requests are kept, and the two below are added to the same directList.
		super.makeModelDirect();

		// RSG一覧取得JSONのDirectを生成する。
		SJmoGetKind_IF kind = new SJmoGetRSGgetAllRsgs();
		// Neither added request is given a range or any search terms.
		SJmoGetRange_IF range = null;
		ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);

		directList.add(new SJctrGetDirectWrapper(direct));

		// プール毎のLDEV情報一覧取得JSONのDirectを生成する。
		kind = new SJmoGetHDPRelationbyPool();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind, range, filterList);

		directList.add(new SJctrGetDirectWrapper(direct));
	}

	@Override
	public List<?> getBasicDataList(Class<?> cls){

		 List mainKeyList = new ArrayList();//この画面の主キーとなるbasicDataを格納
		 List GetHDPRelationbyPool = new ArrayList<SJmoHDPRelation>();
		 ArrayList PVolInfolist = new ArrayList<SJmoHDPRelation>();
		 SJmoHDPRelationByPool hddbypool = null;
		 boolean bCapacityFlg = true;
		 boolean bMFFlg = false;
		 boolean bOpenFlg = false;


		SJctrPoolPropertyDialogDC dc = (SJctrPoolPropertyDialogDC)getDataController();
		// If the controller is null this block is skipped. An empty list is then returned, with
		// both volume flags false.
		if ( null != dc && dc instanceof SJctrPoolPropertyDialogDC )
		{
			// GetHDPRelationbyPoolの一覧を取得
			GetHDPRelationbyPool = new ArrayList(
					(List)super.getBasicDataList(SJmoGetHDPRelationbyPool.class));
			// The relations are sorted so that binarySearch can find the one for this pool.
			Collections.sort(GetHDPRelationbyPool);

				// The search key is a pool index that holds only the pool ID.
				SJmoPoolIndex basicData = new SJmoPoolIndex();
				List<?> listPoolDtl = dc.getCache("KEY_DETAIL_POOLDETAIL");
				// The first element of the cached pool detail list must be an SJmoPoolIndex, since
				// its pool ID picks the pool.
				SJmoPoolIndex index = (SJmoPoolIndex) listPoolDtl.get(0);
				basicData.setPoolId(index.getPoolId());
				//Sortした配列になっている為、二分探索で該当データを取得する
				int i = Collections.binarySearch(GetHDPRelationbyPool, basicData);
				// If the pool has no relation entry, no rows are produced.
				if ( i >= 0) {
					//該当データからLDEVのデータ(before変換)を取得
					hddbypool = (SJmoHDPRelationByPool) GetHDPRelationbyPool.get(i);
					PVolInfolist = null;
					// The relation entries for the pool's volumes. The loop below looks each one
					// up in turn.
					PVolInfolist = hddbypool.getAlDPVOLInfo();
					//LDEVデータ一覧を取得
					List ldevDtlListAll = new ArrayList(
							(List)super.getBasicDataList(SJctrPoolUtility.KEY_CLASS_LDEV_DETAIL));
					// The LDEV details are sorted so each relation entry can be found by
					// binarySearch against this list.
					Collections.sort(ldevDtlListAll);
					int loop;
					for(loop = 0; loop < PVolInfolist.size(); loop++)
					{
						// 取得したLDEVデータからLDEV IDを取り出す。
						SJmoHDPRelation gehddrelationldev = (SJmoHDPRelation) PVolInfolist.get(loop);
						gehddrelationldev.getSLdev();
						//該当データを取り出すためlDEVのDetailをSortして検索
						//Sortした配列になっている為、二分探索で該当データを取得する
						i = Collections.binarySearch(ldevDtlListAll, gehddrelationldev);
						// A relation entry with no matching LDEV detail is skipped.
						if ( i >= 0) {
							//LDEVのデーターが取得できてもそのIDがFPTボリュームなのかどうかをフラグをチェックして確認する。
							SJmoLdevDetail wkLdevDetail = (SJmoLdevDetail) ldevDtlListAll.get(i);

							// Only LDEVs with the FPT flag become rows. They keep the order of the
							// relation list.
							if ( wkLdevDetail.getBFPTVol() == true )
							{
								mainKeyList.add(wkLdevDetail);
							}
						}

					}
				}


		}
		// テーブルデータが取得出来た場合は以下の処理
		int iChkCnt;
		// The flags are taken from the rows actually shown. A volume that is neither open nor
		// mainframe sets no flag.
		for(iChkCnt = 0; iChkCnt < mainKeyList.size(); iChkCnt++) {
			SJmoLdevDetail ldDtl = (SJmoLdevDetail) mainKeyList.get(iChkCnt);

			// ユーティリティメソッドを使ってオープンボリューム判定を行う。
			if (SJctrLdevUtility.isOpenVolume(ldDtl)) {
				// オープン
				bOpenFlg = true;

			} else if (SJctrLdevUtility.isMFVolume(ldDtl)) {
				// メインフレーム
				bMFFlg = true;

			} else {
				// 未定義または未対応のボリュームタイプ
			}
		}

		// The capacity flag is always true. The open and mainframe flags stay false when the list
		// is empty.
		this.setCapacityFlg(bCapacityFlg);
		this.setOpenVolumeFlg(bOpenFlg);
		this.setMainframeVolumeFlg(bMFFlg);
		return mainKeyList;

	}

	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(
			Class<? extends SJmoGetKind_IF> kindClass) {
		// No search terms are used, so an empty list is returned for every kind.
		List<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();

		return retList;
	}

	@Override
	protected SJmoGetRange_IF createModelRange(
			Class<? extends SJmoGetKind_IF> kindClass) {

		return null;
	}

	/**
	 * Left empty so that no capacity unit information is built for this table.
	 */
	@Override
	protected void makeCapacityUnitInfo() {

	}

	@Override
	public Object getDataObject(SJctrDataObject inputObject) {
		// テーブルなしの場合、nullを返す
		if (getRowCount() == 0) {
			return null;
		}

		return super.getDataObject(inputObject);
	}


}
