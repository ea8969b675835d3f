/*
 * Confirm screen of the host-group creation wizard. It reads the SJctrCreateHostGroupData that the
 * input screen cached under KEY_CLASS_CONFIRM_DATA. It checks that the data exists before the
 * screen starts, then fills a selection table from that data's host groups to create.
 */
package lanvivan.sn2.controller.wizard.lunm.createhgs;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.lunm.mapluns.SJctrSelectHGTableModel;

/**
 * ホストグループ作成ウィザード 確認画面コントローラ(作成するホストグループの一覧)。
 */
public class SJctrCreateHostGroupConfirmDC extends SJctrConfirmDataController {

	/** ウィンドウID (入力画面 16781825 の 14 後: 兄弟ウィザードと同じ採番) */
	protected static final int DISP_ID = 16781839;
	private static final String KEY_TABLE = "COM_TABLE";
	/** 確認データ不正 */
	public static int CREATEHG_CONFIRM_ERR1 = 107003;

	private final SJctrSelectHGTableModel table = new SJctrSelectHGTableModel();

	public SJctrCreateHostGroupConfirmDC() throws SJcException {
		super(DISP_ID);
		// Registers the table under KEY_TABLE so makeDataModel can fill the same instance later.
		addDataObjectModel(KEY_TABLE, table);
	}

	@Override
	public Map<String, List<?>> getConfirmData() {
		Map<String, List<?>> map = new HashMap<String, List<?>>();
		// The cached list is passed on unchanged under the same key it was read from.
		map.put(SJctrCreateHostGroupDC.KEY_CLASS_CONFIRM_DATA, getCache(SJctrCreateHostGroupDC.KEY_CLASS_CONFIRM_DATA));
		return map;
	}

	@Override
	public boolean checkStartData() {
		List<?> list = getCache(SJctrCreateHostGroupDC.KEY_CLASS_CONFIRM_DATA);
		// Fails if the cache is missing or empty, if its first element is not
		// SJctrCreateHostGroupData, or if that element has a null create list. Each case throws
		// error 10, 22, 107003.
		if (list == null || list.isEmpty() || !(list.get(0) instanceof SJctrCreateHostGroupData)
				|| ((SJctrCreateHostGroupData) list.get(0)).getCreateHostGroup() == null) {
			throw new SJctrError(10, 22, CREATEHG_CONFIRM_ERR1).createException();
		}
		return true;
	}

	@Override
	public void makeDataModel() {
		List<?> list = getCache(SJctrCreateHostGroupDC.KEY_CLASS_CONFIRM_DATA);
		if (list != null && !list.isEmpty()) {
			// Only the first cached element is used. The table is filled before
			// super.makeDataModel runs so the base class works on the filled model.
			table.setBasicDataList(((SJctrCreateHostGroupData) list.get(0)).getCreateHostGroup());
		}
		super.makeDataModel();
	}
}
