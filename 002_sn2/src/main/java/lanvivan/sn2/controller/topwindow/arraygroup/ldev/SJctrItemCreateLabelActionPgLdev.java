/*
 * Builds the tree-map label for a PG node. If the first argument is an SJmoPgDetail, it is
 * formatted by the LDEV utility reached through the node's model, its controller and the
 * controller's owner; any other input gives an empty label.
 */
package lanvivan.sn2.controller.topwindow.arraygroup.ldev;

import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.model.node.SJctrItemCreateLabelAction;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;

/**
 * ツリーマップに表示する文字列を作成するクラス。
 */
public class SJctrItemCreateLabelActionPgLdev extends SJctrItemCreateLabelAction {

	@Override
	public String createLabel(SJctrNodeData nodeData, Object... args) {

		String label = "";

		if (args != null && args.length > 0 && args[0] instanceof SJmoPgDetail) {
			// PG LDEVの表示情報を取得します。
			SJctrLdevUtility ldevUty = nodeData.getDataModel().getDataController().getOwner().getComUtility().getLdevUtility();
			label = ldevUty.toArrayGroupDisplay((SJmoPgDetail)args[0]);
		}

		return label;
	}
}
