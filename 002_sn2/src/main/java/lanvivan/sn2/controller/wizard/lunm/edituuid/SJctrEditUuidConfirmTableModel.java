/*
 * Builds the confirmation table for the UUID edit wizard from the SJctrEditUuidData object cached
 * in the data controller's proxy. getBasicDataList flattens the cached port LUN lists into sorted
 * SJctrPortLunTableKey rows, one per port/LUN pair. makeTotalCapacityLong reuses those rows to sum
 * the matching LDEV sizes, and makeDataObject stores the formatted total before the base class
 * builds its data object. setModelData registers the cached port, LDEV, UUID, host group and
 * nickname lists. No filter or range is supplied, so the cache must be filled first; otherwise
 * there are no rows and the total is zero.
 */
package lanvivan.sn2.controller.wizard.lunm.edituuid;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrCapacityUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.column.SJctrEmulationTypeColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrLdevCapacityLUSEColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrLdevIdColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrLdevNameColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrLunIdColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrPortNameColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrUuidColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrLdevDetailLUSEInfo;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevUuidInfo;

public class SJctrEditUuidConfirmTableModel extends SJctrTableDataModel {
	
	/** ポート名 */
	public static final String KEY_PTNAME = "COM_COL_PTNAME" ;
	/** LUN ID */
	public static final String KEY_LUNID = "COM_COL_LUNID" ;
	/** LDEV ID */
	public static final String KEY_LDEVID = "COM_COL_LDEVID" ;
	/**LDEV名*/
	public static final String KEY_LDEVNAME = "COM_COL_LDEVNAME" ;
	/** UUID */
	public static final String KEY_UUID = "COM_COL_UUID" ;
	/** 構成クローン or エミュレーションタイプ */
	public static final String KEY_EMUTYPE = "COM_COL_EMUTYPE" ;
	/** 容量 */
	public static final String KEY_LDEVCAP = "COM_COL_LDEVCAP" ;
	/** 合計容量 */
	public static final String KEY_TOTAL_CAPACITY = "COM_TOTAL_CAPACITY" ;

	/**
	 * コンストラクタ
	 */
    public SJctrEditUuidConfirmTableModel() {
        super(false);
    }
    
