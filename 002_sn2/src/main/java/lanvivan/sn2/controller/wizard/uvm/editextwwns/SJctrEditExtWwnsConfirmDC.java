/*
 * Drives the confirm screen for the WWN-parameter edit using the SJctrEditExtWwnsConfirmData
 * cached by the input screen. The constructor registers a confirm table under KEY_TABLE.
 * checkStartData rejects a missing or wrongly typed cache entry, and any of its three lists being
 * null or empty, by throwing an SJctrError(6, 22, 107005) exception. getConfirmData exposes the
 * cached list under a string key for the apply step. After the apply step, getConfirmWithStatus
 * fills the table and pairs each physical path with its per-path error, then replaces the table
 * under KEY_TABLE with an error table built from it.
 */
package lanvivan.sn2.controller.wizard.uvm.editextwwns;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorTableModel;
import lanvivan.sn2.controller.com.comparator.SJctrErrorColumnDataComparator;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.model.connector.kind.SJmoGetExdTargetPortInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdTargetPortInfoMgr;

/**
 * SJctrEditExtWwnsConfirmDCクラス
 * 
 * SN2(UVMC) 編集情報の確認画面のデータコントローラ
 */
public class SJctrEditExtWwnsConfirmDC extends SJctrConfirmDataController {
    
    /** 本対応の Disp ID */
    private static final int DISP_ID = 17827487;

    /**
     * One key holds the confirm table from initDataModel and, after getConfirmWithStatus, the
     * error table that replaces it under the same key.
     */
    protected static final String KEY_TABLE = "COM_TABLE";
	
    /** 処理結果生成に関する、エラーコード */
    public static int RESULT_NORMAL = 0;
    /**
     * This code is used for every start-check failure, whether the cache is empty, has the wrong
     * type or is missing a list.
     */
    public static int EDIT_EXTWWNS_NOT_FOUND_PARAM = 107005;
    
    /**
     * コンストラクタ
     * @throws SJcException Dispの初期化処理に失敗した場合
     */
    public SJctrEditExtWwnsConfirmDC() throws SJcException{
        this(DISP_ID);
    }

    /**
     * コンストラクタ
     * @throws SJcException Dispの初期化処理に失敗した場合
     */
    public SJctrEditExtWwnsConfirmDC(int dispId) throws SJcException {
        super(dispId);
        // The table must be registered here, because getConfirmWithStatus later casts
        // getDataObjectModel(KEY_TABLE) to a table model.
        initDataModel();
    }

    /**
     * 開始条件をチェックする。
     * @return true: 開始条件を満たす
     * @throws SJcException 開始条件を満たさない場合
     */
    public boolean checkStartData() {
        boolean ret = true;

        int errorCode = RESULT_NORMAL;
        List<?> confirmDataList
            = getCache(SJctrEditExtWwnsConfirmData.class);
        // A null cache and an empty cache are treated alike; the exception is thrown rather than
        // returned, so the method never returns false.
        if(confirmDataList == null || confirmDataList.isEmpty()) {
            SJctrError err = new SJctrError(6,
                    22,
                    EDIT_EXTWWNS_NOT_FOUND_PARAM);
            SJcException exp = err.createException();
            throw exp;
        }
        
        // 対象が1つではないので先頭のデータを確認するが
        // confirmData 自体に対象WWN の配列が含まれている。
        if( !(confirmDataList.get(0) instanceof SJctrEditExtWwnsConfirmData) ) {
            SJctrError err = new SJctrError(6,
                    22,
                    EDIT_EXTWWNS_NOT_FOUND_PARAM);
            SJcException exp = err.createException();
            throw exp;
        }
        SJctrEditExtWwnsConfirmData confirmData
        = (SJctrEditExtWwnsConfirmData)confirmDataList.get(0);
        
        // 編集対象が存在しているかどうか判断する
        checkConfirmData(confirmData);

        return ret;
    }
    
    /**
     * 編集対象のデータをチェックする。
     * @param confirmData
     * @throws SJcException
     */
    protected void checkConfirmData(SJctrEditExtWwnsConfirmData confirmData){
        // ターゲット情報リストが存在するかどうかを確認する。
        List<SJmoExdPhysicalPathInfo> exdPhysicalPathInfoList
                = confirmData.getExdPhysicalPathInfo();
        // All three lists must be non-empty, because setTableBasicData and getConfirmWithStatus
        // read all of them; the checks run in this order, and the first empty list raises the
        // exception.
        if( exdPhysicalPathInfoList == null || exdPhysicalPathInfoList.size() == 0 ){
            SJctrError err = new SJctrError(6,
                    22,
                    EDIT_EXTWWNS_NOT_FOUND_PARAM);
            SJcException exp = err.createException();
            throw exp;
        }
        
        // ポート情報が存在するかどうかを確認する。
        List<SJmoPortDetail> portDetailList
                = confirmData.getPortDetail();
        if( portDetailList == null || portDetailList.size() == 0 ){
            SJctrError err = new SJctrError(6,
                    22,
                    EDIT_EXTWWNS_NOT_FOUND_PARAM);
            SJcException exp = err.createException();
            throw exp;
        }
        
        // ターゲットポートマネージャ情報リストが存在するかどうかを確認する。
        List<SJmoExdTargetPortInfoMgr> exdTargetPortInfoMgrList 
            = confirmData.getExdTargetPortInfoMgr();
        if( exdTargetPortInfoMgrList == null || exdTargetPortInfoMgrList.size() == 0 ) {
            SJctrError err = new SJctrError(6,
                    22,
                    EDIT_EXTWWNS_NOT_FOUND_PARAM);
            SJcException exp = err.createException();
            throw exp;
        }
    }
    
