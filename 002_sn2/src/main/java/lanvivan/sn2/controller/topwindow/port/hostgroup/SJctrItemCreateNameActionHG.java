/*
 * Names host-group tree nodes as "HG" followed by the host-group number, which is taken from the
 * second argument either as SJmoHostGroupInfo or as a Short.
 */
package lanvivan.sn2.controller.topwindow.port.hostgroup;

import lanvivan.sn2.controller.com.model.node.SJctrItemCreateNameAction;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;

public class SJctrItemCreateNameActionHG extends SJctrItemCreateNameAction{

    @Override
    public String createName(SJctrNodeData nodeData, Object... args) {
        // Any other case, including null args, fewer than two entries or another argument type,
        // gives an empty name.
        String name = "";
        if (args != null && args.length > 1) {
            if (args[1] instanceof SJmoHostGroupInfo) {
                name = createHostGroupNodeName(((SJmoHostGroupInfo)args[1]).getSHostGroup());
            } else if (args[1] instanceof Short) {
                name = createHostGroupNodeName(((Short)args[1]).shortValue());
            }
        }
        return name;
    }
    
    /**
     * ホストグループ番号からノード名を生成します。
     *
     * @param hg      ホストグループ番号
     * @return ノード名
     */
    static String createHostGroupNodeName(short hg) {
        // The number is written in decimal with its sign, so 5 gives HG5 and -1 gives HG-1.
        return "HG" + Integer.toString(hg);
    }

}
