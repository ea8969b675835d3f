/*
 * Opens the wizards that start from the virtual volume list of a pool. Each public method builds a
 * parameter map from a String key to a list, and puts the selected volumes or the pool under the
 * key that the target wizard reads. It then passes that map and the wizard class to openWizard,
 * which has the data controller create the wizard and registers the result for display. The plain
 * LDEV actions share openLdevWizard and its KEY_SELECT_LDEV_INDEX key, while command device
 * editing, UUID deletion, forced pair deletion and forced LDEV creation each use their own key.
 * The class holds no state.
 */
package lanvivan.sn2.controller.topwindow.pool.vvol;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.topwindow.pool.poolvol.SJctrPoolSelectDC;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrDispID;
import lanvivan.sn2.controller.wizard.cvs.interruptformattask.SJctrInterruptFormatTaskSubWizard;
import lanvivan.sn2.controller.wizard.cvs.interruptshreddingtask.SJctrInterruptShreddingTaskSubWizard;
import lanvivan.sn2.controller.wizard.forcibly.blockead.SJctrForciblyBlockeadSubWizard;
import lanvivan.sn2.controller.wizard.forcibly.createldevs.SJctrForciblyCreateLDEVsSubWizard;
import lanvivan.sn2.controller.wizard.forcibly.forcerestoreldev.SJctrForciblyForceRestoreSubWizard;
import lanvivan.sn2.controller.wizard.forcibly.formatldev.SJctrForciblyFormatLDEVSubWizard;
import lanvivan.sn2.controller.wizard.forcibly.restoreldev.SJctrForciblyRestoreSubWizard;
import lanvivan.sn2.controller.wizard.forcibly.shredldev.SJctrForciblyShredLDEVSubWizard;
import lanvivan.sn2.controller.wizard.lunm.deluuid.SJctrDelUuidSelectData;
import lanvivan.sn2.controller.wizard.lunm.deluuid.SJctrDelUuidSubWizard;
import lanvivan.sn2.controller.wizard.lunm.editcommanddevices.SJctrEditCommandDeviceSelectLdev;
import lanvivan.sn2.controller.wizard.lunm.editcommanddevices.SJctrEditCommandDevicesSubWizard;
import lanvivan.sn2.controller.wizard.ownership.changemp.SJctrChangeMpSubWizard;
import lanvivan.sn2.controller.wizard.replication.remote.forcedeletepairs.SJctrForceDeletePairsHaSubWizard;
import lanvivan.sn2.controller.wizard.replication.remote.forcedeletepairs.SJctrForceDeletePairsTcSubWizard;
import lanvivan.sn2.controller.wizard.replication.remote.forcedeletepairs.SJctrForceDeletePairsUrSubWizard;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Virtual Volumes画面 (プール内仮想ボリューム一覧) の選択LDEVから派生する業務を開く.
 * 各メソッドはウィザードを作成し、画面に表示を追加する.
 */
public class SJctrVirtualVolumesMakeAction {

	/** パラメータKey：選択されたLDEV. */
	private static final String KEY_SEL_LDEVINDEX = "KEY_SELECT_LDEV_INDEX";
	/** パラメータKey：呼び出し元画面ID. */
	private static final String KEY_SEL_DISPID = "KEY_SELECT_DISPID";
	/** パラメータKey：選択されたプール. */
	private static final String KEY_SEL_POOLINDEX = "KEY_SELECT_POOL_INDEX";
	/** パラメータKey：強制ペア削除の対象ボリューム. */
	private static final String KEY_SEL_FORCE_DELETE_VOL = "KEY_SELECTED_FORCE_DELETE_VOL";

	/**
	 * The private constructor keeps this a holder of static methods that is never instantiated.
	 */
	private SJctrVirtualVolumesMakeAction() {
	}

	/** ウィザードを作成して表示に追加する. */
	private static void openWizard(SJctrDataController dc, Class<? extends SJctrSubWizard> wizardClass, Map<String, List<?>> param) {
		// The order matters: the wizard is created first, and its related-display object is then
		// handed to addUpdateDisp so the screen picks it up. If the second call is dropped, a
		// wizard is created that is never added to the display.
		SJctrRelatedDispDataObject wizardRelated = dc.createWizard(wizardClass, param);
		dc.addUpdateDisp(wizardRelated);
	}

	/** 選択LDEVを KEY_SELECT_LDEV_INDEX に載せてウィザードを開く. */
	private static void openLdevWizard(SJctrDataController dc, Class<? extends SJctrSubWizard> wizardClass, List<SJmoLdevIndex> ldevList) {
		// Each call builds its own map, so the parameters of one wizard do not carry over into the
		// next.
		Map<String, List<?>> param = new HashMap<String, List<?>>();
		param.put(KEY_SEL_LDEVINDEX, ldevList);
		openWizard(dc, wizardClass, param);
	}

	/** コマンドデバイス編集. */
	public static void makeEditCommandDevices(SJctrDataController dc, List<SJmoLdevIndex> ldevList) {
		Map<String, List<?>> param = new HashMap<String, List<?>>();
		// This wizard reads its LDEV list under the fully qualified name of
		// SJctrEditCommandDeviceSelectLdev, not under KEY_SELECT_LDEV_INDEX, so it cannot go
		// through openLdevWizard.
		param.put(SJctrEditCommandDeviceSelectLdev.class.getName(), ldevList);
		openWizard(dc, SJctrEditCommandDevicesSubWizard.class, param);
	}

	/** MP Blade割り当て. */
	public static void makeAssignMPBlade(SJctrDataController dc, List<SJmoLdevIndex> ldevList) {
		openLdevWizard(dc, SJctrChangeMpSubWizard.class, ldevList);
	}

