/*
 * Collects graph rows and fetch settings, then lets a subclass fill each row's plot strings from
 * performance information read from the storage system. Callers add rows and set the data type,
 * period and controller, then getModelData fills the empty plot list each row was given.
 * getDataInf sends one getMonitorInfo request through the data supplier agent and turns any
 * failure into a controller exception. chkPerformData turns a missing value array into a
 * configuration-change error, and the convert helpers shape raw values into plot strings.
 */
package lanvivan.sn2.controller.wizard.monitor.optmon.graph.param;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lanvivan.serverux.arg.monitor.MonArg;
import lanvivan.serverux.data.MonitorInfoCollection;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrOptionMonitorMessage;
import lanvivan.sn2.controller.wizard.monitor.optmon.graph.SJctrPlotDataInfo;
import lanvivan.sn2.controller.wizard.monitor.optmon.graph.SJctrSelectedObjectInfo;
import lanvivan.sn2.datasupplier.SJdsMethodInf;
import lanvivan.sn2.datasupplier.SJdsSupplierMgr;
import lanvivan.sn2.model.SJmoException;

/**
 * 性能グラフのプロットデータを取得するパラメータの基底クラスです。<br>
 * グラフに表示する行(表示オブジェクトとモニタデータの組)をパラメータクラスごとにまとめ、
 * {@link #getModelData()}で装置から期間内の性能情報をまとめて取得して各行のプロットデータにします。
 * 派生クラスは{@code SJctrMonitorPerformanceUtility.dispObjComboInfo}の10列目のクラス名で生成されます。
 */
public abstract class SJctrGetPlotParam {

	/** 数値を表示文字列にする際の小数桁数 */
	private static final int SCALE = 3;

	/** ログ */
	protected SJctrLogUty logUty = new SJctrLogUty();

	/** プロット対象の行 */
	protected List<SJctrPlotDataInfo> rowDatas = new ArrayList<SJctrPlotDataInfo>();

	/** モニタデータ種別(0:短期、1:長期) */
	protected int mondataType = 0;

	/** 取得開始期日 */
	protected Date startDate = null;

	/** 取得終了期日 */
	protected Date endDate = null;

	/** 性能グラフ画面のデータコントローラ */
	protected SJctrDataController dc = null;

	/**
	 * コンストラクタ
	 */
	protected SJctrGetPlotParam() {
		// The title is the runtime subclass's simple name, so log lines name the concrete
		// parameter class rather than this base class.
		logUty.setTitle(getClass().getSimpleName());
	}

	/**
	 * 装置から性能情報を取得し、各行のプロットデータを作ります。
	 */
	public abstract void getModelData();

	/**
	 * @return プロット対象の行(プロットデータ設定済み)
	 */
	public List<SJctrPlotDataInfo> getProtData() {
		// Returns the field itself, not a copy, so changes the caller makes to the list act on
		// this object's rows.
		return rowDatas;
	}

	/**
	 * プロット対象の行を追加します。
	 *
	 * @param data 表示オブジェクトの情報
	 * @param panelNo 表示パネル番号
	 */
	public void addRowData(SJctrSelectedObjectInfo data, int panelNo) {
		SJctrPlotDataInfo info = new SJctrPlotDataInfo();
		info.setRowData(data);
		info.setPanelNo(panelNo);
		// Each row starts with its own empty list for getModelData to append to; adding the same
		// object twice gives two separate rows.
		info.setPlotDatas(new ArrayList<String>());
		rowDatas.add(info);
	}

	/** @param mondataType モニタデータ種別(0:短期、1:長期) */
	public void setMondataType(int mondataType) {
		this.mondataType = mondataType;
	}

	/** @param startDate 取得開始期日 */
	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	/** @param endDate 取得終了期日 */
	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	/** @param dc 性能グラフ画面のデータコントローラ */
	public void setDc(SJctrDataController dc) {
		this.dc = dc;
	}

