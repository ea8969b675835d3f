/*
 * Builds the row list for a table of LUN paths on one port whose host reservation is set, and
 * defines its columns. getBasicDataList starts from port-LUN keys cached by the data controller
 * and looks up their port in the cached port-LUN info. It then matches each key to that port's
 * detail entries and keeps only the paths whose host-reserve value, fetched through the data
 * controller, is neither 0 nor 64. The host-reserve list is also registered as basic data under
 * SJctrGetHostReserve. initTable lays out six flat columns followed by a grouped set of VSS
 * columns.
 */
package lanvivan.sn2.controller.wizard.lunm.relhostreserve.properties;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.serverux.dataimpl.LUNMgetHostReserved;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.column.SJctrLdevIdColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrLdevNameColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrLunIdColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrParentColumn;
import lanvivan.sn2.controller.com.column.SJctrPathNumColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrPortNameColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrVSSDeviceNameColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrVSSLdevIdColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrVSSSsidColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrVirtualStorageSystemColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.comparator.SJctrPortLunDetailComparator;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;
import lanvivan.sn2.controller.wizard.lunm.relhostreserve.com.SJctrGetHostReserve;
import lanvivan.sn2.controller.wizard.lunm.relhostreserve.com.SJctrRsvStatusColumnFromPortLunTableKey;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;

/**
 * コンポーネントとリソース操作を橋渡しするクラスです。
 */
public class SJctrHostReserveLunTableModel extends SJctrTableDataModel {

	/** カラムID ポート名 */
	public static final String KEY_COL_PTNAME	= "COM_COL_PTNAME";
	/** カラムID LUN */
	public static final String KEY_COL_LUNID	= "COM_COL_LUNID";
	/** カラムID LDEVID */
	public static final String KEY_COL_LDEVID	= "COM_COL_LDEVID";
	/** カラムID LDEV名 */
	public static final String KEY_COL_LDEVNAME	= "COM_COL_LDEVNAME";
	/** カラムID パス数*/
	public static final String KEY_COL_LUNNUM	= "COM_COL_LUNNUM";
	/** カラムID 予約ステータス */
	public static final String KEY_COL_HTRSVST	= "COM_COL_HTRSVST";
	
	/** VSSモード用 カラムID UVMモード */
	public static final String KEY_COL_VSS_UVM_MODE = "COM_COL_HUVM_MODE";
	/** VSSモード用 カラムID VSS */
	public static final String KEY_COL_VSS = "COM_COL_VSS";
	/** VSSモード用 カラムID VSS機種+S/N */
	public static final String KEY_COL_VSS_MDL_SN = "COM_COL_VSS_MDL_SN";
	/** VSSモード用 カラムID VSS配下LDEVID */
	public static final String KEY_COL_VSS_LDEVID = "COM_COL_VSS_LDEVID";
	/** VSSモード用 カラムID VSS配下LDEV装置名 */
	public static final String KEY_COL_VSS_DEVNAME = "COM_COL_VSS_DEVNAME";
	/** VSSモード用 カラムID VSS配下SSID */
	public static final String KEY_COL_VSS_SSID = "COM_COL_VSS_SSID";
	
	/** VSSモード用 項目表示グループID */
	public static final String GUID_VSS = "VDKC";
    
	/**
	 * Error codes thrown with function 10 and module 22. The first is used when the cached
	 * port-LUN info or the host-reserve info is missing, and the second when the first key's port
	 * is absent from the cached port list.
	 */
	static public int HOSTRSV_ERR_CACHE_INVALID_LEVEL4 = 107002;
    static public int HOSTRSV_ERR_PORT_NOT_EXIST_LEVEL4 = 106501;

	/**
	 * Supplies no search terms for any kind: a new empty list is returned on every call, and
	 * createModelRange below gives no range.
	 */
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
		
		List<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();

