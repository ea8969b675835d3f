/*
 * Controller for the confirmation screen of the HA consistency group suspend wizard. Its cache
 * holds SJctrSuspendHaCtgsConfirmData, and only the first element is read. The constructor
 * registers the confirm table under "COM_TABLE". checkStartData validates the cache;
 * makeDataObjectModel copies the need-data into the proxy cache before the base class builds
 * models; checkConstructData feeds the group list to the table. After the operation runs,
 * getConfirmWithStatus rebuilds the table and replaces it with an error table under the same key.
 */
package lanvivan.sn2.controller.wizard.replication.remote.suspendhactgs;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorTableModel;
import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.comparator.SJctrErrorColumnDataComparator;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.replication.com.SJctrHaCtgInfo;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRcOperationError;

/**
 * HAコンソリデーショングループ確認ダイアログです。
 */
public class SJctrSuspendHaCtgsConfirmDC extends SJctrConfirmDataController {

    /**
     * クラス名
     */
    private static final String LOG_TITLE = SJctrSuspendHaCtgsConfirmDC.class.getSimpleName();
    /**
     * 画面ID
     */
    private static final int DISP_ID = 17871193;
    /**
     * キー
     */
    private static final String KEY_TABLE = "COM_TABLE";
    
    /**
     * コンストラクタ
     * 
     * @throws SJcException
     */
    public SJctrSuspendHaCtgsConfirmDC() throws SJcException {
        // The screen ID goes to the base class before any data model is registered.
        super(DISP_ID);
        initDataModel();
    }

    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.wizard.SJctrConfirmDataController#checkStartData()
     */
    @Override
    public boolean checkStartData() {
        // ret is never set to false. Failure is reported only by the exceptions below, all with
        // code 107001.
        boolean ret = true;
        SJctrSuspendHaCtgsConfirmData confirmData = null;
        List<?> confirmDataList = getCache(SJctrSuspendHaCtgsConfirmData.class);
        if (null == confirmDataList) {
            SJctrLogUty.error(LOG_TITLE, "checkStartData", "Confirmation data is null.");
            throw SJctrHaUtility.createRemoteReplicationException(107001);
        }
        
        if (0 == confirmDataList.size()) {
            SJctrLogUty.error(LOG_TITLE, "checkStartData", "Size of confirmation data list is zero.");
            throw SJctrHaUtility.createRemoteReplicationException(107001);
        }
        
        confirmData = (SJctrSuspendHaCtgsConfirmData) confirmDataList.get(0);
        if (null == confirmData) {
            SJctrLogUty.error(LOG_TITLE, "checkStartData", "Confirmation data is null.");
            throw SJctrHaUtility.createRemoteReplicationException(107001);
        }
        return ret;
    }
    
