/*
 * Tracks when data was last detected and publishes two values into its managed data object: the
 * formatted time under KEY_DATE and the elapsed whole minutes under KEY_DIFF_TIME.
 * setLastUpdateTime stores the time (null allowed), recomputes both values at once and marks the
 * model dirty. When no time is set, or the stored time is later than the clock, the placeholder
 * text and -1 are published. The placeholder is static, so initGuidance changes it for every
 * instance.
 */
package lanvivan.sn2.controller.topwindow.base;

import java.text.SimpleDateFormat;
import java.util.Date;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;

/**
 * 機能概要 LastUpdateTimeモデルです.
 *
 */
public class SJctrLastUpdateTimeModel extends SJctrSimpleDataModel {

    /**
     * 検出した日付
     */
    public static final String KEY_DATE = "COM_DATE";

    /**
     * 検出時間からの経過時間
     */
    public static final String KEY_DIFF_TIME = "COM_DIFF_TIME";

    /**
     * 日付未検出状態.
     */
    public static final String GUID_LAST_UPDATE_TIME_UNKNOWN = "LAST_UPDATE_UNKNOWN";



    /**
     * 差分時間未検出状態.
     */
    public static final int UNKNOWN_DIFF_TIME = -1;

    /**
     * 日付をformatするためのもの.
     */
    private static SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy/MM/dd HH:mm");

    /**
     * 検出時間
     */
    private Date lastUpdateTime;

    /**
     * 日付が未検出時の文言.
     */
    public static String UNKNOWN_LAST_UPDATE_TIME = "----/--/-- --:--";

    @Override
    public void initGuidance(SJctrComUtility util) {
        super.initGuidance(util);
        // Replaces the shared placeholder with the guidance text. Models that build their data
        // before this call still show the dash pattern.
        UNKNOWN_LAST_UPDATE_TIME = util.getGuidance(GUID_LAST_UPDATE_TIME_UNKNOWN);
    }

    @Override
    protected void makeModelDirect() {
        // NOP
    }

    /**
     * Called from setLastUpdateTime, so the published values reflect the clock at the moment of
     * setting, not the moment of display.
     */
    @Override
    protected void makeDataObject() {
        String strLastUpdateTime = UNKNOWN_LAST_UPDATE_TIME;
        int intDMinute = UNKNOWN_DIFF_TIME;
        if (lastUpdateTime != null) {
            long dTime = System.currentTimeMillis() - lastUpdateTime.getTime();
            // A stored time in the future gives a negative difference, and both values then stay
            // unknown.
            if (dTime >= 0) {
                strLastUpdateTime = simpleDate.format(lastUpdateTime);
                // Integer division truncates. For example, 150000 ms becomes 150 s and then 2
                // minutes.
                intDMinute = (int) ((dTime / 1000L) / 60L);
            }
        }

        SJctrDataObject viewData = getManageData();
        viewData.setData(SJctrLastUpdateTimeModel.KEY_DATE,
                strLastUpdateTime);
        viewData.setData(SJctrLastUpdateTimeModel.KEY_DIFF_TIME, intDMinute);
    }

    /**
     * 最終検出時間を返します.
     *
     * @return 最終検出時間
     */
    public Date getLastUpdateTime() {
        return lastUpdateTime;
    }

    /**
     * 最終検出時間をセットします.
     *
     * @param date 最終検出時間
     */
    public void setLastUpdateTime(Date date) {
        //nullも許容します.
        this.lastUpdateTime = date;
        // The data object is rebuilt before setDirty, so the new values are already present when
        // the model is flagged.
        makeDataObject();
        setDirty();

        if (date == null) {
            getLogUty().putlog("setLastUpdateTime", "date is null");

        } else {
            getLogUty().putlog("setLastUpdateTime", "date:" + date.toString());
        }
    }

    /**
     * 現在日時を最終検出時間にセットします.
     */
    public void setLastUpdateTime() {
        // Because the time is taken from the clock right here, makeDataObject sees a difference
        // near zero and publishes 0 minutes.
        long time = System.currentTimeMillis();
        Date date = new Date(time);
        setLastUpdateTime(date);
    }

}
