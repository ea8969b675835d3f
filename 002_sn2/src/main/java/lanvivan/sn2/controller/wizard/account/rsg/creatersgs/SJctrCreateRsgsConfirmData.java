package lanvivan.sn2.controller.wizard.account.rsg.creatersgs;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrRsgUtility;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgInfo;

/**
 * Serializable carrier from the create screen to the confirm screen, holding the resource groups to
 * create (with their resources) and a snapshot of the data the detail view needs.
 */
public class SJctrCreateRsgsConfirmData implements Serializable{
    /**
     * Serializing an instance also serializes the list and map contents, so every entry put into
     * them must be Serializable too.
     */
    private static final long serialVersionUID = 1L;
    
    /**SJmoRSGgetRsg objectを含むRSG情報**/
    protected List<SJctrRsgInfo> createRsgsInfo = new ArrayList<SJctrRsgInfo>();

    /**詳細表示時に使用するデータを保持するMap**/
    protected Map<String, List<?>> needDataMap = new HashMap<String, List<?>>(); 

    /**
     * @return createRsgsInfo to return
     */
    public List<SJctrRsgInfo> getCreateRsgsInfo() {
        // Returns the live list. SJctrCreateRsgsAC sets RSG IDs on these entries after creation.
        return this.createRsgsInfo;
    }

    /**
     * @param createRsgsInfo to set
     */
    public void setCreateRsgsInfo(List<SJctrRsgInfo> createRsgsInfo) {
        // Stored as given. Setting null makes getCreateRsgsInfo return null, and setApplyData
        // passes that on.
        this.createRsgsInfo = createRsgsInfo;
    }

    /**
     * 詳細表示時に使用するデータをneedDataMapに格納する。
     * @param dc データコントローラー
     */
    public void setNeedData(SJctrDataController dc) {
        // Fills the map that already exists rather than replacing it, so a map reference obtained
        // earlier sees the new entries.
        SJctrRsgUtility.setCacheCreateEditRscDetailData(needDataMap, dc);
    }

    /**
     * needDataMapを返す。
     * @return needDataMapに格納されたデータのMap
     */
    public Map<String, List<?>> getNeedDataMap() {
        // Returns the live map. The confirm screen copies its entries into the proxy cache.
        return this.needDataMap;
    }

}
