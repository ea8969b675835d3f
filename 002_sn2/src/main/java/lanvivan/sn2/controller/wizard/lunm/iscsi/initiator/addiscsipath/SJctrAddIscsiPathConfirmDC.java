/*
 * Drives the confirmation screen of the add-iSCSI-path wizard from one cached confirm data object.
 * checkStartData makes sure that object exists. makeDataObjectModel copies its side data into the
 * proxy cache before the base builds models, and checkConstructData loads the path rows. After the
 * apply, getConfirmWithStatus rebuilds the path table, pairs each reported error with its path by
 * index, and puts an error table wrapping that table under KEY_TABLE.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.initiator.addiscsipath;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorTableModel;
import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.com.comparator.SJctrErrorColumnDataComparator;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrIscsiOperationError;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetPathInfo;

/**
 * iSCSIパス追加の確認画面のControllerクラス
 *
 */
public class SJctrAddIscsiPathConfirmDC extends SJctrConfirmDataController {

	private static final int DISP_ID = 17834047;

	/**
	 * Key of the path table model; getConfirmWithStatus later stores the error table under the
	 * same key.
	 */
	private static final String KEY_TABLE = "COM_TABLE"; //$NON-NLS-1$

	/**
	 * コンストラクタ
	 *
	 * @throws SJcException
	 */
	public SJctrAddIscsiPathConfirmDC() throws SJcException {
		super(DISP_ID);

		// Runs right after super, so KEY_TABLE holds the confirm table from construction on.
		this.initDataModel();
	}

	/**
	 * 各データモデルのインスタンスを生成
	 */
	protected void initDataModel() {
		SJctrConfirmSelectedIscsiPathTableDataModel confirmTable = new SJctrConfirmSelectedIscsiPathTableDataModel();
		confirmTable.setPaging(false);

		this.addDataObjectModel(KEY_TABLE, confirmTable);
	}

	/**
	 * Wizard起動に必要なデータが正常に取得できているかチェック
	 */
	@Override
	public boolean checkStartData() {
		boolean ret = true;

		// 確認データの取得
		List<?> confirmDataList = this.getCache(SJctrAddIscsiPathConfirmData.class);
		// A missing or empty list throws instead of returning false, so the method either returns
		// true or throws.
		if (null == confirmDataList || 0 == confirmDataList.size()) {
			this.logUty.putlog("checkStartData", "Confirmation data list is invalid."); //$NON-NLS-1$ //$NON-NLS-2$
			throw SJctrIscsiUtility.makeException(107005);
		}

		// Only the first entry is used; any later entries are ignored.
		SJctrAddIscsiPathConfirmData confirmData = (SJctrAddIscsiPathConfirmData) confirmDataList.get(0);
		if (null == confirmData) {
			this.logUty.putlog("checkStartData", "Confirmation data is null."); //$NON-NLS-1$ //$NON-NLS-2$
			throw SJctrIscsiUtility.makeException(107005);
		}

		return ret;
	}

	/**
	 * 確認画面内のテーブルのデータモデルを生成
	 */
	@Override
	protected void makeDataObjectModel(Collection<String> keyList) throws SJcException {
		List<?> confirmDataList = this.getCache(SJctrAddIscsiPathConfirmData.class);
		SJctrAddIscsiPathConfirmData confirmData = (SJctrAddIscsiPathConfirmData) confirmDataList.get(0);
		// get(0) relies on a non-empty list, which checkStartData checks. The side data is copied
		// in before super runs, and putAll overwrites any entries that already use the same
		// class-name keys.
		this.getProxy().getCacheMap().putAll(confirmData.getNeedDataMap());

		super.makeDataObjectModel(keyList);

		return;
	}

