/*
 * Carries the selection of the Initialize EXCTGs wizard to its confirmation dialog: the chosen
 * EXCTG journal groups, plus a map of further data that the dialog controller copies into its
 * cache.
 */
package lanvivan.sn2.controller.wizard.replication.remote.initializeexctgs;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.wizard.replication.com.SJctrUniversalReplicatorEXCTGJnlGrpInfo;

/**
 * [Initialize EXCTGs] wizard - Data class for confirm dialog
 *
 */
public class SJctrInitializeExctgsConfirmData implements Serializable {

	/**
	 * For serialize.
	 */
	private static final long serialVersionUID = -5265334650192730658L;

	/**
	 * Selected journal groups.
	 */
	private List<SJctrUniversalReplicatorEXCTGJnlGrpInfo> exctgJnlInfo = new ArrayList<>();

	/**
	 * Information to refer on this dialog.
	 */
	private Map<String, List<?>> needDataMap = new HashMap<String, List<?>>();

	/**
	 * Information to confirm.
	 */
	@SuppressWarnings("unused")
	private Map<String, Object> confirmDataMap = new HashMap<String, Object>();

	/**
	 * Returns the stored list itself, so changes made by a caller show up here.
	 */
	public List<SJctrUniversalReplicatorEXCTGJnlGrpInfo> getExctgJnlInfo() {
		return exctgJnlInfo;
	}

	public void setExctgJnlInfo(List<SJctrUniversalReplicatorEXCTGJnlGrpInfo> exctgJnlInfo) {
		this.exctgJnlInfo = exctgJnlInfo;
	}

	/**
	 * Returns the live map; the confirmation dialog controller puts all of its entries into the
	 * proxy cache map.
	 */
	public Map<String, List<?>> getNeedDataMap() {
		return needDataMap;
	}

	public void setNeedData(SJctrDataController dc) {
	}
}
