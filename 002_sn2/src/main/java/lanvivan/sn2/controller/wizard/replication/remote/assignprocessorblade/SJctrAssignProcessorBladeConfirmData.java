/*
 * Serializable carrier passed from the input screen to the confirm screen. It holds the journal
 * groups, whose owner is already set to the chosen blade, and a map of supporting data keyed by
 * class name. setNeedData fills that map from another controller through the LDEV detail helper.
 * setJnlGInfo stores the caller's list itself, so the list is shared and not copied.
 */
package lanvivan.sn2.controller.wizard.replication.remote.assignprocessorblade;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrp;

/**
 * プロセッサブレード割り当ての確認データ
 *
 */
public class SJctrAssignProcessorBladeConfirmData implements Serializable {

	/** The unique identifier */
	private static final long serialVersionUID = -5342971158823610519L;

	/** 確認データ一覧 */
	protected List<SJmoUniversalReplicatorJnlGrp> jnlGInfo = null;

    /** 他コントローラから取得した補足データMap(KEY：Direct<Class.getName()>) */
    private Map<String, List<?>> needDataMap = new HashMap<String, List<?>>();

    /**
     * コンストラクタ
     */
    public SJctrAssignProcessorBladeConfirmData() {

	    // The list starts empty rather than null, so getJnlGInfo returns null only after
	    // setJnlGInfo has been given null.
	    jnlGInfo = new ArrayList<SJmoUniversalReplicatorJnlGrp>();

	}// Block end

    /**
     * 確認データ一覧を取得する
     *
     * @return 確認データ一覧
     */
    public List<SJmoUniversalReplicatorJnlGrp> getJnlGInfo() {
        return jnlGInfo;
    }

    /**
     * 確認データ一覧を設定する
     *
     * @param jnlGInfo 確認データ一覧
     */
    public void setJnlGInfo(List<SJmoUniversalReplicatorJnlGrp> jnlGInfo) {
        this.jnlGInfo = jnlGInfo;
    }

    /**
     * 他コントローラから必要なデータを取得し保持する
     *
     * @param dc コントローラ
     */
    public void setNeedData(SJctrDataController dc) {

    	SJctrRemoteReplicationUtility.setCacheLdevDetailData(needDataMap, dc);

    }

    public Map<String, List<?>> getNeedDataMap() {
    	return this.needDataMap;
    }
}// Class end
