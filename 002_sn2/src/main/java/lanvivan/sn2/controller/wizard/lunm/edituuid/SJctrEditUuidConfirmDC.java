/*
 * Controller for the UUID edit confirmation screen. The constructor registers the screen ID and a
 * table model under COM_TABLE. Before the screen starts, checkStartData validates the
 * SJctrEditUuidData cached for this controller and throws an SJcException on the first problem it
 * finds. getConfirmData then hands that same cached list to the screen, keyed by the class name.
 */
package lanvivan.sn2.controller.wizard.lunm.edituuid;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevUuidInfo;

/**
 * UUID設定の確認画面のコントローラクラスです。
 *
 */
public class SJctrEditUuidConfirmDC extends SJctrConfirmDataController {
    /** Confirm画面ID */
    protected static final int DISP_ID = 17827695;
    /**
     * Key under which initDataModel registers the confirmation table model.
     */
    private static final String KEY_TABLE = "COM_TABLE";
    
    /** 画面表示データがない場合エラーメッセージID*/
    public static int EDITUUID_CONFIRM_ERR1 = 107001;
    
    /**
     * コンストラクタ
     * @throws SJcException 
     */
    public SJctrEditUuidConfirmDC() throws SJcException {
        super(DISP_ID);
        // Runs after super(DISP_ID), so the table model is added to a controller already set up
        // for this screen ID.
        initDataModel();
    }
    
