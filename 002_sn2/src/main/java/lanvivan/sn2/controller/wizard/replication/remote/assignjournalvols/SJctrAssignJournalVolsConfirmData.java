/*
 * Serializable holder that carries the wizard's choices to the confirmation and apply steps: the
 * journal group list, the volumes to add, the volumes to remove, and a needed-data map for the
 * group property display. Every field starts as an empty collection, but the setters store
 * whatever reference they are given, null included. The getters return the stored objects
 * themselves, so callers share and can change them; the confirmation controller sorts both volume
 * lists and copies the map into its cache. setNeedData fills the map through
 * SJctrRemoteReplicationUtility using the given data controller.
 */
package lanvivan.sn2.controller.wizard.replication.remote.assignjournalvols;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.wizard.replication.com.SJctrLDEVDetailWithJnlInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrp;

/**
 * [JNLVOL追加]<br>
 * 機能 : JNLVOLの割り当て／未割り当ての確認画面データ<br>
 * 使用.
 * クラス : {@link SJctrDataController}	ビジネスロジックコントロールコアクラス<br>
 * 　　　　 {@link SJctrLDEVDetailWithJnlInfo}	JNL情報付きLDEV詳細<br>
 * 　　　　 {@link SJmoUniversalReplicatorJnlGrp}	UR ジャーナルグループ情報データクラス<br>
 */
public class SJctrAssignJournalVolsConfirmData implements Serializable{

	private static final long serialVersionUID = 1154129982846574828L;

	/** JNLGのJNLG ID情報リスト  */
	protected List<SJmoUniversalReplicatorJnlGrp> jnlgInfo  = new ArrayList<SJmoUniversalReplicatorJnlGrp>();

	/** 選択したJNLのJNLボリュームリスト  */
	protected List<SJctrLDEVDetailWithJnlInfo> addJnlVolInfo  = new ArrayList<SJctrLDEVDetailWithJnlInfo>();

	/** 選択したJNLのJNLボリューム解除用リスト  */
	protected List<SJctrLDEVDetailWithJnlInfo> removeJnlVolInfo  = new ArrayList<SJctrLDEVDetailWithJnlInfo>();

	/** 必要データマップ  */
	protected Map<String, List<?>> needDataMap = new HashMap<String, List<?>>();

	/**
	 * JNLGのJNLG ID情報リストをセットする
	 */
	public void setJnlgInfo(List<SJmoUniversalReplicatorJnlGrp> jnlgInfo) {
		this.jnlgInfo = jnlgInfo;
	}

	/**
	 * JNLGのJNLG ID情報リストを取得する
	 */
	public List<SJmoUniversalReplicatorJnlGrp> getJnlgInfo() {
		return jnlgInfo;
	}

	/**
	 * 選択したJNLのJNLボリュームリストをセットする
	 */
	public void setAddJnlVolInfo(List<SJctrLDEVDetailWithJnlInfo> addJnlVolInfo) {
		this.addJnlVolInfo = addJnlVolInfo;
	}

	/**
	 * 選択したJNLのJNLボリュームリストを取得する
	 * @return List<SJctrLDEVDetailWithJnlInfo> 選択したJNLのJNLボリュームリスト
	 */
	public List<SJctrLDEVDetailWithJnlInfo> getAddJnlVolInfo() {
		return addJnlVolInfo;
	}
	/**
	 * 選択したJNLのJNLボリューム解除用リストをセットする
	 */
	public void setRemoveJnlVolInfo(List<SJctrLDEVDetailWithJnlInfo> removeJnlVolInfo) {
		this.removeJnlVolInfo = removeJnlVolInfo;
	}

	/**
	 * 選択したJNLのJNLボリューム解除用リストを取得する
	 * @return List<SJctrLDEVDetailWithJnlInfo> 選択したJNLのJNLボリューム解除用リスト
	 */
	public List<SJctrLDEVDetailWithJnlInfo> getRemoveJnlVolInfo() {
		return removeJnlVolInfo;
	}

    /**
    * 必要データマップを取得する
    */
    public Map<String, List<?>> getNeedDataMap() {
    	// The map itself is returned, and callers copy or display it directly.
    	return needDataMap;
    }

    /**
	 * JNLGプロパティ表示に必要なデータを設定する
	 * @param dc
	 */
	public void setNeedData(SJctrDataController dc) {
		// This object's own map and the data controller are passed to the utility; the map
		// reference held here stays the same.
		SJctrRemoteReplicationUtility.setNeedDataForJnlGrpProperty(needDataMap, dc);
	}

}
