/*
 * Backs a confirm screen for external volume operations. The constructor registers a title model
 * and a confirm table model. getConfirmData hands back the cached confirm data keyed by its class.
 * getConfirmWithStatus fills the table from that data, then maps per-row result codes onto the
 * volumes to build an error table. Both data methods read the cache entry keyed by
 * SJctrMainteExtVolsConfirmData.class, and getConfirmWithStatus needs it to hold at least one
 * element.
 */
package lanvivan.sn2.controller.wizard.uvm.discnctextvols;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorTableModel;
import lanvivan.sn2.controller.com.comparator.SJctrErrorColumnDataComparator;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfo;

/**
 * <p>
 * Description:
 * 外部ボリューム切り離し用の確認データコントローラ
 * </p>
 */
public class SJctrExtVolsConfirmDC extends SJctrConfirmDataController {
	/**
	 * コンストラクタ
	 * 
	 * @param dispId
	 *            画面ID
	 */
	public SJctrExtVolsConfirmDC(int dispId) throws SJcException {
		super(dispId);
		// The models are registered at construction, so getConfirmWithStatus can fetch the table
		// by KEY_TABLE.
		initDataModel();
	}

	/**
	 * 確認テーブルキー
	 */
	private static final String KEY_TABLE = "COM_TABLE";

	/** タイトルDM通用キー */
	public static final String KEY_TITLE = "COM_TITLE";
	/** タイトル通用ラベル */
	public static final String KEY_LABEL = "label";

	/**
	 * タイトルの文言
	 */
	public static final String KEY_TITLE_DISCNCT_EXT_STORAGE_SYS = "DISCNCT_EXT_STORAGE_SYS";
	public static final String KEY_TITLE_DISCNCT_EXT_VOL = "DISCNCT_EXT_VOL";

	/*
	 * (非 Javadoc)
	 * 
	 * @see lanvivan.sn2.controller.wizard.SJctrConfirmDataController#
	 * checkStartData()
	 */
	@Override
	public boolean checkStartData() {
		// No start condition is checked; this always returns true.
		boolean ret = true;
		return ret;
	}

	/**
	 * データモデルの初期化
	 */
	private void initDataModel() {
		// タイトル用データモデル
		SJctrSimpleDataModel title = new SJctrSimpleDataModel();
		this.addDataObjectModel(KEY_TITLE, title);

		// 外部ボリューム用テーブル
		SJctrExtVolsConfirmTableModel confirmTable = new SJctrExtVolsConfirmTableModel();
		this.addDataObjectModel(KEY_TABLE, confirmTable);
	}

	/*
	 * (非 Javadoc)
	 * 
	 * @see lanvivan.sn2.controller.wizard.SJctrConfirmDataController#
	 * getConfirmData()
	 */
	@Override
	public Map<String, List<?>> getConfirmData() {
		Map<Class<?>, List<?>> map = new HashMap<Class<?>, List<?>>();

		List<?> confirmDataList = this.getCache(SJctrMainteExtVolsConfirmData.class);

		map.put(SJctrMainteExtVolsConfirmData.class, confirmDataList);
		// The class key is converted to string form for the caller; the cached list is put into
		// the map as it is.
		Map<String, List<?>> result = SJctrConfirmDataController.mapkeyClassToString(map);
		return result;
	}

	/*
	 * (非 Javadoc)
	 * 
	 * @see lanvivan.sn2.controller.wizard.SJctrConfirmDataController#
	 * getConfirmWithStatus(java.util.List)
	 */
	@Override
	public void getConfirmWithStatus(List<Object> destErrorList) throws SJcException {

		// Only the first cached confirm data object is used.
		SJctrMainteExtVolsConfirmData confirmData = (SJctrMainteExtVolsConfirmData) this
				.getCache(SJctrMainteExtVolsConfirmData.class).get(0);

		SJctrExtVolsConfirmTableModel table = (SJctrExtVolsConfirmTableModel) this
				.getDataObjectModel(KEY_TABLE);
		// データをセットしてモデル作成
		table.setConfirmData(confirmData);
		// The table is filled before errors are mapped because the error table is initialized from
		// it.
		table.makeDataModel();
		// エラーと対応付け
		@SuppressWarnings("unchecked")
		List<List<SJctrError>> tempList = (List<List<SJctrError>>) destErrorList.get(0);
		// Only the first inner list is read. Its entries line up by index with the volume rows, so
		// it needs at least one entry per row, or get(index) throws IndexOutOfBoundsException.
		List<SJctrError> errorList = tempList.get(0);
		@SuppressWarnings("unchecked")
		List<SJmoExdVolumeInfo> rowDataList = confirmData.getExdVolumeInfo();
		List<SJctrErrorColumnData> errList = new ArrayList<SJctrErrorColumnData>(
				rowDataList.size());
		SJctrErrorColumnData errColumn;

		for (int index = 0; index < rowDataList.size(); index++) {
			SJmoExdVolumeInfo volume = rowDataList.get(index);
			// The error key is a new info object wrapping only the row's RMI volume, not the row
			// object itself.
			SJmoExdVolumeInfo errKey = new SJmoExdVolumeInfo(volume.getRmiExdVolumeInfo());

			// A code of 0 adds no error entry; for rows [A, B] with codes [0, 12], only B is
			// listed.
			if (errorList.get(index).getError() != 0) {
				SJctrError err = errorList.get(index);
				errColumn = new SJctrErrorColumnData(errKey, err);
				errList.add(errColumn);
			}
		}

		SJctrErrorColumnDataComparator COMPARATOR = new SJctrErrorColumnDataComparator();

		// ボリューム切り離し時のエラーテーブルの作成
		SJctrErrorTableModel errTable = new SJctrErrorTableModel();
		// The error table is registered under the same KEY_TABLE key as the confirm table, after
		// that table was read above.
		addDataObjectModel(KEY_TABLE, errTable);
		// Initialized from the filled confirm table, the collected errors and the comparator.
		errTable.initialize(table, errList, COMPARATOR);

	}

}
