/*
 * Shows the subsystem name for a path group row by reusing the parent's toDispString.
 * getNeedModelData walks from the path group to its subsystem ID, then to the subsystem info, its
 * profile ID and the profile info. It returns the same two-element layout, subsystem then profile,
 * that the parent builds from a subsystem row.
 */
package lanvivan.sn2.controller.com.column.uvm;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPathGroupInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdProfileInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdSubsystemInfoMgr;
import lanvivan.sn2.model.data.exdevice.SJmoExdPathGroupInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdProfileInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdSubsystemInfo;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdProfileInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdSubsystemInfoMgr;

/**
 * 出力対象のパスグループ情報からサブシステム名を表示します。
 */
public class SJctrSubSystemNameColumnFromExdPathGroupInfo extends SJctrSubSystemNameColumnFromExdSubsystemInfo {
    /**
     * Initialize I/F of interface object.
     * <p>
     * Initialize the constructor.
     * @param key
     */
    public SJctrSubSystemNameColumnFromExdPathGroupInfo(String key) {
        super(key);
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        // Adds the path group manager kind to the parent's subsystem and profile kinds.
        List<Class<? extends SJmoGetKind_IF>> list = 
            new ArrayList<Class<? extends SJmoGetKind_IF>>();
        list.add(SJmoGetExdSubsystemInfoMgr.class);
        list.add(SJmoGetExdProfileInfoMgr.class);
        list.add(SJmoGetExdPathGroupInfoMgr.class);
        return list;
    }
    
    /**
     * @return SJmoExdSubsystemInfo
     * @return SJmoExdProfileInfo
     */
    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        List<Object> list = new ArrayList<Object>();
        
        // パスグループ情報からサブシステムIDを取得
        SJmoExdPathGroupInfo pathGroup = (SJmoExdPathGroupInfo)index;
        // The subsystem ID comes from the path group's RMI data.
        int subSystemID = pathGroup.getRmiExdPathGroupInfo().referSubsystemID();
        
        // サブシステム情報を取得
        SJmoExdSubsystemInfoMgr subSystemMgr = (SJmoExdSubsystemInfoMgr)modelData.get(SJmoGetExdSubsystemInfoMgr.class).get(0);
        // The lookup result is dereferenced on the next step, so the ID must be known to the
        // subsystem manager.
        SJmoExdSubsystemInfo subSystemInfo = subSystemMgr.getExdSubsystemInfo(subSystemID);
        
        // プロファイルツール情報を取得
        int profileID = subSystemInfo.getRmiExdSubsystemInfo().referProfileId();
        SJmoExdProfileInfoMgr profileInfoMgr = (SJmoExdProfileInfoMgr)modelData.get(SJmoGetExdProfileInfoMgr.class).get(0);
        SJmoExdProfileInfo profileInfo = profileInfoMgr.getExdProfileInfo(profileID);
        
        // The order matters: the parent's toDispString casts element 0 to the subsystem and
        // element 1 to the profile.
        list.add(subSystemInfo);
        list.add(profileInfo);
        return list;
    }    
}
