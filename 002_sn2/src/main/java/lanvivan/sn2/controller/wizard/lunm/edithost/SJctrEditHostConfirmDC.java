/*
 * Confirm page of the host edit wizard. It checks that the input page cached an SJctrEditHostData
 * whose port detail and after-edit host group lists are non-empty, then hands that data to the
 * confirm map under its class name.
 */
package lanvivan.sn2.controller.wizard.lunm.edithost;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;

/**
 * ホスト編集ウィザード 確認画面コントローラ。
 */
public class SJctrEditHostConfirmDC extends SJctrConfirmDataController {

	/** ウィンドウID (入力画面 17826081 の 14 後: 兄弟ウィザードと同じ採番) */
	protected static final int DISP_ID = 17826095;
	private static final String KEY_TABLE = "COM_TABLE";

	/** 確認データ不正 */
	public static int EDITHOST_CONFIRM_ERR1 = 107003;

	public SJctrEditHostConfirmDC() throws SJcException {
		super(DISP_ID);
		addDataObjectModel(KEY_TABLE, new SJctrEditHostConfirmTableModel());
	}

	@Override
	public Map<String, List<?>> getConfirmData() {
		Map<String, List<?>> mapData = new HashMap<String, List<?>>();
		// The map key is the fully qualified class name, while the cache lookup uses the class
		// object.
		mapData.put(SJctrEditHostData.class.getName(), getCache(SJctrEditHostData.class));
		return mapData;
	}

	@Override
	public boolean checkStartData() {
		List<?> confirmDataList = getCache(SJctrEditHostData.class);
		// Only the first element's type is checked, here and for the two inner lists; every
		// failure uses the same error code.
		if (confirmDataList == null || confirmDataList.isEmpty()
				|| !(confirmDataList.get(0) instanceof SJctrEditHostData)) {
			throw error();
		}
		SJctrEditHostData data = (SJctrEditHostData) confirmDataList.get(0);
		List<?> portDetailList = data.getPortDetailList();
		List<?> portHgList = data.getPortHgInfoList();
		if (portDetailList.isEmpty() || !(portDetailList.get(0) instanceof SJmoPortDetail)) {
			throw error();
		}
		if (portHgList.isEmpty() || !(portHgList.get(0) instanceof SJmoPortHostGroupInfo)) {
			throw error();
		}
		return true;
	}

	/**
	 * Returns the exception rather than throwing it, so each caller writes throw and the branch
	 * visibly ends.
	 */
	private static SJcException error() {
		return new SJctrError(10, 22, EDITHOST_CONFIRM_ERR1).createException();
	}
}
