/*
 * Supplies the LDEV table of the QS LDEV creation wizard from cached data. getBasicDataList
 * registers the cached "KEY_ADD_LDEV_DETAIL" list under the SJmoGetLdevDetail key and returns it.
 * It also copies the RSG, virtual DKC and virtual LDEV lists from their own cache entries into
 * basic data under the same keys. setModelData passes an empty map to the parent and then
 * registers the LDEV detail list read again from the cache. initTable defines ten columns; unlike
 * the confirmation table there is no volume type column.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.qs.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.column.SJctrCapacityColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrEmulationTypeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevIdFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrVssModelSNoLdevColumnFromVirtualDKC;
import lanvivan.sn2.controller.com.column.cvs.SJctrLdevNameFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.cvs.SJctrRsgFromLdevDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.column.SJctrCLPRFromLDEVDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.com.column.SJctrMPPKGColumnFromLdevDetail;
import lanvivan.sn2.controller.wizard.cvs.com.column.SJctrSSIDFromLDEVDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.com.column.SJctrT10PIColumn2FromLDEVDetail;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.com.SJctrCreateLDEVsDef;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.model.SJctrCreateLDEVsBaseTableModel;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualDkc;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualLdev;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;

public class SJctrQsTableModel
		extends SJctrCreateLDEVsBaseTableModel
		implements SJctrCreateLDEVsDef, SJctrCVSMacro
		{

	/**
	 * 初期表示を行うためのデータをCacheから取得する。<br>
	 * 1. KEY_ADD_LDEV_DETAILからデータを取得({@link SJmoGetLdevDetail}の<br>
	 *  リストを取得) <br>
	 * 2. SJmoGetLdevDetailからDataをセット                                   <br>
	 * 3. RSG、VDKC、VLDEVの情報をキャッシュから取得してセット                <br>
	 *
	 * @param Class _class
	 * @return List<?>
	 */
	@Override
	public List<?> getBasicDataList(Class<?> _class) {
		// キャッシュからGetLDEVDetailデータを取得する。
		List DataList = getDataController().getProxy().getCache(
				"KEY_ADD_LDEV_DETAIL");
		// A missing cache entry is replaced by an empty list, so the method never returns null,
		// and an empty list is what gets registered.
		if(DataList == null) {
			DataList = new ArrayList();
		}

		// GetLDEVDetailの情報のみセットアップ
		setBasicData(SJmoGetLdevDetail.class, DataList);

		//RSG情報をキャッシュから取得する
		List<SJmoRSGgetAllRsgs> allRsgsList =
			(List<SJmoRSGgetAllRsgs>)getDataController().getProxy().getCache(KEY_CLASS_GETRSGDETAIL);
		// The RSG, VDKC and VLDEV lists are cast without checks and passed on even when the cache
		// returns null for them.
		setBasicData(KEY_CLASS_GETRSGDETAIL, allRsgsList);

		//VDKCの情報を取得
		List<SJmoHUVMVirtualDkc> VDkcList =
			(List<SJmoHUVMVirtualDkc>)getDataController().getProxy().getCache(KEY_CLASS_GETHUVMVDKC);
		setBasicData(KEY_CLASS_GETHUVMVDKC, VDkcList);

		//VLDEVの情報を取得
		List<SJmoHUVMVirtualLdev> VLdevList =
			(List<SJmoHUVMVirtualLdev>)getDataController().getProxy().getCache(KEY_CLASS_GETHUVMVLDEV);
		setBasicData(KEY_CLASS_GETHUVMVLDEV, VLdevList);

		// The returned list is the same one registered under SJmoGetLdevDetail.
		return DataList;

	}

	@Override
	protected void setModelData(Map<SJctrGetDirectWrapper, List<?>> models){
		Map<SJctrGetDirectWrapper, List<?>> map = new HashMap<SJctrGetDirectWrapper ,List<?>>();
		// The models argument is ignored and the parent gets an empty map. The LDEV list read from
		// the cache afterwards has no null check here, unlike in getBasicDataList, so a missing
		// entry is passed on as null.
		super.setModelData(map);

		// Cache上から再度LDEVデータを取得する。
		List LDEVData = getDataController().getProxy().getCache(
				"KEY_ADD_LDEV_DETAIL");
		// GetLDEVDetailの情報のみセットアップ
		setBasicData(SJmoGetLdevDetail.class, LDEVData);
	}

	@Override
	protected void initTable() {
		// These keys match those of the confirmation table, except that COM_COL_VOLTYPE is absent.
		final String IMPL_KEY_LDEVID     = "COM_COL_LDEVID";
		final String IMPL_KEY_LDEVNAME   = "COM_COL_LDEVNAME";
		final String IMPL_KEY_LDEVEMU    = "COM_COL_EMUTYPE";
		final String IMPL_KEY_LDEVCAP    = "COM_COL_LDEVCAP";
		final String IMPL_KEY_LDEVSSID   = "COM_COL_SSID";
		final String IMPL_KEY_LDEV_CLPR  = "COM_COL_CLPR";
		final String IMPL_KEY_LDEVMPP    = "COM_COL_MPPKG";
		final String IMPL_KEY_LDEVT10    = "COM_COL_T10PI";
		final String IMPL_KEY_RSGNAME    = "COM_COL_RSGNAME";
		final String IMPL_KEY_VSS        = "COM_COL_V_STORAGE_SYSTEM";

		// Columns are added in this order, starting with LDEV ID.
		addColumn(new SJctrLdevIdFromLdevDetailColumn(IMPL_KEY_LDEVID));
		addColumn(new SJctrLdevNameFromLdevDetailColumn(IMPL_KEY_LDEVNAME));
		addColumn(new SJctrEmulationTypeFromLdevDetailColumn(IMPL_KEY_LDEVEMU));
		addColumn(new SJctrCapacityColumnFromLdevDetail(IMPL_KEY_LDEVCAP));
		addColumn(new SJctrSSIDFromLDEVDetailColumn(IMPL_KEY_LDEVSSID));
		addColumn(new SJctrCLPRFromLDEVDetailColumn(IMPL_KEY_LDEV_CLPR));
		addColumn(new SJctrMPPKGColumnFromLdevDetail(IMPL_KEY_LDEVMPP));
		addColumn(new SJctrT10PIColumn2FromLDEVDetail(IMPL_KEY_LDEVT10));
		addColumn(new SJctrRsgFromLdevDetailColumn(IMPL_KEY_RSGNAME));
		SJctrVssModelSNoLdevColumnFromVirtualDKC vssMdlSNoLdev = new SJctrVssModelSNoLdevColumnFromVirtualDKC(IMPL_KEY_VSS);
		// partsIdを設定する
		vssMdlSNoLdev.setPartsId("VDKC");
		addColumn(vssMdlSNoLdev);
	}
}
