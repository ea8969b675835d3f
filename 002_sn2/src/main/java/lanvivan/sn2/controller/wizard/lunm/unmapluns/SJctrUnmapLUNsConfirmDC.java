/*
 * Confirmation-screen data controller for unmapping LUN paths. The constructor registers a confirm
 * table model under KEY_TABLE. checkStartData validates the cached SJctrUnmapLUNsConfirmData
 * before the screen starts, and getConfirmData returns that same cache entry. Both methods read
 * the cache entry keyed by the simple name of SJctrUnmapLUNsConfirmData, so whatever fills that
 * entry must store a list holding exactly one such object.
 */
package lanvivan.sn2.controller.wizard.lunm.unmapluns;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevLuseInfo;

public class SJctrUnmapLUNsConfirmDC extends SJctrConfirmDataController{

	protected static final int DISP_ID = 0x0110006F;

	/** 確認画面のテーブルデータ */
	public static final String KEY_TABLE = "COM_TABLE";

	/** スタート時データ異常エラー */
	public static final int EC_START_MODEL_DATA_ERROR = 107003;

	/**
	 * コンストラクタ
	 * @throws SJcException
	 */
	public SJctrUnmapLUNsConfirmDC() throws SJcException {
		super(DISP_ID);

		initDataModel();
	}

	/**
	 * 画面ごとにDataModelの初期化
	 */
	private void initDataModel() {
		// Registers an SJctrConfirmTableModel under KEY_TABLE, the key callers use to reach the
		// confirm table.
		addDataObjectModel(KEY_TABLE, new SJctrConfirmTableModel());
	}

	@SuppressWarnings("unchecked")
	@Override
	public boolean checkStartData() {
		boolean ret = true;

		List<?> confirmDataList = (List<?>)getCache(SJctrUnmapLUNsConfirmData.class.getSimpleName());
		// Exactly one confirm-data object must be cached. A null list, an empty list or more than
		// one entry aborts the start by throwing the SJcException built from
		// EC_START_MODEL_DATA_ERROR, so the method never returns false.
		if(confirmDataList == null || confirmDataList.size() != 1) {
			SJctrError err = new SJctrError(10, 22, EC_START_MODEL_DATA_ERROR);
			SJcException exp = err.createException();
			throw exp;
		}

		SJctrUnmapLUNsConfirmData confirmData = (SJctrUnmapLUNsConfirmData)confirmDataList.get(0);

		List<SJctrPortLunTableKey> delLuPath = confirmData.getDelLuPathList();
		List<SJmoPortDetail> portDetail = confirmData.getPortDetail();
		List<SJmoPortHostGroupInfo> portHg = confirmData.getPortHostGroupInfo();
		List<SJmoPortIscsiTargetInfo> portIt = confirmData.getPortIscsiTargetInfo();
		List<SJmoPortLunInfo> portLun = confirmData.getPortLunInfo();
		List<SJmoLdevDetail> ldevDetail = confirmData.getLdevDetail();
		List<SJmoLdevLuseInfo> luseInfo = confirmData.getLdevLuseInfo();

		// Host groups and iSCSI targets are alternatives, so the check fails only when both lists
		// are missing or empty; for example, an empty host group list with one iSCSI target
		// passes. luseInfo need only be non-null, so an empty LUSE list is accepted, and the
		// nickname list is not checked at all.
		if (delLuPath == null || delLuPath.size() <= 0 ||
				portDetail == null || portDetail.size() <= 0 ||
				((portHg == null || portHg.size() <= 0) && (portIt == null || portIt.size() <= 0)) ||
				portLun == null || portLun.size() <= 0 ||
				ldevDetail == null || ldevDetail.size() <= 0 ||
				luseInfo == null) {
			SJctrError err = new SJctrError(10, 22, EC_START_MODEL_DATA_ERROR);
			SJcException exp = err.createException();
			throw exp;
		}

		return ret;
	}

	@Override
	public Map<String, List<?>> getConfirmData() {
		Map<String, List<?>> retMap = new HashMap<String, List<?>>();

		// The cached list is stored as is; if nothing is cached, the map holds a null value under
		// the key.
		retMap.put(SJctrUnmapLUNsConfirmData.class.getSimpleName(), (List<?>)getCache(SJctrUnmapLUNsConfirmData.class.getSimpleName()));

		return retMap;
	}
}