	/** UUID削除. 選択LDEVすべてを1件のSelectDataにまとめて渡す. */
	public static void makeDeleteUUIDs(SJctrDataController dc, List<SJmoLdevIndex> ldevList) {
		Map<String, List<?>> param = new HashMap<String, List<?>>();
		ArrayList<SJctrDelUuidSelectData> selectDataList = new ArrayList<SJctrDelUuidSelectData>();
		// All selected LDEVs go into one SJctrDelUuidSelectData. The list under the key therefore
		// holds exactly one element whatever the selection size, for example one element wrapping
		// five LDEVs.
		SJctrDelUuidSelectData selData = new SJctrDelUuidSelectData();
		selData.setLdevIndexList(ldevList);
		selectDataList.add(selData);
		// The key is the name returned by SJctrDelUuidSelectData.KEY_SELECT_DATA, the same object
		// the UUID wizard side is written against.
		param.put(SJctrDelUuidSelectData.KEY_SELECT_DATA.getName(), selectDataList);
		openWizard(dc, SJctrDelUuidSubWizard.class, param);
	}

	/** フォーマット中断. */
	public static void makeInterruptFormatTask(SJctrDataController dc) {
		// The interrupt wizards take no selection from this screen, so they get an empty, non-null
		// map.
		openWizard(dc, SJctrInterruptFormatTaskSubWizard.class, new HashMap<String, List<?>>());
	}

	/** シュレッディング中断. */
	public static void makeInterruptShreddingTask(SJctrDataController dc) {
		openWizard(dc, SJctrInterruptShreddingTaskSubWizard.class, new HashMap<String, List<?>>());
	}

	/** TCペア強制削除. */
	public static void makeForceDeleteTCPairs(SJctrDataController dc, List<SJmoLdevDetail> ldevList) {
		Map<String, List<?>> param = new HashMap<String, List<?>>();
		// The TC, UR and GAD forced deletions take SJmoLdevDetail lists rather than index lists.
		// All three use KEY_SELECTED_FORCE_DELETE_VOL and differ only in the wizard class.
		param.put(KEY_SEL_FORCE_DELETE_VOL, ldevList);
		openWizard(dc, SJctrForceDeletePairsTcSubWizard.class, param);
	}

	/** URペア強制削除. */
	public static void makeForceDeleteURPairs(SJctrDataController dc, List<SJmoLdevDetail> ldevList) {
		Map<String, List<?>> param = new HashMap<String, List<?>>();
		param.put(KEY_SEL_FORCE_DELETE_VOL, ldevList);
		openWizard(dc, SJctrForceDeletePairsUrSubWizard.class, param);
	}

	/** GADペア強制削除. */
	public static void makeForceDeleteGADPairs(SJctrDataController dc, List<SJmoLdevDetail> ldevList) {
		Map<String, List<?>> param = new HashMap<String, List<?>>();
		param.put(KEY_SEL_FORCE_DELETE_VOL, ldevList);
		openWizard(dc, SJctrForceDeletePairsHaSubWizard.class, param);
	}

	/**
	 * LDEV強制作成. 通常のLDEV作成と同じく、画面IDと選択中のプールを渡す.
	 */
	public static void makeForciblyCreateLdev(SJctrPoolSelectDC dc) {
		Map<String, List<?>> param = new HashMap<String, List<?>>();
		ArrayList<SJctrDispID> dispList = new ArrayList<SJctrDispID>();
		// The list carries one SJctrDispID built from the controller's current display id, telling
		// the wizard which screen called it.
		dispList.add(new SJctrDispID(dc.getDisplayId()));
		param.put(KEY_SEL_DISPID, dispList);

		// The pool entry is a new SJmoPoolDetail in which only the pool id is set from the
		// controller's selected pool; its other fields keep their defaults.
		SJmoPoolDetail poolDtl = new SJmoPoolDetail();
		poolDtl.setPoolId(dc.getSelectPool());
		ArrayList<Object> poolIdxList = new ArrayList<Object>();
		poolIdxList.add(poolDtl);
		param.put(KEY_SEL_POOLINDEX, poolIdxList);

		// The pool-select controller is passed where a SJctrDataController is expected, so this
		// method depends on SJctrPoolSelectDC being one.
		openWizard(dc, SJctrForciblyCreateLDEVsSubWizard.class, param);
	}

	/** LDEV強制フォーマット. */
	public static void makeForciblyFormatLdev(SJctrDataController dc, List<SJmoLdevIndex> ldevList) {
		// The forced format, shred, block, restore and force-restore actions all pass the
		// selection under KEY_SELECT_LDEV_INDEX and differ only in the wizard class.
		openLdevWizard(dc, SJctrForciblyFormatLDEVSubWizard.class, ldevList);
	}

	/** LDEV強制シュレッディング. */
	public static void makeForciblyShredLdev(SJctrDataController dc, List<SJmoLdevIndex> ldevList) {
		openLdevWizard(dc, SJctrForciblyShredLDEVSubWizard.class, ldevList);
	}

	/** LDEV強制閉塞. */
	public static void makeForciblyBlockLdev(SJctrDataController dc, List<SJmoLdevIndex> ldevList) {
		openLdevWizard(dc, SJctrForciblyBlockeadSubWizard.class, ldevList);
	}

	/** LDEV強制回復. */
	public static void makeForciblyRestoreLdev(SJctrDataController dc, List<SJmoLdevIndex> ldevList) {
		openLdevWizard(dc, SJctrForciblyRestoreSubWizard.class, ldevList);
	}

	/** LDEV強制Force回復. */
	public static void makeForciblyForceRestoreLdev(SJctrDataController dc, List<SJmoLdevIndex> ldevList) {
		openLdevWizard(dc, SJctrForciblyForceRestoreSubWizard.class, ldevList);
	}
}
