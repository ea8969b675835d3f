package lanvivan.sn2.controller.wizard.replication.remote.forceremovejnlfromexctg;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrp;

/**
 * Confirm data for FORCE_REMOVE_JOURNALS_FROM_EXCTG.<br>
 *
 */
public class SJctrForceRemoveJnlFromExctgConfirmData implements Serializable {

	/** Serial version ID.<br><br>*/
	private static final long serialVersionUID = -8513370074470357602L;

	/** selected journal list */
	private List<SJmoUniversalReplicatorJnlGrp> jnlInfo = new ArrayList<SJmoUniversalReplicatorJnlGrp>();
	/** need data map */
	private Map<String, List<?>> needDataMap = new HashMap<String, List<?>>();
	/** confirm data map */
	private Map<String, Object> confirmDataMap = new HashMap<String, Object>();

	/**
	 * Get selected journal list.<br>
	 *
	 * @return : selected journal list
	 */
	public List<SJmoUniversalReplicatorJnlGrp> getJnlInfo() {
		// The live list is returned, not a copy.
		return jnlInfo;
	}

	/**
	 * Set selected journal list.<br>
	 *
	 * @param info: selected journal list
	 */
	public void setJnlInfo(List<SJmoUniversalReplicatorJnlGrp> info) {
		this.jnlInfo = info;
	}

	/**
	 * Get specified data of Get space.<br>
	 *
	 * @return : specified data of Get space
	 */
	public Map<String, List<?>> getNeedDataMap() {
		// This stays empty unless filled elsewhere, because setNeedData adds nothing.
		// makeDataObjectModel then merges no entries.
		return needDataMap;
	}

	/**
	 * Set specified data of Get space.<br>
	 *
	 * @param dc : controller
	 */
	public void setNeedData(SJctrDataController dc) {
	}

}
