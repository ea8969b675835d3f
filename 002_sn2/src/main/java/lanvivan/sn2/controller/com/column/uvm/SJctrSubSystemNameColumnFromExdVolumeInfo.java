/*
 * Shows the subsystem name for an external volume row by reusing the parent's toDispString.
 * getNeedModelData reads the subsystem ID from the volume's external device info. It then looks up
 * the subsystem and its profile and returns them in the parent's subsystem-then-profile order.
 */
package lanvivan.sn2.controller.com.column.uvm;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdProfileInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdSubsystemInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdVolumeInfoMgr;
import lanvivan.sn2.model.data.exdevice.SJmoExdProfileInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdSubsystemInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfo;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdProfileInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdSubsystemInfoMgr;

/**
 * 出力対象のボリューム情報からサブシステム名を表示します。
 */
public class SJctrSubSystemNameColumnFromExdVolumeInfo extends SJctrSubSystemNameColumnFromExdSubsystemInfo {
    /**
     * Initialize I/F of interface object.
     * <p>
     * Initialize the constructor.
     * @param key
     */
    public SJctrSubSystemNameColumnFromExdVolumeInfo(String key) {
        super(key);
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        List<Class<? extends SJmoGetKind_IF>> list = 
            new ArrayList<Class<? extends SJmoGetKind_IF>>();
        list.add(SJmoGetExdSubsystemInfoMgr.class);
        list.add(SJmoGetExdProfileInfoMgr.class);
        // Adds the volume manager kind to the parent's two kinds.
        list.add(SJmoGetExdVolumeInfoMgr.class);
        return list;
    }
    
    /**
     * @return SJmoExdSubsystemInfo
     * @return SJmoExdProfileInfo
     */
    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        List<Object> list = new ArrayList<Object>();

        // ボリューム情報からサブシステムIDを取得
        SJmoExdVolumeInfo volume = (SJmoExdVolumeInfo)index;
        // The subsystem ID is nested in the volume's external device info, not on the volume
        // itself.
        int subSystemID = volume.getRmiExdVolumeInfo().getExternalDeviceInfo().referSubsystemID();
        
        // サブシステム情報を取得
        SJmoExdSubsystemInfoMgr subSystemMgr = (SJmoExdSubsystemInfoMgr)modelData.get(SJmoGetExdSubsystemInfoMgr.class).get(0);
        // The subsystem result is dereferenced next, so the ID must exist in the manager.
        SJmoExdSubsystemInfo subSystemInfo = subSystemMgr.getExdSubsystemInfo(subSystemID);

        // プロファイルツール情報を取得
        int profileID = subSystemInfo.getRmiExdSubsystemInfo().referProfileId();
        SJmoExdProfileInfoMgr profileInfoMgr = (SJmoExdProfileInfoMgr)modelData.get(SJmoGetExdProfileInfoMgr.class).get(0);
        // The profile is resolved through the profile ID held by the subsystem.
        SJmoExdProfileInfo profileInfo = profileInfoMgr.getExdProfileInfo(profileID);
        
        // The order matches the parent's casts: subsystem first, then profile.
        list.add(subSystemInfo);
        list.add(profileInfo);
        return list;
    }    
}
