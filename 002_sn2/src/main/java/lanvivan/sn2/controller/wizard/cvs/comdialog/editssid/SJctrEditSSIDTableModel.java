/*
 * Builds the Edit SSID table rows from cached data rather than from a query, so createModelFilter
 * returns an empty list and createModelRange returns null. getBasicDataList walks LDKC 0 and each
 * CU below the summary's maximum CU count. It splits each CU's 256 LDEVs into blocks the size of
 * the SSID boundary. For each block it makes one SJctrSSIDDetail holding the current SSID and a
 * new-SSID flag of "Yes", "No" or "-". initTable appends the column for that flag.
 */
package lanvivan.sn2.controller.wizard.cvs.comdialog.editssid;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSUtility;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrSSIDDetail;
import lanvivan.sn2.controller.wizard.cvs.com.column.SJctrNewSsidColumn;
import lanvivan.sn2.controller.wizard.cvs.comdialog.viewssid.SJctrViewSSIDTableModel;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.com.SJctrCreateLDEVsDef;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoSsidDetail;
import lanvivan.sn2.model.data.volume.SJmoSsidSummary;
import lanvivan.sn2.modelrc.util.SJmoRscUtilSsid;

/**
 * {@link lanvivan.sn2.controller.wizard.cvs.comdialog.editssid.SJctrEditSSIDDC#SJctrEditSSIDDC()}用のテーブルデータモデルです.
 * <p>
 *
 * </p>
 *
 *
 */
