/*
 * Drives the confirmation screen of the remote path removal wizard. The constructor registers two
 * table models with paging turned off, under fixed keys. checkStartData requires a non-empty
 * cached list of SJctrRemoveRemotePathConfirmData whose first element is not null.
 * makeDataObjectModel merges that element's data map into the proxy cache before the base builds
 * the models. checkConstructData fills the connection table and the removed-path table from the
 * same element, and getConfirmData returns the cached list keyed by class name. The later methods
 * read element 0 without checks of their own, so they depend on the list that checkStartData
 * validates.
 */
package lanvivan.sn2.controller.wizard.replication.remote.removeremotepaths;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.replication.remote.addremoteconn.model.SJctrSelectedRemotePathTableModel;
import lanvivan.sn2.controller.wizard.replication.remote.removeremotepaths.model.SJctrSelectedRemoteConnectPathTableModel;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUPathInfo;

public class SJctrRemoveRemotePathConfirmDC extends SJctrConfirmDataController {

    private static final int DISP_ID = 17831327;  /**< Current screen ID */
    private static final String KEY_SEL_RM_CONNECT_TABLE = "COM_SEL_RM_CONNECT_TABLE"; 
    private static final String KEY_SEL_RM_PATHS_TABLE = "COM_SEL_RM_PATHS_TABLE";
    
    public SJctrRemoveRemotePathConfirmDC() throws SJcException {
        super(DISP_ID);
        // The models must be registered here, because the later methods fetch them back by key and
        // cast them to these model classes.
        initDataModel();
    }
    
    private void initDataModel(){
        
        SJctrSelectedRemoteConnectPathTableModel selRMConnTable = new SJctrSelectedRemoteConnectPathTableModel();
        selRMConnTable.setPaging(false);
        addDataObjectModel(KEY_SEL_RM_CONNECT_TABLE, selRMConnTable);

    	// The path table class comes from the add-remote-connection wizard's model package and is
    	// reused here to list the paths being removed.
    	SJctrSelectedRemotePathTableModel removePathTable = new SJctrSelectedRemotePathTableModel();
    	removePathTable.setPaging(false);
    	addDataObjectModel(KEY_SEL_RM_PATHS_TABLE, removePathTable);

    }
    
    @Override
    public boolean checkStartData() {
        boolean ret = true;
        
        SJctrRemoveRemotePathConfirmData confirmData = null;
        // A null list, an empty list and a null first element all fail with the same error 107005.
        // Only the logged message tells them apart.
        List<?> confirmDataList = super.getCache(SJctrRemoveRemotePathConfirmData.class);
        if( null == confirmDataList ){
            logUty.putlog("checkStartData", "Confirmation data list is null.");
            SJctrError err = new SJctrError(210, 22, 107005);
            @SuppressWarnings("deprecation")
            SJcException exp = err.createException();
            throw exp;
        }

        if( 0 == confirmDataList.size() ) {
            logUty.putlog("checkStartData", "Size of confirmation data list is zero.");
            SJctrError err = new SJctrError(210, 22, 107005);
            @SuppressWarnings("deprecation")
            SJcException exp = err.createException();
            throw exp;
        }
        confirmData = (SJctrRemoveRemotePathConfirmData)confirmDataList.get(0);
        if( null ==  confirmData){
            logUty.putlog("checkStartData", "Confirmation data is null.");
            SJctrError err = new SJctrError(210, 22, 107005);
            @SuppressWarnings("deprecation")
            SJcException exp = err.createException();
            throw exp;
        }
        return ret;
    }
    
    /**
     * 確認データに保持された引渡し用データをキャッシュにセットし、データモデルを作成する。
     */
    @Override
    protected void makeDataObjectModel(
            Collection<String> keyList)
            throws SJcException {
        List<?> confirmDataList = super.getCache(SJctrRemoveRemotePathConfirmData.class);
        SJctrRemoveRemotePathConfirmData confirmData = (SJctrRemoveRemotePathConfirmData)confirmDataList.get(0);
        // The data map goes into the proxy cache before the base call, so it is present while the
        // models for keyList are built. Entries with equal keys replace ones already cached.
        getProxy().getCacheMap().putAll(confirmData.getNeedDataMap());
        super.makeDataObjectModel(keyList);
    }

    @Override
    public boolean checkConstructData() {
        // 左上テーブル
        SJctrTableDataModel confirmConTable = (SJctrTableDataModel)getDataObjectModel(KEY_SEL_RM_CONNECT_TABLE);
        SJctrRemoveRemotePathConfirmData confirmData = (SJctrRemoveRemotePathConfirmData)getProxy().getCache(SJctrRemoveRemotePathConfirmData.class).get(0);
        // テーブルにセット。
        ((SJctrSelectedRemoteConnectPathTableModel)confirmConTable).setBasicDataList(confirmData.getRCUInfo());

    	// 削除パス情報テーブル
    	SJctrTableDataModel confirmPathTable = (SJctrTableDataModel)getDataObjectModel(KEY_SEL_RM_PATHS_TABLE);
    	// The path table gets three things from the same confirmation data: the removed paths as
    	// its rows, plus the RCU info and the remote path info list.
    	List<SJmoRemoteReplicationRCUPathInfo> rcuPathInfo = confirmData.getRmvRCUPathInfo();
        ((SJctrSelectedRemotePathTableModel)confirmPathTable).setBasicDataList(rcuPathInfo);
        ((SJctrSelectedRemotePathTableModel)confirmPathTable).setRemoteReplicationRCUInfo(confirmData.getRCUInfo());
        ((SJctrSelectedRemotePathTableModel)confirmPathTable).setRemotePathInfo(confirmData.getRemotePathInfoList());
        
        // Always returns true. Missing data is only rejected in checkStartData.
        return true;
    }
    
    @Override
    public Map<String, List<?>> getConfirmData(){
        Map<String, List<?>> retMap = new HashMap<String, List<?>>();
        List<?> confirmDataList = super.getCache(SJctrRemoveRemotePathConfirmData.class);
        // The list is stored under the fully qualified class name exactly as read from the cache.
        // If nothing is cached, the value is null.
        retMap.put(SJctrRemoveRemotePathConfirmData.class.getName(), confirmDataList);
        return retMap;
    }

}
