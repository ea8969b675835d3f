/*
 * Holds one report's ID, name, user, submit time and folder paths, and converts the submit time
 * between epoch milliseconds and text. The submit time may be set from a long or from a compact
 * yyyyMMddHHmmss string. It is read back either as a long or as yyyy/MM/dd HH:mm:ss text. Reports
 * are ordered by their ID string, and the tgz and HTML names get default values the first time
 * they are read while empty.
 */
package lanvivan.sn2.controller.topwindow.report;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import lanvivan.sn2.controller.topwindow.report.com.SJctrReportDef;

/**
 * レポート情報を保持するビーンス
 * 
 */
public class SJctrReportInfoData implements Serializable, Comparable<Object> {

	private String mId = "";					// ID
	private String mName = "";					// レポート名
	private String mUserId = "";				// 作成ユーザ
	private long mSubmitTime = 0;				// 作成日時

	private String mReportDir;					// レポートフォルダ
	private String mReportFullDir = "";			// レポート格納フォルダフルパス
	private String mReportTgz = "";				// tgzファイル名
	private String mReportHtml = "";			// HTMLパス

	/**
	 * This formatter is used only for parsing in chgStringToDate; chgLongToDate builds its own
	 * slash-separated formatter for output.
	 */
	private final SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyyMMddHHmmss");
	
	public SJctrReportInfoData() {
	}
	
    /**
     * {@inheritDoc}
     */
	@Override
	public String toString() {
		return mId;
	}
	
	// 作成日時を変換する
	/**
	 *  日付文字列変換
	 * 
	 * @param lSource
	 *            処理日付
	 * @return 日付変換文字列
	 */
	public String chgLongToDate(long lSource) {
		// 文字列取得
		if(lSource == 0) return "";
		// A time of zero counts as unset and has already produced an empty string above.
		Calendar cal = Calendar.getInstance();
		cal.setTime(new Date(lSource));
		String sRet = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(cal
				.getTime());

		return sRet;
	}
	/**
	 *  文字列から日付変換
	 * 
	 * @param sDate
	 *            処理日付
	 * @return 日付時間
	 */
	public long chgStringToDate(String sDate){
		// Returns 0 for an empty string or for text that fails to parse, and chgLongToDate then
		// shows that as an empty string.
		long retValue = 0;
		try {
			if(sDate.length() > 0){
				Date date = dateFormatter.parse(sDate);
				retValue = date.getTime();
			}
		} catch (ParseException pex) {
		}
		return retValue;
	}
	
	@Override
	public int compareTo(Object other) { 
		// IDs are compared as strings, so "10" sorts before "9"; any other object type throws
		// ClassCastException at this cast.
		final SJctrReportInfoData dRpt = (SJctrReportInfoData) other;
		// IDで大小判定
		return mId.compareTo(dRpt.getId());        
	}
	
	public String getId() {
		return mId;
	}
	public void setId(String mId) {
		this.mId = mId;
	}
	public void setId(int mId) {
		this.mId = Integer.toString(mId);
	
	}
	public String getName() {
		return mName;
	}
	public void setName(String mName) {
		this.mName = mName;
	}
	public String getUserId() {
		return mUserId;
	}
	public void setUserId(String mUserId) {
		this.mUserId = mUserId;
	}
	
	public long getSubmitTimeToLong() {
		return mSubmitTime;
	}
	public String getSubmitTimeToString() {
		return chgLongToDate(mSubmitTime);
	}
	public void setSubmitTime(long mSubmitTime) {
		this.mSubmitTime = mSubmitTime;
	}
	public void setSubmitTime(String mSubmitTime) {
		this.mSubmitTime = chgStringToDate(mSubmitTime);
	}	
	public String getReportDir() {
		return mReportDir;
	}
	public void setReportDir(String mReportDir) {
		setMReportFullDir(mReportDir);
		// The full path is kept first; the stored folder then has every occurrence of
		// DEFAULT_REPORT_PATH removed.
		this.mReportDir = mReportDir.replace(SJctrReportDef.DEFAULT_REPORT_PATH, "");
	}
	public String getReportTgz() {
		
		// On the first read while empty, the name is built from the current report name, so
		// "daily" gives Report_daily.tgz. That value is kept, so later name changes do not alter
		// it.
		if(mReportTgz == "") {
			setReportTgz("Report" + "_" + getName() + ".tgz");
		}
		
		return mReportTgz;
	}
	public void setReportTgz(String mReportTgz) {
		this.mReportTgz = mReportTgz;
	}
	public String getMReportFullDir() {
		return mReportFullDir;
	}
	public void setMReportFullDir(String mReportFullDir) {
		this.mReportFullDir = mReportFullDir;
	}
	public String getMReportHtml() {

		// While empty, this falls back to the relative path html\index.html and keeps that value.
		if(mReportHtml == "") {
			setMReportHtml("html\\index.html");
		}

		return mReportHtml;
	}
	public void setMReportHtml(String mReportHtml) {
		this.mReportHtml = mReportHtml;
	}
}
