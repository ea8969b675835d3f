/*
 * Supplies the confirmation table of the QS LDEV creation wizard entirely from a cached
 * confirmation object, not from a new query. getBasicDataList and setModelData each read the first
 * element of the KEY_CLASS_CONFIRMDATA cache. The first registers the RSG, virtual DKC and virtual
 * LDEV lists it carries and returns its LDEV detail list. The second registers only that LDEV
 * detail list, under the SJmoGetLdevDetail key. The model filter is empty and the model range is
 * null, so the base class is given no query conditions. initTable defines the eleven columns,
 * including volume type and the virtual storage system column.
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
import lanvivan.sn2.controller.com.column.SJctrVolumeTypeFromLdevDetailColumn;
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
import lanvivan.sn2.controller.wizard.cvs.createldevs.qs.cntl.SJctrCreateLDEVsQsConfirmData;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualDkc;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualLdev;

public class SJctrQsConfirmTableModel
		extends SJctrCreateLDEVsBaseTableModel
		implements SJctrCreateLDEVsDef, SJctrCVSMacro
		{

	/**
	 * 初期表示を行うためのデータをCacheから取得する。<br>
	 * 1. KEY_CLASS_CONFIRMDATAから{@link SJctrCreateLDEVsQsConfirmData}を取得 <br>
	 * 2. RSG、VDKC、VLDEVの情報をセット                                      <br>
	 * 3. LDEV詳細情報のリストを返す                                          <br>
	 * @param Class _class
	 * @return List<?>
	 */
	@Override
	public List<?> getBasicDataList(Class<?> _class) {
		//確認データをキャッシュから取得する。
		List<?> confirmDataList = getDataController().getProxy().getCache(
				KEY_CLASS_CONFIRMDATA);
		// When the cache entry is missing or empty, an empty list is returned and none of the RSG,
		// VDKC or VLDEV data is registered.
		if(confirmDataList == null || confirmDataList.size() == 0) {
			return new ArrayList<Object>();
		}

		// Only the first cached element is used, and it must be an SJctrCreateLDEVsQsConfirmData
		// or the cast fails.
		SJctrCreateLDEVsQsConfirmData confirmData = (SJctrCreateLDEVsQsConfirmData)confirmDataList.get(0);

		//RSGの情報を確認データから取得する。
		List<?> allRsgsList = confirmData.getAllRsgsList();
		// The RSG, VDKC and VLDEV lists are registered under the same keys that SJctrQsTableModel
		// uses, but here they come from the confirmation object rather than from their own cache
		// entries.
		setBasicData(KEY_CLASS_GETRSGDETAIL, allRsgsList);

		//VDKCの情報を取得
		List<SJmoHUVMVirtualDkc> VDkcList = confirmData.getVDkcList();
		setBasicData(KEY_CLASS_GETHUVMVDKC, VDkcList);

		//VLDEVの情報を取得
		List<SJmoHUVMVirtualLdev> VLdevList = confirmData.getVLdevList();
		setBasicData(KEY_CLASS_GETHUVMVLDEV, VLdevList);

		// The LDEV detail list of the confirmation object is returned as the basic data list.
		return confirmData.getLdevDetailList();

	}

	@Override
	protected void setModelData(Map<SJctrGetDirectWrapper, List<?>> models){
		// The models argument is ignored: the parent always receives an empty map, and the only
		// data set afterwards is the cached LDEV detail list.
		Map<SJctrGetDirectWrapper, List<?>> map = new HashMap<SJctrGetDirectWrapper ,List<?>>();
		super.setModelData(map);

		//確認データをキャッシュから取得する。
		List<?> confirmDataList = getDataController().getProxy().getCache(
				KEY_CLASS_CONFIRMDATA);
		if(confirmDataList == null || confirmDataList.size() == 0) {
			// With no confirmation data, the parent has still been given the empty map, and no
			// LDEV detail data is set.
			return;
		}

		// The same cached object as in getBasicDataList is read again, so both methods see the
		// same LDEV detail list.
		SJctrCreateLDEVsQsConfirmData confirmData = (SJctrCreateLDEVsQsConfirmData)confirmDataList.get(0);

		// GetLDEVDetailの情報のみセットアップ
		setBasicData(SJmoGetLdevDetail.class, confirmData.getLdevDetailList());
	}

	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> _kind) {
		List<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();
		// An empty list means no search conditions are applied for any kind.
		return retList;
	}

	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> _kind) {
		// A null range is returned for every kind.
		return null;
	}

	@Override
	protected void initTable() {
		// These strings are the column keys passed to each column's constructor.
		final String IMPL_KEY_LDEVID     = "COM_COL_LDEVID";
		final String IMPL_KEY_LDEVNAME   = "COM_COL_LDEVNAME";
		final String IMPL_KEY_LDEVEMU    = "COM_COL_EMUTYPE";
		final String IMPL_KEY_LDEVCAP    = "COM_COL_LDEVCAP";
		final String IMPL_KEY_LDEVVOL    = "COM_COL_VOLTYPE";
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
		addColumn(new SJctrVolumeTypeFromLdevDetailColumn(IMPL_KEY_LDEVVOL));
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
