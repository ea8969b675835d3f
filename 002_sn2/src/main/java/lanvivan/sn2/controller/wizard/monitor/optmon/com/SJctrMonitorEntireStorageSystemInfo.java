package lanvivan.sn2.controller.wizard.monitor.optmon.com;

import java.io.Serializable;

/**
 *
 * モニター対象ストレージシステム丸ごとの情報を保持するクラス.
 *
 */
public class SJctrMonitorEntireStorageSystemInfo implements Serializable{

    /**
     * This class holds only the one name, which stays null until set.
     */
    private static final long serialVersionUID = 1L;

    /** ストレージシステム丸ごと保持するストレージシステム名 */
    /** Name of storage system by which the whole storage system holds */
    private String strEntireStoargeSystem = null;

    /**
     * ストレージシステム丸ごと保持するストレージシステム名取得.
     * @return ストレージシステム丸ごと保持するストレージシステム名
     * Acquisition of the name of storage system by which the whole storage system holds
     * @return name of storage system by which the whole storage system holds
     */
    public String getEntireStorageSystgem(){
        // Returns null if the setter was never called.
        return strEntireStoargeSystem;
    }

    /**
     * ストレージシステム丸ごと保持するストレージシステム名設定.
     *@param ess strEntireStoargeSystemにセットする値
     * Set the name of storage system by which the whole storage system holds
     * @param ess value that you want to set in the strEntireStoargeSystem
     */
    public void setEntireStorageSystgem(String ess){
        this.strEntireStoargeSystem = ess;
    }
}
