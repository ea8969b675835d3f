/*
 * Serializable holder for the journal group list confirmed in the add-journals wizard, plus a map
 * of extra data lists. The confirm data controller reads the first cached instance, copies
 * needDataMap into the proxy cache, and builds its tables from exctgJnlInfo. exctgJnlInfo stays
 * null until setExctgJnlInfo is called, and both getters return the stored references directly.
 */
package lanvivan.sn2.controller.wizard.replication.remote.addjournals;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.wizard.replication.com.SJctrUniversalReplicatorEXCTGJnlGrpInfo;

public class SJctrAddJournalsConfirmData implements Serializable {

	private static final long serialVersionUID = -7025673589576062580L;

	/**
	 * 選択EXCTGに対する、EXCTGジャーナル一覧
	 */
	private List<SJctrUniversalReplicatorEXCTGJnlGrpInfo> exctgJnlInfo;

	/* ---------------------------------------------------------
	 * 内部変数
	 */
	private Map<String, List<?>> needDataMap = new HashMap<String, List<?>>();

	/*
	 * コンストラクタ（シリアライズするため必ずこのクラスのコンストラクタの引数は０をとる）
	 */
	public SJctrAddJournalsConfirmData() {
	}

	public void setExctgJnlInfo(
			List<SJctrUniversalReplicatorEXCTGJnlGrpInfo> exctgInfo) {
		this.exctgJnlInfo = exctgInfo;
	}

	public List<SJctrUniversalReplicatorEXCTGJnlGrpInfo> getExctgJnlInfo() {
		return exctgJnlInfo;
	}

	public Map<String, List<?>> getNeedDataMap() {
		return needDataMap;
	}

	/*
	 * 何もしない。
	 */
	public void setNeedData(SJctrDataController dc) {
	}

}
