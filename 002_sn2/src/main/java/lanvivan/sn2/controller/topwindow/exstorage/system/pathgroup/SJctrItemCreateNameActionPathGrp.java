/*
 * Builds tree-node names for external path groups: "EXTPATHGROUP" followed by the decimal group
 * ID. The ID comes from the second vararg, given either as an SJmoExdPathGroupInfo or as an
 * Integer.
 */
package lanvivan.sn2.controller.topwindow.exstorage.system.pathgroup;

import lanvivan.sn2.controller.com.model.node.SJctrItemCreateNameAction;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;
import lanvivan.sn2.model.data.exdevice.SJmoExdPathGroupInfo;

public class SJctrItemCreateNameActionPathGrp extends SJctrItemCreateNameAction {

    @Override
    public String createName( SJctrNodeData nodeData, Object... args) {
        String name = "";
        // Fewer than two arguments, or a second argument of another type, yields an empty name. A
        // null args[1] fails both instanceof tests, so it is never unboxed.
        if( args != null && args.length > 1){
            if( args[1] instanceof SJmoExdPathGroupInfo){
                name = createExtPathGroupNodeName( ((SJmoExdPathGroupInfo)args[1]).getRmiExdPathGroupInfo().getPathGroupID());
            } else if( args[1] instanceof Integer){
                name = createExtPathGroupNodeName( (Integer)args[1]);
            }
            
        }
        return name;
    }
    //外部パスグループ用
    static String createExtPathGroupNodeName( int extPathGroup){
        // Package-private, so other classes in this package can build the same name. For example,
        // ID 12 gives "EXTPATHGROUP12" and ID -1 gives "EXTPATHGROUP-1".
        return "EXTPATHGROUP" + Integer.toString( extPathGroup);
    }

}