	/**
	 * テーブルに表示させる基本データをモデルからリストで取得します。
	 * @param cls					モデルの種類
	 * @return						テーブルに表示させるデータ
	 */
	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		// The cls argument is ignored: rows always come from the first cached SJctrEditUuidData. A
		// missing or empty cache yields a fresh empty list rather than null.
		List<?> confirmDataList = getDataController().getProxy().getCache(SJctrEditUuidData.class);
		if(confirmDataList == null || confirmDataList.size() == 0){
			return new ArrayList<SJctrPortLunTableKey>();
		}
		SJctrEditUuidData editUuidData = (SJctrEditUuidData) confirmDataList.get(0);
		List<SJmoPortLunInfo> portLunInfoList = editUuidData.getPortLunInfoList();
		if(portLunInfoList == null || portLunInfoList.size() == 0) return new ArrayList<SJctrPortLunTableKey>();
		List<SJctrPortLunTableKey> retList = new ArrayList<SJctrPortLunTableKey>();
		// One key per port LUN detail, so a port with 2 LUNs and another with 3 give 5 rows; each
		// key keeps both the port info and its detail.
		for (SJmoPortLunInfo portLunInfo : portLunInfoList) {
			List<SJmoPortLunDetail> portLunDetailList = portLunInfo.getAlPortLun();
			for (SJmoPortLunDetail portLunDetail : portLunDetailList) {
				SJctrPortLunTableKey tableKey = new SJctrPortLunTableKey(portLunInfo, portLunDetail);
				retList.add(tableKey);
			}
		}
		// Rows are ordered by SJctrPortLunTableKey's natural ordering, whatever order the cached
		// lists were in.
		Collections.sort(retList);
		return retList;
	}
     
	/**
	 * このデータ モデルが保持するデータを含むデータオブジェクトを生成または取得します。
	 */
	@Override
	public void makeDataObject(){
		// The total is put into the manage data under KEY_TOTAL_CAPACITY before
		// super.makeDataObject runs.
		String totalCap = makeTotalCapacity();
		getManageData().setData(KEY_TOTAL_CAPACITY, totalCap);
		super.makeDataObject();
	}
	/**
	 * 合計容量を生成します。
	 */
	private String makeTotalCapacity(){
		// 容量（総計）
		long totalCap = makeTotalCapacityLong() ;
		// 容量単位変換
		SJctrCapacityUtility capUtil = getComUtility().getCapacityUtility();
		// The sum is in the unit of getLTotalLBASize; toUnitString turns it into the display
		// string, a zero total included.
		String result = capUtil.toUnitString(totalCap);
		return result;
	}
	/**
	 * 合計容量を生成します。
	 */
	private long makeTotalCapacityLong(){
		long totalCap = 0 ;
		// This reads the SJctrEditUuidData cache, so the total is zero unless that cache has been filled.
		List<?> confirmDataList = getDataController().getProxy().getCache(SJctrEditUuidData.class);
		if(confirmDataList == null || confirmDataList.size() == 0){
			return 0 ;
		}
		SJctrEditUuidData confirmData = (SJctrEditUuidData) confirmDataList.get(0);
		// Rows are rebuilt through getBasicDataList, so the total covers exactly the rows the
		// table shows; the cast holds because that method only returns SJctrPortLunTableKey lists.
		List<SJctrPortLunTableKey> portLunList = (List<SJctrPortLunTableKey>) getBasicDataList(SJctrPortLunTableKey.class);
		if(portLunList == null || portLunList.size() == 0) return 0 ;
		List ldevDtlList = confirmData.getLdevDetailList();
		if(ldevDtlList == null || ldevDtlList.size() == 0) return 0 ;
		for (SJctrPortLunTableKey portLun : portLunList) {
			//この要素に紐付くポートLUN情報
			SJmoPortLunDetail portlunDtl = portLun.getPortLunDetail();
			//この要素に紐付くLDEV情報
			SJmoLdevIndex ldevIndex = new SJmoLdevIndex() ;
			// The row's LDKC/CU/LDEV triple becomes the key searched for in the LDEV detail list.
			ldevIndex.setLdevIndex(portlunDtl.getSLDKC(), portlunDtl.getSCU(), portlunDtl.getSLDEV());
			//二分探索の前に明示的にソートする
			Collections.sort(ldevDtlList);
			int index = Collections.binarySearch(ldevDtlList, ldevIndex);
			// A row whose LDEV is not in the detail list adds nothing. Each row adds on its own,
			// so an LDEV reached through two port/LUN rows with LBA size 100 adds 200.
			if(index >= 0) {
				//合計容量を算出
				SJctrLdevDetailLUSEInfo ldevDtl = (SJctrLdevDetailLUSEInfo) ldevDtlList.get(index);
				totalCap += ldevDtl.getLTotalLBASize();	
			}
		}
		return totalCap ;
	}
	/**
     * このモデルに有効なフィルター条件をテーブルモデルから生成します。
     * <P>
     * フィルタ条件のリストには、このモデルで要求される全てのフィルタが含まれているとは限りません。
     * 適切なフィルタリング条件が取得できない場合は、データオブジェクトの内容に基いて、
     * フィルタ条件は設定しません。
     * @param kindClass				フィルタ条件に対応するモデルの種類。
     * @return						フィルタ条件
     */ 
    @Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
		// Returns an empty list: the rows come from the cached SJctrEditUuidData, not from a
		// filtered query.
		List<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>() ;
		return retList ;
	}

    /**
     * このテーブルモデルが有効なフィルタ条件を設定しきれない場合に、
     * このモデルに対する検索範囲情報を返します。
     * <P>
     * フィルタ条件を設定できた場合は返値は無効です。
     * @param kindClass				レンジ条件に対応するモデルの種類。
     * @return						レンジ条件
     */ 
     @Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
		// No range is given either; null is returned for every kind.
		SJmoGetRange_IF ret = null ;
		return ret;
	}
  
    
    /**
	 * テーブルの定義をします。
	 */
	@Override
	protected void initTable() {
		// ポート名
		addColumn(new SJctrPortNameColumnFromPortLunTableKey(KEY_PTNAME));
		// LUN ID
		addColumn(new SJctrLunIdColumnFromPortLunTableKey(KEY_LUNID));
		// LDEV ID
		addColumn(new SJctrLdevIdColumnFromPortLunTableKey(KEY_LDEVID));
		// LDEV名
		addColumn(new SJctrLdevNameColumnFromPortLunTableKey(KEY_LDEVNAME));
		// UUID
		addColumn(new SJctrUuidColumnFromPortLunTableKey(KEY_UUID));
		// 構成クローンorエミュレーションタイプ
		SJctrEmulationTypeColumnFromPortLunTableKey emuType = new SJctrEmulationTypeColumnFromPortLunTableKey(KEY_EMUTYPE);
		// On HM the emulation type column is still added, but marked as not supported.
		if(SJctrDataController.isHM()){
			emuType.setSupportColumn(false);
		}
		addColumn(emuType);
		// 容量
		addColumn(new SJctrLdevCapacityLUSEColumnFromPortLunTableKey(KEY_LDEVCAP));
	}
	
	/**
	 * このテーブルモデルに表示するデータを設定します。
	 * <P>
	 * モデルの種類と対応するリストがマップに含まれている必要があります。
	 * @param models				モデルとそのデータを示すマップ
	 */
	@Override
	protected void setModelData(Map<SJctrGetDirectWrapper, List<?>> models) {
		// The models map passed in is not used: the base class gets an empty map, and each list is
		// then registered from the cache with setBasicData.
		Map<SJctrGetDirectWrapper, List<?>> map = new HashMap<SJctrGetDirectWrapper, List<?>>();
		super.setModelData(map);
		List<?> confirmDataList = getDataController().getProxy().getCache(SJctrEditUuidData.class);
		if(confirmDataList == null || confirmDataList.size() == 0){
			// A missing cache is only logged and no basic data is set; getBasicDataList also
			// returns no rows in this case.
			getLogUty().putlog("setModelData", "confirmData not found");
		}else{
			SJctrEditUuidData confirmData = (SJctrEditUuidData) confirmDataList.get(0);
			setBasicData(SJmoGetPortDetail.class, confirmData.getPortDetailList());
			setBasicData(SJmoGetPortLunInfo.class, confirmData.getPortLunInfoList());
			// The same LDEV detail list is registered under both SJmoGetLdevDetail and
			// SJctrLdevDetailLUSEInfo, so both kinds see the same entries.
			setBasicData(SJmoGetLdevDetail.class, confirmData.getLdevDetailList());
			setBasicData(SJctrLdevDetailLUSEInfo.class, confirmData.getLdevDetailList());
			setBasicData(SJmoLdevUuidInfo.class, confirmData.getLdevUuidInfoList());
			setBasicData(SJmoHostGroupInfo.class, confirmData.getHostGroupInfoList());
			setBasicData(SJmoGetLdevNicknameInfo.class, confirmData.getLdevNicknameInfoList());
		}
	}
}