	/**
	 * 装置から性能情報を取得します。
	 *
	 * @param args 取得条件(先頭が取得条件の引数オブジェクト)
	 * @return 性能情報
	 */
	protected MonitorInfoCollection getDataInf(Object[] args) {
		Object ret;
		try {
			SJdsMethodInf method = new SJdsMethodInf("getMonitorInfo");
			method.setInfo(new Class<?>[] { MonArg.class }, args, 0);
			ret = SJdsSupplierMgr.getSupplierMgr().getAgent().getServerInf(method, false);
		} catch (SJmoException e) {
			logUty.putlog("getDataInf", "getMonitorInfo failed:" + e);
			// The log records the cause first, then SJctrError.parseError maps it so callers only
			// see the controller's exception type.
			throw SJctrError.parseError(e).createException();
		}
		// instanceof is also false for null, so a null reply raises this same error.
		if (!(ret instanceof MonitorInfoCollection)) {
			logUty.putlog("getDataInf", "MonitorInfoCollection is not returned");
			SJctrError error = new SJctrError(51, 22, 107001);
			throw error.createException();
		}
		return (MonitorInfoCollection) ret;
	}

	/**
	 * 取得した性能情報を調べます。値が無い場合は、取得中に構成が変わって対象が無くなったものとして
	 * 構成変更エラーにします。
	 *
	 * @param object 表示オブジェクト
	 * @param monitorData モニタデータ
	 * @param objectName オブジェクト名
	 * @param datas 性能情報
	 */
	protected void chkPerformData(String object, String monitorData, String objectName, long[] datas) {
		// Only null counts as missing; an empty array passes the check.
		if (datas == null) {
			throwChangeConfig(object, monitorData, objectName);
		}
	}

	/**
	 * 取得した性能情報を調べます(int配列版)。
	 *
	 * @param object 表示オブジェクト
	 * @param monitorData モニタデータ
	 * @param objectName オブジェクト名
	 * @param datas 性能情報
	 */
	protected void chkPerformData(String object, String monitorData, String objectName, int[] datas) {
		if (datas == null) {
			throwChangeConfig(object, monitorData, objectName);
		}
	}

	private void throwChangeConfig(String object, String monitorData, String objectName) {
		logUty.putlog("chkPerformData", "no performance data:" + object + "/" + monitorData + "/" + objectName);
		SJctrError error = new SJctrError(SJctrOptionMonitorMessage.FUNC_MONITOR, SJctrOptionMonitorMessage.MODULE_CTR,
				SJctrOptionMonitorMessage.ERR_CHANGE_CONFIG);
		// The message arguments go in the order object, monitor data, object name.
		error.setMsgArgument(new String[] { object, monitorData, objectName });
		throw error.createException();
	}

	/**
	 * 値を表示文字列にします。
	 *
	 * @param data 値
	 * @return 表示文字列
	 */
	protected String convStr(long data) {
		return Long.toString(data);
	}

	/**
	 * 値を表示文字列(小数3桁まで、末尾の0は省略)にします。
	 *
	 * @param data 値
	 * @return 表示文字列(例: 1.5 → "1.5")
	 */
	protected String convStr(double data) {
		// BigDecimal.valueOf goes through the double's decimal string, so 0.1 stays 0.1. Example:
		// 1.23456 rounds to 1.235, and 1.5 becomes 1.500 and then 1.5. NaN or infinity makes
		// BigDecimal.valueOf throw NumberFormatException.
		BigDecimal value = BigDecimal.valueOf(data).setScale(SCALE, RoundingMode.HALF_UP).stripTrailingZeros();
		// Example: 100.0 becomes 100.000, and stripping its zeros leaves 1E+2 with scale -2.
		// Setting the scale to 0 turns it back into 100.
		if (value.scale() < 0) {
			value = value.setScale(0);
		}
		return value.toPlainString();
	}

	/**
	 * バイト/秒の値をキロバイト/秒にします。
	 *
	 * @param data バイト/秒
	 * @return キロバイト/秒
	 */
	protected double perKiloByte(long data) {
		// Example: 1536 bytes per second gives 1.5.
		return data / 1024.0;
	}

	/**
	 * 値を1000分の1にします(マイクロ秒→ミリ秒)。
	 *
	 * @param data 値
	 * @return 1000分の1の値
	 */
	protected double perKilo(long data) {
		// Example: 2500 gives 2.5.
		return data / 1000.0;
	}

	/**
	 * レスポンスタイムを補正します。装置は測定できなかった区間を負の値で返すため0にします。
	 *
	 * @param data レスポンスタイム
	 * @return 補正したレスポンスタイム
	 */
	protected long responseFix(long data) {
		// Example: -1 becomes 0, while 0 and positive values pass through unchanged.
		return (data < 0) ? 0 : data;
	}
}
