/*
 * Fills the confirmation screen of the remote replica option edit from the single
 * SJctrEditRemoteReplicaOptsConfirmData held in the cache. The constructor registers one simple
 * model for the system options and three unpaged tables for the TC CU, UR system and UR CU
 * options. checkConstructData then copies the copy type and the first TC system option entry into
 * the simple model and hands each option list to its table. checkStartData and checkConstructData
 * both go through getConfirmDataObject, which throws when the cache holds no usable entry, and
 * getConfirmData passes the cached list on to the apply step.
 */
package lanvivan.sn2.controller.wizard.replication.remote.editremotereplicaopts;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyCUOptionSystemInfo;

/**
 * リモートレプリカオプション編集の確認画面のデータコントローラです。<br>
 * 確認データのコピー種別に応じて、システムオプションとCUオプションを表示します。
 */
public class SJctrEditRemoteReplicaOptsConfirmDC extends SJctrConfirmDataController {

	/** 画面ID */
	private static final int DISP_ID = 17831202;

	/** システムオプション(TC/GAD)のキー */
	private static final String KEY_SYSTEM_OPT = "COM_SYSTEM_OPTION";
	/** CUオプション(TC)テーブルのキー */
	private static final String KEY_TABLE_TC_CUS = "COM_TABLE_SELECTED_TC_CUS";
	/** システムオプション(UR)テーブルのキー */
	private static final String KEY_TABLE_UR_SYSTEM = "COM_TABLE_UR_SYSTEM";
	/** CUオプション(UR)テーブルのキー */
	private static final String KEY_TABLE_UR_CUS = "COM_TABLE_SELECTED_UR_CUS";

	/** システムオプションの項目キー */
	private static final String ITEM_COPY_TYPE = "COM_COPY_TYPE";
	/**
	 * Item keys in the system option model; checkConstructData writes each of these values as a
	 * String.
	 */
	private static final String ITEM_MAX_INIT_COPY = "COM_MAXIMUM_INIT_COPY_ACTIVITIES";
	private static final String ITEM_MAX_INIT_COPY_HA = "COM_MAXIMUM_INIT_COPY_ACTIVITIES_HA";
	private static final String ITEM_PATH_BLOCKADE_WATCH = "COM_PATH_BLOCKADE_WATCH";
	private static final String ITEM_PATH_BLOCKADE_SIM_WATCH = "COM_PATH_BLOCKADE_SIM_WATCH";
	private static final String ITEM_SERVICES_SIM = "COM_SERVICES_SIM_OF_REMOTE_COPY";
	private static final String ITEM_MAX_INIT_COPY_UNIT = "COM_MAXIMUM_INIT_COPY_ACTIVITIES_UNIT";

	/**
	 * コンストラクタ
	 * @throws SJcException 例外
	 */
	public SJctrEditRemoteReplicaOptsConfirmDC() throws SJcException {
		// initDataModel runs right after super(DISP_ID), so all four models exist before any check
		// method looks them up by key.
		super(DISP_ID);
		initDataModel();
	}

	private void initDataModel() {
		addDataObjectModel(KEY_SYSTEM_OPT, new SJctrSimpleDataModel());
		SJctrEditRemoteReplicaOptsTcCusTableDataModel tcCus = new SJctrEditRemoteReplicaOptsTcCusTableDataModel();
		// Each of the three tables is set unpaged before it is registered.
		tcCus.setPaging(false);
		addDataObjectModel(KEY_TABLE_TC_CUS, tcCus);
		SJctrEditRemoteReplicaOptsUrSystemOptConfirmTableDataModel urSystem = new SJctrEditRemoteReplicaOptsUrSystemOptConfirmTableDataModel();
		urSystem.setPaging(false);
		addDataObjectModel(KEY_TABLE_UR_SYSTEM, urSystem);
		SJctrEditRemoteReplicaOptsUrCusTableDataModel urCus = new SJctrEditRemoteReplicaOptsUrCusTableDataModel();
		urCus.setPaging(false);
		addDataObjectModel(KEY_TABLE_UR_CUS, urCus);
	}

	/**
	 * 確認データがあることを確認します。
	 */
	@Override
	public boolean checkStartData() {
		// Called only for its check. The returned object is discarded, and the method either
		// returns true or throws the exception raised by getConfirmDataObject.
		getConfirmDataObject();
		return true;
	}