	/**
	 * Wizard生成に必要なデータが正常に取得できているかチェック
	 */
	@Override
	public boolean checkConstructData() {
		SJctrTableDataModel confirmTable = (SJctrTableDataModel) this.getDataObjectModel(KEY_TABLE);

		// getConfirmWithStatus replaces the model under KEY_TABLE with an error table, so rows are
		// loaded only while the key still holds the confirm table model.
		if (confirmTable instanceof SJctrConfirmSelectedIscsiPathTableDataModel) {
			// 前画面で選択されたiSCSIパス情報リストで
			// テーブルデータモデルを生成
			SJctrAddIscsiPathConfirmData confirmData = (SJctrAddIscsiPathConfirmData) this.getProxy().getCache(
					SJctrAddIscsiPathConfirmData.class).get(0);
			((SJctrConfirmSelectedIscsiPathTableDataModel) confirmTable).setBasicDataList(confirmData.getIscsiPathInfo());
		}

		return true;
	}

	/**
	 * Wizard起動に必要なデータをMap（クラス名とListの組み合わせのMap）に格納
	 */
	@Override
	public Map<String, List<?>> getConfirmData() {
		Map<String, List<?>> retMap = new HashMap<String, List<?>>();

		// 確認データ
		List<?> confirmDataList = this.getCache(SJctrAddIscsiPathConfirmData.class);
		// The cache list is stored as returned, null included, keyed by the class's full name.
		retMap.put(SJctrAddIscsiPathConfirmData.class.getName(), confirmDataList);

		return retMap;
	}

	/**
	 * Rebuilds the path table with the port details kept in the confirm data, then turns the apply
	 * result into an error table. result.get(0) must be a list of error lists, and only its first
	 * inner list is read.
	 */
	@Override
	public void getConfirmWithStatus(List<Object> result) throws SJcException {
		// 確認データ
		SJctrAddIscsiPathConfirmData confirmData = (SJctrAddIscsiPathConfirmData) this.getProxy().getCache(
				SJctrAddIscsiPathConfirmData.class).get(0);

		SJctrConfirmSelectedIscsiPathTableDataModel confirmTable = (SJctrConfirmSelectedIscsiPathTableDataModel) this.getDataObjectModel(KEY_TABLE);

		confirmTable.setBasicDataList(confirmData.getIscsiPathInfo());
		confirmTable.setBasicData(SJmoGetPortDetail.class, (List<SJmoGetPortDetail>) confirmData.getNeedDataMap().get(
				SJmoGetPortDetail.class.getName()));
		confirmTable.makeDataModel();

		List<List<SJctrIscsiOperationError>> tempList = (List<List<SJctrIscsiOperationError>>) result.get(0);
		List<SJctrIscsiOperationError> errorList = tempList.get(0);

		List<SJctrErrorColumnData> errColumnList = new ArrayList<SJctrErrorColumnData>(errorList.size());

		// エラー情報を対応するパス情報と組み合わせてエラーカラムデータに変換
		List<?> rowDataList = confirmData.getIscsiPathInfo();
		for (SJctrIscsiOperationError error : errorList) {
			// Each error key must be an Integer row index into the confirmed path list, and an
			// index outside 0..size-1 is dropped. With 3 paths, keys 0 and 2 pair with the first
			// and third path, while key 5 yields no error row.
			int index = ((Integer) error.getKey()).intValue();

			if (0 <= index && rowDataList.size() > index) {
				SJmoIscsiTargetPathInfo pathInfo = (SJmoIscsiTargetPathInfo) rowDataList.get(index);
				SJctrErrorColumnData errColumn = new SJctrErrorColumnData(pathInfo, error);
				errColumnList.add(errColumn);
			}
		}

		SJctrErrorTableModel errTable = new SJctrErrorTableModel();
		// The error table takes over KEY_TABLE and is then initialized from the filled confirm
		// table, the collected error columns and a comparator for them.
		this.addDataObjectModel(KEY_TABLE, errTable);
		errTable.initialize(confirmTable, errColumnList, new SJctrErrorColumnDataComparator());
	}
}
