/*
 * Base column that shows a subsystem's name for subsystem rows. getNeedModelData pairs the row's
 * subsystem with the profile that its profile ID points to. toDispString hands both to the table's
 * extension utility, which builds the text. Subclasses keep toDispString and override the model
 * kinds and getNeedModelData so they can reach a subsystem from other row types, returning the
 * same subsystem-then-profile list.
 */
package lanvivan.sn2.controller.com.column.uvm;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrExtUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdProfileInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdSubsystemInfoMgr;
import lanvivan.sn2.model.data.exdevice.SJmoExdProfileInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdSubsystemInfo;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdProfileInfoMgr;

/**
 * サブシステムのカラムから文字列を取得
 * <p>
 *
 */
public class SJctrSubSystemNameColumnFromExdSubsystemInfo extends SJctrColumn {
    /**
     * インタフェースオブジェクトクラスの名、キーを初期設定を行います。
     * 
     * インタフェースオブジェクトクラスの名、キーを初期設定を行います。
     * 
     * @param key キーです。
     */
    public SJctrSubSystemNameColumnFromExdSubsystemInfo(String key) {
        super(key);
        // The parts ID is set after super so that it applies to this column and to every subclass.
        setPartsId("VENDOR_MODEL_SN");
    }
    
    /**
     * getNeedModelDataで取得するのに必要なModelのリストを返します。
     * <p>
     * 実現するときは、このメソッド内に必要なModelリストを初期化しリターンを返します。
     * <p>
     * 注意:この処理は、getNeedModelData前にコールされ、ModelとModelに対応したデータが 取得されます。 <BR>
     * ModelDataListに各種のデータが取得されます。
     * @return List 必要とするModelのリストを返します。
     */
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        List<Class<? extends SJmoGetKind_IF>> list = 
            new ArrayList<Class<? extends SJmoGetKind_IF>>();
        // The framework fetches data for these kinds and passes it to getNeedModelData as
        // modelData, keyed by class.
        list.add(SJmoGetExdSubsystemInfoMgr.class);
        list.add(SJmoGetExdProfileInfoMgr.class);
        return list;
    }

    /**
     * getIndexListIndexで取得したデータからモデル名を取得。
     * <p>
     * 必要なモデルデータをモデルマネージャから取得。
     * 
     */
    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        List<Object> list = new ArrayList<Object>();

        SJmoExdSubsystemInfo subSystemInfo = (SJmoExdSubsystemInfo)index;
        // Only the first element of the profile manager data is used.
        SJmoExdProfileInfoMgr profileInfoMgr = (SJmoExdProfileInfoMgr)modelData.get(SJmoGetExdProfileInfoMgr.class).get(0);
        // The profile ID comes from the subsystem's RMI data and selects the profile in the
        // manager.
        int profileId = subSystemInfo.getRmiExdSubsystemInfo().referProfileId();
        SJmoExdProfileInfo profileInfo = profileInfoMgr.getExdProfileInfo(profileId);
        
        // The row object is already the subsystem, so it is added as-is at index 0.
        list.add(index);
        list.add(profileInfo);
        return list;
    }
    
    /**
     * データを文字列型に変換します。
     * 
     * データを文字列型に変換します。<br> 本メソッドは、指定クラスで実装し、getNeedModelKindで 設定したModelの取得データを処理します。
     * 
     */
    @Override
    public String toDispString(List<?> dataList) {
        SJmoExdSubsystemInfo subsystem = (SJmoExdSubsystemInfo)dataList.get(0);
        // The casts rely on the two-element layout built by getNeedModelData here or in a
        // subclass.
        SJmoExdProfileInfo profile = (SJmoExdProfileInfo)dataList.get(1);
        
        // Formatting is delegated to the extension utility reached through the owning table.
        SJctrExtUtility util = this.getTable().getComUtility().getExtUtility();
        return util.toSubSystemName(subsystem, profile);
    }
}
