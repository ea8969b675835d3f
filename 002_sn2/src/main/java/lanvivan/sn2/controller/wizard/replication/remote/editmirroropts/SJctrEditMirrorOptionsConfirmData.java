package lanvivan.sn2.controller.wizard.replication.remote.editmirroropts;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrpMirror;

/**
 * Data for confirmation dialog
 *
 */
public class SJctrEditMirrorOptionsConfirmData implements Serializable {
    /**
     * Holds the mirrors and lookup data passed from the input step to the confirmation and apply
     * steps; it is cached, so every field must stay serializable.
     */
    private static final long serialVersionUID = 554305416662509750L;

    /** List of mirror details information for confirmation dialog. */
    protected List<SJmoUniversalReplicatorJnlGrpMirror> mirrorInfo = new ArrayList<SJmoUniversalReplicatorJnlGrpMirror>();

    /** Data that is needed for this dialog */
    private Map<String, List<?>> needDataMap = new HashMap<String, List<?>>();

    /**
     * -1 means the copy type has not been set yet.
     */
    private int copyType = -1;

    /**
     * Sets mirror details information for confirmation dialog.
     *
     * @param mirrorInfo List of mirror details information for confirmation dialog.
     */
    public void setMirrorInfo(final List<SJmoUniversalReplicatorJnlGrpMirror> mirrorInfo) {
        this.mirrorInfo = mirrorInfo;
    }

    /**
     * Returns List of mirror details information for confirmation dialog.
     *
     * @return List of mirror details information for confirmation dialog.
     */
    public List<SJmoUniversalReplicatorJnlGrpMirror> getMirrorInfo() {
        return this.mirrorInfo;
    }

    /**
     * Stores the mirror detail data needed by this dialog.
     *
     * @param dc data controller holding the cached data
     */
    public void setNeedData(final SJctrDataController dc) {
        // Fills the map that is already held, so maps handed out earlier by getNeedDataMap see the
        // new entries.
        final Map<String, List<?>> valueMap = this.needDataMap;
        SJctrRemoteReplicationUtility.setCacheMirrorDetailData(valueMap ,dc);
    }

    /**
     * @return data stored by the setNeedData method.
     */
    public Map<String, List<?>> getNeedDataMap() {
        // Returns the live map and not a copy, so callers can change what the confirmation page
        // copies into its cache.
        final Map<String, List<?>> map = this.needDataMap;
        return map;
    }

    /**
     * Sets copy type.
     *
     * @param copyType copy type.
     */
    public void setCopyType(int copyType) {
        this.copyType = copyType;
    }

    /**
     * Returns copy type.
     *
     * @return copy type
     */
    public int getCopyType() {
        return copyType;
    }
}
