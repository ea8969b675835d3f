/*
 * Shows the subsystem name for a physical path row by reusing the parent's toDispString. A
 * physical path carries only a target port ID, so getNeedModelData first looks up the target port.
 * It then reads the subsystem ID from the port's fiber data and from there resolves the subsystem
 * info and its profile. The result keeps the parent's layout of subsystem then profile.
 */
package lanvivan.sn2.controller.com.column.uvm;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.serverux.dataimpl.EXDTargetPort_Fiber;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPhysicalPathInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdProfileInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdSubsystemInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdTargetPortInfoMgr;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdProfileInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdSubsystemInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdTargetPortInfo;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdProfileInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdSubsystemInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdTargetPortInfoMgr;

/**
 * 出力対象の物理パス情報からサブシステム名を表示します。
 */
public class SJctrSubSystemNameColumnFromExdPhysicalPathInfo extends SJctrSubSystemNameColumnFromExdSubsystemInfo {
    /**
     * Initialize I/F of interface object.
     * <p>
     * Initialize the constructor.
     * @param key
     */
    public SJctrSubSystemNameColumnFromExdPhysicalPathInfo(String key) {
        super(key);
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        List<Class<? extends SJmoGetKind_IF>> list = 
            new ArrayList<Class<? extends SJmoGetKind_IF>>();
        list.add(SJmoGetExdSubsystemInfoMgr.class);
        list.add(SJmoGetExdProfileInfoMgr.class);
        list.add(SJmoGetExdPhysicalPathInfoMgr.class);
        // The target port manager is needed because the subsystem ID is reached only through the
        // port.
        list.add(SJmoGetExdTargetPortInfoMgr.class);
        return list;
    }
    
    /**
     * @return SJmoExdSubsystemInfo
     * @return SJmoExdProfileInfo
     */
    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        List<Object> list = new ArrayList<Object>();

        // 物理パス情報からターゲットポートID
        SJmoExdPhysicalPathInfo physicalPath = (SJmoExdPhysicalPathInfo)index;
        // The target port ID is read from the physical path's RMI data.
        int targetPortID = physicalPath.getRmiExdPhysicalPathInfo().referTargetPortId();
        
        // ターゲットポート情報からサブシステムID
        SJmoExdTargetPortInfoMgr targetPortMgr = (SJmoExdTargetPortInfoMgr)modelData.get(SJmoGetExdTargetPortInfoMgr.class).get(0);
        SJmoExdTargetPortInfo targetPortInfo = targetPortMgr.getExdTargetPortInfo(targetPortID);
        // The cast requires the port's RMI object to be a fiber target port; any other kind throws
        // ClassCastException here.
        EXDTargetPort_Fiber targetPortFiber = (EXDTargetPort_Fiber)targetPortInfo.getRmiExdTargetPortInfo();
        int subSystemID = targetPortFiber.referSubsystemId();
        
        // サブシステムIDからサブシステム情報を取得
        SJmoExdSubsystemInfoMgr subSystemMgr = (SJmoExdSubsystemInfoMgr)modelData.get(SJmoGetExdSubsystemInfoMgr.class).get(0);
        // The subsystem is looked up by the ID taken from the fiber port, and the result is
        // dereferenced right after.
        SJmoExdSubsystemInfo subSystemInfo = subSystemMgr.getExdSubsystemInfo(subSystemID);
        
        // プロファイルツール情報を取得
        int profileID = subSystemInfo.getRmiExdSubsystemInfo().referProfileId();
        SJmoExdProfileInfoMgr profileInfoMgr = (SJmoExdProfileInfoMgr)modelData.get(SJmoGetExdProfileInfoMgr.class).get(0);
        // The profile is found by the profile ID stored in the subsystem's RMI data.
        SJmoExdProfileInfo profileInfo = profileInfoMgr.getExdProfileInfo(profileID);
        
        // The order must match the parent's toDispString: subsystem at index 0, profile at index
        // 1.
        list.add(subSystemInfo);
        list.add(profileInfo);        
        return list;
    }    
}
