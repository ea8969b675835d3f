/*
 * Drives the confirm screen for deleting external volumes, working from the first
 * SJctrDelExtVolsConfirmData in the cache. The constructor registers a confirm table model under
 * KEY_TABLE. checkStartData rejects missing or empty data by throwing. After the apply step,
 * getConfirmWithStatus pairs each volume with the result at the same index and replaces the table
 * under KEY_TABLE with an error table built on the confirm table.
 */
package lanvivan.sn2.controller.wizard.uvm.delextvols;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorTableModel;
import lanvivan.sn2.controller.com.comparator.SJctrErrorColumnDataComparator;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfo;

public class SJctrDelExtVolsConfirmDC extends SJctrConfirmDataController {

	private static final int DISP_ID = 17828255;
	private static final String KEY_TABLE = "COM_TABLE";

	public static int RESULT_NORMAL                             = 0;
    public static int DELETE_EXTVOLS_NOT_FOUND_PARAM            = 107005;

	/**
	 *
	 *@throws SJcException \~Japanese 例外が発生した場合 \~
	 */
	public SJctrDelExtVolsConfirmDC() throws SJcException {
		super(DISP_ID);
		// The table model must be registered here, because getConfirmWithStatus later fetches it
		// by KEY_TABLE.
		initDataModel();
	}

	/**
	 * 開始データにアクセスしパラメータが不正であれば例外をスローします
	 *@retval true 開始データが正しい場合
	 */
	@Override
	public boolean checkStartData() {
	    boolean ret = true;
        int errorCode = RESULT_NORMAL;

        List<?> confirmDataList = getCache(SJctrDelExtVolsConfirmData.class);
        // A missing or empty cache, or a first element of another type, fails with the same
        // not-found code.
        if ((confirmDataList == null) || (confirmDataList.size() == 0)) {
			errorCode = DELETE_EXTVOLS_NOT_FOUND_PARAM;
		} else {
			if (!(confirmDataList.get(0) instanceof SJctrDelExtVolsConfirmData)) {
				errorCode = DELETE_EXTVOLS_NOT_FOUND_PARAM;
			}
		}
        if (errorCode == RESULT_NORMAL) {
            SJctrDelExtVolsConfirmData confirmData = (SJctrDelExtVolsConfirmData) confirmDataList.get(0);
            List<SJmoExdVolumeInfo> exdVolumeInfoList = confirmData.getExdVolumeInfo();
            // Confirm data that holds no volumes fails the same way.
            if ((exdVolumeInfoList == null) || (exdVolumeInfoList.size() == 0)) {
                errorCode = DELETE_EXTVOLS_NOT_FOUND_PARAM;
            }
        }

        // A failure throws the exception built from (6, 22, 107005) rather than returning false,
        // so the method only ever returns true.
        if (errorCode != RESULT_NORMAL) {
    		SJctrError err = new SJctrError(6, 22, errorCode);
    		SJcException exp = err.createException();
    		throw exp;
    	}

	    return ret;
	}

	private void initDataModel() {
	    SJctrDelExtVolsConfirmTableModel confirmTable = new SJctrDelExtVolsConfirmTableModel();
        addDataObjectModel(KEY_TABLE, confirmTable);
	}

	/**
	 * @return 確認情報に設定されているデータオブジェクト群をMap形式で返します
	 **/
	@Override
	public Map<String, List<?>> getConfirmData() {
	    Map<Class<?>, List<?>> map = new HashMap<Class<?>, List<?>>();
	    List<?> confirmDataList = getCache(SJctrDelExtVolsConfirmData.class);
	    map.put(SJctrDelExtVolsConfirmData.class, confirmDataList);
	    // The map is keyed by class and converted to string keys before it is returned.
	    Map<String, List<?>> result = SJctrConfirmDataController.mapkeyClassToString(map);
		return result;
	}

	/**
	 * @param destErrorList 適用・作成結果エラー情報を保持するListオブジェクト
	 * @throws SJcException 処理中に例外が発生した場合、SJcExceptionオブジェクトをスローします
	 */
	@Override
	public void getConfirmWithStatus(List<Object> destErrorList) throws SJcException {
		// 元になった確認情報を取得
		SJctrDelExtVolsConfirmData confirmData = (SJctrDelExtVolsConfirmData)getCache(SJctrDelExtVolsConfirmData.class).get(0);

		// テーブルモデル更新
		SJctrDelExtVolsConfirmTableModel table = (SJctrDelExtVolsConfirmTableModel) this.getDataObjectModel(KEY_TABLE);
		// The confirm table is refreshed from the cached data before the error table wraps it.
		table.setTableBasicData(confirmData);
		table.makeDataModel();

		// エラーフラグ更新
		List<List<SJctrError>> tempList = (List<List<SJctrError>>) destErrorList.get(0);
		List<SJctrError> errorList = tempList.get(0);

		List rowDataList = confirmData.getExdVolumeInfo();

		List <SJctrErrorColumnData> errList = new ArrayList <SJctrErrorColumnData> (rowDataList.size());

	    for (int index = 0; index < rowDataList.size(); index++) {

			SJmoExdVolumeInfo volume = (SJmoExdVolumeInfo)rowDataList.get(index);
			// A new volume info built from the same underlying object serves as the row key for
			// the error entry.
			SJmoExdVolumeInfo errKey = new SJmoExdVolumeInfo(volume.getRmiExdVolumeInfo());

	    	// Only nonzero codes become error rows: errors (0, 5, 0) give one row, for the second
	    	// volume.
	    	if (errorList.get(index).getError() != 0) {
	    		SJctrError err = errorList.get(index);
				SJctrErrorColumnData errColumn = new SJctrErrorColumnData(errKey,err);
				errList.add(errColumn);
	    	}
	    }

	    SJctrErrorColumnDataComparator COMPARATOR = new SJctrErrorColumnDataComparator();

		SJctrErrorTableModel errTable = new SJctrErrorTableModel();
		// This replaces the confirm table under KEY_TABLE, and the error table keeps the confirm
		// table as its base.
		addDataObjectModel(KEY_TABLE, errTable);

		errTable.initialize(table, errList , COMPARATOR);

	}

}