@SuppressWarnings("serial")
public class SJctrEditSSIDTableModel extends SJctrViewSSIDTableModel implements
		SJctrCreateLDEVsDef, SJctrCVSMacro {

	/** ボタン Change SSID*/
	public static final String KEY_CHANGE_SSID	= "COM_CHGSSID_BTN";

	/**
	 *
	 * {@inheritDoc}
	 *
	 * <p>
	 * テーブルデータ取得用の設定Filter/Rangeを構築します。<br>
	 * 実装しない場合は設定しません。
	 * <ul>
	 * </ul>
	 * </p>
	 *
	 * @param kindClass { @link SJmoGetKind_IF 取得用アクセスKind}クラス
	 *
	 * @return filterList フィルターリスト
	 */
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(
			Class<? extends SJmoGetKind_IF> kindClass) {
		ArrayList<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();
		return retList;
	}

	/**
	 * {@inheritDoc}
	 *
	 * <p>
	 * テーブルデータ取得用の設定Filter/Rangeを構築します。<br>
	 * 実装しない場合は設定しません。
	 * <ul>
	 * </ul>
	 * </p>
	 *
	 * @param kindClass { @link SJmoGetKind_IF 取得用アクセスKind}クラス
	 *
	 * @return null（範囲は設定しません）
	 */
	@Override
	protected SJmoGetRange_IF createModelRange(
			Class<? extends SJmoGetKind_IF> kindClass) {
		return null;
	}

	/**
	 *	{@inheritDoc}
	 *
	 * <p>
	 * リソース関連キャッシュより基本テーブルデータを作成します。<br>
	 * 基本テーブルデータとは、テーブルソート、フィルター操作をしていない状態のデータです。<br>
	 * </p>
	 * @param kindClass { @link SJmoGetKind_IF 取得用アクセスKind}クラス
	 *
	 * @return 基本テーブルデータリストを返します。
	 */
	@Override
	public List<?> getBasicDataList(Class<?> kindClass) {
		//表示系がぞっくの為Detailクラスを使う
		List<SJmoSsidDetail> ret = new ArrayList<SJmoSsidDetail>();

		@SuppressWarnings("unchecked")
		List<SJmoSsidSummary>  cacheSummary =
			(List<SJmoSsidSummary>)getDataController().getProxy().getCache(
				"SSID_SUMMARY_DATA");
		@SuppressWarnings("unchecked")
		List<SJmoSsidDetail> cacheDetail =
			(List<SJmoSsidDetail>)getDataController().getProxy().getCache(
				"SSID_DETAIL_DATA");
		List<?> cacheSSID =
			getDataController().getProxy().getCache(
				"KEY_CREATE_TABLE_DATA");

		@SuppressWarnings("unchecked")
		List<SJmoRscUtilSsid> SSIDList = (List<SJmoRscUtilSsid>) getDataController().getProxy().getCache(
				"KEY_STR_CHANGESSID_UTL");
		// The SSID utility list is read before the null checks, so it must be present and
		// non-empty. Its clearRsvData runs on every rebuild, even when an empty table is returned.
		SJmoRscUtilSsid ssidUty = (SJmoRscUtilSsid)SSIDList.get(0);

		//SSIDのロックを解除する
		ssidUty.clearRsvData();

		// nullチェック
		if (cacheSummary == null) {
			// Any missing cache list yields an empty table rather than an error.
			return new ArrayList<SJmoSsidDetail>();
		}

		if (cacheDetail == null) {
			return new ArrayList<SJmoSsidDetail>();
		}
		if (cacheSSID == null) {
			return new ArrayList<SJmoSsidDetail>();
		}

		// 先頭のサマリデータから最大管理CU数/SSID範囲を取得する
		SJmoSsidSummary ssidSummarytData = cacheSummary.get(0);
		if ( ssidSummarytData!= null) {
			int iMaxCU = ssidSummarytData.getMaxCUCount();					//このシステムでの最大管理CU数(1CU=256LDEVs)
			int iSSIDBoundary = ssidSummarytData.getSSIDBoundary();		//SSID範囲(LDEV数)
			// The boundary must not be zero, since this division would throw ArithmeticException.
			int iLoopMax = ( iMaxCU * 256 ) / iSSIDBoundary;					//Loop数かSSID数
			//SSID
			int iSsid = 0;		// SSID
			int iNewSsid = 0;		// SSID（作成、または統合・分割・複製後)

			short sLDKC =0;
			// Only LDKC 0 is generated.
			for ( sLDKC =0;  sLDKC <1; sLDKC++){
				for ( short sCU = 0; sCU < iMaxCU; sCU++) {
					short sLDEV = 0;
					// The step adds iSSIDBoundary - 1 and then 1, so blocks sit one boundary
					// apart. With a boundary of 64, rows start at LDEV 0, 64, 128 and 192 and end
					// at 63, 127, 191 and 255.
					for (sLDEV = 0; sLDEV <256; sLDEV += (short)(iSSIDBoundary - 1), sLDEV++) {
						int iStartLDEV = sLDEV;
						int iEndLDEV = sLDEV + iSSIDBoundary - 1;
						//自分のパーツを取得
						iSsid = SJctrCVSUtility.getSSID(sLDKC, sCU, sLDEV, cacheDetail);

						// The planned SSID comes from the create-table cache, and iSsid above
						// comes from the detail cache. Both are looked up by the block's start
						// LDEV.
						iNewSsid = SJctrCVSUtility.getSSID(sLDKC, sCU, sLDEV, cacheSSID);

						SJctrSSIDDetail ssid = new SJctrSSIDDetail();
						ssid.setLDKC(sLDKC);
						ssid.setCU(sCU);
						ssid.setStartLDEV((short)iStartLDEV);
						ssid.setEndLDEV((short)iEndLDEV);
						ssid.setSSID(iSsid);

						// Both SSIDs zero gives "-", and equal non-zero SSIDs give "No". Differing
						// SSIDs give "Yes", unless some value in 4..65534 makes chkSsid return 2,
						// which gives "No".
						if(iSsid ==0 && iNewSsid ==0){
							ssid.setNewSSID("-");
						}else{
						if (iSsid != iNewSsid  ) {
							SJmoLdevIndex ldev = new SJmoLdevIndex();
							ldev.setLdevIndex(ssid.getLDKC(), ssid.getCU(), ssid.getStartLDEV());

							SJctrLogUty.warn(this.getClass().getSimpleName(), "[getBasicDataList]", "[RSC]LDEVID=" + ssid.getLDKC() + ":" + ssid.getCU() + ":" + ssid.getStartLDEV()
									 + " iSSID=" + iSsid);
								boolean bFlg = true;
								// 4～65534の範囲で確認する
								for(int i=4; i <=65534; i++){
									// The scan stops at the first value returning 2, so at most
									// 65531 calls are made per block.
									int iChk = ssidUty.chkSsid(i,ldev);
									if(iChk ==2){
										bFlg = false;
										break;
									}
								}
								if(bFlg){
									ssid.setNewSSID("Yes");
								}else{
									ssid.setNewSSID("No");
								}

						}else{
							ssid.setNewSSID("No");
						}
						}
						ret.add(ssid);

					}
				}
			}
		}
		return ret;
	}

	/**
	 * <p>
	 * テーブルを初期化します.<br>
	 * </p>
	 *
	 */
	@Override
	protected void initTable() {
		super.initTable();
		// The new-SSID column is appended after the columns set up by the parent table.
		addColumn(new SJctrNewSsidColumn(
				"COM_COL_NEW_SSID"));
	}
}
