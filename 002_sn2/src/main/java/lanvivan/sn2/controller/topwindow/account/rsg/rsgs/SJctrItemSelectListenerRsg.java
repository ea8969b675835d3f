/*
 * Supplies the parameters passed on when a resource group tree item is selected. It takes the base
 * class parameters and appends the SJmoRSGInfo stored as args[0] for the selected node's path.
 * This is the same object the expand listener placed there.
 */
package lanvivan.sn2.controller.topwindow.account.rsg.rsgs;

import java.util.ArrayList;

import lanvivan.sn2.controller.com.model.SJctrNewTreeDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.node.SJctrItemSelectListenerTreeDefault;
import lanvivan.sn2.controller.com.model.node.SJctrTreeNodeData;
import lanvivan.sn2.model.data.rsg.SJmoRSGInfo;

/**
 * リソースグループのツリーエレメントのアイテム選択イベントを受け、
 * パラメタを生成して返す.
 *
 */
public class SJctrItemSelectListenerRsg
    extends SJctrItemSelectListenerTreeDefault {

	@Override
    protected ArrayList<Object> createParam(SJctrItemSelectEvent<?> event) {

        // The change object is the selected node path, which is used as the key into both maps.
        String name = (String) event.getChangeObject();
        SJctrNewTreeDataModel dataModel = (SJctrNewTreeDataModel) event.getSource();

        //選択されたノードの情報を取得する。
        SJctrTreeNodeData nodeData = (SJctrTreeNodeData) dataModel.getNodePathToNodeDataMap().get(name);

        //　親クラスのメソッドでパラメタを生成する。
        ArrayList<Object> param = super.createParam(event);

        // The node path must be in the node's args map with a non-empty array, which holds for
        // items added by the expand listener.
        Object[] args = (Object[]) nodeData.getNodePathToArgsMap().get(name);
        // The group info goes last, after whatever the parent method put into the list.
        param.add((SJmoRSGInfo)args[0]);

        return param;
    }
}
