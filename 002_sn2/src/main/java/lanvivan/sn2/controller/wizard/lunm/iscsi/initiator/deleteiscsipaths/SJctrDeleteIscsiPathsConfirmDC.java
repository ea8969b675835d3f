/*
 * Drives the confirmation screen that lists the iSCSI paths chosen for deletion, reading one
 * SJctrDeleteIscsiPathsConfirmData cached under its class. checkStartData rejects a missing or
 * empty cache, and makeDataObjectModel copies that data's need-data map into the proxy cache
 * before the models are built. checkConstructData and getConfirmWithStatus both load its path list
 * into the table stored under "COM_TABLE". After the operation runs, getConfirmWithStatus swaps
 * that table for an error table that pairs each reported error with the path at its index.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.initiator.deleteiscsipaths;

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
 * iSCSIパス削除ウィンドウの確認画面のデータコントローラクラス
 *
 */
public class SJctrDeleteIscsiPathsConfirmDC extends SJctrConfirmDataController {
	
	/** 画面ID */
	private static final int DISP_ID = 17871200;
	
	/** 
	 * テーブルのキー値
	 */
	private static final String KEY_TABLE_SELECT_ISCSI_PATHS = "COM_TABLE";
	
	/**
	 * コンストラクタ
	 * @throws SJcException 
	 */
	public SJctrDeleteIscsiPathsConfirmDC() throws SJcException {
		super(DISP_ID);
		// Both constructors register the table model, so the "COM_TABLE" key is filled before any
		// other method looks it up.
		initDataModel();
	}
	
	/**
	 * 画面IDを指定するコンストラクタ(同じパス一覧の確認画面を使う操作用: iSCSI ターゲットへのテストログイン)
	 * @param dispId 画面ID
	 * @throws SJcException 
	 */
	protected SJctrDeleteIscsiPathsConfirmDC(int dispId) throws SJcException {
		super(dispId);
		initDataModel();
	}
	
	/**
	 * モデルの設定
	 */
	private void initDataModel() {
		SJctrDeleteIscsiPathsConfirmTableModel tableSelectIscsiPaths = new SJctrDeleteIscsiPathsConfirmTableModel();
		// Paging is switched off, so the selected paths are not split across pages.
		tableSelectIscsiPaths.setPaging(false);
		addDataObjectModel(KEY_TABLE_SELECT_ISCSI_PATHS, tableSelectIscsiPaths);
	}
	
	/**
	 * Null list, empty list and null first element each log their own message and throw the
	 * exception for code 107001; only the first element is inspected.
	 */
	@Override
	public boolean checkStartData() {
		SJctrDeleteIscsiPathsConfirmData confirmData = null;
		List<?> confirmDataList = getCache(SJctrDeleteIscsiPathsConfirmData.class);
		if (null == confirmDataList) {
			logUty.putlog("checkStartData", "Confirmation data list is null.");
			throw SJctrIscsiUtility.makeException(107001);
		}
		if (0 == confirmDataList.size()) {
			logUty.putlog("checkStartData", "Size of confirmation data list is zero.");
			throw SJctrIscsiUtility.makeException(107001);
		}
		confirmData = (SJctrDeleteIscsiPathsConfirmData) confirmDataList.get(0);
		if (null == confirmData) {
			logUty.putlog("checkStartData", "Confirmation data is null.");
			throw SJctrIscsiUtility.makeException(107001);
		}
		return true;
	}
	
	protected void makeDataObjectModel(Collection<String> keyList) throws SJcException {

		// 表示に必要なmodelオブジェクトをproxyにセットする
		List<?> confirmDataList = getCache(SJctrDeleteIscsiPathsConfirmData.class);
		// Assumes checkStartData has already passed, so the cache holds at least one element.
		SJctrDeleteIscsiPathsConfirmData confirmData = (SJctrDeleteIscsiPathsConfirmData)confirmDataList.get(0);
		// The port detail lists collected by the confirmation data go into the proxy cache before
		// the superclass builds the models.
		getProxy().getCacheMap().putAll(confirmData.getNeedDataMap());
		super.makeDataObjectModel(keyList);
	}
	