    @Override
    public boolean checkStartData() {
        // The cache is looked up by the SJctrEditUuidData class; a null list, an empty list or a
        // first element of another type each throw the same exception built from
        // EDITUUID_CONFIRM_ERR1.
        List<?> confirmDataList = getCache(SJctrEditUuidData.class);
        if(confirmDataList == null){
            // Every failure in this method uses the same error triple, so the message does not
            // tell which check failed.
            SJctrError err = new SJctrError(10, 22, EDITUUID_CONFIRM_ERR1);
            SJcException exp = err.createException();
            throw exp;
        }
        if(confirmDataList.size() == 0){
            SJctrError err = new SJctrError(10, 22, EDITUUID_CONFIRM_ERR1);
            SJcException exp = err.createException();
            throw exp;
        }
        // Only the first element's type is checked; later elements are never inspected.
        if(!(confirmDataList.get(0) instanceof SJctrEditUuidData)){
            SJctrError err = new SJctrError(10, 22, EDITUUID_CONFIRM_ERR1);
            SJcException exp = err.createException();
            throw exp;
        }
        
        // Only the first cached entry is validated; each of its six lists must be non-null,
        // non-empty and start with its expected model type.
        SJctrEditUuidData confirmData = (SJctrEditUuidData) confirmDataList.get(0);
        List<?> confirmPortDetailList = confirmData.getPortDetailList();
        List<?> confirmPortLunInfoList = confirmData.getPortLunInfoList();
        List<?> confirmLdevDetailInfoList = confirmData.getLdevDetailList();
        List<?> confirmLdevUuidInfoList = confirmData.getLdevUuidInfoList();
        List<?> confirmHostGroupInfoList = confirmData.getHostGroupInfoList();
        List<?> confirmLdevNicknameInfoList = confirmData.getLdevNicknameInfoList();
        
        // Checks run in a fixed order: port details, port LUNs, LDEV details, LDEV UUIDs, host
        // groups, LDEV nicknames. The first failure throws, so later lists are not examined.
        if(confirmPortDetailList == null){
            SJctrError err = new SJctrError(10, 22, EDITUUID_CONFIRM_ERR1);
            SJcException exp = err.createException();
            throw exp;
        }
        if(confirmPortDetailList.size() == 0){
            SJctrError err = new SJctrError(10, 22, EDITUUID_CONFIRM_ERR1);
            SJcException exp = err.createException();
            throw exp;
        }
        // As with the cache list, only element 0 of each inner list is type-checked.
        if(!(confirmPortDetailList.get(0) instanceof SJmoPortDetail)){
            SJctrError err = new SJctrError(10, 22, EDITUUID_CONFIRM_ERR1);
            SJcException exp = err.createException();
            throw exp;
        }
        if(confirmPortLunInfoList == null){
            SJctrError err = new SJctrError(10, 22, EDITUUID_CONFIRM_ERR1);
            SJcException exp = err.createException();
            throw exp;
        }
        if(confirmPortLunInfoList.size() == 0){
            SJctrError err = new SJctrError(10, 22, EDITUUID_CONFIRM_ERR1);
            SJcException exp = err.createException();
            throw exp;
        }
        if(!(confirmPortLunInfoList.get(0) instanceof SJmoPortLunInfo)){
            SJctrError err = new SJctrError(10, 22, EDITUUID_CONFIRM_ERR1);
            SJcException exp = err.createException();
            throw exp;
        }
        if(confirmLdevDetailInfoList == null){
            SJctrError err = new SJctrError(10, 22, EDITUUID_CONFIRM_ERR1);
            SJcException exp = err.createException();
            throw exp;
        }
        if(confirmLdevDetailInfoList.size() == 0){
            SJctrError err = new SJctrError(10, 22, EDITUUID_CONFIRM_ERR1);
            SJcException exp = err.createException();
            throw exp;
        }
        if(!(confirmLdevDetailInfoList.get(0) instanceof SJmoLdevDetail)){
            SJctrError err = new SJctrError(10, 22, EDITUUID_CONFIRM_ERR1);
            SJcException exp = err.createException();
            throw exp;
        }
        if(confirmLdevUuidInfoList == null){
            SJctrError err = new SJctrError(10, 22, EDITUUID_CONFIRM_ERR1);
            SJcException exp = err.createException();
            throw exp;
        }
        if(confirmLdevUuidInfoList.size() == 0){
            SJctrError err = new SJctrError(10, 22, EDITUUID_CONFIRM_ERR1);
            SJcException exp = err.createException();
            throw exp;
        }
        if(!(confirmLdevUuidInfoList.get(0) instanceof SJmoLdevUuidInfo)){
            SJctrError err = new SJctrError(10, 22, EDITUUID_CONFIRM_ERR1);
            SJcException exp = err.createException();
            throw exp;
        }
        if(confirmHostGroupInfoList == null){
            SJctrError err = new SJctrError(10, 22, EDITUUID_CONFIRM_ERR1);
            SJcException exp = err.createException();
            throw exp;
        }
        if(confirmHostGroupInfoList.size() == 0){
            SJctrError err = new SJctrError(10, 22, EDITUUID_CONFIRM_ERR1);
            SJcException exp = err.createException();
            throw exp;
        }
        if(!(confirmHostGroupInfoList.get(0) instanceof SJmoHostGroupInfo)){
            SJctrError err = new SJctrError(10, 22, EDITUUID_CONFIRM_ERR1);
            SJcException exp = err.createException();
            throw exp;
        }
        if(confirmLdevNicknameInfoList == null){
            SJctrError err = new SJctrError(10, 22, EDITUUID_CONFIRM_ERR1);
            SJcException exp = err.createException();
            throw exp;
        }
        if(confirmLdevNicknameInfoList.size() == 0){
            SJctrError err = new SJctrError(10, 22, EDITUUID_CONFIRM_ERR1);
            SJcException exp = err.createException();
            throw exp;
        }
        if(!(confirmLdevNicknameInfoList.get(0) instanceof SJmoLdevNicknameInfo)){
            SJctrError err = new SJctrError(10, 22, EDITUUID_CONFIRM_ERR1);
            SJcException exp = err.createException();
            throw exp;
        }
        
        // Reaching here means every check passed; the method never returns false, because failures
        // surface only as exceptions.
        return true;
    }
    
    /**
     * データモデルを初期化します
     */
    private void initDataModel() {
        // 確認内容（テーブル）情報
        addDataObjectModel(KEY_TABLE, new SJctrEditUuidConfirmTableModel());
    }

    /**
     * 確認画面テーブルに表示させるためのデータを作成します。
     * @return 行データ（リスト）を入れたマップ
     */
    @Override
    public Map<String, List<?>> getConfirmData() {
        // The map is keyed by the Class object, the same key getCache uses.
        Map<Class<?>, List<?>> map = new HashMap<Class<?>, List<?>>();
        List<?> confirmDataList = getCache(SJctrEditUuidData.class); 
        // The cached list is passed through unchanged; no rows are filtered or reordered here.
        map.put(SJctrEditUuidData.class, confirmDataList);
        
        //Map<Class<?>, List<?>> を  Map<String, List<?>> に変換したマップを返す。
        Map<String, List<?>> result = SJctrConfirmDataController.mapkeyClassToString(map);
        return result;
    }
}
