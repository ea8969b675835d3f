/*
 * Pairs an LDEV detail with its provisioning-type display string and a numeric rank taken from its
 * volume type, giving SJctrVMProvTypeComparator what it needs to sort the source volume table.
 * SJctrVolumeMigrationUtility supplies the string and the switch in getComboProvTypeValue supplies
 * the rank, and both are fixed when the object is built.
 */
package lanvivan.sn2.controller.wizard.volumemigration.migratevolumes;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrVolumeMigrationUtility;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * <pre>
 * マイグレーション実行用（ソースボリューム）でのテーブルで使うラッパークラス。
 *
 * 文字列比較用のキーとなるStringを持つ。
 * </pre>
 */
public class SJctrVMProvTypeStringWrapper {
    
    private String strKey;
    private int iProvType;
    private SJmoLdevDetail keyObj;
    
    
    /**
     * コンストラクタ。
     * @param ldev LDEV詳細情報
     * @param comUtil ユーティリティ
     */
    public SJctrVMProvTypeStringWrapper(SJmoLdevDetail ldev, SJctrComUtility comUtil) {
        
        strKey = new String("");
        iProvType = -1;
        keyObj = null;
        
        strKey = SJctrVolumeMigrationUtility.getProvisoningTypeDispString(ldev, comUtil);
        // ldev must be non-null here because its volume type is read directly.
        iProvType = getComboProvTypeValue(ldev.getByVolumeType());
        keyObj = ldev;
        
    }
    
    /**
     * 文字列のキーを渡します。
     * @return 文字列のキー
     */
    public String getStrKey() {
        return strKey;
    }
    
    /**
     * 1～4の序列。不明なボリュームタイプは-1<BR>
     * @return プロビジョニングタイプの序列
     */
    public int getIProvType() {
        return iProvType;
    }
    
    /**
     * 検索時のキーとなるLDEV情報
     * @return LDEV情報
     */
    public SJmoLdevDetail getKeyObj() {
        return keyObj;
    }
    
    /**
     * ボリュームタイプをプロビジョニングタイプの序列用の数値にする<BR>
     * @param iVolType volume Type
     * @return プロビジョニングタイプの序列
     */
    private int getComboProvTypeValue(int iVolType) {

        int iRetVolType = -1;
        
        // Volume types 0, 1, 3 and 4 map to ranks 1, 2, 3 and 4. Any other value, including 2,
        // keeps -1 and is logged as a warning.
        switch(iVolType) {
        case 0:
            iRetVolType = 1;
            break;
        case 1:
            iRetVolType = 2;
            break;
        case 3:
            iRetVolType = 3;
            break;
        case 4:
            iRetVolType = 4;
            break;
        default:
            SJctrLogUty.warn(getClass().getSimpleName(), "getComboProvTypeValue ", "iVolType =" + iVolType);
            break;
        }
        
        return iRetVolType;
    }
    
}
