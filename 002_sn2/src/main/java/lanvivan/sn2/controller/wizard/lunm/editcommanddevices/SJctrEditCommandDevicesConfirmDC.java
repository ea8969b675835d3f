/*
 * Drives the confirmation screen of the command-device edit wizard. The constructor registers a
 * table model under KEY_TABLE. checkStartData checks the cached detail list before the screen is
 * used, and getConfirmData passes that cached list on.
 */
package lanvivan.sn2.controller.wizard.lunm.editcommanddevices;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrLdevDetailLUSEInfo;

/**
 * コマンドデバイス編集ウィザードの確認画面を制御するクラスです。
 *
 *
 */
public class SJctrEditCommandDevicesConfirmDC extends SJctrConfirmDataController {

	/**
	 * ダイアログID
	 */
	protected static final int DISP_ID                                      = 17827599;

	/** テーブル */
	public static final String KEY_TABLE                             = "COM_TABLE";

	/**
	 * Message code given to SJctrError when checkStartData finds the cached detail list unusable.
	 */
	public static int EDITCMDDEVCONFIRM_ERR1                                = 107001;

	/**
	 * インスタンスを生成します。
	 * @throws SJcException 例外発生
	 */
	public SJctrEditCommandDevicesConfirmDC() throws SJcException {
		super(DISP_ID);
		initDataModel();
	}

	@Override
	public boolean checkStartData() {
		boolean ret = true;

		// The list must exist, be non-empty and hold only SJctrLdevDetailLUSEInfo elements; a
		// single element of another type fails the whole check.
		List<?>	ldevDtlList = getCache(SJctrEditCommandDeviceLdevDetail.class);

		// 取得件数(Cache有無)チェック
		if (ldevDtlList == null) {
			ret = false;
		} else if (ldevDtlList.size() == 0) {
			ret = false;
		}

		if (ret) {
			// 取得データの型判定
			for (Object ldevDtl : ldevDtlList) {
				if (!(ldevDtl instanceof SJctrLdevDetailLUSEInfo)) {
					ret = false;
				}
			}
		}

		// Every failed check ends in a thrown SJcException rather than a false return, so a caller
		// that gets a value back always gets true.
		if (!ret) {
			SJctrError err = new SJctrError(10,
					22, EDITCMDDEVCONFIRM_ERR1);
			SJcException exp = err.createException();
			throw exp;
		}

		return ret;
	}

	/**
	 * データモデルの初期化
	 */
	private void initDataModel() {
		addDataObjectModel(KEY_TABLE, new SJctrConfirmTableModel());
	}

	@Override
	public Map<String, List<?>> getConfirmData() {
		// A one-entry map keyed by class, which the base helper converts to the String-keyed form
		// the method must return. The value is whatever the cache holds, which may be null.
		Map<Class<?>, List<?>> map = new HashMap<Class<?>, List<?>>(1);
		map.put(SJctrEditCommandDeviceLdevDetail.class, getCache(SJctrEditCommandDeviceLdevDetail.class));

		Map<String, List<?>> confirmData = SJctrConfirmDataController
				.mapkeyClassToString(map);
		return confirmData;
	}
}
