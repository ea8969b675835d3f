/*
 * Column that shows a subsystem name for rows that are external path groups, reusing the parent
 * subsystem-name column's display logic. getNeedModelData follows the path group's subsystem ID to
 * its subsystem record, then that record's profile ID to its profile record, using the subsystem
 * manager for both steps. It returns the two records in that order for the parent to format.
 */
package lanvivan.sn2.controller.wizard.uvm.com.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.uvm.SJctrSubSystemNameColumnFromExdSubsystemInfo;
import lanvivan.sn2.controller.wizard.uvm.com.manager.SJctrSubsytemManager;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPathGroupInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdProfileInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdSubsystemInfoMgr;
import lanvivan.sn2.model.data.exdevice.SJmoExdPathGroupInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdProfileInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdSubsystemInfo;

/**
 * パスグループ情報から取得するサブシステム名のカラムクラス.
 */
public class SJctrSubSystemNameColumnFromExdPathGroupInfo extends SJctrSubSystemNameColumnFromExdSubsystemInfo {


    public SJctrSubSystemNameColumnFromExdPathGroupInfo(String id){
        super(id);
    }


    // ===================================================================================
    // = 以下親クラスのオーバーライドメソッド
    // ===================================================================================

    @SuppressWarnings("deprecation")
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        list.add(SJmoGetExdSubsystemInfoMgr.class);                // 外部サブシステム情報一覧
        list.add(SJmoGetExdProfileInfoMgr.class);                   // 外部プロファイル情報一覧
        list.add(SJmoGetExdPathGroupInfoMgr.class);               // 外部パスグループ情報一覧
        return list;
    }

    @SuppressWarnings("deprecation")
    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        List<Object> list = new ArrayList<Object>();

        // 対象オブジェクトの取得
        SJmoExdPathGroupInfo pathGroup = (SJmoExdPathGroupInfo) index;

        // サブシステムID取得
        int subSystemID = pathGroup.getRmiExdPathGroupInfo().referSubsystemID();

        // The subsystem ID read from the path group is resolved by the manager held as the first
        // entry for its class in modelData; the same manager also serves the profile lookup below.
        SJctrSubsytemManager subSystemMgr = (SJctrSubsytemManager)modelData.get(SJctrSubsytemManager.class).get(0);
        // The subsystem record is dereferenced right away to read its profile ID, so the lookup is
        // expected to find a record for every path group shown.
        SJmoExdSubsystemInfo subSystemInfo = subSystemMgr.getSubsystemInfo(subSystemID);

        // プロファイルID取得
        int profileID = subSystemInfo.getRmiExdSubsystemInfo().referProfileId();

        // プロファイル情報取得
        SJmoExdProfileInfo profileInfo = subSystemMgr.getProfileInfo(profileID);

        // 取得されたデータをリストに詰めて返す
        list.add(subSystemInfo);
        // Element 0 is the subsystem record and element 1 the profile record, the same order the
        // table-key variant of this column returns.
        list.add(profileInfo);
        return list;
    }


}
