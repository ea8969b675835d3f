/*
 * Serializable holder for the drives a spare-drive assignment wizard is opened with; its list is
 * never null.
 */
package lanvivan.sn2.controller.wizard.arraygroup.assignSDs.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.model.data.device.SJmoPdevDetail;

/**
 * スペアドライブ割り当てウィザードに渡す選択データ(対象のドライブ)。
 */
public class SJctrAssignSDsSelectData implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 対象のドライブ */
	private List<SJmoPdevDetail> targetPdevDetails = new ArrayList<SJmoPdevDetail>();

	public List<SJmoPdevDetail> getTargetPdevDetails() {
		return targetPdevDetails;
	}

	public void setTargetPdevDetails(List<SJmoPdevDetail> targetPdevDetails) {
		// Null becomes a new empty list, so callers can iterate getTargetPdevDetails without a
		// null check. Any other list is kept as given, not copied.
		this.targetPdevDetails = (targetPdevDetails == null) ? new ArrayList<SJmoPdevDetail>() : targetPdevDetails;
	}
}