	public boolean checkConstructData() {
		SJctrTableDataModel confirmTable = (SJctrTableDataModel)
										getDataObjectModel(KEY_TABLE_SELECT_ISCSI_PATHS);
		// The instanceof check skips filling when "COM_TABLE" no longer holds the confirm table
		// model, for example after getConfirmWithStatus has replaced it with an error table.
		if (confirmTable instanceof SJctrDeleteIscsiPathsConfirmTableModel) {
			SJctrDeleteIscsiPathsConfirmData confirmData
				= (SJctrDeleteIscsiPathsConfirmData)getProxy().getCache(SJctrDeleteIscsiPathsConfirmData.class).get(0);
			List<SJmoIscsiTargetPathInfo> rowDataList = confirmData.getIscsiPathList();
			
			// 表示データ作成
			((SJctrDeleteIscsiPathsConfirmTableModel)confirmTable).setBasicDataList(rowDataList);
		}
		
		return true;
	}
	
	public Map<String, List<?>> getConfirmData() {
		Map<String, List<?>> retMap = new HashMap<String, List<?>>();
		List<?> confirmDataList = getCache(SJctrDeleteIscsiPathsConfirmData.class);
		retMap.put(SJctrDeleteIscsiPathsConfirmData.class.getName(), confirmDataList);
		return retMap;
	}
	
	public void getConfirmWithStatus(List<Object> result)
													throws SJcException {
		
		SJctrDeleteIscsiPathsConfirmData confirmData
			= (SJctrDeleteIscsiPathsConfirmData)getProxy().getCache(SJctrDeleteIscsiPathsConfirmData.class).get(0);
		List<SJmoIscsiTargetPathInfo> rowDataList = confirmData.getIscsiPathList();
		SJctrDeleteIscsiPathsConfirmTableModel confirmTable
			= (SJctrDeleteIscsiPathsConfirmTableModel)getDataObjectModel(KEY_TABLE_SELECT_ISCSI_PATHS);
		confirmTable.setBasicDataList(rowDataList);

		/*
		 * 確認画面表示で必要なデータをセット
		 */
		confirmTable.setBasicData(SJmoGetPortDetail.class,
				(List) confirmData.getNeedDataMap().get(SJmoGetPortDetail.class.getName()));
		// The rows and the port detail list are both set before makeDataModel builds the table
		// contents.
		confirmTable.makeDataModel();
		
		List<List<SJctrIscsiOperationError>> tempList
					= (List<List<SJctrIscsiOperationError>>)result.get(0);
		List<SJctrIscsiOperationError> errorList = tempList.get(0);
		List<SJctrErrorColumnData> errColumnList
			= new ArrayList<SJctrErrorColumnData>(errorList.size());
		// Each error key is used as an index into the sorted path list, and keys outside 0..size-1
		// are dropped. With three paths, keys 0, 1 and 2 are paired, while 3 or -1 are skipped.
		for (SJctrIscsiOperationError error : errorList) {
			// エラーKeyを取得
			int index = (Integer)error.getKey();
			// エラーKeyがテーブルの範囲内に含まれているかチェック
			if (0 <= index && index < rowDataList.size()) {
				// エラーKeyに対応するiSCSIパスを取得（エラーとの紐付）
				SJmoIscsiTargetPathInfo pathInfo = rowDataList.get(index);
				SJctrErrorColumnData errColumn = new SJctrErrorColumnData(pathInfo, error);
				errColumnList.add(errColumn);
			}
		}
		SJctrErrorTableModel errTable = new SJctrErrorTableModel();
		// The error table replaces the confirm table under the same "COM_TABLE" key, and it is
		// initialized with the filled confirm table, the paired errors and the given comparator.
		addDataObjectModel(KEY_TABLE_SELECT_ISCSI_PATHS, errTable);
		errTable.initialize(confirmTable, errColumnList, new SJctrErrorColumnDataComparator());
	}
}
