/*
 * Controller for the confirmation screen. Its constructor builds the base class with the screen ID
 * and then registers a SJctrConfirmTableModel under "COM_TABLE". getConfirmData returns the
 * SJctrEditSubsystemCache list in a map keyed by that class's full name.
 */
package lanvivan.sn2.controller.wizard.information;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;

public class SJctrConfirmEditSubsystemDC extends SJctrConfirmDataController {
	/** 表示ID（本画面の識別に使用） */
	private static final int DISP_ID = 17827183;
	/** データモデルキー（コンテキスト情報表示） */
	private static final String KEY_TABLE = "COM_TABLE";
	
	public static String CONF_NAME = " ";
	public static String CONF_CONTACT = " ";
	public static String CONF_LOCATION = " ";
	protected void initDataModel(){
	    addDataObjectModel(KEY_TABLE, new SJctrConfirmTableModel());
	}
	/**
	 * コンストラクタ
	 */
	public SJctrConfirmEditSubsystemDC() throws SJcException {
		super(DISP_ID);
		initDataModel();

	}
	 /*-------------------------------------------------
		 * 確認画面で表示される設定値を取得する
		 * 
		 * @return 表示文字列を持ったDataMapＭodel
		 *-------------------------------------------------
		 */
		@Override
		public Map<String,List<?>> getConfirmData(){
			Map<String, List<?>> map = new HashMap<String, List<?>>();
			// Reads under the same class key that SJctrEditSubsystemDC.checkEndData writes with
			// putCache, so the map holds exactly one entry.
			List<?> confirmDataList = getCache(SJctrEditSubsystemCache.class);
			map.put(SJctrEditSubsystemCache.class.getName(), confirmDataList);
			return map;
		}

}