    /**
     * DisplayDataObject の初期化
     * 
     */
    protected void initDataModel() {
        SJctrEditExtWwnsConfirmTableModel confirmTable
            = new SJctrEditExtWwnsConfirmTableModel();
        // 確認テーブルのデータモデルを登録
        addDataObjectModel(KEY_TABLE, confirmTable);
    }
    
    /**
     * 確認画面の編集対象情報をgetConfirmData()で取得して
     * SJctrApplyController に渡し、操作リクエストを実行させる。
     * @return 確認画面に表示する編集対象情報
     */
    public Map<String, List<?>> getConfirmData() {
        // The cached list is placed under its class, and mapkeyClassToString then produces the
        // string-keyed map that the framework expects.
        Map<Class<?>, List<?>> map = new HashMap<Class<?>, List<?>>();
        // 編集データをキャッシュから取得
        List<?> confirmDataList
            = getCache(SJctrEditExtWwnsConfirmData.class);
        map.put(SJctrEditExtWwnsConfirmData.class, confirmDataList);
        Map<String, List<?>> result = mapkeyClassToString(map);
        
        return result;
    }

    /**
     * 確認画面で処理結果に応じたステータスを表示する。
     * @param destErrorList 処理結果のエラーコードの対応表
     * @throws SJcException 
     */
    public void getConfirmWithStatus(List<Object> destErrorList) throws SJcException {
    	// This assumes the first cached entry is the confirm data that checkStartData already
    	// validated.
    	SJctrEditExtWwnsConfirmData confirmData 
    		=(SJctrEditExtWwnsConfirmData)getCache(SJctrEditExtWwnsConfirmData.class).get(0);
    	// 確認テーブル設定
        SJctrTableDataModel table =
                (SJctrTableDataModel)getDataObjectModel(KEY_TABLE);

        setTableBasicData(confirmData, table);
        // The table is filled from the three lists before the error table is created, because the
        // error table is initialized from this filled table.
        table.makeDataModel();

        // セットされている AC:SJctrApplyContorller(サブクラス)からの処理実行
        // リクエスト一つの処理結果、つまり、Dataの結果を取り出す
        List<List<SJctrError>> tempList = (List)destErrorList.get(0);
        List<SJctrError> errorList = tempList.get(0);
        
        // 表示データを取得
    	List rowDataList = confirmData.getExdPhysicalPathInfo();
        // 処理結果ステータスと元データの対応付けオブジェクトを
        // エラーの発生したものだけ格納する。
        List<SJctrErrorColumnData> errList = 
            new ArrayList<SJctrErrorColumnData>(rowDataList.size());
        
        // The paths and errors are matched by position, so errorList needs at least as many
        // entries as there are paths, and entry i must belong to path i.
        for(int index = 0; index < rowDataList.size(); index ++){
            SJmoExdPhysicalPathInfo path = (SJmoExdPhysicalPathInfo)rowDataList.get(index);
            
            // The error key is a new path object built from the path's RMI data rather than the
            // cached object itself.
            SJmoExdPhysicalPathInfo errKey =
                new SJmoExdPhysicalPathInfo(path.getRmiExdPhysicalPathInfo());
         
            // エラーの発生のない項目は無視する
            if((errorList.get(index)).getError()!= 0){
                SJctrError err = (SJctrError)errorList.get(index);
                SJctrErrorColumnData errColumn =
                    new SJctrErrorColumnData(errKey, err);
                errList.add(errColumn);
            }
        }
        
        SJctrErrorColumnDataComparator COMPARATOR
            = new SJctrErrorColumnDataComparator();
        
        /** 新しいテーブルモデルを生成する */
        SJctrErrorTableModel errTable = new SJctrErrorTableModel();
        // Registering under KEY_TABLE replaces the confirm table, so later lookups by this key
        // return the error table.
        addDataObjectModel(KEY_TABLE, errTable);

        // The error table wraps the filled confirm table, the failing paths and a comparator used
        // to order the error entries.
        errTable.initialize(table, errList, COMPARATOR);
    }
    
    /**
     * 確認テーブルで使用するための値をセットする
     * 
     * @param confirmData 確認データ
     * @param table 確認テーブル
     */
    protected void setTableBasicData(SJctrEditExtWwnsConfirmData confirmData,
            SJctrTableDataModel table) {
        // The path list is keyed by SJctrEditExtWwnsConfirmData.class, while the other two lists
        // are keyed by their getter connector classes, so the table model must look them up under
        // these exact keys.
        table.setBasicData(SJctrEditExtWwnsConfirmData.class ,
        		confirmData.getExdPhysicalPathInfo());
        table.setBasicData(SJmoGetExdTargetPortInfoMgr.class ,
        		confirmData.getExdTargetPortInfoMgr());
        table.setBasicData(SJmoGetPortDetail.class ,
        		confirmData.getPortDetail());
    }
}
