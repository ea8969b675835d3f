package lanvivan.sn2.controller.wizard.replication.remote.deletemirrors;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrpMirror;

/**
 * Carries the delete mirrors selection and its settings between wizard screens; it is
 * serializable, so everything it stores must be serializable as well.
 */
public class SJctrDeleteMirrorsConfirmData implements Serializable {
    private static final long serialVersionUID = 4453325316946854688L;

    /******************************************************************************************************************
     **        データメンバ
     ******************************************************************************************************************/

    private List<SJmoUniversalReplicatorJnlGrpMirror> mirrorsInfo;

    /** Need data map */
    private Map<String, List<?>> needDataMap;

    /** Confirm data */
    private Map<String, Object> confirmDataMap;

    /** キー : Journal type */
    private static final String KEY_JNL_TYPE = "COM_JNL_TYPE";

    /** キー : Delete mode */
    private static final String KEY_DEL_MODE = "COM_DELETE_MODE";

    /** キー : Mirror Pair Position */
    private static final String KEY_MIRROR_PAIR_POSITION = "COM_MIRROR_PAIR_POSITION";


    /******************************************************************************************************************
     **        コンストラクタ
     ******************************************************************************************************************/

    /**
     * The data (all need data)  in order to delete mirrors
     * 
     */
    public SJctrDeleteMirrorsConfirmData() {
        // Every collection starts out empty and never null, but the scalar getters below still
        // need their setters called first.
        this.mirrorsInfo = new ArrayList<SJmoUniversalReplicatorJnlGrpMirror>();
        this.needDataMap = new HashMap<String, List<?>>();
        this.confirmDataMap = new HashMap<String, Object>();
    }

    /******************************************************************************************************************
     **        公開メソッド
     ******************************************************************************************************************/

    /**
     * @return the mirrorsInfo
     */
    public List<SJmoUniversalReplicatorJnlGrpMirror> getMirrorsInfo() {
        return mirrorsInfo;
    }

    public void setMirrorsInfo(List<SJmoUniversalReplicatorJnlGrpMirror> info) {
        this.mirrorsInfo = info;
    }

    public Map<String, List<?>> getNeedDataMap() {
        return needDataMap;
    }

    /**
     * Fills needDataMap with the detail data that SJctrDeleteMirrorsConfirmDC later copies into
     * the proxy cache.
     */
    public void setNeedData(SJctrDataController dc) {
        SJctrRemoteReplicationUtility.setCacheMirrorDetailData(needDataMap, dc);
    }

    public int getJnlType() {
        // The unboxing throws NullPointerException if setJnlType was never called.
        return (Integer) confirmDataMap.get(KEY_JNL_TYPE);
    }

    public void setJnlType(int jnlType) {
        confirmDataMap.put(KEY_JNL_TYPE, jnlType);
    }

    /**
     * Get the delete mode
     * 
     * @return The delete mode
     */
    public int getDeleteMode() {
        // The unboxing throws NullPointerException if setDeleteMode was never called.
        return (Integer) confirmDataMap.get(KEY_DEL_MODE);
    }
    /**
     * Set the delete mode
     * 
     * @param delMode The delete mode
     */
    public void setDeleteMode(int delMode) {
        confirmDataMap.put(KEY_DEL_MODE, delMode);
    }

    /**
     * Get the mirror pair position map
     * 
     * @return The mirror pair position map
     */
    public Map<String, Integer> getPairPositionMap() {
        // Returns null if the map was never set; SJctrDeleteMirrorsAC then stores that null and
        // dereferences it when a mirror's position is -1.
        return (Map<String, Integer>)confirmDataMap.get(KEY_MIRROR_PAIR_POSITION);
    }
    /**
     * Set the mirror pair position map
     * 
     * @param pairPositionMap The mirror pair position map
     */
    public void setPairPositionMap(Map<String, Integer> pairPositionMap) {
        confirmDataMap.put(KEY_MIRROR_PAIR_POSITION, pairPositionMap);
    }
}
