package lanvivan.sn2.controller.wizard.replication.viewhistories;

import java.io.Serializable;

import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * ContentsTabのSIテーブルの行情報を格納するクラスです。
 */
public class SJctrViewHistoriesSiInfo implements Serializable {

    /** The Constant serialVersionUID. Serializableのシリアルバージョン */
    private static final long serialVersionUID = 8734273056616418167L;

    /** 時刻 */
    protected String date = "?";

    /** Pvol */
    protected SJmoLdevIndex pvol = new SJmoLdevIndex();

    /** Svol */
    protected SJmoLdevIndex svol = null;

    /** taskCode */
    protected int taskCode;

    /** SVOL kind */
    protected short sVolKind;

    /**
     * コンストラクタ。
     */
    public SJctrViewHistoriesSiInfo() {
        // -1 in all three parts means no volume; pvol and svol start as separate objects, so
        // changing one does not change the other.
        pvol.setLdevIndex((short) -1, (short) -1, (short) -1);
        svol = new SJmoLdevIndex();
        svol.setLdevIndex((short) -1, (short) -1, (short) -1);
        // taskCode and sVolKind both start at -1 to mean not set yet.
        taskCode = -1;
        sVolKind = -1;
    }

    /**
     * @return date
     */
    public String getDate() {
        return date;
    }

    /**
     * @param date セットする date
     */
    public void setDate(String date) {
        this.date = date;
    }

    /**
     * @return pvol
     */
    public SJmoLdevIndex getPvol() {
        return pvol;
    }

    /**
     * @param pvol セットする pvol
     */
    public void setPvol(SJmoLdevIndex pvol) {
        this.pvol = pvol;
    }

    /**
     * @return svol
     */
    public SJmoLdevIndex getSvol() {
        return svol;
    }

    /**
     * @param svol セットする svol
     */
    public void setSvol(SJmoLdevIndex svol) {
        this.svol = svol;
    }

    /**
     * @return taskCode
     */
    public int getTaskCode() {
        return taskCode;
    }

    /**
     * @param taskCode セットする taskCode
     */
    public void setTaskCode(int taskCode) {
        this.taskCode = taskCode;
    }

    /**
     * @return sVolKind
     */
    public short getSVolKind() {
        return sVolKind;
    }

    /**
     * @param volKind セットする sVolKind
     */
    public void setSVolKind(short volKind) {
        this.sVolKind = volKind;
    }
}
