/*
 * Table model for the create-alt-paths overall confirm screen, fed entirely from the first
 * SJctrCreateAltPathsConfirmData in the proxy cache. getBasicDataList turns the first port-LUN
 * info's details into sorted SJctrPortLunTableKey rows. makeDataObject stores a total capacity
 * string computed from those same details. setModelData ignores the models it is given and binds
 * the confirm data's lists as basic data under the kind classes the columns use. initTable fixes
 * the column set, and no filter or range is built for any kind.
 */
package lanvivan.sn2.controller.wizard.lunm.createaltpaths;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.Format;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrCapacityUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.column.SJctrALUAModeColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrArrayGroupColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrEmulationTypeColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrLdevCapacityLUSEColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrLdevIdColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrLdevNameColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrLunIdColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrPathNumColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrT10PiColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrLdevDetailLUSEInfo;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortAttributeInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/*
 * 全体確認画面の構築クラス
 */
public class SJctrConfirmMapLUNsTableModel extends SJctrTableDataModel {

	public SJctrConfirmMapLUNsTableModel() {
		super(false);
	}

	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		// キャッシュからLunMap情報を得る
		List<?> confirmDataList = getDataController().getProxy()
				.getCache(SJctrCreateAltPathsConfirmData.class);
		
		// No cached confirm data, or an empty cache list, gives a table with no rows.
		if( null == confirmDataList || 0 == confirmDataList.size() ){
			return new ArrayList<Object>();
		}
		
		SJctrCreateAltPathsConfirmData confirmData =
				(SJctrCreateAltPathsConfirmData)confirmDataList.get(0);
		
		List<SJctrCreateAltPathsPortLunInfo> portLunList = confirmData.getPortLunList();
		if( null == portLunList || 0 == portLunList.size() ){
			// データなし
			return new ArrayList<Object>();
		}
		
		// ポートLUN情報リスト、１つのみ対象とする。
		SJctrCreateAltPathsPortLunInfo portLunInfo = portLunList.get(0);
		List portLunDetailList = portLunInfo.getAlPortLun();
		// 画面表示用のテーブルキーに詰め替える
		List<SJctrPortLunTableKey> retList = 
				new ArrayList<SJctrPortLunTableKey>(portLunDetailList.size());
		for(Object portLunDetailObj : portLunDetailList){
			SJmoPortLunDetail portLunDetail = (SJmoPortLunDetail)portLunDetailObj;
			SJctrPortLunTableKey tableKey = 
					new SJctrPortLunTableKey(portLunInfo, portLunDetail);
			retList.add(tableKey);
		}

		// ソートする
		Collections.sort(retList);
		return retList;
	}

	/**
	 * 表示キーデータ生成時に呼ばれる
	 * オーバーライドし、総容量を求める
	 */
	@Override
	public void makeDataObject(){
		// 総容量を設定
		String totalCap = makeTotalCapacity();
		// The total is recomputed from the cache on every call, rather than from the rows already
		// built, and is stored before the parent's processing runs.
		getManageData().setData(KEY_TOTAL_CAPACITY, totalCap);
		
		// 親クラスの処理へ
		super.makeDataObject();
	}

	// 総容量算出の値を生成
	static final Format CAP_FORMAT = new DecimalFormat("0.00");
	/**
	 * The product 2048*1024 = 2,097,152 is computed in int without overflow.
	 */
	static final BigDecimal bdLBAtoGB = new BigDecimal(2048*1024);


	/*
	 * 表データから総容量を得る
	 */
	private String makeTotalCapacity() {
		long totalCap = makeTotalCapacityLong();

		//-- LBA -> 単位文字列に変換
		SJctrCapacityUtility capUtil = getComUtility().getCapacityUtility();
		// When there is no data, the total is 0 and is still formatted here.
		String result = capUtil.toUnitString(totalCap);
		
		return result;
	}
	
//-- 容量算出 --------------------------------------------------------------
	
	/*
	 * 表データから総容量を得る
	 */
	private long makeTotalCapacityLong() {
		// Follows the same cache checks as getBasicDataList and returns 0 wherever that method
		// would return no rows.
		long totalCap = 0L;
		
		List<?> confirmDataList = getDataController().getProxy()
				.getCache(SJctrCreateAltPathsConfirmData.class);
		
		if( null == confirmDataList || 0 == confirmDataList.size() ){
			return 0L;
		}
		
		SJctrCreateAltPathsConfirmData confirmData =
				(SJctrCreateAltPathsConfirmData)confirmDataList.get(0);
		
		List<SJctrCreateAltPathsPortLunInfo> portLunList = confirmData.getPortLunList();
		if( null == portLunList || 0 == portLunList.size() ){
			// データなし
			return 0L;
		}
		
		// ポートLUN情報リスト、１つのみ対象とする。
		SJctrCreateAltPathsPortLunInfo portLunInfo = portLunList.get(0);
		List lunDetailList = portLunInfo.getAlPortLun();
		List ldevDetailList = confirmData.getLdevDetailList();

		// 容量算出
		for( Object obj : lunDetailList ){
			SJmoPortLunDetail lunDetail = (SJmoPortLunDetail)obj;
			SJmoLdevIndex key = new SJmoLdevIndex();
			// The key is built from the detail's LDKC, CU and LDEV values so that it can be
			// matched against the LDEV detail list.
			key.setLdevIndex(lunDetail.getSLDKC(), lunDetail.getSCU(), lunDetail.getSLDEV());
			
			// 二分検索
			int index = Collections.binarySearch(ldevDetailList, key);
			// A negative result means the LDEV is absent, so that LUN adds nothing to the total.
			if( index < 0 ){
				// ない。
				continue;
			}
			// 容量加算
			SJmoLdevDetail ldevDetail = 
					(SJmoLdevDetail)ldevDetailList.get(index);
			// Every path is summed, so two paths to the same LDEV count its size twice; for
			// example, sizes 100 and 100 for one LDEV plus 50 for another give 250.
			totalCap += ldevDetail.getLLDEVLBASize();
		}
		
		return totalCap;
	}
	