		return retList;
	}

	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
		return null;
	}

	/**
	 * Shared comparator used both to sort the port's detail list and to binary-search it. Both
	 * steps must use the same ordering, or the search result is undefined.
	 */
	static final SJctrPortLunDetailComparator PORTLUN_COMP = new SJctrPortLunDetailComparator();
	@SuppressWarnings("unchecked")
	@Override
	public List<?> getBasicDataList(Class<?> clase) {

		SJctrHostReserveDC dc = (SJctrHostReserveDC)getDataController();
		// The keys to show come from the controller's cache under a fixed string key. A null or
		// empty list yields an empty table rather than an error.
		List<SJctrPortLunTableKey> cacheKeyList = (List<SJctrPortLunTableKey>)dc.getProxy().getCache("KEY_PORTLUN_TO_VIEWHOSTRSV");
		if (cacheKeyList == null ||
            cacheKeyList.size() == 0) {
			return new ArrayList<SJctrPortLunTableKey>(0);
		}
		
		// LUN情報を取得
		List<SJmoPortLunInfo> moPortLunInfoList
							= (List<SJmoPortLunInfo>)getDataController().getProxy().getCache(SJmoGetPortLunInfo.class);
		// Without cached port-LUN info the table cannot be built. A warning is logged and an
		// SJcException with code 107002 is thrown instead of returning an empty list.
		if (moPortLunInfoList == null ||
		    moPortLunInfoList.size() == 0) {
			
			SJctrLogUty.warn(this.getClass().getSimpleName(),
                             "checkConstructData",
                             "SJmoGetPortLunInfo Not Found in the Cache.");

            SJctrError err
                = new SJctrError(10,
                                 22,
                                 HOSTRSV_ERR_CACHE_INVALID_LEVEL4);
            SJcException exp = err.createException();
            throw exp;
		}
        // ポート情報はここでチェックする
        SJmoPortIndex portIndex = new SJmoPortIndex();
        // Only the first key's port is looked up, so the whole table is built against that single
        // port's info.
        SJctrPortLunTableKey firstKey
            = (SJctrPortLunTableKey)cacheKeyList.get(0);
        portIndex.setSPort(firstKey.getPortLunInfo().getSPort());
		// Binary search with natural ordering compares a port index holding only the port number
		// against the cached info list, so that list must already be in that order. A negative
		// result means the port is not present and raises code 106501.
		int searchIdx = Collections.binarySearch(moPortLunInfoList, portIndex);
        if (searchIdx < 0) {
			SJctrError err = new SJctrError(10,
                                            22,
                                            HOSTRSV_ERR_PORT_NOT_EXIST_LEVEL4);
			SJcException exp = err.createException();
			throw exp;
		}        
        SJmoPortLunInfo moPortLunInfo
            = moPortLunInfoList.get(searchIdx);
        List<SJmoPortLunDetail>
            moPortLunDtlList = moPortLunInfo.getAlPortLun();
        // Sorts the port's detail list in place with PORTLUN_COMP so the per-key binary search
        // below is valid.
        Collections.sort(moPortLunDtlList, PORTLUN_COMP);

		// HostReserveからパスの予約状態を取得する
		List<LUNMgetHostReserved> hostReserveList
            = dc.getHostReservedList(firstKey);

        // A null list means fetching failed and throws code 107002. An empty list just means
        // nothing is reserved, and an empty table is returned.
        if (hostReserveList == null) {
            SJctrLogUty.warn(this.getClass().getSimpleName(),
                             "checkConstructData",
                             "Getting Host-Reserved info failed.");
            
            SJctrError err = new SJctrError(10,
                                            22,
                                            HOSTRSV_ERR_CACHE_INVALID_LEVEL4);
            SJcException exp = err.createException();
            throw exp;
        } else if (hostReserveList.size() == 0) {
            return new ArrayList<SJctrPortLunTableKey>(0);
        }
        // Registers the reserve list as basic data under SJctrGetHostReserve. It sits after both
        // checks, so only a non-empty list is stored.
        setBasicData(SJctrGetHostReserve.class, hostReserveList);

		List<Object> retList = new ArrayList<Object>();
		
		for (int i = 0; i < cacheKeyList.size(); i++) {
			SJctrPortLunTableKey tableKey = cacheKeyList.get(i);
            SJmoPortLunDetail moPortLunDetail = null;
			
			// 既にLUN情報がキャッシュに存在しているかチェック
            searchIdx = Collections.binarySearch(moPortLunDtlList,
                                          tableKey.getPortLunDetail(),
                                          PORTLUN_COMP);

			// A key with no matching detail on the port is logged and skipped, so the result can
			// hold fewer rows than there are cached keys.
			if (searchIdx >= 0) {
				// LUN情報がある場合はそのLUN情報を取得
				moPortLunDetail = moPortLunDtlList.get(searchIdx);
			} else {
                // ログ
                SJctrLogUty.warn(this.getClass().getSimpleName(), "checkConstructData",
                                 "Port#= " + portIndex.getSPort() +
                                 ", HostGroup#= " + tableKey.getPortLunDetail().getSHostGroup() +
                                 ", Lun= " + tableKey.getPortLunDetail().getSLUN() + " Not Found!!!");
				continue;
			}
			// Host-Reserveのキーとの一致チェック
            short sLun = moPortLunDetail.getSLUN();
            // Matching is by LUN number alone: the first reserve entry with the same LUN decides
            // the row, and the break stops any later entry with that LUN from adding a duplicate.
            // For example, LUN 3 with reserve value 64 is dropped, while value 1 adds a row. If no
            // entry has the LUN, nothing is added.
            for (int j = 0; j < hostReserveList.size(); j++) {
                LUNMgetHostReserved hostReserve = hostReserveList.get(j);
                if (sLun != hostReserve.getSLUN()) {
                    // キーがLuNと不一致
                    continue;
                }

                if (hostReserve.getLHostReserved() != 0L &&
                    hostReserve.getLHostReserved() != 64L) {
                    // 予約状態が 0 と 64 以外の場合のみ一覧に追加する
                    SJctrPortLunTableKey newTableKey
                        = new SJctrPortLunTableKey(moPortLunInfo, moPortLunDetail);
                    // The added key is built from the info and detail found in the cache here, not
                    // taken from the cached key itself.
                    retList.add(newTableKey);
                }
                break;
            }
		}

		return retList;
	}
	
	/**
	 * テーブルの構成を定義します。
	 */
	@Override
	protected void initTable() {
		// Six flat columns, each reading its value from the row's port-LUN key.
		addColumn(new SJctrPortNameColumnFromPortLunTableKey(KEY_COL_PTNAME));
		addColumn(new SJctrLunIdColumnFromPortLunTableKey(KEY_COL_LUNID));
		addColumn(new SJctrLdevIdColumnFromPortLunTableKey(KEY_COL_LDEVID));
		addColumn(new SJctrLdevNameColumnFromPortLunTableKey(KEY_COL_LDEVNAME));
		addColumn(new SJctrPathNumColumnFromPortLunTableKey(KEY_COL_LUNNUM));
		addColumn(new SJctrRsvStatusColumnFromPortLunTableKey(KEY_COL_HTRSVST));
		
		// The VSS columns sit under one parent column tagged with the VSS group ID. The parent is
		// added to the table before its four children are attached to it.
		SJctrParentColumn vssParentsColumn = new SJctrParentColumn(KEY_COL_VSS);
		vssParentsColumn.setPartsId(GUID_VSS);
		addColumn(vssParentsColumn);
		vssParentsColumn.addColumn(new SJctrVirtualStorageSystemColumnFromPortLunTableKey(KEY_COL_VSS_MDL_SN));
		vssParentsColumn.addColumn(new SJctrVSSLdevIdColumnFromPortLunTableKey(KEY_COL_VSS_LDEVID));
		vssParentsColumn.addColumn(new SJctrVSSDeviceNameColumnFromPortLunTableKey(KEY_COL_VSS_DEVNAME));
		vssParentsColumn.addColumn(new SJctrVSSSsidColumnFromPortLunTableKey(KEY_COL_VSS_SSID));

		// LUN ID is set as the primary column.
		setPrimaryColumn(KEY_COL_LUNID);
	}
}
