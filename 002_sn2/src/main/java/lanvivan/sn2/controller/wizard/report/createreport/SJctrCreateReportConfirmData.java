/*
 * Serializable holder for the confirm screen's data: the list of reports to create, plus a report
 * name, output directory, start time and user name. The start time is stored as epoch milliseconds
 * and turned into a 14-digit yyyyMMddHHmmss string only on request.
 */
package lanvivan.sn2.controller.wizard.report.createreport;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SJctrCreateReportConfirmData implements Serializable {

    /**
     * Package-private and null until setCreateReportDetailList is called.
     */
    List<SJctrCreateReportInfo> createReportDetailList = null;

    /**
     * Reportファイル名設定
     */
    private String ReportName;
    /**
     * Reportの出力先ディレクトリ設定
     */
    private String OutputDir;
    /**
     * 開始時刻
     */
    private long StartTime;
    /**
     * User name
     */
    private String UserName;

    /** コンストラクタ */
    public SJctrCreateReportConfirmData(){
    }

    public List<SJctrCreateReportInfo> getCreateReportDetailList() {
        return createReportDetailList;
    }

    public void setCreateReportDetailList(List<SJctrCreateReportInfo> createReportDetailList) {
        this.createReportDetailList = createReportDetailList;
    }

    /**
     * ReportNameを取得します。
     * @return ReportName
     */
    public String getReportName(){
        return ReportName;
    }

    /**
     * ReportNameを設定します。
     * @param ReportName ReportName
     */
    public void setReportName(String ReportName){
       this.ReportName =ReportName;
    }


    /**
     * OutputDirを取得します。
     * @return OutputDir
     */
    public String getOutputDir(){
        return OutputDir;
    }

    /**
     * OutputDirを設定します。
     * @param OutputDir OutputDir
     */
    public void setOutputDir(String OutputDir){
       this.OutputDir =OutputDir;

    }

    /**
     * Milliseconds since the epoch, 0 until setStartTime is called.
     */
    public long getStartTime(){
        return StartTime;
    }


    public String getStartTimeString(){
        // An unset value of 0 formats as the epoch instant in the default time zone.
        return chgLongToString(StartTime);
    }

    /**
     * Long型をStringに変えるメソッド
     * @param lSource
     * @return String
     */
    private String chgLongToString(long lSource){
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date(lSource));
        // The pattern matches the timestamp SJctrCreateReportAC puts into the output directory
        // name, so for the same instant and time zone the two strings are identical.
        String sRet = new SimpleDateFormat("yyyyMMddHHmmss").format(cal.getTime());
        return sRet;
    }

    /**
     * Expects milliseconds since the epoch, the unit new Date(long) uses.
     */
    public void setStartTime(long StartTime){
       this.StartTime =StartTime;
    }


    public String getUserName(){
        return UserName;
    }


    public void setUserName(String UserName){
       this.UserName =UserName;
    }

}