	/**
	 * 確認データを画面の各モデルへ設定します。
	 */
	@Override
	public boolean checkConstructData() {
		SJctrEditRemoteReplicaOptsConfirmData confirmData = getConfirmDataObject();
		// The simple model registered in initDataModel is cast back, and its manage data object
		// receives every system option value.
		SJctrDataObject systemData = ((SJctrSimpleDataModel) getDataObjectModel(KEY_SYSTEM_OPT)).getManageData();
		// The copy type is stored as text, for example 1 becomes "1". It is set even when no TC
		// system option entry exists, and it stays "-1" if the type was never set.
		systemData.setData(ITEM_COPY_TYPE, String.valueOf(confirmData.getCopyType()));

		List<SJmoTrueCopyCUOptionSystemInfo> systemTc = confirmData.getSystemOptInfoTc();
		// Only the first TC system option entry is used. A null list, an empty list or a null
		// first element leaves the system option items unset and the TC table's maxInitCopyAct at
		// its previous value, which is 0 for a new table.
		if (systemTc != null && !systemTc.isEmpty() && systemTc.get(0) != null) {
			SJmoTrueCopyCUOptionSystemInfo system = systemTc.get(0);
			systemData.setData(ITEM_MAX_INIT_COPY, String.valueOf(system.getIMaxInitCopy()));
			systemData.setData(ITEM_MAX_INIT_COPY_HA, String.valueOf(system.getIMaxInitCopyHA()));
			systemData.setData(ITEM_PATH_BLOCKADE_WATCH, String.valueOf(system.getIPathBlockadeWatch()));
			systemData.setData(ITEM_PATH_BLOCKADE_SIM_WATCH, String.valueOf(system.getIPathBlockadeSIMWatch()));
			systemData.setData(ITEM_SERVICES_SIM, String.valueOf(system.getIServiceSIMReport()));
			systemData.setData(ITEM_MAX_INIT_COPY_UNIT, String.valueOf(system.getICopyCountFlg()));
			SJctrEditRemoteReplicaOptsTcCusTableDataModel tcCus =
				(SJctrEditRemoteReplicaOptsTcCusTableDataModel) getDataObjectModel(KEY_TABLE_TC_CUS);
			// The same copy count flag written under ITEM_MAX_INIT_COPY_UNIT is also handed to the
			// TC CU table.
			tcCus.setMaxInitCopyAct(system.getICopyCountFlg());
		}
		((SJctrEditRemoteReplicaOptsTcCusTableDataModel) getDataObjectModel(KEY_TABLE_TC_CUS))
			.setBasicDataList(confirmData.getCusOptInfoTc());
		((SJctrEditRemoteReplicaOptsUrSystemOptConfirmTableDataModel) getDataObjectModel(KEY_TABLE_UR_SYSTEM))
			.setBasicDataList(confirmData.getSystemOptInfoUr());
		((SJctrEditRemoteReplicaOptsUrCusTableDataModel) getDataObjectModel(KEY_TABLE_UR_CUS))
			.setBasicDataList(confirmData.getCusOptInfoUr());
		// All three tables are filled above whatever the copy type is. A null TC or UR CU list is
		// turned into an empty list inside those two table models.
		return true;
	}

	/**
	 * 確認データを反映処理へ渡します。
	 */
	@Override
	public Map<String, List<?>> getConfirmData() {
		// The apply side receives the cached list itself, keyed by the fully qualified name of the
		// confirm data class.
		Map<String, List<?>> retMap = new HashMap<String, List<?>>();
		retMap.put(SJctrEditRemoteReplicaOptsConfirmData.class.getName(),
			getCache(SJctrEditRemoteReplicaOptsConfirmData.class));
		return retMap;
	}

	/**
	 * Returns the first cached confirm data object. A null or empty cache list, or a null first
	 * element, is logged and thrown as an SJcException with code 210, 22, 107005.
	 */
	private SJctrEditRemoteReplicaOptsConfirmData getConfirmDataObject() {
		List<?> confirmDataList = getCache(SJctrEditRemoteReplicaOptsConfirmData.class);
		if (null == confirmDataList || confirmDataList.isEmpty() || null == confirmDataList.get(0)) {
			logUty.putlog("getConfirmDataObject", "Confirmation data is null or empty.");
			SJctrError err = new SJctrError(210, 22, 107005);
			throw err.createException();
		}
		return (SJctrEditRemoteReplicaOptsConfirmData) confirmDataList.get(0);
	}
}
