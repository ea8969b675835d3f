/*
 * Host count column for rows keyed by SJctrChapUserWithTgInfo, which carry their target info
 * inside the key; the display and label come from the parent.
 */
package lanvivan.sn2.controller.com.column.iscsi;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrChapUserWithTgInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;

public class SJctrNumberOfHostsColumnFromChapUserWithTgInfo extends SJctrNumberOfHostsColumnFromIscsiTargetInfo {

    /**
     * コンストラクタ
     * @param key key
     */
    public SJctrNumberOfHostsColumnFromChapUserWithTgInfo(final String key) {
        super(key);
    }
    
    /**
     * テーブルの表示に必要なモデルデータを返します。
     * @param index 行のキー(SJctrChapUserWithTgInfo)
     * @param modelData モデルデータ
     * @return テーブルの表示に必要なモデルデータ
     */
    @Override
    public List<?> getNeedModelData(final Object index, final Map<Class<?>, List<?>> modelData) {
        List<SJmoIscsiTargetInfo> retList = new ArrayList<SJmoIscsiTargetInfo>(1);
        // Always returns one element, so the parent's toDispString, which reads index 0 unchecked,
        // always has an entry to read.
        retList.add(((SJctrChapUserWithTgInfo)index).getIscsiTargetInfo());
        return retList;
    }
    
    /**
     * 列データを数値に変換しようにLogicalIndexKeyから対応する列データを返します。
     * ただし、SJctrObjectFilterの処理で利用されます。
     * @param dat CESAR_LOGICAL_INDEXKEYを含んだマップ
     * @return 列データ
     */
    @Override
    protected long getNumber(final Map<String, Object> dat) {
        long retNum = -1;

        SJctrChapUserWithTgInfo chapUser =
            (SJctrChapUserWithTgInfo)getPrimaryKeyObject(dat);

        // A missing key gives -1; otherwise the count is the number of iSCSI names, so 2 names
        // yields 2. The key's target info itself is read without a null check.
        if (null != chapUser) {
            SJmoIscsiTargetInfo iscsiTargetInfo = chapUser.getIscsiTargetInfo();
            retNum = Long.valueOf(iscsiTargetInfo.getAlIscsiName().size());
        }
        return retNum;
    }
}
