/*
 * Two-item tab model for switching between the ALUS and SLUS views. initData adds each tab under
 * its node name with a label from guidance, then selects ALUS. It builds no models of its own.
 */
package lanvivan.sn2.controller.topwindow.comdialog.viewalusslus.model;

import lanvivan.sn2.controller.com.model.SJctrNestedListDataModel;
import lanvivan.sn2.controller.wizard.vvol.com.SJctrHDPDef;

/**
 * ALUS、SLUSのタブ切り替えモデル。
 *
 */
public class SJctrViewAlusSlusTabModel extends SJctrNestedListDataModel implements SJctrHDPDef {

	/** ALUSのタブNode名。 */
	private static final String TAB_ALUS = "COM_ALUS";
	/** SLUSのタブNode名。 */
	private static final String TAB_SLUS = "COM_SLUS";

	/** ALUSのGuidance。 */
	private static final String GUID_ALUS = "ALU_FULL";
	/** SLUSのGuidance。 */
	private static final String GUID_SLUS = "SLU_FULL";

	/**
	 * タブの項目を設定する。
	 */
	public void initData() {
		// Each item pairs a node name with display text looked up in guidance.
		this.addItem(TAB_ALUS, this.getComUtility().getGuidance(GUID_ALUS));
		this.addItem(TAB_SLUS, this.getComUtility().getGuidance(GUID_SLUS));
		// The ALUS tab is selected initially, after both items have been added.
		this.setSelection(TAB_ALUS);
	}

	/** {@inheritDoc} */
	@Override
	protected void makeModelDirect() {
		// モデルの作成は必要ない。
	}
}
