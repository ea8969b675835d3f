/*
 * Builds the internal node name (node path) for an external subsystem from its numeric id, taken
 * either from an SJmoExdSubsystemInfo or from an Integer argument. Any other argument, or none,
 * gives an empty name.
 */
package lanvivan.sn2.controller.topwindow.exstorage.system;

import lanvivan.sn2.controller.com.model.node.SJctrItemCreateNameAction;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;
import lanvivan.sn2.model.data.exdevice.SJmoExdSubsystemInfo;

public class SJctrItemCreateNameActionExsSystem extends SJctrItemCreateNameAction {

    /**
     * 該当のNodeDataに必要な内部情報(NodePath)生成メソッド。
     * 
     * 外部接続の場合、サブシステム単位で必要。
     */
    @Override
    public String createName(SJctrNodeData nodeData, Object... args) {
        String name = "";
        if (args != null && args.length > 0){
            if (args[0] instanceof SJmoExdSubsystemInfo){
                name = 
                    SJctrItemCreateNameActionExsSystem.createExtSubsystemNodeName(((SJmoExdSubsystemInfo)args[0]).getRmiExdSubsystemInfo().getId());
            }
            else if(args[0] instanceof Integer){
                name = 
                    SJctrItemCreateNameActionExsSystem.createExtSubsystemNodeName((Integer)args[0]);            
            }
        }        
        return name;
    }
    
    /**
     * Prefixes the id with a fixed tag; for example, id 5 gives "EXTSUBSYSTEM5" and id 12 gives
     * "EXTSUBSYSTEM12".
     */
    static String createExtSubsystemNodeName(int extSubsystem){
        return "EXTSUBSYSTEM"+Integer.toString(extSubsystem);
    }

}