    /**
     * データオブジェクトモデルを初期化します。
     */
    private void initDataModel() {
        
        //--------------------------------------
        // テーブルの生成
        //--------------------------------------
        SJctrSuspendHaCtgsConfirmTableModel confirmTable = new SJctrSuspendHaCtgsConfirmTableModel();
        confirmTable.setPaging(false);
        addDataObjectModel(KEY_TABLE, confirmTable);
    }
    
    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.wizard.SJctrConfirmDataController#makeDataObjectModel(java.util.Collection)
     */
    @Override
    protected void makeDataObjectModel(Collection<String> keyList) throws SJcException {
        // キャッシュ保存されているデータをSubsystemデータに反映する。
        List<?> confirmDataList = getCache(SJctrSuspendHaCtgsConfirmData.class);
        // This relies on checkStartData having passed; an empty cache list would throw
        // IndexOutOfBoundsException here.
        SJctrSuspendHaCtgsConfirmData confirmData = (SJctrSuspendHaCtgsConfirmData) confirmDataList.get(0);
        // The need-data entries are copied before super.makeDataObjectModel, so the models built
        // there can read them from the proxy cache. Under Map.putAll, an entry with the same key
        // replaces the existing one.
        getProxy().getCacheMap().putAll(confirmData.getNeedDataMap());
        super.makeDataObjectModel(keyList);
    }
    
    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.wizard.SJctrConfirmDataController#checkConstructData()
     */
    @Override
	public boolean checkConstructData() {

		SJctrTableDataModel confirmTable =
			(SJctrTableDataModel) getDataObjectModel(KEY_TABLE);

		// If the model under the key is not the confirm table type, no group list is set and the
		// method still returns true.
		if (confirmTable instanceof SJctrSuspendHaCtgsConfirmTableModel) {

            SJctrSuspendHaCtgsConfirmData confirmData = (SJctrSuspendHaCtgsConfirmData) getProxy().getCache(SJctrSuspendHaCtgsConfirmData.class).get(0);
            ((SJctrSuspendHaCtgsConfirmTableModel) confirmTable).setBasicDataList(confirmData.getCtgsInfo());
		}

		// The method always returns true; the check has no failing branch.
		return true;
	}    

    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.wizard.SJctrConfirmDataController#getConfirmData()
     */
	@Override
	public Map<String, List<?>> getConfirmData() {
		
		Map<String, List<?>> retMap = new HashMap<String, List<?>>();

		// キャッシュされている確認データをそのまま返す。
		List<?> confirmDataList = getCache(SJctrSuspendHaCtgsConfirmData.class);
		// The cached list is stored without copying, keyed by the fully qualified class name of
		// the confirmation data.
		retMap.put(SJctrSuspendHaCtgsConfirmData.class.getName(), confirmDataList);

		return retMap;
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.wizard.SJctrConfirmDataController#getConfirmWithStatus(java.util.List)
	 */
	@Override
	public void getConfirmWithStatus(List<Object> result) throws SJcException {
		// 基本データを再構築する
        SJctrSuspendHaCtgsConfirmData confirmData = (SJctrSuspendHaCtgsConfirmData) getProxy().getCache(SJctrSuspendHaCtgsConfirmData.class).get(0);
        SJctrSuspendHaCtgsConfirmTableModel confirmTable = (SJctrSuspendHaCtgsConfirmTableModel)getDataObjectModel(KEY_TABLE);
        confirmTable.setBasicDataList(confirmData.getCtgsInfo());
        // makeDataModel is called after setBasicDataList so that rows are rebuilt from the fresh
        // group list.
        confirmTable.makeDataModel();

        // 基本データにエラー情報を付加する
        @SuppressWarnings("unchecked")
		// 結果の先頭要素はエラーリストのリスト
		List<List<SJctrRcOperationError>> tempList = (List<List<SJctrRcOperationError>>) result.get(0);
        // Only the first error list inside the first result element is used.
        List<SJctrRcOperationError> errorList = (List<SJctrRcOperationError>)tempList.get(0);
        List<SJctrErrorColumnData> errColumnList = new ArrayList<SJctrErrorColumnData>(errorList.size());
        List<?> rowDataList = confirmData.getCtgsInfo();
        for(SJctrRcOperationError error : errorList) {
            // The error index is a position in the group list. Indexes outside the list are
            // dropped without a message; for example, with 3 groups an index of 3 or -1 adds no
            // error row.
            int index = error.getIndex();
            if(0 <= index && rowDataList.size() > index) {
            	SJctrHaCtgInfo ctgInfo = (SJctrHaCtgInfo)rowDataList.get(index);
                SJctrErrorColumnData errColumn = new SJctrErrorColumnData(ctgInfo, error);
                errColumnList.add(errColumn);
            }
        }

        // エラー表を生成
        SJctrErrorTableModel errTable = new SJctrErrorTableModel();
        // The error table takes the confirm table's key, and its initialize call receives the
        // confirm table as its base along with the matched error rows.
        addDataObjectModel(KEY_TABLE, errTable);
        errTable.initialize(confirmTable, errColumnList, new SJctrErrorColumnDataComparator());
    }
    
}