//-- GetKind_IF  --------------------------------------------------------------
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(
			Class<? extends SJmoGetKind_IF> kindClass) {
		// An empty filter list and, below, a null range are returned for every kind class, because
		// this model's data comes from the cache bound in setModelData.
		List<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();
		return retList;
	}

	@Override
	protected SJmoGetRange_IF createModelRange(
			Class<? extends SJmoGetKind_IF> kindClass) {
		SJmoGetRange_IF ret = null;
		return ret;
	}
	
	@Override
	protected void initTable() {
		//-- カラムを作成しGUIに渡す。
		// LUN
		addColumn(new SJctrLunIdColumnFromPortLunTableKey(KEY_COL_LUNID));
		addColumn(new SJctrLdevIdColumnFromPortLunTableKey(KEY_COL_LDEVID));
		addColumn(new SJctrLdevNameColumnFromPortLunTableKey(KEY_COL_LDEVNAME));
		SJctrEmulationTypeColumnFromPortLunTableKey emuType =
				new SJctrEmulationTypeColumnFromPortLunTableKey(KEY_COL_EMUTYPE);
		// In HM mode the emulation type column is still added, but it is marked as unsupported.
		if( SJctrDataController.isHM() ) emuType.setSupportColumn(false);
		addColumn(emuType);
		addColumn(new SJctrLdevCapacityLUSEColumnFromPortLunTableKey(KEY_COL_LDEVCAP));
		addColumn(new SJctrArrayGroupColumnFromPortLunTableKey(KEY_COL_ARYGRP));
		addColumn(new SJctrPathNumColumnFromPortLunTableKey(KEY_COL_LUNNUM));
		addColumn(new SJctrALUAModeColumnFromPortLunTableKey(KEY_COL_ALUAMODE));
		// This column uses a literal key rather than one of the KEY_COL constants below.
		addColumn(new SJctrT10PiColumnFromPortLunTableKey("COM_COL_T10PI"));
	}
	//-- データ表へのバインド準備 --
	@Override
	protected void setModelData(Map<SJctrGetDirectWrapper, List<?>> models) {
		
		// 親のメソッドを実行
		Map<SJctrGetDirectWrapper, List<?>> map =
				new HashMap<SJctrGetDirectWrapper, List<?>>();
		// The parent receives a new empty map, so the models passed in are discarded and all data
		// comes from the cached confirm data.
		super.setModelData(map);
		
		//-- 画面表示用変数独自の詰め替え
		List<?> confirmDataList = getDataController().getProxy()
				.getCache(SJctrCreateAltPathsConfirmData.class);
		
		if( null == confirmDataList || 0 == confirmDataList.size() ){
			// With no confirm data the method logs and returns after the parent has run with the
			// empty map, so no basic data is bound.
			getLogUty().putlog("setModelData", "confirmData not found");
			return;
		}
		
		SJctrCreateAltPathsConfirmData confirmData =
				(SJctrCreateAltPathsConfirmData)confirmDataList.get(0);
		
		// Key情報→データ表に変換
		setBasicData(SJctrCreateAltPathsPortHGInfo.class, confirmData.getPortHGList());
		setBasicData(SJctrCreateAltPathsPortLunInfo.class,
				confirmData.getPortLunList());
		setBasicData(SJmoGetPortDetail.class, confirmData.getPortDetailList());
		setBasicData(SJmoGetPortAttributeInfo.class,
				confirmData.getPortAttributeList());
		setBasicData(SJmoGetLdevDetail.class, confirmData.getLdevDetailList());
		// The same LDEV detail list is bound under both SJmoGetLdevDetail and
		// SJctrLdevDetailLUSEInfo, so columns that look up either class find it.
		setBasicData(SJctrLdevDetailLUSEInfo.class,
				confirmData.getLdevDetailList());	
		setBasicData(SJmoGetLdevNicknameInfo.class, confirmData.getLdevNickList());
	}
	
	// このクラスで使用する定数
	// 列キー群
	public static final String KEY_COL_LUNID	= "COM_COL_LUNID";
	public static final String KEY_COL_LDEVID	= "COM_COL_LDEVID";
	public static final String KEY_COL_LDEVNAME	= "COM_COL_LDEVNAME";
	public static final String KEY_COL_EMUTYPE	= "COM_COL_EMUTYPE";
	public static final String KEY_COL_LDEVCAP	= "COM_COL_LDEVCAP";
	public static final String KEY_COL_ARYGRP	= "COM_COL_ARYGRP";
	public static final String KEY_COL_RAIDLEV	= "COM_COL_RAIDLEV";
	public static final String KEY_COL_LUNNUM	= "COM_COL_LUNNUM";
	public static final String KEY_COL_ALUAMODE	= "COM_COL_ALUAMODE";
	
	// 総容量のキー
	public static final String KEY_TOTAL_CAPACITY	= "COM_TOTAL_CAPACITY";

	// 単位変換
	public static final int CALC_UNIT = 1024;
}
