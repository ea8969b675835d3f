/*
 * Registers two fixed action menu entries, LDEV creation and interrupting a verification task, and
 * exposes them as menu items. initLogicalNode turns each menuData row into node data, and initNode
 * then adds every node found in the logical path map as an item.
 */
package lanvivan.sn2.controller.topwindow.ldev;

import lanvivan.sn2.controller.com.model.SJctrActionMenuModel;
import lanvivan.sn2.controller.com.model.node.SJctrMenuNodeData;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;

/**
 * LDEV 関連の一覧画面のサマリーに置くアクションメニュー。<br>
 * LDEV の作成と、実行中の LDEV 検証の中断です。
 */
public class SJctrLdevSummaryActionMenuModel extends SJctrActionMenuModel {

	private static final long serialVersionUID = 1L;

	/* アクションメニューの項目定義(SJctrMenuNodeData.createMenuNodeData の形式) */
	private static final Object[][] menuData = {
		{ null, null, "ACT_CREATELDEV", null, "CREATE_LDEV", null, null, null, null,
			"lanvivan.sn2.controller.wizard.cvs.createldevs.base.com.SJctrCreateLDEVsAuthorize",
			"lanvivan.sn2.controller.wizard.cvs.createldevs.SJctrItemSelectListenerCreateLdev",
			"ACT_CREATELDEV", 0, null, null },
		{ null, null, "ACT_INTERRUPT_VERIFICATION", null, "INTERRUPT_VERIFICATION_TASK", null, null, null, null,
			"lanvivan.sn2.controller.wizard.cvs.interruptverificationtask.SJctrInterruptVerificationTaskAuthorize",
			"lanvivan.sn2.controller.wizard.cvs.interruptverificationtask.SJctrItemSelectListenerInterruptVerificationTask",
			"ACT_INTERRUPT_VERIFICATION", 0, null, null }
	};

	@Override
	protected void initLogicalNode() {
		super.initLogicalNode();
		// Each row must supply the 15 positions createMenuNodeData reads. The authorize and
		// listener classes are given as fully qualified name strings, so renaming those classes is
		// not checked at compile time.
		for (Object[] data : menuData) {
			addNodeData(SJctrMenuNodeData.createMenuNodeData(data));
		}
	}

	@Override
	public void initNode() {
		super.initNode();
		// Items come from the whole map, so nodes registered by super.initLogicalNode are added as
		// well as the two rows above.
		for (SJctrNodeData nodeData : getLogicalPathToNodeDataMap().values()) {
			addItem(nodeData);
		}
	}
}
