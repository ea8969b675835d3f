/*
 * Backs the confirmation screen of the unused-server wizard by working on one cached
 * SJctrUnusedServerConfirmData. The constructor registers a table model under KEY_TABLE.
 * checkStartData verifies the cached list before the screen starts. getConfirmData hands that
 * cached list back under a string key. getConfirmWithStatus takes a nested error list, rebuilds
 * the table and puts an error table under the same key, pairing the server info with the first
 * error. The table model reads the same cache entry, so the cache must be filled before any of
 * these run.
 */
package lanvivan.sn2.controller.wizard.account.extauth.selectserver;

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
import lanvivan.sn2.controller.wizard.account.extauth.com.SJctrExtAuthServerInfo;

/**
 * 外部認証サーバー設定ウィザード（未使用ウィザード）の確認画面用DataController
 * 
 *
 */
public class SJctrUnusedServerConfirmDC extends SJctrConfirmDataController {
	/** ウィンドウプロパティの表示ID */
	private static final int DISP_ID = 0x0100C01F;
	
	/** DataObjectModelのkey */
	private static final String KEY_TABLE = "COM_TABLE";
	
	/** 正常 */
    public static int RESULT_NORMAL = 0x00;
	/** 引数がnull、または初期値に正しい値のSJctrUnusedServerConfirmDataを持っていない */
    public static int UNUSED_NOT_FOUND_PARAM  = 107005;

    /**
     * コンストラクタ データモデル生成
     * @throws SJcException	ダイアログIDを取得できなかった場合
     */
    public SJctrUnusedServerConfirmDC() throws SJcException {
    	// The display ID goes to the parent first; per the constructor's javadoc, an ID that
    	// cannot be resolved raises SJcException and no model is built.
    	super(DISP_ID);
    	initDataModel();
    }

    /**
     * initUIData()のチェック処理
     * 
     * @throws SJcException	SJctrConfirmDataControllerの内部キャッシュが正しくない場合
     */
    public boolean checkStartData() {
    	boolean ret = true;

    	// 初期値に正しいインスタンスを持っていない場合はエラーになる
    	int errorCode = RESULT_NORMAL;
        // The cache is keyed by the confirm-data class object, the same key the table model uses
        // to read it.
        List<?> confirmDataList = getCache(SJctrUnusedServerConfirmData.UNUSED_SERVER_CONFIRM_DATA);
        // A null list, an empty list and a wrong element type all give 107005; only a list whose
        // first element is SJctrUnusedServerConfirmData passes, and elements after the first are
        // not checked.
        if ((confirmDataList == null) || (confirmDataList.size() == 0)){
        	// ウィンドウに設定したリストが無いか、サイズが0
        	errorCode = UNUSED_NOT_FOUND_PARAM;
        } else {
        	// 指定されたパラメータが指定のclassで無い場合
        	if (! (confirmDataList.get(0) instanceof SJctrUnusedServerConfirmData)) {
            	errorCode = UNUSED_NOT_FOUND_PARAM;
        	}
        }
        
        SJctrUnusedServerConfirmData confirmData = null;
        if (errorCode == RESULT_NORMAL) {
            confirmData = (SJctrUnusedServerConfirmData) confirmDataList.get(0);
        }
        
        // Any failure is raised as an exception built from function 2, module 22 and the code, so
        // the method either returns true or throws; for example an empty cached list gives 107005
        // and a throw.
        if (errorCode != RESULT_NORMAL) {
			SJctrError err = new SJctrError(
					2, 
					22, 
					errorCode);
			SJcException exp = err.createException();
			throw exp;
        }
        return ret;
    }

    /**
     * 確認画面表示用のデータモデルを初期化する
     * 
     */
    private void initDataModel() {
    	// The table is registered under KEY_TABLE; getConfirmWithStatus later fetches it by that
    	// key and casts it to this type, so the two must stay in step.
    	SJctrUnusedServerConfirmTableModel confirmTable = new SJctrUnusedServerConfirmTableModel();
        addDataObjectModel(KEY_TABLE, confirmTable);
    }

    /**
     * 確認データを返す。
     * 
     */
    public Map<String, List<?>> getConfirmData() {
    	Map<Class<?>, List<?>> map = new HashMap<Class<?>, List<?>>();
        // If the cache entry is missing, null is stored under the key rather than leaving the
        // entry out.
        List<?> confirmDataList = getCache(SJctrUnusedServerConfirmData.UNUSED_SERVER_CONFIRM_DATA);
        map.put(SJctrUnusedServerConfirmData.UNUSED_SERVER_CONFIRM_DATA, confirmDataList);
        
       	// The parent helper turns the class keys into string keys for the caller.
       	Map<String, List<?>> result = SJctrConfirmDataController.mapkeyClassToString(map);
		return result;
    }

    /**
     * ステータスを含むリストを返す。
     * 
     * @param destErrorList 取得リストを格納するクラス
     */
    public void getConfirmWithStatus(
    		List<Object> destErrorList) throws SJcException {
    	// Reads the first cached element without the checks of checkStartData, so that check must
    	// have passed beforehand or this index or cast fails.
    	SJctrUnusedServerConfirmData confirmData = (SJctrUnusedServerConfirmData)getCache(SJctrUnusedServerConfirmData.UNUSED_SERVER_CONFIRM_DATA).get(0);
    	
    	SJctrUnusedServerConfirmTableModel table = (SJctrUnusedServerConfirmTableModel) getDataObjectModel(KEY_TABLE);
    	List<SJctrExtAuthServerInfo> confirmList = new ArrayList<SJctrExtAuthServerInfo>();// テーブルに表示したいのはConfirmDataのリスト
    	// The table gets an empty list under the confirm-data class and then rebuilds; its
    	// setModelData re-reads the server info from the cache.
    	table.setBasicData(SJctrUnusedServerConfirmData.UNUSED_SERVER_CONFIRM_DATA, confirmList);
    	table.makeDataModel();

        // destErrorList must hold, at index 0, a list whose first element is a list of SJctrError;
        // only the first error of that inner list is used, so [[[e1, e2]]] gives one row pairing
        // the server info with e1.
        List<List<SJctrError>> tempList = (List<List<SJctrError>>) destErrorList.get(0);
        List<SJctrError> errList = (List<SJctrError>) tempList.get(0);

        List<SJctrErrorColumnData> errColumnList = new ArrayList<SJctrErrorColumnData>(1);
        SJctrError err = (SJctrError) errList.get(0);
        SJctrErrorColumnData errColumn = new SJctrErrorColumnData(confirmData.getServerInfo(), err);
        errColumnList.add(errColumn);

        // ソートする
        SJctrErrorColumnDataComparator COMPARATOR = new SJctrErrorColumnDataComparator();
        SJctrErrorTableModel errTable = new SJctrErrorTableModel();
        // Registering the error table under KEY_TABLE replaces the confirm table there; the
        // confirm table is then reached only as the first argument to initialize.
        addDataObjectModel(KEY_TABLE, errTable);
        errTable.initialize(table, errColumnList, COMPARATOR);
    }

}
